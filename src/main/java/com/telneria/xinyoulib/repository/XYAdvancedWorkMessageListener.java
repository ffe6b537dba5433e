/*
 * Callback that delivers received XYChatMessage entities to an implementer as one list.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

import java.util.List;

public interface XYAdvancedWorkMessageListener {
    //接收消息
    void onRecvNewWorkMessages(List<XYChatMessage> list);
}
