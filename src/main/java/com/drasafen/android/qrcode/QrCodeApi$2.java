package com.drasafen.android.qrcode;

import android.text.TextUtils;

import com.drasafen.android.beans.QueryIousBean;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the private ious query response. Each response or error calls onPrivateIousQueried once
 * when a callback is set.
 */
final class QrCodeApi$2 extends StringCallback {

    private final QrCodeApi api;

    private final PayCallback callback;

    QrCodeApi$2(QrCodeApi api, PayCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response, int id) {
        LoggerUtil.e("因私白条信息 = >> " + response);
        QueryIousBean queryIousBean = JsonUtil.fromJson(response, QueryIousBean.class);
        if (queryIousBean != null) {
            // Only rspCode "0000" passes the bean. Other codes and unparseable JSON report false
            // with null.
            if (TextUtils.equals(queryIousBean.getRspCode(), "0000")) {
                if (callback != null) {
                    String rspMsg = queryIousBean.getRspMsg();
                    callback.onPrivateIousQueried(true, queryIousBean);
                }
            } else {
                if (callback != null) {
                    String rspMsg = queryIousBean.getRspMsg();
                    callback.onPrivateIousQueried(false, null);
                }
            }
        } else {
            if (callback != null) {
                callback.onPrivateIousQueried(false, null);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only the failure flag reaches the callback; the localized message is used just for
        // logging.
        Exception mapped = ExceptionMapper.localize(api.context, e, "");
        LoggerUtil.e("api/v1/trade/v3/iousQuery Exception = >> " + mapped.getMessage());
        if (callback != null) {
            String message = mapped.getMessage();
            callback.onPrivateIousQueried(false, null);
        }
    }
}
