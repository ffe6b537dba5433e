/*
 * Masks personal identifiers for display. It offers regex-based masking of word-character runs,
 * fixed-position masking of mobile numbers, shortening of bank-card numbers and digit-by-digit
 * masking of ID-card numbers. Inputs that are empty or too short come back unchanged, except that
 * the formatToMask overloads return "" for empty input and return the input when the regex throws.
 */
package com.lansavio.base.utils;

import android.text.TextUtils;

public class SensitiveUtil {

    /** 识别掩码 格式化号码，也可以用在格式化其它有规律数据格式化上
     * @param prefixSize 字母和数字前几位不进行识别掩码
     * @param suffixSize 字母和数字后面几位不进行识别掩码
     * @return 返回格式化后的 数据
     */
    public static String formatToMask(int prefixSize, int suffixSize, String content) {
        try {
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            String replaceStr = prefixSize < 6 ? "$1******$3" : "$1********$3";
            String regex = "(\\w{" + prefixSize + "})(\\w+)(\\w{" + suffixSize + "})";
            String result = content.replaceAll(regex, replaceStr);
            return result;
        } catch (Exception e) {
            return content;
        }
    }

    /**
     * 识别掩码 格式化号码，也可以用在格式化其它有规律数据格式化上
     *
     * @param prefixSize 字母和数字前几位不进行识别掩码
     * @param suffixSize 字母和数字后面几位不进行识别掩码
     * @param content          原数据
     * @param maskLength       自定义格式化中的*的个数
     * @return 返回格式化后的 数据
     */
    public static String formatToMask(int prefixSize, int suffixSize, String content, int maskLength) {
        try {
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            String countStr = "";
            for (int count = 0; count < maskLength; count++) {
                countStr = countStr + "*";
            }
            String replaceStr = "$1" + countStr + "$3";
            if (prefixSize < 6) {
                replaceStr = "$1" + countStr + "$3";
            }
            String regex = "(\\w{" + prefixSize + "})(\\w+)(\\w{" + suffixSize + "})";
            String result = content.replaceAll(regex, replaceStr);
            return result;
        } catch (Exception e) {
            return content;
        }
    }

    /**
     * 隐藏手机的中间四位数字
     *
     * @param mobile 手机号码
     * @return 手机号码中间四位数字替换成*
     */
    public static String hideMobilePhone4(String mobile) {
        // substring(7, 11) needs at least 11 characters, which the RegexUtils check has to
        // guarantee; "13812345678" becomes "138****5678".
        if (!RegexUtils.isMobileSimple(mobile)) {
            return mobile;
        }

        return mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
    }


    /**
     * 格式化银行卡号
     * @param cardNo 银行卡号
     * @return 格式化后的银行卡号
     */
    public static String formatBankCardNo(String cardNo) {
        // Numbers of 12 or more characters keep the first 7 and last 5, e.g. "1234567890123456"
        // gives "1234567 **** 23456".
        if (CheckEmptyUtil.isEmpty(cardNo) || cardNo.length() < 12) return cardNo;
        else return cardNo.substring(0, 7) + " **** " + cardNo.substring(cardNo.length() - 5);//前七号后五号
    }

    /**
     * 获取尾号后几位银行卡号
     * @param cardNo 银行卡号
     * @return 返回后四位
     */
    public static String getBankCardEndNo(String cardNo) {
        // Inputs shorter than 4 characters, or empty, are returned as given.
        if (CheckEmptyUtil.isEmpty(cardNo) || cardNo.length() < 4) return cardNo;
        else return  cardNo.substring(cardNo.length() - 4);
    }


    /**
     * 格式化身份证号
     * @param idCardNo 身份证号
     * @return 格式化后的身份证号
     */
    public static String formatIDCardNo(String idCardNo) {
        // Each digit with three digits before it and four after it is replaced by its own star, so
        // the length is kept. For example, "123456789" gives "123**6789".
        if (CheckEmptyUtil.isEmpty(idCardNo) || idCardNo.length() < 9) return idCardNo;
        return replaceAction(idCardNo, "(?<=\\d{3})\\d(?=\\d{4})");
    }

    /**
     * 格式化身份证号
     * @param idCardNo 身份证号
     * @return 格式化后的身份证号
     */
    public static String formatIDCardNo2(String idCardNo) {
        if (CheckEmptyUtil.isEmpty(idCardNo) || idCardNo.length() < 9) return idCardNo;
        // Keeps six leading digits instead of three, e.g. "1234567890123" gives "123456***0123".
        return replaceAction(idCardNo, "(?<=\\d{6})\\d(?=\\d{4})");
    }

    private static String replaceAction(String word, String regex) {
        return word.replaceAll(regex, "*");
    }

}
