/*
 * Holds one participant's detail for a meeting: the user's id, nickname, head image and company,
 * role ints, media state with matching authority values, and status fields, all as a flat set of
 * getters and setters with no logic. The fields match CreateMeetResponse.MeeterInfo and
 * JoinMeetResponse.ParticipatorVO, but participated, joinTime, createTime and updateTime are
 * strings here, and there is no userSign. So converting between these types needs parsing, not a
 * plain field copy.
 */
package com.norravia.trtc.http.bean.response;

public class MeetDetailResponse implements Response {
    private static final long serialVersionUID = 2315202969575707292L;
    private String            userId;

    private int               meetingId;

    private String            nickName;

    private String            meetingName;
    private String            headUrl;

    private String            companyId;

    /**
     * initiator, host and normal are independent ints; nothing here stops more than one being set.
     */
    private int               initiator;
    private int               host;
    private int               normal;

    /**
     * voice and camera each sit beside an authority int; the two values of a pair are stored
     * separately and never compared.
     */
    private int               voice;

    private int               voiceAuthority;

    private int               camera;

    private int               cameraAuthority;

    private int               desktop;
    private int               status;
    /**
     * A string here, while the nested participant types hold participated as an int, so a value
     * such as "1" must be parsed before it can be compared with them.
     */
    private String            participated;
    private int               black;

    /**
     * Times are kept as unparsed strings, so any ordering or arithmetic needs conversion; the
     * nested participant types hold the same three values as longs.
     */
    private String            joinTime;

    private String            createTime;

    private String            updateTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getInitiator() {
        return initiator;
    }

    public void setInitiator(int initiator) {
        this.initiator = initiator;
    }

    public int getHost() {
        return host;
    }

    public void setHost(int host) {
        this.host = host;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getVoiceAuthority() {
        return voiceAuthority;
    }

    public void setVoiceAuthority(int voiceAuthority) {
        this.voiceAuthority = voiceAuthority;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public int getCameraAuthority() {
        return cameraAuthority;
    }

    public void setCameraAuthority(int cameraAuthority) {
        this.cameraAuthority = cameraAuthority;
    }

    public int getDesktop() {
        return desktop;
    }

    public void setDesktop(int desktop) {
        this.desktop = desktop;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getParticipated() {
        return participated;
    }

    /**
     * Stores any string, empty or null included, since nothing here validates it.
     */
    public void setParticipated(String participated) {
        this.participated = participated;
    }

    public int getBlack() {
        return black;
    }

    public void setBlack(int black) {
        this.black = black;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Like setJoinTime and setCreateTime, it stores the string as given, with no format enforced.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


}
