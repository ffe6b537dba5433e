/*
 * Wraps a list of stored chat messages; the getter returns the very list the setter was given, or
 * null if it was never set.
 */
package com.telneria.xinyoulib.chat.bean;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

import java.util.List;

public class XYHistoryMessage {
    private List<XYChatMessage> msgList;

    public List<XYChatMessage> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<XYChatMessage> msgList) {
        this.msgList = msgList;
    }
}
