package com.platform.http.code.logger;

import android.util.Log;

/**
 * 向Android logcat 输出.
 */
public class LogcatLogStrategy implements LogStrategy {


    /**
     * TAG to be used for Android logcat when no tag is given.
     */
    static final String DEFAULT_TAG = "NO_TAG";

    /**
     * @param priority   values from {@link Log}
     * @param tag        可选值,为null时使用DEFAULT_TAG
     * @param message    日志信息
     */
    @Override
    public void log(int priority, String tag, String message) {
        // A null message is rejected, while a null tag falls back to DEFAULT_TAG.
        Utils.checkNotNull(message);

        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        Log.println(priority, tag, message);
    }
}
