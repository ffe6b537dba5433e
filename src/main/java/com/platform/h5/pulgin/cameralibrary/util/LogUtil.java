package com.platform.h5.pulgin.cameralibrary.util;

import android.util.Log;

/**
 * Logcat under the camera library's tag.
 */
public class LogUtil {
    private static final String TAG = "CJT";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
