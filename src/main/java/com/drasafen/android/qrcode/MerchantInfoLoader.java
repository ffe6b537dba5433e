/*
 * Holds two OkHttp string callbacks that parse a JSON reply with Gson and report to a
 * PayCallbacks.MerchantInfoCallback. Both treat a reply as a success only when it parses and
 * rspCode is "0000". Otherwise they report the server's rspMsg, or a fixed message when that is
 * missing or the reply did not parse, together with null data. Network errors become a localized
 * message through ExceptionMapper, with the same fixed text as fallback. The callbacks are inner
 * classes, so they are built from a MerchantInfoLoader instance.
 */
package com.drasafen.android.qrcode;

import android.content.Context;
import android.text.TextUtils;

import com.drasafen.android.PayApi;
import com.drasafen.android.PayCallbacks;
import com.drasafen.android.beans.MerchantInfo;
import com.drasafen.android.beans.PosMerInfo;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Reply handlers of the scanned codes: the merchant behind a table card, and the order a POS
 * terminal generated. A reply counts only with rspCode "0000".
 */
public final class MerchantInfoLoader {
    /** Read from PayApi when the instance is built; used to localize error messages. */
    Context context = PayApi.getApplication();

    /** Handles wechat/taika/{id}: hands on the merchant data. */
    final class TaikaInfoCallback extends StringCallback {
        private final PayCallbacks.MerchantInfoCallback callback;

        TaikaInfoCallback(PayCallbacks.MerchantInfoCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            // The whole reply body goes to the log, which prints only while SDK logging is on.
            LoggerUtil.e("api/v1/wechat/taika >>> response = " + response);
            MerchantInfo info = JsonUtil.fromJson(response, MerchantInfo.class);
            if (info != null && TextUtils.equals("0000", info.getRspCode())) {
                // Hands on only the data part of the reply, while the POS handler hands on the
                // whole PosMerInfo.
                callback.onMerchantInfo(true, info.getRspMsg(), info.getData());
            } else {
                callback.onMerchantInfo(false, info == null || TextUtils.isEmpty(info.getRspMsg()) ? "获取商户信息失败" : info.getRspMsg(), null);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // localize receives the instance's context, which was read when the loader was built.
            callback.onMerchantInfo(false, ExceptionMapper.localize(context, e, "获取商户信息失败").getMessage(), null);
        }
    }

    /** Handles pos/trade/generateQrCode/{posId}: hands on the POS order. */
    final class PosInfoCallback extends StringCallback {
        private final PayCallbacks.MerchantInfoCallback callback;

        PosInfoCallback(PayCallbacks.MerchantInfoCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            LoggerUtil.e("api/v1/pos/trade/generateQrCode >>> response = " + response);
            PosMerInfo info = JsonUtil.fromJson(response, PosMerInfo.class);
            if (info != null && TextUtils.equals("0000", info.getRspCode())) {
                callback.onPosMerInfo(true, info.getRspMsg(), info);
            } else {
                callback.onPosMerInfo(false, info == null || TextUtils.isEmpty(info.getRspMsg()) ? "获取POS订单失败" : info.getRspMsg(), null);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            callback.onPosMerInfo(false, ExceptionMapper.localize(context, e, "获取POS订单失败").getMessage(), null);
        }
    }
}
