/*
 * Guards run before listeners are subscribed: a null argument throws at once, and a subscription
 * made off the main thread becomes an error on its observer instead of a throw.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.utils;

import android.os.Looper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Argument and thread checks for the click/text observables and the dialog singletons.
 */
public class PreconditionUtils {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Off the main thread the observer gets an empty disposable before the error, because RxJava
     * expects onSubscribe first; the false return tells the caller to stop and add no listener.
     */
    public static boolean checkMainThread(Observer<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }
}
