package com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.observables;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class InitialValueObservable<T> extends Observable<T> {

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // On the main thread the listener is attached before the current value is read, so a change
        // made between the two steps is not lost; a worker's listener is attached on the main thread.
        subscribeListener(observer);
        observer.onNext(initialValue());
    }

    /**
     * Attaches the listener but emits no initial value.
     */
    private Observable<T> skipInitialValue() {
        return new Skipped();
    }

    public abstract T initialValue();

    protected abstract void subscribeListener(Observer<? super T> observer);

    private class Skipped extends Observable<T> {
        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            subscribeListener(observer);
        }
    }
}
