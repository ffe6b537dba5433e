package com.platform.http.code.util;

/**
 * Tells a repeat within a time window.
 */
public class RepeatTimeUtil {
    private static long lastTime;

    /**
     * True when the last accepted call was less than ms ago.
     */
    public static synchronized boolean repeat(long ms) {
        long now = System.currentTimeMillis();
        if (now - lastTime < ms) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
