/*
 * Generic envelope whose data is a list of T, alongside an int code and a message. Check code
 * against the success value before trusting data, which stays null when the answer carried no
 * list.
 */
package com.norravia.trtc.http.bean.response;

import java.util.List;

/**
 * Envelope of a list answer: code 10200 means success.
 */
public class BaseListResponse<T> implements Response {
    private static final long serialVersionUID = 1L;
    private int code;
    private String message;
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
