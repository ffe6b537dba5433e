package com.drasafen.android.qrcode;

import android.text.TextUtils;

import com.drasafen.android.beans.QueryIousBean;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the consume reservation response. Each response or error calls
 * onConsumeReservationQueried once when a callback is set.
 */
final class QrCodeApi$3 extends StringCallback {

    private final QrCodeApi api;

    private final PayCallback callback;

    QrCodeApi$3(QrCodeApi api, PayCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response, int id) {
        LoggerUtil.e("消费预结111 = >> " + id + response);
        QueryIousBean queryIousBean = JsonUtil.fromJson(response, QueryIousBean.class);
        if (queryIousBean != null) {
            // Only rspCode "0000" passes the bean. Other codes and unparseable JSON report false
            // with a null bean and no message.
            if (TextUtils.equals(queryIousBean.getRspCode(), "0000")) {
                LoggerUtil.e("消费预结 = >> " + queryIousBean.getData());
                if (callback != null) {
                    String rspMsg = queryIousBean.getRspMsg();
                    callback.onConsumeReservationQueried(true, queryIousBean);
                }
            } else {
                if (callback != null) {
                    String rspMsg = queryIousBean.getRspMsg();
                    callback.onConsumeReservationQueried(false, null);
                }
            }
        } else {
            if (callback != null) {
                callback.onConsumeReservationQueried(false, null);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The error is localized with an empty default, but the callback receives only false and
        // null.
        Exception mapped = ExceptionMapper.localize(api.context, e, "");
        LoggerUtil.e("api/v1/trade/v3/iousQuery Exception = >> " + mapped.getMessage());
        if (callback != null) {
            String message = mapped.getMessage();
            callback.onConsumeReservationQueried(false, null);
        }
    }
}
