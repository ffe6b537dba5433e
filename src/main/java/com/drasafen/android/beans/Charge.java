/*
 * Holds every parameter of one payment request and carries it between Android components as a
 * Parcelable. The parameters include the merchant and agent identifiers with their keys, the order
 * number, the amount, the notification and server addresses, open ids, channel, currency, business
 * type, UI style, ten standby values and shop details. Callers fill a Charge.Builder with chained
 * calls and then call build(), which passes the builder to the public constructor that copies each
 * builder field. writeToParcel flattens the 31 string fields and the combinePayEnabled flag in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets a Charge be put into an Intent extra or a Bundle and rebuilt on the
 * receiving side through CREATOR.
 */
public class Charge implements Parcelable {

    private String merchantId;//微加商户号
    private String outTradeNo;//商户内部交易订单号
    /**
     * Kept as a string and stored exactly as given; nothing in this class parses it or checks that
     * it is positive. For example, "100" is read as 100 fen, which is 1.00 CNY.
     */
    private String amount;//交易金额，单位：分（必须大于0）
    private String merSignKey;//商户密钥
    private String agentNo;//代理号
    private String agentSignKey;//代理密钥
    private String notifyUrl;//付款结果通知地址,服务器异步订单结果
    private String body;//商品名或描述；
    private String baseUrl;//接口服务器基地址
    private String companyOpenId;//企业号公众号openid
    private String userOpenId;//用户的openid
    private String channelType;//无意义2.付款码支付3.扫码支付4.公众号支付5.js支付
    private String feeType;//币种，当前仅支持CNY
    private String businessType = "0";//交易类型 0支付宝，1微信，2银联，3 QQ, 4支付宝公账户金融通道
    private String WXAPPID;//微信appid
    private String WXMINIID;//微信跳转小程序id
    /**
     * The Builder also starts this field at "1", so a built Charge keeps "1" unless
     * checkoutType(...) is called with another value.
     */
    private String checkoutType = "1";//界面风格，默认参数1
    private String standby1;//备用参数1，线下参数
    private String standby2;//备用参数2，线下参数
    private String standby3;//备用参数3，线下参数
    private String standby4;//备用参数4，线上参数
    private String standby5;//备用参数5，线上参数
    private String standby6;//备用参数6，线上参数，线下eSurfingUI
    private String standby7;//备用参数7，短厅参数
    private String standby8;//备用参数8，短厅参数
    private String standby9;//备用参数9，短厅参数，token
    private String standby10;//备用参数10，线上参数,是否启用微加
    private String merchantName;//商家名称
    private String taikaId;//泰卡号
    private String shopId;//营业点Id
    private String shopName;//营业点名称
    /**
     * Travels through the Parcel as a single byte, after all the string fields.
     */
    private boolean combinePayEnabled = true;//是否可以组合支付，默认可以组合支付

    public boolean isCombinePayEnabled() {
        return combinePayEnabled;
    }

    // 空实现：组合支付开关只通过Builder或Parcel设置
    public void setCombinePayEnabled(boolean combinePayEnabled) {
    }


