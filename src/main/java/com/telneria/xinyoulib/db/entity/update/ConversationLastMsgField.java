/*
 * Extends ConversationField with the unread count and the deleted, at_myself, transfer_tips and
 * group_advert_tips flags.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationLastMsgField extends ConversationField {
    public Integer unreadCount;
    public Integer deleted;
    public Integer at_myself;
    public Integer transfer_tips;
    public Integer group_advert_tips;
}
