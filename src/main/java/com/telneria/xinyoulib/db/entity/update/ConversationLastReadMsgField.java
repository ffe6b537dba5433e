/*
 * Holds a conversation to_id with its unread count, last read msid, deleted and at_myself.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationLastReadMsgField {
    public String to_id;
    public Integer unreadCount;
    public Long last_read_msid;
    public Integer deleted;
    public Integer at_myself;
}
