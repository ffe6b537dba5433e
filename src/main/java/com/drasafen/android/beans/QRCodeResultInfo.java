/*
 * Getter-and-setter holder with no logic of its own; every field is a string, so an absent field
 * stays null.
 */
package com.drasafen.android.beans;

/**
 * Reply of payCodeStateQuery: state "1" once a merchant scanned the code and an order stands for it.
 */
public class QRCodeResultInfo {
    private String rspCode;
    private String rspMsg;
    private String state;
    /**
     * Two order identifiers the reply carries side by side; amount stays text, with no number
     * parsing here.
     */
    private String orderNo;
    private String outTradeNo;
    private String amount;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
