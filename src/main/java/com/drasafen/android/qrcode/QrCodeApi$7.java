package com.drasafen.android.qrcode;

import android.text.TextUtils;

import com.drasafen.android.beans.IousResult;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the payment result. It calls onPayResult once per response or error.
 */
final class QrCodeApi$7 extends StringCallback {

    private final QrCodeApi api;

    private final PayCallback callback;

    QrCodeApi$7(QrCodeApi api, PayCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response, int id) {
        IousResult iousResult = JsonUtil.fromJson(response, IousResult.class);
        // The bean is logged before the null check; string concatenation prints a null bean as
        // "null".
        LoggerUtil.e("支付结果 = >> " + iousResult);
        if (iousResult != null) {
            // Success needs both rspCode "0000" and payStatus "1". On failure the message comes
            // from getInfo, not getRspMsg.
            if (TextUtils.equals(iousResult.getRspCode(), "0000") && TextUtils.equals(iousResult.getPayStatus(), "1")) {
                if (callback != null) {
                    String rspMsg = iousResult.getRspMsg();
                    callback.onPayResult(true, rspMsg, iousResult);
                }
            } else {
                if (callback != null) {
                    String info = iousResult.getInfo();
                    IousResult output = null;
                    callback.onPayResult(false, info, output);
                }
            }
        } else {
            if (callback != null) {
                String msg = "服务端异常";
                IousResult output = null;
                callback.onPayResult(false, msg, output);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Exception mapped = ExceptionMapper.localize(api.context, e, "");
        LoggerUtil.e("api/v1/trade/payCodeToPay Exception = >> " + mapped.getMessage());
        if (callback != null) {
            String message = mapped.getMessage();
            IousResult output = null;
            callback.onPayResult(false, message, output);
        }
    }
}
