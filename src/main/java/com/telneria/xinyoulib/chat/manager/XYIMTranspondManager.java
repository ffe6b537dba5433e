/*
 * Sends forwarded chat content to the server and reports the outcome, either as a toast or through
 * a caller's callback. Each public method builds its own JSON payload from the signed-in user in
 * XYGlobalVariables and the chosen contacts and groups, serializes it with GsonUtils, and posts it
 * through XYRetrofitApi. Requests run on the io scheduler and their results are handled on the
 * Android main thread. sendUserCardMessage hands its batch payload to the private
 * transpondMessage. The other two methods each issue their own request.
 */
package com.telneria.xinyoulib.chat.manager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.bean.BatchSendMessage;
import com.telneria.xinyoulib.api.bean.BatchSendMsg;
import com.telneria.xinyoulib.api.bean.MsgTranspond;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.api.response.exception.ExceptionEngine;
import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.platform.http.code.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the shared instance, so one object serves every caller and concurrent
 * forwards do not interfere.
 */
public class XYIMTranspondManager {
    /**
     * The holder class is loaded lazily, so the instance is created on the first call and not when
     * this class loads.
     */
    public static XYIMTranspondManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * forwardIndexs 为要转发的消息的ID，leaveMsg 为留言
     */
    public void sendTranspondMsg(List<String> forwardIndexs, final List<SingleInfo> singleInfos,
                                 List<GroupInfo> groupInfos, String leaveMsg, int sendType, String mergeTitle, Integer mergeScene) {
        // Recipients come from two lists: singleInfos is forwarded as given, while groupInfos is
        // converted into the same SingleInfo shape, so the server receives one flat recipient
        // list.
        Map<String, Object> maps = new HashMap<>();

        User msgSendUser = XYGlobalVariables.share().obtainUserInfo();

        // Sender fields default to empty strings rather than null when no user is signed in, so
        // the keys are still present in the JSON.
        String fid = "";
        String fname = "";
        String headPic = "";
        if (msgSendUser != null) {
            fid = msgSendUser.getUserId();
            fname = msgSendUser.getUserName();
            headPic = msgSendUser.getAvatar();
        }

        maps.put("fid", fid);
        maps.put("fname", fname);
        maps.put("headPic", headPic);
        maps.put("leaveMsg", leaveMsg);
        maps.put("sendType", sendType);
        // The merge title and scene are sent only when sendType is 2; for any other type these
        // keys are left out of the payload.
        if (sendType == 2) {
            maps.put("mergeTitle", mergeTitle);
            maps.put("mergeScene", mergeScene);
        }

        // A fresh list is used so the caller's singleInfos list is never modified when group
        // entries are appended.
        List<SingleInfo> msgTranspondList = new ArrayList<>();
        if (singleInfos != null && !singleInfos.isEmpty()) {
            msgTranspondList.addAll(singleInfos);
        }

        if (groupInfos != null && !groupInfos.isEmpty()) {
            // Each group becomes a SingleInfo with scene 2, the value this class also uses for
            // group recipients in shareImageMessage, where contacts use scene 1.
            for (GroupInfo groupInfo : groupInfos) {
                SingleInfo singleInfo = new SingleInfo();
                singleInfo.toId = groupInfo.teamId;
                singleInfo.toName = groupInfo.name;
                singleInfo.toHeadPic = groupInfo.headinfo;
                singleInfo.scene = 2;
                msgTranspondList.add(singleInfo);
            }
        }

        maps.put("msgTranspondList", msgTranspondList);
        // With an empty id list the forwardIdList key is omitted entirely rather than sent as an
        // empty array.
        if (forwardIndexs.size() > 0) {
            maps.put("forwardIdList", forwardIndexs);
        }
        maps.put("tranInfoType", 1);
        String json = GsonUtils.toJson(maps);
        RequestBody jsonRequestBody = OkHttpHelper.getJsonRequestBody(json);
        // The request runs on the io scheduler and is observed on the main thread, so the toasts
        // below are shown from the UI thread.
        XYRetrofitApi.getXYApiService()
                .sendTranspondMsg(jsonRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    Disposable mDisposable;

                    @Override
                    public void onSuccess(BaseRes<Object> t) {
                        // A delivered response can still be a business failure; in that case it is
                        // converted to an ApiException and routed to doError, so both failure
                        // paths show the same toast.
                        if (t.isSuccess()) {
                            ToastUtils.showShort("转发成功");
                        } else {
                            doError(ExceptionEngine.handleException(handleServerException(t)));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The super call is kept so the base observer still receives the
                        // disposable.
                        super.onSubscribe(d);
                        this.mDisposable = d;
                    }

                    @Override
                    public void doError(ApiException e) {
                        // Any failure shows one fixed toast and the exception details are not
                        // shown.
                        ToastUtils.showShort("转发失败");
                    }

                    @Override
                    public void doSuccess(Object o) {

                    }
                });
    }

