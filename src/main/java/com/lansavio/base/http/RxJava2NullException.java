/*
 * Unchecked marker that RxCallback.onError treats as a success with null data.
 */
package com.lansavio.base.http;

public class RxJava2NullException extends RuntimeException {
    public RxJava2NullException() {
        super("RxJava2 cannot send null");
    }
}
