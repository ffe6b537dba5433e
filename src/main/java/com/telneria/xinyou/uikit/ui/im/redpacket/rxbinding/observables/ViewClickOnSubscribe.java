/*
 * Emits a view's clicks to a subscriber by installing a click listener that doubles as the
 * subscription's Disposable; disposing it removes the listener again.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.observables;

import android.view.View;

import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PreconditionUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public class ViewClickOnSubscribe extends Observable<View> {

    final View mView;

    public ViewClickOnSubscribe(View view) {
        mView = view;
    }

    @Override
    protected void subscribeActual(Observer<? super View> observer) {
        if (!PreconditionUtils.checkMainThread(observer)) {
            return;
        }
        ViewClickListener listener = new ViewClickListener(mView, observer);
        // onSubscribe runs before the listener is set so the observer holds the Disposable before
        // any click arrives; setOnClickListener replaces any earlier listener, so a newer
        // subscription takes over the view.
        observer.onSubscribe(listener);
        mView.setOnClickListener(listener);
    }

    private class ViewClickListener extends MainThreadDisposable implements View.OnClickListener {
        private View mView;
        private Observer<? super View> mObserver;

        public ViewClickListener(View view, Observer<? super View> observer) {
            mView = view;
            mObserver = observer;
        }

        @Override
        public void onClick(View v) {
            if (!isDisposed()) {
                mObserver.onNext(v);
            }
        }

        @Override
        protected void onDispose() {
            mView.setOnClickListener(null);
        }
    }
}
