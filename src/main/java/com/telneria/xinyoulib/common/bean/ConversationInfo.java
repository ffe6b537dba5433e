/*
 * Holds the member list of a group conversation as a list of Contact, with a plain getter and
 * setter.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

/**
 * 群会话信息
 */
public class ConversationInfo {
    private List<Contact> groupMemberList;

    public List<Contact> getGroupMemberList() {
        return groupMemberList;
    }

    public void setGroupMemberList(List<Contact> groupMemberList) {
        this.groupMemberList = groupMemberList;
    }
}
