package com.lansavio.base.utils;

import android.view.View;

/**
 * Tells a second tap on the same view within 500 ms apart.
 */
public class ButtonUtils {
    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isFastDoubleClick(View v) {
        long now = System.currentTimeMillis();
        boolean fast = v.getId() == lastViewId && now - lastClickTime < 500;
        lastClickTime = now;
        lastViewId = v.getId();
        return fast;
    }
}
