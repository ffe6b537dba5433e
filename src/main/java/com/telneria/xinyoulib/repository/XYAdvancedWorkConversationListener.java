/*
 * Callback through which an implementer receives the changed work conversation list as
 * XYConversation entities.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.List;

public interface XYAdvancedWorkConversationListener {
    //消息列表变化
    void onRecvNewWorkConversations(List<XYConversation> list);
}
