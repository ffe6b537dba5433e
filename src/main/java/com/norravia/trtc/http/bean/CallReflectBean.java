/*
 * Extends the CallBean fields with a meeting id, call type, pushYouMeng and a list of CallBean
 * entries, all reached through plain getters and setters that do no validation. A new instance has
 * zero ints and null references, so getCallList returns null until it is set.
 */
package com.norravia.trtc.http.bean;

import java.io.Serializable;
import java.util.List;

public class CallReflectBean implements Serializable {

    private static final long serialVersionUID = -2451321906231453197L;


    private int businessIndex;
    private String ticket;
    private String callingUserId;
    private String callingUserName;
    private String callingHeadUrl;
    /**
     * Kept as a String, whereas the MeetApi query methods take meetingId as a long, so using it
     * there requires parsing.
     */
    private String meetingId;
    private int callType;
    private int pushYouMeng;
    /**
     * This list serializes with the parent only if the actual List instance is Serializable; the
     * CallBean elements already are.
     */
    private List<CallBean> callList;

    public int getPushYouMeng() {
        return pushYouMeng;
    }

    public void setPushYouMeng(int pushYouMeng) {
        this.pushYouMeng = pushYouMeng;
    }

    public int getBusinessIndex() {
        return businessIndex;
    }

    public void setBusinessIndex(int businessIndex) {
        this.businessIndex = businessIndex;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }


    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getCallingUserId() {
        return callingUserId;
    }

    public void setCallingUserId(String callingUserId) {
        this.callingUserId = callingUserId;
    }

    public String getCallingUserName() {
        return callingUserName;
    }

    public void setCallingUserName(String callingUserName) {
        this.callingUserName = callingUserName;
    }

    public String getCallingHeadUrl() {
        return callingHeadUrl;
    }

    public void setCallingHeadUrl(String callingHeadUrl) {
        this.callingHeadUrl = callingHeadUrl;
    }

    public List<CallBean> getCallList() {
        return callList;
    }

    public void setCallList(List<CallBean> callList) {
        this.callList = callList;
    }
}
