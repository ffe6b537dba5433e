/*
 * Extends ConversationField with unreadCount and deleted as primitive ints, so both default to 0.
 */
package com.telneria.xinyoulib.db.entity.update;

public class WorkConversationUpdateUnreadField extends ConversationField {
    public int unreadCount;
    public int deleted;
}
