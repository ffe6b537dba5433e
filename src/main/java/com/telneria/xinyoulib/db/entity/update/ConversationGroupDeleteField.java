/*
 * Adds a group_delete flag to the fields inherited from ConversationField.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationGroupDeleteField extends ConversationField {
    public Integer group_delete;
}
