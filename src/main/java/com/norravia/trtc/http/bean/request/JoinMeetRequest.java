/*
 * Holds what a client sends to enter a meeting or accept a call. The meeting can be given by its
 * numeric id and by its number string, along with an optional password, camera and voice flags, a
 * type, and the joiner's identity fields. Like the other request beans, it extends BaseRequest and
 * only stores values. Nothing here chooses between meetingId and meetingNo, so the caller sets
 * whichever the request path needs.
 */
package com.norravia.trtc.http.bean.request;

/**
 * Joining a meeting (by number, by link) or answering a call.
 */
public class JoinMeetRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * An int left at 0 when never set, so a join made only by meetingNo still sends meetingId 0.
     */
    private int meetingId;
    private String meetingNo;
    /**
     * Null when not set; no check here ties it to whether the meeting asks for one.
     */
    private String password;
    /**
     * Camera, voice and type are unchecked ints that default to 0 when unset.
     */
    private int camera;
    private int voice;
    private int type;
    private String userId;
    private String companyId;
    private String companys;
    private String headUrl;
    private String nickName;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanys() {
        return companys;
    }

    public void setCompanys(String companys) {
        this.companys = companys;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
