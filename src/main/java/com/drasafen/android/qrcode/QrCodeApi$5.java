package com.drasafen.android.qrcode;

import android.text.TextUtils;

import com.drasafen.android.beans.QRCodeResultInfo;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the pay status poll. The result reaches onPayStatus once per response or error.
 */
final class QrCodeApi$5 extends StringCallback {

    private final QrCodeApi api;

    private final PayCallback callback;

    QrCodeApi$5(QrCodeApi api, PayCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response, int id) {
        QRCodeResultInfo qrCodeResultInfo = JsonUtil.fromJson(response, QRCodeResultInfo.class);

        if (qrCodeResultInfo != null) {
            // Success needs two levels: rspCode "0000" means the query worked, and state "1" is
            // the only success state.
            if (TextUtils.equals(qrCodeResultInfo.getRspCode(), "0000")) {
                LoggerUtil.e("是否扫码下单成功= >> " + qrCodeResultInfo.toString());

                if (TextUtils.equals(qrCodeResultInfo.getState(), "1")) {
                    if (callback != null) {
                        String rspMsg = qrCodeResultInfo.getRspMsg();
                        callback.onPayStatus(true, qrCodeResultInfo);
                    }
                } else {
                    // A state other than "1" still passes the bean with false. This lets callers
                    // tell "not yet" (false, info) from a failed request (false, null).
                    if (callback != null) {
                        String rspMsg = qrCodeResultInfo.getRspMsg();
                        callback.onPayStatus(false, qrCodeResultInfo);
                    }
                }
            } else {
                if (callback != null) {
                    String rspMsg = qrCodeResultInfo.getRspMsg();
                    QRCodeResultInfo info = null;
                    callback.onPayStatus(false, info);
                }
            }
        } else {
            if (callback != null) {
                QRCodeResultInfo info = null;
                callback.onPayStatus(false, info);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Network errors report false with a null info, the same as a failed query.
        Exception mapped = ExceptionMapper.localize(api.context, e, "");
        LoggerUtil.e("api/v1/trade/payCodeStateQuery Exception = >> " + mapped.getMessage());
        if (callback != null) {
            String message = mapped.getMessage();
            QRCodeResultInfo info = null;
            callback.onPayStatus(false, info);
        }
    }
}
