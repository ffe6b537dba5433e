/*
 * Shows short messages through one shared Toast held in mToast, gated by the public flag
 * isShowSys, so no showing path displays anything while it is false. The public overloads resolve
 * string resources through a context and route to the private showToast, which cancels the
 * previous toast before creating a new centred one, so rapid calls replace each other rather than
 * queue. The local variants first wrap non-empty text in 【】. showToastCenter reuses the existing
 * toast and only updates its text, duration and position, while showToast4UnSingle builds a fresh
 * toast outside the shared one.
 */
package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telneria.lib.common.module_base.base.BaseApplication;

/**
 * 统一的toast显示工具
 */
public class ToastUtils {
    /**
     * SHORT maps to Toast.LENGTH_SHORT, and every other value falls to LENGTH_LONG.
     */
    public enum Duration {
        SHORT, LONG
    }

    /**
     * showToastGravity translates these values to android.view.Gravity constants.
     */
    public enum Gravity {
        LEFT, CENTER, RIGHT, BOTTOM
    }


    /**
     * Shared by all callers; showToast replaces it on each call and showToastGravity reuses it.
     */
    static Toast mToast;
    public static boolean isInit = false;
    /**
     * When false, every showing path returns without displaying anything.
     */
    public static boolean isShowSys = true;

    public static void init() {
    }

    public static void showToast(String text) {
        showToast(text, Duration.LONG);
    }

    public static void showToast(Context context, String text) {
        showToast(text, Duration.LONG);
    }

    /**
     * 直接显示toast
     *
     * @param strId
     */
    public static void showToast(int strId) {
        Context applicationContext = BaseApplication.getContext();
        // Resolves the id through BaseApplication.getContext() and shows the text for the long
        // duration.
        showToast(applicationContext.getString(strId), Duration.LONG);
    }

    /**
     * 直接显示toast
     *
     * @param strId
     */
    public static void showToast(Context context, int strId) {
        Context applicationContext = context;
        showToast(applicationContext.getString(strId), Duration.LONG);
    }

    /**
     * 直接显示local toast
     *
     * @param strId
     */
    public static void showLocalToast(int strId) {
        Context applicationContext = BaseApplication.getContext();
        // Unlike the other local variants, this one uses the short duration.
        showLocalToast(applicationContext.getString(strId), Duration.SHORT);
    }

    /**
     * 直接显示local toast
     *
     * @param msg
     */
    public static void showLocalToast(String msg) {
        showLocalToast(msg, Duration.LONG);
    }

    /**
     * 直接显示local toast
     *
     * @param strId
     */
    public static void showLocalToast(Context context, int strId) {
        Context applicationContext = context;
        showLocalToast(applicationContext.getString(strId), Duration.LONG);
    }

    /**
     * 直接显示local toast
     *
     * @param msg
     */
    public static void showLocalToast(Context context, String msg) {
        showLocalToast(msg, Duration.LONG);
    }

    private static void showLocalToast(String text, Duration t) {
        // Null or empty text passes through without brackets.
        String localToastText = !TextUtils.isEmpty(text) ? "【" + text + "】" : text;
        showToast(localToastText, t);
    }

    /**
     * 每次新建toast显示，不复用单例
     *
     * @param text
     */
    public static void showToast4UnSingle(String text) {
        // Bypasses mToast, so this toast neither cancels nor is cancelled by the shared one, and
        // several can queue.
        if (ToastUtils.isShowSys)
            Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_LONG).show();
    }

    private static void showToast(String text, Duration t) {
        if (ToastUtils.isShowSys)
            try {
                if (mToast == null) {
                    mToast = Toast.makeText(BaseApplication.getContext(), text,
                            t == Duration.SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                } else {
                    // Cancelling first removes the previous message at once instead of letting it
                    // run to the end.
                    mToast.cancel();
                    mToast = Toast.makeText(BaseApplication.getContext(), text,
                            t == Duration.SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                }

                mToast.setDuration(t == Duration.SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                // The toast is always centred with no offset.
                mToast.setGravity(android.view.Gravity.CENTER, 0, 0);

//				使用系统样式
                mToast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static void showToastCenter(String text) {
        showToastGravity(text, Duration.LONG, Gravity.CENTER, 0, 0);
    }

    private static void showToastGravity(String text, Duration t,
                                         Gravity gravity, int x, int y) {
        if (ToastUtils.isShowSys) {
            // The toast is created only when none exists yet; after that, the same instance,
            // possibly one made by showToast, is updated in place.
            if (mToast == null) {
                mToast = Toast.makeText(
                        BaseApplication.getContext(),
                        text,
                        t == Duration.SHORT ? Toast.LENGTH_SHORT
                                : Toast.LENGTH_LONG);
            }

            try {
                mToast.setText(text);
                mToast.setDuration(t == Duration.SHORT ? Toast.LENGTH_SHORT
                        : Toast.LENGTH_LONG);
                int mGravity;
                switch (gravity) {
                    case CENTER:
                        mGravity = android.view.Gravity.CENTER;
                        break;
                    case LEFT:
                        mGravity = android.view.Gravity.LEFT;
                        break;
                    case RIGHT:
                        mGravity = android.view.Gravity.RIGHT;
                        break;
                    case BOTTOM:
                        mGravity = android.view.Gravity.BOTTOM;
                        break;
                    default:
                        // None of the four enum values reach this default, which falls back to
                        // bottom placement.
                        mGravity = android.view.Gravity.BOTTOM;
                }
                mToast.setGravity(mGravity, x, y);

                mToast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
