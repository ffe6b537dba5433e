/*
 * Holds a chat message together with its timeout value; both fields are public and mutable.
 */
package com.telneria.xinyoulib.tcp.bean;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

/**
 * MessageRecord是对消息的一个记录，包含消息及其超时时间
 */
public class MessageRecord {


    public XYChatMessage message;
    public long timeoutElapsedRealtime;

    /**
     * Stores both arguments as given, without checks.
     */
    public MessageRecord(XYChatMessage message, long timeoutElapsedRealtime) {
        this.message = message;
        this.timeoutElapsedRealtime = timeoutElapsedRealtime;
    }



}
