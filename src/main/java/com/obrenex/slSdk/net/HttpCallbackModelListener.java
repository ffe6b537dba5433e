/*
 * Generic result callback used by HttpUtils: the parsed data, or the exception that stopped the
 * request.
 */
package com.obrenex.slSdk.net;

/**
 * 请求结果回调（主线程）
 */
public interface HttpCallbackModelListener<T> {
    void onSuccess(T data);

    void onFailure(Exception exception);
}
