/*
 * Wraps a list of GroupRead entries behind a getter and setter.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

public class GroupMsgReadRes {

    private List<GroupRead> groupRead;

    public List<GroupRead> getGroupRead() {
        return groupRead;
    }

    public void setGroupRead(List<GroupRead> groupRead) {
        this.groupRead = groupRead;
    }
}
