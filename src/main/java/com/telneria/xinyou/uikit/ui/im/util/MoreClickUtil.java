/*
 * Static debounce checks: each method reports whether fewer than time ms passed since its own
 * previous call, then records now. The first call returns false, and a steady stream of fast taps
 * keeps returning true.
 */
package com.telneria.xinyou.uikit.ui.im.util;

public class MoreClickUtil {
    private static long imDoubleClickTime = 0;

    public static boolean isImDoubleClick(long time) {
        boolean isDoubleClick = false;
        long currentTime = System.currentTimeMillis();
        isDoubleClick = (currentTime - imDoubleClickTime) < time;
        imDoubleClickTime = currentTime;
        return isDoubleClick;
    }


    private static long jumpH5Time = 0;

    public static boolean jumpH5Click(long time) {
        boolean isDoubleClick = false;
        long currentTime = System.currentTimeMillis();
        isDoubleClick = (currentTime - jumpH5Time) < time;
        jumpH5Time = currentTime;
        return isDoubleClick;
    }

}
