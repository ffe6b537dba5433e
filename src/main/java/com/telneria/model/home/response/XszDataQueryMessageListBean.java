/*
 * Message list item from the query response that also serves as a multi-type list entry:
 * getItemType returns whatever itemType a caller set, and an adapter that uses MultiItemEntity
 * picks a view type from it. It carries message identity, read and style state, title, timestamps,
 * counts, extended and travel info, and two separate content lists. Its int and long fields start
 * at 0, and its strings and lists start null until assigned.
 */
package com.telneria.model.home.response;

import com.telneria.lib.common.module_base.entity.XszContentListBean;
import com.telneria.lib.common.module_base.entity.XszExtendInfoBean;
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean;
import com.telneria.lib.network.xxp.network.IBaseResponseBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class XszDataQueryMessageListBean implements IBaseResponseBean, MultiItemEntity {

    private String messageCode;
    private String userCode;
    private String userName;
    private String companyCode;
    private String identityNumber;
    /**
     * An int, so an unset read state is 0 rather than null.
     */
    private int messageRead;
    private String messageType;

    //1需收藏  2 已收藏
    private String messageStyle;
    private String messageTitle;
    private XszExtendInfoBean extendInfo;

    /**
     * Unread count kept as an int, so missing data reads as 0.
     */
    private int unReadMessageCount;

    private String noInterruption;

    private String messageTypeName;

    /**
     * Both time fields are long values with no conversion in this class, so formatting them is up
     * to the caller.
     */
    private long updateTime;

    private long messageTime;

    /**
     * Total is a field of each item rather than of a list wrapper, so every instance holds its own
     * value.
     */
    private int total;

    /**
     * Separate from contentList even though both hold XszContentListBean items; setting one never
     * changes the other.
     */
    private List<XszContentListBean> messageContentList;

    /**
     * 1 代表可点击，0代表已经下架或者不存在
     */
    private int isUsed;

    private String thirdCode;

    private int closeType;

    /**
     * No shown field feeds this; the caller must call setItemType before an adapter reads
     * getItemType, or it returns 0.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Required by MultiItemEntity; returns the stored itemType as is.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public List<XszContentListBean> getMessageContentList() {
        return messageContentList;
    }

    public void setMessageContentList(List<XszContentListBean> messageContentList) {
        this.messageContentList = messageContentList;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    /**
     * With the int default of 0, an unassigned bean reports the value that the field's own doc
     * marks as taken down or missing.
     */
    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * Reads sendType, which is declared further down; Java allows a field to be declared after the
     * methods that use it.
     */
    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public XszMessageTravelInfoBean getMessageTravelInfo() {
        return messageTravelInfo;
    }

    public void setMessageTravelInfo(XszMessageTravelInfoBean messageTravelInfo) {
        this.messageTravelInfo = messageTravelInfo;
    }

    /**
     * 消息下发类型  0静默消息  1消息弹窗
     * */
    private String sendType;

    /**
     * Travel details for the message, kept apart from extendInfo.
     */
    private XszMessageTravelInfoBean messageTravelInfo;

    //消息即将点击的状态
    private String sourceType;

    /**
     * Second content list, read and written through getContentList and setContentList further
     * below.
     */
    private List<XszContentListBean> contentList;

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public int getMessageRead() {
        return messageRead;
    }

    public void setMessageRead(int messageRead) {
        this.messageRead = messageRead;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageStyle() {
        return messageStyle;
    }

    public void setMessageStyle(String messageStyle) {
        this.messageStyle = messageStyle;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public XszExtendInfoBean getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(XszExtendInfoBean extendInfo) {
        this.extendInfo = extendInfo;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public String getNoInterruption() {
        return noInterruption;
    }

    public void setNoInterruption(String noInterruption) {
        this.noInterruption = noInterruption;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public List<XszContentListBean> getContentList() {
        return contentList;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Stores the given list reference itself, and getContentList hands back that same reference,
     * so changes made through either affect the stored list.
     */
    public void setContentList(List<XszContentListBean> contentList) {
        this.contentList = contentList;
    }
}
