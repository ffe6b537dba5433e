package com.drasafen.android.qrcode;

import android.text.TextUtils;

import com.drasafen.android.beans.PwdNeededInfo;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the password-needed query. The message and state are passed to onPwdNeededResult.
 */
final class QrCodeApi$6 extends StringCallback {

    private final QrCodeApi api;

    private final PayCallback callback;

    QrCodeApi$6(QrCodeApi api, PayCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response, int id) {
        PwdNeededInfo info = JsonUtil.fromJson(response, PwdNeededInfo.class);
        if (info != null) {
            LoggerUtil.e("免密信息 = >> " + info.toString());
            // On success the server state is passed through as is and may itself be null. On any
            // failure the state is null.
            if (TextUtils.equals(info.getRspCode(), "0000")) {
                if (callback != null) {
                    String rspMsg = info.getRspMsg();
                    String state = info.getState();
                    callback.onPwdNeededResult(true, rspMsg, state);
                }
            } else {
                if (callback != null) {
                    String rspMsg = info.getRspMsg();
                    String state = null;
                    callback.onPwdNeededResult(false, rspMsg, state);
                }
            }
        } else {
            if (callback != null) {
                // A fixed message is used when the body cannot be parsed into PwdNeededInfo.
                String msg = "服务端异常";
                String state = null;
                callback.onPwdNeededResult(false, msg, state);
            }
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Exception mapped = ExceptionMapper.localize(api.context, e, "");
        LoggerUtil.e("api/v1/trade/iousNeedPwd Exception = >> " + mapped.getMessage());
        if (callback != null) {
            String message = mapped.getMessage();
            String output = null;
            // On a network error the callback receives the localized error message, not a server
            // message.
            callback.onPwdNeededResult(false, message, output);
        }
    }
}
