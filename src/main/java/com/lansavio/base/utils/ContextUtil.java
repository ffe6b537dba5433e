/*
 * Resolves colour resources through ContextCompat and converts between dp and px using the display
 * density, rounding to the nearest whole number.
 */
package com.lansavio.base.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour and unit helpers.
 */
public class ContextUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds the result. For example, 10 dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
