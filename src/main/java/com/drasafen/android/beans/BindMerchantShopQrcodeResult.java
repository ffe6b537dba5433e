/*
 * BindShopCallback parses this from the raw reply text and hands it to onBindQrcode, but only when
 * the separately parsed envelope has rspCode "0000"; on failure the page gets null.
 */
package com.drasafen.android.beans;

/**
 * Reply of bindQrcode: the collection code image of the shop.
 */
public class BindMerchantShopQrcodeResult {
    private String rspCode;
    private String rspMsg;
    private String picUrl;

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
