/*
 * A set-only holder for the payment result sent back to the H5 page; every value, the amount
 * included, is a string passed through as given.
 */
package com.telneria.xinyou.uikit.ui.im.xscpay;

/**
 * The payment result handed back to the H5 page (as JSON).
 */
public class H5PayRespBean {
    /**
     * No getters are shown, and any field left unset stays null in the object.
     */
    private String code;
    private String msg;
    private String amount;
    private String tradeNo;
    private String merchantId;
    private String outTradeNo;
    private String payType;
    private String state;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setState(String state) {
        this.state = state;
    }
}
