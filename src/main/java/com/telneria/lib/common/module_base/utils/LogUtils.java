/*
 * Sends debug, error and info messages to the Android log under one fixed tag. String.valueOf
 * turns a null message into the text "null".
 */
package com.telneria.lib.common.module_base.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtils {
    private static final String TAG = "Xsz";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
