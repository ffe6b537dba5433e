/*
 * Request bean that adds one long meeting id to BaseRequest; the id reads as 0 until setMeetingId
 * is called, since no constructor sets it.
 */
package com.norravia.trtc.http.bean.request;

public class MeetingConfirmRequest extends BaseRequest {
    private long meetingId;

    public long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }
}
