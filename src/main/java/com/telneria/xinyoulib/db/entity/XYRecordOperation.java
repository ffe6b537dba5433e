/*
 * Stores the time from which the next fetch of messages, the conversation list or group read
 * receipts should resume, tagged by recordType. Each factory sets the type and updateTime, and
 * only the conversation-list factory also sets sessionUpdateTime. Getters for the two times return
 * 0 when unset, while getRecordType can return null.
 */
package com.telneria.xinyoulib.db.entity;

/**
 * 用于记录xxx时间，从上次记录开始拉取数据
 */
public class XYRecordOperation {

    /**
     * 1: 拉取消息记录
     * 2：拉取会话列表
     * 3：拉取群消息已读
     */
    public static final int FETCH_MESSAGE_LIST = 1;

    public static final int FETCH_CONVERSATION_LIST = 2;


    public static final int FETCH_GROUP_MSG_READ = 3;


    /***
     * 记录更新的类型
     */
    private Integer recordType;
    /***
     * 更新时间
     */
    private Long updateTime;


    /**
     * 列表记录
     */
    private Long sessionUpdateTime;


    /***
     * 创建记录拉取消息的记录
     * @param updateTime
     */
    public static XYRecordOperation createLastFetchMessageRecord(long updateTime) {
        XYRecordOperation operation = new XYRecordOperation();
        operation.recordType = FETCH_MESSAGE_LIST;
        operation.updateTime = updateTime;
        return operation;
    }


    /***
     *  创建记录拉取会话列表的记录
     * @param updateTime
     */
    public static XYRecordOperation createLastFetchConversationRecord(long updateTime, long sessionUpdateTime) {
        // The conversation list keeps two resume points, updateTime and sessionUpdateTime, both
        // taken from the caller.
        XYRecordOperation operation = new XYRecordOperation();
        operation.recordType = FETCH_CONVERSATION_LIST;
        operation.updateTime = updateTime;
        operation.sessionUpdateTime = sessionUpdateTime;
        return operation;
    }


    /***
     * 创建记录拉取群消息已读列表
     * @param updateTime
     */
    public static XYRecordOperation createLastFetchGroupMessageReadRecord(long updateTime) {
        XYRecordOperation operation = new XYRecordOperation();
        operation.recordType = FETCH_GROUP_MSG_READ;
        operation.updateTime = updateTime;
        return operation;
    }

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    /**
     * Returns 0 when unset, for example on a record built only through setters.
     */
    public Long getUpdateTime() {
        return updateTime == null ? 0 : updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Records from the message or group-read factories never set this, so it reads as 0 for them.
     */
    public Long getSessionUpdateTime() {
        return sessionUpdateTime == null ? 0 : sessionUpdateTime;
    }

    public void setSessionUpdateTime(Long sessionUpdateTime) {
        this.sessionUpdateTime = sessionUpdateTime;
    }
}
