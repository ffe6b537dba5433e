/*
 * Plain mutable holder of seven String fields and one int, each exposed through a getter and a
 * setter with no validation or defaults beyond Java's null and 0.
 */
package com.telneria.xinyou.uikit.ui.im.xscpay;

public class SLH5JumpBean {
    private String title;
    private String url;
    private String statusColor;
    private String isOst;
    private String ticket;
    private String channel;
    /**
     * A primitive int, so a style that was never set reads as 0 rather than null.
     */
    private int style;
    private String clientId;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setIsOst(String isOst) {
        this.isOst = isOst;
    }

    public String getIsOst() {
        return isOst;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return ticket;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
