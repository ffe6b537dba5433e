package com.platform.http.exception;

/**
 * An answer whose envelope code is not success; thrown from interceptors, so unchecked.
 */
public class ServerException extends RuntimeException {
    private final int errCode;

    public ServerException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
