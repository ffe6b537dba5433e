/*
 * Flat bean of one call signal, with a getter and setter for each field and no checks, so any
 * state or type value that is set is sent as it is.
 */
package com.norravia.trtc.http.bean.request;

/**
 * A call signal: state 1 refuse, 2 busy, 3 hang up, 4 cancel, 5 answer, 6 no answer.
 */
public class CallMessageRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * This is an int, like the CreateMeetResponse meetingId that RTC.callin fills with
     * Integer.parseInt of the signal's string id, so an id must fit in an int.
     */
    private int meetingId;
    /**
     * Only the codes 1 to 6 carry the meanings listed above. 0, the default when unset, is none of
     * them.
     */
    private int state;
    private String accepterId;
    private String accepterName;
    private String userId;
    private String nickName;
    private String headUrl;
    private int type;
    private int camera;
    /**
     * camera and voice are plain ints with no codes defined here; when unset they are sent as 0.
     */
    private int voice;
    /**
     * RTC copies the business index onto the CallBean of both the caller's and the callee's side,
     * so it travels with every call.
     */
    private int businessIndex;
    /**
     * callTime is a long, so values past the int range, such as System.currentTimeMillis(), fit
     * without overflow.
     */
    private long callTime;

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

    public String getAccepterId() {
        return accepterId;
    }

    public void setAccepterId(String accepterId) {
        this.accepterId = accepterId;
    }

    public String getAccepterName() {
        return accepterName;
    }

    public void setAccepterName(String accepterName) {
        this.accepterName = accepterName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getBusinessIndex() {
        return businessIndex;
    }

    public void setBusinessIndex(int businessIndex) {
        this.businessIndex = businessIndex;
    }

    public long getCallTime() {
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }
}
