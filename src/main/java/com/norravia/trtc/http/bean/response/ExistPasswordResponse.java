/*
 * Carries the backend's answer to whether a meeting needs a password: a status code, a message and
 * an int flag, each set and read through plain accessors.
 */
package com.norravia.trtc.http.bean.response;

/**
 * Whether a meeting asks for a password: data 1 yes.
 */
public class ExistPasswordResponse implements Response {
    private static final long serialVersionUID = 1L;
    private int code;
    private String message;
    /**
     * The flag the class comment reads as 1 for yes; other values are not defined here.
     */
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