    /**
     * 转发用户名片
     */
    public void sendUserCardMessage(XYCardMessage cardMessage, List<Contact> contacts, List<GroupInfo> groupInfos) {
        // The card message is serialized to a JSON string, which then travels as the body of a
        // single batch message inside the outer BatchSendMsg JSON.
        String body = GsonUtils.toJson(cardMessage);
        ArrayList<BatchSendMessage> messageArrayList = new ArrayList<>();
        messageArrayList.add(new BatchSendMessage(body, "", "", 10, 10));
        List<MsgTranspond> forwardList = new ArrayList<>();
        // Contacts are added with type 1 and their name, and groups with type 2 and an empty name,
        // matching the 1/2 single/group split used by the scene values in this class.
        for (Contact contact : contacts) {
            forwardList.add(new MsgTranspond(1, contact.getContactId(), contact.getName()));
        }

        // Only groupInfos is checked for null here; contacts is iterated directly.
        if (groupInfos != null) {
            for (GroupInfo groupInfo : groupInfos) {
                String teamId = groupInfo.teamId;
                forwardList.add(new MsgTranspond(2, teamId, ""));
            }
        }

        // The business index and sender identity are read from the global state at call time, so
        // they reflect the user signed in when the card is sent.
        int businessIndex = XYGlobalVariables.share().obtainBusinessIndex();
        User user = XYGlobalVariables.share().obtainUserInfo();
        BatchSendMsg batchSendMsg = new BatchSendMsg(businessIndex, messageArrayList, forwardList, user.getUserId(), user.getUserName());
        transpondMessage(batchSendMsg);
    }

    /**
     * Uses a plain DisposableSingleObserver, so the response code is compared with
     * BaseRes.SUCCESS_CODE here and not by the business observer.
     */
    private void transpondMessage(BatchSendMsg sendMsg) {
        String json = GsonUtils.toJson(sendMsg);
        RequestBody jsonRequestBody = OkHttpHelper.getJsonRequestBody(json);
        XYRetrofitApi.getXYApiService().transpondSendMsg(jsonRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<BaseRes<Object>>() {
                    @Override
                    public void onSuccess(BaseRes<Object> objectBaseRes) {
                        // On a non-success code the server's own message is shown as the toast
                        // text.
                        if (objectBaseRes.getCode() == BaseRes.SUCCESS_CODE) {
                            ToastUtils.showShort("发送成功");
                        } else {
                            ToastUtils.showShort(objectBaseRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors are logged and then reported with a fixed
                        // failure toast.
                        LogUtils.e(e.getMessage());
                        ToastUtils.showShort("发送失败");
                    }
                });
    }

    public void shareImageMessage(XYImageMessage imageMessage, final List<Contact> contacts, final List<GroupInfo> groupInfos, final String leaveMsg,final OnResponseCallback onResponseCallback) {
        // A null image returns at once without a request and without calling onResponseCallback.
        if (imageMessage == null) {
            return;
        }

        // Contacts are mapped with scene 1 and groups with scene 2 into one recipient list, as in
        // sendTranspondMsg.
        List<SingleInfo> list = new ArrayList<>();
        if (contacts != null && !contacts.isEmpty()) {
            for (Contact contact : contacts) {
                SingleInfo singleInfo = new SingleInfo();
                singleInfo.toId = contact.getContactId();
                singleInfo.toName = contact.getName();
                singleInfo.toHeadPic = contact.getAvatar();
                singleInfo.scene = 1;
                list.add(singleInfo);
            }
        }

        if (groupInfos != null && !groupInfos.isEmpty()) {
            for (GroupInfo groupInfo1 : groupInfos) {
                SingleInfo singleInfo = new SingleInfo();
                singleInfo.toId = groupInfo1.teamId;
                singleInfo.toName = groupInfo1.name;
                singleInfo.toHeadPic = groupInfo1.headinfo;
                singleInfo.scene = 2;
                list.add(singleInfo);
            }
        }

        Map<String, Object> map = new HashMap<>();
        // The sender fields are read from the signed-in user each time and are not null-checked
        // the way they are in sendTranspondMsg.
        map.put("fid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("fname", XYGlobalVariables.share().obtainUserInfo().getUserName());
        map.put("headPic", XYGlobalVariables.share().obtainUserInfo().getAvatar());
        // The image is serialized to a JSON string and stored under body, so the final payload
        // carries JSON nested as a string.
        map.put("body", GsonUtils.toJson(imageMessage));
        map.put("msgTranspondList", list);
        map.put("leaveMsg", leaveMsg);
        String json = GsonUtils.toJson(map);

        // The result goes only to the callback and no toast is shown; a null callback makes the
        // request fire-and-forget.
        XYRetrofitApi.getXYApiService().shareQrCodeCard(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object result) {
                        if (onResponseCallback!=null){
                            onResponseCallback.success(result);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback!=null){
                            onResponseCallback.error(e.errorCode,e.message);
                        }
                    }
                });
    }

    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call.
         */
        public static XYIMTranspondManager INSTANCE = new XYIMTranspondManager();
    }
}
