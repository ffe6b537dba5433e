/*
 * Subscriber side of the request pipeline: it receives the Optional<T> values that
 * NetworkTransformer emits and routes them to onSuccess, onApiException and onFinish. onSubscribe
 * calls onStart, onNext unwraps the data and marks cached BaseBean data, and onError folds every
 * throwable into an ApiException. onFinish runs after onNext, onError and onComplete alike, so a
 * stream that emits once and then completes calls it twice.
 */
package com.lansavio.base.http;

import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.utils.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class RxCallback<T> implements Callback<T> {

    /**
     * Defaults to true, so error messages are passed to ToastUtils whenever a view is set.
     */
    private boolean showServiceMsg = true;
    private IBaseDisplay mView;

    public RxCallback() {

    }

    public RxCallback(IBaseDisplay mView) {
        this.mView = mView;
    }

    public RxCallback(IBaseDisplay mView, boolean showServiceMsg) {
        this.mView = mView;
        this.showServiceMsg = showServiceMsg;
    }

    public RxCallback(boolean showServiceMsg) {
        this.showServiceMsg = showServiceMsg;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        onStart();
    }

    @Override
    public void onProgress(long progress, long total, int id) {
        
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * Returning true claims cached data and keeps it from onSuccess; the default false sends
     * cached data to onSuccess as well.
     */
    public boolean onSuccessFromCache(T data) {
        return false;
    }

    @Override
    public void onNext(Optional<T> dataOptional) {
        // Exceptions thrown by onSuccess are caught and printed, so onFinish below still runs.
        try {
            T data = dataOptional.getIncludeNull();
            if (dataOptional.isFromCache()) {
                if (data != null && data instanceof BaseBean) {
                    ((BaseBean) data).isFromCache = dataOptional.isFromCache();
                }
                if (!onSuccessFromCache(data)) {
                    onSuccess(data);
                }
            } else {
                onSuccess(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onFinish();
    }

    /**
     * Final, so subclasses react through onApiException instead. Connection, host, timeout and
     * parse failures get code -1000 with a fixed message, HTTP errors keep their status code, and
     * RxJava2NullException counts as a success with null data.
     */
    @Override
    public final void onError(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            onApiException(new ApiException(-1000, "服务器连接失败"));
        } else if (throwable instanceof UnknownHostException) {
            onApiException(new ApiException(-1000, "请求失败"));
        } else if (throwable instanceof SocketTimeoutException) {
            onApiException(new ApiException(-1000, "请求超时"));
        } else if (throwable instanceof JsonParseException) {
            onApiException(new ApiException(-1000, "数据解析失败"));
        } else if (throwable instanceof RxJava2NullException) {
            onSuccess(null);
        } else if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            if (apiException.getCode() == 1011) {
                onApiException(apiException);
            } else {
                onApiException(apiException);
            }
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if ((httpException).code() == 401) {
                onApiException(new ApiException(httpException.code(), httpException.message()));
            } else {
                onApiException(new ApiException(httpException.code(), throwable.getMessage()));
            }
        } else {
            onApiException(new ApiException(-1000, throwable.getMessage()));
        }
        onFinish();
    }

    @Override
    public void onApiException(ApiException e) {
        // The stack trace is printed in every case; the message is passed to ToastUtils only when
        // showServiceMsg is set and a view exists.
        if (showServiceMsg && mView != null) {
            ToastUtils.getInstance().s(mView.getContext(), e.getMessage(), false);
        }
        e.printStackTrace();
    }

    @Override
    public void onFinish() {
        if (mView != null) {
            mView.onRequestFinish();
        }
    }

}
