/*
 * Connects the UI to the shared message repository and exposes its pushes as two LiveData streams.
 * The constructor registers this view model as the repository's listener, and onCleared sets that
 * listener back to null. Between those calls, the repository delivers new messages through
 * onRecvNewMessage and replacements through onReplaceMessage, and each batch goes straight into
 * its own LiveData. The paging and lookup methods branch on the conversation type. C2C calls add
 * the signed-in user's id from XYGlobalVariables. Group calls use getToId as the group id. The
 * repository answers through the callbacks the caller passed in.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.repository.XYAdvancedMsgListener;
import com.telneria.xinyoulib.repository.XYMessageRepository;

import java.util.List;
import java.util.Map;

public class XYMessageViewModel extends XYBaseViewModel implements XYAdvancedMsgListener {
    /**
     * Holds only the latest batch from onRecvNewMessage, not a running list, so observers must
     * merge each batch into their own list.
     */
    private MutableLiveData<List<XYIMMessage>> mMsgLiveData;
    /**
     * Holds the latest batch from onReplaceMessage; observers swap these messages into what they
     * already show.
     */
    private MutableLiveData<List<XYIMMessage>> mReplaceMsgLiveData;
    private XYMessageRepository mXYMessageRepository;

    public XYMessageViewModel(@NonNull Application application) {
        super(application);
        mMsgLiveData = new MutableLiveData<>();
        mReplaceMsgLiveData = new MutableLiveData<>();
        mXYMessageRepository = XYMessageRepository.getInstance();
        // This registration stays in force until onCleared replaces it with null.
        mXYMessageRepository.setXYAdvancedMsgListener(this);
    }

    public MutableLiveData<List<XYIMMessage>> onRecvNewMessageLiveData() {
        return mMsgLiveData;
    }

    /**
     * @return 替换一批消息的监听
     */
    public MutableLiveData<List<XYIMMessage>> onRecvReplaceMessageLiveData() {
        return mReplaceMsgLiveData;
    }

    /**
     * Results come back through two callbacks: one with the page of messages, one with a map of
     * avatars keyed by String.
     */
    public void obtainAsynConversationMsgDatas(final int offset, final int pageSize, final XYConversation xyConversation,
                                               final OnResponseCallback<List<XYIMMessage>> xyIMMessageListCallback,
                                               final OnResponseCallback<Map<String, XYUserAvatar>> xyUserAvatarMapCallback) {

        if (xyConversation.isC2CConversation()) {
            // The signed-in user's id is read fresh on every call, so a change of user is picked
            // up by the next page request.
            final String self = XYGlobalVariables.share().obtainUserInfo().getUserId();
            final String toId = xyConversation.getToId();
            obtainAsynC2CMsgDatas(offset, pageSize, self, toId, xyIMMessageListCallback, xyUserAvatarMapCallback);
        } else {
            final String groupId = xyConversation.getToId();
            obtainsAsynC2GroupMsgData(offset, pageSize, groupId, xyIMMessageListCallback, xyUserAvatarMapCallback);
        }
    }

    public void obtainAsynC2CMsgDatas(final int offset, final int pageSize, final String self, final String toId,
                                      final OnResponseCallback<List<XYIMMessage>> xyIMMessageListCallback,
                                      final OnResponseCallback<Map<String, XYUserAvatar>> xyUserAvatarMapCallback) {
        mXYMessageRepository.obtainAsynC2CMsgDatas(offset, pageSize, self, toId, xyIMMessageListCallback, xyUserAvatarMapCallback);
    }

    public void obtainsAsynC2GroupMsgData(final int offset, final int pageSize, final String groupId,
                                          final OnResponseCallback<List<XYIMMessage>> xyIMMessageListCallback,
                                          final OnResponseCallback<Map<String, XYUserAvatar>> xyUserAvatarMapCallback) {

        mXYMessageRepository.obtainsAsynC2GroupMsgData(offset, pageSize, groupId, xyIMMessageListCallback, xyUserAvatarMapCallback);
    }

    @Override
    public void onRecvNewMessage(List<XYIMMessage> newMsgs) {
        // LiveData.setValue must run on the main thread, so the repository has to call this
        // listener there; an observer that is inactive at that moment sees only the most recent
        // batch once it becomes active.
        mMsgLiveData.setValue(newMsgs);
    }


    public void insert(final XYChatMessage xyChatMessage) {
        // Passes the message to the repository on the calling thread; this class does not switch
        // threads, unlike updateMessageField.
        mXYMessageRepository.insert(xyChatMessage);
    }

    public void insert(final List<XYChatMessage> xyChatMessageList) {
        mXYMessageRepository.insert(xyChatMessageList);
    }

    public void updateMessageField(final MessageField message) {
        // The repository update runs on the ThreadUtils IO pool and the method returns at once;
        // nothing is reported back to the caller.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                mXYMessageRepository.updateMessageField(message);
                return true;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    public void obtainFileHelperConversationMsgList(final int offset, final int pageSize, final String toId,
                                                    final OnResponseCallback<List<XYIMMessage>> xyIMMessageListCallback,
                                                    final OnResponseCallback<Map<String, XYUserAvatar>> xyUserAvatarMapCallback) {

        String self = XYGlobalVariables.share().obtainUserInfo().getUserId();
        // Unlike obtainAsynC2CMsgDatas, this repository call takes toId before the signed-in
        // user's id.
        mXYMessageRepository.obtainFileHelperConversationMsgList(offset, pageSize, toId, self, xyIMMessageListCallback, xyUserAvatarMapCallback);
    }

    /**
     * @return 获取传入的 msid 位于哪一页
     */
    public int obtainPageNumWhichTargetMsid(long msid, int pageSize, XYConversation xyConversation) {
        int res;
        // Runs synchronously on the caller's thread and returns the repository's page index
        // unchanged; both branches pass getToId, as the peer id or the group id.
        if (xyConversation.isC2CConversation()) {
            res = obtainC2CPageNumWhichTargetMsid(msid, pageSize, xyConversation.getToId());
        } else {
            res = obtainC2GroupPageNumWhichTargetMsid(msid, pageSize, xyConversation.getToId());
        }
        return res;
    }


    private int obtainC2CPageNumWhichTargetMsid(long msid, int pageSize, String toId) {
        String self = XYGlobalVariables.share().obtainUserInfo().getUserId();
        return mXYMessageRepository.obtainC2CPageNumWhichTargetMsid(msid, pageSize, self, toId);
    }

    private int obtainC2GroupPageNumWhichTargetMsid(long msid, int pageSize, String groupId) {
        String self = XYGlobalVariables.share().obtainUserInfo().getUserId();
        // The group lookup takes the user id after the group id, the reverse of the C2C variant's
        // order.
        return mXYMessageRepository.obtainC2GroupPageNumWhichTargetMsid(msid, pageSize, groupId, self);
    }


    public void obtainAsynConversationMsgDatas2Msid(long msid, int pageSize, XYConversation xyConversation,
                                                    OnResponseCallback<List<XYIMMessage>> xyIMMessageListCallback,
                                                    OnResponseCallback<Map<String, XYUserAvatar>> xyUserAvatarMapCallback) {
        // Dispatches like obtainAsynConversationMsgDatas, but loads the page containing msid
        // instead of a given offset.
        if (xyConversation.isC2CConversation()) {
            String toId = xyConversation.getToId();
            obtainC2CTargetMsidMsgList(msid, pageSize, toId, xyIMMessageListCallback, xyUserAvatarMapCallback);
        } else {
            String groupId = xyConversation.getToId();
            obtainC2GroupTargetMsidMsgList(msid, pageSize, groupId, xyIMMessageListCallback, xyUserAvatarMapCallback);
        }
    }

    /**
     * 获取页对应的消息集合
     */
    private void obtainC2CTargetMsidMsgList(long msid, int pageSize, String toId,
                                            OnResponseCallback<List<XYIMMessage>> xyIMMessageListCallback,
                                            OnResponseCallback<Map<String, XYUserAvatar>> xyUserAvatarMapCallback) {

        String self = XYGlobalVariables.share().obtainUserInfo().getUserId();
        mXYMessageRepository.obtainC2CTargetMsidMsgList(msid, pageSize, self, toId, xyIMMessageListCallback, xyUserAvatarMapCallback);
    }

    private void obtainC2GroupTargetMsidMsgList(long msid, int pageSize, String toId,
                                                OnResponseCallback<List<XYIMMessage>> xyIMMessageListCallback,
                                                OnResponseCallback<Map<String, XYUserAvatar>> xyUserAvatarMapCallback) {
        // Unlike the C2C branch, the group query receives no user id.
        mXYMessageRepository.obtainC2GroupTargetMsidMsgList(msid, pageSize, toId, xyIMMessageListCallback, xyUserAvatarMapCallback);
    }


    public void obtainSingleReadMsg(List<XYIMMessage> unreadMsgs) {
        mXYMessageRepository.obtainSingleReadMsg(unreadMsgs);
    }

    public void obtainImageLikeCount(List<XYIMMessage> likeLinksMsgs) {
        mXYMessageRepository.obtainImageListCountMsg(likeLinksMsgs);
    }

    @Override
    public void onReplaceMessage(List<XYIMMessage> replaceMessages) {
        mReplaceMsgLiveData.setValue(replaceMessages);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The repository's listener is set to null, so it no longer refers to this view model once
        // the owner is gone.
        mXYMessageRepository.setXYAdvancedMsgListener(null);
    }
}
