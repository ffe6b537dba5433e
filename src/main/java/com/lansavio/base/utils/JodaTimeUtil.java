/*
 * Date-time helpers built on Joda-Time: pattern constants for dash, slash, dot and
 * Chinese-character layouts, detectors that guess which separator a date string uses, and
 * functions that shift months, find month boundaries and format epoch milliseconds.
 * getFormatPattern combines the detectors with caller flags to pick one of the constants. The
 * functions that take a date string build a DateTime from it with Joda's ISO string parsing, so
 * they expect dash-style input such as "2019-12"; the patterns only shape output. getLongTimeJDK
 * is the one path that parses with SimpleDateFormat instead.
 */
package com.lansavio.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * JodaTime 工具类
 */
public final class JodaTimeUtil {

    /**
     * 以 / 方式拼接的日期格式，被格式化成的日期格式为：yyyy/MM/dd HH:mm:ss
     */
    public static final String FORMAT_SLASH_TIME = "yyyy/MM/dd HH:mm:ss";

    /**
     * 以 / 方式拼接的日期格式，被格式化成的日期格式为：yyyy/MM/dd HH:mm
     */
    public static final String FORMAT_SLASH_TIME_MINUTE = "yyyy/MM/dd HH:mm";

    /**
     * 以 / 方式拼接的日期格式，被格式化成的日期格式为：yyyy/MM/dd
     */
    public static final String FORTER_SLASH_DATE = "yyyy/MM/dd";

    /**
     * 以 / 方式拼接的日期格式，被格式化成的日期格式为：yyyy/MM
     */
    public static final String FORTER_SLASH_DATE_NO_DAY = "yyyy/MM";

    /**
     * 以 / 方式拼接的日期格式，被格式化成的日期格式为：MM/dd
     */
    public static final String FORTER_SLASH_MONTH_DAY = "MM/dd";

    /**
     * 以 / 方式拼接的日期格式，被格式化成的日期格式为：MM/dd HH:mm
     */
    public static final String FORMAT_SLASH_TIME_MINUTE_WITHOUT_YEAR =
            "MM/dd HH:mm";

    /**
     * 以 - 方式拼接的日期，被格式化成的日期格式为： yyyy-MM-dd
     */
    public static final String FORTER_DASH_DATE = "yyyy-MM-dd";

    /**
     * 以 - 方式拼接的日期，被格式化成的日期格式为： yyyy-MM-dd HH:mm:ss
     */
    public static final String FORMAT_DASH_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 以 - 方式拼接的日期，被格式化成的日期格式为： yyyy-MM-dd HH:mm
     */
    public static final String FORMAT_DASH_TIME_MINUTE = "yyyy-MM-dd HH:mm";

    /**
     * 以 - 方式拼接的日期格式，被格式化成的日期格式为：yyyy-MM
     */
    public static final String FORTER_DASH_DATE_NO_DAY = "yyyy-MM";

    /**
     * 以 - 方式拼接的日期格式，被格式化成的日期格式为：MM-dd
     */
    public static final String FORTER_DASH_MONTH_DAY = "MM-dd";

    /**
     * 以 - 方式拼接的日期格式，被格式化成的日期格式为：MM-dd HH:mm
     */
    public static final String
            FORMAT_DASH_TIME_MINUTE_WITHOUT_YEAR = "MM-dd HH:mm";

    /**
     * 以中文方式拼接的日期，被格式化成的日期格式为： yyyy年MM月dd日
     */
    public static final String FORTER_CHINESE_CHARACTER_DATE = "yyyy年MM月dd日";
    /**
     * 以中文方式拼接的日期，被格式化成的日期格式为： yyyy年MM月
     */
    public static final String FORTER_CHINESE_CHARACTER_DATE_NO_DAY =
            "yyyy年MM月";
    /**
     * 以中文方式拼接的日期，被格式化成的日期格式为： MM月dd日
     */
    public static final String FORTER_CHINESE_CHARACTER_MONTH_DAY = "MM月dd日";
    /**
     * 以中文方式拼接的日期，被格式化成的日期格式为： yyyy年MM月dd日 HH:mm:ss
     */
    public static final String FORTER_CHINESE_CHARACTER_TIME =
            "yyyy年MM月dd日 HH:mm:ss";

