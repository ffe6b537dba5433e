/*
 * Declares the Room data access methods for the xy_conversation table, which Room turns into SQL
 * against XYConversation. Rows are written with insert-or-replace, removed by primary key through
 * delete, and changed column by column through the update methods. Each update takes a small field
 * class carrying the key plus only the columns to overwrite. Reads split conversations by type:
 * the plain lists exclude types -98, -99 and -100, while obtainWorkConversationList and
 * searchFunctionConversation return only those three. Methods returning Single run their query
 * when subscribed; the rest block the calling thread until SQLite answers.
 */
package com.telneria.xinyoulib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.ConversationAlreadyReadField;
import com.telneria.xinyoulib.db.entity.update.ConversationField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupHeadField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupTitleField;
import com.telneria.xinyoulib.db.entity.update.ConversationJoinGroupField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastMsgField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastReadMsgField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastReadMsgNotDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationUpdateGroupDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationUserShowField;
import com.telneria.xinyoulib.db.entity.update.DeleteConversationField;
import com.telneria.xinyoulib.db.entity.update.DisturbConversationField;
import com.telneria.xinyoulib.db.entity.update.TopConversationField;
import com.telneria.xinyoulib.db.entity.update.WorkConversationUpdateUnreadField;

import io.reactivex.Single;

import java.util.List;

/**
 * Description： Conversation表的操作dao
 */
@Dao
public interface XYConversationDao {
    //region 添加会话数据

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(XYConversation xyConversation);

    /**
     * Inserts all elements in one transaction and returns the row ids in the same order as the
     * input list. When a row with the same primary key or another unique value already exists,
     * SQLite's REPLACE deletes that row and inserts the new one. Every column therefore takes the
     * new object's value, including fields left null, rather than keeping the old ones. An empty
     * list gives an empty result.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<XYConversation> xyConversation);

    //endregion

    //region 删除会话数据

    @Delete
    int delete(XYConversation xyConversation);

    //endregion

    //region 更新会话数据

    @Update(entity = XYConversation.class)
    int updateConversationField(ConversationField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationLastMsgField(ConversationLastMsgField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationJoinGroupField(ConversationJoinGroupField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationGroupHeadField(ConversationGroupHeadField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationGroupTitleField(ConversationGroupTitleField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationGroupDeleteField(ConversationGroupDeleteField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationSingleGroupDeleteField(ConversationUpdateGroupDeleteField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationUserShowField(ConversationUserShowField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationLastReadMsgField(ConversationLastReadMsgField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationLastReadMsgNotDeleteField(ConversationLastReadMsgNotDeleteField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationAlreadyReadField(ConversationAlreadyReadField xyConversationField);

    @Update(entity = XYConversation.class)
    int updateDeleteConversationField(DeleteConversationField deleteConversationField);

    @Update(entity = XYConversation.class)
    int updateConversationTopField(TopConversationField topConversationField);

    @Update(entity = XYConversation.class)
    int updateDisturbConversationField(DisturbConversationField disturbConversationField);

    @Update(entity = XYConversation.class)
    int updateWorkConversation(WorkConversationUpdateUnreadField workConversationUpdateUnreadField);

    //endregion

    //region 查询会话数据

    /**
     * 查询消息列表（除了工作号）
     *
     * @return
     */
    @Query(
            "SELECT * FROM xy_conversation  " +
                    "WHERE type != -100 AND type != -99 AND type != -98 "  +
                    "ORDER BY sticky DESC, timestamp DESC"
    )
    List<XYConversation> obtainRecentConversation();

    /**
     * 查询所有的消息列表
     *
     * @return
     */
    @Query(
            "SELECT * FROM xy_conversation " +
                    "ORDER BY timestamp DESC"
    )
    List<XYConversation> obtainRecentConversationAll();

    /**
     * 查询消息列表
     *
     * @return
     */
    @Query(
            "SELECT * FROM xy_conversation  " +
                    "WHERE type != -100 AND type != -99 AND type != -98 "  +
                    "ORDER BY sticky DESC, last_read_msg_id DESC"
    )
    List<XYConversation> obtainRecentContactList();

    /**
     * 模糊查询会话
     *
     * @return
     */
    @Query(
            "SELECT * FROM xy_conversation " +
                    "WHERE type != -100 AND type != -99 AND type != -98 AND userId in (" +
                    "SELECT DISTINCT(data1) FROM xy_email WHERE mimeType = 'vnd.android.cursor.item/phone_v2' AND (display_name like :name OR the_display_name like :name) UNION " +
                    "SELECT DISTINCT(data1) FROM xy_email WHERE mimeType = 'vnd.android.cursor.item/phone_v2' AND type != -1 AND display_name LIKE :name OR type != -1 AND the_display_name like :name AND type = 5000) " +
                    "  ORDER BY sticky DESC, last_read_msg_id DESC"
    )
    Single<List<XYConversation>> obtainRecentContactListByKeyword(String name);

    /**
     * 模糊查询讨论组
     *
     * @return
     */
    @Query(
            "SELECT * FROM xy_conversation " +
                    "WHERE type == 1 and is_group_delete = 0" +
                    "  ORDER BY sticky DESC, last_read_msg_id DESC"
    )
    Single<List<XYConversation>> obtainRecentGroupListByKeyword(String name);

    /**
     * 根据聊天信息查询Conversation会话
     *
     * @return
     */
    @Query(
            "SELECT * FROM xy_conversation " +
                    "WHERE chat_id = :chatId LIMIT 0,1"
    )
    XYConversation obtainConversation(String chatId);


    /**
     * 查询所有工作消息
     *
     * @return
     */
    @Query(
            "SELECT * FROM xy_conversation " +
                    "WHERE user_show = 1 AND xy_conversation.type in (-98,-99,-100) ORDER BY sticky DESC, last_read_msg_id DESC"
    )
    List<XYConversation> obtainWorkConversationList();


    /**
     * 查询显示中且type不为1的Conversation会话
     *
     * @return
     */
    @Query(
            "SELECT * FROM xy_conversation " +
                    "WHERE user_show = 1 AND chat_type in (1,2) AND type !=1"
    )
    List<XYConversation> obtainMessageConversation();

    /**
     * The caller must supply the whole LIKE pattern, including any % wildcards, because the query
     * adds none; for example "%abc%" matches any chat_id containing abc. GROUP BY chat_id
     * collapses rows sharing a chat_id into one, and SQLite picks the other columns from one of
     * those rows. With no match the Single emits an empty list.
     */
    @Query(
            "SELECT * FROM xy_conversation WHERE xy_conversation.type IN (-98,-99,-100) AND xy_conversation.chat_id LIKE :searchFunctionStr GROUP BY xy_conversation.chat_id"
    )
    Single<List<XYConversation>> searchFunctionConversation(String searchFunctionStr);

    //endregion

    /**
     * 查询数据库条目数
     *
     * @return
     */
    @Query("select count(*) from xy_conversation")
    Long count();
}
