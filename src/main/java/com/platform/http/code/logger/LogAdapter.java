/*
 * isLoggable decides whether a message passes, and log then writes it.
 */
package com.platform.http.code.logger;

public interface LogAdapter {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
