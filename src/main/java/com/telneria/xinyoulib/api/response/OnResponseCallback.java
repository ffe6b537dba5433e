/*
 * Generic callback: success with the result, or error with an int code and message.
 */
package com.telneria.xinyoulib.api.response;

public interface OnResponseCallback<T> {

    void success(T responseBean);

    void error(int code, String error);
}
