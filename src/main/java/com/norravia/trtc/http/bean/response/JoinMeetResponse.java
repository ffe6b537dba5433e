/*
 * Holds the meeting record returned for a meeting being joined: subject, initiator, meeting number
 * and password strings, a long start time with a string end time, int settings, an array of
 * company ids and one ParticipatorVO entry. Values go in through the setters and come out through
 * the getters. Only getPassword alters its result, replacing an empty password with "".
 * ParticipatorVO has the same fields as CreateMeetResponse.MeeterInfo but is its own type, so an
 * entry from one response cannot be assigned to the other without copying.
 */
package com.norravia.trtc.http.bean.response;

import com.norravia.trtc.utils.EmptyUtils;

import java.io.Serializable;


public class JoinMeetResponse implements Response {
    private static final long serialVersionUID = 6877718925881173130L;

    private String            subject;

    private String            initiatorId;

    private String            initiatorName;

    private String            meetingNo;

    private String            inviteUrl;

    /**
     * Stored as set; toString prints this raw value while getPassword swaps an empty one for "".
     */
    private String            password;

    /**
     * A string sitting beside the initiator fields; no link to initiatorId is checked.
     */
    private String            proposer;

    /**
     * startTime is a long but endTime is a string, so working out a length from the two needs
     * parsing, and duration is a separate string that is never derived from them.
     */
    private long               startTime;

    private String            endTime;

    private String            duration;

    private String            actualNumber;

    /**
     * An int, like CreateMeetResponse.meetingId, and it widens to the long id the confirm and
     * reload requests take.
     */
    private int               meetingId;

    private int               number;
    private int               type;

    private int               state;

    private int               voice;

    private int               camera;

    private int               mode;

    private int               videoRecord;

    /**
     * crossCompany and other are ints here, while CreateMeetResponse holds them as strings.
     */
    private int               crossCompany;

    private int               lock;

    private int               forbid;

    private int               other;

    /**
     * Package-private, so classes in the same package can read or replace it without the
     * accessors.
     */
    ParticipatorVO            participatorVO;

    /**
     * Array of company ids, null until setCompanys is called.
     */
    private String[]          companys;

    /**
     * An int that defaults to 0 until set; it is not included in toString.
     */
    private int               joinVoice;

    public int getJoinVoice() {
        return joinVoice;
    }

    public void setJoinVoice(int joinVoice) {
        this.joinVoice = joinVoice;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }


    /**
     * Returns "" when EmptyUtils.isEmpty reports the stored value empty, otherwise the stored
     * string. For example, null gives "" and "5521" gives "5521". Callers never see null, but they
     * lose the difference between a missing and an empty password.
     */
    public String getPassword() {
        if (EmptyUtils.isEmpty(password)) {
            return "";
        }
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Accepts any string without parsing, so its format is whatever the caller supplies.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(String actualNumber) {
        this.actualNumber = actualNumber;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getVideoRecord() {
        return videoRecord;
    }

    public void setVideoRecord(int videoRecord) {
        this.videoRecord = videoRecord;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public int getCrossCompany() {
        return crossCompany;
    }

    public void setCrossCompany(int crossCompany) {
        this.crossCompany = crossCompany;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getForbid() {
        return forbid;
    }

    public void setForbid(int forbid) {
        this.forbid = forbid;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public ParticipatorVO getParticipatorVO() {
        return participatorVO;
    }

    public void setParticipatorVO(ParticipatorVO participatorVO) {
        this.participatorVO = participatorVO;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    /**
     * Returns the stored array itself, so writing into it changes this response's data.
     */
    public String[] getCompanys() {
        return companys;
    }

    /**
     * Keeps the caller's array rather than a copy, so later changes the caller makes to that array
     * show up here.
     */
    public void setCompanys(String[] companys) {
        this.companys = companys;
    }

    /**
     * Reads the fields directly, so a null password prints as 'null'. startTime is wrapped in
     * quotes even though it is a long. companys, inviteUrl, proposer, videoRecord, forbid and
     * joinVoice are left out, and participatorVO prints with the default Object text because
     * ParticipatorVO declares no toString.
     */
    @Override
    public String toString() {
        return "JoinMeetResponse{" + "subject='" + subject + '\'' + ", initiatorId='" + initiatorId + '\''
                + ", initiatorName='" + initiatorName + '\'' + ", meetingNo='" + meetingNo + '\'' + ", password='"
                + password + '\'' + ", startTime='" + startTime + '\'' + ", endTime='" + endTime + '\'' + ", duration='"
                + duration + '\'' + ", actualNumber='" + actualNumber + '\'' + ", meetingId=" + meetingId + ", number="
                + number + ", type=" + type + ", state=" + state + ", voice=" + voice + ", camera=" + camera + ", mode="
                + mode + ", crossCompany=" + crossCompany + ", lock=" + lock + ", other=" + other + ", participatorVO="
                + participatorVO + '}';
    }

    /**
     * Non-static inner participant record, so each instance carries a hidden reference to its
     * enclosing JoinMeetResponse, and that reference is serialized along with the entry.
     */
    public class ParticipatorVO implements Serializable {
        /**
         * Fixed version id for Java serialization; it must stay the same for earlier serialized
         * entries to load after the class is rebuilt.
         */
        private static final long serialVersionUID = 2351546919079346199L;
        private String            userId;
        private String            userSign;
        private int               meetingId;
        private String            nickName;
        private String            meetingName;
        private String            headUrl;
        private String            companyId;

        /**
         * initiator, host and normal are separate ints, and nothing here keeps them mutually
         * exclusive.
         */
        private int               initiator;

        private int               host;

        private int               normal;

        /**
         * voice and camera each have a matching authority int; the class never checks a state
         * against its authority.
         */
        private int               voice;

        private int               voiceAuthority;

        private int               camera;

        private int               cameraAuthority;

        private int               desktop;

        private int               status;

        private int               participated;

        private int               black;

        /**
         * joinTime, createTime and updateTime are longs in this type, while MeetDetailResponse
         * holds them as strings.
         */
        private long               joinTime;

        private long              createTime;

        private long              updateTime;

        public String getUserSign() {
            return userSign;
        }

        public void setUserSign(String userSign) {
            this.userSign = userSign;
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

        public int getMeetingId() {
            return meetingId;
        }

        public void setMeetingId(int meetingId) {
            this.meetingId = meetingId;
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

        public int getParticipated() {
            return participated;
        }

        public void setParticipated(int participated) {
            this.participated = participated;
        }

        public int getBlack() {
            return black;
        }

        public void setBlack(int black) {
            this.black = black;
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

        public long getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(long joinTime) {
            this.joinTime = joinTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

}
