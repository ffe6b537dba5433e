package com.norravia.trtc.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.bean.CallBean;
import com.norravia.trtc.http.bean.CallReflectBean;
import com.norravia.trtc.http.bean.GroupMeetBean;
import com.norravia.trtc.http.bean.request.CreateMeetRequest;
import com.norravia.trtc.http.bean.request.Ticket2TokenRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.http.bean.response.ShareCallBackResponseAndRequest;
import com.norravia.trtc.http.bean.response.Token2UserInfoResponse;
import com.norravia.trtc.mvp.CreateMeetActivity;
import com.norravia.trtc.mvp.RTCCallActivity;
import com.norravia.trtc.mvp.RTCPreCallActivity;
import com.norravia.trtc.mvp.RTC_MainActivity;
import com.norravia.trtc.utils.ActivityHelp;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.ToastUtils;
import com.norravia.trtc.utils.VMContance;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Entry of the meeting SDK: the environment (meeting host and its WebSocket), the signed-in user,
 * and the screens the host app opens.
 */
public class RTC {

    /** Screen sharing is offered only to apps that target Android Q or later. */
    public static boolean mIsQtarget;
    /** When the meeting screen last reloaded the meeting after a reconnect. */
    public static long REALODETIME;

    private static final int SDKAPPID = 0;
    private static Context sContext;
    private static String sBaseUrl;
    private static String sWebSocketUrl;
    private static Token2UserInfoResponse sUserInfo;
    private static OnShareListener sShareListener;
    private static OnRequestShareListListener sRequestShareListListener;
    private static CallResultListener sCallResultListener;
    private static String sCallJson;

    private final Context mContext;

    /** The call signal (JSON of a CallReflectBean) the host app sends on to the called user. */
    public interface CallResultListener {
        void onResult(String result);
    }

    /** The meeting screen invites the contacts the host app shared the meeting to. */
    public interface OnRequestShareListListener {
        void onRequest(ShareCallBackResponseAndRequest request);
    }

    private RTC(Context context) {
        mContext = context;
    }

    public static RTC build(Context context) {
        return new RTC(context);
    }

    /**
     * Opens the meeting list; with a meeting link (meetingNo: the link or the data holding it) the
     * meeting is joined at once.
     */
    public void open(Bundle bundle, OnShareListener listener) {
        sShareListener = listener;
        signIn(bundle.getString("ticket"), () ->
                ActivityHelp.goMainActivity(mContext, RTC_MainActivity.class, bundle.getString("meetingNo")));
    }

    /** Starts a meeting for a group chat, with the chosen members invited. */
    public void groupMeeting(String json, OnShareListener listener) {
        sShareListener = listener;
        GroupMeetBean bean = StrUtils.json2Bean(json, GroupMeetBean.class);
        if (bean == null) {
            return;
        }
        signIn(bean.getTicket(), () -> ActivityHelp.go(mContext, CreateMeetActivity.class, bean));
    }

    /**
     * Calls the first user of the call list: the call is created on the meeting server, the call
     * screen rings, and the call signal goes to the listener (again with each startCallLife).
     */
    public void call(String json, CallResultListener listener) {
        CallReflectBean bean = StrUtils.json2Bean(json, CallReflectBean.class);
        if (bean == null || EmptyUtils.isEmpty(bean.getCallList())) {
            return;
        }
        signIn(bean.getTicket(), () -> {
            Token2UserInfoResponse user = getUserInfo();
            CallBean callee = bean.getCallList().get(0);
            callee.setBusinessIndex(bean.getBusinessIndex());
            CreateMeetRequest request = new CreateMeetRequest();
            request.setType(bean.getCallType());
            request.setInitiatorId(user.getUserId());
            request.setNickName(user.getUserName());
            request.setHeadUrl(user.getAvatar());
            request.setCompanyId(user.getCompanyId());
            request.setCompanys(user.getCompanys());
            request.setBusinessIndex(bean.getBusinessIndex());
            CreateMeetRequest.Accepter accepter = new CreateMeetRequest.Accepter();
            accepter.setUserId(callee.getCallingUserId());
            accepter.setNickName(callee.getCallingUserName());
            accepter.setHeadUrl(callee.getCallingHeadUrl());
            List<CreateMeetRequest.Accepter> accepters = new ArrayList<>();
            accepters.add(accepter);
            request.setAccepters(accepters);
            request(NetworkManager.getInstance().getMeetApi().requestCreateCall(request), response -> {
                bean.setMeetingId(String.valueOf(response.getMeetingId()));
                bean.setTicket(null);
                sCallJson = StrUtils.bean2Json(bean);
                sCallResultListener = listener;
                ActivityHelp.go(mContext, RTCCallActivity.class, response, callee);
            });
        });
    }

    /** Rings this user for a call signal received from the caller (with this user's ticket). */
    public void callin(String json) {
        CallReflectBean bean = StrUtils.json2Bean(json, CallReflectBean.class);
        if (bean == null || EmptyUtils.isEmpty(bean.getMeetingId())) {
            return;
        }
        signIn(bean.getTicket(), () -> {
            CreateMeetResponse call = new CreateMeetResponse();
            call.setMeetingId(Integer.parseInt(bean.getMeetingId()));
            call.setType(bean.getCallType());
            call.setInitiatorId(bean.getCallingUserId());
            call.setInitiatorName(bean.getCallingUserName());
            call.setInitiatorHeadUrl(bean.getCallingHeadUrl());
            CallBean self = new CallBean();
            self.setCallingUserId(getUserInfo().getUserId());
            self.setCallingUserName(getUserInfo().getUserName());
            self.setCallingHeadUrl(getUserInfo().getAvatar());
            self.setBusinessIndex(bean.getBusinessIndex());
            ActivityHelp.go(mContext, RTCPreCallActivity.class, call, self);
        });
    }

