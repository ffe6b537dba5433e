/*
 * Holds a user's profile card: identity, contact details, companies, the relation to the current
 * user with its friend id, and a same-company flag. isFriendship derives friendship from relation,
 * while every other member just gets or sets one field.
 */
package com.telneria.xinyoulib.common.bean;

import com.platform.http.code.entity.Company;
import java.util.List;

/**
 * 用户名片：资料、所在企业、与我的好友关系和是否同企业
 */
public class UserInfo {
    private String userId;
    /**
     * name and userName are separate fields, each with its own accessors, and nothing here keeps
     * one in step with the other.
     */
    private String name;
    private String userName;
    private String avatar;
    private String phoneNumber;
    private String email;
    private List<Company> companies;
    /**
     * relation is a boxed Integer and can be null; isFriendship checks for that before comparing.
     */
    private Integer relation;
    private String friendId;
    /**
     * sameCompany is a primitive and defaults to false when never set.
     */
    private boolean sameCompany;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    /**
     * relation 2: already friends
     */
    public boolean isFriendship() {
        // The null check comes first because comparing a null Integer with 2 would unbox it and
        // throw; for example null gives false, 2 gives true and 1 gives false.
        return relation != null && relation == 2;
    }

    public boolean isSameCompany() {
        return sameCompany;
    }

    public void setSameCompany(boolean sameCompany) {
        this.sameCompany = sameCompany;
    }
}
