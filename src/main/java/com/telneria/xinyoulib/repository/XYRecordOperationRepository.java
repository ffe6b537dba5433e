/*
 * Persists sync bookmarks in the XinYouDatabase record-operation table: the last offline message
 * fetch, the last conversation list fetch and the last group read mark. Each kind is one row
 * looked up by a fixed type key, 1, 2 or 3, through obtainXYRecordOperation. Every save reads the
 * current row and updates its times, or creates one through an XYRecordOperation factory when none
 * exists. It then writes the row with insert and reports success when insert returns more than
 * zero. Reads return 0 for a missing row, and all dao calls run synchronously on the caller's
 * thread.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYRecordOperation;

public class XYRecordOperationRepository {

    private static class SingletonHolder {
        public static XYRecordOperationRepository INSTANCE = new XYRecordOperationRepository();
    }

    /**
     * Builds a fresh instance when releaseRepository has cleared the holder.
     */
    public static XYRecordOperationRepository getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYRecordOperationRepository();
        }
        return SingletonHolder.INSTANCE;
    }

    private XYRecordOperationRepository() {

    }

    /**
     * 保存最后一次从服务器拉回的离线消息的记录
     *
     * @param msgSessionUpdateTime 服务端的时间戳
     */
    public boolean saveLastFetchMessageRecord(long msgSessionUpdateTime) {
        // Reusing the fetched entity keeps its identity fields for the insert; only updateTime
        // changes.
        XYRecordOperation xyRecordOperation = obtainLastFetchMessageRecord();
        if (xyRecordOperation == null) {
            xyRecordOperation = XYRecordOperation.createLastFetchMessageRecord(msgSessionUpdateTime);
        } else {
            xyRecordOperation.setUpdateTime(msgSessionUpdateTime);
        }
        // Any insert result of zero or below reports false.
        return XinYouDatabase.getInstance().xyRecordOperationDao().insert(xyRecordOperation) > 0;
    }


    /**
     * 保存最后一次从服务器拉回的会话列表的记录
     *
     * @param convUpdateTime    服务端的时间戳
     * @param convSessionUpTime 服务端的会话更新时间
     */
    public boolean saveLastFetchConversationRecord(Long convUpdateTime, Long convSessionUpTime) {
        // Null arguments keep the stored values when a row exists: a stored pair of 100 and 200
        // saved with null and 250 becomes 100 and 250. When no row exists, both values, nulls
        // included, go to the factory.
        XYRecordOperation xyRecordOperation = obtainLastFetchConversationRecord();
        if (xyRecordOperation == null) {
            xyRecordOperation = XYRecordOperation.createLastFetchConversationRecord(convUpdateTime, convSessionUpTime);
        } else {
            xyRecordOperation.setUpdateTime(convUpdateTime == null ? xyRecordOperation.getUpdateTime() : convUpdateTime);
            xyRecordOperation.setSessionUpdateTime(convSessionUpTime == null ? xyRecordOperation.getSessionUpdateTime() : convSessionUpTime);
        }
        return XinYouDatabase.getInstance().xyRecordOperationDao().insert(xyRecordOperation) > 0;
    }


    /**
     * 获取最近的一次拉回的离线消息的时间戳
     */
    public long obtainLastFetchMessageUpdateTime() {
        // Returns 0 when no message fetch record exists.
        XYRecordOperation xyRecordOperation = obtainLastFetchMessageRecord();
        return xyRecordOperation == null ? 0L : xyRecordOperation.getUpdateTime();
    }

    /**
     * 获取最近的一次拉回的会话列表的时间戳
     *
     * @return 返回值，0－拉回的时间戳，1－会话更新时间
     */
    public long[] obtainLastFetchConversationTimeRecord() {
        // Both values default to 0, so a missing row yields {0, 0}.
        long convUpdateTime = 0;
        long convSessionUpdateTime = 0;

        XYRecordOperation xyRecordOperation = obtainLastFetchConversationRecord();
        if (xyRecordOperation != null) {
            convUpdateTime = xyRecordOperation.getUpdateTime();
            convSessionUpdateTime = xyRecordOperation.getSessionUpdateTime();
        }
        return new long[]{convUpdateTime, convSessionUpdateTime};

    }

    /**
     * 获取最近的一次拉回的离线消息的记录实体
     */
    public XYRecordOperation obtainLastFetchMessageRecord() {
        // Type key 1 selects the offline message fetch row; keys 2 and 3 below select the
        // conversation and group read rows.
        return XinYouDatabase.getInstance().xyRecordOperationDao().obtainXYRecordOperation(1);
    }


    /**
     * 获取最近的一次拉回的会话列表的记录实体
     */
    public XYRecordOperation obtainLastFetchConversationRecord() {
        return XinYouDatabase.getInstance().xyRecordOperationDao().obtainXYRecordOperation(2);
    }


    /**
     * 获取最后一次群聊消息成功标记已读的记录实体
     */
    public XYRecordOperation obtainLastGroupMsgReadRecord() {
        return XinYouDatabase.getInstance().xyRecordOperationDao().obtainXYRecordOperation(3);
    }

    /**
     * 获取最后一次群聊消息成功标记已读的时间戳
     */
    public long obtainLastGroupMsgReadUpdateTime() {
        // Returns 0 when no group read record exists.
        XYRecordOperation option = obtainLastGroupMsgReadRecord();
        return option == null ? 0L : option.getUpdateTime();
    }


    /**
     * 保存最后一次群聊消息成功标记已读的时间戳
     */
    public boolean saveLastGroupMsgReadRecord(long updateTime) {
        // Uses the same read-then-write pattern as the fetch records, with the group read factory
        // for the first save.
        XYRecordOperation option = obtainLastGroupMsgReadRecord();
        if (option == null) {
            option = XYRecordOperation.createLastFetchGroupMessageReadRecord(updateTime);
        } else {
            option.setUpdateTime(updateTime);
        }
        return XinYouDatabase.getInstance().xyRecordOperationDao().insert(option) > 0;
    }


    /**
     * Clears the singleton; getInstance then builds a new one, and the stored rows stay in the
     * database.
     */
    public static void releaseRepository() {
        SingletonHolder.INSTANCE = null;
    }
}
