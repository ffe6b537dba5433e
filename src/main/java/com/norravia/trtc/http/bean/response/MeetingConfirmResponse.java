/*
 * Carries only a code and a message, with no data field, so the check's result is read from code
 * alone. The int code defaults to 0 when the answer lacks it.
 */
package com.norravia.trtc.http.bean.response;

/**
 * Answer of the join check.
 */
public class MeetingConfirmResponse implements Response {
    private static final long serialVersionUID = 1L;
    private int code;
    private String message;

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
}
