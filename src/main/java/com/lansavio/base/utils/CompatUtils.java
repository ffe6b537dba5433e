package com.lansavio.base.utils;

import android.content.Context;

/**
 * Small conversions used by the toast, cache and dialog code.
 */
public class CompatUtils {

    public static int dp2px(Context context, float dp) {
        return ContextUtil.dp2px(context, dp);
    }

    /** The number in the text, or 0 when there is none. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
