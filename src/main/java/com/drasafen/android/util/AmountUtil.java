package com.drasafen.android.util;

import java.math.BigDecimal;

/**
 * Yuan amounts given as text, compared and added as BigDecimal (an empty amount is 0).
 */
public final class AmountUtil {
    private AmountUtil() {
    }

    public static BigDecimal toDecimal(String amount) {
        return PayTextUtil.parseAmount(amount);
    }

    /** a >= b */
    public static boolean isAtLeast(String a, String b) {
        return toDecimal(a).compareTo(toDecimal(b)) >= 0;
    }

    /** a > b */
    public static boolean isGreaterThan(String a, String b) {
        return toDecimal(a).compareTo(toDecimal(b)) > 0;
    }

    /** a > 0 */
    public static boolean isPositive(String a) {
        return toDecimal(a).signum() > 0;
    }

    public static String add(String a, String b) {
        return toDecimal(a).add(toDecimal(b)).toPlainString();
    }

    public static String subtract(String a, String b) {
        return toDecimal(a).subtract(toDecimal(b)).toPlainString();
    }
}
