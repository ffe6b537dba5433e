/*
 * Holds a group member's server fields, which have getters only, plus list-building state that
 * callers set: first letter, choice flag and title flag.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 群成员：服务端字段加上列表用的首字母、是否选中、是否字母标题行
 */
public class GroupMemberItem {
    private String userId;
    private String userName;
    private String avatar;
    private String departmentName;
    private String positionName;
    /**
     * nameFirstLetter, dealChoosed and title have setters, unlike the id, name, department and
     * position, so list code fills them after the item exists.
     */
    private String nameFirstLetter;
    private boolean dealChoosed;
    private boolean title;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * avatar is the only server field with a setter, so it can be replaced in place while the
     * other server fields stay fixed.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getNameFirstLetter() {
        return nameFirstLetter;
    }

    public void setNameFirstLetter(String nameFirstLetter) {
        this.nameFirstLetter = nameFirstLetter;
    }

    public boolean isDealChoosed() {
        return dealChoosed;
    }

    public void setDealChoosed(boolean dealChoosed) {
        this.dealChoosed = dealChoosed;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }
}
