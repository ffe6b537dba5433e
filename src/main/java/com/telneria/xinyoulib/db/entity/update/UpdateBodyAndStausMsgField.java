/*
 * Carries a message msid with a new body and an xy_msg_result value together.
 */
package com.telneria.xinyoulib.db.entity.update;

public class UpdateBodyAndStausMsgField {
    public Long msid;
    public String body;
    public Integer xy_msg_result;
}
