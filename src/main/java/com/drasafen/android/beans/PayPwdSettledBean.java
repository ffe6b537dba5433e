package com.drasafen.android.beans;

/**
 * Reply of passwordCheck: data is whether the user has set a pay password.
 */
public class PayPwdSettledBean {
    private String rspCode;
    private String rspMsg;
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
