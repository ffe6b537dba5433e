/*
 * Carries a meeting by both id and number, a state int and the asking user. The same bean serves a
 * member lookup and a replay-authority change, so which fields matter depends on the call it is
 * sent with.
 */
package com.norravia.trtc.http.bean.request;

/**
 * Members of an ended meeting, or a change of its replay authority.
 */
public class MeetDetailRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private int meetingId;
    private String meetingNo;
    /**
     * No range is enforced here; an unset state is sent as 0.
     */
    private int state;
    private String userId;

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
