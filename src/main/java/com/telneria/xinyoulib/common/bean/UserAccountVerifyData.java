/*
 * Holds an account check result: a verify flag plus a success flag, a message and a DataBean that
 * has no fields.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 账号校验结果
 */
public class UserAccountVerifyData {
    /**
     * verify is the only field with a setter; isSuccess, message and data are read-only.
     */
    private boolean verify;
    private boolean isSuccess;
    private String message;
    private DataBean data;

    public boolean isVerify() {
        return verify;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 校验结果明细
     */
    public static class DataBean {
    }
}
