/*
 * Adapter observer for Single and Maybe sources. Success goes to doSuccess, and errors are mapped
 * by ExceptionEngine into an ApiException for doError. onComplete runs last in both cases, and
 * runs alone when a Maybe ends empty.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.base;

import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.api.response.exception.ExceptionEngine;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class BaseSingleObserver<T> implements SingleObserver<T>, MaybeObserver<T> {
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(T t) {
        doSuccess(t);
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        final ApiException exception = ExceptionEngine.handleException(e);
        doError(exception);
        onComplete();
    }

    @Override
    public void onComplete() {

    }

    public abstract void doError(ApiException ex);

    public abstract void doSuccess(T t);
}
