package com.telneria.xinyoulib.db.entity;

/**
 * 表名
 */
public interface XYTableName {


    /**
     * 会话列表表名
     */
    String TABLE_CONVERSATION = "xy_conversation_table";

    /**
     * 消息表的名字
     */
    String TABLE_MSG = "xy_chat_message_table";


    /**
     * 记录更新时间的表名
     */
    String TABLE_RECORD_OPERATION = "xy_record_operation";

    /**
     * 记录最新msid的表名
     */
    String TABLE_AUTO_MSID = "xy_auto_msid";

    /***
     * 搜索历史记录
     */
    String TABLE_SEARCH_HISTORY = "xy_search_history";

    /***
     * 记录用户头像
     */
    String TABLE_USER_AVATAR = "xy_user_avatar";

}
