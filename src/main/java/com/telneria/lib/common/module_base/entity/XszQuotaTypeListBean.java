/*
 * Four fields behind plain getters and setters with no checks between them, so available is not
 * kept within total and adjustQuota is not applied to either.
 */
package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;

/**
 * One quota type on a card (extendInfo.quotaTypeList): its name, total, available and adjusted amounts.
 */
public class XszQuotaTypeListBean implements Serializable {
    private String quotaTypeName;
    /**
     * The amounts are doubles, starting at 0.0 in a new object, so fractional values such as 0.1
     * are held only approximately.
     */
    private double total;
    private double available;
    private double adjustQuota;

    public String getQuotaTypeName() {
        return quotaTypeName;
    }

    public void setQuotaTypeName(String quotaTypeName) {
        this.quotaTypeName = quotaTypeName;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public double getAdjustQuota() {
        return adjustQuota;
    }

    public void setAdjustQuota(double adjustQuota) {
        this.adjustQuota = adjustQuota;
    }
}
