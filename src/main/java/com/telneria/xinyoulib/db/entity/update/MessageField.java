/*
 * Pairs a message msid with a new body string.
 */
package com.telneria.xinyoulib.db.entity.update;

public class MessageField {
    public Long msid;
    public String body;
}
