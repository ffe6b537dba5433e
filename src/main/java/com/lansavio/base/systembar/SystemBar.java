/*
 * Builds the settings for one activity's system bars through chained setters, each of which
 * returns the same object. init applies them all and must come last, since nothing touches the
 * window before it. init sets the bar colours, sets or clears the light status and navigation bar
 * flags, and sets fitsSystemWindows on the content root. It also pads the title view once and
 * turns on resize for the keyboard. The static helpers read the status bar height and the
 * navigation bar setting from the platform resources.
 */
package com.lansavio.base.systembar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Status and navigation bar settings of a screen, collected by the chained calls and applied by
 * init(): bar colours, dark status-bar font (chosen from the colour's brightness when auto dark
 * mode is on), content fitting below the bars, and a title view padded by the status bar height.
 */
public class SystemBar {
    private final Activity activity;
    private boolean fits;
    /**
     * Boxed so that null means init leaves the window's current bar colour alone; navigationColor
     * works the same way.
     */
    private Integer statusColor;
    private Integer navigationColor;
    private boolean darkFont;
    private boolean autoDark;
    private float autoDarkAlpha;
    private boolean autoNavDark;
    private View titleBar;
    private boolean keyboardEnable;

    private SystemBar(Activity activity) {
        this.activity = activity;
    }

    public static SystemBar with(Activity activity) {
        return new SystemBar(activity);
    }

    public static SystemBar with(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run once it is.
        return new SystemBar(fragment.requireActivity());
    }

    public SystemBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public SystemBar statusBarColor(int colorRes) {
        // The colour is resolved at once against the activity, so colorRes must be a colour
        // resource id. The String overloads take text such as "#FFFFFF" and throw
        // IllegalArgumentException for text Color.parseColor rejects.
        statusColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public SystemBar statusBarColor(String color) {
        statusColor = Color.parseColor(color);
        return this;
    }

    public SystemBar navigationBarColor(int colorRes) {
        navigationColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public SystemBar navigationBarColor(String color) {
        navigationColor = Color.parseColor(color);
        return this;
    }

    public SystemBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public SystemBar autoDarkModeEnable(boolean enable) {
        return autoDarkModeEnable(enable, 0.2f);
    }

    /** With enable, a light status bar colour (luminance above 0.5) gets a dark font. */
    public SystemBar autoDarkModeEnable(boolean enable, float alpha) {
        autoDark = enable;
        autoDarkAlpha = alpha;
        return this;
    }

    public SystemBar autoNavigationBarDarkModeEnable(boolean enable) {
        autoNavDark = enable;
        return this;
    }

    public SystemBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public SystemBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // This flag is needed for the window to paint the bar backgrounds in the colours set on
        // the next lines.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusColor != null) window.setStatusBarColor(statusColor);
        if (navigationColor != null) window.setNavigationBarColor(navigationColor);
        int flags = window.getDecorView().getSystemUiVisibility();
        // An explicit dark font always wins; auto mode judges only the status colour, so it gives
        // a light font when no colour was set. White gives luminance 1.0, and mid-grey 128,128,128
        // gives 0.502; both are above 0.5, so both get a dark font.
        boolean dark = darkFont || (autoDark && statusColor != null && luminance(statusColor) > 0.5f);
        // Otherwise the flag is cleared, so a second init can also undo a dark font set earlier.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // The light navigation bar flag is only touched from API 26; below that, and when auto
        // mode is off, it stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && autoNavDark && navigationColor != null) {
            flags = luminance(navigationColor) > 0.5f ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame gets fitsSystemWindows, and only if
        // setContentView has already added it, so init belongs after setContentView.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
        // The tag marks the view as padded, so a repeated init on the same title view does not add
        // the status bar height twice.
        if (titleBar != null && titleBar.getTag(com.lansavio.base.R.id.system_status_bar_view) == null) {
            titleBar.setTag(com.lansavio.base.R.id.system_status_bar_view, Boolean.TRUE);
            // With fits on, the system already insets the content, so no padding is added.
            // Otherwise a 72 px status bar raises the top padding by 72 px.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + (fits ? 0 : getStatusBarHeight(activity)),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (keyboardEnable) {
            // Only set when enabled; otherwise the window's existing soft input mode stays.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private static float luminance(int color) {
        // A weighted mean of the channels scaled to 0..1. For example, pure red gives 0.299, which
        // is below 0.5 and so gets a light font.
        return (0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color)) / 255f;
    }

    public static boolean hasNavigationBar(Activity activity) {
        int id = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // Reads the framework's config_showNavigationBar boolean; an id of 0 means the resource
        // was not found, which gives false.
        return id > 0 && activity.getResources().getBoolean(id);
    }

    public static boolean isSupportStatusBarDarkFont() {
        // The light status bar flag exists from API 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension, so callers add no padding then.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
