/*
 * Holds one group conversation's settings and membership data as plain properties with getters and
 * setters. Three checks are built on top of these properties. isOpenBannedSpeak and isAdmin count
 * only the value 1 of allBanned or admin as true. isCurConversationOwner compares owner with the
 * current user's id, taken from the shared XYGlobalVariables instance.
 */
package com.telneria.xinyoulib.common.bean;

import com.telneria.xinyoulib.common.XYGlobalVariables;

public class OpenConversationInfo {

    private int admin;//群内角色
    private int banned;// 是否在此群开启禁言
    private long createTime;
    private String groupId;//群ID
    private int groupType;//群类型
    private int memberNum;// 当前群成员数量
    private String owner;// 群主
    private String headinfo;// 头像路径
    private String name;// 群名称
    private int allBanned;// 是否开启全体禁言 1:开启
    private int autoJoin;// 是否加入了自动群
    private String teamId;

    /**
     * True only when allBanned is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isOpenBannedSpeak() {
        return allBanned == 1;
    }

    /**
     * Only the value 1 counts as admin; any other role value, such as 0 or 2, returns false.
     */
    public boolean isAdmin() {
        return admin == 1;
    }

    /**
     * equals is called on the current user's id with owner as the argument, so a null owner
     * returns false instead of throwing. The user id is looked up on every call and is not cached
     * in this object.
     */
    public boolean isCurConversationOwner() {
        return XYGlobalVariables.share().obtainUserInfo().getUserId().equals(owner);
    }

    public int getAdmin() {
        return admin;
    }

    public void setAdmin(int admin) {
        this.admin = admin;
    }

    public int getBanned() {
        return banned;
    }

    public void setBanned(int banned) {
        this.banned = banned;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getHeadinfo() {
        return headinfo;
    }

    public void setHeadinfo(String headinfo) {
        this.headinfo = headinfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAllBanned() {
        return allBanned;
    }

    public void setAllBanned(int allBanned) {
        this.allBanned = allBanned;
    }

    public int getAutoJoin() {
        return autoJoin;
    }

    public void setAutoJoin(int autoJoin) {
        this.autoJoin = autoJoin;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
