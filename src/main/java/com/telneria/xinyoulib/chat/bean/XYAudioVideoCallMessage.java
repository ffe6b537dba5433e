/*
 * Plain holder for an audio or video call message body: a message type, whether the current user
 * is the sender, and the call duration as display text. No field is checked or converted.
 */
package com.telneria.xinyoulib.chat.bean;

/**
 * 音视频通话消息体
 */
public class XYAudioVideoCallMessage {
    private int msgType;
    private boolean self;
    /**
     * 通话时长，如 "00:35"
     */
    private String callTime;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }
}
