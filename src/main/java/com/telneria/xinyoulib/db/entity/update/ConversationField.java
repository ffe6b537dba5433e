/*
 * Base carrier of a conversation's to_id, preview content, message time and last msid.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationField {
    public String to_id;
    public String content;
    public Long msg_time;
    public Long last_msid;
}
