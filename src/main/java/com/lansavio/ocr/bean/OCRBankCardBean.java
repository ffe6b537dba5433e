package com.lansavio.ocr.bean;

/**
 * The wallet backend's bank card recognition; bankType "信用卡" for a credit card.
 */
public class OCRBankCardBean {
    private String bankNumber;
    private String bankName;
    private String bankType;

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }
}
