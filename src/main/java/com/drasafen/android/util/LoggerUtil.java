/*
 * Both levels write under the single tag PaySDK and check PayApi.isLog() on every call.
 */
package com.drasafen.android.util;

import android.util.Log;

import com.drasafen.android.PayApi;

/**
 * SDK log, printed only while PayApi.isLog() is on.
 */
public final class LoggerUtil {
    private static final String TAG = "PaySDK";

    private LoggerUtil() {
    }

    public static void e(String msg) {
        if (PayApi.isLog()) {
            // String.valueOf prints a null message as "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (PayApi.isLog()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
