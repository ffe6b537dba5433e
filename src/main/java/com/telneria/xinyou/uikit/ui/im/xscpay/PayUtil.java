/*
 * Turns a map of payment parameters into a Charge and starts a payment through PayApi, reporting
 * problems back to the H5 page. pay first checks that the four merchant and agent credentials are
 * present. toPay then runs SLSDK.slCheckParmas, checks the fields again, Base64-decodes the
 * credentials and builds the charge. Failures in pay, a failed parameter check and an exception
 * from PayApi all go through payFail, which shows a toast and, when the caller is an SLH5Script,
 * answers that script's stored pay callback; the other checks in toPay only show a toast. The
 * static WeChat IDs and the channel override must be set before pay is called to take effect.
 */
package com.telneria.xinyou.uikit.ui.im.xscpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.obrenex.slSdk.SLSDK;
import com.drasafen.android.PayApi;
import com.drasafen.android.beans.Charge;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance; T is only the caller passed through to payFail, and only an SLH5Script
 * caller gets a JS result.
 */
public class PayUtil<T> {

    private PayUtil() {
    }

    /**
     * Holder class, so the instance is created the first time getInstance touches this class,
     * relying on the JVM's lazy class initialisation.
     */
    private static class PayUtilInstance {
        private static final PayUtil instance = new PayUtil();
    }

    public static PayUtil getInstance() {
        return PayUtilInstance.instance;
    }

    /**
     * Set from outside and passed into every Charge as-is, so whatever these hold at payment time
     * reaches the builder unchanged.
     */
    public static String PAY_WXAPPID;
    public static String PAY_WXMINIID;

    /**
     * When non-empty, this overrides both the map's channelType and the ALIPAY_HYL default for
     * every payment.
     */
    public static String PAY_CHANNEL_TYPE;

    public void pay(Context pActivity, HashMap<String, String> map, T t) {
        // Null or empty input returns silently, with no toast and no JS callback, so the H5
        // callback is not answered on this path.
        if (pActivity == null) return;
        if (map == null) return;
        if (map.isEmpty()) return;

        String merId = map.get("merchantId");          // 商户号
        String merKey = map.get("merSignKey");          // 商户密钥
        String agentNo = map.get("agentNo");         // 代理商编号
        String agentKey = map.get("agentSignKey");    // 代理商密钥
        // The checks run in this order and stop at the first missing value; with merchantId and
        // agentNo both missing, only the merchant message is reported.
        if (TextUtils.isEmpty(merId)) {
            payFail(pActivity, "缺少商户号参数", t);
            return;
        }
        if (TextUtils.isEmpty(merKey)) {
            payFail(pActivity, "缺少商户号秘钥参数", t);
            return;
        }
        if (TextUtils.isEmpty(agentNo)) {
            payFail(pActivity, "缺少代理商编号参数", t);
            return;
        }
        if (TextUtils.isEmpty(agentKey)) {
            payFail(pActivity, "缺少代理商秘钥参数", t);
            return;
        }

        toPay(pActivity, map, t);
    }

