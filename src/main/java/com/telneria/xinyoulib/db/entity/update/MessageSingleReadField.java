/*
 * Pairs a message msid with its message_read integer value.
 */
package com.telneria.xinyoulib.db.entity.update;

public class MessageSingleReadField {
    public Long msid;
    public Integer message_read;
}
