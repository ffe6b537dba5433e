/*
 * Read-only status code and message, with no setters, so values come only from deserialization.
 */
package com.obrenex.slSdk.model;

/**
 * 支付接口返回 {status, message}
 */
public class SlBasePayInfo {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
