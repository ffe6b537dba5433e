/*
 * Manages message favorites through the Retrofit API service. getCollectList fetches the current
 * user's collected messages and fills the given adapter, and msgCollect adds one chat message to
 * the favorites, tagged with its conversation's name. Both requests run on the io scheduler and
 * deliver on the main thread through a BusinessSingleObserver, so their doSuccess and doError
 * callbacks may update views and show toasts.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.CollectAdd;
import com.telneria.xinyoulib.api.bean.CollectGetList;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class XYCollectViewModel extends AndroidViewModel {

    public XYCollectViewModel(@NonNull Application application) {
        super(application);
    }


    public void getCollectList(int pageSize, BaseQuickAdapter<XYIMMessage, ?> adapter) {
        if (adapter != null && adapter.getItemCount() > 0) {
            Object lastItem = adapter.getItem(adapter.getItemCount() - 1);
            if (lastItem instanceof XYIMMessage) {
                ((XYIMMessage) lastItem).getMessage().getMsid();
            }

        }

        // The request is keyed only by the signed-in user's id, taken from XYGlobalVariables.
        CollectGetList collectGetList = new CollectGetList(XYGlobalVariables.share().obtainUserInfo().getUserId());

        // The request runs on the io scheduler and the result arrives on the main thread, where the
        // collected messages fill the adapter. A failure is only logged.
        XYRetrofitApi.getXYApiService()
                .getCollectList(collectGetList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object result) {
                        // The result arrives untyped, so it is written back to JSON and parsed
                        // with a TypeToken. This turns whatever generic structure the response
                        // converter produced into a typed list of XYChatMessage.
                        List<XYChatMessage> collected = GsonUtils.fromJson(GsonUtils.toJson(result), new TypeToken<List<XYChatMessage>>() {
                        }.getType());
                        List<XYIMMessage> rows = new ArrayList<>();
                        // Each message is wrapped in a new XYIMMessage row and keeps the server's
                        // order.
                        for (XYChatMessage m : collected) {
                            XYIMMessage row = new XYIMMessage();
                            row.setMessage(m);
                            rows.add(row);
                        }
                        // setList replaces the adapter's data instead of appending, so an empty
                        // result leaves the list empty.
                        adapter.setList(rows);
                    }

                    @Override
                    public void doError(ApiException e) {
                        LogUtils.e(e);
                    }
                });


    }

    public void searchList(String searchMessage) {
        TextUtils.isEmpty(searchMessage);
    }

    public void msgCollect(XYIMMessage imMessage, XYConversation conversation) {
        XYChatMessage xyChatMessage = imMessage.getMessage();
        // The conversation's name is stored with the favorite so the item can show where the
        // message came from.
        String collect_hist_msg = conversation.getConversationName();

        // The argument order must match the CollectAdd constructor: user id, message id, body,
        // type, subtype, conversation name, then the message's fid and fname.
        CollectAdd collectAdd = new CollectAdd(
                XYGlobalVariables.share().obtainUserInfo().getUserId(),
                xyChatMessage.getMsid(),
                xyChatMessage.getBody(),
                xyChatMessage.getType(),
                xyChatMessage.getSubType(),
                collect_hist_msg,
                xyChatMessage.getFid(),
                xyChatMessage.getFname()
        );

        XYRetrofitApi
                .getXYApiService()
                .addMsg2Collect(collectAdd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object result) {
                        ToastUtils.showShort("收藏成功");
                        LogUtils.e(result);
                    }

                    @Override
                    public void doError(ApiException e) {
                        // On failure the user sees the server's error message as a short toast,
                        // and the exception is also logged.
                        ToastUtils.showShort(e.message);
                        LogUtils.e(e);
                    }
                });


    }


}