    /**
     * 以 . 方式拼接的日期，被格式化成的日期格式为： yyyy.MM.dd
     */
    public static final String FORTER_DOT_DATE = "yyyy.MM.dd";

    /**
     * 以 . 方式拼接的日期，被格式化成的日期格式为： yyyy.MM
     */
    public static final String FORTER_DOT_DATE_NO_DAY = "yyyy.MM";

    /**
     * 以 . 方式拼接的日期，被格式化成的日期格式为： yyyy.MM.dd HH:mm:ss
     */
    public static final String FORTER_DOT_TIME = "yyyy.MM.dd HH:mm:ss";

    /**
     * 以 . 方式拼接的日期，被格式化成的日期格式为： yyyy.MM.dd HH:mm
     */
    public static final String FORTER_DOT_TIME_MINUTE = "yyyy.MM.dd HH:mm";


    /**
     * 以 . 方式拼接的日期，被格式化成的日期格式为： MM.dd
     */
    public static final String FORTER_DOT_DATE_MONTH_DAY = "MM.dd";
    /**
     * 以中文方式拼接的日期，被格式化成的日期格式为：
     * yyyy年MM月dd日 HH:mm
     */
    public static final String FORTER_CHINESE_CHARACTER_TIME_MINUTE =
            "yyyy年MM月dd日 HH:mm";

    /**
     * 隐藏构造器
     */
    private JodaTimeUtil() {
    }

    /**
     * 判断输入的日期格式，是否使用了 - 拼接
     *
     * @param dateTime 日期
     * @return 返回 true, 表示使用 - ；返回 false, 表示不使用 -
     */
    public static boolean isDashFormatDate(String dateTime) {
        if (isEmpty(dateTime)) {
            return false;
        }
        // True when the text contains '-' at all, so any string with a hyphen counts, even one
        // that also contains '/' or Chinese characters.
        return !(!dateTime.contains("-") && !dateTime.contains("\\-"));
    }

    /**
     * 判断是否为空
     *
     * @param text 输入的 字符串
     * @return 返回 true, 表示 内容为空； 否则 返回 false
     */
    private static boolean isEmpty(String text) {
        if (text == null)
            return true;
        if (text.length() == 0)
            return true;
        // Whitespace-only text counts as empty, unlike TextUtils.isEmpty.
        return (text.trim().length() == 0);
    }

    /**
     * 判断输入的日期格式，是否使用了 / 拼接
     *
     * @param dateTime 日期
     * @return 返回 true, 表示使用 / ；返回 false, 表示不使用 /
     */
    public static boolean isSlashFormatDate(String dateTime) {
        if (isEmpty(dateTime)) {
            return false;
        }
        return !(!dateTime.contains("/") && !dateTime.contains("\\/"));
    }

    /**
     * 判断输入的日期格式，是否使用了 中文  拼接
     *
     * @param dateTime 日期
     * @return 返回 true, 表示使用 中文  拼接； 返回 false, 表示不使用 中文  拼接
     */
    public static boolean isChineseFormatDate(String dateTime) {
        if (isEmpty(dateTime)) {
            return false;
        }
        // Both '年' and '月' must be present, so "2019年" alone is not a Chinese-format date.
        return !(!dateTime.contains("年") || !dateTime.contains("月"));
    }

    /**
     * 判断输入的日期格式，是否使用了 . 拼接
     *
     * @param dateTime 日期
     * @return 返回 true, 表示使用 . 拼接； 返回 false, 表示不使用 . 拼接
     */
    public static boolean isDotFormatDate(String dateTime) {
        if (isEmpty(dateTime)) {
            return false;
        }
        return !(!dateTime.contains(".") && !dateTime.contains("\\."));
    }

