/*
 * Applies incoming work-conversation messages to local storage and forwards them to the UI through
 * XYWorkRepository. On creation the singleton registers itself as the work-conversation listener
 * of XYWsManager, which calls it with each message and with notify events. Each message either
 * creates and inserts a function conversation or updates the stored one. The in-memory copy is
 * then refreshed and dispatched. Notify events are exposed as a LiveData of conversation ids.
 * After release, the next getInstance call builds a new instance, which registers again.
 */
package com.telneria.xinyoulib.chat.manager;

import androidx.lifecycle.MutableLiveData;

import com.telneria.xinyoulib.common.bean.WorkConversationContent;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.WorkConversationUpdateUnreadField;
import com.telneria.xinyoulib.repository.XYWorkRepository;
import com.telneria.xinyoulib.tcp.OnDispatchChatWorkConversationListener;
import com.telneria.xinyoulib.tcp.XYWsManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class XYWorkManager implements OnDispatchChatWorkConversationListener {
    /**
     * Registering in the constructor means merely obtaining the instance starts routing socket
     * work events here.
     */
    private XYWorkManager() {
        XYWsManager.getInstance().setOnDispatchChatWorkConversationListener(this);
    }

    public static XYWorkManager getInstance() {
        // After release has cleared the holder, a new instance is created on the next call. This
        // check is not synchronized.
        if (SingletonHolder.INSTANCE==null){
            SingletonHolder.INSTANCE=new XYWorkManager();
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Carries the toId of the latest notify event; observers receive only the most recent value.
     */
    private MutableLiveData<String> mWorkMessageLiveData = new MutableLiveData<>();
    @Override
    public void onWorkConversationFunctionResponse(XYChatMessage chatMessage) {
        String fid = chatMessage.getFid();
        String fname = chatMessage.getFname();
        String body = chatMessage.getBody();
        // The body is parsed as WorkConversationContent. If parsing yields null, the push text
        // becomes the display content, otherwise the title does.
        WorkConversationContent workConversationContent = GsonUtils.fromJson(body, new TypeToken<WorkConversationContent>() {
        }.getType());
        String content = workConversationContent == null ? chatMessage.getPush() : workConversationContent.title;
        int scene = chatMessage.getScene();
        int unreadCount = chatMessage.getUnreadCount();
        long msgTime = chatMessage.getUpdateTime();
        // Conversations are looked up by the sender id, so each sender maps to at most one stored
        // work conversation.
        XYConversation workConversation = XYWorkRepository.getInstance().obtainWorkConversation(fid);
        if (workConversation == null) {
            workConversation = XYConversation.createFunctionConversation(scene, fid, fname, msgTime, body,
                    chatMessage.getMsid());
            workConversation.setUnreadCount(unreadCount);
            XYWorkRepository.getInstance().insert(workConversation);
        } else {
            // The update targets the stored conversation's toId and writes the raw body as
            // content, the new msid, time and unread count, and resets deleted to 0 so a deleted
            // conversation is shown again.
            String toId = workConversation.getToId();
            WorkConversationUpdateUnreadField workConversationUpdateUnreadField = new WorkConversationUpdateUnreadField();
            workConversationUpdateUnreadField.to_id= toId;
            workConversationUpdateUnreadField.content=body;
            workConversationUpdateUnreadField.last_msid=chatMessage.getMsid();
            workConversationUpdateUnreadField.msg_time=msgTime;
            workConversationUpdateUnreadField.unreadCount=unreadCount;
            workConversationUpdateUnreadField.deleted=0;
            workConversation.setUnreadCount(unreadCount);
            XYWorkRepository.getInstance().updateWorkConversation(workConversationUpdateUnreadField);
        }
        //更新为最新的消息
        workConversation.setContent(content);
        // The in-memory object is updated after the database write so the UI receives the display
        // content, the parsed title or the push text, rather than the raw body stored in the
        // database.
        workConversation.setLastMsid(chatMessage.getMsid());
        workConversation.setMsgTimeStr(msgTime);
        workConversation.setDeleted(0);
        notifyWorkConversation2Ui(workConversation);
        // The message itself goes to the UI only when a conversation is currently open and the
        // message is flagged for saving; otherwise only the conversation entry is refreshed.
        if (XYIMConversationManager.getInstance().getCurConversation()!=null&&
                chatMessage.isNeedSaveWorkTypeMessage()){
            //work会话底层聊天的消息
            notifyWorkMessage2Ui(chatMessage);
        }
    }



    private void notifyWorkConversation2Ui(XYConversation modelConversation) {
        List<XYConversation> changedConversationList = new ArrayList<>();
        changedConversationList.add(modelConversation);
        XYWorkRepository.getInstance().dispatchUiWorkConversation(changedConversationList);
    }

    private void notifyWorkMessage2Ui(XYChatMessage chatMessage) {
        List<XYChatMessage> chatMessageList = new ArrayList<>();
        chatMessageList.add(chatMessage);
        XYWorkRepository.getInstance().dispatchUiWorkMessage(chatMessageList);
    }


    @Override
    public void onNotifyWorkMessageResponse(String toId) {
        // setValue must run on the main thread, so this callback has to be invoked there; for
        // updates from other threads, postValue is the LiveData method to use.
        if (mWorkMessageLiveData!=null){
            mWorkMessageLiveData.setValue(toId);
        }
    }

    /**
     * Returns the same LiveData for the life of this instance. A new instance created after
     * release has its own LiveData, so observers must subscribe again.
     */
    public MutableLiveData<String> obtainWorkMessageLiveData(){
        return mWorkMessageLiveData;
    }

    private static class SingletonHolder {
        public static XYWorkManager INSTANCE = new XYWorkManager();
    }

    /**
     * Clears only the holder reference; the old instance's registration with XYWsManager is not
     * undone here.
     */
    public static void release(){
        SingletonHolder.INSTANCE=null;
    }
}
