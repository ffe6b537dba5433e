/*
 * Serializable record of a group join request: applicant and inviter ids and names, reasons, int
 * status and source codes, and long creation and update times.
 */
package com.telneria.xinyoulib.common.bean;

import java.io.Serializable;

public class AuditGroupMember implements Serializable {
    public int id;
    public String groupId;
    public String groupName;
    public String applyUid;
    public String applyUname;
    public String applyUAvatar;
    public int status;
    public String applyReason;
    public int source;
    public String sourceEnum;
    public String inviteUid;
    public String inviteUname;
    public String reason;
    public String memberDelete;
    public long createTime;
    public long updateTime;
}
