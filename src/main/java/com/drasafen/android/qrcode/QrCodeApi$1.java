package com.drasafen.android.qrcode;

import android.text.TextUtils;

import com.drasafen.android.beans.QueryIousBean;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the ious query response. Each response or error calls onIousQueried once when a callback
 * is set.
 */
final class QrCodeApi$1 extends StringCallback {

    private final QrCodeApi api;

    private final PayCallback callback;

    QrCodeApi$1(QrCodeApi api, PayCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response, int id) {
        LoggerUtil.e("白条信息111 = >> " + id + response);

        QueryIousBean queryIousBean = JsonUtil.fromJson(response, QueryIousBean.class);
        if (queryIousBean != null) {
            // "0000" is the only success code. Any other code, or unparseable JSON, reports false
            // with a null bean, and the server message is not passed on.
            if (TextUtils.equals(queryIousBean.getRspCode(), "0000")) {
                LoggerUtil.e("白条信息 = >> " + queryIousBean.getData());
                if (callback != null) {
                    String rspMsg = queryIousBean.getRspMsg();
                    callback.onIousQueried(true, queryIousBean);
                }
            } else {
                if (callback != null) {
                    String rspMsg = queryIousBean.getRspMsg();
                    callback.onIousQueried(false, null);
                }
            }
        } else {
            if (callback != null) {
                callback.onIousQueried(false, null);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The error is localized with an empty default message, and only the failure flag reaches
        // the callback.
        Exception mapped = ExceptionMapper.localize(api.context, e, "");
        LoggerUtil.e("api/v1/trade/v3/iousQuery Exception = >> " + mapped.getMessage());
        if (callback != null) {
            String message = mapped.getMessage();
            callback.onIousQueried(false, null);
        }
    }
}
