/*
 * Contract for formatting and writing one log call's priority, tag and message.
 */
package com.platform.http.code.logger;

public interface FormatStrategy {
    void log(int priority, String tag, String message);
}
