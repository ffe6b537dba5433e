/*
 * Describes how a web page is shown: its URL, title text, status bar color, whether the title
 * layout and its close, back and more controls appear, and a message id. The three constructors
 * all funnel into the eight-argument one, the only place fields are first assigned, while setters
 * allow later changes. It is Serializable, and every field is a String or boolean, so the whole
 * object can be serialized as is.
 */
package com.telneria.xinyou.uikit.ui.im.bean;

import java.io.Serializable;

public class H5NavEntity implements Serializable {

    private String url;
    private String titleText;
    /**
     * This default never survives construction: every constructor ends in the full one, which
     * overwrites it with its argument, so passing null stores null rather than white.
     */
    private String statusColor = "#FFFFFF";
    private boolean isShowTitLayout;
    private boolean isShowClose;
    private boolean isShowBack;
    private boolean isShowMore;
    private String msgId;

    public H5NavEntity(String url, String titleText, String statusColor, boolean isShowTitLayout, boolean isShowClose, boolean isShowBack, boolean isShowMore, String msgId) {
        this.url = url;
        this.titleText = titleText;
        this.statusColor = statusColor;
        this.isShowTitLayout = isShowTitLayout;
        this.isShowClose = isShowClose;
        this.isShowBack = isShowBack;
        this.isShowMore = isShowMore;
        this.msgId = msgId;
    }

    public H5NavEntity(String url, String titleText, String statusColor) {
        // All four visibility flags are false and msgId is the empty string.
        this(url, titleText, statusColor, false, false, false,false,"");
    }

    public H5NavEntity(String url, String titleText, String statusColor, boolean isShowTitLayout, boolean isShowClose, boolean isShowBack) {
        // Keeps the three given flags, while the more control stays hidden and msgId empty.
        this(url, titleText, statusColor, isShowTitLayout, isShowClose, isShowBack,false,"");
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public boolean isShowTitLayout() {
        return isShowTitLayout;
    }

    public void setShowTitLayout(boolean showTitLayout) {
        isShowTitLayout = showTitLayout;
    }

    public boolean isShowClose() {
        return isShowClose;
    }

    public void setShowClose(boolean showClose) {
        isShowClose = showClose;
    }

    public boolean isShowBack() {
        return isShowBack;
    }

    public void setShowBack(boolean showBack) {
        isShowBack = showBack;
    }


    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
