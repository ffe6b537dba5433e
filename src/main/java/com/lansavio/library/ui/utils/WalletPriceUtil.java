/*
 * Handles amount strings: it defaults an empty one, strips currency symbols and separators, and
 * compares a total against a balance using BigDecimal.
 */
package com.lansavio.library.ui.utils;

import com.lansavio.base.utils.CheckEmptyUtil;

import java.math.BigDecimal;

public class WalletPriceUtil {

    /**
     * Returns amount unchanged when present, otherwise defPrice. No rounding or formatting is
     * done.
     */
    public static String formatAmount(String amount, String defPrice){
        if(CheckEmptyUtil.isEmpty(amount)){
            return  defPrice;
        }else{
            return amount;
        }
    }

    /**
     * Returns -1 when either string is empty, 1 when the total is larger, 2 when it is smaller and
     * 0 when they are equal. It also returns 0 when BigDecimal cannot parse a cleaned value.
     */
    public static int equalsMoney(String totalAmt,String payableBalance){
        try{
            if(!CheckEmptyUtil.isEmpty(totalAmt) && !CheckEmptyUtil.isEmpty(payableBalance)) {
                totalAmt = formatPriceSymbol(totalAmt, "0.00");
                payableBalance = formatPriceSymbol(payableBalance, "0.00");

                BigDecimal totalAmoutn = new BigDecimal(totalAmt);
                BigDecimal payableAmount = new BigDecimal(payableBalance);
                // Both values are scaled by ten million before subtracting, and longValue
                // truncates the difference, so gaps under one ten-millionth count as equal.
                // Example: total 12.50 and balance ¥10.00 give 125000000 minus 100000000, which is
                // 25000000, so the result is 1.
                BigDecimal amount = totalAmoutn.multiply(new BigDecimal("10000000")).subtract(payableAmount.multiply(new BigDecimal("10000000")));

                if(amount.longValue()>0){
                    return 1; //商品钱比钱包钱多
                }else if(amount.longValue()<0){
                    return  2; //商品钱比钱包钱少
                }else {
                    return 0; //钱包钱与商品钱相等
                }
            }else{
                return  -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 对金额字符串存在的货币符号进行替换
     *
     * @param amoutStr 金额字符串
     * @return 转换过后的金额字符串
     */
    public static String formatPriceSymbol(String amoutStr, String defPrice) {

        // Empty input returns defPrice unchanged.
        if(CheckEmptyUtil.isEmpty(amoutStr)) return defPrice;

        try {
            // Removes ASCII and full-width commas, spaces, dollar signs, the ¥ and ￥ signs, plus
            // and minus. Because the minus is dropped, -5.00 becomes 5.00.
            amoutStr = amoutStr.replace(",", "");
            amoutStr = amoutStr.replace("，", "");
            amoutStr = amoutStr.replace(" ", "");
            amoutStr = amoutStr.replace("¥", "");
            amoutStr = amoutStr.replace("$", "");
            amoutStr = amoutStr.replace("￥", "");
            amoutStr = amoutStr.replace("+", "");
            amoutStr = amoutStr.replace("-", "");
            return amoutStr;
        } catch (Exception e) {
            e.printStackTrace();
            return defPrice;
        }
    }
}
