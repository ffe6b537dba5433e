/*
 * Read-state values for one conversation by to_id. Unlike the sibling read classes, it carries
 * content and msg_result and has no deleted field.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationLastReadMsgNotDeleteField {
    public Integer unreadCount;
    public Long last_read_msid;
    public String to_id;
    public String content;
    public Integer at_myself;
    public Integer transfer_tips;
    public Integer group_advert_tips;
    public Integer msg_result;
}
