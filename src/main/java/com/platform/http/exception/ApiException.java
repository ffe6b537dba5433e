package com.platform.http.exception;

/**
 * A failed platform request: the server's code and message, or the transport error.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable == null ? null : throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        if (e instanceof ServerException) return new ApiException(e, ((ServerException) e).getErrCode());
        return new ApiException(e, 1000);
    }
}
