/*
 * Adds a title to the inherited to_id, content, time and msid.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationGroupTitleField extends ConversationField {
    public String title;
}
