/*
 * Callback through which an implementer receives a list of XYConversation entities in one call.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.List;

public interface XYAdvancedConversationListener {

    void onRecvNewConversations(List<XYConversation> list);
}
