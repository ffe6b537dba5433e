/*
 * PwdVerifyCallback parses this from the raw reply and passes it to onPwdVerify; only a success
 * carries it, and a failure passes null.
 */
package com.drasafen.android.beans;

/**
 * Reply of the pay password check: state "1" is a right password.
 */
public class PwdVerifykBean {
    private String rspCode;
    private String rspMsg;
    private String state;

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
}
