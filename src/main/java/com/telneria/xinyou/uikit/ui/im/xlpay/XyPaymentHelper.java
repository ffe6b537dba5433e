/*
 * Starts the XyPolyPayment activity with order and merchant parameters packed as intent extras.
 * The caller's result callback goes into a static field that the activity reads in onCreate. One
 * entry point takes each value as an argument, sends an empty feeType and no channelType. The
 * other copies named keys out of a map and adds FLAG_ACTIVITY_NEW_TASK. The callback is a single
 * static slot, so each call replaces the callback stored by any earlier one.
 */
package com.telneria.xinyou.uikit.ui.im.xlpay;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class XyPaymentHelper {
    public interface PayCallBack {
        void onResult(int errorCode, String errMsg);
    }

    /**
     * Package-private so XyPolyPayment can read it; holds only the callback of the most recent
     * jump2PolyPay call.
     */
    static PayCallBack callBack;

    public static void jump2PolyPay(Context context,
                                    String orderSummary,// 商品描述
                                    String billPrice,// 金额
                                    String outTradeNo,// "外部订单号/商户订单号"
                                    String agentNo,// "代理商号"
                                    String agentSignKey,// "代理商密钥"
                                    String baseUrl,// 支付服务地址
                                    String companyOpenId,// 企业openId
                                    String userOpenId,// "用户openId"
                                    String merchantId,// "商户号"
                                    String merSignKey,// 商户密钥
                                    String notifyUrl,// 后台通知url(订单更改状态时，主动通知调用方修改)
                                    String combinePayEnabled,// 是否为组合支付 true, false
                                    PayCallBack callBack
    ) {
        XyPaymentHelper.callBack = callBack;
        Intent intent = new Intent(context, XyPolyPayment.class);
        intent.putExtra("orderSummary", orderSummary);
        // The billPrice argument travels under the key amount, the name XyPolyPayment reads.
        intent.putExtra("amount", billPrice);
        intent.putExtra("outTradeNo", outTradeNo);
        intent.putExtra("agentNo", agentNo);
        intent.putExtra("agentSignKey", agentSignKey);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("companyOpenId", companyOpenId);
        intent.putExtra("userOpenId", userOpenId);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("merSignKey", merSignKey);
        intent.putExtra("notifyUrl", notifyUrl);
        // This overload always sends an empty feeType and never sets channelType, so the activity
        // reads null for channelType.
        intent.putExtra("feeType", "");
        intent.putExtra("combinePayEnabled", combinePayEnabled);
        context.startActivity(intent);
    }

    public static void jump2PolyPay(Context context,
                                    Map<String, String> map,
                                    PayCallBack callBack) {
        XyPaymentHelper.callBack = callBack;
        Intent intent = new Intent(context, XyPolyPayment.class);
        // NEW_TASK lets a non-Activity context, such as the application, start this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Keys absent from the map put null extras, and orderSummary is not copied from the map at
        // all.
        intent.putExtra("amount", map.get("amount"));
        intent.putExtra("agentNo", map.get("agentNo"));
        intent.putExtra("agentSignKey", map.get("agentSignKey"));
        intent.putExtra("baseUrl", map.get("baseUrl"));
        intent.putExtra("companyOpenId", map.get("companyOpenId"));
        intent.putExtra("userOpenId", map.get("userOpenId"));
        intent.putExtra("outTradeNo", map.get("outTradeNo"));
        intent.putExtra("merchantId", map.get("merchantId"));
        intent.putExtra("merSignKey", map.get("merSignKey"));
        intent.putExtra("notifyUrl", map.get("notifyUrl"));
        intent.putExtra("feeType", map.get("feeType"));

        intent.putExtra("channelType", map.get("channelType"));
        intent.putExtra("combinePayEnabled", map.get("combinePayEnabled"));
        context.startActivity(intent);

    }
}
