/*
 * Status bar helpers for colour, text contrast and bar sizes. The colour setters add
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor needs to take effect; setStatusAttr
 * turns a page-supplied map into those calls. Sizes come from the platform's own android resources
 * and fall back to 0 or false when a name is missing.
 */
package com.obrenex.slSdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;

/**
 * 状态栏工具
 */
public class SlStatusBarUtils {

    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, 0);
    }

    /**
     * 内容延伸到状态栏下，状态栏为 alpha 透明度的黑色
     */
    public static void setTranslucent(Activity activity, int alpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN draws content under the bar and LAYOUT_STABLE keeps insets from
        // shifting; OR-ing keeps the other visibility flags.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // alpha runs 0 to 255: 0 gives a fully clear bar, 255 solid black.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour's own alpha is replaced: color 0xFF336699 with alpha 128 becomes 0x80336699.
        window.setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        setColor(activity, color, 255);
    }

    /**
     * 浅色状态栏文字
     */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clearing LIGHT_STATUS_BAR leaves the icons light, for dark backgrounds.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 深色状态栏文字
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setFullWidow(Activity activity) {
        setTranslucent(activity, 0);
    }

    /**
     * h5 设置状态栏：color 为颜色（如 #ffffff），mode 为 dark（浅色文字）或 light（深色文字）
     */
    public static void setStatusAttr(Activity activity, Map<String, Object> attrs) {
        if (attrs == null) {
            return;
        }
        Object color = attrs.get("color");
        if (color != null) {
            try {
                // Always opaque: the parsed colour's alpha is discarded, so "#80ffffff" becomes
                // solid white.
                setColorNoTranslucent(activity, Color.parseColor(String.valueOf(color)));
            } catch (IllegalArgumentException ignored) {
                // 颜色格式无法解析时保持当前状态栏颜色
            }
        }
        Object mode = attrs.get("mode");
        // String.valueOf turns a missing mode into "null", which matches neither value and leaves
        // the text colour alone.
        if ("dark".equals(String.valueOf(mode))) {
            setDarkMode(activity);
        } else if ("light".equals(String.valueOf(mode))) {
            setLightMode(activity);
        }
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public static boolean hasNavBar(Context context) {
        // A missing config resource (id 0) reads as no navigation bar.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && context.getResources().getBoolean(id);
    }

    private static int dimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, which gives 0 px.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
