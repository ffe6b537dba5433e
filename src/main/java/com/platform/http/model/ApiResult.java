/*
 * Generic envelope of a code, a message and a typed data payload, with a getter and setter for
 * each.
 */
package com.platform.http.model;

/**
 * The platform envelope {code, msg, data}; 10200 is success.
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Any other code fails, including the default 0 when code was never set.
     */
    public boolean isOk() {
        return code == 10200;
    }
}
