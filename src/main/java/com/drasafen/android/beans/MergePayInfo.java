/*
 * Plain mutable holder of merge-payment state. It records whether the account is merged, the
 * business code of the order waiting to be paid, and three flags that mark the Ious, pre-Ious and
 * Hyl data for refresh. It has no constructor logic and no parcel support, so a new instance
 * starts with every flag false and pendingBizCode null.
 */
package com.drasafen.android.beans;

public class MergePayInfo {

    /**
     * 是否是合并账户
     */
    private boolean isMergePay;
    /**
     * 当前待支付订单的业务类型
     * 提交支付前会使用到
     */
    private String pendingBizCode;

    /**
     * 正式白条刷新
     */
    private boolean isIousRefresh;

    /**
     * 预授信白条
     */
    private boolean isPreIousRefresh;

    /**
     * 好运来
     */
    private boolean isHylRefresh;

    /**
     * 是否是合并账户
     */
    public boolean isMergePay() {
        return isMergePay;
    }

    public void setMergePay(boolean mergePay) {
        isMergePay = mergePay;
    }

    public String getPendingBizCode() {
        return pendingBizCode;
    }

    /**
     * Stored as given, so null or empty is not rejected. Code that reads this value before
     * submitting payment must cope with it being unset.
     */
    public void setPendingBizCode(String pendingBizCode) {
        this.pendingBizCode = pendingBizCode;
    }

    public boolean isIousRefresh() {
        return isIousRefresh;
    }

    public void setIousRefresh(boolean iousRefresh) {
        isIousRefresh = iousRefresh;
    }

    public boolean isPreIousRefresh() {
        return isPreIousRefresh;
    }

    public void setPreIousRefresh(boolean preIousRefresh) {
        isPreIousRefresh = preIousRefresh;
    }

    public boolean isHylRefresh() {
        return isHylRefresh;
    }

    public void setHylRefresh(boolean hylRefresh) {
        isHylRefresh = hylRefresh;
    }
}
