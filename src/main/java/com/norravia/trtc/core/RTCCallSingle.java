package com.norravia.trtc.core;

import com.norravia.trtc.http.bean.CallReflectBean;

import java.util.HashSet;
import java.util.Set;

/**
 * The calls already rung on this device: the caller repeats its call signal while it waits for an
 * answer, and only the first one of a meeting rings.
 */
public class RTCCallSingle {
    private static final RTCCallSingle INSTANCE = new RTCCallSingle();
    private final Set<String> mMeetingIds = new HashSet<>();

    public static RTCCallSingle getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isRepeatCall(CallReflectBean bean) {
        return !mMeetingIds.add(String.valueOf(bean.getMeetingId()));
    }
}
