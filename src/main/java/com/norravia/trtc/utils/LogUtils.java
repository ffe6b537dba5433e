/*
 * Debug logging helper: it writes only when VMContance.IS_DEBUG is set, using VMContance.LOG_TAG
 * as the tag.
 */
package com.norravia.trtc.utils;

import android.util.Log;

public class LogUtils {

    /**
     * 调试模式下输出 debug 日志
     *
     * @param message
     */
    public static void d(String message) {
        if (VMContance.IS_DEBUG)
            Log.d(VMContance.LOG_TAG, message);
    }
}
