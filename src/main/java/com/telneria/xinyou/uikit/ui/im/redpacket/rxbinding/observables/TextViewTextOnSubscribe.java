package com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.observables;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;


import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The text of a TextView: its current text first, then each change, from whatever thread subscribes.
 */
public class TextViewTextOnSubscribe extends InitialValueObservable<CharSequence> {
    private final TextView mView;

    public TextViewTextOnSubscribe(TextView view) {
        mView = view;
    }

    @Override
    protected void subscribeListener(Observer<? super CharSequence> observer) {
        // the search boxes subscribe on a worker thread (subscribeOn before their debounce): their
        // listener is added on the main thread, which changes the text and walks the listeners
        Listener listener = new Listener(mView, observer);
        observer.onSubscribe(listener);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mView.addTextChangedListener(listener);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> mView.addTextChangedListener(listener));
        }
    }

    @Override
    public CharSequence initialValue() {
        return mView.getText();
    }

    private static final class Listener extends MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final Observer<? super CharSequence> observer;

        Listener(TextView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isDisposed()) {
                observer.onNext(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        protected void onDispose() {
            view.removeTextChangedListener(this);
        }
    }
}
