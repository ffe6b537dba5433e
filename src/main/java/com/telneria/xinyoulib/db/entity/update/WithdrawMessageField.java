/*
 * Holds a message msid with type, sub_type, remote_ext and body values.
 */
package com.telneria.xinyoulib.db.entity.update;

public class WithdrawMessageField {
    public Long msid;
    public Integer type;
    public Integer sub_type;
    public String remote_ext;
    public String body;
}
