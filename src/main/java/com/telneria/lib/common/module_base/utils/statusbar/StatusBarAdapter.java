/*
 * Sets a screen's status bar colour. The window must draw system bar backgrounds for the colour to
 * show, so that flag is added first.
 */
package com.telneria.lib.common.module_base.utils.statusbar;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar colour of a screen.
 */
public class StatusBarAdapter {
    public static void changeStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
