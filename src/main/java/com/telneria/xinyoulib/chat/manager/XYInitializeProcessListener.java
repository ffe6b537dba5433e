/*
 * Callbacks for the stages of initial loading: fetching conversations, loading compressed message
 * lists and connection state, plus a generic success or error result.
 */
package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.List;

public interface XYInitializeProcessListener<T> {

    void onStartFetchConversationList();
    void showLoadingHeaderView();
    void onConversationListSuccess(List<XYConversation> conversationList);
    void showZipMessageListDialog();
    void onFetchZipMessageListSuccess();
    void success(T o);
    void error(int errorCode, String errorMsg);


    void onSubscribe(int errorCode, String errorMsg);
    void onNetworkDisconnected();
    void onConnectSuccess();
    void onConnectLoginFail(String msg);

    void onConnectAlreadyFail(String msg);
}
