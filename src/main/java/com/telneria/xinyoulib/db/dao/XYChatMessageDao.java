package com.telneria.xinyoulib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.bean.XYSearchMsgRecord;
import com.telneria.xinyoulib.db.entity.update.GroupMessageReadField;
import com.telneria.xinyoulib.db.entity.update.InvisibleMessageField;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.db.entity.update.MessageSingleReadField;
import com.telneria.xinyoulib.db.entity.update.MessageStatus;
import com.telneria.xinyoulib.db.entity.update.UpdateBodyAndStausMsgField;
import com.telneria.xinyoulib.db.entity.update.WithdrawMessageField;

import io.reactivex.Single;

import java.util.List;
import java.util.Set;

/**
 * Description： ChatMessage表的操作dao
 */
@Dao
public interface XYChatMessageDao {
    //region 添加数据

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(XYChatMessage msg);

    /**
     * Every element is written inside one transaction, and the returned rowids follow list order.
     * REPLACE deletes any stored row that clashes on a unique key and inserts the new one whole.
     * Columns the new object leaves null therefore overwrite what was stored instead of keeping
     * it. An empty list writes nothing and returns an empty list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<XYChatMessage> list);

    //endregion

    //region 查询数据

    /**
     * 查询数据条目
     *
     * @return
     */
    @Query("select count(*) from xy_message")
    Long count();

    /**
     * 根据主键信息查询消息
     *
     * @param msid
     * @return
     */
    @Query("select * from xy_message where msid = :msid")
    XYChatMessage obtainXYChatMessage(Long msid);

    /**
     * 根据主键信息查询消息
     *
     * @param msids
     * @return
     */
    @Query("select * from xy_message where msid in (:msids)")
    List<XYChatMessage> obtainXYChatMessageList(Set<Long> msids);

    /**
     * 删除未确认的消息
     *
     * @param chatId
     * @return
     */
    @Query("delete from xy_message where recipient_id = :chatId and is_get_to = 0")
    int deleteUnconfirmedMessage(String chatId);

    /**
     * 获取最后一条消息(根据更新时间排序)
     *
     * @return
     */
    @Query("SELECT * FROM xy_message order by timestamp desc limit 1 ")
    XYChatMessage obtainLastUpdateTimeMessage();

    /**
     * 获取群消息数据（分页），倒序数据
     *
     * @param chatId
     * @param senderId
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId AND sender_id = :senderId ORDER BY msid DESC LIMIT :pageSize  OFFSET :pageIndex")
    List<XYChatMessage> obtainC2GroupMsgDatas(int pageSize, int pageIndex, String chatId, String senderId);

    /**
     * 获取C2C消息数据（分页），倒序数据
     *
     * @param chatId
     * @param myID
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId AND sender_id = :myID OR " +
            "chat_type in (1,2) AND recipient_id = :myID AND sender_id = :chatId ORDER BY msid DESC LIMIT :pageSize  OFFSET :pageIndex")
    List<XYChatMessage> obtainC2CMsgDatas(int pageSize, int pageIndex, String chatId, String myID);

    /**
     * 获取C2C中时间大于目标时间的消息数据（分页），倒序数据
     *
     * @param chatId
     * @param myID
     * @param targetTime 目标时间
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId AND sender_id = :myID AND timestamp > :targetTime OR " +
            "chat_type in (1,2) AND recipient_id = :myID AND sender_id = :chatId AND timestamp > :targetTime ORDER BY msid DESC LIMIT :pageSize  OFFSET :pageIndex")
    List<XYChatMessage> obtainC2CGreaterThanTargetTimeMsg(int pageSize, int pageIndex, String chatId, String myID, long targetTime);

    /**
     * 查询和某个人所有的聊天信息
     *
     * @param chatId
     * @param myID
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId AND sender_id = :myID OR " +
            "chat_type in (1,2) AND recipient_id = :myID AND sender_id = :chatId ORDER BY msid ASC")
    List<XYChatMessage> obtainLastC2CMsgDatas(String chatId, String myID);

    /**
     * 查询最后一条和群的聊天信息
     *
     * @param chatId
     * @param myID
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId AND sender_id = :myID ORDER BY msid DESC LIMIT 0,1")
    List<XYChatMessage> obtainLastC2GroupMsgDatas(String chatId, String myID);


    /**
     * 查询与某个人或某个群的消息（包含未读消息）
     *
     * @param cloundId
     * @param myID
     * @return
     */
    @Query("SELECT count(*) FROM xy_message WHERE chat_type = 0 AND recipient_id = :cloundId AND sender_id = :myID and msid > :msid OR " +
            "chat_type = 0 AND recipient_id = :myID AND sender_id = :cloundId and msid > :msid")
    Integer countC2CGreaterThanTargetMsid(long msid, String myID, String cloundId);

