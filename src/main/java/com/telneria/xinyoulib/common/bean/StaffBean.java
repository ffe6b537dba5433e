/*
 * Mixes two shapes in one class: a staff member's id, name, avatar and position, and a search
 * response with a success flag, message and a nested page of StaffInfo.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

/**
 * 员工
 */
public class StaffBean {
    private String userId;
    private String userName;
    private String avatar;
    private String positionName;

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

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * The response fields have no setters, so callers can read isSuccess, message and data but
     * cannot set them.
     */
    private boolean isSuccess;
    private String message;
    private DataBeanX data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The page of staff found by a search.
     */
    public static class DataBeanX {
        /**
         * The list inside DataBeanX is also called data, so the staff list is reached as
         * getData().getData().
         */
        private List<StaffInfo> data;

        public List<StaffInfo> getData() {
            return data;
        }
    }
}
