/*
 * Asks for the members of one meeting, filtered by an int state, on behalf of userId; the bean
 * only stores these values.
 */
package com.norravia.trtc.http.bean.request;

/**
 * Members of a meeting by state: 1 in the meeting, 0 left.
 */
public class MeetPeopleRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private int meetingId;
    /**
     * Defaults to 0 when never set, which by the codes above asks for members who left, not those
     * present.
     */
    private int state;
    private String userId;

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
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
