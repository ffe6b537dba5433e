/*
 * Pairs a message msid with its xy_msg_result integer value.
 */
package com.telneria.xinyoulib.db.entity.update;

public class MessageStatus {
    public Long msid;
    public Integer xy_msg_result;
}
