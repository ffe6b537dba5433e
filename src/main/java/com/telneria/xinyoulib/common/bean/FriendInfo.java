/*
 * Friend record: uid and friend uid, names, phone number, avatar and first letter, int codes such
 * as starTarget, showed, deleted and relation, plus boolean isSelected and isHeader flags.
 */
package com.telneria.xinyoulib.common.bean;

public class FriendInfo {
    public String uid;
    public String friendUid;
    public String friendName;
    public String nickname;
    public int starTarget;
    public int showed;
    public boolean isSelected;
    public int id;
    public String phoneNumber;
    public int deleted;
    public String createTime;
    public String updateTime;
    public String firstLetter;
    public String avatar;
    public int relation;
    public String verifyInfo;
    public boolean isHeader;
}
