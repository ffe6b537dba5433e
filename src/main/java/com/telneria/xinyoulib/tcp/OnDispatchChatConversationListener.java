/*
 * XYWsManager calls this with successful conversation function replies and saved chat messages,
 * and with failure replies saying the conversation does not exist.
 */
package com.telneria.xinyoulib.tcp;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

public interface OnDispatchChatConversationListener {

    /**
     * 会话功能 消息回调
     */
    void onConversationFunctionResponse(XYChatMessage res);

    /**
     * 会话功能操作 -- 请求失败回调
     */
    void onConversationFunctionFailResponse(XYChatMessage res);
}
