/*
 * Process-wide event bus. post pushes any object into one shared subject, and toObservable filters
 * it by type; a subscriber sees only events posted after it subscribes.
 */
package com.norravia.trtc.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus of the meeting screens.
 */
public class RTCRxBus {
    private static final RTCRxBus DEFAULT = new RTCRxBus();
    /**
     * Serialized so that posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RTCRxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
