/*
 * Static helpers that turn dates, millisecond timestamps and pattern strings into each other,
 * build relative labels such as hours, days or years ago, and compute day counts, month boundaries
 * and date ranges. Every method builds its own SimpleDateFormat or Calendar per call, so the only
 * state shared between calls is the constant day length. Formatting and parsing use the device's
 * default time zone and locale. Parse failures are mostly absorbed and, depending on the method,
 * yield null, 0, -1, false, an empty string or the input unchanged, while compareDate throws
 * instead.
 */
package com.telneria.lib.common.module_base.utils;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 时间格式转换工具
 */
public class TimeFormatUtil {
    /**
     * A fixed day of 86,400,000 ms; the product fits in int, and it does not allow for
     * daylight-saving days of 23 or 25 hours.
     */
    private static final long MILLES_PER_DAY = 24 * 3600 * 1000;
    /**
     * 日期转字符串
     */
    public static String dateFormatDate(Date date){
        if(date == null) return "";
        // EEEE prints the full weekday name in the default locale, between the date and the
        // 24-hour time.
        SimpleDateFormat time = new SimpleDateFormat("yyyy/M/d EEEE HH:mm");
        return time.format(date);
    }

    /**
     * 字符串转Date时间
     */
    public static Date getDateByString(String strDate,String format){
        // Both null input and unparsable input give null; a ParseException is only printed.
        if(strDate==null){
            return null;
        }
        Date date=null;
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        try {
            date=sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * 字符串转日历时间
     * 传入的String必须符合format设定的格式
     * @param time
     * @param format
     * @return
     */
    public static Calendar getCalendarByString(String time,String format){
        // If getDateByString returns null, for null or non-matching text, there is no Date to hand
        // to setTime, so callers must pass text that matches format.
        Date date=getDateByString(time,format);
        Calendar c=Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**字符串装日期**/
    public static Date getDateByStringForHour(String strDate){
        if(strDate==null){
            return null;
        }
        Date date=null;
        // Only hour and minute are parsed and the date fields take the formatter's defaults, so
        // the result is only useful for comparing times of day, not as an absolute instant.
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
        try {
            date=(Date)sdf.parseObject(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 按指定格式获得当前时间
     */
    public static String  getDate(String dateformat){
        SimpleDateFormat sdf=new SimpleDateFormat(dateformat);
        return sdf.format(new Date());
    }

    /**
     * 计算当前时间距今天9点的时长，
     * 超过1小时返回 xx小时前更新，否则返回 刚刚
     */
    public static String getShortTime(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss     ");
        Date date = new Date(System.currentTimeMillis()); // 获取当前时间
        // setHours changes only the hour, keeping today's date and the current minutes and
        // seconds, so the gap to now is a whole number of hours plus the few milliseconds between
        // the two clock reads.
        date.setHours(9); // 设置开始时间
        Calendar calendar=Calendar.getInstance();  //得到日历
        long timeT=calendar.getTimeInMillis()-date.getTime();
        timeT=timeT/1000;
        // The comparison is strict. At 14:37 the gap is about 18000 s, which gives 5小时前更新. At
        // 10:37 it is about 3600 s, which is not greater than 3600 and gives 刚刚. Before 9:00 the
        // gap is negative and also gives 刚刚.
        if (timeT > (60 * 60)) {
            return (int) (timeT / (60 * 60)) + "小时前更新";
        }
            else {
                return "刚刚";
            }
        }
    /**与当前时间比较，返回 xx年前/天前/小时前/分钟前/刚刚 **/
    public static String getShortTime(Date date){
        if(date==null){
            return null;
        }
        Calendar calendar=Calendar.getInstance();  //得到日历
        long time=calendar.getTimeInMillis()-date.getTime(); // 与当前时间的毫秒差
        // This is the number of whole seconds elapsed; a future date makes it negative, and it
        // falls through to 刚刚.
        time=time/1000;
        // Buckets are checked from largest to smallest, with strict comparisons, integer
        // truncation and 365-day years. For example, 90000 s passes the day test and gives 1天前,
        // while exactly 86400 s gives 24小时前.
        if(time>(60*60*24*365)){
            return (int)(time/(60*60*24*365))+"年前";
        }else if(time>(60*60*24)){
            return (int)(time/(60*60*24))+"天前";
        }else if(time>(60*60)){
            return (int)(time/(60*60))+"小时前";
        }else if(time>60){
            return (int)(time/(60))+"分钟前";
        }else {
            return "刚刚";
        }
    }

    public static String getShortTime(long time) {
        // A value of 0 is treated as no time and returns an empty string rather than a label.
        if (0 == time) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        long curTime = calendar.getTimeInMillis();
        long temp = (curTime - time) / 1000;

        if (temp > (60 * 60 * 24 * 365)) {
            return (int) (temp / (60 * 60 * 24 * 365)) + "年前";
        } else if (temp > (60 * 60 * 24)) {
            return (int) (temp / (60 * 60 * 24)) + "天前";
        } else if (temp > (60 * 60)) {
            return (int) (temp / (60 * 60)) + "小时前";
        } else if (temp > (60)) {
            // The buckets match the Date overload, but the minute label here is 分前.
            return (int) (temp / (60)) + "分前";
        } else {
            return "刚刚";
        }
    }

    /**
     * Labels a millisecond timestamp: a time on the same local day shows only HH:mm, and other
     * days show a 昨天 prefix, month-day or the full date, depending on the seconds elapsed. Each
     * pattern is handed to FormatUtil.dateFormatWithoutFormate.
     */
    public static String getShortTime2(long time) {
        if (0 == time) {
            // Unlike getShortTime(long), which returns an empty string, this method returns null
            // for 0.
            return null;
        }
        String temp = null;
        Calendar calendar = Calendar.getInstance();
        long curTime = calendar.getTimeInMillis();
        long spendTime = (curTime - time) / 1000; // 间隔时长，单位为秒

        // isSameDay compares local calendar days, so 23:50 yesterday and 00:10 today count as
        // different days even though they are 20 minutes apart.
        if (!isSameDay(time, curTime, TimeZone.getDefault())) {
            if (spendTime > (60 * 60 * 24 * 365)) {
                temp = FormatUtil.dateFormatWithoutFormate(time, "yyyy-MM-dd HH:mm");
            } else if (spendTime > (60 * 60 * 24 * 2) &&
                (spendTime < (60 * 60 * 24 * 365))) {
                temp = FormatUtil.dateFormatWithoutFormate(time, "MM-dd HH:mm");
            } else if (0 < spendTime && spendTime <= (60 * 60 * 24 * 2)) {
                temp = "昨天 " + FormatUtil.dateFormatWithoutFormate(time, "HH:mm");
            } else {
                temp = FormatUtil.dateFormatWithoutFormate(time, "yyyy-MM-dd HH:mm");
            }
        }else {
            temp = FormatUtil.dateFormatWithoutFormate(time, "HH:mm");
        }

        return temp;
    }

    /**
     * 时间戳转化为日期，时间戳以秒为单位
     * @param timeStamp
     * @return 返回 HH:mm格式的时间描述的字符串，如 12:00
     */
    public static String timestampToStr(long timeStamp) {
        // The input is in seconds, so 3600 becomes 3,600,000 ms. The HH:mm result is rendered in
        // the default zone, which gives 01:00 only when that zone is UTC.
        Timestamp ts = new Timestamp(timeStamp * 1000);
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(ts);
    }


    public static String getNowTime() {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    public static String getNowTime(int m) {
        Calendar c=Calendar.getInstance();  //得到日历
        // m may be negative to move back in time; Calendar carries the change over hour, day and
        // year boundaries.
        c.add(Calendar.MINUTE, m);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(c.getTime());
    }
    public static Date getNowDate(int m) {
        Calendar c=Calendar.getInstance();  //得到日历
        c.add(Calendar.MINUTE, m);
        return c.getTime();
    }

    /**
     * Null and unparsable text are returned unchanged. For example, a time of 23:50:00 with m = 20
     * gives the next day at 00:10:00.
     */
    public static String getAddMinDate(String time,int m) {
        if(time==null){
            return time;
        }
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        Calendar c=Calendar.getInstance();  //得到日历
        c.setTime(date);
        c.add(Calendar.MINUTE, m);
        return sdf.format(c.getTime());
    }


    /** 根据给定时间，获得 时间戳 **/
    public static long getTimeStampFromString(String time){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // 0 doubles as the failure value and is also the epoch instant.
            return 0;
        }
        // The Calendar round trip returns the same milliseconds as date.getTime().
        Calendar c=Calendar.getInstance();
        c.setTime(date);
        return c.getTimeInMillis();
    }

    /** 根据给定时间，获得 时间戳(秒数为0) **/
    public static long getTimeStampFromStringNotSecond(String time){
        // parse reads only the leading yyyy-MM-dd HH:mm, so any trailing :ss is ignored and the
        // result always has zero seconds.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar c=Calendar.getInstance();
        c.setTime(date);
        return c.getTimeInMillis();
    }
    /** Date转String **/
    public static String getStringFromDate(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /** Date转String **/
    public static String getStringFromDate(Date date,boolean date2) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }


    /**将分钟转成小时格式**/
    public static String getHourFormat(int minute) {
        String format = "";
        // Values under an hour print only minutes. 135 gives 2小时15分钟, and 120 gives 2小时 because a
        // zero remainder is left out. Negative values stay in the minutes branch.
        if (minute < 60) {
            format = minute + "分钟";
        } else {
            format = String.valueOf(minute / 60) + "小时";
            int append = minute % 60;
            if (append > 0) {
                format += String.valueOf(append) + "分钟";
            }
        }

        return format;
    }
    /**
     * 给定两个date对象，计算时间间隔（分钟）
     */
    public static long time_difference(Date start, Date start2) {
        long diff = 0;
        try {
            // Integer division truncates toward zero, so a 90-second gap gives 1 and -90 seconds
            // gives -1; a null Date throws inside the try and leaves 0.
            diff = (start.getTime() - start2.getTime()) / (60 * 1000) ;
        }catch (Exception e){

        }
        return diff;
    }

    /** 获得当前时间戳(毫秒级)**/
    public static long nowTime(){
        Date date=new Date();
        return date.getTime();
    }


    /** 时间字符串转成毫秒时间戳 **/
    public static long reverseData(String time) {
        SimpleDateFormat u2d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;// 定义一个date类型的通过转换类型的日期类
        long dateLong = 0;
        try {
            date = u2d.parse(time);
            // The value stays 0 when parsing fails.
            dateLong = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateLong;
    }

    public static String getStringDateOther(String time) {
        // Null, empty and unparsable text are returned as given; otherwise a yyyy-MM-dd HH:mm:ss
        // string is reduced to its year and month in 年/月 form.
        if (TextUtils.isEmpty(time)) return time;
        SimpleDateFormat u2d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;// 定义一个date类型的通过转换类型的日期类
        try {
            date = u2d.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(date);

    }

    /** 获得天数之差 **/
    public static int getBetweenDay(Date date1, Date date2) {
        GregorianCalendar calendar1 = new GregorianCalendar();
        calendar1.setTime(date1);
        GregorianCalendar calendar2 = new GregorianCalendar();
        calendar2.setTime(date2);
        // Counts calendar days and ignores time of day. It starts from the day-of-year gap, then
        // adds the length of each year walked forward, or subtracts each year walked back, until
        // date1's year reaches date2's. For example, from the last day of a 365-day year to the
        // first day of the next: 1 - 365 = -364, plus 365, gives 1. The result is negative when
        // date2 is earlier.
        int day1 = calendar2.get(GregorianCalendar.DAY_OF_YEAR) - calendar1.get(GregorianCalendar.DAY_OF_YEAR);
        int year1 = calendar2.get(GregorianCalendar.YEAR);
        if (calendar1.get(GregorianCalendar.YEAR) < year1) {
            do {
                day1 += calendar1.getActualMaximum(Calendar.DAY_OF_YEAR);
                calendar1.add(GregorianCalendar.YEAR, 1);
            } while (calendar1.get(GregorianCalendar.YEAR) != year1);
        } else if (calendar1.get(GregorianCalendar.YEAR) > year1) {
            do {
                calendar1.add(GregorianCalendar.YEAR, -1);
                day1 -= calendar1.getActualMaximum(Calendar.DAY_OF_YEAR);
            } while (calendar1.get(GregorianCalendar.YEAR) != year1);
        }
        return day1;
    }


    /** 比较两个String类型时间的大小 **/
    public static int compareDate(String s1, String s2) {
        //如果想比较日期则写成"yyyy-MM-dd"就可以了
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //将字符串形式的时间转化为Date类型的时间
        Date first = null;
        int result=0;
        // Returns the sign from Date.compareTo: negative if s1 is earlier, 0 if equal, positive if
        // later. If either string fails to parse, an IllegalArgumentException wrapping the
        // ParseException is thrown.
        try {
            first = sdf.parse(s1);
            Date second = sdf.parse(s2);
          result= first.compareTo(second);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return result;

    }

    /**获取明天时间**/
    public static String getTomorrow() {
        try {
            Date nowDate = new Date();             //取时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(nowDate);
            Calendar calendar = Calendar.getInstance();
            // Formatting and then re-parsing drops the time of day, so the calendar sits at
            // today's midnight before one day is added. Adding to DAY_OF_YEAR rolls into the next
            // year after the last day. Any exception gives an empty string.
            calendar.setTime(formatter.parse(dateString));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dateString = formatter.format(calendar.getTime());
            return dateString;
        } catch (Exception e) {

        }
        return "";
    }

    /**给定Calendar对象，获得yyyy-MM-dd格式字符串时间**/
    public static String getFormatDateStr(Calendar calendar){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(calendar.getTime());
    }
    /**获取当前时间（精确到秒）的毫秒时间戳，参数不参与计算*/
    public static long dateToStamp(String s)  {

        ///获取当前时间
        SimpleDateFormat    sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        Date curDate =  new Date(System.currentTimeMillis());
        // Formatting to whole seconds and parsing back drops the milliseconds; for example,
        // 12:00:00.789 becomes 12:00:00.000.
        s = sdf.format(curDate);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        long ts=0;
        try {
            date = simpleDateFormat.parse(s.toString());
            ts = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ts;
    }
    public static  String  getTime(String  s){
        // Returns the epoch milliseconds of the parsed text as a decimal string, or null when the
        // text does not match the pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Long time1=null;
        try {
            time1 = simpleDateFormat.parse(s)
                    .getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  time1 == null ? null : String.valueOf(time1);

    }


    /**
     * Returns an inclusive count of calendar days from d1 to d2, so the same day gives 1. When the
     * years differ, it adds 365 or 366 for each year from d1's year up to d2's, using the
     * Gregorian leap rule, then adds the day-of-year gap. For example, from the last day of a
     * 365-day year to the first day of the next: 365 + (1 - 365) + 1 = 2. If d1's year is later,
     * the loop adds nothing. Both branches print the intermediate count to standard output.
     */
    public static int diff(Calendar d1, Calendar d2) {
        int days = 0;
        int yearday = 0;
        int day1 = d1.get(Calendar.DAY_OF_YEAR);
        int day2 = d2.get(Calendar.DAY_OF_YEAR);
        int year1 = d1.get(Calendar.YEAR);
        int year2 = d2.get(Calendar.YEAR);
        if (year1 != year2) {

            for (int i = year1; i < year2; i++) {
                //先判断是否是闰年
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)
                    yearday += 366;   //闰年
                else
                    yearday += 365;   //不是闰年
            }
            days = yearday + (day2 - day1);
            System.out.println(days);
            days++;
        } else {
            days = day2 - day1;
            System.out.println("判断day2 - day1 : " + days);
            days++;
        }
        return days;
    }

    public static String getDateToString(long time,String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date d = new Date(time);
        return sf.format(d);
    }

    /**获取今天时间**/
    public static Date getTodayDate() {
        Date nowDate = new Date();             //取时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(nowDate);
        try {
            // The same format-and-reparse step as in getTomorrow gives today's local midnight; if
            // parsing fails, the current instant is returned.
            nowDate= formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nowDate;
    }
    /**
     * 获取指定月份（Calendar月份）前一个月的第一天 00:00:00
     * @param year 年
     * @param month 月
     * @return
     */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // month uses Calendar's 0-based numbering. Setting day 1 and stepping back one day lands
        // on the previous month's last day, and setting day 1 again gives that month's first day.
        // For example, year Y with month 0 yields the first of December of Y-1 at 00:00:00.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        Date month3=cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * 获取指定月份（Calendar月份）前一个月的最后一天 23:59:59
     * @param year 年
     * @param month 月
     * @return
     */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        // Stepping back one day from day 1 at 23:59:59 gives the last day of the previous month;
        // month 2 in a non-leap year yields the 28th of February at 23:59:59. The value returned
        // is the one captured before the day is set back to 1.
        cal.add(Calendar.DAY_OF_MONTH, -1);

        Date month2=cal.getTime();

        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date month1=cal.getTime();

        return month2;
    }

    /**
     * 根据日期获取年月数
     *
     */
    public static Integer getDateByInt(String date,Integer type){
        Integer result=-1;
        if(date==null||type==null){
            return result;
        }
        Calendar c = null;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date2 = sdf.parse(date);
             c = Calendar.getInstance();
            c.setTime(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }

        // Type 0 gives the year, 1 the 1-based month and 2 the day of the month. Any other type,
        // null arguments or an unparsable date leave -1.
        switch (type){
            case 0:
                result= c.get( Calendar.YEAR );
                break;
            case 1:
                result= c.get( Calendar.MONTH )+1;//注意,这里要加1
                break;
            case 2:
                result= c.get( Calendar.DATE );
                break;
        }


        return result;
    }
    /**日期增加一天**/
    public static String addOneday(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date2 = sdf.parse(date);
            long time = date2.getTime();
            // Adds a fixed 24 hours rather than a calendar day; any exception returns the text
            // 输入格式错误 in place of a date.
            date2 = new Date(time+MILLES_PER_DAY);
            return sdf.format(date2);
        } catch (Exception e) {}
        return "输入格式错误";
    }

    /** 判断当前日期是否在开始和结束范围内 **/
    public static boolean compareToTwoDate(String starttime,String endtime,String currentTime){
        boolean value=false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date start = sdf.parse(starttime);
            Date end = sdf.parse(endtime);
            Date current=sdf.parse(currentTime);
            // Both ends are strict: a currentTime equal to start or end gives false, and so does
            // any parse failure.
            if(current.after(start)&&current.before(end)){
                value=true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }
    /** 获得 年 或 月 或者 日 **/
    public static int getTimeForDate(Date date,int type){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Uses the same codes as getDateByInt; an unknown type returns -1.
        switch (type){
            case 0: // 年
               return c.get( Calendar.YEAR );

            case 1: // 月
                return c.get( Calendar.MONTH )+1;//注意,这里要加1
            case 2: // 日
                return c.get( Calendar.DATE );

        }

        return -1;
    }
    /**日期转字符串，格式可以指定**/
    public static String getDateStr(Date date,String format) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }


    //比较日期是否同一天
    public static boolean isSameDay(long millis1, long millis2, TimeZone tz) {
        long diff = millis1 - millis2;
        //若两个时间相差不到一天也有可能跨天
        if (diff < MILLES_PER_DAY && diff > -MILLES_PER_DAY) {
            long day1 = millis2Days(millis1, tz);
            long day2 = millis2Days(millis2, tz);
            // For example, with a +8 h zone, 23:30 and 00:30 on the next local day are one hour
            // apart but map to different day numbers, so the result is false.
            return day1 == day2;
        }

        return false;
    }

    private static long millis2Days(long millis, TimeZone tz) {
        // Shifts the UTC instant by the zone's offset at that instant, daylight saving included,
        // so the division counts local days since the epoch.
        return (millis + tz.getOffset(millis)) / MILLES_PER_DAY;
    }
    //获取最近几月数
    public static List<String> getRecentMonth(int month){
        List<String> list=new ArrayList<>();
        Calendar calendar=Calendar.getInstance();
        // Each label joins the year and the 1-based month with no padding or separator, so month 3
        // reads as the year digits followed by 3.
        String currentYearMonth=""+calendar.get(Calendar.YEAR)+(calendar.get(Calendar.MONTH)+1);
        list.add(currentYearMonth);
        // Steps back one month per pass for month-1 passes, so month values of 1 or less yield
        // only the current month; the reverse then puts the oldest month first.
        for (int i = 0; i <month-1 ; i++) {
            calendar.add(Calendar.MONTH,-1);
            String yearMonth=""+calendar.get(Calendar.YEAR)+(calendar.get(Calendar.MONTH)+1);
            list.add(yearMonth);
        }
        Collections.reverse(list);
        return list;


    }


    /**
     * 获取date1到date2之间按天排列的日期，至少包含date1
     * @param date1 日期
     * @param date2 日期
     * @return
     */
    public static List<Date> getDateRangeList(Date date1, Date date2) {
        List<Date> dates = new ArrayList<Date>();
        long d = date1.getTime();
        // A do-while always includes date1, even when date2 is earlier; each step adds a fixed 24
        // hours, and the loop stops once past date2.
        do {
            dates.add(new Date(d));
            d += MILLES_PER_DAY;
        } while (d <= date2.getTime());
        return dates;
    }

    /**
     * 根据年月获取天数
     * @param year
     * @param month
     * @return
     */
    public static int getDaysByYearMonth(int year, int month) {

        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        // month is 1-based here. Rolling DATE back by one from day 1 wraps to the last day of the
        // same month without changing the month, so month 2 of a leap year gives 29.
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /** @param dataStr yyyy-MM-dd
     * @return 毫秒时间戳 **/

    public static long getTimeByDataStr(String dataStr,int type){
        Calendar c=Calendar.getInstance();
        try {
            SimpleDateFormat formart=new SimpleDateFormat("yyyy-MM-dd");
            // Returns local midnight of the parsed day in milliseconds, or 0 if parsing fails.
            Date date = formart.parse(dataStr);
            c.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return c.getTimeInMillis();
    }

    /**
     * 获取当前时间
     * @return
     */
    public static String getCurrentTimeStr(){
        DateFormat format1 = new SimpleDateFormat("yyyy-MM");
        Calendar cal = Calendar.getInstance();
        // Only the year and month of the present moment are formatted.
        return format1.format(new Date());
    }

    /**
     * 将给定时间转换为固定格式返回
     * @param s 毫秒时间戳
     * @return
     */
    public static String getTimeFormatByTime(long s) {
        Date d = new Date(s);
        // Renders the timestamp to minute precision in the default zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(d);
    }


}
