/*
 * Generic response envelope with a code, a message and a payload of type T. The setters let a JSON
 * mapper fill it, and isSuccess is the only logic.
 */
package com.telneria.xinyoulib.api.bean;

/**
 * 中台接口统一返回 {code, message, data}，code 为 10200 表示成功。
 */
public class BaseRes<T> {
    public static final int SUCCESS_CODE = 10200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only an exact match counts as success: 10200 gives true, 200 gives false, and an unset code
     * (default 0) gives false.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
