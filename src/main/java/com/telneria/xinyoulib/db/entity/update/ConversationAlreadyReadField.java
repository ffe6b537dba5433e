/*
 * Public nullable fields that carry one conversation's read state keyed by to_id, its unread
 * count, last read msid and flags.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationAlreadyReadField {
    public Integer unreadCount;
    public Long last_read_msid;
    public String to_id;
    public Integer deleted;
    public Integer at_myself;
    public Integer transfer_tips;
    public Integer group_advert_tips;
}
