/*
 * Holds a message msid with its read_list, ats and at_count; read_count is a primitive that
 * defaults to 0.
 */
package com.telneria.xinyoulib.db.entity.update;

public class GroupMessageReadField {
    public Long msid;
    public String read_list;
    public int read_count;
    public String ats;
    public Integer at_count;
}
