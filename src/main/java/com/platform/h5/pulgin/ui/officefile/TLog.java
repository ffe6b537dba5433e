/*
 * Writes debug and error lines under one tag. String.valueOf logs a null message as "null" instead
 * of failing.
 */
package com.platform.h5.pulgin.ui.officefile;

import android.util.Log;

/**
 * Logcat lines of the office-file preview.
 */
public class TLog {
    private static final String TAG = "officefile";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
