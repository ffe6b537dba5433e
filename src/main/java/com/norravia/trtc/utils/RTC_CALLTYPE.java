/*
 * Call kinds, each carrying its integer code in the public type field.
 */
package com.norravia.trtc.utils;

public enum RTC_CALLTYPE {

    //2-语音通话 3-视频通话
    CALLTYPE_AUDIO(2),
    CALLTYPE_VIDEO(3);

    public int type;

    private RTC_CALLTYPE(int type) {
        this.type = type;
    }
}
