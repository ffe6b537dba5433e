/*
 * Callback pair that hands lists of XYIMMessage to an implementer, one list for received messages
 * and one for replacements.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

import java.util.List;

public interface XYAdvancedMsgListener {
    //接收新消息
    void onRecvNewMessage(List<XYIMMessage> list);

    void onReplaceMessage(List<XYIMMessage> list);
}
