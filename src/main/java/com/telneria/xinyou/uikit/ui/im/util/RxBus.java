/*
 * A process-wide event bus: post pushes an event into one shared subject, and toObservable hands
 * back that stream filtered to one class.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Events posted by one screen and received by the screens that subscribe to their type.
 */
public class RxBus {
    private static volatile RxBus sDefault;
    /**
     * Serialized so posts from several threads reach subscribers one at a time; as a
     * PublishSubject, it delivers only events posted after a subscriber joins.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