    /** While the call screen waits for an answer, the call signal is sent again. */
    public static void startCallLife(int count) {
        if (sCallResultListener != null && sCallJson != null) {
            LogUtils.d("call life " + count);
            sCallResultListener.onResult(sCallJson);
        }
    }

    public static OnShareListener getShareListener() {
        return sShareListener;
    }

    public static void setRequestShareListListener(OnRequestShareListListener listener) {
        sRequestShareListListener = listener;
    }

    /** The contacts the host app shared the current meeting to (JSON). */
    public static void setShareList(String json) {
        ShareCallBackResponseAndRequest request = StrUtils.json2Bean(json, ShareCallBackResponseAndRequest.class);
        if (sRequestShareListListener != null && request != null) {
            sRequestShareListListener.onRequest(request);
        }
    }

    /**
     * Exchanges the host app's ticket for a token, then fetches the user, then goes on; without a
     * ticket the signed-in user goes on.
     */
    private void signIn(String ticket, Runnable then) {
        if (EmptyUtils.isEmpty(ticket) && !EmptyUtils.isEmpty(getUserInfo().getToken())) {
            then.run();
            return;
        }
        Ticket2TokenRequest request = new Ticket2TokenRequest();
        request.setTicket(ticket);
        request(NetworkManager.getInstance().getMeetApi().requestCreateToken(request), token -> {
            Token2UserInfoResponse pending = new Token2UserInfoResponse();
            pending.setToken(token.getAccess_token());
            sUserInfo = pending;
            request(NetworkManager.getInstance().getMeetApi().requestGetUserInfo(), user -> {
                user.setToken(token.getAccess_token());
                saveUserInfo(user);
                then.run();
            });
        });
    }

    private interface OnData<T> {
        void accept(T data);
    }

    private <T> void request(Observable<BaseResponse<T>> observable, OnData<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (NetworkManager.isOk(response.getCode())) {
                        onData.accept(response.getData());
                    } else {
                        ToastUtils.make(mContext, response.getMessage());
                    }
                }, e -> ToastUtils.make(mContext, e.toString()));
    }

    /**
     * Picks the meeting host for the environment (VMContance.IM_*) and keeps it, so that
     * restartRTC can pick it again after the process was restarted.
     */
    public static void INITEVN(Context context, int evn, boolean isDebug) {
        sContext = context.getApplicationContext();
        VMContance.IS_DEBUG = isDebug;
        mIsQtarget = sContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
        switch (evn) {
            case VMContance.IM_DEV: // 本地: the stand-in server on loopback
                sBaseUrl = "http://127.0.0.1:18080/";
                sWebSocketUrl = "ws://127.0.0.1:18081/im-call/websocket";
                break;
            case VMContance.IM_TEST:
                sBaseUrl = "https://test.platform.example/";
                break;
            case VMContance.IM_BETA:
                sBaseUrl = "https://staging.platform.example/";
                break;
            default:
                sBaseUrl = "https://platform.example/";
                break;
        }
        if (evn != VMContance.IM_DEV) {
            sWebSocketUrl = sBaseUrl.replaceFirst("^http", "ws") + "im-call/websocket";
        }
        SharedPreferencesUtils.put(sContext, SharedPreferencesUtils.EVN_KEY, evn);
        SharedPreferencesUtils.put(sContext, SharedPreferencesUtils.BASE_URL_KEY, sBaseUrl);
        SharedPreferencesUtils.put(sContext, SharedPreferencesUtils.WEBSOCKET_URL_KEY, sWebSocketUrl);
    }

    /** Takes the environment and user saved by the last run up again. */
    public static void restartRTC(Context context) {
        int evn = (int) SharedPreferencesUtils.get(context, SharedPreferencesUtils.EVN_KEY, VMContance.IM_RELEASE);
        INITEVN(context, evn, VMContance.IS_DEBUG);
        String user = (String) SharedPreferencesUtils.get(context, SharedPreferencesUtils.USER_KEY, "");
        if (!EmptyUtils.isEmpty(user)) {
            sUserInfo = StrUtils.json2Bean(user, Token2UserInfoResponse.class);
        }
    }

    static void saveUserInfo(Token2UserInfoResponse userInfo) {
        sUserInfo = userInfo;
        SharedPreferencesUtils.put(sContext, SharedPreferencesUtils.USER_KEY, StrUtils.bean2Json(userInfo));
    }

    public static Token2UserInfoResponse getUserInfo() {
        return sUserInfo == null ? new Token2UserInfoResponse() : sUserInfo;
    }

    public static String getRTCBaseURL() {
        return sBaseUrl;
    }

    public static String getRTCWebSocketURL() {
        return sWebSocketUrl;
    }

    public static int getSDKAPPID() {
        return SDKAPPID;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
