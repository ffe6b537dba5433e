/*
 * Holds the single text of a non-friend message, stored and returned as given.
 */
package com.telneria.xinyoulib.chat.bean;

//非好友消息
public class XYNotFriendMessage {

    private String notFriendMessage;

    public String getNotFriendMessage() {
        return notFriendMessage;
    }

    public void setNotFriendMessage(String notFriendMessage) {
        this.notFriendMessage = notFriendMessage;
    }
}
