/*
 * Extends Signal with a status code and exception text for response signals, and classifies
 * signals by type, subType and status. Type 10 covers single-chat content, with one subType per
 * kind. Type 4 covers functional signals such as conversation sync and withdrawal. Status 10200
 * marks success.
 */
package com.telneria.xinyoulib.tcp.bean;

/**
 * SignalRes 信令响应，对信令的类型进行判断，以及记录一些信息
 */
public class SignalRes extends Signal {

    /**
     * Only stored and read back here; no predicate uses it.
     */
    private String exceptionMsg;
    //用来标注本次发送的结果的信息
    private Integer msgStatus;

    /**
     * 信令响应是否成功
     */
    public boolean isSuccess() {
        // getMsgStatus never returns null, so an unset status compares as -1 and counts as
        // failure.
        return (10200 == getMsgStatus());
    }

    /**
     * 接收到的消息是否需要保存到数据库的消息类型
     */
    public boolean isNeedSaveMessageType() {
        // Saved types are 3, 7, 9, 10, 13 and 14, so a type 8 push-work signal or a type 4
        // functional signal is not saved. A null type throws on unboxing.
        return (getType() == 10 || getType() == 9 || getType() == 3
                || getType() == 7 || getType() == 13
                || getType() == 14);
    }

    /**
     * 是否是登录信令
     */
    @Override
    public boolean isLoginSignal() {
        // Reads through the getters, giving the same result as Signal's field check unless a
        // subclass overrides getType or getSubType.
        return (getType() == 1 && getSubType() == 1);
    }

    /**
     * 是否是已登录信令
     */
    @Override
    public boolean isAlreadySignal() {
        return (getType() == 1 && getSubType() == 3);
    }

    /**
     * 会话不存在的信令
     */
    public boolean isNotExistConversationSignal() {
        // All three must hold: type 4, subType 1 and status 50001. With no status set,
        // getMsgStatus yields -1 and the check fails.
        return (getType() == 4 && getSubType() == 1 && getMsgStatus() == 50001);
    }

    /**
     * 是会话同步信令 会话删除
     */
    public boolean isConversationSignal() {
        return (getType() == 4 && getSubType() == 3);
    }

    /**
     * 是撤回消息信令
     */
    public boolean isWithdrawMsgSignal() {
        return (getType() == 4 && getSubType() == 4);
    }

    /**
     * 是否是功能性消息
     */
    public boolean isFunctionMsgSignal() {
        // True for every type-4 signal, including those matched by the narrower type-4 checks
        // above, so it cannot tell them apart.
        return (getType() == 4);
    }

    /**
     * 获得异常信息
     */
    public String getExceptionMsg() {
        return exceptionMsg;
    }

    /**
     * 设置异常信息
     */
    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }


    /**
     * 是否是单聊文本
     */
    public boolean isXYTextMessageType() {
        // Each type-10 check below matches exactly one subType from 1 to 16. A type-10 message
        // with another subType matches none of them but is still saved by isNeedSaveMessageType.
        return (getType() == 10 && getSubType() == 1);
    }

    /**
     * 是否是单聊图片
     */
    public boolean isXYImageMessageType() {
        return (getType() == 10 && getSubType() == 2);
    }

    /**
     * 是否是单聊文件
     */
    public boolean isXYFileMessageType() {
        return (getType() == 10 && getSubType() == 3);
    }

    /**
     * 是否是单聊合并转发
     */
    public boolean isXYMergeMessageType() {
        return (getType() == 10 && getSubType() == 4);
    }

    /**
     * 是否是单聊视频
     */
    public boolean isXYVideoMessageType() {
        return (getType() == 10 && getSubType() == 5);
    }

    /**
     * 是否是单聊音乐
     */
    public boolean isXYMusicMessageType() {
        return (getType() == 10 && getSubType() == 6);
    }

    /**
     * 是否是单聊回复
     */
    public boolean isXYReplyMessageType() {
        return (getType() == 10 && getSubType() == 7);
    }

    /**
     * 是否是单聊语音
     */
    public boolean isXYVoiceMessageType() {
        return (getType() == 10 && getSubType() == 8);
    }

    /**
     * 是否是单聊表情
     */
    public boolean isXYEmojiMessageType() {
        return (getType() == 10 && getSubType() == 9);
    }

    /**
     * 是否是单聊名片
     */
    public boolean isXYCardMessageType() {
        return (getType() == 10 && getSubType() == 10);
    }

    /**
     * 是否是单聊地图
     */
    public boolean isXYLocationMessageType() {
        return (getType() == 10 && getSubType() == 11);
    }

    /**
     * 是否是非好友信令
     */
    public boolean isXYNotFriendMessageType() {
        return (getType() == 10 && getSubType() == 12);
    }

    /**
     * 是否是加好友信令
     */
    public boolean isXYAddFriendMessageType() {
        return (getType() == 10 && getSubType() == 13);
    }

    /**
     * 是否是群聊广告信令
     */
    public boolean isXYGroupAdvertMessageType() {
        return (getType() == 10 && getSubType() == 14);
    }

    /**
     * 是否是群聊邀请信令
     */
    public boolean isXYGroupInvitateMessageType() {
        return (getType() == 10 && getSubType() == 15);
    }

    /**
     * 是否是群聊赞
     */
    public boolean isXYLikeMessageType() {
        return (getType() == 10 && getSubType() == 16);
    }

    /**
     * 是否是发布工作信令
     */
    public boolean isPushWorkMessageType() {
        return getType() == 8 && getSubType() == 100;
    }

    public Integer getMsgStatus() {
        // Maps a null status to -1, so comparisons with int codes never unbox null.
        return msgStatus == null ? -1 : msgStatus;
    }

    public void setMsgStatus(Integer msgStatus) {
        this.msgStatus = msgStatus;

    }


}
