/*
 * Names a meeting by its number string and the user asking, so the recordings tied to that number
 * can be removed; neither value is validated.
 */
package com.norravia.trtc.http.bean.request;

/**
 * Removes the recordings of a meeting.
 */
public class DeleteVideoRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private String meetingNo;
    private String userId;

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
