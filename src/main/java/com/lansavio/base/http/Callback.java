/*
 * Observer of Optional results that adds start, success, progress, finish and API-error hooks
 * alongside RxJava's onError.
 */
package com.lansavio.base.http;

import io.reactivex.Observer;

/**
 * Http请求回调类
 */

public interface Callback<T> extends Observer<Optional<T>> {
    //开始
    void onStart();

    //成功
    void onSuccess(T data);

    //失败
    @Override void onError(Throwable e);

    //进度
    void onProgress(long max, long progress, int status);

    void onFinish();

    void onApiException(ApiException e);
}
