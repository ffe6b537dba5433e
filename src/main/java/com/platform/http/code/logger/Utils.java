/*
 * Package-private helper: checkNotNull returns its argument or throws a NullPointerException
 * without a message.
 */
package com.platform.http.code.logger;

/**
 * Checks for the logger.
 */
final class Utils {
    private Utils() {
    }

    static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
