/*
 * Builds JSON share requests (sharing a link, forwarding an existing message, or sharing message
 * content) and posts them through the shared Retrofit service on an IO thread, reporting the
 * outcome to an ISendShareView on the main thread. Each send method merges single-chat users and
 * group chats into one "msgTranspondList", turning every group into a SingleInfo with scene 2.
 * Pending requests share one CompositeDisposable: each observer adds its subscription on subscribe
 * and removes it when it finishes, and detach cancels whatever is left and drops the view.
 * analysisExternalShareUrl runs separately and writes a picture back onto the ImShareInfo instead
 * of calling the view.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.presenter;

import android.text.TextUtils;

import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseSingleObserver;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.BodyVo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive.ISendShareView;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.api.response.exception.ExceptionEngine;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.AnalysisUrl;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.platform.http.code.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendSharePresenter {

    public static final String URL_REG = "(http|https)://[^\\s()]+";

    /**
     * Holds every in-flight subscription started by the send and analysis methods, so detach can
     * cancel requests whose response has not arrived yet.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Set to null by detach, which is why each callback checks it before notifying.
     */
    private ISendShareView mView;

    public SendSharePresenter(ISendShareView view) {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView = view;
    }

    /**
     * 发送链接分享请求给业务端服务端
     *
     * @param mImShareInfo
     * @param leaveMsg       留言内容
     * @param singleInfoList
     * @param groupInfoList
     */
    public void sendShareLink(ImShareInfo mImShareInfo, String leaveMsg,List<SingleInfo> singleInfoList, List<GroupInfo> groupInfoList) {
        // When no user is available, the sender id, name and avatar are sent as empty strings and
        // the request still goes out.
        User userInfo = XYGlobalVariables.share().obtainUserInfo();

        // 分享方信息
        String shareUserId = userInfo == null ? "" : userInfo.getUserId();
        String shareUserName = userInfo == null ? "" : userInfo.getUserName();
        String shareAvatar = userInfo == null ? "" : userInfo.getAvatar();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("fid", shareUserId);
        paramsMap.put("fname", shareUserName);
        paramsMap.put("headPic", shareAvatar);
        paramsMap.put("subType", mImShareInfo.getSubType());
        paramsMap.put("busType", XYGlobalVariables.share().obtainBusinessIndex());
        // 分享给好友和组织信息
        List<SingleInfo> toUserList = new ArrayList<>();
        // Single recipients come first, in their given order, followed by the converted groups.
        // Null or empty lists add nothing, so with both empty an empty recipient list is still
        // sent.
        if (singleInfoList != null && !singleInfoList.isEmpty()) {
            toUserList.addAll(singleInfoList);
        }

        if (groupInfoList != null && !groupInfoList.isEmpty()) {
            for (GroupInfo groupInfo : groupInfoList) {
                // Converting each group into a SingleInfo lets the server receive one uniform
                // recipient list: teamId becomes toId and headinfo becomes the avatar.
                SingleInfo singleInfo = new SingleInfo();
                singleInfo.toId = groupInfo.teamId;
                singleInfo.toName = groupInfo.name;
                singleInfo.toHeadPic = groupInfo.headinfo;
                singleInfo.scene = 2;//群聊
                toUserList.add(singleInfo);
            }
        }
        paramsMap.put("msgTranspondList", toUserList);
        // Stays empty unless an external share's content contains a URL.
        String shareUrl = "";
        // 被分享的链接的bodyVo信息
        BodyVo bodyVo = new BodyVo();
        bodyVo.title = mImShareInfo.getTitle();
        bodyVo.businessExt = mImShareInfo.getBusinessExt();

        // For subType 22, msgContent goes into bodyVo as the outer URL together with the source,
        // description and picture fields. For any other subType, msgContent is sent as the
        // top-level "remoteExt" and the content goes into bodyVo.contents.
        if(mImShareInfo.getSubType() == 22) {
            bodyVo.outerUrl = mImShareInfo.getMsgContent();
            bodyVo.sourceNum = mImShareInfo.getShareBusinessSourceNum();
            bodyVo.source = mImShareInfo.getShareBusinessLineSource();
            bodyVo.desc = mImShareInfo.getShareBusinessLineDesc();
            bodyVo.pic = mImShareInfo.getShareBusinessLinePic();

        }else {
            paramsMap.put("remoteExt", mImShareInfo.getMsgContent());
            bodyVo.contents = mImShareInfo.getContent();
        }
        if(mImShareInfo.isExternalShare()){
            String input = mImShareInfo.getMsgContent();
            // 从内容中截取链接，剩余文字作为标题
            if(!TextUtils.isEmpty(input)){
                Pattern pattern = Pattern.compile(URL_REG);
                Matcher matcher = pattern.matcher(input);
                if (matcher.find()) {
                    String url = matcher.group();
                    shareUrl = url;
                    // String.replace removes every occurrence of the matched URL, not only the
                    // first, and leaves the surrounding whitespace in place.
                    input = input.replace(url,"");
                }
            }
            bodyVo.title = input;
            bodyVo.outerUrl = shareUrl;
        }
        // bodyVo is added only after the external-share rewrite so the serialized body carries the
        // final title and URL.
        paramsMap.put("bodyVo", bodyVo);
        paramsMap.put("leaveMsg", leaveMsg);


        // The map, including the nested bodyVo and recipient list, is serialized by Gson into a
        // JSON request body. Work runs on the IO scheduler and results are observed on the main
        // thread, so the view callbacks touch the UI thread only.
        XYRetrofitApi.getXYApiService().sendShare(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(paramsMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BusinessSingleObserver<Object>() {

                // This request's own subscription, kept so that only this entry is removed from
                // the shared container when the request finishes.
                private Disposable mDisposable;
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mDisposable = d;
                    // Registering the subscription at subscribe time lets detach cancel the
                    // request before any response arrives.
                    mCompositeDisposable.add(mDisposable);
                }

                @Override
                public void onSuccess(BaseRes<Object> objectBaseRes) {
                    // A delivered response can still report a business failure.
                    // handleServerException and ExceptionEngine convert that case into an
                    // ApiException and pass it to doError, so the view sees a single failure path.
                    if (objectBaseRes.isSuccess()) {
                        mCompositeDisposable.remove(mDisposable);
                        if (mView != null) {
                            mView.onSendShareSuccess();
                        }
                    } else {
                        doError(ExceptionEngine.handleException(handleServerException(objectBaseRes)));
                    }
                }

                @Override
                public void doError(ApiException e) {
                    // Removing the subscription from a CompositeDisposable also disposes it, which
                    // has no further effect here because the Single has already delivered its
                    // result.
                    mCompositeDisposable.remove(mDisposable);
                    if (mView != null) {
                        mView.onSendShareFailed(e.message);
                    }
                }

                // Left empty because the result is handled in the overridden onSuccess above.
                @Override
                public void doSuccess(Object o) {

                }
            });

    }

    /**
     * 转发消息给多个单聊用户和群聊
     *
     * @param transpondMsgId 被转发的消息的id
     * @param singleInfoList 分享给单聊用户的数据
     * @param groupInfoList 分享给群聊用户的数据
     */
    public void sendTranspondMsg(String transpondMsgId,List<SingleInfo> singleInfoList, List<GroupInfo> groupInfoList) {
        // Forwards an existing message, identified by its id, to the merged recipient list. Unlike
        // the two share calls, it sends no subType and no bodyVo.
        Map<String, Object> paramsMap = new HashMap<>();
        User userInfo = XYGlobalVariables.share().obtainUserInfo();

        // 分享方信息
        String shareUserId = userInfo == null ? "" : userInfo.getUserId();
        String shareUserName = userInfo == null ? "" : userInfo.getUserName();
        String shareAvatar = userInfo == null ? "" : userInfo.getAvatar();

        paramsMap.put("fid", shareUserId);
        paramsMap.put("fname", shareUserName);
        paramsMap.put("headPic", shareAvatar);

        // 分享给好友和组织信息
        List<SingleInfo> toUserList = new ArrayList<>();
        if (singleInfoList != null && !singleInfoList.isEmpty()) {
            toUserList.addAll(singleInfoList);
        }

        // Groups are merged the same way as in sendShareLink: each becomes a scene-2 SingleInfo
        // added after the single users.
        if (groupInfoList != null && !groupInfoList.isEmpty()) {
            for (GroupInfo chatHead : groupInfoList) {
                SingleInfo singleInfo = new SingleInfo();
                singleInfo.toId = chatHead.teamId;
                singleInfo.toName = chatHead.name;
                singleInfo.toHeadPic = chatHead.headinfo;
                singleInfo.scene = 2;//群聊
                toUserList.add(singleInfo);
            }
        }

        paramsMap.put("msgTranspondList", toUserList);
        paramsMap.put("forwardId", transpondMsgId);
        paramsMap.put("tranInfoType", 1);

        // Subscription tracking and success or failure reporting match sendShareLink, including
        // routing non-success responses to doError.
        XYRetrofitApi.getXYApiService().sendTranspondMsg(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(paramsMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BusinessSingleObserver<Object>() {
                private Disposable mDisposable;
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mDisposable = d;
                    mCompositeDisposable.add(mDisposable);
                }

                @Override
                public void onSuccess(BaseRes<Object> objectBaseRes) {
                    if (objectBaseRes.isSuccess()) {
                        mCompositeDisposable.remove(mDisposable);
                        if (mView != null) {
                            mView.onSendShareSuccess();
                        }
                    } else {
                        doError(ExceptionEngine.handleException(handleServerException(objectBaseRes)));
                    }
                }

                @Override
                public void doError(ApiException e) {
                    mCompositeDisposable.remove(mDisposable);
                    if (mView != null) {
                        mView.onSendShareFailed(e.message);
                    }
                }

                @Override
                public void doSuccess(Object o) {

                }
            });
    }


    /**
     * 分享消息给多个单聊用户和群聊
     *
     * @param singleInfoList 分享给单聊用户的数据
     * @param groupInfoList 分享给群聊用户的数据
     */
    public void sendShareMsg(ImShareInfo mImShareInfo, List<SingleInfo> singleInfoList, List<GroupInfo> groupInfoList) {
        // Shares the raw message content as "body". Compared with sendShareLink, it sends no
        // busType, bodyVo or leave message.
        User userInfo = XYGlobalVariables.share().obtainUserInfo();

        // 分享方信息
        String shareUserId = userInfo == null ? "" : userInfo.getUserId();
        String shareUserName = userInfo == null ? "" : userInfo.getUserName();
        String shareAvatar = userInfo == null ? "" : userInfo.getAvatar();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("fid", shareUserId);
        paramsMap.put("fname", shareUserName);
        paramsMap.put("headPic", shareAvatar);
        paramsMap.put("subType", mImShareInfo.getSubType());
        // 分享给好友和组织信息
        List<SingleInfo> toUserList = new ArrayList<>();
        if (singleInfoList != null && !singleInfoList.isEmpty()) {
            toUserList.addAll(singleInfoList);
        }

        if (groupInfoList != null && !groupInfoList.isEmpty()) {
            for (GroupInfo groupInfo : groupInfoList) {
                SingleInfo singleInfo = new SingleInfo();
                singleInfo.toId = groupInfo.teamId;
                singleInfo.toName = groupInfo.name;
                singleInfo.toHeadPic = groupInfo.headinfo;
                singleInfo.scene = 2;//群聊
                toUserList.add(singleInfo);
            }
        }
        paramsMap.put("msgTranspondList", toUserList);
        paramsMap.put("body", mImShareInfo.getMsgContent());
        // Uses the same observer handling as the other send methods: the subscription is tracked
        // in the shared container and the view is notified on the main thread.
        XYRetrofitApi.getXYApiService().sendShareMsg(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(paramsMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BusinessSingleObserver<Object>() {

                private Disposable mDisposable;
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mDisposable = d;
                    mCompositeDisposable.add(mDisposable);
                }

                @Override
                public void onSuccess(BaseRes<Object> objectBaseRes) {
                    if (objectBaseRes.isSuccess()) {
                        mCompositeDisposable.remove(mDisposable);
                        if (mView != null) {
                            mView.onSendShareSuccess();
                        }
                    } else {
                        doError(ExceptionEngine.handleException(handleServerException(objectBaseRes)));
                    }
                }

                @Override
                public void doError(ApiException e) {
                    mCompositeDisposable.remove(mDisposable);
                    if (mView != null) {
                        mView.onSendShareFailed(e.message);
                    }
                }

                @Override
                public void doSuccess(Object o) {

                }
            });
    }

    /**
     * 当分享的链接是外链时
     * 需要请求url解析接口，
     * 取出返回的image字段里的值给分享用的图片字段
     */
    public void analysisExternalShareUrl(ImShareInfo mImShareInfo){
        // Only external shares are resolved. A null or internal share returns without any request.
        if(mImShareInfo==null || !mImShareInfo.isExternalShare()){
            return;
        }
        // If the content is empty or contains no URL match, the request is still sent with an
        // empty string.
        String url = "";
        String input = mImShareInfo.getMsgContent();
        if(!TextUtils.isEmpty(input)){
            Pattern pattern = Pattern.compile(URL_REG);
            Matcher matcher = pattern.matcher(input);
            if (matcher.find()) {
                url = matcher.group();
            }
        }
        // This subscription is not added to mCompositeDisposable, so detach does not cancel it.
        // Its only effect is the write to mImShareInfo.
        XYRetrofitApi.getXYApiService()
                .analysisUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseRes<AnalysisUrl>>() {
                    @Override
                    public void doSuccess(BaseRes<AnalysisUrl> response) {
                        // Rechecked at response time because the captured ImShareInfo can change
                        // while the request is pending.
                        if(response==null||response.getData()==null||mImShareInfo==null||!mImShareInfo.isExternalShare()){
                            return;
                        }
                        // A null or empty picture is stored as "". sendShareLink reads this field
                        // only for subType 22 and only if this response arrived before the send.
                        mImShareInfo.setShareBusinessLinePic(TextUtils.isEmpty(response.getData().getPic())?"":response.getData().getPic());
                    }
                    @Override
                    public void doError(ApiException e) {

                    }
                });
    }

    /**
     * Drops the view first and then clears the container. clear disposes pending requests but,
     * unlike dispose, lets the container accept new ones, so the presenter can send again
     * afterwards.
     */
    public void detach() {
        mView = null;
        mCompositeDisposable.clear();
    }
}
