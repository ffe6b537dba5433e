package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYAdvancedWorkConversationListener;
import com.telneria.xinyoulib.repository.XYWorkRepository;

import java.util.List;

/**
 * Relays new work conversations from the repository into a LiveData.
 */
public class XYWorkViewModel extends AndroidViewModel implements  XYAdvancedWorkConversationListener {
    private MutableLiveData<List<XYConversation>> mWorkConversationLiveData;
    private XYWorkRepository mXYWorkRepository;

    public XYWorkViewModel(@NonNull Application application) {
        super(application);
        mXYWorkRepository = XYWorkRepository.getInstance();
        mXYWorkRepository.setXYAdvancedWorkConversationListener(this);
        mWorkConversationLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<XYConversation>> onRecvNewWorkConversationLiveData(){
        return mWorkConversationLiveData;
    }

    public void obtainWorkConversationList(final OnResponseCallback<List<XYConversation>> onResponseCallback) {
        mXYWorkRepository.obtainWorkConversationList(onResponseCallback);
    }

    /**
     * Same as obtainWorkConversationList except for unread counts, as the repository method name
     * says.
     */
    public void obtainWorkConversationListNotUnreadCount(final OnResponseCallback<List<XYConversation>> onResponseCallback){
        mXYWorkRepository.obtainWorkConversationListNotUnreadCount(onResponseCallback);
    }

    /**
     * Synchronous; the count is computed on the caller's thread from the given list.
     */
    public int calculateWorkConversationUnreadCount(List<XYConversation> conversationList){
        return mXYWorkRepository.calculateWorkConversationUnreadCount(conversationList);
    }

    /**
     * Called on the IM link's thread: the list reaches the observers on the main thread.
     */
    @Override
    public void onRecvNewWorkConversations(List<XYConversation> conversationList) {
        mWorkConversationLiveData.postValue(conversationList);
    }

    /**
     * Deletes by toId only, through the singleton, not the stored repository field.
     */
    public void deleteConversation(XYConversation xyConversation){
        XYWorkRepository.getInstance().deleteWorkConversation(xyConversation.getToId());
    }
}
