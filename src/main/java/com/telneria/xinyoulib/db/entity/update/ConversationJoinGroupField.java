/*
 * Adds deleted and group_delete flags to the inherited ConversationField values.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationJoinGroupField extends ConversationField {
    public Integer deleted;
    public Integer group_delete;
}
