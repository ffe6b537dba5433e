/*
 * Read-only int status and untyped data payload; with no setters, the fields stay null or 0 unless
 * deserialized.
 */
package com.obrenex.slSdk.model;

/**
 * 支付宝下单返回
 */
public class SlAliPayResModel {
    private int status;
    private Object data;

    public int getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