    /**
     * These setters change the object after construction. Changes made after a Charge has been
     * written to a Parcel do not reach a copy already rebuilt from that Parcel.
     */
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMerSignKey(String merSignKey) {
        this.merSignKey = merSignKey;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setAgentSignKey(String agentSignKey) {
        this.agentSignKey = agentSignKey;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCompanyOpenId(String companyOpenId) {
        this.companyOpenId = companyOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setWXAPPID(String WXAPPID) {
        this.WXAPPID = WXAPPID;
    }

    public void setWXMINIID(String WXMINIID) {
        this.WXMINIID = WXMINIID;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public void setStandby1(String standby1) {
        this.standby1 = standby1;
    }

    public void setStandby2(String standby2) {
        this.standby2 = standby2;
    }

    public void setStandby3(String standby3) {
        this.standby3 = standby3;
    }

    public void setStandby4(String standby4) {
        this.standby4 = standby4;
    }

    public void setStandby5(String standby5) {
        this.standby5 = standby5;
    }

    public void setStandby6(String standby6) {
        this.standby6 = standby6;
    }

    public void setStandby7(String standby7) {
        this.standby7 = standby7;
    }

    public void setStandby8(String standby8) {
        this.standby8 = standby8;
    }

    public void setStandby9(String standby9) {
        this.standby9 = standby9;
    }

    public void setStandby10(String standby10) {
        this.standby10 = standby10;
    }

    /**
     * When the object came from the Builder, this returns null unless businessType(...) was
     * called, because the builder field has no initial value.
     */
    public String getBusinessType() {
        return businessType;
    }

    public String getWXAPPID() {
        return WXAPPID;
    }

    public String getWXMINIID() {
        return WXMINIID;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getCompanyOpenId() {
        return companyOpenId;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getMerSignKey() {
        return merSignKey;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getBody() {
        return body;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public String getAgentSignKey() {
        return agentSignKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getCheckoutType() {
        return checkoutType;
    }


    public String getStandby1() {
        return standby1;
    }

    public String getStandby2() {
        return standby2;
    }

    public String getStandby3() {
        return standby3;
    }

    public String getStandby4() {
        return standby4;
    }

    public String getStandby5() {
        return standby5;
    }

    public String getStandby6() {
        return standby6;
    }

    public String getStandby7() {
        return standby7;
    }

    public String getStandby8() {
        return standby8;
    }

    public String getStandby9() {
        return standby9;
    }

    public String getStandby10() {
        return standby10;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Fluent builder in which each setter method stores its argument and returns this, so calls
     * can be chained in any order before build(). The same builder can be changed and built again,
     * and each build() yields a separate Charge.
     */
    public static class Builder {
        private String merchantId;//微加商户号
        private String outTradeNo;//商户内部交易订单号
        private String amount;//交易金额，单位：分（必须大于0）
        private String merSignKey;//商户密钥
        private String agentNo;//代理号
        private String agentSignKey;//代理密钥
        private String notifyUrl;//付款结果通知地址,服务器异步订单结果
        private String body;//商品名或描述；
        private String baseUrl;//接口服务器基地址
        private String companyOpenId;//企业号公众号openid
        private String userOpenId;//用户的openid
        private String channelType;//1.付款码支付2.扫码支付3.公众号支付4.js支付
        private String feeType;//币种，当前仅支持CNY
        /**
         * Unlike Charge's own field, this has no initializer, so it stays null unless
         * businessType(...) is called. The constructor copies it over Charge's "0".
         */
        private String businessType;//交易类型 0支付宝，1微信，2银联
        private String WXAPPID;//微信appid
        private String WXMINIID;//微信跳转小程序id
        /**
         * The same default as Charge, so the UI style stays "1" when checkoutType(...) is never
         * called.
         */
        private String checkoutType = "1";//界面风格，默认参数1
        private String standby1;//备用参数1，线下参数
        private String standby2;//备用参数2，线下参数
        private String standby3;//备用参数3，线下参数
        private String standby4;//备用参数4，线上参数
        private String standby5;//备用参数5，线上参数
        private String standby6;//备用参数6，线上参数，线下eSurfingUI
        private String standby7;//备用参数7，短厅参数
        private String standby8;//备用参数8，短厅参数
        private String standby9;//备用参数9，短厅参数,token
        private String standby10;//备用参数10，线上参数,是否启用微加
        private String taikaId;//泰卡号
        private String shopId;//营业点Id
        private String shopName;//营业点名称
        private String merchantName;//商家名称
        /**
         * Starts true, so combined payment stays enabled unless combinePayEnabled(false) is called
         * before build().
         */
        private boolean combinePayEnabled = true;//是否可以组合支付，默认可以组合支付

        /**
         * A fresh builder has every string null except checkoutType, which is "1", and has
         * combinePayEnabled set to true.
         */
        public Builder() {
        }

        /**
         * 设置是否可以组合支付
         * @param combinePayEnabled 是否可以组合支付
         * @return
         */
        public Builder combinePayEnabled(boolean combinePayEnabled){
            // For example, new Builder().combinePayEnabled(false).build() yields a Charge whose
            // isCombinePayEnabled() returns false, and the flag is then written to a Parcel as
            // byte 0.
            this.combinePayEnabled = combinePayEnabled;
            return this;
        }

        /**
         * 设置备用参数10，线上参数,是否启用微加
         * @param standby10 可以为空
         * @return
         */
        public Builder standby10(String standby10) {
            // Like the other standby setters, this accepts null and any text without checking it.
            this.standby10 = standby10;
            return this;
        }

        /**
         * 设置备用参数9，短厅参数，短信token
         * @param standby9 可以为空
         * @return
         */
        public Builder standby9(String standby9) {
            this.standby9 = standby9;
            return this;
        }

        /**
         * 设置备用参数8，短厅参数
         * @param standby8 可以为空
         * @return
         */
        public Builder standby8(String standby8) {
            this.standby8 = standby8;
            return this;
        }

        /**
         * 设置备用参数7，短厅参数
         * @param standby7 可以为空
         * @return
         */
        public Builder standby7(String standby7) {
            this.standby7 = standby7;
            return this;
        }

        /**
         * 设置备用参数6，线上参数，线下eSurfingUI
         * @param standby6 可以为空
         * @return
         */
        public Builder standby6(String standby6) {
            this.standby6 = standby6;
            return this;
        }

        /**
         * 设置备用参数5，线上参数
         * @param standby5 可以为空
         * @return
         */
        public Builder standby5(String standby5) {
            this.standby5 = standby5;
            return this;
        }

        /**
         * 设置备用参数4，线上参数
         * @param standby4 可以为空
         * @return
         */
        public Builder standby4(String standby4) {
            this.standby4 = standby4;
            return this;
        }

        /**
         * 设置备用参数2，线下参数
         * @param standby2 可以为空
         * @return
         */
        public Builder standby2(String standby2) {
            this.standby2 = standby2;
            return this;
        }

        /**
         * 设置备用参数3，线下参数
         * @param standby3 可以为空
         * @return
         */
        public Builder standby3(String standby3) {
            this.standby3 = standby3;
            return this;
        }

        /**
         * 设置备用参数1，线下参数
         * @param standby1 可以为空
         * @return
         */
        public Builder standby1(String standby1) {
            this.standby1 = standby1;
            return this;
        }

        /**
         * 设置界面风格类型
         * @param checkoutType 可以为空
         * @return
         */
        public Builder checkoutType(String checkoutType) {
            this.checkoutType = checkoutType;
            return this;
        }

        /**
         * 设置微信跳转小程序id
         * @param WXMINIID 可以为空
         * @return
         */
        public Builder WXMINIID(String WXMINIID) {
            this.WXMINIID = WXMINIID;
            return this;
        }

        /**
         * 设置微信appid
         *
         * @param WXAPPID 可以为空
         * @return
         */
        public Builder WXAPPID(String WXAPPID) {
            this.WXAPPID = WXAPPID;
            return this;
        }

        /**
         * 设置商户号
         *
         * @param merchantId 可以为空
         * @return
         */
        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        /**
         * 设置币种
         *
         * @param feeType 可以为空
         * @return
         */
        public Builder feeType(String feeType) {
            this.feeType = feeType;
            return this;
        }

        /**
         * 设置商户内部订单号
         *
         * @param outTradeNo 可以为空
         * @return
         */
        public Builder outTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
            return this;
        }

        /**
         * 设置支付类型
         *
         * @param channelType 可以为空
         * @return
         */
        public Builder channelType(String channelType) {
            this.channelType = channelType;
            return this;
        }

        /**
         * 设置支付品牌
         * @param businessType 0支付宝，1微信，2银联，3 QQ，4支付宝公帐户金融通道
         * @return
         */
        public Builder businessType(String businessType) {
            // The value is stored without being checked against the listed codes, so any string,
            // including null, reaches the Charge unchanged.
            this.businessType = businessType;
            return this;
        }

        /**
         * 设置交易金额
         *
         * @param amount 可以为空
         * @return
         */
        public Builder amount(String amount) {
            // Stored as given, with no check for sign or format. For example, amount("100") yields
            // getAmount() equal to "100".
            this.amount = amount;
            return this;
        }

        /**
         * 设置商户密钥
         *
         * @param merSignKey 可以为空
         * @return
         */
        public Builder merSignKey(String merSignKey) {
            this.merSignKey = merSignKey;
            return this;
        }

        /**
         * 设置付款地址
         *
         * @param notifyUrl 可以为空
         * @return
         */
        public Builder notifyUrl(String notifyUrl) {
            // The address is stored without any URL validation.
            this.notifyUrl = notifyUrl;
            return this;
        }

        /**
         * 设置商品标题
         *
         * @param body 可以为空
         * @return
         */
        public Builder body(String body) {
            this.body = body;
            return this;
        }

        /**
         * 设置代理号
         *
         * @param agentNo 可以为空
         * @return
         */
        public Builder agentNo(String agentNo) {
            this.agentNo = agentNo;
            return this;
        }

        /**
         * 设置商户公众号id
         *
         * @param companyOpenId 可以为空
         * @return
         */
        public Builder companyOpenId(String companyOpenId) {
            this.companyOpenId = companyOpenId;
            return this;
        }

        /**
         * 设置用户id--只在微信支付场景使用
         *
         * @param userOpenId 可以为空
         * @return
         */
        public Builder userOpenId(String userOpenId) {
            this.userOpenId = userOpenId;
            return this;
        }

        /**
         * 设置代理密钥
         *
         * @param agentSignKey 可以为空
         * @return
         */
        public Builder agentSignKey(String agentSignKey) {
            this.agentSignKey = agentSignKey;
            return this;
        }

        /**
         * 设置服务器地址
         *
         * @param baseUrl 可以为空
         * @return
         */
        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * 商家名称
         *
         * @param merchantName 可以为空
         * @return
         */
        public Builder merchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        /**
         * 泰卡号
         *
         * @param taikaId 可以为空
         * @return
         */
        public Builder taikaId(String taikaId) {
            this.taikaId = taikaId;
            return this;
        }

        /**
         * 营业点Id;
         *
         * @param shopId 可以为空
         * @return
         */
        public Builder shopId(String shopId) {
            this.shopId = shopId;
            return this;
        }

        /**
         * 营业点名称
         *
         * @param shopName 可以为空
         * @return
         */
        public Builder shopName(String shopName) {
            this.shopName = shopName;
            return this;
        }

        /**
         * Each call creates a new Charge from the builder's current values. The built object holds
         * references to the same immutable String values, so later builder calls do not alter it.
         */
        public Charge build() {
            return new Charge(this);
        }
    }

    /**
     * Copies all 32 builder fields one by one, including businessType, checkoutType and
     * combinePayEnabled. The constructor is public, so new Charge(builder) gives the same result
     * as builder.build(). A field added to the Builder must also be copied here, or it will be
     * lost.
     */
    public Charge(Builder mBuilder) {
        this.merchantId = mBuilder.merchantId;
        this.outTradeNo = mBuilder.outTradeNo;
        this.amount = mBuilder.amount;
        this.merSignKey = mBuilder.merSignKey;
        this.notifyUrl = mBuilder.notifyUrl;
        this.body = mBuilder.body;
        this.agentNo = mBuilder.agentNo;
        this.agentSignKey = mBuilder.agentSignKey;
        this.baseUrl = mBuilder.baseUrl;
        this.companyOpenId = mBuilder.companyOpenId;
        this.userOpenId = mBuilder.userOpenId;
        this.feeType = mBuilder.feeType;
        this.channelType = mBuilder.channelType;
        this.WXAPPID = mBuilder.WXAPPID;
        this.WXMINIID = mBuilder.WXMINIID;
        this.checkoutType = mBuilder.checkoutType;
        // Overwrites the field's "0" initializer with the builder's value, which is null when
        // businessType(...) was not called.
        this.businessType = mBuilder.businessType;
        this.standby1 = mBuilder.standby1;
        this.standby2 = mBuilder.standby2;
        this.standby3 = mBuilder.standby3;
        this.standby4 = mBuilder.standby4;
        this.standby5 = mBuilder.standby5;
        this.standby6 = mBuilder.standby6;
        this.standby7 = mBuilder.standby7;
        this.standby8 = mBuilder.standby8;
        this.standby9 = mBuilder.standby9;
        this.standby10 = mBuilder.standby10;
        this.merchantName = mBuilder.merchantName;
        this.taikaId = mBuilder.taikaId;
        this.shopId = mBuilder.shopId;
        this.shopName = mBuilder.shopName;
        // The flag is set here and in the Parcel constructor.
        this.combinePayEnabled = mBuilder.combinePayEnabled;
    }

    /**
     * Reads 31 strings and then one byte, in exactly the order writeToParcel writes them. Adding,
     * removing or reordering a field in only one of the two methods shifts every later value into
     * the wrong field.
     */
    protected Charge(Parcel in) {
        merchantId = in.readString();
        outTradeNo = in.readString();
        amount = in.readString();
        merSignKey = in.readString();
        agentNo = in.readString();
        agentSignKey = in.readString();
        notifyUrl = in.readString();
        body = in.readString();
        baseUrl = in.readString();
        companyOpenId = in.readString();
        userOpenId = in.readString();
        channelType = in.readString();
        feeType = in.readString();
        businessType = in.readString();
        WXAPPID = in.readString();
        WXMINIID = in.readString();
        checkoutType = in.readString();
        standby1 = in.readString();
        standby2 = in.readString();
        standby3 = in.readString();
        standby4 = in.readString();
        standby5 = in.readString();
        standby6 = in.readString();
        standby7 = in.readString();
        standby8 = in.readString();
        standby9 = in.readString();
        standby10 = in.readString();
        merchantName = in.readString();
        taikaId = in.readString();
        shopId = in.readString();
        shopName = in.readString();
        // Any nonzero byte counts as true. The writer only emits 1 for true and 0 for false.
        combinePayEnabled = in.readByte() != 0;
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR field to rebuild Charge objects.
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<Charge> CREATOR = new Creator<Charge>() {
        @Override
        public Charge createFromParcel(Parcel in) {
            return new Charge(in);
        }

        @Override
        public Charge[] newArray(int size) {
            // Returns an array of the given size whose entries are all null, for use when a typed
            // array of Charge is unparcelled.
            return new Charge[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * 泰卡号
     * @return
     */
    public String getTaikaId() {
        return taikaId;
    }

    /**
     * 泰卡号
     * @param taikaId
     */
    public void setTaikaId(String taikaId) {
        // Setting this after construction does not affect a copy already rebuilt from a Parcel.
        this.taikaId = taikaId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public String toString() {
        // Builds a single-line description of the object. combinePayEnabled is printed inside
        // quotes like the string fields, for example combinePayEnabled='true'.
        return "Charge{" +
                "merchantId='" + merchantId + '\'' +
                ", outTradeNo='" + outTradeNo + '\'' +
                ", amount='" + amount + '\'' +
                ", merSignKey='" + merSignKey + '\'' +
                ", agentNo='" + agentNo + '\'' +
                ", agentSignKey='" + agentSignKey + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", body='" + body + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                ", companyOpenId='" + companyOpenId + '\'' +
                ", userOpenId='" + userOpenId + '\'' +
                ", channelType='" + channelType + '\'' +
                ", feeType='" + feeType + '\'' +
                ", checkoutType='" + checkoutType + '\'' +
                ", businessType='" + businessType + '\'' +
                ", standby1='" + standby1 + '\'' +
                ", standby2='" + standby2 + '\'' +
                ", standby3='" + standby3 + '\'' +
                ", standby4='" + standby4 + '\'' +
                ", standby5='" + standby5 + '\'' +
                ", standby6='" + standby6 + '\'' +
                ", standby7='" + standby7 + '\'' +
                ", standby8='" + standby8 + '\'' +
                ", standby9='" + standby9 + '\'' +
                ", standby10='" + standby10 + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", taikaId='" + taikaId + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", combinePayEnabled='" + combinePayEnabled + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes is the wire format that the Parcel constructor reads back. The
        // 31 strings come first, starting with merchantId and ending with shopName.
        parcel.writeString(merchantId);
        parcel.writeString(outTradeNo);
        parcel.writeString(amount);
        parcel.writeString(merSignKey);
        parcel.writeString(agentNo);
        parcel.writeString(agentSignKey);
        parcel.writeString(notifyUrl);
        parcel.writeString(body);
        parcel.writeString(baseUrl);
        parcel.writeString(companyOpenId);
        parcel.writeString(userOpenId);
        parcel.writeString(channelType);
        parcel.writeString(feeType);
        parcel.writeString(businessType);
        parcel.writeString(WXAPPID);
        parcel.writeString(WXMINIID);
        parcel.writeString(checkoutType);
        parcel.writeString(standby1);
        parcel.writeString(standby2);
        parcel.writeString(standby3);
        parcel.writeString(standby4);
        parcel.writeString(standby5);
        parcel.writeString(standby6);
        parcel.writeString(standby7);
        parcel.writeString(standby8);
        parcel.writeString(standby9);
        parcel.writeString(standby10);
        parcel.writeString(merchantName);
        parcel.writeString(taikaId);
        parcel.writeString(shopId);
        parcel.writeString(shopName);
        // Encodes the boolean as 1 for true and 0 for false, because it is written as a byte
        // rather than as a string.
        parcel.writeByte((byte) (combinePayEnabled ? 1 : 0));
    }
}
