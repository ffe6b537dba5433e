/*
 * Holds one user's meeting id, name and head URL strings. It is Serializable but declares no
 * serialVersionUID, so the runtime derives one from the class shape, and adding or changing
 * members changes that value and stops earlier serialized copies from being read.
 */
package com.norravia.trtc.http.bean;

import java.io.Serializable;

public class GroupSelectList implements Serializable {

    private String meetingUserId;
    private String meetingUserName;
    private String meetingHeadUrl;


    public void setMeetingUserId(String meetingUserId) {
        this.meetingUserId = meetingUserId;
    }

    public String getMeetingUserId() {
        return meetingUserId;
    }

    public void setMeetingUserName(String meetingUserName) {
        this.meetingUserName = meetingUserName;
    }

    public String getMeetingUserName() {
        return meetingUserName;
    }

    public void setMeetingHeadUrl(String meetingHeadUrl) {
        this.meetingHeadUrl = meetingHeadUrl;
    }

    public String getMeetingHeadUrl() {
        return meetingHeadUrl;
    }
}
