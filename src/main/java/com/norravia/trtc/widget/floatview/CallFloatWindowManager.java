package com.norravia.trtc.widget.floatview;

/**
 * The float window of a call, kept apart from the meeting's.
 */
public class CallFloatWindowManager extends FloatWindowManager {
    private static final CallFloatWindowManager INSTANCE = new CallFloatWindowManager();

    public static CallFloatWindowManager getInstance() {
        return INSTANCE;
    }
}
