/*
 * Holds the body of a shared card message. It carries display fields (title, description, picture
 * and a list of string maps as contents), two link fields, a coupon-click parameter object, an
 * extension string, and the origin both as text (source) and as a number (sourceNum). Apart from
 * plain getters and setters, the only logic is isLikeOutShareUiBusinessShare, and it reads
 * sourceNum alone.
 */
package com.telneria.xinyoulib.chat.bean;

import java.util.List;
import java.util.Map;

/**
 * 分享卡片消息体
 */
public class XYShareCardMessage {
    /**
     * msgType and sourceNum are primitive ints, so a body without them reads as 0 for each.
     */
    private int msgType;
    private String title;
    private String desc;
    private String pic;
    /**
     * Nothing initialises this list, so it stays null until it is set. Each entry maps strings to
     * strings.
     */
    private List<Map<String, String>> contents;
    private String businessUrl;
    private String outerUrl;
    private CouponClickInfo freeParam;
    private String businessExt;
    private String source;
    private int sourceNum;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<Map<String, String>> getContents() {
        return contents;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getContents.
     */
    public void setContents(List<Map<String, String>> contents) {
        this.contents = contents;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getOuterUrl() {
        return outerUrl;
    }

    public void setOuterUrl(String outerUrl) {
        this.outerUrl = outerUrl;
    }

    public CouponClickInfo getFreeParam() {
        return freeParam;
    }

    public void setFreeParam(CouponClickInfo freeParam) {
        this.freeParam = freeParam;
    }

    public String getBusinessExt() {
        return businessExt;
    }

    public void setBusinessExt(String businessExt) {
        this.businessExt = businessExt;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(int sourceNum) {
        this.sourceNum = sourceNum;
    }

    /**
     * A card shared from another business app (mall 1, circle 3, red-packet shop 4 and 5): opened
     * through a ticket like the business cards.
     */
    public boolean isLikeOutShareUiBusinessShare() {
        // Exact matches only: 1, 3, 4 and 5 give true. 2, the unset default 0, and any value above
        // 5 give false.
        return sourceNum == 1 || sourceNum == 3 || sourceNum == 4 || sourceNum == 5;
    }
}