    /**
     * 获取输入时间的格式
     *
     * @param dateTime
     * @return 无法识别格式时返回原字符串
     */
    public static String getFormatPattern(String dateTime) {
        // With all flags false the result is a year-month pattern, for example "yyyy-MM" for
        // "2019-12".
        return getFormatPattern(dateTime, false, false, false);
    }

    /**
     * 获取输入时间的格式
     *
     * @param dateTime
     * @param isHaveHourAndMinute 是否有小时和分钟
     * @param isHaveSecond        是否有秒
     * @param isHaveDay           是否有天
     * @return 无法识别格式时返回原字符串
     */
    public static String getFormatPattern(String dateTime,
                                          boolean isHaveHourAndMinute, boolean isHaveSecond, boolean isHaveDay) {
        // Starts as the input itself, so unrecognised text is returned unchanged rather than as a
        // pattern.
        String formatPattern = dateTime;

        // Detectors are tried in the order dash, slash, Chinese, dot, and the first match wins:
        // "2019-12/01" gets a dash pattern. Within a family, hour-and-minute wins over day,
        // seconds only matter with hours, so (true, false, false) on a dash date gives "yyyy-MM-dd
        // HH:mm".
        if (isDashFormatDate(dateTime)) {
            formatPattern = isHaveHourAndMinute ? (isHaveSecond ?
                    FORMAT_DASH_TIME : FORMAT_DASH_TIME_MINUTE)
                    : isHaveDay ? FORTER_DASH_DATE : FORTER_DASH_DATE_NO_DAY;
        } else if (isSlashFormatDate(dateTime)) {
            formatPattern = isHaveHourAndMinute ?
                    (isHaveSecond ? FORMAT_SLASH_TIME
                            : FORMAT_SLASH_TIME_MINUTE)
                    : isHaveDay ? FORTER_SLASH_DATE : FORTER_SLASH_DATE_NO_DAY;
        } else if (isChineseFormatDate(dateTime)) {
            formatPattern = isHaveHourAndMinute ?
                    (isHaveSecond ? FORTER_CHINESE_CHARACTER_TIME
                            : FORTER_CHINESE_CHARACTER_TIME_MINUTE) : isHaveDay ? FORTER_CHINESE_CHARACTER_DATE :
                    FORTER_CHINESE_CHARACTER_DATE_NO_DAY;
        } else if (isDotFormatDate(dateTime)) {
            formatPattern = isHaveHourAndMinute ? (isHaveSecond ?
                    FORTER_DOT_TIME : FORTER_DOT_TIME_MINUTE)
                    : isHaveDay ? FORTER_DOT_DATE : FORTER_DOT_DATE_NO_DAY;
        }
        return formatPattern;
    }

    public static String plusMonths(String dateTime, int monthNum) {
        // Default output is year-month; plusMonths("2019-12", 1) parses to 2019-12-01 and prints
        // "2020-01".
        return plusMonths(dateTime, monthNum, FORTER_DASH_DATE_NO_DAY);
    }

    public static String plusMonths(String dateTime, int monthNum, String pattern) {
        // new DateTime(String) uses Joda's ISO parser, so slash, dot or Chinese text throws
        // IllegalArgumentException here; month overflow rolls the year.
        return new DateTime(dateTime).plusMonths(monthNum).toString(pattern);
    }

    /**
     * 当前Date
     */
    public static String getNowDate() {
        // Returns only year and month, such as "2019-12"; getDateTime relies on this value for
        // empty input.
        return getNowDate(FORTER_DASH_DATE_NO_DAY);
    }

    /**
     * 获取当月第一天
     */
    public static String getNowDateFirstDayOfMonth(String pattern) {
        // Passing "" makes getDateTime fall back to the current month.
        return getDateFirstDayOfMonth("", pattern);
    }

