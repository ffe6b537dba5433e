/*
 * One group announcement: content, author, group id, string times, int flags such as top, allRead
 * and sign, a selfRead boolean, deleter details and a read count.
 */
package com.telneria.xinyoulib.common.bean;

public class GroupAnnouncementRes {

    public String content;
    public String createTime;
    public String updateTime;
    public int deleted;
    public int id;
    public String userName;
    public String userId;
    public int top;
    public int allRead;
    public int sign;
    public String signPic;
    public String groupId;
    public boolean selfRead;
    public String deleteUid;
    public String deleteUname;
    public int readCount;
}
