/*
 * Writes info and debug messages to Logcat under a tag the caller picks; a null message is logged
 * as the text "null".
 */
package com.telneria.lib.network.xxp.util;

import android.util.Log;

/**
 * Logcat with a tag.
 */
public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
