/*
 * Bridges an H5 page in a WebView to the native payment flow. The page calls toPayCallback with
 * JSON parameters and the name of a JS callback. The callback is stored on this object, and the
 * parsed map goes to PayUtil with this script as the caller. Results come back either from
 * PayUtil's failure path or from onActivityResult, and both hand a JSON string to the stored
 * callback through invokeJsFunction, which runs the script on the UI thread. Only one pay callback
 * is held at a time, so a second payment started before the first result replaces it.
 */
package com.telneria.xinyou.uikit.ui.im.xscpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5与app交互处理类
 */
public class SLH5Script {
    private String TAG = "SLH5Script";
    private Context context;
    /**
     * Written by invokeJsFunction and read by the Runnable that it posts to the UI thread.
     */
    private String scripts;
    private String toPayCallback;

    /**
     * Weak, so this bridge does not keep the WebView alive; once the WebView is collected, script
     * delivery does nothing.
     */
    private WeakReference<WebView> webViewWeakReference;

    public SLH5Script(Context pContext) {
        this.context = pContext;
    }

    public SLH5Script(Context pContext, WebView webView) {
        this.context = pContext;
        this.webViewWeakReference = new WeakReference<>(webView);

    }

    /**
     * H5发起支付
     *
     * @param jsonString 支付参数
     * @param callback   js回调函数
     */
    @JavascriptInterface
    public void toPayCallback(String jsonString, String callback) {
        // The callback is stored before parsing so that PayUtil's failure path can reach it
        // through getToPayCallback.
        setToPayCallback(callback);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            PayUtil.getInstance().pay(context, CommontUtils.getJsonHashMap(jsonObject), this);
        } else {
            // On unparsable JSON the stored callback is cleared and the error goes straight to the
            // callback argument with status "0", where data is the string "{}" rather than an
            // object.
            setToPayCallback(null);
            invokeJsFunction(callback, generateJsonString("0", "h5参数格式不对", "{}"));
        }
    }

    private String generateJsonString(String status, String msg, String data) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("msg", msg);
        jsonObject.addProperty("data", data);
        return jsonObject.toString();
    }

    public void invokeJsFunction(String callName, String data) {
        // The callback text is inserted as a JS expression, and "undefined" or "object" fall back
        // to window.androidCallbackBridge; for callName f and data {"a":1} the script is
        // try{(f)({"a":1})}catch(err){alert(err)}.
        if (!"undefined".equals(callName) && !"object".equals(callName)) {
            scripts = String.format("try{(%s)(%s)}catch(err){alert(err)}", callName, data);
        } else {
            scripts = String.format("try{window.androidCallbackBridge(%s)}catch(err){alert(err)}", data);
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webViewWeakReference.get() != null) {
                    // Below API level 19 the script runs as a javascript: URL; from 19 up it goes
                    // through evaluateJavascript with no result callback.
                    if (Build.VERSION.SDK_INT < 19) {
                        webViewWeakReference.get().loadUrl("javascript:" + scripts);
                    } else {
                        webViewWeakReference.get().evaluateJavascript(scripts, null);
                    }
                }
            }
        });
    }

    public void setToPayCallback(String toPayCallback) {
        this.toPayCallback = toPayCallback;
    }

    public String getToPayCallback() {
        return this.toPayCallback;
    }

    /**
     * 支付结果回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1010 is handled, and any other result is ignored.
        if (requestCode == 1010) {
            JSONObject responseObject = new JSONObject();
            try {
                H5PayRespBean respBean = new H5PayRespBean();
                String msg = "支付失败";
                // -1 is Activity.RESULT_OK; a missing extras bundle returns without answering the
                // page and without clearing the stored callback.
                if (resultCode == -1) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) return;
                    String amount = bundle.getString("amount");
                    String tradeNo = bundle.getString("tradeNo");
                    String merchantId = bundle.getString("merchantId");
                    String outTradeNo = bundle.getString("outTradeNo");
                    String payState = bundle.getString("payState");
                    String channel = bundle.getString("channel");

                    respBean.setAmount(amount);
                    respBean.setTradeNo(tradeNo);
                    respBean.setMerchantId(merchantId);
                    respBean.setOutTradeNo(outTradeNo);
                    // The code is fixed to "0000" whenever the result is OK, whatever payState is.
                    respBean.setCode("0000");
                    try {
                        respBean.setPayType(channel);
                        respBean.setState(payState);
                    } catch (Exception e) {
                        Log.e(TAG, "====== 支付数据获取异常: " + e.getMessage());
                    }
                    // payState picks the message: "1" sets the success text, "2" keeps the default
                    // failure text, and any code not listed gives an empty message, while the raw
                    // payState is sent as status.
                    if (payState.equals("0")) {
                        msg = "待支付";
                    } else if (payState.equals("1")) {
                        msg = "支付成功";
                    } else if (payState.equals("2")) {
                        // 支付失败，保留默认提示
                    } else if (payState.equals("3")) {
                        msg = "已冲正";
                    } else if (payState.equals("4")) {
                        msg = "已撤销";
                    } else if (payState.equals("5")) {
                        msg = "已转入退款";
                    } else if (payState.equals("9")) {
                        msg = "交易关闭";
                    } else if (payState.equals("10")) {
                        msg = "取消交易";
                    } else {
                        msg = "";
                    }

                    respBean.setMsg(msg);

                    responseObject.put("msg", msg);
                    responseObject.put("status", payState);
                    // data carries the bean as a JSON string made by Gson, so the page gets a
                    // string to parse, unlike the empty object sent on failure.
                    responseObject.put("data", new Gson().toJson(respBean));
                } else {
                    // Any other result code, such as 0 for a cancelled activity, is reported as
                    // status "0".
                    responseObject.put("msg", "支付失败");
                    responseObject.put("status", "0");
                    responseObject.put("data", new JSONObject());
                }
            } catch (Exception e) {
                // If building the response throws, the partly filled responseObject is still sent
                // below.
                Log.e(TAG, "====== bnd pay error: " + e.getMessage());
            }
            try {
                invokeJsFunction(getToPayCallback(), responseObject.toString());
            } catch (Exception e) {
                LogUtil.e(TAG, "====== js脚本执行异常，异常信息: " + e.getMessage());
            } finally {
                // The callback is cleared after each delivery attempt, so each payment's callback
                // is answered once from here.
                setToPayCallback(null);
            }
        }
    }
}
