/*
 * Serializable invoice record whose public fields are read and written directly; its single method
 * chooses which consume type to report, preferring the original value.
 */
package com.telneria.lib.common.module_base.otherbusiness;

import android.text.TextUtils;

import java.io.Serializable;

public class EmployeeInvoice implements Serializable {
    public String consumeType;//对应的id值，用json字符串的形式返回,对应字典consumeType
    public String originalConsumeType; //原始的消费类型
    public String invoiceUrl; //发票下载地址
    public String invoiceId;
    public String noteType;
    public String type; //type包含01发票02订单03商品04用户5审批申请
    public String sourceType;
    public String invoiceContent;
    public String invoiceNum;
    public Integer isUsed;//isUsed 0:未使用，1：已使用
    public double taxTotalAmount; //开票金额
    public String typeCn;//consumeType对应中文
    public String purchaser;//对应字段invoice_purchaser
    public boolean isSelect;

    public boolean checked;

    public String invoiceDate; //对应字段invoice_date

    public String seller;//对应字段invoice_seller

    public Integer enable;//有效状态 1表示有效

    /**
     * TextUtils.isEmpty treats null and "" alike, so an original of null or "" falls back to
     * consumeType, which may itself be null; for example, original "" and consumeType "3" gives
     * "3".
     */
    public String getConsumeType() {
        if (!TextUtils.isEmpty(originalConsumeType)) return originalConsumeType;
        return consumeType;
    }
}
