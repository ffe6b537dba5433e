/*
 * Marks a conversation deleted. The constructor sets deleted to 1 and uses the given msid as both
 * last_msid and last_read_msid, so the last read equals the last message.
 */
package com.telneria.xinyoulib.db.entity.update;

public class DeleteConversationField {
    public String to_id;
    public Integer deleted;
    public Long last_msid;
    public Long last_read_msid;

    public DeleteConversationField(String to_id, long last_msid) {
        this.to_id = to_id;
        this.deleted = 1;
        this.last_msid = last_msid;
        this.last_read_msid = last_msid;
    }
}
