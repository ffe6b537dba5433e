/*
 * Carries a meeting number, the asking user and a companys string. It shares the meetingNo and
 * userId pair with DeleteVideoRequest, which addresses the same recordings.
 */
package com.norravia.trtc.http.bean.request;

/**
 * Asks for the recordings of a meeting.
 */
public class MeetVideoRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private String meetingNo;
    private String userId;
    private String companys;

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

    public String getCompanys() {
        return companys;
    }

    public void setCompanys(String companys) {
        this.companys = companys;
    }
}
