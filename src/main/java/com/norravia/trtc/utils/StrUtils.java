/*
 * Static helpers for formatting durations, timestamps, display names and numbers, and for
 * converting objects to and from JSON with Gson. Each method stands alone and keeps no shared
 * state. The date helpers format in the device's default time zone. formatMsg is also the filter
 * that ToastUtils runs every message through before showing it.
 */
package com.norravia.trtc.utils;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StrUtils {

    /**
     * 秒转换为 分:秒
     */
    public static String formattedTime(long second) {
        // Whole hours are dropped by the modulo, so only minutes and seconds within the hour
        // remain; 3725 seconds gives min 2 and sec 5, printed as "02:05".
        long min = (second % 3600) / 60;
        long sec = (second % 3600) % 60;
        return (min < 10 ? "0" + min : "" + min)
                + ":" + (sec < 10 ? "0" + sec : "" + sec);
    }

    public static String bean2Json(Object obj) {
        return new GsonBuilder().create().toJson(obj);
    }

    /**
     * Any parse failure is swallowed and turns into a null result, so callers must check for null
     * rather than catch an exception.
     */
    public static <T> T json2Bean(String json, Class<T> beanClass) {
        try {
            return new GsonBuilder().create().fromJson(json, beanClass);
        } catch (Exception e) {
        }
        return null;
    }

    public static String dateFormat(long createTime) {
        // Starts from the default date-time formatter and replaces its pattern, so the default
        // time zone still applies; the sibling methods differ only in the pattern applied.
        SimpleDateFormat df = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        df.applyPattern("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        date.setTime(createTime);
        return df.format(date);
    }

    public static String dateFormatyMdHm(long createTime) {
        SimpleDateFormat df = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        df.applyPattern("yyyy-MM-dd HH:mm");
        Date date = new Date();
        date.setTime(createTime);
        return df.format(date);
    }


    public static String dateFormat2YMd(long createTime) {
        SimpleDateFormat df = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        df.applyPattern("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(createTime);
        return df.format(date);
    }

    public static String dateFormat2Hm(long createTime) {
        SimpleDateFormat df = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        df.applyPattern("HH:mm");
        Date date = new Date();
        date.setTime(createTime);
        return df.format(date);
    }

    public static String dateFormat() {
        SimpleDateFormat df = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        df.applyPattern("HH:mm:ss");
        return df.format(new Date());
    }


    /**
     * Labels a timestamp "昨天" or "今天" plus HH:mm when it is yesterday or today by calendar year
     * and day-of-year, otherwise returns the full "yyyy-MM-dd HH:mm" form.
     */
    public static String dateToString(long createTime) {
        String creatDate = "";
        Date date = new Date(createTime);
        //格式化时间，用于判断时间年和日多少（日为一年中的第几天）
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(simpleDateFormat.format(date));
        simpleDateFormat = new SimpleDateFormat("D");
        int day = Integer.valueOf(simpleDateFormat.format(date));


        Date curDate = new Date(System.currentTimeMillis());

        simpleDateFormat = new SimpleDateFormat("yyyy");
        int curYear = Integer.valueOf(simpleDateFormat.format(curDate));
        simpleDateFormat = new SimpleDateFormat("D");
        int curDay = Integer.valueOf(simpleDateFormat.format(curDate));
        //如果相差一年，判断是否是前一年
        if (curYear - year == 1) {
            //如果是1.1日则是前一年
            if (curDay == 1) {
                boolean isLeapYear = (year % 400 == 0) || (year % 4 == 0 && year % 100 != 0);
                if (day == (isLeapYear ? 366 : 365)) {
                    creatDate = "昨天";
                }
            }
        } else if (curYear == year) {
            //如果相差1日则是昨天，否则是今天
            if (curDay - day == 1) {
                creatDate = "昨天";
            } else if (curDay - day == 0) {
                creatDate = "今天";
            }
        }

        if (TextUtils.isEmpty(creatDate)) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            creatDate = simpleDateFormat.format(date);
        } else {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
            creatDate += " " + simpleDateFormat.format(date);
        }
        return creatDate;
    }

    /**
     * 时间整理
     */
    public static String dateTohmin(long timeInMill) {

        // Example: 3,720,000 ms is 3720 s, so hours 1 and minutes 2 give "1h2min"; 45,000 ms gives
        // "45s"; 0 or any negative input gives "0h0min0s".
        long timeInSec = timeInMill / 1000;
        long hours = timeInSec / 3600;
        long minutes = (timeInSec - (hours * 3600)) / 60;
        // This holds the total seconds, not a remainder, but it is reached only when hours and
        // minutes are both zero, so it is always below 60 there.
        long secondes = timeInSec;


        //对于时分秒为0的处理逻辑如下：
        // 1.只有时【1h】
        // 2.时分【1h2min】
        // 3.分(只有分)【2min】
        // 4.秒(只有秒)【20s】
        // 5.全为0【0h0min0s】


        if (hours > 0) {
            if (minutes > 0) {
                return hours + "h" + (minutes) + "min";
            } else {
                return hours + "h";
            }
        } else if (minutes > 0) {
            return minutes + "min";
        } else if (secondes > 0) {
            return secondes + "s";
        }
        return "0h" + 0 + "min" + 0 + "s";
    }

    /**
     * Cuts the name at its first "(" and then keeps only its last two characters; "abcd(x)"
     * becomes "abcd" and then "cd". Names of two characters or fewer are returned unchanged, and
     * null or empty gives "".
     */
    public static String fomateName(String name) {

        if (!EmptyUtils.isEmpty(name)) {
            if (name.length() > 2) {
                if (name.contains("(")) {
                    name = name.split("[(]")[0];
                }
                int length = name.length();
                if (name.length() > 2) {
                    name = name.substring(length - 2, length);
                }
            }
            return name;
        }
        return "";
    }

    /**
     * Same "(" cut as fomateName but without the two-character trim, so "abcd(x)" becomes "abcd".
     */
    public static String fomateName2RealName(String name) {

        if (!EmptyUtils.isEmpty(name)) {
            if (name.length() > 2) {
                if (name.contains("(")) {
                    name = name.split("[(]")[0];
                }
            }
            return name;
        }
        return "";
    }

    public static String buildString(String... array) {
        StringBuilder builder = new StringBuilder();
        for (String a : array) {
            builder.append(a);
        }
        return builder.toString();
    }

    public static String bfs(String msg, Object... arg) {
        // If the pattern or the argument array is null, the result is an empty string instead of a
        // formatting call.
        return msg != null && arg != null ? String.format(msg, arg) : "";
    }


    public static void main(String[] args) {
        System.out.println(bfs("已参加(%d)", 1));

    }

    /**
     * 格式化返回的信息
     */
    public static String formatMsg(String msg) {
        // A null msg throws here; the ToastUtils callers check for null before calling.
        if (msg.contains("Failed to connect to"))
            return "连接服务器失败,请检查网络";
        return msg;
    }

    /**
     * 格式化号码，每三位插入一个空格
     */
    public static String formatNumber(String account) {
        // Spaces are removed first, then a space goes after every third character counted from the
        // start.
        if (EmptyUtils.isEmpty(account))
            return "";
        StringBuilder accountBuilder = new StringBuilder(account.replace(" ", ""));
        // Insertion runs from the highest position down, so earlier positions stay valid. For
        // "1234567", index 2 gives inserts at 6 and then 3, producing "123 456 7". For a length
        // that divides by three, the count drops by one to avoid a trailing space: "123456"
        // becomes "123 456".
        int index = accountBuilder.length() / 3;
        if (accountBuilder.length() % 3 == 0) {
            index = index - 1;
        }
        for (int i = index; i > 0; i--) {
            accountBuilder = accountBuilder.insert(3 * i, " ");
        }
        return accountBuilder.toString();
    }
}
