/*
 * Holds the meeting record returned for a created meeting: descriptive strings, long start and end
 * times, a group of int settings, one participant entry of type MeeterInfo and a list of Accepter
 * entries. Values go in through the setters and come out through the getters. Only getPassword
 * changes what it hands back, turning an empty password into "". The nested MeeterInfo and
 * Accepter types are plain holders with no logic. The accepters list is reached through two
 * accessor pairs that read and write the same field.
 */
package com.norravia.trtc.http.bean.response;

import com.norravia.trtc.utils.EmptyUtils;

import java.io.Serializable;
import java.util.List;

public class CreateMeetResponse implements Response {
    private static final long serialVersionUID = 5537479867138098383L;

    /**
     * The initiator's id, name and head image URL (initiatorHeadUrl, further down) are held as
     * separate strings, with no link to the participatorVO entry.
     */
    private String             initiatorId;

    private String             initiatorName;
    private String             inviteUrl;
    /**
     * Stored exactly as set, so it may be null or empty; getPassword hides that case, but toString
     * prints this raw field.
     */
    private String             password;
    private String             duration;

    /**
     * actualNumber, crossCompany and other are strings in this class, while JoinMeetResponse keeps
     * crossCompany and other as ints, so moving values between the two needs a conversion.
     */
    private String             actualNumber;

    private String             crossCompany;

    private String             other;

    /**
     * An int here, while MeetingConfirmRequest and ReloadMeetingInfoRequest take a long id;
     * passing this value to either of them widens it without loss.
     */
    private int                meetingId;

    private String             subject;

    /**
     * A non-static inner type, so any MeeterInfo created in code needs an existing
     * CreateMeetResponse to hang from.
     */
    private MeeterInfo         participatorVO;

    private String             meetingNo;
    /**
     * Both times are longs here, whereas JoinMeetResponse keeps endTime as a string; no unit or
     * time zone is applied by this class.
     */
    private long               startTime;
    private long               endTime;
    private int                number;
    /**
     * From here to joinVoice the settings are plain ints with no range check; a value that is
     * never set stays 0, and the class gives none of the numbers a meaning of its own.
     */
    private int                type;

    private int                state;

    private int                voice;

    private int                camera;

    private int                desktop;
    private int                mode;

    private int                videoRecord;

    private int                lock;
    private int                forbid;

    private int                joinVoice;

    private String             initiatorHeadUrl;
    /**
     * Package-private and never initialised, so it is null until setAccepters or setCallBeans
     * supplies a list; callers should check for null before iterating.
     */
    List<Accepter> accepters;

    public int getJoinVoice() {
        return joinVoice;
    }

    public void setJoinVoice(int joinVoice) {
        this.joinVoice = joinVoice;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public MeeterInfo getParticipatorVO() {
        return participatorVO;
    }

    public void setParticipatorVO(MeeterInfo participatorVO) {
        this.participatorVO = participatorVO;
    }

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public int getDesktop() {
        return desktop;
    }

    public void setDesktop(int desktop) {
        this.desktop = desktop;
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

    /**
     * Participant record nested inside the response; being an inner class rather than a static
     * one, each instance keeps a hidden reference to its enclosing CreateMeetResponse. That
     * reference is written along with the entry when it is serialized. It declares no toString, so
     * printing one gives the default class name and hash code.
     */
    public class MeeterInfo implements Serializable {
        /**
         * Fixed version id for Java serialization; keep it unchanged while the field layout stays
         * compatible, or earlier serialized entries will fail to load.
         */
        private static final long serialVersionUID = 1756338571741573384L;

        private String            userId;
        /**
         * userSign sits beside userId as a separate string; nothing here checks that the two
         * belong together.
         */
        private String            userSign;
        /**
         * An int meeting id, the same type as the outer meetingId, so the two can be compared
         * directly.
         */
        private int               meetingId;
        private String            nickName;
        private String            meetingName;
        private String            headUrl;
        private String            companyId;
        /**
         * initiator, host and normal are independent ints; nothing here stops more than one of
         * them being set at once.
         */
        private int               initiator;
        private int               host;
        private int               normal;

        /**
         * Each media state has a matching authority field (voice with voiceAuthority, camera with
         * cameraAuthority), and the class never checks one against the other.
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
         * joinTime, createTime and updateTime are longs here, while MeetDetailResponse keeps the
         * same three as strings.
         */
        private long            joinTime;

        private long createTime;

        private long updateTime;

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

        public long getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(long joinTime) {
            this.joinTime = joinTime;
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }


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


    /**
     * Gets its result by asking EmptyUtils.isEmpty about the stored value and returning "" when it
     * says empty, otherwise the stored string. For example, a password set to null gives "", while
     * "8421" comes back unchanged. Callers can append the result without a null check, but they
     * cannot tell a missing password from an empty one.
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

    public String getCrossCompany() {
        return crossCompany;
    }

    public void setCrossCompany(String crossCompany) {
        this.crossCompany = crossCompany;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getInitiatorHeadUrl() {
        return initiatorHeadUrl;
    }

    public void setInitiatorHeadUrl(String initiatorHeadUrl) {
        this.initiatorHeadUrl = initiatorHeadUrl;
    }

    /**
     * Reads the fields directly rather than through the getters, so a null password prints as
     * 'null' instead of ''.
     */
    @Override
    public String toString() {
        // Leaves out inviteUrl, initiatorHeadUrl, videoRecord, forbid, joinVoice and accepters.
        // participatorVO is printed with MeeterInfo's default Object text, not its contents.
        return "CreateMeetResponse{" +
                "initiatorId='" + initiatorId + '\'' +
                ", initiatorName='" + initiatorName + '\'' +
                ", password='" + password + '\'' +
                ", duration='" + duration + '\'' +
                ", actualNumber='" + actualNumber + '\'' +
                ", crossCompany='" + crossCompany + '\'' +
                ", other='" + other + '\'' +
                ", meetingId=" + meetingId +
                ", subject='" + subject + '\'' +
                ", participatorVO=" + participatorVO +
                ", meetingNo='" + meetingNo + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", number=" + number +
                ", type=" + type +
                ", state=" + state +
                ", voice=" + voice +
                ", camera=" + camera +
                ", desktop=" + desktop +
                ", mode=" + mode +
                ", lock=" + lock +
                '}';
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response.
     */
    public List<Accepter> getAccepters() {
        return accepters;
    }

    public void setAccepters(List<Accepter> accepters) {
        this.accepters = accepters;
    }

    /**
     * Another name for getAccepters: it reads the same field, so both calls return the same list
     * instance.
     */
    public List<Accepter> getCallBeans() {
        return accepters;
    }

    /**
     * Writes the same field as setAccepters, so whichever of the two setters runs last decides the
     * list.
     */
    public void setCallBeans(List<Accepter> accepters) {
        this.accepters = accepters;
    }

    /**
     * Static nested entry for one accepter, with an id, nickname and head URL; unlike MeeterInfo
     * it can be created without an outer response.
     */
    public static class Accepter implements Serializable {
        /**
         * Fixed version id so serialized Accepter entries stay readable while the three fields are
         * unchanged.
         */
        private static final long serialVersionUID = 4207158749824380472L;
        private String userId;
        private String nickName;
        private String headUrl;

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
    }
}
