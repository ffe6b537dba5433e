/*
 * Turns a stream of BaseBean<T> server envelopes into Optional<T> values for the UI. apply runs
 * the upstream on the io scheduler and delivers results on the Android main thread. It shows and
 * hides the view's progress dialog around the subscription, turns a nonzero code into an
 * ApiException error, and wraps the data with its cache flag. A subclass must fix a concrete type
 * argument, because every constructor reads it back through getType and fails otherwise. When the
 * view supplies a lifecycle transformer, the result is composed with it.
 */
package com.lansavio.base.http;

import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.utils.ToastUtils;
import com.google.gson.internal.$Gson$Types;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class NetworkTransformer<T> implements ObservableTransformer<BaseBean<T>,
        Optional<T>> {

    private boolean showLoading = true;
    private boolean showServiceMsg = false;
    protected IBaseDisplay mView;
    private Type mType;

    /**
     * All shorter constructors delegate here, so the type check in getType runs for every
     * instance.
     */
    public NetworkTransformer(boolean showLoading, IBaseDisplay mView, boolean showServiceMsg) {
        this.mView = mView;
        this.showLoading = showLoading;
        this.showServiceMsg = showServiceMsg;
        mType = getType(getClass());
    }

    public NetworkTransformer() {
        this(false, null, false);
    }

    public NetworkTransformer(IBaseDisplay mView) {
        this(true, mView, false);
    }

    public NetworkTransformer(boolean showLoading, IBaseDisplay mView) {
        this(showLoading, mView, false);
    }

    public NetworkTransformer(IBaseDisplay mView, boolean showServiceMsg) {
        this(true, mView, showServiceMsg);
    }

    @Override
    public Observable<Optional<T>> apply(Observable<BaseBean<T>> upstream) {
        Observable<Optional<T>> observable =
                upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // This sits below subscribeOn, so it runs on the thread that calls
                            // subscribe.
                            if (showLoading && mView != null) {
                                mView.showProgressDialog();
                            }
                        })
                        .doFinally(() -> {
                            // doFinally also fires on error or dispose, so the dialog is hidden
                            // after an ApiException too.
                            if (showLoading && mView != null) {
                                mView.hideProgressDialog();
                            }
                        })
                        .map(httpResult -> {
                            // Code 0 is the only success value; any other code ends the stream
                            // through onError.
                            if (httpResult.getCode() == 0) {
                                if (showServiceMsg && mView != null) {
                                    ToastUtils.getInstance().s(mView.getContext(), httpResult.msg, true);
                                }
                                return httpResult;
                            } else {
                                throw new ApiException(httpResult.getCode(), httpResult.msg, httpResult.data);
                            }
                        })
                        .map(httpResult -> {
                            // Optional is abstract, hence the empty anonymous body.
                            Optional<T> optional = new Optional<T>(httpResult.data, httpResult.isFromCache) {
                            };
                            return optional;
                        });

        // bindToLifecycle is asked twice; a null view or a null transformer leaves the stream
        // unbound.
        return mView == null || mView.bindToLifecycle() == null ? observable : observable.compose(mView.bindToLifecycle());
    }

    public Type getType(Class<?> clazz) {
        Type superClass = clazz.getGenericSuperclass();
        // For an anonymous subclass such as new NetworkTransformer<User>(view){}, the superclass
        // is NetworkTransformer<User> and argument 0 is User. A subclass that fixes no type
        // argument yields a plain Class here and is rejected.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) superClass;
        Type type = parameterizedType.getActualTypeArguments()[0];
        return $Gson$Types.canonicalize(type);
    }

    public static void showReLoginDialog(IBaseDisplay mView) {
        if (mView == null) return;

        if (mView != null) {
            boolean reLogin = mView.reLogin();
            if (reLogin) {

            }
        }
    }
}
