/*
 * Converts dp to pixels and reads the screen's pixel size, each from the context's display
 * metrics.
 */
package com.telneria.lib.common.module_base.utils;

import android.content.Context;

/**
 * dp to px and the screen size.
 */
public class DensityUtils {
    public static int dpTopx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
