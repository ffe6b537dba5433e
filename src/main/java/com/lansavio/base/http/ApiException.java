package com.lansavio.base.http;

/**
 * A failed call of the wallet backend: the envelope's code and msg (and data), or a local code
 * such as -1000 for network errors.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final Object data;

    public ApiException(int code, String msg) {
        this(code, msg, null);
    }

    public ApiException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
