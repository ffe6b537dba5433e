/*
 * Holds a user id, name and avatar that are set once through the constructor; with getters only,
 * an instance can't be changed afterwards.
 */
package com.telneria.xinyoulib.db.entity;

/**
 * xy_user_avatar 表的一行：用户名与头像缓存
 */
public class XYUserAvatar {
    private String userId;
    private String userName;
    private String avatar;

    public XYUserAvatar(String userId, String userName, String avatar) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
