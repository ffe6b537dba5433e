/*
 * Flat bean of one setting change in a meeting. target picks what changes, and the other fields
 * carry the new state and who it concerns. No field is checked, so what each int means depends on
 * the target code.
 */
package com.norravia.trtc.http.bean.request;

/**
 * A change of a member's device or authority, or of the meeting (target codes in VMContance.TARGET_*).
 */
public class ChangeSettingRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private int meetingId;
    private String userId;
    private int target;
    private int state;
    /**
     * approve, authority, client and type are sent as 0 when not set, because Java ints default to
     * 0. A receiver cannot tell an unset field from an explicit 0.
     */
    private int approve;
    /**
     * Only the String fields, userId and accepterId, can be null.
     */
    private String accepterId;
    private int authority;
    private int client;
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

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getApprove() {
        return approve;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public String getAccepterId() {
        return accepterId;
    }

    public void setAccepterId(String accepterId) {
        this.accepterId = accepterId;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