    /**
     * 获取当前月最后一天
     */
    public static String getNowDateLastDayOfMonth(String pattern) {
        return getDateLastDayOfMonth("", pattern);
    }

    /**
     * 获取给定日期所在月的第一天
     */
    public static String getDateFirstDayOfMonth(String dateTime, String pattern) {
        // withMinimumValue sets day 1 and keeps the time of day; with "yyyy-MM-dd", "2019-02"
        // gives "2019-02-01".
        return getDateTime(dateTime).dayOfMonth().withMinimumValue().toString(pattern);
    }

    /**
     * 获取给定日期所在月的最后一天
     */
    public static String getDateLastDayOfMonth(String dateTime, String pattern) {
        // withMaximumValue picks the month's real length, so "2019-02" with "yyyy-MM-dd" gives
        // "2019-02-28" and "2020-02" gives "2020-02-29".
        return getDateTime(dateTime).dayOfMonth().withMaximumValue().toString(pattern);
    }

    /**
     * 当前日期
     *
     * @param pattern 格式化字符串
     */
    public static String getNowDate(String pattern) {
        DateTime time = DateTime.now();
        String resultDateTime = time.toString(pattern);
        return resultDateTime;
    }

    /**
     * 根据 当前时间
     *
     * @return DateTime
     */
    public static DateTime getDateTime() {
        return new DateTime();
    }

    /**
     * 根据给定的时间，生成 DateTime
     *
     * @param dateTime 如果 时间为空，就 用当前时间。
     * @return DateTime
     */
    public static DateTime getDateTime(String dateTime) {
        // Empty or blank input becomes the current year-month string, so the result is the first
        // day of this month at midnight, not the present instant; use getDateTimeNow for that.
        if (isEmpty(dateTime)) {
            dateTime = getNowDate();
        }
        DateTime time = new DateTime(dateTime);
        return time;
    }

    /**
     * 根据 当前时间
     *
     * @return DateTime
     */
    public static DateTime getDateTimeNow() {
        return DateTime.now();
    }

    /**
     * Default output layout is "yyyy-MM-dd HH:mm:ss".
     */
    public static String parseLong(String longTime) {
        return parseLong(longTime, FORMAT_DASH_TIME);
    }

    public static String parseLong(String longTime, String pattern) {
        // Empty text yields "", but non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        if (TextUtils.isEmpty(longTime)) {
            return "";
        }
        // The number is read as epoch milliseconds and printed in the default time zone.
        DateTime age18 = new DateTime(Long.valueOf(longTime));
        return age18.toString(pattern);
    }

    public static long getLongTimeJDK(String date) {
        long dateLong = 0;
        // Parses only the "yyyy-MM-dd HH:mm:ss" layout, in the default time zone, and returns
        // epoch milliseconds; text that fails to parse returns 0.
        SimpleDateFormat dfs = new SimpleDateFormat(FORMAT_DASH_TIME, Locale.CHINA);
        try {
            Date begindate = dfs.parse(date);
            dateLong = begindate.getTime();
        } catch (ParseException e) {

            e.printStackTrace();

        }
        return dateLong;
    }

    /**
     * Console demo of the helpers; the "2019-12" calls show the dash-style input the parsing
     * functions expect.
     */
    public static void main(String[] args) {
        // 获取当前日期时间
        DateTime dateTime = new DateTime();
        // 格式化为：yyyy-MM
        String after3month = dateTime.plusMonths(3).toString(FORTER_DASH_DATE_NO_DAY);
        System.out.println("after3month = " + after3month);
        System.out.println("--------------------------------------------------------");

        System.out.println(">>>> " + plusMonths("2019-12", 1));
        System.out.println(">>> getNowDate = " + JodaTimeUtil.getNowDate());
        System.out.println(">>> getDateTime = " + JodaTimeUtil.getDateTime("2018-12").getMonthOfYear());
    }
}
