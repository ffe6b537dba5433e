package com.telneria.xinyoulib.common.bean;

/**
 * 群二维码
 */
public class QRCodeRespData {
    private String qrCode;
    private String url;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
