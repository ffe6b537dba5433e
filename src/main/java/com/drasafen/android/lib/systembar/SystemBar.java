/*
 * Builds the system bar setup of one window in steps: the setters only record colours, flags and
 * the dark-icon choice, and init() applies them all at once to the activity's or dialog's window.
 * Colours given as an int are first looked up as colour resources and otherwise used as colour
 * values; text colours go through Color.parseColor. init() also sets fitsSystemWindows on the
 * first child of the content view, so that part has effect only after the layout is set.
 */
package com.drasafen.android.lib.systembar;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status and navigation bars of an activity (or of a dialog's window): colours are given
 * as colour resources or "#rrggbb" text, the settings take effect on init().
 */
public final class SystemBar {
    private final Activity activity;
    private final Window window;
    private boolean fitsSystemWindows;
    private boolean transparentStatusBar;
    /**
     * Null means init leaves the window's current status bar colour as it is; navigationBarColor
     * works the same way.
     */
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean statusBarDarkFont;
    private boolean autoDarkMode;
    private float autoDarkModeAlpha;

    private SystemBar(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    public static SystemBar with(Activity activity) {
        return new SystemBar(activity, activity.getWindow());
    }

    public static SystemBar with(Activity activity, Dialog dialog) {
        return new SystemBar(activity, dialog.getWindow());
    }

    public static boolean hasNavigationBar(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // Reads the framework bool config_showNavigationBar; when that resource is not found the
        // id is 0 and the answer is false.
        return id != 0 && res.getBoolean(id);
    }

    /** Light status bars with dark icons exist from Android 6.0 on. */
    public static boolean isSupportStatusBarDarkFont() {
        return android.os.Build.VERSION.SDK_INT >= 23;
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the framework dimension is missing.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public SystemBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public SystemBar transparentStatusBar() {
        transparentStatusBar = true;
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public SystemBar statusBarColor(int colorRes) {
        statusBarColor = color(colorRes);
        return this;
    }

    public SystemBar statusBarColor(String color) {
        statusBarColor = Color.parseColor(color);
        return this;
    }

    public SystemBar navigationBarColor(int colorRes) {
        navigationBarColor = color(colorRes);
        return this;
    }

    public SystemBar navigationBarColor(String color) {
        navigationBarColor = Color.parseColor(color);
        return this;
    }

    public SystemBar statusBarDarkFont(boolean dark) {
        statusBarDarkFont = dark;
        return this;
    }

    public SystemBar autoDarkModeEnable(boolean enable) {
        return autoDarkModeEnable(enable, 0f);
    }

    /** The icons turn dark when the status bar colour is light. */
    public SystemBar autoDarkModeEnable(boolean enable, float alpha) {
        autoDarkMode = enable;
        autoDarkModeAlpha = alpha;
        return this;
    }

    public SystemBar autoNavigationBarDarkModeEnable(boolean enable) {
        return this;
    }

    public void init() {
        if (window == null) {
            return;
        }
        // Translucent status has to be cleared and system-bar backgrounds drawn, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        boolean dark = statusBarDarkFont;
        // An explicit statusBarDarkFont(true) wins. Otherwise auto mode compares the colour's
        // luminance with 0.5 plus half the alpha: for example, #808080 gives 128/255 ≈ 0.502,
        // which is dark with alpha 0 but not with alpha 0.2 (threshold 0.6). A transparent bar is
        // never judged automatically.
        if (!dark && autoDarkMode && statusBarColor != null && !transparentStatusBar) {
            dark = luminance(statusBarColor) > 0.5f + autoDarkModeAlpha / 2;
        }
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparentStatusBar) {
            // Lets the content draw under the transparent status bar; LAYOUT_STABLE keeps the
            // insets steady as the bars show and hide.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (dark && isSupportStatusBarDarkFont()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces every earlier system UI flag of the decor view, not just the ones set here.
        decor.setSystemUiVisibility(flags);
        ViewGroup content = decor.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }

    private int color(int colorOrRes) {
        try {
            // The two-argument getColor resolves the colour against the theme. An int that is not
            // a colour resource id throws NotFoundException and is then used as an ARGB value
            // itself.
            return activity.getResources().getColor(colorOrRes, activity.getTheme());
        } catch (Resources.NotFoundException e) {
            return colorOrRes;
        }
    }

    private static float luminance(int color) {
        // Weighted RGB in the range 0..1, with alpha ignored: white gives 1.0, black gives 0, and
        // pure green about 0.587.
        return (0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color)) / 255f;
    }
}