    /**
     * 查询群的未读消息
     *
     * @param cloundId
     * @param myID
     * @return
     */
    @Query("SELECT count(*) FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :cloundId AND sender_id = :myID and msid > :msid")
    Integer countC2GroupGreaterThanTargetMsid(long msid, String cloundId, String myID);

    /**
     * A row matches when chatId equals any one of chat_id, recipient_id or originalChatId. BETWEEN
     * includes both ends: beginMid 100 and endMid 105 return msids 100 through 105. If beginMid is
     * greater than endMid, or either bound is null, no row matches. There is no ORDER BY, so
     * callers that need msid order must sort the result.
     */
    @Query("SELECT * FROM xy_message WHERE :chatId in (chat_id, recipient_id, originalChatId) AND msid between :beginMid and :endMid")
    List<XYChatMessage> obtainTimeRangeC2CMsgList(String chatId, String myId, Long beginMid, Long endMid, int limit);

    /**
     * Only recipient_id is compared, so rows whose chat_id or originalChatId equals chatId are not
     * returned. chat_type is not checked either. The msid range is inclusive at both ends, a null
     * bound matches nothing, and the query does not fix the row order.
     */
    @Query("SELECT * FROM xy_message WHERE :chatId in (recipient_id) AND msid between :beginMid and :endMid")
    List<XYChatMessage> obtainTimeRangeC2GroupMsgList(String chatId, String myId, Long beginMid, Long endMid, int limit);

    /**
     * Any content that holds an '@' character anywhere matches, and rows with NULL content never
     * match. The msid range is inclusive at both ends, for example 100 to 105 covers six msids.
     * The query does not fix the order of the result.
     */
    @Query("SELECT * FROM xy_message WHERE :chatId in (recipient_id) AND content LIKE '%@%' and msid between :beginMid and :endMid")
    List<XYChatMessage> findC2GroupAtMySelfMessage(String chatId, String myId, long beginMid, long endMid);

    /**
     * 个人消息（单聊）的第一次下拉接口
     *
     * @param chatId
     * @param myId
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId AND sender_id = :myId OR " +
            "chat_type in (1,2) AND recipient_id = :myId AND sender_id = :chatId  " +
            "ORDER BY msid DESC LIMIT :limit")
    List<XYChatMessage> firstDropDownFetchObtainC2CMsgList(String chatId, String myId, int limit);

    /**
     * 群消息的第一次下拉接口
     *
     * @param chatId
     * @param myId
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId  " +
            "ORDER BY msid DESC LIMIT :limit")
    List<XYChatMessage> firstDropDownFetchObtainC2GroupMsgList(String chatId, String myId, int limit);

    /**
     * 系统会话消息的第一次下拉接口
     *
     * @param recipientId
     * @param messageType
     * @param limit
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE recipient_id = :recipientId AND type = :messageType " +
            "ORDER BY msid DESC LIMIT :limit")
    List<XYChatMessage> firstDropDownFetchObtainSystemConversationMsgList(String recipientId, String messageType, int limit);

    /**
     * 个人消息（单聊）的获取消息接口，根据上一页的最小消息id查询
     * 获取界面的最小消息id
     *
     * @param chatId 单聊id
     * @param myId
     * @param maxMsid 最大消息
     * @param limit
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId AND sender_id = :myId AND msid < :maxMsid OR " +
            "chat_type in (1,2) AND recipient_id = :myId AND sender_id = :chatId AND msid < :maxMsid " +
            "ORDER BY msid DESC LIMIT :limit")
    List<XYChatMessage> dropDownFetchObtainC2CMsgList(String chatId, String myId, Long maxMsid, int limit);

    /**
     * 群消息的获取消息接口，根据上一页的最小消息id查询
     * 获取界面的最小消息id
     *
     * @param chatId 群chatid
     * @param maxMsid 最大消息
     * @param limit
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId  AND msid < :maxMsid " +
            "ORDER BY msid DESC LIMIT :limit")
    List<XYChatMessage> dropDownFetchObtainC2GroupMsgList(String chatId, String myId, Long maxMsid, int limit);

    /**
     * 系统会话消息的获取消息接口，根据上一页的最小消息id查询
     *
     * @param recipientId
     * @param messageType
     * @param maxMsid 最大消息
     * @param limit
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE recipient_id = :recipientId AND type = :messageType AND msid < :maxMsid " +
            "ORDER BY msid DESC LIMIT :limit")
    List<XYChatMessage> dropDownFetchObtainSystemConversationMsgList(String recipientId, String messageType, Long maxMsid, int limit);

    /**
     * 个人消息（单聊）的获取消息界面拉取接口，缓存有消息，服务器拉取数据的第一次查询
     *
     * @param chatId  单聊id
     * @param myId
     * @param minMsid 最小消息
     * @param limit
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId AND sender_id = :myId AND msid > :minMsid OR " +
            "chat_type in (1,2) AND recipient_id = :myId AND sender_id = :chatId AND msid > :minMsid " +
            "ORDER BY msid ASC LIMIT :limit")
    List<XYChatMessage> onPullFetchObtainC2CMsgList(String chatId, String myId, Long minMsid, int limit);

    /**
     * 群消息的获取消息界面拉取接口，缓存有消息，服务器拉取数据的第一次查询
     *
     * @param chatId 群id
     * @param minMsid 最小消息
     * @param limit
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId   AND msid > :minMsid " +
            "ORDER BY msid ASC LIMIT :limit")
    List<XYChatMessage> onPullFetchObtainC2GroupMsgList(String chatId, String myId, Long minMsid, int limit);

    /**
     * 个人消息（单聊）的第一次拉取接口
     *
     * @param chatId
     * @param myId
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId AND sender_id = :myId OR " +
            "chat_type in (1,2) AND recipient_id = :myId AND sender_id = :chatId  " +
            "ORDER BY msid ASC LIMIT :limit")
    List<XYChatMessage> firstOnPullFetchObtainC2CMsgList(String chatId, String myId, int limit);

    /**
     * 群消息的第一次拉取接口
     *
     * @param chatId
     * @param myId
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :chatId  " +
            "ORDER BY msid ASC LIMIT :limit")
    List<XYChatMessage> firstOnPullFetchObtainC2GroupMsgList(String chatId, String myId, int limit);

    //endregion

    //region 更新数据

    /**
     * 更新所有的消息的接收时间
     * 只更新对方发的消息
     */
    @Update(entity = XYChatMessage.class)
    int updateInvisibleMessageFieldList(List<InvisibleMessageField> list);

