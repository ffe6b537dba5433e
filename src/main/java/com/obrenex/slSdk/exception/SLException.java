/*
 * Checked exception of the SDK, built from a message or a cause.
 */
package com.obrenex.slSdk.exception;

/**
 * SDK 异常
 */
public class SLException extends Exception {
    public SLException(String message) {
        super(message);
    }

    public SLException(Throwable cause) {
        super(cause);
    }
}
