package com.telneria.xinyoulib.common.bean;

/**
 * 账号校验结果
 */
public class UserAccountVerifyData {
    private boolean verify;

    public boolean isVerify() {
        return verify;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }
}
