package com.norravia.trtc.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.norravia.trtc.http.bean.response.Token2UserInfoResponse;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.VMContance;

import stubs.server.StubServer;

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
                sBaseUrl = StubServer.BASE_URL;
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
        sWebSocketUrl = sBaseUrl.replaceFirst("^http", "ws") + "im-call/websocket";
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
