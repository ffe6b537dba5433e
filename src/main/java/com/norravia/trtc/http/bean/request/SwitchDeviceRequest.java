/*
 * Request bean that adds a single string, meetingVO, to BaseRequest; it stays null until
 * setMeetingVO is called.
 */
package com.norravia.trtc.http.bean.request;

public class SwitchDeviceRequest extends BaseRequest {
    private String           meetingVO;

    public String getMeetingVO() {
        return meetingVO;
    }

    public void setMeetingVO(String meetingVO) {
        this.meetingVO = meetingVO;
    }
}
