/*
 * Holds to_id, content, user_show and user_msg_time, all as strings.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationUserShowField {
    public String to_id;
    public String content;
    public String user_msg_time;
    public String user_show;
}
