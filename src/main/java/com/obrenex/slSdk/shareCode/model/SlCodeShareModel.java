/*
 * Carries the inputs of one share-code request as a serializable bean: request host, channel,
 * product image, title, jump page, app name, product id, price, the creator's device id and
 * nickname, plus type, business line and validity time. Every field is public and also has a
 * getter and setter that store or return it unchanged, with no checks or defaults.
 */
package com.obrenex.slSdk.shareCode.model;

import java.io.Serializable;

/**
 * Serializable works because every field is a String or an Integer, both serializable themselves;
 * a field of any other type would need to be serializable too.
 */
public class SlCodeShareModel implements Serializable {

    public String baseUrl;//请求的域名地址
    public String channelId;//渠道ID
    public String imageUrl;//分享商品的图片地址
    public String title;//标题
    public String jumpUrl;//分享商品，跳转的h5地址
    public String appName;//分享商品的应用名字
    public String skuId;//分享商品id
    public String price;//分享商品的价格
    public String deviceId;//生码人的设备id
    public String userName;//生码人的昵称
    /**
     * The three Integer fields are boxed, so they stay null until set, and a caller unboxing one
     * into an int must check for null first.
     */
    public Integer type;//类型：0-分享商品
    public Integer serverLine;//业务线
    public Integer vaildTime;//有效时间

    public String getAppName() {
        return appName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPrice() {
        return price;
    }

    public Integer getServerLine() {
        return serverLine;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getVaildTime() {
        return vaildTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServerLine(Integer serverLine) {
        this.serverLine = serverLine;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVaildTime(Integer vaildTime) {
        this.vaildTime = vaildTime;
    }
}
