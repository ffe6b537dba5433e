/*
 * Date helpers that work on strings through SimpleDateFormat and Calendar: formatting the current
 * time, parsing and reformatting, comparing two dates, and month arithmetic. Each call creates its
 * own SimpleDateFormat, so no formatter is shared between threads. Parse failures are swallowed.
 * getDateFromString then yields null and the formatDate overloads return the input. compare_date
 * yields 0, getDaysOfMonth yields 1, and the two month helpers yield "".
 */
package com.lansavio.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public final static String PATTERN_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String PATTERN_MM_DD_HH_MM = "MM-dd HH:mm";
    public final static String PATTERN_HH_MM = "HH:mm";
    public final static String PATTERN_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Uses the default time zone and locale.
     */
    public static String getTime() {
        Date date = new Date();//获得系统时间.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//将时间格式转换成符合Timestamp要求的格式.
        String nowTime = sdf.format(date);
        return nowTime;
    }

    public static String getTime(String pattern) {
        Date date = new Date();//获得系统时间.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);//按指定格式格式化.
        String nowTime = sdf.format(date);
        return nowTime;
    }


    /**
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing,
     * and text after the parsed part is ignored; a failure yields null.
     */
    public static Date getDateFromString(String date, String pattern) {
        Date da = null;
        try {
            SimpleDateFormat sfd = new SimpleDateFormat(pattern);
            da = sfd.parse(date);
        } catch (Exception e) {
        }
        return da;
    }

    /**
     * 格式化指定时间的string
     */
    public static String formatDate(String date, String pattern) {
        try {
            Date dates = getDateFromString(date, pattern);
            SimpleDateFormat sdfs = new SimpleDateFormat(pattern);
            String newDate = sdfs.format(dates);
            return newDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化指定时间的string,并按照指定时间格式输出
     *
     * @param date       输入的时间
     * @param pattern    输入的时间格式
     * @param newPattern 输出的时间格式
     */
    public static String formatDate(String date, String pattern, String newPattern) {
        try {
            Date dates = getDateFromString(date, pattern);
            SimpleDateFormat sdfs = new SimpleDateFormat(newPattern);
            String newDate = sdfs.format(dates);
            return newDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 比较两个指定类型的时间大小
     *
     * @param DATE1   1代表 比较字符串在时间前面    -1代表比较字符串在时间后面       0 代表相等
     */
    public static int compare_date(String DATE1, String DATE2, String pattern) {

        SimpleDateFormat df = new SimpleDateFormat(pattern);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.before(dt2)) {
                return 1;
            } else if (dt1.after(dt2)) {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取指定时间所在月，包含多少天
     * date要计算的时间
     * pattern 传递进来时间的格式
     */
    public static int getDaysOfMonth(String date, String pattern) {
        int randomCount = 1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date d = sdf.parse(date);
            Calendar a = Calendar.getInstance();
            a.setTime(d);
            randomCount = a.getActualMaximum(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return randomCount;
    }


    /**
     * 获取指定时间点的前一年同月
     **/
    public static String getPreYearTime(String beginDate, String pattern) {
        String str = "";
        try {
            Date date = getDateFromString(beginDate, pattern);
            Calendar cd = Calendar.getInstance();
            cd.setTime(date);
            cd.add(Calendar.YEAR, -1);//年-1
            int monthTmp = cd.get(Calendar.MONTH) + 1;
            String month = monthTmp <= 9 ? "0" + monthTmp : String.valueOf(monthTmp);

            int year = cd.get(Calendar.YEAR);
            str = year + "-" + month;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取指定时间点的前N月
     **/
    public static String getPreMonthTime(String beginDate, String pattern, int preCount) {
        String str = "";
        try {
            Date date = getDateFromString(beginDate, pattern);
            Calendar cd = Calendar.getInstance();
            cd.setTime(date);
            cd.add(Calendar.MONTH, -preCount);//月-N
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            str = sdf.format(cd.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

}
