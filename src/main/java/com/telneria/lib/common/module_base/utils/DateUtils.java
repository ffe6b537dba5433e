package com.telneria.lib.common.module_base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings read in one pattern and written in another.
 */
public class DateUtils {

    /** The date read with fromPattern, written with toPattern; the input itself when it can't be read. */
    public static String formatStringDate(String date, String fromPattern, String toPattern) {
        Date d = parse(date, fromPattern);
        return d == null ? date : new SimpleDateFormat(toPattern, Locale.CHINA).format(d);
    }

    /** Whether both dates, read with pattern, fall in the same month of the same year. */
    public static boolean isEqualMonth(String begin, String end, String pattern) {
        Date a = parse(begin, pattern), b = parse(end, pattern);
        if (a == null || b == null) {
            return false;
        }
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        return month.format(a).equals(month.format(b));
    }

    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
