/*
 * Forwards debug messages to Android's Log.d only while the public, mutable OPEN_LOG flag is true.
 */
package com.telneria.xinyoulib.common.utils;

import android.util.Log;

public class XYLogUtils {

    public static boolean OPEN_LOG = true;

    public static void d(String tag, String msg) {
        if (OPEN_LOG) {
            Log.d(tag, msg);
        }
    }


}
