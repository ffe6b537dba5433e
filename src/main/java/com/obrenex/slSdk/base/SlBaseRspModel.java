/*
 * A read-only envelope of a response: a status code, a message and a data payload of type T, read
 * through getters.
 */
package com.obrenex.slSdk.base;

import java.io.Serializable;

/**
 * 接口返回 {status, message, data}，status 200 为成功
 */
public class SlBaseRspModel<T> implements Serializable {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
