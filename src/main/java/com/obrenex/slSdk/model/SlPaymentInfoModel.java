/*
 * Mutable bean carrying what one payment step needs, from the request target and token to the
 * amounts and tracking type. Every field has a plain getter and setter with no checks. It
 * implements Serializable and every field is a String or a Boolean, so an instance can be written
 * whole, for example into an Intent extra. Every field except selected starts null until it is
 * set.
 */
package com.obrenex.slSdk.model;

import java.io.Serializable;

/**
 * 支付信息
 */
public class SlPaymentInfoModel implements Serializable {
    private String baseUrl;
    /**
     * Amounts, including the gift card and share card amounts, are held as text. No parsing or
     * rounding happens here, so callers must convert them and handle null.
     */
    private String amount;
    private String body;
    private String channelNo;
    private String notifyUrl;
    private String serviceLine;
    /**
     * type, channelType and trackType are free strings; no set of allowed values is enforced here.
     */
    private String type;
    private String uniqueMark;
    private String channelType;
    private String token;
    private String requestUrl;
    /**
     * method and requestUrl are stored as given; nothing here combines requestUrl with baseUrl.
     */
    private String method;
    private String giftCardAmount;
    private String shareCardAmount;
    private String trackType;
    /**
     * Boxed Boolean that defaults to false. setSelected(null) is accepted, after which unboxing
     * getSelected() throws NullPointerException.
     */
    private Boolean selected = false;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getServiceLine() {
        return serviceLine;
    }

    public void setServiceLine(String serviceLine) {
        this.serviceLine = serviceLine;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniqueMark() {
        return uniqueMark;
    }

    public void setUniqueMark(String uniqueMark) {
        this.uniqueMark = uniqueMark;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getGiftCardAmount() {
        return giftCardAmount;
    }

    public void setGiftCardAmount(String giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public String getShareCardAmount() {
        return shareCardAmount;
    }

    public void setShareCardAmount(String shareCardAmount) {
        this.shareCardAmount = shareCardAmount;
    }

    public String getTrackType() {
        return trackType;
    }

    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
