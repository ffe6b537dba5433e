/*
 * UnifiedPayCallback parses this from the raw reply and hands it to onUnifiedOrder; success is
 * judged from a separate parse of the same text, so these rspCode and rspMsg fields do not decide
 * it.
 */
package com.drasafen.android.beans;

/**
 * Reply of unifiedPay: payInfo for the pay app, payState "1" when the order is already paid.
 */
public class UnifiedOrderBean {
    private String rspCode;
    private String rspMsg;
    /**
     * Passed on as the text the reply gives; nothing here reads or checks it.
     */
    private String payInfo;
    private String company;
    private String tradeNo;
    /**
     * payState is text, so the "1" test is a string comparison and an absent value stays null;
     * tradeNo, outTradeNo and merchantId are carried as given.
     */
    private String payState;
    private String outTradeNo;
    private String merchantId;
    private String payTime;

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

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
