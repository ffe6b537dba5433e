/*
 * Converts amount strings between yuan and fen and formats them for display. Empty or null input
 * counts as zero, except in formatCurrency, which returns "0.00" directly. Unparseable input
 * throws from the number parsing in every method except formatCurrency, which catches the error
 * and returns the input unchanged.
 */
package com.drasafen.android.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 金额格式化与换算工具类
 * 提供分元转换、格式化展示、金额校验等功能
 */
public final class AmountFormatter {

    /**
     * Shared by every formatCurrency call, which sets the fraction limit again each time before
     * formatting.
     */
    private static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.CHINA);

    /**
     * 将金额格式化为两位小数，向下取整
     * @param amount 原始金额
     * @return 格式化后的金额字符串
     */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amount = "0.00";
        }
        DecimalFormat dft = new DecimalFormat("0.00");
        // FLOOR rounds toward negative infinity, not toward zero: "12.349" gives "12.34" but
        // "-1.231" gives "-1.24"; the value passes through a double first.
        dft.setRoundingMode(RoundingMode.FLOOR);
        return dft.format(Double.valueOf(amount));
    }

    /**
     * 元转分：将金额扩大100倍
     * @param amount 金额（元）
     * @return 金额（分）
     */
    public static String toFen(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amount = "0.00";
        }
        // intValue drops any fraction of a fen: "12.345" times 100.0 is 1234.5000, returned as
        // "1234".
        return String.valueOf(new BigDecimal(amount).multiply(new BigDecimal("100.0")).intValue());
    }

    /**
     * 分转元：将金额缩小100倍
     * @param amount 金额（分）
     * @return 金额（元）
     */
    public static String toYuan(String amount) {
        if (TextUtils.isEmpty(amount)) amount = "0.00";
        // Scale 2 with half-up rounding: "1234" gives "12.34", "5" gives "0.05", "12345.6" gives
        // "123.46".
        return new BigDecimal(amount).divide(new BigDecimal("100.00"), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 货币展示格式化（去除货币符号）
     * @param money 金额
     * @return 格式化后的金额字符串（无货币符号）
     */
    public static String formatCurrency(String money) {
        if (money == null || money.length() == 0)
            return "0.00";
        try {
            currencyFormat.setMaximumFractionDigits(2);
            String result = currencyFormat.format(new BigDecimal(money));
            // 去除货币符号
            result = result.replace("¥", "").replace("$", "").replace("￥", "");
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return money;
    }

    /**
     * 转换为货币文本（两位小数，无货币标识）
     * @param amount 原始金额
     * @return 货币格式字符串
     */
    public static String toCurrencyText(String amount) {
        return formatCurrency(amount);
    }

    /**
     * 判断金额是否大于零
     * @param amount 金额字符串
     * @return true 金额大于0
     */
    public static boolean isPositiveAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amount = "0.00";
        }
        // An empty string parses to 0.00, and compareTo ignores scale, so "0" and "0.00" both give
        // false while "0.01" gives true.
        BigDecimal base = PayTextUtil.parseAmount("");
        return PayTextUtil.parseAmount(amount).compareTo(base) > 0;
    }
}
