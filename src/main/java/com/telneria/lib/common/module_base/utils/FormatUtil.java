/*
 * Formats epoch milliseconds and Date values into pattern strings, parses such strings back, and
 * does small calendar arithmetic such as day offsets, month lengths and lists of days between two
 * dates. Most formatting methods share the single static sFormat and call applyPattern on it just
 * before format or parse, so each call sets its own pattern and the previous one never carries
 * over. Methods that catch exceptions print the stack trace and fall back to an empty string, 0,
 * null or the current time; the rest let parse or pattern errors reach the caller.
 */
package com.telneria.lib.common.module_base.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormatUtil {
    public static final String FORMAT_ALL_DATE = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_ALL_DATE_1 = "yyyyMMddHHmmss";
    public static final String FORMAT_DATE_MM = "MM-dd HH:mm";
    public static final String FORMAT_DATE_MM_DD = "MM-dd";
    public static final String FORMAT_DATE_WITHOUT_SS = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_HH_mm = "HH:mm";
    public static final String FORMAT_DATE_YYYYMMdd = "yyyyMMdd";
    public static final String FORMAT_DATE_YYYYMMdd_HHmm = "yyyy/MM/dd HH:mm";
    final public static String DATE_YMD = "yyyy年MM月dd日";
    final public static String DATE_MD = "MM月dd日";
    public static final String PATTERN_YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String PATTERN_YEAR_MONTH_DAY_2 = "yyyy/MM/dd";
    public static final String PATTERN_YEAR_MONTH = "yyyy-MM";
    public static final String PATTERN_YEAR_MONTH_ = "yyyy年MM月";
    /**
     * Shared, reused formatter; every method that touches it applies its own pattern first,
     * because the pattern left by the previous caller could be any of them.
     */
    private static final SimpleDateFormat sFormat = new SimpleDateFormat();

    public static final String dateFormatAll(long date) {
        try {
            sFormat.applyPattern(FORMAT_ALL_DATE);
            return sFormat.format(new Date(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Digits only, year down to second with no separators, always 14 characters.
     */
    public static String dateFormatYMD_1(long date) {
        try {
            sFormat.applyPattern(FORMAT_ALL_DATE_1);
            return sFormat.format(new Date(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 返回yyyyMMdd的时间格式
     */
    public static final String dateFormatYYYYMMdd(long date) {
        try {
            sFormat.applyPattern(FORMAT_DATE_YYYYMMdd);
            return sFormat.format(new Date(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 返回 yyyy/MM/dd HH:mm 格式
     */
    public static final String dateFormatFORMAT_DATE_YYYYMMdd_HHmm(long date) {
        try {
            sFormat.applyPattern(FORMAT_DATE_YYYYMMdd_HHmm);
            return sFormat.format(new Date(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 把格式化的日期转化为时间戳
     */
    public static long stringToLong(String strTime, String formatType) {
        // Parses through getTheDate, so formatType must match strTime exactly; any failure returns
        // 0, which equals the epoch instant and can't be told apart from a real result of 0.
        try {
            Date date = getTheDate(strTime, formatType);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * 把时间转换成另外一种格式
     */
    public static String stringToTimeFormate(String oldTime, String newPattern) {
        try {
            // The input must be in FORMAT_ALL_DATE whatever newPattern is; fresh formatters are
            // used here instead of sFormat, and a failure yields an empty string.
            SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = sformat.parse(oldTime);
            SimpleDateFormat sdf2 = new SimpleDateFormat(newPattern);
            return sdf2.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 解析时间并取出年(0)、月(1)或日(2)
     */
    public static int intToTimeFormate(String oldTime, String newPattern, int intType) {
        // Stays 0 when parsing fails or intType is not 0, 1 or 2.
        int ret = 0;
        try {
            // Here newPattern is the pattern oldTime is parsed with; no output string is built.
            SimpleDateFormat sdf2 = new SimpleDateFormat(newPattern);
            Date d1 = sdf2.parse(oldTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            if (intType == 0) {
                ret = cal.get(Calendar.YEAR);
            } else if (intType == 1) {
                // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
                ret = cal.get(Calendar.MONTH) + 1;
            } else if (intType == 2) {
                ret = cal.get(Calendar.DATE);
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static final String dateFormatYMD(long date) {
        // No try block here, unlike its neighbours, so a formatting error reaches the caller.
        sFormat.applyPattern(DATE_YMD);
        return sFormat.format(new Date(date));
    }

    public static final String dateFormatMD(long date) {
        try {
            sFormat.applyPattern(DATE_MD);
            return sFormat.format(new Date(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static final String dateFormatMM(Date date) {
        sFormat.applyPattern(FORMAT_DATE_MM);
        return sFormat.format(date);
    }

    public static final String dateFormatMM(long date) {
        sFormat.applyPattern(FORMAT_DATE_MM);
        // DateFormat.format accepts a Number as milliseconds, so the long is boxed and formatted
        // directly without building a Date.
        return sFormat.format(date);
    }

    public static final String dateFormatWithoutSS(Date date) {
        sFormat.applyPattern(FORMAT_DATE_WITHOUT_SS);
        return sFormat.format(date);
    }

    public static final String dateFormatWithFormat(Date date, String formatStr) {
        // formatStr stays applied to sFormat afterwards; an invalid pattern throws
        // IllegalArgumentException to the caller.
        sFormat.applyPattern(formatStr);
        return sFormat.format(date);
    }

    public static final String dateFormatWithoutSS(long date) {
        try {
            sFormat.applyPattern(FORMAT_DATE_WITHOUT_SS);
            return sFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param formatStr 需要格式化的格式如"yyyy-MM-dd HH:mm"
     */
    public static final String dateFormatWithoutFormate(long date, String formatStr) {
        // Builds its own SimpleDateFormat instead of using sFormat, so sFormat's pattern is left
        // unchanged.
        Date d = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(d);
    }

    /**
     * @param formatStr 需要格式化的格式如"yyyy-MM-dd HH:mm"
     */
    public static final String dateFormatWithoutFormate(Date date, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    public static Date getTheDate(String strTime, String formatType) throws ParseException {
        // Parse errors are declared and thrown, not caught; stringToLong relies on this to fall
        // back to 0.
        sFormat.applyPattern(formatType);
        return sFormat.parse(strTime);
    }

    public static String dateFormat(long date, String format) {
        try {
            sFormat.applyPattern(format);
            return sFormat.format(new Date(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCurrentTimeForPattern(String pattern) {
        // Uses the device's current clock and default time zone.
        sFormat.applyPattern(pattern);
        return sFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentLastMonthForPattern(int lastCount, String pattern) {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        // lastCount is added as is, so -1 means the previous month; Calendar.add clamps the day,
        // so the 31st moved into a 30-day month becomes the 30th.
        ca.add(Calendar.MONTH, lastCount);
        Date date = ca.getTime();
        sFormat.applyPattern(pattern);
        return sFormat.format(date);
    }

    public static String getCurrentLastYearForPattern(int lastCount, String pattern) {
        Calendar lastDate = Calendar.getInstance();
        // A leap day moved by a year lands on the 28th of February, since Calendar.add clamps to
        // the month's length.
        lastDate.add(Calendar.YEAR, lastCount);
        Date newYearTime = lastDate.getTime();
        sFormat.applyPattern(pattern);
        return sFormat.format(newYearTime);
    }

    public static Calendar getSelectedCalender(String selectDate, String format) {
        SimpleDateFormat sdformat = new SimpleDateFormat(format, Locale.getDefault());

        Date d1 = null;
        try {
            d1 = sdformat.parse(selectDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On a parse failure d1 stays null and the returned calendar holds the current moment, not
        // the requested date.
        Calendar selectCal = Calendar.getInstance();

        if (d1 != null) {
            selectCal.setTime(d1);
        }

        return selectCal;
    }

    /**
     * 返回几天差值
     *
     * @param startTime 比endtime大或小都行
     */
    public static int getDayOffset(long startTime, long endTime) {
        // Only the earlier of the two times is cut back to midnight; the later one keeps its time
        // of day and the integer division drops the leftover part of a day. Example: start on day
        // 3 at 15:00 and end on day 1 at 10:00 gives end = day 1 at 00:00, a gap of 2 days 15
        // hours, so 2; swapping the arguments gives -2.
        if (startTime > endTime) {
            Calendar calendar1 = getCalendar(endTime);
            Calendar cal = FormatUtil.getDayStartTime(calendar1);
            endTime = cal.getTimeInMillis();
        } else {
            Calendar calendar1 = getCalendar(startTime);
            Calendar cal = FormatUtil.getDayStartTime(calendar1);
            startTime = cal.getTimeInMillis();
        }
        // The sign is positive when startTime is the later one, and division truncates toward zero
        // for negative gaps too.
        int diffTime = (int) ((startTime - endTime) / ONE_DAY);
        return diffTime;
    }

    /**
     * 获得日历对象
     *
     * @param time 毫秒
     */
    public static Calendar getCalendar(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal;
    }

    /**
     * Changes the given calendar in place and returns that same instance, so the caller's calendar
     * loses its time of day.
     */
    public static Calendar getDayStartTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Long getCurrentTimestamp() {
        // Seconds, not milliseconds, unlike the other methods here.
        return (System.currentTimeMillis() / 1000);
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, computed in int arithmetic, which fits.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;

    public static Calendar getMinRangeCalendar() {
        // Starts from now, so the day of month and time of day stay the current ones; only year
        // and month (0 = January) are set.
        Calendar rangeCal = Calendar.getInstance();

        rangeCal.set(Calendar.YEAR, 2017);
        rangeCal.set(Calendar.MONTH, 0);
        return rangeCal;
    }


    /**
     * 获取两个日期之间的每一天日期，返回一个list
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 返回每天的日历集合
     */
    public static List<Calendar> getPerDaysByStartAndEndDate(String startDate, String endDate, String format) {
        DateFormat df = new SimpleDateFormat(format);
        Calendar start = Calendar.getInstance();
        try {
            start.setTime(df.parse(startDate));
            Calendar end = Calendar.getInstance();
            end.setTime(df.parse(endDate));
            List<Calendar> result = new ArrayList<>();
            // Each entry is the formatted start re-parsed by getSelectedCalender, so fields finer
            // than format are reset; with "yyyy-MM-dd" every entry sits at midnight.
            result.add(getSelectedCalender(df.format(start.getTime()), format));
            // Adds one day while the end is still later; with "yyyy-MM-dd", dates two days apart
            // give three entries, and an end on or before the start gives only the start.
            while (df.parse(endDate).after(start.getTime())) {
                // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
                start.add(Calendar.DAY_OF_MONTH, 1);
                result.add(getSelectedCalender(df.format(start.getTime()), format));
            }
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
            // Either date failing to parse returns null, not an empty list.
            return null;
        }
    }

    /**
     * 整数类型年月日转String型
     */
    public static String intToStringForDate(int year) {
        String ret = "";

        // Pads a single digit to two characters: 5 gives "05", while 12 stays "12".
        if (year < 10) {
            ret += ("0" + year);
        } else {
            ret += (year + "");
        }

        return ret;
    }

    /**
     * 返回早中下午及晚上
     */
    public static String getTimeState() {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        // Hour buckets 0–10, 11–12, 13–17 and 18–23 each pick one greeting.
        if (timeOfDay < 11) {
            return "早上好";
        } else if (timeOfDay < 13) {
            return "中午好";
        } else if (timeOfDay < 18) {
            return "下午好";
        } else if (timeOfDay < 24) {
            return "晚上好";
        }

        return "";
    }

    /**
     * 得到指定月的天数
     **/
    public static int getAssignMonthDay(String format, String assignDate) {
        DateFormat df = new SimpleDateFormat(format);
        Calendar a = Calendar.getInstance();
        try {
            // If parsing fails the calendar keeps today's date, so the current month's length is
            // returned.
            a.setTime(df.parse(assignDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field without carrying into the month, so going back from day
        // 1 wraps to the month's last day, e.g. 29 for February in a leap year.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return a.get(Calendar.DATE);
    }

}
