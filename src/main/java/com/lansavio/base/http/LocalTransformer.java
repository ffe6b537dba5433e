/*
 * RxJava transformer that runs the upstream on the io scheduler and delivers on the Android main
 * thread. It shows a progress dialog on subscription, hides it when the stream ends, and wraps
 * each item in an Optional. When the display supplies a binding transformer, it also ties the
 * stream to the display's lifecycle.
 */
package com.lansavio.base.http;

import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.utils.L;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：Transformer适配器，自动管理生命周期
 */
public class LocalTransformer<T> implements ObservableTransformer<T, Optional<T>> {

    private IBaseDisplay mView;
    /**
     * Defaults to true; false skips both showing and hiding the progress dialog.
     */
    private boolean showLoading = true;

    public LocalTransformer(IBaseDisplay view) {
        this(view, true);
    }

    public LocalTransformer(IBaseDisplay view, boolean showLoading) {

        // A null display throws at construction, so the later null checks on mView never see null.
        if (view == null) {
            throw new RuntimeException("IBaseDisplay is not NULL");
        }

        mView = view;
        this.showLoading = showLoading;
    }

    @Override public ObservableSource<Optional<T>> apply(Observable<T> upstream) {
        Observable<Optional<T>> observable = upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> {
                    if (showLoading && mView != null) {
                        L.d("showProgressDialog");
                        mView.showProgressDialog();
                    }
                })
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so the dialog is hidden in
                    // each of these cases.
                    if (showLoading && mView != null){
                        mView.hideProgressDialog();
                    }
                })
                .map((T t) -> new Optional<T>(t){});

        // bindToLifecycle() is called twice. When it returns null, the stream is not tied to any
        // lifecycle and must be disposed by the subscriber.
        if (mView != null && mView.bindToLifecycle() != null) {
            observable = observable.compose(mView.bindToLifecycle());
        }
        return observable;
    }

}
