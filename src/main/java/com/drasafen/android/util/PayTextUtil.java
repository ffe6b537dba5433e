/*
 * Maps status and fund-source codes to display text, parses amount strings to BigDecimal and masks
 * the start of a string. The text lookups switch on a String, so a null code throws
 * NullPointerException, and an unknown code gives "".
 */
package com.drasafen.android.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 描述：PayTextUtil 付款相关工具类
 */
public final class PayTextUtil {

    public static String getScenarioText(String str) {
        return "适用场景 : " + str;
    }

    /**
     * 信用支付流程状态
     *
     * @param status 状态码
     * @return 状态文案
     */
    public static String getCreditStatusText(String status) {
        // Every non-empty result starts with a space, so it can be appended directly after a
        // label.
        switch (status) {
            case "1000":
                return " 未开通";
            case "1001":
                return " 白条暂未开通";
            case "1002":
                return " 暂无可用白条";
            case "1003":
                // 白条额度审批中
                return " 白条额度审批中";
            case "1101":
                // 可用额度不足
                return " 可用额度不足";
            case "1102":
                // 可用额度不足,提额审批中
                return " 可用额度不足,提额审批中";
            default:
                return "";
        }
    }

    public static String getOpenStatusText(String status){
        switch (status) {
            case "1000":
                return " 未开通";
            case "1001":
                return " 去开通";
            default:
                return "";
        }
    }

    public static String getFundSourceText(String status){
        switch (status) {
            case "711":
                return  "因公白条";
            case "713":
                return  "因私白条";
            case "712":
                return "消费预结";
            default:
                return "";
        }
    }



    /**
     * Empty or null becomes 0.00; any other non-numeric text throws NumberFormatException.
     * isPositiveAmount calls parseAmount("") to get its zero base.
     */
    public static BigDecimal parseAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amount = "0.00";
        }
        return new BigDecimal(amount);
    }

    /**
     * 脱敏：从开头起将前 howMany 位替换为*，最多输出12个*
     *
     * @param sourceString 原始字符串
     * @param howMany 几位掩码
     * @return 脱敏后的字符串
     */
    public static String maskString(String sourceString, int howMany) {
        if (TextUtils.isEmpty(sourceString)) {
            return "";
        }
        // pos1 stays 0, so masking always starts at the first character. m is capped at the
        // length, and a howMany of zero or less leaves the string unchanged.
        int m = howMany, i = 0, len = sourceString.length();
        int pos1 = 0;

        StringBuilder sb = new StringBuilder();

        if (m > len) {
            m = len;
        }
        int numStar = 0;

        int star = 12;
        while (i < len) {
            if ((i >= pos1) && (i < pos1 + m)) {
                numStar++;
                // Masked positions past the twelfth are dropped instead of printed, so the output
                // gets shorter. For "abcdefghijklmnop" (16 characters) with howMany 14, the result
                // is twelve stars followed by "op".
                if (numStar <= star)
                    sb.append("*");
            } else
                sb.append(sourceString.charAt(i));
            i = i + 1;
        }
        return sb.toString();
    }
}
