package com.drasafen.android.qrcode;

import android.text.TextUtils;

import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the password check. It calls onPwdChecked once per response or error.
 */
final class QrCodeApi$8 extends StringCallback {

    private final QrCodeApi api;

    private final PayCallback callback;

    QrCodeApi$8(QrCodeApi api, PayCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response, int id) {
        LoggerUtil.e("验证 = >> " + response);
        PayPwdSettledBean payPwdSettledBean = JsonUtil.fromJson(response, PayPwdSettledBean.class);
        if (payPwdSettledBean != null) {
            // Only rspCode "0000" passes the bean. Other codes, unparseable JSON and network
            // errors all give false with a null bean.
            if (TextUtils.equals(payPwdSettledBean.getRspCode(), "0000")) {
                if (callback != null) {
                    String rspMsg = payPwdSettledBean.getRspMsg();
                    callback.onPwdChecked(true, payPwdSettledBean);
                }
            } else {
                if (callback != null) {
                    String rspMsg = payPwdSettledBean.getRspMsg();
                    PayPwdSettledBean bean = null;
                    callback.onPwdChecked(false, bean);
                }
            }
        } else {
            if (callback != null) {
                PayPwdSettledBean bean = null;
                callback.onPwdChecked(false, bean);
            }
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The error is localized with an empty default; only the failure flag reaches the
        // callback.
        Exception mapped = ExceptionMapper.localize(api.context, e, "");
        LoggerUtil.e("api/v1/ious/passwordCheck Exception = >> " + mapped.getMessage());
        if (callback != null) {
            String message = mapped.getMessage();
            PayPwdSettledBean bean = null;
            callback.onPwdChecked(false, bean);
        }
    }
}
