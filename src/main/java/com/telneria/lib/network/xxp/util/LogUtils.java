package com.telneria.lib.network.xxp.util;

import android.util.Log;

/**
 * Logcat under the network tag.
 */
public class LogUtils {
    private static final String TAG = "RxLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
