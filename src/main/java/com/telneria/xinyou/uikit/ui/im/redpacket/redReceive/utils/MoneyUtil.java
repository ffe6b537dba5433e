/*
 * Formats a value as text with exactly two decimal places, e.g. 1.5 gives "1.50".
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.utils;

public class MoneyUtil {
    /**
     * 保留至小数点后两位
     */
    public static String keepTwoDecimals(Object value) {
        return String.format("%.2f", value);
    }
}
