package com.norravia.trtc.http.bean;

/**
 * Plain holder for a meeting's name, time, status and meetMan, all kept as unparsed Strings.
 */
public class MeetingInfo {
    private String meetName;
    private String meetTime;
    private String meetStatus;
    private String meetMan;

    public String getMeetName() {
        return meetName;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }

    public String getMeetTime() {
        return meetTime;
    }

    public void setMeetTime(String meetTime) {
        this.meetTime = meetTime;
    }

    public String getMeetStatus() {
        return meetStatus;
    }

    public void setMeetStatus(String meetStatus) {
        this.meetStatus = meetStatus;
    }

    public String getMeetMan() {
        return meetMan;
    }

    public void setMeetMan(String meetMan) {
        this.meetMan = meetMan;
    }

    @Override
    public String toString() {
        // Quotes every value, so null fields show as 'null'; with only meetName "A" set, it yields
        // MeetingInfo{meetName='A', meetTime='null', meetStatus='null', meetMan='null'}.
        return "MeetingInfo{" +
                "meetName='" + meetName + '\'' +
                ", meetTime='" + meetTime + '\'' +
                ", meetStatus='" + meetStatus + '\'' +
                ", meetMan='" + meetMan + '\'' +
                '}';
    }
}
