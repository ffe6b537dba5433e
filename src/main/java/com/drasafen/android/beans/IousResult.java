/*
 * Getter-and-setter holder with no logic of its own, so every field stays null until a JSON reader
 * or a caller sets it.
 */
package com.drasafen.android.beans;

/**
 * Reply of payCodeToPay: payStatus "1" is paid, info tells why not.
 */
public class IousResult {
    /**
     * Result code and message of the envelope, kept apart from payStatus, which reports the
     * payment itself.
     */
    private String rspCode;
    private String rspMsg;
    /**
     * Held as text, so the test for "1" is a string comparison and a missing value stays null
     * rather than a number default.
     */
    private String payStatus;
    private String info;
    /**
     * amount and payTime are kept as the reply gives them; nothing here parses them as numbers or
     * times.
     */
    private String amount;
    private String orderNo;
    private String company;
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

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
