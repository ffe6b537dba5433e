package com.norravia.trtc.widget.floatview;

/**
 * The float window of a call that is still ringing, kept apart from the meeting's.
 */
public class CallPreFloatWindowManager extends FloatWindowManager {
    private static final CallPreFloatWindowManager INSTANCE = new CallPreFloatWindowManager();

    public static CallPreFloatWindowManager getInstance() {
        return INSTANCE;
    }
}
