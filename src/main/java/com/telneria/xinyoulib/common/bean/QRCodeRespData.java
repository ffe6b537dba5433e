/*
 * Holds a group QR code reply: the code, its url and page url, a client code and navigation
 * settings.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 群二维码
 */
public class QRCodeRespData {
    private String qrCode;
    private String url;
    private String pageUrl;
    private String clientCode;
    private String ostNavigationColor;
    /**
     * isOstNavigation is an int rather than a boolean and defaults to 0; only qrCode and url have
     * setters.
     */
    private int isOstNavigation;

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

    public String getPageUrl() {
        return pageUrl;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getOstNavigationColor() {
        return ostNavigationColor;
    }

    public int getIsOstNavigation() {
        return isOstNavigation;
    }
}
