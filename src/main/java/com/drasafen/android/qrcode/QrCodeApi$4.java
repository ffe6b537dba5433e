package com.drasafen.android.qrcode;

import android.text.TextUtils;

import com.drasafen.android.beans.QRCodeInfo;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the pay code response. Success passes the server message and the pay code to
 * onPayCodeResult.
 */
final class QrCodeApi$4 extends StringCallback {

    private final QrCodeApi api;

    private final PayCallback callback;

    QrCodeApi$4(QrCodeApi api, PayCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response, int id) {
        QRCodeInfo qrCodeInfo = JsonUtil.fromJson(response, QRCodeInfo.class);
        if (qrCodeInfo != null) {
            LoggerUtil.e("二维码信息++ = >> " + qrCodeInfo.toString());
            // On a non-"0000" code the server message comes with an empty code. Parse failures and
            // network errors pass a null code instead, so callers must accept both.
            if (TextUtils.equals(qrCodeInfo.getRspCode(), "0000")) {
                if (callback != null) {
                    String rspMsg = qrCodeInfo.getRspMsg();
                    String payCode = qrCodeInfo.getPayCode();
                    callback.onPayCodeResult(true, rspMsg, payCode);
                }
            } else {
                if (callback != null) {
                    String rspMsg = qrCodeInfo.getRspMsg();
                    String payCode = "";
                    callback.onPayCodeResult(false, rspMsg, payCode);
                }
            }
        } else {
            if (callback != null) {
                // A fixed message is used when the body cannot be parsed into QRCodeInfo.
                callback.onPayCodeResult(false, "服务端异常", (String) null);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Exception mapped = ExceptionMapper.localize(api.context, e, "");
        LoggerUtil.e("api/v1/trade/payCodeQuery Exception = >> " + mapped.getMessage());
        if (callback != null) {
            String message = mapped.getMessage();
            callback.onPayCodeResult(false, message, (String) null);
        }
    }
}
