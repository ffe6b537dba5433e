// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): its logger, to logcat.
package com.baidu.ocr.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
