/*
 * Sets a conversation's top value and user_show. The constructor stamps user_msg_time with the
 * current time as a string from TimeUtils.getNowString(), so each new instance carries its
 * creation moment.
 */
package com.telneria.xinyoulib.db.entity.update;

import com.blankj.utilcode.util.TimeUtils;

public class TopConversationField {
    public String to_id;
    public Integer top;
    public String user_msg_time;
    public String user_show;

    public TopConversationField(String to_id, Integer top, String user_show) {
        this.to_id = to_id;
        this.top = top;
        this.user_msg_time = TimeUtils.getNowString();
        this.user_show = user_show;
    }
}
