package com.drasafen.android.qrcode;

import android.text.TextUtils;

import com.drasafen.android.PayCallbacks;
import com.drasafen.android.beans.QueryIousBean;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the account list response. It reports through PayCallbacks.QueryIousCallback rather than
 * PayCallback.
 */
final class QrCodeApi$9 extends StringCallback {

    private final QrCodeApi api;

    private final PayCallbacks.QueryIousCallback callback;

    QrCodeApi$9(QrCodeApi api, PayCallbacks.QueryIousCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response, int id) {
        LoggerUtil.e("api/v1/trade/getAccountList >>> response = " + response);
        // An empty body is rejected before parsing and reports false with null.
        if (TextUtils.isEmpty(response)) {
            if (callback != null) {
                callback.onQueryIous(false, null);
            }
            return;
        }

        QueryIousBean queryIousBean = JsonUtil.fromJson(response, QueryIousBean.class);
        if (queryIousBean == null) {
            if (callback != null) {
                callback.onQueryIous(false, null);
            }
            return;
        }
        String rspCode = queryIousBean.getRspCode();
        String rspMsg = "";
        if (!TextUtils.isEmpty(queryIousBean.getRspMsg())) {
            rspMsg = queryIousBean.getRspMsg();
        }
        if (TextUtils.equals("0000", rspCode)) {
            if (callback != null) {
                callback.onQueryIous(true, queryIousBean);
            }
        } else {
            // A non-"0000" code still passes the parsed bean, so the callback can read the
            // server's code and message. Only empty, unparseable or failed responses give null.
            if (callback != null) {
                callback.onQueryIous(false, queryIousBean);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // This default message is passed to localize for the case where the error has no message
        // of its own.
        Exception mapped = ExceptionMapper.localize(api.context, e, "获取开通的示例钱包账户列表异常");
        LoggerUtil.e("api/v1/trade/getAccountList Exception = >> " + mapped.getMessage());
        if (callback != null) {
            String message = mapped.getMessage();
            QueryIousBean output = null;
            callback.onQueryIous(false, output);
        }
    }
}
