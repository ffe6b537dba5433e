/*
 * Holds a red packet message's ids, sender name, title, state code and type code, and answers
 * questions about them. The predicates treat a null state or type as false, while getRedPacketType
 * reports a null type as -1.
 */
package com.telneria.xinyoulib.chat.bean;

public class XYRedPacketMessage {

    /**
     * These four are the only state codes isRedPacketReceive accepts; any other state, such as 0,
     * makes it return false.
     */
    public static final int SUCCESS_STATE = 10200;//可领取
    public static final int EXPIRED_STATE = 6000101;//已关闭，不可领取
    public static final int REPEAT_STATE = 6000104;//重复领取，不可领取
    public static final int EMPTY_STATE = 6000106;//领空，不可领取
    private String redPacketId;
    private String redPacketUserId;
    private String redPacketUserName;
    private String title;
    private Integer redPacketState;//成功-10200     已关闭-6000101       已领完-6000106     重复领取-6000104
    private Integer redPacketType;//1为普通红包，2为专属红包，4为领取完成

    /**
     * Comparing an Integer with an int literal unboxes it, so the null check must come first.
     */
    public boolean isExclusiveRedPacket() {
        return redPacketType != null && redPacketType == 2;
    }
    public boolean isReceiveOverMessage() {
        return redPacketType != null && redPacketType == 4;
    }

    /**
     * True for any of the four known states, not only success; 6000101, for example, also returns
     * true.
     */
    public boolean isRedPacketReceive() {
        return redPacketState != null && (redPacketState == SUCCESS_STATE || redPacketState ==
                EXPIRED_STATE || redPacketState == REPEAT_STATE || redPacketState == EMPTY_STATE);
    }

    /**
     * Types 1 and 2 count as red packets; type 4 and null do not.
     */
    public boolean isRedPacket() {
        return redPacketType != null && (redPacketType == 1 || redPacketType == 2);
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getRedPacketUserId() {
        return redPacketUserId;
    }

    public void setRedPacketUserId(String redPacketUserId) {
        this.redPacketUserId = redPacketUserId;
    }

    public String getRedPacketUserName() {
        return redPacketUserName;
    }

    public void setRedPacketUserName(String redPacketUserName) {
        this.redPacketUserName = redPacketUserName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public Integer getRedPacketState() {
        return redPacketState;
    }

    public void setRedPacketState(Integer redPacketState) {
        this.redPacketState = redPacketState;
    }

    /**
     * Null becomes -1, which none of the type checks above match; those predicates read the field
     * directly, not through this getter.
     */
    public Integer getRedPacketType() {
        return redPacketType==null ? -1 : redPacketType;
    }

    public void setRedPacketType(Integer redPacketType) {
        this.redPacketType = redPacketType;
    }

    @Override
    public String toString() {
        return "XYRedPacketMessage{" +
                "redPacketId='" + redPacketId + '\'' +
                ", redPacketUserId='" + redPacketUserId + '\'' +
                ", redPacketUserName='" + redPacketUserName + '\'' +
                ", title='" + title + '\'' +
                ", redPacketState=" + redPacketState +
                ", redPacketType=" + redPacketType +
                '}';
    }


}
