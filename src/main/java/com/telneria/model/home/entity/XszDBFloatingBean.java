/*
 * A LitePal row. Extending LitePalSupport gives it save methods, and LitePal maps its four private
 * string fields to columns. Each field has a plain getter and setter with no checks, so a field
 * that is never set stays null.
 */
package com.telneria.model.home.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A card pinned to the floating ball, stored per company and user; dataDetail is the card as JSON.
 */
public class XszDBFloatingBean extends LitePalSupport {
    private String companyCode;
    private String userCode;
    private String messageCode;
    /**
     * The card is kept as one text value, so the caller must turn it back into a card.
     */
    private String dataDetail;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getDataDetail() {
        return dataDetail;
    }

    public void setDataDetail(String dataDetail) {
        this.dataDetail = dataDetail;
    }
}
