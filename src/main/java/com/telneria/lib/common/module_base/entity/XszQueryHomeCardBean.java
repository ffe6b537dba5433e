/*
 * Holds one message record along with fields named for paging and filtering, such as pageNum, row,
 * yearMonth and keyword. Boxed Integer and Long fields can be null to mean a value is absent,
 * while the int fields isUsed and isCollection default to 0. Three getters replace null with a
 * default: messageTime and updateTime become 0, and thirdCode becomes an empty string. Every other
 * getter returns the stored value unchanged. ExtraCustomerBean and XszExtendInfoBean are both
 * Serializable, so they can be written out together with the record.
 */
package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;
import java.util.List;

public class XszQueryHomeCardBean implements Serializable {

    /**
     * id is boxed, so getId can return null, and any caller that unboxes it to int would then
     * throw.
     */
    private Integer id;
    private Integer closeType;
    private String keyword;
    private String sendType;
    private Integer messageRead;
    private String messageCode;
    /**
     * Primitive, so an unset value reads as 0. The separate isUsedString field is stored
     * independently, so the two values can disagree.
     */
    private int isUsed;
    private String sourceType;
    private String messageType;
    private String noInterruption;
    private String companyCode;
    /**
     * pageNum and row are boxed, so a null here is different from a page number or row count of
     * zero.
     */
    private Integer pageNum;
    private Integer row;
    private String type;
    private String messageTypeName;
    private String messageStyle;
    private String messageTitle;
    private Integer unReadMessageCount;
    /**
     * getMessageCodeList returns this same list object, so changes made through it change this
     * bean.
     */
    private List<String> messageCodeList;
    private int isCollection;
    private String userCode;
    private String thirdCode;
    private String yearMonth;
    private String userName;
    private String effectiveTime;
    /**
     * Set only by setExtraCustomer; getExtraCustomer returns null until then.
     */
    private ExtraCustomerBean extraCustomer;
    private Integer range;
    private String moduleCode;

    private String identityNumber;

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

    public Integer getMessageRead() {
        return messageRead;
    }

    public void setMessageRead(Integer messageRead) {
        this.messageRead = messageRead;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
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

    public Integer getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(Integer unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public String getNoInterruption() {
        return noInterruption;
    }

    public void setNoInterruption(String noInterruption) {
        this.noInterruption = noInterruption;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    private Long messageTime;

    /**
     * The conditional mixes the int 0 with a Long, so Java unboxes messageTime to long and boxes
     * the result again. When the field is null, the true branch is taken, unboxing never happens,
     * and 0L is returned instead of throwing.
     */
    public Long getMessageTime() {
        return messageTime == null ? 0 : messageTime;
    }

    public void setMessageTime(Long messageTime) {
        this.messageTime = messageTime;
    }

    private Long updateTime;

    /**
     * Follows the same null-to-0 rule as getMessageTime. An unset update time reads as 0L, which
     * sorts before any positive value, while the field itself stays null.
     */
    public Long getUpdateTime() {
        return updateTime == null ? 0 : updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * 消息extend
     */
    private XszExtendInfoBean extendInfo;

    /**
     * Returns the stored object itself, so nested values changed through it, such as its quota
     * list, change this message's data directly.
     */
    public XszExtendInfoBean getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(XszExtendInfoBean extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    private XszMessageTravelInfoBean messageTravelInfo;
    public XszMessageTravelInfoBean getMessageTravelInfo() {
        return messageTravelInfo;
    }

    public void setMessageTravelInfo(XszMessageTravelInfoBean messageTravelInfo) {
        this.messageTravelInfo = messageTravelInfo;
    }

    public Integer getCloseType() {
        return closeType;
    }

    public void setCloseType(Integer closeType) {
        this.closeType = closeType;
    }

    /**
     * Static and Serializable, so it can be created on its own and written out with the message.
     * Its messageType is an int, while the outer class stores messageType as a String.
     */
    public static class ExtraCustomerBean implements Serializable {

        private String code;
        private String dataType;
        private int status;
        private int messageType;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }
    }

    public ExtraCustomerBean getExtraCustomer() {
        return extraCustomer;
    }

    public void setExtraCustomer(ExtraCustomerBean extraCustomer) {
        this.extraCustomer = extraCustomer;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Integer getRange() {
        return range;
    }

    public void setRange(Integer range) {
        this.range = range;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * A string counterpart with no conversion logic: a value set here is returned unchanged and is
     * never derived from isUsed.
     */
    private String isUsedString;

    public String getIsUsedString() {
        return isUsedString;
    }

    public void setIsUsedString(String isUsedString) {
        this.isUsedString = isUsedString;
    }

    /**
     * Returns an empty string for null, so callers can use string methods or concatenate without
     * checking for null. The field itself keeps null, so the empty value is produced on each read
     * rather than stored.
     */
    public String getThirdCode() {
        if(thirdCode == null){
            return "";
        }
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * contentList and messageContentList share an element type but are separate fields with
     * separate accessors, so filling one leaves the other null.
     */
    private List<XszContentListBean> contentList;
    private List<XszContentListBean> messageContentList;

    public List<XszContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<XszContentListBean> contentList) {
        this.contentList = contentList;
    }

    public List<XszContentListBean> getMessageContentList() {
        return messageContentList;
    }

    public void setMessageContentList(List<XszContentListBean> messageContentList) {
        this.messageContentList = messageContentList;
    }

    public List<String> getMessageCodeList() {
        return messageCodeList;
    }

    public void setMessageCodeList(List<String> messageCodeList) {
        this.messageCodeList = messageCodeList;
    }

    /**
     * 消息是否收藏,关注
     */
    public int getIsCollection() {
        // An int has no null state, so a record built without this value reads 0.
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
