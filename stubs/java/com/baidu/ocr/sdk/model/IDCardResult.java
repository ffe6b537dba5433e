// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): an outside service. An identity card's fields.
package com.baidu.ocr.sdk.model;

/**
 * Only these six fields are kept; the SDK's IDCardResult also carries others, such as gender,
 * ethnic group and birthday.
 */
public class IDCardResult extends ResponseResult {
    private Word name;
    private Word idNumber;
    private Word address;
    private Word issueAuthority;
    private Word signDate;
    private Word expiryDate;

    public Word getName() { return name; }
    public void setName(Word name) { this.name = name; }
    public Word getIdNumber() { return idNumber; }
    public void setIdNumber(Word idNumber) { this.idNumber = idNumber; }
    public Word getAddress() { return address; }
    public void setAddress(Word address) { this.address = address; }
    public Word getIssueAuthority() { return issueAuthority; }
    public void setIssueAuthority(Word issueAuthority) { this.issueAuthority = issueAuthority; }
    public Word getSignDate() { return signDate; }
    public void setSignDate(Word signDate) { this.signDate = signDate; }
    public Word getExpiryDate() { return expiryDate; }
    public void setExpiryDate(Word expiryDate) { this.expiryDate = expiryDate; }
}
