/*
 * Request bean that adds a long meeting id to BaseRequest; the id is set when the object is built
 * and can be replaced later through setMeetingId.
 */
package com.norravia.trtc.http.bean.request;

public class ReloadMeetingInfoRequest extends BaseRequest {
    private long meetingId;

    /**
     * The int argument widens to long without loss, so an id beyond int range can only be stored
     * through setMeetingId.
     */
    public ReloadMeetingInfoRequest(int meetingId) {
        this.meetingId = meetingId;
    }

    public long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }
}
