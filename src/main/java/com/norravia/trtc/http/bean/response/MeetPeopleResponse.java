/*
 * Serializable data holder for one participant record of a meeting, carrying identifiers, names,
 * timestamps and a set of integer state values, each reached through a plain getter and setter
 * pair. It implements Response, which extends Serializable, so instances can be written and read
 * with Java serialization. The fixed serialVersionUID keeps serialized forms compatible while the
 * field layout is unchanged. No method checks or converts anything: setters store exactly what
 * they get, getters return it, and toString renders every field for logging.
 */
package com.norravia.trtc.http.bean.response;

public class MeetPeopleResponse implements Response{

    /**
     * Fixed serialization version; if it changes, instances serialized with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8230224990742093348L;

    /**
     * Identifiers are stored as received: userId and companyId are strings, while meetingId is an
     * int, so a numeric id beyond the int range cannot be held here.
     */
    private String userId;
    private int meetingId;
    private String nickName;
    private String meetingName;
    private String headUrl;
    private String companyId;
    /**
     * The int fields from initiator through desktop, plus status, have no range check and read as
     * 0 when never set, which looks the same as an explicit 0.
     */
    private int initiator;
    private int host;
    private int normal;
    private int voice;
    private int voiceAuthority;
    private int camera;
    private int cameraAuthority;
    private int desktop;
    private int status;
    /**
     * Unlike the neighbouring int values, participated is kept as a string and stays null unless
     * set.
     */
    private String participated;
    private int black;
    /**
     * The three times are unparsed strings; no format is enforced and each is null until its
     * setter runs.
     */
    private String joinTime;
    private String createTime;
    private String updateTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the primitive value, so a record whose meeting id was never set reports 0 rather
     * than null.
     */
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

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Builds a one-line dump of all twenty fields in declaration order for log output.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, so an unset name
        // prints as nickName='null' while an unset flag prints as host=0.
        return "MeetPeopleResponse{" +
                "userId='" + userId + '\'' +
                ", meetingId=" + meetingId +
                ", nickName='" + nickName + '\'' +
                ", meetingName='" + meetingName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", companyId='" + companyId + '\'' +
                ", initiator=" + initiator +
                ", host=" + host +
                ", normal=" + normal +
                ", voice=" + voice +
                ", voiceAuthority=" + voiceAuthority +
                ", camera=" + camera +
                ", cameraAuthority=" + cameraAuthority +
                ", desktop=" + desktop +
                ", status=" + status +
                ", participated='" + participated + '\'' +
                ", black=" + black +
                ", joinTime='" + joinTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
