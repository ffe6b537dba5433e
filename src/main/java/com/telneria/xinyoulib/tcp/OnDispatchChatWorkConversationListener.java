/*
 * XYWsManager hands each successful work-type reply here, and also passes its raw JSON text when
 * work broadcasting is enabled.
 */
package com.telneria.xinyoulib.tcp;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

public interface OnDispatchChatWorkConversationListener {

    /**
     * 工作消息 接收消息回调
     */
    void onWorkConversationFunctionResponse(XYChatMessage res);

    /**
     * 是否做广播处理
     */
    void onNotifyWorkMessageResponse(String res);
}
