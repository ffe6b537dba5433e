/*
 * Request bean that holds only a meeting number string; unlike the other request types here, it
 * extends no base class, so it carries nothing beyond that one field.
 */
package com.norravia.trtc.http.bean.request;

public class ExistPasswordRequest {
    private String meetingNo;

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }
}
