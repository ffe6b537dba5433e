package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYAdvancedConversationListener;
import com.telneria.xinyoulib.repository.XYConversationRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sets itself as the repository's conversation listener and republishes incoming conversation
 * lists through LiveData.
 */
public class XYConversationViewModel extends AndroidViewModel implements XYAdvancedConversationListener {

    private MutableLiveData<List<XYConversation>> mConversationLiveData;

    private XYConversationRepository mXYConversationRepository;

    public XYConversationViewModel(@NonNull Application application) {
        super(application);
        mXYConversationRepository = XYConversationRepository.getInstance();
        mXYConversationRepository.setXYAdvancedConversationListener(this);
        mConversationLiveData = new MutableLiveData<>();

    }

    public MutableLiveData<List<XYConversation>> onRecvNewConversationLiveData() {

        return mConversationLiveData;
    }

    public XYConversation obtainConversation(String conversationId) {
        return mXYConversationRepository.obtainConversation(conversationId);

    }

    public void insert(XYConversation conversation) {
        mXYConversationRepository.insert(conversation);
    }

    public void insert(List<XYConversation> conversations) {
        mXYConversationRepository.insert(conversations);
    }

    public void delete(XYConversation conversation) {
        // Deleting goes through the manager's delete signal, not through the local repository.
        XYIMConversationManager.getInstance().sendDeleteConversationSignal(conversation);
    }

    /***************本地会话数据(不包含计算未读数量)******************/
    public void obtainLocalConversationDatas(OnResponseCallback<List<XYConversation>> onResponseCallback) {
        mXYConversationRepository.obtainLocalConversationNotCalUnreadList(onResponseCallback);
    }

    public void obtainConversationDatas(OnResponseCallback<List<XYConversation>> onResponseCallback) {
        mXYConversationRepository.obtainConversationDatas(onResponseCallback);
    }

    public void conversationSetTop(XYConversation topConversation, OnResponseCallback<XYConversation> setTopCallback) {
        mXYConversationRepository.conversationSetTop(topConversation, setTopCallback);
    }

    /***************   置顶     ******************/
    public void conversationSetTop(XYConversation topConversation) {
        // Without a callback. A null conversation is ignored. isConversationTop must already hold
        // the new state before this call.
        if (topConversation == null) return;

        //设置置顶时间
        if (topConversation.isConversationTop()) {
            // Pinning stamps the current time and copies the content into userShow. Unpinning
            // clears the time.
            topConversation.setUserMsgTime(TimeUtils.getNowString());
            topConversation.setUserShow(topConversation.getContent());
        } else {
            topConversation.setUserMsgTime(null);
        }
        mXYConversationRepository.conversationSetTop(topConversation, null);
    }

    public void conversationAlreadyRead(XYConversation conversation, OnResponseCallback<XYConversation> alreadyReadCallback) {
        mXYConversationRepository.conversationAlreadyRead(conversation, alreadyReadCallback);
    }


    /**
     * Puts pinned conversations first. Only getTop() == 1 counts as pinned, and any other value is
     * treated as normal. Each part is sorted by natural order. For example, pinned [C, A] and
     * normal [D, B] give [A, C, B, D]. A new list is returned and the input order is left
     * unchanged.
     */
    public List<XYConversation> sortTopAndMergeDataSet(List<XYConversation> allConversations) {

        List<XYConversation> topList = new ArrayList<>();
        List<XYConversation> normalList = new ArrayList<>();
        for (int i = 0; i < allConversations.size(); i++) {
            XYConversation allConversation = allConversations.get(i);
            if (allConversation.getTop() == 1) {
                topList.add(allConversation);
            } else {
                normalList.add(allConversation);
            }
        }

        Collections.sort(topList);
        Collections.sort(normalList);

        topList.addAll(normalList);

        return topList;
    }



    public int calculateAllMessageConversationUnreadCount(List<XYConversation> allConversations) {

        return mXYConversationRepository.calculateAllMessageConversationUnreadCount(allConversations);
    }

    @Override
    public void onRecvNewConversations(List<XYConversation> list) {
        // setValue needs the main thread.
        mConversationLiveData.setValue(list);
    }
}
