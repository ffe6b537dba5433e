package com.telneria.xinyou.uikit.ui.im.xlpay;

/**
 * The pay result handed back to the H5 page: {code, msg}.
 */
public class XyJSCallbackBean {
    private int code;
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
