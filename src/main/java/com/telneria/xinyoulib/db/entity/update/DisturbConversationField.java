/*
 * Pairs a conversation to_id with its disturb value; both are passed to the constructor, and
 * disturb may be null.
 */
package com.telneria.xinyoulib.db.entity.update;

public class DisturbConversationField {
    public String to_id;
    public Integer disturb;

    public DisturbConversationField(String to_id, Integer disturb) {
        this.to_id = to_id;
        this.disturb = disturb;
    }
}
