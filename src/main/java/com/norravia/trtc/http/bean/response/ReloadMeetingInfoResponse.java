/*
 * Serializable response holding two integer values, state and videoRecord, with plain accessors;
 * unset values read as 0.
 */
package com.norravia.trtc.http.bean.response;

public class ReloadMeetingInfoResponse implements Response{

    private int state;

    private int videoRecord;

    public int getVideoRecord() {
        return videoRecord;
    }

    public void setVideoRecord(int videoRecord) {
        this.videoRecord = videoRecord;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
