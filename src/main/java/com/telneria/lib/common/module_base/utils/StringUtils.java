/*
 * Static text helpers used across the app: number and amount formatting with DecimalFormat and
 * BigDecimal, date parsing and formatting, and masking of card numbers, names, phone numbers and
 * ID numbers. Regex checks cover passwords, phone numbers, emails, amounts and allowed characters,
 * alongside colored spans, version comparison and URL query lookup. No method keeps state, and
 * each one builds its formatters and patterns per call, so calls can come in any order. Validators
 * that call matches on their argument expect a non-null string.
 */
package com.telneria.lib.common.module_base.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.telneria.lib.common.module_base.base.BaseApplication;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static String formatDecimal(double d) {
        // '0.00' forces two decimals and at least one integer digit, so 3.456 gives '3.46' and 0.5
        // gives '0.50', with DecimalFormat's default HALF_EVEN rounding.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        return decimalFormat.format(d);
    }

    public static String formatDecimal(double d, int bit) {
        // The pattern is built one digit at a time: bit 3 gives '######0.000', while bit 0 or less
        // leaves '######0' and prints no decimals.
        String formatStr = "######0";
        if (bit > 0) {
            formatStr += ".";
            for (int i = 0; i < bit; i++) {
                formatStr += "0";
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(formatStr);
        return decimalFormat.format(d);
    }

    public static String doubleText(String text) {
        double d = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                d = Double.parseDouble(text);
            } catch (NumberFormatException e) {
            }
        }
        // Empty or unparseable text falls back to 0, so '1.5' gives '1.50' and 'abc' gives '0.00';
        // String.format uses the default locale's decimal sign.
        return String.format("%.2f", d);
    }

    public static String zeroText(int text) {
        // Pads to at least two digits: 7 gives '07', while 123 stays '123'.
        return String.format("%02d", text);
    }

    /**
     * 密码格式校验：新密码长度为6-16位，需包含字母、数字的组合
     * @param password
     * @return
     */
    public static boolean passwordFormat(String password) {
        // The two lookaheads reject strings made only of digits or only of letters, so 'abc123'
        // passes while '123456' and 'abcdef' fail; only ASCII letters and digits, 6 to 16 long,
        // are accepted.
        String requestPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        //判断前端传值和正则匹配
        return  password.matches(requestPattern);
    }


    public static boolean isMobileNO(String mobileNums) {
        if(TextUtils.isEmpty(mobileNums)){
            return false;
        }else {
            Pattern p = Pattern.compile("[1][35789]\\d{9}");
            /* "[1]"代表第1位为数字1，"[35789]"代表第二位可以为3、5、7、8、9其中的一个,
             *"\\d{9}"代表后面是0～9的数字，有9位
             */
            Matcher mt = p.matcher(mobileNums);
            // matches needs the whole input to fit, so exactly 11 digits are required and spaces
            // or a country prefix make it fail.
            return mt.matches();
        }
    }

    /**
     * 获取日期 %Y/%m/%d %H:%i:%s
     * @param mls
     * @return
     */
    public static String getYearMonthDayHourMinuteSecond(long mls){
        // The fixed GMT+8 zone keeps the output independent of the device zone; for example, 0 ms
        // gives '1970/01/01 08:00:00'.
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        mCalendar.setTimeInMillis(mls);
        int year = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = mCalendar.get(Calendar.MONTH)+1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        int second = mCalendar.get(Calendar.SECOND);
        String monthStr = String.valueOf(month);
        // Each field below is left-padded with '0' when it has one digit; the year is used as it
        // is.
        if(monthStr.length() == 1){
            monthStr = "0"+month;
        }else {
            monthStr = String.valueOf(month);
        }

        String dayStr = String.valueOf(day);
        if(dayStr.length() == 1){
            dayStr = "0"+day;
        }else {
            dayStr = String.valueOf(day);
        }

        String hourStr = String.valueOf(hour);
        if(hourStr.length() == 1){
            hourStr = "0"+hour;
        }else {
            hourStr = String.valueOf(hour);
        }

        String minuteStr = String.valueOf(minute);
        if(minuteStr.length() == 1){
            minuteStr = "0"+minute;
        }else {
            minuteStr = String.valueOf(minute);
        }

        String secondStr = String.valueOf(second);
        if(secondStr.length() == 1){
            secondStr = "0"+second;
        }else {
            secondStr = String.valueOf(second);
        }
        return year+"/"+monthStr+"/"+dayStr+" "+hourStr+":"+minuteStr+":"+secondStr;
    }

    /**
     * 格式化银行卡 只展示后4位
     * @param bankNum
     * @return
     */
    public static String formatBankNum(String bankNum) {

        if (TextUtils.isEmpty(bankNum)) {
            return "";
        } else {
            // Keeps the last four characters behind a fixed mask; for example, '6222020000001234'
            // gives '**** **** **** 1234'.
            String numString = bankNum.substring(bankNum.length() - 4, bankNum.length());
            return "**** **** **** " + numString;
        }
    }

    /**
     * 获取账号后四位
     * @param bankNum
     * @return
     */
    public static String getAccountLastNumber(String bankNum) {

        // Strings shorter than four characters give '' instead of a partial suffix.
        if (TextUtils.isEmpty(bankNum) || bankNum.length() < 4) {
            return "";
        } else {
            return bankNum.substring(bankNum.length() - 4, bankNum.length());
        }
    }

    /**
     * 格式化姓名
     *
     * @param name
     * @return
     */
    public static String formatUserName(String name) {
        // Only the last character stays visible, after two stars.
        return "**" + name.substring(name.length() - 1, name.length());
    }

    /**
     * int类型转string
     *
     * @param id
     * @return
     */
    public static String intToString(int id) {
        // id is an Android string resource id, resolved through the application context.
        return BaseApplication.getContext().getResources().getString(id);
    }

    /**
     * 金额格式“###,###,##0.00”
     *
     * @param amount
     * @return
     */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            BigDecimal decimal = new BigDecimal(amount);
            DecimalFormat df = new DecimalFormat("###,###,##0.00");
            // setScale with ROUND_DOWN truncates before formatting, so '1234.567' gives '1,234.56'
            // instead of rounding up; unparseable input is caught and also gives '0.00'.
            return df.format(decimal.setScale(2, BigDecimal.ROUND_DOWN));
        } catch (Exception e) {
            e.printStackTrace();
            return "0.00";
        }
    }

    /**
     * 金额格式: "########0.00"
     *
     * @param amount
     * @return
     */
    public static String formatAmountWithoutComma(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            BigDecimal decimal = new BigDecimal(amount);
            DecimalFormat df = new DecimalFormat("########0.00");
            // Uses the same truncation as formatAmount but without grouping: '1234.567' gives
            // '1234.56'.
            return df.format(decimal.setScale(2, BigDecimal.ROUND_DOWN));
        } catch (Exception e) {
            e.printStackTrace();
            return "0.00";
        }
    }

    public static String getBankType(String type){
        if(TextUtils.isEmpty(type)){
            return "";
        }
        String typeName = "";
        // Case and surrounding spaces are normalized first, so ' cup ' matches 'CUP'; unknown
        // codes give ''.
        type = type.toUpperCase().trim();
        switch (type){
            case "CUP" :
                typeName = "银联电子账户";
                break;
            case "310":
                typeName = "直销银行电子账户";
                break;
        }
        return typeName;
    }

    /**
     * 处理NULL字符串
     *
     * @param value
     * @return
     */
    public static String emptyIfNull(String value) {
        return defaultValueIfNull(value, "");
    }

    /**
     * 字符串转date
     * @param strDate
     * @return
     */
    public static Date strToDate(String strDate) {
        return strToDate(strDate, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date strToDate(String strDate,String pattern) {
        Date date = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            ParsePosition pos = new ParsePosition(0);
            // parse with a ParsePosition returns null on a mismatch instead of throwing, and a
            // null string is caught here, so callers must handle a null Date.
            date = format.parse(strDate, pos);
        }catch (Exception e){
            e.printStackTrace();
        }
        return date;
    }

    public static SpannableString formatStringColor(String ogStr,String changeStr,Integer color){
        StringBuilder sbString = new StringBuilder();
        sbString.append(ogStr);
        // start is the length before changeStr is appended, so the span colors exactly changeStr;
        // for example, 'Total ' plus '5' colors index 6 to 7.
        int start = sbString.length();
        sbString.append(changeStr);
        SpannableString colorTipStr = new SpannableString(sbString.toString());
        colorTipStr.setSpan(new ForegroundColorSpan(color), start, sbString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return colorTipStr;
    }

    public static SpannableString formatStringColor(String startStr,String centerStr,String endStr,Integer color){
        StringBuilder sbString = new StringBuilder();
        sbString.append(startStr);
        int start = sbString.length();
        sbString.append(centerStr);
        // start and end bracket centerStr before endStr is appended, so only the middle part gets
        // the color.
        int end = sbString.length();
        SpannableString colorTipStr = new SpannableString(sbString.append(endStr).toString());
        colorTipStr.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return colorTipStr;
    }

    public static boolean isBlank(String str) {
        return (str == null || str.trim().length() == 0);
    }

    public static String defaultValueIfNull(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }



    /**
     * 获取加密字符串
     * @param appId
     * @return
     */
    public static String getCipherKey(String appId) {
        // nextDouble in [0,1) is scaled to [1,10) and multiplied by 1000, so the int suffix always
        // has four digits, from 1000 to 9999.
        double pattern = (new SecureRandom().nextDouble()*9+1)*1000;
        String pString = String.valueOf((int)pattern);
        // The result is appId twice followed by those four digits; for example, 'ab' may give
        // 'abab4821'.
        appId = appId+appId+pString;
        return appId;
    }

    /**
     * 获取后两位
     * @param id
     * @return
     */
    public static String getLastTwoLetter(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        } else if (id.length() > 2) {
            int index = id.length() - 2;
            return id.substring(index);
        } else {
            return id;
        }
    }
    /**
     * 检查是否金额格式
     *
     * @param amount
     * @return
     */
    public static boolean isAmount(String amount) {
        // There are three alternatives: a number with no leading zero and up to 16 decimals, a
        // lone '0', or one digit followed by 1 to 16 decimals. So '0.5' and '12.34' pass, while
        // '012' and '1.' fail.
        String amountFormat = "(^[1-9]([0-9]+)?(\\.[0-9]{1,16})?$)|(^(0){1}$)|(^[0-9]\\.[0-9]{1,16}?$)";
        return amount.matches(amountFormat);
    }


    /**
     * 特殊字符就返回false
     *
     * @param str
     * @return boolean
     */
    public static boolean isLegalText(String str) {
        // Allows CJK ideographs, ASCII letters and digits, space, and the listed brackets and
        // punctuation; any other character, or an empty string, fails.
        String patternStr = "^[\\u4e00-\\u9fa5_\\-\\(\\)（）\\[\\]【】·\\.\\ \\&a-zA-Z0-9]+$";
        return isLegalText(str, patternStr);
    }

    /**
     * 特殊字符就返回false
     *
     * @param str
     * @param regexPatternStr
     * @return boolean
     */
    public static boolean isLegalText(String str, String regexPatternStr) {
        return str.matches(regexPatternStr);
    }

    /**
     * 判断证件号
     *
     * @param number
     * @return
     */
    public static boolean isIDNumber(String number) {
        // Only digits and uppercase X, up to 18 long, pass; the {0,18} bound also lets an empty
        // string pass.
        String reg = "^[0-9X]{0,18}$";
        return number.matches(reg);
    }



    /**
     * @param str
     * @return boolean 1-30位中文、·、. 或英文、空格、.
     */
    public static boolean isRightUserName(String str) {
        // The text is either only Chinese characters with '·' and '.', or only Latin letters with
        // '.' and whitespace, 1 to 30 long; the two scripts cannot be mixed.
        String pattern = "^([\\u4e00-\\u9fa5\\·\\.]{1,30}|[a-zA-Z\\.\\s]{1,30})$";
        return str.matches(pattern);
    }

    /**
     * 时间戳转时间
     *
     * @param timeStamp
     * @return
     */
    public static String stampToDate(String timeStamp) {
        return stampToDate(timeStamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳转时间
     *
     * @param timeStamp
     * @return
     */
    public static String stampToDate(String timeStamp, String formater) {
        String res;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formater);
            // The text is read as milliseconds and formatted in the device zone; a non-numeric
            // timestamp is returned unchanged instead of a date.
            Long lt = new Long(timeStamp);
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return timeStamp;
        }
        return res;
    }

    public static boolean isRightEmail(String email) {
        String reg = "^[A-Za-z0-9\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        return isLegalText(email, reg);
    }

    public static boolean isEmailLegalText(String text) {
        // Uses the same set as isLegalText, with '@' added.
        String patternStr = "^[\\u4e00-\\u9fa5_\\-\\(\\)（）\\[\\]【】·@\\.\\ \\&a-zA-Z0-9]+$";
        return isLegalText(text, patternStr);
    }

    /**
     * 为数字加“,”
     *
     * @param money
     * @return
     */
    public static String addComma(String money) {
        // ',###' groups thousands and drops the fraction with rounding: '1234567.8' gives
        // '1,234,568'.
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        return decimalFormat.format(Double.parseDouble(money));
    }

    public static String surName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return "";
        }
        // Four-character names drop their first two characters and all others drop one: 'ABCD'
        // gives 'CD', 'ABC' gives 'BC'.
        if (userName.length() == 4) {
            return userName.substring(2);
        }
        return userName.substring(1);
    }

    public static String subName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int length = name.length();
        // Names of two or fewer characters return whole; every branch for longer names yields the
        // last two characters.
        if (length <= 2) {
            return name;
        } else if (length == 3) {
            return name.substring(1, name.length());
        } else if (length == 4) {
            return name.substring(2, name.length());
        } else {
            return name.substring(name.length() - 2, name.length());
        }
    }

    /**
     * @param str
     * @return boolean
     * @Title: containsEmoji
     * @Description: 是否包含表情，true表示包含
     */
    public static boolean containsEmoji(String str) {
        int len = str.length();

        for (int i = 0; i < len; i++) {
            char codePoint = str.charAt(i);

            // Returns true at the first char for which isEmojiCharacter is false, so one such char
            // anywhere is enough.
            if (!isEmojiCharacter(codePoint))
                return true;
        }

        return false;
    }

    /**
     * A char is at most 0xFFFF, so the 0x10000 range never matches here, and each half of a
     * surrogate pair (0xD800 to 0xDFFF) falls outside the other ranges.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * @param str
     * @return boolean
     * @Title: isSpecialChar
     * @Description: 是否包含特殊字符 true表示包含
     */
    public static boolean isSpecialChar(String str) {
        // find looks for any one listed character anywhere in the string, including space, ASCII
        // and full-width punctuation, newline, carriage return and tab.
        String regex = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 判断字符串是否为数字
     *
     * @param str
     * @return boolean
     * @Title: isNumeric
     */
    public static boolean isNumeric(String str) {
        // Digits with an optional fraction: '12' and '1.5' pass, while '-1', '.5' and '1.' fail.
        Pattern pattern = Pattern.compile("^[0-9]+(\\.[0-9]+)?$");
        return pattern.matcher(str).matches();
    }

    /**
     * 返回一个月前的时间
     *
     * @param format
     * @return
     */
    public static String getTodayBeforeMonth(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add clamps the day when the earlier month is shorter, so March 31 becomes the
        // last day of February.
        calendar.add(Calendar.MONTH, -1);
        Date date = calendar.getTime();
        return sdf.format(date);
    }


    /**
     * 隐藏中间四位手机号码
     *
     * @param content
     * @return
     */
    public static String getStarMobile(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Numbers shorter than 11 come back unmasked; otherwise characters 3 to 6 are
            // replaced, so '13812345678' gives '138****5678'.
            if (content.length() >= 11) {
                String start = content.substring(0, 3);
                String end = content.substring(7, content.length());
                content = start + "****" + end;
            }
        } else {
            return "";
        }
        return content;
    }

    public static boolean isEmpty(String accountName) {
        // The literal is the receiver, so a null argument does not throw.
        return "".equals(accountName) || accountName == null;
    }

    /**
     * 是否包含*
     *
     * @param text
     * @return
     */
    public static boolean isContainsXin(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.contains("*");
    }

    /**
     * 版本比较
     * 参考此例版本号比较，例如：
     * 2.2.1<2.2.2；
     * 2.0.2<2.1.1；
     * 2.2.1<2.2.1.1；
     *
     * @return
     */
    public static boolean compareVersion(String serviceLastVersion, String appLastVersion) {
        try {
            if (TextUtils.isEmpty(serviceLastVersion)) {
                return false;
            }

            // appLastVersion must be non-null here; equal strings return false straight away.
            if (appLastVersion.equals(serviceLastVersion)) {
                return false;
            }
            String version1Array[] = serviceLastVersion.split("\\.");
            String version2Array[] = appLastVersion.split("\\.");

            int minLenth = Math.min(version1Array.length, version2Array.length);
            int diff = 0;
            // Compares numeric parts in order and stops at the first difference: '2.10' against
            // '2.9' gives diff 1, so the result is true.
            for (int i = 0; i < minLenth; i++) {
                diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
                if (diff != 0) {
                    break;
                }
            }
            return diff == 0 ? version1Array.length > version2Array.length : diff > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据字符串的参数名取得参数的值
     *
     * @param paramStr  url网址
     * @param paramName 参数名
     * @return String 字符串的参数值
     */
    public static String readValueFromUrlStrByParamName(String paramStr, String paramName) {
        String mainUrl = paramStr;
        if (mainUrl != null && mainUrl.length() > 0) {
            // Only the text after the first '?' is split; without a '?', the whole string is
            // treated as the query.
            int tmpInt = mainUrl.indexOf("?");
            if (tmpInt >= 0) {
                mainUrl = mainUrl.substring(tmpInt + 1);
            }
            String paramsArray[] = mainUrl.split("&");
            String tmpStr = paramName + "=";
            for (String str : paramsArray) {
                // The first pair starting with 'name=' wins and its value is returned raw, not
                // URL-decoded; a missing name gives null.
                if (str.indexOf(tmpStr) == 0) {
                    return str.substring(tmpStr.length());
                }
            }
        }
        return null;
    }

    /**
     * 字符串截取成点
     *
     * @param text
     * @param size
     * @return
     */
    public static String moreSizeChangePoint(String text, int size) {
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > size) {
                // size counts the characters kept before '...': 'abcdef' with 3 gives 'abc...'.
                return text.substring(0, size) + "...";
            }
        }
        return text;
    }

    public static String idCardShow(String idCard, int front, int after) {

        if (TextUtils.isEmpty(idCard)) {
            return idCard;
        }

        int start = front;
        int end = after;
        // If front plus after exceeds the length, or either one is negative, the result is null.
        if (start + end > idCard.length()) {
            return null;
        }
        if (start < 0 || end < 0) {
            return null;
        }

        int middLength = idCard.length() - (start + end);

        StringBuffer mid = new StringBuffer();
        for (int i = 0; i < middLength; i++) {
            mid.append("*");
        }
        // The regex keeps front and after word characters and replaces the middle with the same
        // number of stars: an 18-character ID with 3 and 4 keeps its first 3 and last 4 with 11
        // stars between. If front plus after equals the length, \w+ finds no middle and the string
        // comes back unchanged.
        String res = idCard.replaceAll(
                "(\\w{" + String.valueOf(start) + "})(\\w+)(\\w{" + String.valueOf(end) + "})",
                "$1" + mid + "$3");
        return res;
    }


}
