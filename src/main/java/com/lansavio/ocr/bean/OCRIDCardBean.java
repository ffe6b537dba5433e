package com.lansavio.ocr.bean;

/**
 * The wallet backend's identity card recognition: the front's name, number and address, the back's
 * authority and validity ("20200101-20300101").
 */
public class OCRIDCardBean {
    private String name;
    private String identityNumber;
    private String address;
    private String issuingAuthority;
    private String periodOfValidity;

    public String getName() {
        return name;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getPeriodOfValidity() {
        return periodOfValidity;
    }
}
