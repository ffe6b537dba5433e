/*
 * Serializable carrier of a meeting started from a group chat. RTC.groupMeeting parses it from the
 * host app's JSON, signs in with its ticket, and hands it to ActivityHelp.go to open the
 * create-meeting screen.
 */
package com.norravia.trtc.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A meeting started from a group chat, with the members chosen to invite.
 */
public class GroupMeetBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String groupId;
    private int businessIndex;
    /**
     * At sign-in this ticket is exchanged for a token. If it is empty and a token is already
     * saved, the saved user is reused.
     */
    private String ticket;
    private List<GroupSelectList> selectList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getBusinessIndex() {
        return businessIndex;
    }

    public void setBusinessIndex(int businessIndex) {
        this.businessIndex = businessIndex;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public List<GroupSelectList> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<GroupSelectList> selectList) {
        this.selectList = selectList;
    }
}
