/*
 * A DisposableSubscriber that passes each item to onSucessed and routes any error to the typed
 * onError. A plain Throwable is first wrapped by handleException, and completion does nothing.
 */
package com.telneria.lib.network.xxp.network.rx;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * A subscriber that hands every failure on as a ResponseThrowable.
 */
public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    public abstract void onSucessed(T t);

    public abstract void onError(ResultExceptionUtils.ResponseThrowable e);

    @Override
    public void onNext(T t) {
        onSucessed(t);
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof ResultExceptionUtils.ResponseThrowable) {
            onError((ResultExceptionUtils.ResponseThrowable) t);
        } else {
            // No builder is passed, so no request record is updated or logged.
            onError(ResultExceptionUtils.handleException(t, null));
        }
    }

    @Override
    public void onComplete() {
    }
}
