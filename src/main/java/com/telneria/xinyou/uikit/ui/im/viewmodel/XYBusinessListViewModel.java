/*
 * Passes new work messages from the work repository singleton to a LiveData. The constructor
 * installs this instance as the repository's listener, each onRecvNewWorkMessages batch replaces
 * the LiveData value, and onCleared sets the listener back to null.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.repository.XYAdvancedWorkMessageListener;
import com.telneria.xinyoulib.repository.XYWorkRepository;

import java.util.List;

public class XYBusinessListViewModel extends AndroidViewModel implements XYAdvancedWorkMessageListener {

    private MutableLiveData<List<XYChatMessage>> mWorkMessageLiveData;

    public XYBusinessListViewModel(@NonNull Application application) {
        super(application);
        mWorkMessageLiveData = new MutableLiveData<>();
        // The listener is set here and is cleared in onCleared.
        XYWorkRepository.getInstance().setXYAdvancedWorkMessageListener(this);
    }

    @Override
    protected void onCleared() {
        // Clearing the listener before super.onCleared stops the repository from calling back into
        // a view model that is being torn down.
        XYWorkRepository.getInstance().setXYAdvancedWorkMessageListener(null);
        super.onCleared();
    }

    public MutableLiveData<List<XYChatMessage>> onRecvNewWorkMessageLiveData() {
        return mWorkMessageLiveData;
    }


    @Override
    public void onRecvNewWorkMessages(List<XYChatMessage> list) {
        // Each batch replaces the whole value rather than appending to it. setValue requires this
        // callback to arrive on the main thread.
        mWorkMessageLiveData.setValue(list);
    }
}
