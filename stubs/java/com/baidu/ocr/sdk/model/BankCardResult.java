// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): an outside service. A bank card's fields; type 1 debit, 2 credit.
package com.baidu.ocr.sdk.model;

public class BankCardResult extends ResponseResult {
    private String bankCardNumber;
    private String bankName;
    private int bankCardType;

    public String getBankCardNumber() { return bankCardNumber; }
    public void setBankCardNumber(String bankCardNumber) { this.bankCardNumber = bankCardNumber; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public int getBankCardType() { return bankCardType; }
    public void setBankCardType(int bankCardType) { this.bankCardType = bankCardType; }
}
