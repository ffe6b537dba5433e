/*
 * XYWsManager forwards function messages of subtype 14 to this callback.
 */
package com.telneria.xinyoulib.tcp;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

public interface OnDispatchRtcFunctionMessageListener {

    /**
     * Rtc功能 消息回调
     */
    void onDispatchRtcFunctionResponse(XYChatMessage res);
}
