/*
 * Callback that receives conversations either as a list or as a String-keyed map.
 */
package com.telneria.xinyoulib.api.response;

import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.List;
import java.util.Map;

public interface OnConversationResponseCallback {
    void onList2Conversation(List<XYConversation> list);
    void onMap2Conversation(Map<String, XYConversation> map);
}
