/*
 * Account verification data with plain getters and setters. The isOpenAccount and isRealName flags
 * are Strings rather than booleans, and nothing here converts them, so callers must compare their
 * text.
 */
package com.telneria.xinyoulib.common.bean;

public class UserPitchAccountVerifyData {
    private String certificateCard;
    /**
     * Kept as raw text; a null value or any string passes through unchanged.
     */
    private String isOpenAccount;
    private String isRealName;
    private String username;
    private String id;

    public String getCertificateCard() {
        return certificateCard;
    }

    public void setCertificateCard(String certificateCard) {
        this.certificateCard = certificateCard;
    }

    public String getIsOpenAccount() {
        return isOpenAccount;
    }

    public void setIsOpenAccount(String isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
