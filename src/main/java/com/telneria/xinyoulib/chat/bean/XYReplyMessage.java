/*
 * Generic reply message body whose content type T is chosen by the caller. Next to body it carries
 * a creation time, a name, a message id, reply text and the type and subType codes; all of these
 * are references or boxed numbers, so each may be null. getMsgType is its only logic.
 */
package com.telneria.xinyoulib.chat.bean;

/**
 * 回复消息体：回复内容与被回复消息
 */
public class XYReplyMessage<T> {
    private T body;
    private Long createTime;
    private String fname;
    private String mid;
    private String replyMsg;
    private Integer subType;
    private Integer type;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Joins the two codes as decimal text and parses the result: type 1 with subType 2 gives "12",
     * which is 12. If either code is null, the text contains "null" and Integer.valueOf throws
     * NumberFormatException.
     */
    public int getMsgType() {
        return Integer.valueOf("" + type + subType);
    }
}
