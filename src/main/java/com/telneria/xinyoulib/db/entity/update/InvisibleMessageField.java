/*
 * Pairs a message msid with its invisible string value.
 */
package com.telneria.xinyoulib.db.entity.update;

public class InvisibleMessageField {
    public Long msid;
    public String invisible;
}
