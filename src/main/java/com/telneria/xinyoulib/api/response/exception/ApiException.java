/*
 * Carries an error code and a user-facing message for a failed request; the nested unchecked
 * ServerException carries a server-reported code and message, which ExceptionEngine turns into an
 * ApiException.
 */
package com.telneria.xinyoulib.api.response.exception;

public class ApiException extends Exception {

    public int errorCode;
    /**
     * This field is separate from Throwable's own message, so getMessage() does not return it.
     */
    public String message;
    public Throwable cause;

    public ApiException(int errorCode, String message, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
        this.message = message;
        this.cause = throwable;
    }

    public static class ServerException extends RuntimeException {
        public int errorCode;
        public String message;

        public ServerException(int errorCode, String msg) {
            this.errorCode = errorCode;
            this.message = msg;
        }
    }
}
