/*
 * Plain holder for a transfer message body: an id, the amount and a remark. The amount is kept as
 * a String, so nothing here parses, rounds or validates it.
 */
package com.telneria.xinyoulib.chat.bean;

/**
 * 转账消息体
 */
public class XYTransferMessage {
    private String id;
    private String amount;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
