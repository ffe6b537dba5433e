/*
 * A base view model that registers itself with the initialize-process repository singleton when
 * built and unregisters in onCleared, so the repository's callbacks reach it only while it lives.
 * Of the listener callbacks, only onSubscribe, onConnectSuccess and onNetworkDisconnected act:
 * each sets a new XYTcpStatus, with code 0, 1 or -1, on the LiveData that tcpStatusLiveData
 * exposes. The other callbacks have empty bodies.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telneria.xinyoulib.chat.manager.XYInitializeProcessListener;
import com.telneria.xinyoulib.repository.XYInitializeProcessRepository;
import com.telneria.xinyoulib.tcp.bean.XYTcpStatus;

import java.util.List;

public class XYBaseViewModel extends AndroidViewModel implements XYInitializeProcessListener {

    /**
     * Holds the latest connection status. The callbacks write it with setValue, so they must be
     * called on the main thread.
     */
    private MutableLiveData<XYTcpStatus> mTcpStatusLiveData = new MutableLiveData<>();

    public XYBaseViewModel(@NonNull Application application) {
        super(application);
        // Registration happens in the base constructor, so subclasses are listening before their
        // own constructors run.
        XYInitializeProcessRepository.getInstance().registerListener(this);
    }

    public MutableLiveData<XYTcpStatus> tcpStatusLiveData() {
        return mTcpStatusLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //取消监听TCP事件
        XYInitializeProcessRepository
                .getInstance()
                .unregisterListener(this);
    }

    @Override
    public void success(Object data) {

    }

    @Override
    public void error(int code, String message) {
    }

    @Override
    public void onStartFetchConversationList() {

    }

    @Override
    public void onFetchZipMessageListSuccess() {

    }

    @Override
    public void onConversationListSuccess(List conversationList) {

    }

    @Override
    public void onSubscribe(int code, String msg) {
        // Every "..." is stripped from the message before it is stored, so "Connecting..." becomes
        // "Connecting".
        String replace = msg.replace("...", "");
        if (null != mTcpStatusLiveData) {
            mTcpStatusLiveData.setValue(new XYTcpStatus(0, replace));
        }
    }

    @Override
    public void showLoadingHeaderView() {

    }

    @Override
    public void onConnectSuccess() {
        if (null != mTcpStatusLiveData) {
            mTcpStatusLiveData.setValue(new XYTcpStatus(1, "连接成功"));
        }
    }

    @Override
    public void onConnectLoginFail(String errorMsg) {
    }

    @Override
    public void onConnectAlreadyFail(String errorMsg) {
    }

    @Override
    public void onNetworkDisconnected() {
        if (null != mTcpStatusLiveData) {
            // A disconnect replaces whatever status was held before with code -1.
            mTcpStatusLiveData.setValue(new XYTcpStatus(-1, "未连线"));
        }
    }

    @Override
    public void showZipMessageListDialog() {

    }
}
