/*
 * Carries only a to_id and its group_delete value, without the ConversationField members.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationUpdateGroupDeleteField {
    public Integer group_delete;
    public String to_id;
}
