/*
 * XYWsManager reports message events here: incoming messages to store, send failures as a list
 * (one looked-up message, or every timed-out message, which may be empty every 2 s), and recall,
 * read-receipt and like function messages chosen by subtype.
 */
package com.telneria.xinyoulib.tcp;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

import java.util.List;

public interface OnDispatchChatMessageListener {

    /**
     * 聊天消息（接收端）-- 接收消息回调
     */
    void onChatMessageResponse(XYChatMessage res);

    /**
     * 聊天消息（接收端）-- 接收消息失败回调
     */
    void onChatMessageFailResponse(List<XYChatMessage> failMsgList);

    /**
     * 功能消息 -- 消息撤回回调
     */
    void onWithdrawMessageResponse(XYChatMessage res);

    /**
     * C2C消息已读回执
     */
    void onC2CMessageReadResponse(XYChatMessage res);

    /**
     * C2Group消息已读回执
     */
    void onC2GroupMessageReadResponse(XYChatMessage res);

    /**
     * 消息点赞
     */
    void onDispatchMessageLikeResponse(XYChatMessage res);
}
