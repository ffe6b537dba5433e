/*
 * Read-only status and message with no setters, filled only by deserialization.
 */
package com.obrenex.slSdk.model;

/**
 * 埋点上报返回
 */
public class SlUploadDataModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
