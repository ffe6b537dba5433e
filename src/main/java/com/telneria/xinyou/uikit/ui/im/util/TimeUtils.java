/*
 * Reformats a date-time string from yyyy-MM-dd HH:mm:ss to just yyyy-MM-dd, with parsing and
 * formatting both in the default time zone.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String formatDateStr(String dateStr){
        return formatDateStr("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd",dateStr);
    }

    // 解析失败时返回原字符串，其他异常返回 null
    private static String formatDateStr(String patternStart,String patternEnd,String dateStr){
        SimpleDateFormat sdf1=new SimpleDateFormat(patternStart);
        String s = null;
        try {
            // A null dateStr throws here and ends in the Throwable branch, giving null. Text after
            // the seconds is ignored, since parse need not consume the whole string.
            Date date = sdf1.parse(dateStr);
            SimpleDateFormat sdf2=new SimpleDateFormat(patternEnd);
            s = sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            s = dateStr;
        } catch (Throwable t) {
            s = null;
        }
        return s;
    }

}
