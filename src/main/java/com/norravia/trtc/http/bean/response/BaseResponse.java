/*
 * Same code-and-message envelope as BaseListResponse, but data is a single T for answers that
 * return one object. Data is null when absent, and nothing here checks code.
 */
package com.norravia.trtc.http.bean.response;

/**
 * Envelope of the meeting backend: code 10200 means success.
 */
public class BaseResponse<T> implements Response {
    private static final long serialVersionUID = 1L;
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
}
