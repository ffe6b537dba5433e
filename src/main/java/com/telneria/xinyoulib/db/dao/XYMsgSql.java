package com.telneria.xinyoulib.db.dao;

/**
 * 消息表的搜索 SQL（xy_chat_message_table 与 xy_conversation_table）
 */
public interface XYMsgSql {
    /**
     * 全局搜索：正文含关键字的文本消息，附带会话的名称与头像；参数 (关键字, 条数)
     */
    String SQL_MESSAGE_SEARCH_GROUP_NAME_NICK = "SELECT m.msid AS msid, m.scene AS scene, m.fname AS fname, c.to_id AS to_id, "
            + "m.fid AS fid, m.body AS body, c.to_name AS to_name, c.to_head_pic AS to_head_pic, c.head AS head, c.title AS title, "
            + "m.type AS type, m.sub_type AS sub_type FROM xy_chat_message_table m "
            + "JOIN xy_conversation_table c ON c.to_id = CASE WHEN m.scene = 2 OR m.fid = ? THEN m.to_id ELSE m.fid END "
            + "WHERE m.scene IN (1, 2) AND m.type = 10 AND m.sub_type IN (1, 3) AND m.body LIKE ? "
            + "ORDER BY m.create_time DESC LIMIT ?";

    /**
     * 单聊记录按类型查询；参数 (type, sub_type, 我, 对方, 我, 对方, 条数, 起始)
     */
    String SQL_SINGLE_MESSAGE_SEARCH_MSG_MUST_MEDIA_TYPE = "SELECT * FROM xy_chat_message_table WHERE type = ? AND sub_type = ? "
            + "AND (fid = ? AND to_id = ? OR to_id = ? AND fid = ?) ORDER BY create_time DESC LIMIT ? OFFSET ?";
}