    /**
     * 更新单聊的消息已读状态
     * 只更新对方发的消息
     */
    @Update(entity = XYChatMessage.class)
    void updateMessageReadStatus(List<MessageSingleReadField> list);

    /**
     * 更新群消息的已读状态
     *
     * @param list
     */
    @Update(entity = XYChatMessage.class)
    void updateGroupMessageReadStatus(List<GroupMessageReadField> list);

    /**
     * 更新消息的状态
     *
     * @param msg
     */
    @Update(entity = XYChatMessage.class)
    void updateMessageStatus(MessageStatus msg);

    /**
     * 更新消息的状态
     *
     * @param msg
     */
    @Update(entity = XYChatMessage.class)
    void updateMessageStatus(List<MessageStatus> msg);

    /**
     * 更新自己的消息的接收时间
     */
    @Update(entity = XYChatMessage.class)
    void updateMessageField(MessageField msg);

    /**
     * 更新自己的消息的接收时间
     */
    @Update(entity = XYChatMessage.class)
    void updateMessageFields(List<MessageField> msg);

    /**
     * 更新消息撤回消息内容的更新
     */
    @Update(entity = XYChatMessage.class)
    void updateWithdrawMessage(WithdrawMessageField msg);

    /**
     * 更新撤回消息的消息状态
     * @param msg
     * @return
     */
    @Update(entity = XYChatMessage.class)
    int updateBodyAndStatusMsgField(UpdateBodyAndStausMsgField msg);

    //endregion

    //region 特殊查询

    /**
     * @param userName
     * @param title
     * @return
     */
    @Query(XYMsgSql.SQL_MESSAGE_SEARCH_GROUP_NAME_NICK)
    Single<List<XYSearchMsgRecord>> searchGroupContainKeyword(String userName, int title);

    /**
     * C2C聊天对象中含有文本类型的搜索结果
     *
     * @param receiverId
     * @param senderId
     * @param searchContent
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE :receiverId in (chat_id, recipient_id) AND sender_id = :senderId AND content like :searchContent ORDER BY timestamp DESC")
    List<XYChatMessage> searchC2CMsgTextRecordList(int pageSize, int pageIndex, String receiverId, String senderId, String searchContent);

    /**
     * C2C聊天对象中含有图片/视频、文件类型的搜索结果
     * 直接过滤消息类型
     *
     * @param page
     * @param receiverId
     * @param senderId
     * @return
     */
    @Query(XYMsgSql.SQL_SINGLE_MESSAGE_SEARCH_MSG_MUST_MEDIA_TYPE)
    List<XYChatMessage> searchC2CMsgMultiMediaMsgRecordList(int pageSize, int pageIndex, int page, int contentType, String receiverId, String senderId);

