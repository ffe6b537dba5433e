/*
 * Reports the display width in pixels from the given context's resources.
 */
package com.platform.h5.pulgin.cameralibrary.util;

import android.content.Context;

/**
 * The camera library's screen measures.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
