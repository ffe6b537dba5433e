/*
 * Serializable data bean for one user: identifiers, display name, avatar, phone, email, staff and
 * company ids, an open id, a company list and a channel string. Email, staffId and companyId have
 * getters only, so they are filled by reflection-based parsing or stay null. With no
 * serialVersionUID declared, the id is computed from the class shape, so adding or removing fields
 * stops older serialized copies from being read back.
 */
package com.platform.http.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The platform user: ids, name, contact, avatar and companies.
 */
public class User implements Serializable {
    private String userId;
    private String userName;
    private String avatar;
    private String phoneNumber;
    private String email;
    private String staffId;
    private String companyId;
    private String comUserOpenId;
    /**
     * Java serialization writes this list too, so Company must be Serializable or writing a user
     * with companies throws; setCompanys and getCompanys share the caller's list rather than
     * copying it, so edits through either side change this user.
     */
    private List<Company> companys;
    private String channel;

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getComUserOpenId() {
        return comUserOpenId;
    }

    public void setComUserOpenId(String comUserOpenId) {
        this.comUserOpenId = comUserOpenId;
    }

    public List<Company> getCompanys() {
        return companys;
    }

    public void setCompanys(List<Company> companys) {
        this.companys = companys;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
