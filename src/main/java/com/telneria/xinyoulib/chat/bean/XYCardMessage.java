/*
 * Plain holder for a personal card message body: the shared user's id, display name and avatar.
 * Each field has a getter and setter with no checks or defaults, so unset fields stay null.
 */
package com.telneria.xinyoulib.chat.bean;

/**
 * 个人名片消息体
 */
public class XYCardMessage {
    private String userId;
    private String userName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
