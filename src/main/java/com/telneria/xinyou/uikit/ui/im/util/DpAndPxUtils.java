/*
 * Converts between dp, sp and pixels using the display metrics from Resources.getSystem() rather
 * than those of a given context.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class DpAndPxUtils {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10dp at density 2.75
        // is 27.5, so 28. sp2px truncates instead.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(int spVal){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, Resources.getSystem().getDisplayMetrics());
    }

    public static float px2dp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int px2dip(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
