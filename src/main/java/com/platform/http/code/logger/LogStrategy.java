/*
 * Output step that writes one prepared message under a tag.
 */
package com.platform.http.code.logger;

/**
 * 打印策略
 */
public interface LogStrategy {
    void log(int priority, String tag, String message);
}
