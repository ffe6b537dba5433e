/*
 * Converts dp to pixels and reads the screen width in pixels.
 */
package com.obrenex.slSdk.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸工具
 */
public class SlScreenUtils {
    public static int dp2px(float dp) {
        // Uses the system density, rounding half up: 10 dp at density 2.75 is 27.5 + 0.5, cast to
        // 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
