package com.lansavio.base.utils;

import android.util.Log;

/**
 * Logcat wrapper of the library; only logs while isDebug is on (FLH5Config.init sets it).
 */
public class L {
    private static final String TAG = "lansavio";
    public static boolean isDebug = false;

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (isDebug) Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }
}
