/*
 * Carries group members in two forms: a list of Contact with getter and setter, and a read-only
 * list of GroupMemberItem.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

/**
 * 群成员列表
 */
public class GroupMemberData {
    private List<Contact> list;
    private List<GroupMemberItem> groupMemberList;

    public List<Contact> getList() {
        return list;
    }

    public void setList(List<Contact> list) {
        this.list = list;
    }

    public List<GroupMemberItem> getGroupMemberList() {
        return groupMemberList;
    }
}
