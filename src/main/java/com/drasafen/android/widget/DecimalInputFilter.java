/*
 * Restricts EditText input to a non-negative decimal amount with at most two fraction digits and a
 * value no greater than 9999999999.99. Deletions are handled first, then the typed text is checked
 * by different rules depending on whether a point already exists.
 */
package com.drasafen.android.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText 输入数字类型过滤器类
 */
public final class DecimalInputFilter implements InputFilter {

    /**
     * 只允许数字和小数点的正则表达式
     */
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    /**
     * Returning "" rejects the insertion, returning sourceText accepts it unchanged, and any other
     * value is inserted in its place.
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        if (TextUtils.isEmpty(sourceText)){
            // Deleting the first character of text like "5.3" returns "0" in its place, leaving
            // "0.3" instead of ".3".
            if (dstart == 0 && destText.indexOf(".")==1){
                return "0";
            }
            return "";
        }
        Matcher matcher = pattern.matcher(source);

        // 如果已经输入了 . 则进行以下判断
        if(destText.contains(".")){
            // 现在输入的不是数字
            if(!matcher.matches()){
                return "";
            }else {
                // 现在输入的是 .
                if(".".equals(sourceText)){
                    return "";
                }else {
                    // 已经有的.的位置
                    int index = destText.indexOf(".");
                    // 已经有的.后面的小数保留的位数
                    int len = destText.trim().length() - index;
                    // len counts the point plus the fraction digits. For "12.34" it is 5 - 2 = 3,
                    // so any insertion after the point is refused, while "12.3" gives 2 and still
                    // accepts one more digit.
                    if(len>2){
                        if(dstart>index){
                            return "";
                        }
                    }
                }
            }
        }else {
            //如果此前没有小数点
            // 现在不是数字
            if(!matcher.matches()){
                return "";
            }else {
                // 现在输入的是 .
                if((".".equals(sourceText)) && dstart == 0){
                    // 输入小数点，直接输出"0."
                    return "0.";
                    // 开头如果输入的是0
                } else if("0".equals(sourceText) && dstart == 0){
                    return "";
                }
            }
        }

        double currentNumber;
        try {
            // Builds the text as it would read after the edit, so pattern-valid input that is not
            // a number, such as a pasted "1.2.3", is rejected here.
            currentNumber = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length()));
        } catch (NumberFormatException e) {
            return "";
        }
        // 申请单笔交易金额 不能超过 9999999999.99
        if (currentNumber > 9999999999.99D) {
            // Returning the span being replaced keeps the old characters, so an over-limit edit
            // leaves the text as it was.
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }
}