    private void toPay(Context pActivity, HashMap<String, String> map, T t) {
        // The parameter check runs before any field is read, and a false result ends the payment
        // with a failure callback.
        String[] sortFields = {"sign", "feeType", "uniqueMark"};
        boolean status = SLSDK.slCheckParmas(map, null, sortFields);

        if (!status) {
            payFail(pActivity, "签名校验不通过！", t);
            return;
        }

        String amount = map.get("amount");              // 支付金额
        String tradeId = map.get("outTradeNo");         // 订单号

        String merId = map.get("merchantId");          // 商户号
        String merKey = map.get("merSignKey");          // 商户密钥

        String agentNo = map.get("agentNo");         // 代理商编号
        String agentKey = map.get("agentSignKey");    // 代理商密钥

        String notifyUrl = map.get("notifyUrl");    // 支付成功回调地址
        String basicUrl = map.get("baseUrl");        // 基础地址
        String feeType = map.get("feeType");        // 币种类型
        String companyOpenId = map.get("companyOpenId");    // 商户公众号OpenId
        String userOpenId = map.get("userOpenId");    // 用户微信OpenId
        String channelType = map.get("channelType"); // 支付渠道
        String combinePayEnabled = map.get("combinePayEnabled");  //是否支持组合支付
        // A blank or absent combinePayEnabled leaves this false; Boolean.parseBoolean gives true
        // only for "true" in any case, so "1" or "yes" also give false.
        boolean isCombinePayEnabled = false;
        if (!TextUtils.isEmpty(combinePayEnabled)) {
            try {
                isCombinePayEnabled = Boolean.parseBoolean(combinePayEnabled);
            } catch (Exception e) {
                isCombinePayEnabled = false;
            }
        }
        // Channel precedence is PAY_CHANNEL_TYPE, then the map's channelType, then ALIPAY_HYL; for
        // example, map value "X" with an empty PAY_CHANNEL_TYPE gives "X".
        if (TextUtils.isEmpty(channelType)) channelType = "ALIPAY_HYL";
        if (!TextUtils.isEmpty(PAY_CHANNEL_TYPE)) channelType = PAY_CHANNEL_TYPE;
        // These repeat the checks in pay but only show a toast and do not call the H5 callback;
        // baseUrl is checked only here.
        if (TextUtils.isEmpty(merId)) {
            Toast.makeText(pActivity, "缺少商户号参数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(merKey)) {
            Toast.makeText(pActivity, "缺少商户号秘钥参数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(agentNo)) {
            Toast.makeText(pActivity, "缺少代理商编号参数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(agentKey)) {
            Toast.makeText(pActivity, "缺少代理商秘钥参数", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(basicUrl)) {
            Toast.makeText(pActivity, "缺少必要url地址参数", Toast.LENGTH_SHORT).show();
            return;
        }

        // Credentials arrive Base64-encoded and are decoded to text with the platform default
        // charset before being set on the charge.
        String merId0 = new String(Base64.decode(merId, Base64.DEFAULT));
        String merKey0 = new String(Base64.decode(merKey, Base64.DEFAULT));
        String agentNo0 = new String(Base64.decode(agentNo, Base64.DEFAULT));
        String agentKey0 = new String(Base64.decode(agentKey, Base64.DEFAULT));

        // The order number is used as both body and outTradeNo, and a slash is appended to
        // baseUrl; amount, notifyUrl, feeType and both OpenIds are passed on even when absent.
        Charge charge = new Charge.Builder()
                .amount(amount)
                .merchantId(merId0)
                .body(tradeId)
                .outTradeNo(tradeId)
                .merSignKey(merKey0)
                .baseUrl(basicUrl + "/")
                .notifyUrl(notifyUrl)
                .agentNo(agentNo0)
                .agentSignKey(agentKey0)
                .feeType(feeType)
                .companyOpenId(companyOpenId)
                .userOpenId(userOpenId)
                .channelType(channelType)
                .WXAPPID(PAY_WXAPPID)
                .WXMINIID(PAY_WXMINIID)
                .combinePayEnabled(isCombinePayEnabled)
                .build();

        try {
            // The cast requires the Context given to pay to be an Activity; any exception here, a
            // failed cast included, is reported through payFail.
            PayApi.createPayment((Activity) pActivity, charge);
        } catch (Exception e) {
            e.printStackTrace();
            payFail(pActivity, "支付失败", t);
        }
    }

    /**
     * Builds {msg, status "0", data {}} and sends it to the script's stored callback; for any
     * other kind of T only the toast is shown.
     */
    private void payFail(Context pActivity, String msg, T t) {
        Toast.makeText(pActivity, msg, Toast.LENGTH_SHORT).show();
        JSONObject result = new JSONObject();
        try {
            result.put("msg", msg);
            result.put("status", "0");
            result.put("data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (t instanceof SLH5Script) {
            SLH5Script script = (SLH5Script) t;
            script.invokeJsFunction(script.getToPayCallback(), result.toString());
        }
    }
}
