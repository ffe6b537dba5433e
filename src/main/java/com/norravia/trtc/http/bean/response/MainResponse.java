/*
 * Describes one meeting row of a user's list: id and number, subject, initiator, password, state,
 * timing, head count, the initiator's display fields, and two int flags. State uses 2 and 3 while
 * MainRequest filters with 1 and 0, so the two code sets differ. The bean does no formatting of
 * times or durations.
 */
package com.norravia.trtc.http.bean.response;

/**
 * One meeting of the list: state 2 live, 3 ended.
 */
public class MainResponse implements Response {
    private static final long serialVersionUID = 1L;
    /**
     * Both the id and the number are kept because requests address a meeting either way.
     * JoinMeetRequest and LeaveAndEndMeetRequest use meetingId, while DeleteVideoRequest and
     * MeetVideoRequest use meetingNo.
     */
    private int meetingId;
    private String meetingNo;
    private String subject;
    private String initiatorId;
    private String initiatorName;
    /**
     * EmptyUtils.isEmpty returns true for both null and an empty string, so it covers either form
     * of an absent password.
     */
    private String password;
    private int state;
    /**
     * Start and end are longs, so timestamp values above 2,147,483,647 fit without the overflow an
     * int would hit.
     */
    private long startTime;
    private long endTime;
    private int mode;
    private int actualNumber;
    private long duration;
    private String headUrl;
    private String nickName;
    private int initiator;
    /**
     * The value MeetDetailRequest is used to change; it reads as 0 when the answer lacks it.
     */
    private int replayAuthority;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(int actualNumber) {
        this.actualNumber = actualNumber;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    public int getInitiator() {
        return initiator;
    }

    public void setInitiator(int initiator) {
        this.initiator = initiator;
    }

    public int getReplayAuthority() {
        return replayAuthority;
    }

    public void setReplayAuthority(int replayAuthority) {
        this.replayAuthority = replayAuthority;
    }
}
