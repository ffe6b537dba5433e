/*
 * Describes one transfer: id, amount, status, remark, creation and update times, and receiver.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 转账详情
 */
public class TransferResult {
    private String id;
    /**
     * amount, createTime and updateTime are strings, so arithmetic or date handling must parse
     * them; status is a boxed Integer that may be null.
     */
    private String amount;
    private Integer status;
    private String remark;
    private String createTime;
    private String updateTime;
    private String receiverId;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * updateTime and receiverId have getters only, unlike the other fields.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public String getReceiverId() {
        return receiverId;
    }
}