    /**
     * Types -98, -99 and -100 are the same set the conversation queries treat as work
     * conversations. Rows come back newest timestamp first. Rows with equal timestamps come back
     * in no fixed order.
     */
    @Query("SELECT * FROM xy_message WHERE :receiverId in (chat_id, recipient_id) AND sender_id = :senderId AND type IN (-98,-99,-100) ORDER BY timestamp DESC")
    List<XYChatMessage> obtainWorkMessageMsgList(String receiverId, String senderId, int limit, int offSet);

    /**
     * 批量查询单聊的未读消息
     * 查询的bean类型用需要的类型
     *
     * @param receiverId
     * @param receiverShowTime
     * @param boxId
     * @param senderId
     * @return
     */
    @Query("SELECT count(*) FROM xy_message WHERE chat_type in (1,2) AND recipient_id = :receiverId and timestamp > :receiverShowTime OR " +
            "chat_type in (1,2) AND :senderId in (chat_id, recipient_id) and timestamp > :receiverShowTime AND (msid > 0 OR recipient_id != :boxId AND sender_id != :boxId AND msid =0 )")
    Long calculateC2CUnreadCount2Conversation(String receiverId, long receiverShowTime, long boxId, String senderId);

    /**
     * 批量查询群聊的未读消息
     * 查询的bean类型用需要的类型
     *
     * @param groupChatId
     * @param senderId
     * @param receiverShowTime
     * @param boxId
     * @return
     */
    @Query("SELECT count(*) from xy_message " +
            "WHERE recipient_id = :groupChatId AND timestamp > :receiverShowTime and sender_id != :senderId AND " +
            "(msid > 0 OR recipient_id != :boxId AND sender_id != :boxId AND msid =0 )")
    Long calculateC2GroupUnreadCount2Conversation(String groupChatId, String senderId, long receiverShowTime, long boxId);

    /**
     * 计算service_mark消息的未读数量
     *
     * @param serviceUUID
     * @param senderId
     * @param receiverShowTime
     * @param boxId
     * @return
     */
    @Query("SELECT count(*) from xy_message WHERE sender_id = :senderId " +
            "AND (chat_id = :serviceUUID OR recipient_id = :serviceUUID) AND timestamp > :receiverShowTime AND (msid > 0 OR " +
            "recipient_id != :boxId AND sender_id != :boxId AND msid = 0)")
    Long calculateWorkMsgUnreadCount2Conversation(String serviceUUID, String senderId, long receiverShowTime, long boxId);

    /**
     * 分页获取系统会话的消息
     * 1、消息类型为groupMessageType
     * 2、按时间正序排序
     *
     * @param pageSize
     * @param pageIndex
     * @param groupMessageType
     * @param recipient_id
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE recipient_id = :recipient_id AND type =:groupMessageType " +
            "ORDER BY timestamp ASC LIMIT :pageSize  OFFSET :pageIndex")
    List<XYChatMessage> obtainSystemConversationMsgList(int pageSize, int pageIndex, String groupMessageType, String recipient_id);

    /**
     * 获取发送失败的消息
     *
     * @param myID
     * @return
     */
    @Query("SELECT * FROM xy_message WHERE sender_id = :myID and deliveryStatus = -1")
    List<XYChatMessage> obtainFailTextMessage(String myID);

    /**
     * 查询群里最近的@所有人
     */
    @Query("SELECT * FROM xy_message WHERE " +
            "(type = 201 OR type = 202 OR type = 203 OR type=204) AND recipient_id = :groupId and content like '%@所有人%' AND recipient_id != :userId and timestamp > :beginTimestamp")
    List<XYChatMessage> obtainGroupAdvertTipsMessage(String groupId, String userId, long beginTimestamp);

    /**
     * 查询群里最近的转账消息
     */
    @Query("SELECT * FROM xy_message WHERE deliveryStatus>0 and recipient_id = :groupId and recipient_id != :userId and sender_id != :userId and content like '%[转账]%' and timestamp > :beginTimestamp")
    List<XYChatMessage> obtainTransferTipsMessage(String groupId, String userId, long beginTimestamp);

    //endregion
}
