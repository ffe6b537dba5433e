/*
 * Identifies a meeting by numeric id and the user acting, with an optional accepterId for a second
 * user and a type int. The bean only stores these values.
 */
package com.norravia.trtc.http.bean.request;

/**
 * Leaving or ending a meeting.
 */
public class LeaveAndEndMeetRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private int meetingId;
    private String userId;
    /**
     * Separate from userId, so one request can name both the sender and another user; it is null
     * when not set.
     */
    private String accepterId;
    private int type;

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccepterId() {
        return accepterId;
    }

    public void setAccepterId(String accepterId) {
        this.accepterId = accepterId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
