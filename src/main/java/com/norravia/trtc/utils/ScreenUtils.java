/*
 * Reads the display size once into a process-wide instance and stores it portrait-style: the
 * shorter side as width, the longer as height, so landscape metrics give the same values. It then
 * turns that size into scale factors against the 750 by 1334 design. The status bar helpers read
 * the system dimension or change the window's decor flags and colour, and never touch the stored
 * size.
 */
package com.norravia.trtc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

/**
 * Screen size, scale against the 750 x 1334 design, and status bar styling.
 */
public class ScreenUtils {
    private static final float DESIGN_WIDTH = 750f;
    private static final float DESIGN_HEIGHT = 1334f;
    private static ScreenUtils mInstance;
    private final int screen_width;
    private final int screen_height;

    private ScreenUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screen_width = Math.min(dm.widthPixels, dm.heightPixels);
        screen_height = Math.max(dm.widthPixels, dm.heightPixels);
    }

    public static ScreenUtils getInstance(Context context) {
        if (mInstance == null) {
            // Built from the application context, so the instance holds no activity; the first
            // caller's display metrics are kept for the life of the process.
            mInstance = new ScreenUtils(context.getApplicationContext());
        }
        return mInstance;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public float getHorizontalScaleValue() {
        // Pixels per design unit across the screen: a 1080 px wide screen gives 1080 / 750 = 1.44.
        return screen_width / DESIGN_WIDTH;
    }

    public float getVerticalScaleValue() {
        return screen_height / DESIGN_HEIGHT;
    }

    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Uses the system's status_bar_height dimension, or 0 when that resource is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setDarkStatusIcon(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared, and every other flag is kept; the bit
        // set means dark icons on a light bar.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setWindowStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }
}
