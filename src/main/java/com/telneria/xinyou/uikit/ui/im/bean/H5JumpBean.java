/*
 * Carries the parameters of a jump to a web page, as the field comments name them: title, target
 * URL, status bar color, title bar style and several identifier strings, all kept in plain fields
 * with getters and setters. Only two methods interpret a value: isBusinessFeature tests sourceNum
 * and isCanShare tests linkShareType. A new bean, whose ints start at zero and strings at null,
 * reports false for both.
 */
package com.telneria.xinyou.uikit.ui.im.bean;

public class H5JumpBean {
    private String title; //标题
    private String url; //跳转的url
    private String statusColor; //状态栏的颜色
    private String isOst;
    private String ticket;
    private String channel;
    private int style; //标题栏的风格样式
    private String clientId;
    /**
     * Only its sign matters here, through isBusinessFeature.
     */
    private int sourceNum;
    private String msid;
    private int linkShareType; //是否允许分享，1允许，默认不允许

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

    public int getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(int sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getMsid() {
        return msid;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    /**
     * 当前对象标识是否为业务特征
     *
     * 条件：sourceNum > 0
     */
    public boolean isBusinessFeature(){
        // Strictly positive: the unset default 0 and any negative value give false, while 1 or 5
        // give true.
        return sourceNum > 0;
    }

    public int getLinkShareType() {
        return linkShareType;
    }

    public void setLinkShareType(int linkShareType) {
        this.linkShareType = linkShareType;
    }

    /**
     * 是否允许分享,默认不允许
     * 1允许
     */
    public boolean isCanShare() {
        // Exact match, so 0, 2 or -1 all read as not shareable.
        return linkShareType == 1;
    }
}
