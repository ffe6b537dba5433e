/*
 * Pairs a conversation to_id with a head value; it does not extend ConversationField.
 */
package com.telneria.xinyoulib.db.entity.update;

public class ConversationGroupHeadField {
    public String head;
    public String to_id;
}
