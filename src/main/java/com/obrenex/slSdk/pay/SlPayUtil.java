/*
 * Entry points for a payment SDK, kept behind one lazily created singleton. The cashier methods
 * check their input, store the caller's SLCallBackListener and start SlPaymentActivity for a
 * result, passing a serialized SlPaymentInfoModel. requestPay takes such a model and
 * dispatchPayRequest sends it down the WeChat, Alipay or channel path by channelType; each path
 * posts JSON and reports through an SlPayReqListener. The map-driven methods Base64-decode
 * merchant and agent credentials into a PayApi Charge and hand it to PayApi. Shared state ties
 * these together: wxApi is set by initWxApi, extraParams is filled by startWebPayWithOptions and
 * posted by payWithChannel, and SLConst.APP_ID feeds the Charge builders.
 */
package com.obrenex.slSdk.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.base.SlBaseRspModel;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.constant.SLConst;
import com.obrenex.slSdk.enmu.SlPayWaysEnum;
import com.obrenex.slSdk.listener.SLCallBackListener;
import com.obrenex.slSdk.model.SlAliPayResModel;
import com.obrenex.slSdk.model.SlBasePayInfo;
import com.obrenex.slSdk.model.SlPaymentInfoModel;
import com.obrenex.slSdk.model.SlWxPayRspModel;
import com.obrenex.slSdk.net.HttpCallbackModelListener;
import com.obrenex.slSdk.net.HttpUtils;
import com.obrenex.slSdk.pay.listener.SlPayReqListener;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.SlPhoneUtil;
import com.obrenex.slSdk.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drasafen.android.PayApi;
import com.drasafen.android.beans.Charge;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared object holds the listener, the last web-pay parameters and the WeChat API handle, so
 * every caller should reach it through getInstance rather than constructing its own.
 */
public class SlPayUtil {
    /**
     * Holds the listener of the most recent cashier call that passed one. A call with a null
     * listener keeps the previous one, so a listener can outlive the call that set it.
     */
    public SLCallBackListener callBackListener = null;
    /**
     * Holds a copy of the map given to the most recent startWebPayWithOptions call that passed
     * validation. payWithChannel posts this copy on its non-gift-card branch, so that call must
     * come first.
     */
    public Map<String, String> extraParams = new HashMap<>();

    /**
     * volatile is needed for the double-checked locking in getInstance, so that a thread can't see
     * the reference before the constructor has finished.
     */
    public static volatile SlPayUtil instance;

    /**
     * The first null check skips the lock once the instance exists, so later calls cost only one
     * volatile read.
     */
    public static SlPayUtil getInstance() {
        if (instance == null) {
            //多线程情况
            synchronized (SlPayUtil.class) {
                // The check is repeated inside the lock because two threads can both pass the
                // outer check; only the first to enter creates the instance.
                if (instance == null) {
                    //初始化实例
                    instance = new SlPayUtil();
                }
            }
        }
        return instance;
    }

    /*******************************************第三方支付相关**************************************************************/
    public IWXAPI wxApi;

    /**
     * 初始化支付sdk微信支付
     *
     * @param context
     * @param appId
     */
    public void initWxApi(Context context, String appId) {
        // With a null context the method returns before setting SLConst.APP_ID or wxApi.
        // sendWxPayReq then skips sendReq because wxApi stays null.
        if (context == null) {
            SlLogUtil.e("");
            return;
        }

        // This static value is read later as WXAPPID by startQrScanPay and startCreatePayment, so
        // initWxApi must run before them for the value to be set.
        SLConst.APP_ID = appId;
        // The third argument of createWXAPI turns off the app signature check.
        wxApi = WXAPIFactory.createWXAPI(context, appId, false);

        // Registration comes after wxApi is assigned because registerWxApp does nothing while
        // wxApi is null.
        registerWxApp(appId);
    }

    /**
     * 第三方支付， 注册微信
     *
     * @param appId
     */
    private void registerWxApp(String appId) {
        /**
         * 注册微信appId
         */
        if (null != wxApi) {
            // This registers the app id with the WeChat client, so that a later sendReq is
            // accepted for this app.
            wxApi.registerApp(appId);
        }
    }

    /**
     * SL sdk收银台版本
     *
     * @param activity 上下文
     * @param baseUrl 服务器地址
     * @param amount   支付金额
     * @param body     支付名称 （商品描述）
     * @param channelNo 渠道号
     * @param notifyUrl   后端通知地址
     * @param serviceLine 业务线编号
     * @param type        支付类型
     * @param uniqueMark  唯一标识
     * @param channelType 支付方式
     * @param listener    回调监听
     */
    public void startCashier(Activity activity, String baseUrl, String amount, String body, String channelNo,
                             String notifyUrl, String serviceLine, String type, String uniqueMark, String channelType,
                             SLCallBackListener listener) {
        // Passing null for isEncodeAndSign leaves the global SlHttpConfig setting as it was from
        // earlier calls.
        startCashierWithOptions(activity, baseUrl, amount, body, channelNo, notifyUrl, serviceLine, type, uniqueMark, channelType, null, listener);
    }

    /**
     * SL sdk收银台版本
     *
     * @param activity 上下文
     * @param baseUrl 服务器地址
     * @param amount   支付金额
     * @param body     支付名称 （商品描述）
     * @param channelNo 渠道号
     * @param notifyUrl   后端通知地址
     * @param serviceLine 业务线编号
     * @param type        支付类型
     * @param uniqueMark  唯一标识
     * @param channelType 支付方式
     * @param isEncodeAndSign    是否采用加密和签名的方式安全传输
     * @param listener    回调监听
     */
    public void startCashierWithOptions(Activity activity, String baseUrl, String amount, String body, String channelNo,
                                        String notifyUrl, String serviceLine, String type, String uniqueMark, String channelType, Boolean isEncodeAndSign,
                                        SLCallBackListener listener) {
        // The proxy check runs before any other check. It returns without calling the listener, so
        // the caller's only feedback is the log and the toast.
        if (SlPhoneUtil.isWifiProxy(activity)) {
            SlLogUtil.e("拉取收银台时，禁止使用代理！");
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(baseUrl)) {
            SlLogUtil.e("");
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            return;
        }

        // These checks reject only null, so an empty string still passes here, whereas
        // startWebPayWithOptions uses TextUtils.isEmpty and rejects it.
        if (amount == null) {
            SlLogUtil.e("支付金额不能为空！");
            Toast.makeText(activity, "支付金额(amount)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (channelNo == null) {
            SlLogUtil.e("渠道号不能为空！");
            Toast.makeText(activity, "渠道号(channelNo)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (serviceLine == null) {
            SlLogUtil.e("服务业务线号不能为空！");
            Toast.makeText(activity, "业务线(serviceLine)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (uniqueMark == null) {
            SlLogUtil.e("订单号不能为空！");
            Toast.makeText(activity, "渠道号(uniqueMark)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (channelType == null) {
            SlLogUtil.e("支付方式不能为空！");
            Toast.makeText(activity, "支付方式(payWays)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The listener is stored before the activity starts, so the payment activity can read it
        // through getCallBackListener.
        if (listener != null) {
            setCallBackListener(listener);
        }

        // body, notifyUrl and type are not checked and may go into the model as null.
        SlPaymentInfoModel paymentInfo = new SlPaymentInfoModel();
        paymentInfo.setBaseUrl(baseUrl);
        paymentInfo.setAmount(amount);
        paymentInfo.setBody(body);
        paymentInfo.setChannelNo(channelNo);
        paymentInfo.setNotifyUrl(notifyUrl);
        paymentInfo.setServiceLine(serviceLine);
        paymentInfo.setType(type);
        paymentInfo.setUniqueMark(uniqueMark);
        paymentInfo.setChannelType(channelType);

        // The flag goes into the SlHttpConfig singleton and stays in effect for every later
        // request until another call changes it.
        if (isEncodeAndSign != null) {
            SlHttpConfig.getInstance().setEncodeAndSign(isEncodeAndSign);
        }

        // Request code 0x3F2 (1010 decimal) is the code the calling activity's onActivityResult
        // receives. startWebPayWithOptions uses the same code, so the result cannot show which
        // entry point started it.
        Intent intent = new Intent(activity, SlPaymentActivity.class);
        Bundle b = new Bundle();
        // SlPaymentInfoModel must be Serializable for putSerializable. The key "slPaymentInfo" is
        // the one both cashier entry points use for the model.
        b.putSerializable("slPaymentInfo", paymentInfo);
        intent.putExtras(b);
        activity.startActivityForResult(intent, 0x3F2);
    }

    /**
     * 获取回调监听
     *
     * @return
     */
    public SLCallBackListener getCallBackListener() {
        return callBackListener;
    }

    /**
     * 设置回调监听
     *
     * @param callBackListener
     */
    public void setCallBackListener(SLCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * 根据参数判定调哪个支付
     *
     * @param context
     * @param paramData 金额为空或为0时调扫码
     */
    public void startPayByParams(Context context, HashMap<String, String> paramData) {
        // Null context, null map and empty map all return silently, with no message to the user.
        if (context == null) {
            return;
        }

        if (paramData == null) {
            return;
        }

        if (paramData.isEmpty()) {
            return;
        }

        String merchantId = paramData.get("merchantId");
        String merSignKey = paramData.get("merSignKey");
        String agentNo = paramData.get("agentNo");
        String agentSignKey = paramData.get("agentSignKey");
        String amount = paramData.get("amount");
        // Only the exact text "0" counts as zero. For example "12.5" and "0.00" take the
        // create-payment branch, while null, "" and "0" take the QR-scan branch.
        if (!TextUtils.isEmpty(amount) && !TextUtils.equals(amount, "0")) {
            // 创建支付
            if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(merSignKey) || TextUtils.isEmpty(agentNo) || TextUtils.isEmpty(agentSignKey)) {
                SlHandlerUtil.getInstance(context).showMsg("赋力收银台必传参数merchantId/merSignKey/agentNo/agentSignKey不能为空");
                return;
            }
            // Both branches check the same four credentials, and startCreatePayment also runs
            // SLSDK.slCheckParmas on the map.
            startCreatePayment(context, paramData);
        } else {
            // 扫码
            if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(merSignKey) || TextUtils.isEmpty(agentNo) || TextUtils.isEmpty(agentSignKey)) {
                SlHandlerUtil.getInstance(context).showMsg("赋力收银台必传参数merchantId/merSignKey/agentNo/agentSignKey不能为空");
                return;
            }
            // startQrScanPay needs the context to be an Activity; the cast failure is caught
            // inside it.
            startQrScanPay(context, paramData);
        }
    }

    /**
     * 扫码支付聚合二合一扫码
     *
     * @param context
     * @param paramData
     */
    public static void startQrScanPay(Context context, HashMap<String, String> paramData) {
        // This method is static and reads no instance fields, only the map and SLConst.APP_ID. It
        // can be called without going through getInstance.
        String outTradeNo = paramData.get("outTradeNo");
        String body = paramData.get("body");
        String merchantId = paramData.get("merchantId");
        String merSignKey = paramData.get("merSignKey");
        String agentNo = paramData.get("agentNo");
        String agentSignKey = paramData.get("agentSignKey");
        String notifyUrl = paramData.get("notifyUrl");
        String baseUrl = paramData.get("baseUrl");
        String feeType = paramData.get("");
        String companyOpenId = paramData.get("companyOpenId");
        String userOpenId = paramData.get("userOpenId");
        String channelType = paramData.get("channelType");
        String standby1 = paramData.get("standby1");
        String standby2 = paramData.get("standby2");

        // The checks return at the first missing value, and all of them use the same message.
        if (TextUtils.isEmpty(merchantId)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }
        if (TextUtils.isEmpty(merSignKey)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }
        if (TextUtils.isEmpty(agentNo)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }
        if (TextUtils.isEmpty(agentSignKey)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }

        // Base64.DEFAULT decoding followed by new String with the platform default charset. Input
        // that is not valid Base64 throws IllegalArgumentException here, before the try, so the
        // caller gets the exception.
        String mid = new String(Base64.decode(merchantId, Base64.DEFAULT));
        String mkey = new String(Base64.decode(merSignKey, Base64.DEFAULT));
        String aNo = new String(Base64.decode(agentNo, Base64.DEFAULT));
        String aKey = new String(Base64.decode(agentSignKey, Base64.DEFAULT));

        /**
         * 商户交易ID
         */
        String paramOutTradeId = outTradeNo;

        /**
         * 交易说明，为空时使用商户交易ID
         */
        String paramBody = body;
        // When body is missing, the trade number stands in as the description.
        if (TextUtils.isEmpty(paramBody)) {
            paramBody = paramOutTradeId;
        }

        // baseUrl always gets a "/" appended, even when it already ends with one. startQrPay adds
        // the slash only when it is missing.
        Charge charge = new Charge.Builder()
                ///商户号
                .merchantId(mid)
                ///描述
                .body(paramBody)
                ///业务单号
                .outTradeNo(paramOutTradeId)
                ///商户秘钥
                .merSignKey(mkey)
                .baseUrl(baseUrl + "/")
                ///响应地址
                .notifyUrl(notifyUrl)
                ///代理商号
                .agentNo(aNo)
                ///代理商秘钥
                .agentSignKey(aKey)
                //扫码方式
                .channelType(channelType)
                //业务类型
                .businessType("1")
                // 费率类型
                .feeType(feeType)
                .companyOpenId(companyOpenId)
                .userOpenId(userOpenId)
                .WXAPPID(SLConst.APP_ID)
                .WXMINIID("")
                .standby1(standby1)
                .standby2(standby2)
                .build();

        // When context is not an Activity the cast throws ClassCastException. It is only printed
        // here, so the caller gets no callback and no message.
        try {
            // context 须为 Activity
            PayApi.createQRScanV2((Activity) context, charge);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫码支付聚合
     *
     * @param context
     * @param paramData
     */
    public void startQrPay(Context context, HashMap<String, String> paramData) {
        // Unlike the other QR methods, this one reads the agent key from "agentKey" and needs no
        // merchant credentials.
        if (context == null) {
            return;
        }

        // The try covers validation, decoding and the cast, so a bad Base64 value or a
        // non-Activity context ends in a showMsg with the exception message.
        try {
            if (paramData == null) {
                SlHandlerUtil.getInstance(context).showMsg("支付参数不能为空");
                return;
            }

            if (paramData.isEmpty()) {
                SlHandlerUtil.getInstance(context).showMsg("支付参数不能为空");
                return;
            }

            String agentNo = paramData.get("agentNo");
            String agentKey = paramData.get("agentKey");
            String baseUrl = paramData.get("baseUrl");
            String companyOpenId = paramData.get("companyOpenId");
            String userOpenId = paramData.get("userOpenId");

            if (TextUtils.isEmpty(agentNo)) {
                SlHandlerUtil.getInstance(context).showMsg("");
                return;
            }
            if (TextUtils.isEmpty(agentKey)) {
                SlHandlerUtil.getInstance(context).showMsg("");
                return;
            }
            if (TextUtils.isEmpty(baseUrl)) {
                SlHandlerUtil.getInstance(context).showMsg("");
                return;
            }

            String keyString = "/";
            boolean isIncludes = baseUrl.lastIndexOf(keyString) == baseUrl.length() - 1;
            if (!isIncludes) {
                baseUrl = baseUrl + keyString;
            }

            String aNo = new String(Base64.decode(agentNo, Base64.DEFAULT));
            String aKey = new String(Base64.decode(agentKey, Base64.DEFAULT));

            Charge charge = new Charge.Builder()
                    .agentNo(aNo)
                    .agentSignKey(aKey)
                    .companyOpenId(companyOpenId)
                    .userOpenId(userOpenId)
                    .baseUrl(baseUrl)
                    .build();

            // Only the agent credentials, the open ids and baseUrl go into this Charge; amount and
            // merchant fields are left unset.
            PayApi.createQRPay((Activity) context, charge);
        } catch (Exception e) {
            // When the exception has no message, the concatenation shows the text "null".
            SlHandlerUtil.getInstance(context).showMsg("" + e.getMessage());
        }
    }

    /**
     * 创建支付
     *
     * @param context
     * @param paramData
     */
    public static void startCreatePayment(Context context, HashMap<String, String> paramData) {
        //验签
        boolean checkSignOK = SLSDK.slCheckParmas(paramData, null, new String[]{""
                , ""
                , ""
                , ""
                , ""});

        // slCheckParmas must accept the map before any field is read. A false result stops with a
        // toast and nothing is sent to PayApi.
        if (!checkSignOK) {
            Toast.makeText(context, "签名校验不通过！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike startQrScanPay, this method ignores "body": the trade number itself becomes the
        // description further down.
        String amount = paramData.get("amount");
        String outTradeNo = paramData.get("outTradeNo");
        String merchantId = paramData.get("merchantId");
        String merSignKey = paramData.get("merSignKey");
        String agentNo = paramData.get("agentNo");
        String agentSignKey = paramData.get("agentSignKey");
        String notifyUrl = paramData.get("notifyUrl");
        String baseUrl = paramData.get("baseUrl");
        String feeType = paramData.get("");
        String companyOpenId = paramData.get("companyOpenId");
        String userOpenId = paramData.get("userOpenId");
        String channelType = paramData.get("channelType");
        String standby1 = paramData.get("standby1");
        String standby2 = paramData.get("standby2");

        if (TextUtils.isEmpty(merchantId)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }
        if (TextUtils.isEmpty(merSignKey)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }
        if (TextUtils.isEmpty(agentNo)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }
        if (TextUtils.isEmpty(agentSignKey)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            SlHandlerUtil.getInstance(context).showMsg("");
            return;
        }

        String mid = new String(Base64.decode(merchantId, Base64.DEFAULT));
        String mkey = new String(Base64.decode(merSignKey, Base64.DEFAULT));
        String aNo = new String(Base64.decode(agentNo, Base64.DEFAULT));
        String aKey = new String(Base64.decode(agentSignKey, Base64.DEFAULT));


        /**
         * 商户交易ID
         */
        String paramOutTradeId = outTradeNo;

        /**
         * 支付金额
         */
        String paramAmout = amount;

        /**
         * 交易说明
         */
        String paramBody = outTradeNo;

        // String.replace removes every occurrence of the substring, so "WALLETPAY_HYL" becomes "".
        // channelType must be present, because a null value throws NullPointerException here,
        // outside the try.
        String cType = channelType.replace("WALLETPAY_HYL", "");

        Charge charge = new Charge.Builder()
                ///支付金额
                .amount(paramAmout)
                ///商户号
                .merchantId(mid)
                ///描述
                .body(paramBody)
                ///业务单号
                .outTradeNo(paramOutTradeId)
                ///商户秘钥
                .merSignKey(mkey)
                .baseUrl(baseUrl + "/")
                ///响应地址
                .notifyUrl(notifyUrl)
                ///代理商号
                .agentNo(aNo)
                ///代理商秘钥
                .agentSignKey(aKey)
                //支付方式
                .channelType(cType)
                // 费率类型
                .feeType(feeType)
                .companyOpenId(companyOpenId)
                .userOpenId(userOpenId)
                .WXAPPID(SLConst.APP_ID)
                .WXMINIID("")
                .standby1(standby1)
                .standby2(standby2)
                .build();


        // A non-Activity context fails the cast, and the exception is only printed, as in
        // startQrScanPay.
        try {
            // context 须为 Activity
            PayApi.createPayment((Activity) context, charge);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激活商户的收钱码
     *
     * @param context
     * @param paramData
     */
    public void activateMerchantStore(Context context, HashMap<String, String> paramData) {
        // Builds a Charge for the merchant store's receive-money code. Only merchantId, baseUrl
        // and the two agent fields are required; the other map entries may be null.
        if (context == null) {
            return;
        }

        try {
            if (paramData == null) {
                SlHandlerUtil.getInstance(context).showMsg("支付参数不能为空");
                return;
            }

            if (paramData.isEmpty()) {
                SlHandlerUtil.getInstance(context).showMsg("支付参数不能为空");
                return;
            }

            String merchantId = paramData.get("merchantId");
            String baseUrl = paramData.get("baseUrl");
            String companyOpenId = paramData.get("companyOpenId");
            String userOpenId = paramData.get("userOpenId");
            String standby1 = paramData.get("standby1");
            String standby2 = paramData.get("standby2");

            String merchantName = paramData.get("merchantName");
            String taikaId = paramData.get("taikaId");
            String shopId = paramData.get("shopId");
            String shopName = paramData.get("shopName");
            String agentNo = paramData.get("agentNo");
            String agentSignKey = paramData.get("agentSignKey");

            if (TextUtils.isEmpty(merchantId)) {
                SlHandlerUtil.getInstance(context).showMsg("");
                return;
            }

            if (TextUtils.isEmpty(baseUrl)) {
                SlHandlerUtil.getInstance(context).showMsg("");
                return;
            }

            // The decoded id is checked again, so input that decodes to no characters also stops
            // here.
            String mid = new String(Base64.decode(merchantId, Base64.DEFAULT));
            if (TextUtils.isEmpty(mid)) {
                SlHandlerUtil.getInstance(context).showMsg("");
                return;
            }

            // The agent fields are checked only after the merchant id has been decoded, so a bad
            // merchantId fails first.
            if (TextUtils.isEmpty(agentNo)) {
                SlHandlerUtil.getInstance(context).showMsg("");
                return;
            }
            if (TextUtils.isEmpty(agentSignKey)) {
                SlHandlerUtil.getInstance(context).showMsg("");
                return;
            }
            String aNo = new String(Base64.decode(agentNo, Base64.DEFAULT));
            String aKey = new String(Base64.decode(agentSignKey, Base64.DEFAULT));

            // baseUrl is passed exactly as given, with no slash added, unlike the payment and QR
            // methods.
            Charge charge = new Charge.Builder()
                    .baseUrl(baseUrl)
                    // 必填项， 商户号
                    .merchantId(mid)
                    // 门店名字
                    .merchantName(merchantName)
                    // 必填项, 代理商号
                    .agentNo(aNo)
                    // 必填项，代理商key
                    .agentSignKey(aKey)
                    .taikaId(taikaId)
                    // 店铺id
                    .shopId(shopId)
                    // 店铺名字
                    .shopName(shopName)
                    //  用户的openId
                    .userOpenId(userOpenId)
                    .companyOpenId(companyOpenId)
                    .standby1(standby1)
                    .standby2(standby2)
                    .build();

            // A missing Activity or a Base64 error is caught below and only printed; the user sees
            // no message.
            PayApi.toAcivateMerchantStoreMoneyReceiveQRCode((Activity) context, charge);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sdk支付
     *
     * @param baseUrl     服务器地址
     * @param paramData
     * @param listener
     */
    public void startWebPay(Activity activity, String baseUrl, Map<String, String> paramData, SLCallBackListener listener) {
        // Delegates with null options. The options flag is not read by startWebPayWithOptions in
        // any case.
        startWebPayWithOptions(activity,baseUrl,paramData,null,listener);
    }

    /**
     * sdk支付
     *
     * @param baseUrl     服务器地址
     * @param paramData   支付参数
     * @param isEncodeAndSign 未使用
     * @param listener    回调监听
     */
    public void startWebPayWithOptions(Activity activity, String baseUrl, Map<String, String> paramData, Boolean isEncodeAndSign, SLCallBackListener listener) {
        // Proxy detection blocks the web cashier in the same way as startCashierWithOptions, with
        // no listener call.
        if (SlPhoneUtil.isWifiProxy(activity)) {
            SlLogUtil.e("拉取收银台时，禁止使用代理！");
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            return;
        }

        // The listener is stored before paramData is checked, so even a call that is rejected
        // below replaces the stored listener.
        if (listener != null) {
            setCallBackListener(listener);
        }

        if (paramData == null || paramData.isEmpty()) {
            SlLogUtil.e("支付参数不能为空！");
            Toast.makeText(activity, "支付参数不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        String amount = paramData.get("amount");
        String body = paramData.get("body");
        String channelNo = paramData.get("channelNo");
        String notifyUrl = paramData.get("notifyUrl");
        String serviceLine = paramData.get("serviceLine");
        String type = paramData.get("type");
        String uniqueMark = paramData.get("uniqueMark");
        String channelType = paramData.get("channelType");

        // These checks use TextUtils.isEmpty, so both null and "" are rejected, which is stricter
        // than the cashier variant.
        if (TextUtils.isEmpty(baseUrl)) {
            SlLogUtil.e("");
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(amount)) {
            SlLogUtil.e("支付金额不能为空！");
            Toast.makeText(activity, "支付金额(amount)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(channelNo)) {
            SlLogUtil.e("渠道号不能为空！");
            Toast.makeText(activity, "渠道号(channelNo)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(serviceLine)) {
            SlLogUtil.e("服务业务线号不能为空！");
            Toast.makeText(activity, "业务线(serviceLine)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(uniqueMark)) {
            SlLogUtil.e("订单号不能为空！");
            Toast.makeText(activity, "渠道号(uniqueMark)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(channelType)) {
            SlLogUtil.e("支付方式不能为空！");
            Toast.makeText(activity, "支付方式(payWays)不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Clearing first means no key from an earlier call can leak into this request's channel
        // post. The map is copied, so later changes by the caller don't affect what is posted.
        extraParams.clear();
        extraParams.putAll(paramData);

        SlPaymentInfoModel paymentInfo = new SlPaymentInfoModel();
        paymentInfo.setBaseUrl(baseUrl);
        paymentInfo.setAmount(amount);
        paymentInfo.setBody(body);
        paymentInfo.setChannelNo(channelNo);
        paymentInfo.setNotifyUrl(notifyUrl);
        paymentInfo.setServiceLine(serviceLine);
        paymentInfo.setType(type);
        paymentInfo.setUniqueMark(uniqueMark);
        paymentInfo.setChannelType(channelType);
        paymentInfo.setRequestUrl(baseUrl + "/" + paramData.get("requestUrl"));
        // The channel path later accepts only "post" as method, in any letter case; any other
        // value fails in postPayRequest.
        paymentInfo.setMethod(paramData.get("method"));
        paymentInfo.setToken(paramData.get("token"));
        paymentInfo.setGiftCardAmount(paramData.get("giftCardAmount"));
        paymentInfo.setShareCardAmount(paramData.get("shareCardAmount"));

        Intent intent = new Intent(activity, SlPaymentActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("slPaymentInfo", paymentInfo);
        // The whole parameter map also goes as JSON under "orderInfo", next to the serialized
        // model.
        b.putString("orderInfo", new Gson().toJson(paramData));
        intent.putExtras(b);
        activity.startActivityForResult(intent, 0x3F2);
    }

    /**
     * 多个支付方式根据支付方式真实调转到具体支付
     *
     * @param channelType 支付方式
     * @param paymentInfo
     * @param listener
     */
    private void payWithChannel(String channelType, SlPaymentInfoModel paymentInfo, SlPayReqListener listener) {
        // The channel path posts to a URL from SlHttpConfig.buildPayUrl only when gift-card or
        // share amounts are present; otherwise it posts extraParams to the model's requestUrl.
        String path = paymentInfo.getBaseUrl();
        path = SlHttpConfig.getInstance().buildPayUrl(path);

        String giftCardAmount = paymentInfo.getGiftCardAmount();
        // An amount is parsed only when StringUtils.isNumeric accepts it; anything else stays 0.
        // For example, gift "5" and share "" give 5.0 and 0.0.
        Float giftCardAmountF = 0.0f;
        if (!TextUtils.isEmpty(giftCardAmount)) {
            if (StringUtils.isNumeric(giftCardAmount)) {
                giftCardAmountF = Float.parseFloat(giftCardAmount);
            }
        }

        String shareAmount = paymentInfo.getShareCardAmount();
        Float shareAmountF = 0.0f;
        if (!TextUtils.isEmpty(shareAmount)) {
            if (StringUtils.isNumeric(shareAmount)) {
                shareAmountF = Float.parseFloat(shareAmount);
            }
        }

        int sdkPayType = 1;
        //有礼品卡或分享金额时为2
        if (giftCardAmountF != 0 || shareAmountF != 0) {
            sdkPayType = 2;
        }

        if (sdkPayType == 2) {
            Map<String, String> paramsMap = new HashMap<>();
            // The payload wraps the order fields under "objEntity" and sends sdkPayType beside it
            // as a string, the same layout the WeChat and Alipay paths use.
            paramsMap.put("amount", paymentInfo.getAmount());
            paramsMap.put("body", paymentInfo.getBody());
            paramsMap.put("channelNo", paymentInfo.getChannelNo());
            paramsMap.put("notifyUrl", paymentInfo.getNotifyUrl());
            paramsMap.put("serviceLine", paymentInfo.getServiceLine());
            paramsMap.put("type", paymentInfo.getType());
            paramsMap.put("uniqueMark", paymentInfo.getUniqueMark());
            //微信1，支付宝2，其他3
            paramsMap.put("payType", "3");

            Map<String, Object> jsonData = new HashMap<>();
            //请求方式（objEntity可变参数）
            jsonData.put("objEntity", paramsMap);
            jsonData.put("sdkPayType", String.valueOf(sdkPayType));

            // HttpUtils.requestModel parses the response into SlBaseRspModel and sends the model's
            // token with the request.
            HttpUtils.requestModel(SlBaseRspModel.class,
                    path, jsonData, paymentInfo.getToken(),
                    new HttpCallbackModelListener<SlBaseRspModel>() {
                        @Override
                        public void onSuccess(SlBaseRspModel data) {
                            try {
                                if (data == null) {
                                    if (listener != null) {
                                        listener.onReqFailed("");
                                    }
                                    return;
                                }

                                // Only status 200 counts as success, and the listener then gets
                                // the whole response serialized back to JSON.
                                if (data.getStatus() == 200) {
                                    if (listener != null) {
                                        listener.onReqSucceeded(channelType, new Gson().toJson(data));
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onReqFailed(data.getMessage());
                                    }
                                }
                            } catch (JsonSyntaxException ex) {
                                if (listener != null) {
                                    listener.onReqFailed(ex.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception ex) {
                            SlLogUtil.e("" + ex.getMessage());

                            if (listener != null) {
                                listener.onReqFailed(ex.getMessage());
                            }
                        }
                    });
        } else {
            //走对接的支付通道
            String action = paymentInfo.getRequestUrl();
            String method = paymentInfo.getMethod();
            //发起请求
            postPayRequest(channelType, action, method, extraParams, listener);
        }
    }

    /**
     * post请求
     *
     * @param channelType 支付方式
     * @param path        支付地址
     * @param method      请求方式
     * @param headers     请求参数
     * @param listener    请求状态
     */
    private void postPayRequest(String channelType, String path, String method, Map<String, String> headers,
                                SlPayReqListener listener) {
        // The method is matched ignoring case, on the literal, so a null method falls to the else
        // branch without an exception.
        if ("post".equalsIgnoreCase(method)) {
            HttpUtils.post(path, headers, new HttpCallbackModelListener<Object>() {
                @Override
                public void onSuccess(Object data) {
                    SlLogUtil.i("-------> flPayInfo: " + data);
                    if (data == null) {
                        if (listener != null) {
                            listener.onReqFailed("");
                        }
                        return;
                    }

                    // The raw response is parsed only to read status and message. On success the
                    // listener gets the original data object, not the parsed model.
                    SlBasePayInfo resultModel = new Gson().fromJson(String.valueOf(data), SlBasePayInfo.class);
                    if (resultModel != null) {
                        if (resultModel.getStatus() == 200) {
                            if (listener != null) {
                                listener.onReqSucceeded(channelType, data);
                            }
                        } else {
                            if (listener != null) {
                                listener.onReqFailed(resultModel.getMessage());
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onReqFailed("");
                        }
                    }
                }

                @Override
                public void onFailure(Exception ex) {
                    SlLogUtil.e("" + ex.getMessage());

                    if (listener != null) {
                        listener.onReqFailed(ex.getMessage());
                    }
                }
            });
        } else if (listener != null) {
            listener.onReqFailed("参数method不合法！");
        }
    }

    /**
     * 按实际支付通道执行支付
     *
     * @param context
     * @param paymentInfo
     * @param listener
     */
    public void requestPay(Context context, SlPaymentInfoModel paymentInfo, SlPayReqListener listener) {
        // Each guard reports through the listener when there is one, then stops before dispatch.
        if (context == null) {
            SlLogUtil.e("上下文不能为空！");
            if (listener != null) {
                listener.onReqFailed("上下文不能为空！");
            }
            return;
        }

        // The proxy check is repeated at pay time, because the device network can change after the
        // cashier opens.
        if (SlPhoneUtil.isWifiProxy(context)) {
            SlLogUtil.e("支付时禁止使用代理！");
            if (listener != null) {
                listener.onReqFailed("支付时禁止使用代理！");
            }
            return;
        }

        if (paymentInfo == null) {
            SlLogUtil.e("无支付信息！");
            if (listener != null) {
                listener.onReqFailed("无支付信息！");
            }
            return;
        }

        // dispatchPayRequest calls the listener without null checks, so a listener must be passed
        // to requestPay from this point on.
        dispatchPayRequest(context, paymentInfo, listener);
    }

    /**
     * 根据支付方式进行实际支付分发
     *
     * @param context
     * @param paymentInfo
     * @param listener
     */
    private void dispatchPayRequest(Context context, SlPaymentInfoModel paymentInfo, SlPayReqListener listener) {
        String baseUrl = paymentInfo.getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            //空判定
            listener.onReqFailed("参数baseUrl不能为空！");
            return;
        }

        if (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
            //地址合法性判定
            listener.onReqFailed("参数baseUrl不合法！");
            return;
        }

        // Every branch below sends this token with its request, so the check comes before
        // dispatch.
        if (TextUtils.isEmpty(paymentInfo.getToken())) {
            //支付授权token
            listener.onReqFailed("参数token不能为空！");
            return;
        }

        // channelType must equal one of the three SlPayWaysEnum pay-way strings exactly. The
        // WeChat branch also requires the package "com.tencent.mm" to be installed before any
        // network call.
        String channelType = paymentInfo.getChannelType();
        if (TextUtils.equals(SlPayWaysEnum.SL_PAY_WX.getPayWay(), channelType)) {
            if (!SlPhoneUtil.isAppInstalled(context, "com.tencent.mm")) {
                listener.onReqFailed("");
                return;
            }
            //微信支付
            requestWxPayInfo(context, paymentInfo, listener);
        } else if (TextUtils.equals(SlPayWaysEnum.SL_PAY_ALI.getPayWay(), channelType)) {
            //支付宝支付
            requestAliPayInfo(context, paymentInfo, listener);
        } else if (TextUtils.equals(SlPayWaysEnum.SL_PAY.getPayWay(), channelType)) {
            //通道支付
            payWithChannel(channelType, paymentInfo, listener);
        } else {
            // An unknown channel type both shows a toast and fails through the listener.
            Toast.makeText(context, "unknow", Toast.LENGTH_SHORT).show();

            listener.onReqFailed("unknow");
        }
    }

    /**
     * 发起微信支付
     *
     * @param context
     * @param paymentInfo
     * @param listener
     */
    private void requestWxPayInfo(final Context context, SlPaymentInfoModel paymentInfo,
                                  final SlPayReqListener listener) {
        // Gift and share amounts decide sdkPayType in the same way as payWithChannel. Here type 2
        // changes only the field sent, not the URL or the flow.
        String path = paymentInfo.getBaseUrl();
        path = SlHttpConfig.getInstance().buildPayUrl(path);

        //优惠券
        String giftCardAmount = paymentInfo.getGiftCardAmount();
        Float giftCardAmountF = 0.0f;
        if (!TextUtils.isEmpty(giftCardAmount)) {
            if (StringUtils.isNumeric(giftCardAmount)) {
                giftCardAmountF = Float.parseFloat(giftCardAmount);
            }
        }

        //分享大礼包
        String shareAmount = paymentInfo.getShareCardAmount();
        Float shareAmountF = 0.0f;
        if (!TextUtils.isEmpty(shareAmount)) {
            if (StringUtils.isNumeric(shareAmount)) {
                shareAmountF = Float.parseFloat(shareAmount);
            }
        }

        int sdkPayType = 1;
        if (giftCardAmountF != 0 || shareAmountF != 0) {
            sdkPayType = 2;
        }

        // payType "1" marks this request as WeChat, next to "2" for Alipay and "3" for the channel
        // path.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("amount", paymentInfo.getAmount());
        paramsMap.put("", paymentInfo.getTrackType());
        paramsMap.put("body", paymentInfo.getBody());
        paramsMap.put("channelNo", paymentInfo.getChannelNo());
        paramsMap.put("notifyUrl", paymentInfo.getNotifyUrl());
        paramsMap.put("serviceLine", paymentInfo.getServiceLine());
        paramsMap.put("type", paymentInfo.getType());
        paramsMap.put("uniqueMark", paymentInfo.getUniqueMark());
        //微信1，支付宝2
        paramsMap.put("payType", "1");

        Map<String, Object> jsonData = new HashMap<>();
        //请求方式（objEntity可变参数）
        jsonData.put("objEntity", paramsMap);
        jsonData.put("sdkPayType", String.valueOf(sdkPayType));

        HttpUtils.requestModel(SlWxPayRspModel.class,
                path, jsonData, paymentInfo.getToken(),
                new HttpCallbackModelListener<SlWxPayRspModel>() {
                    @Override
                    public void onSuccess(SlWxPayRspModel data) {
                        // A null response or any status other than 200 fails with no detail from
                        // the server.
                        if (data == null || data.getStatus() != 200) {
                            if (listener != null) {
                                listener.onReqFailed("");
                            }
                            return;
                        }

                        // The inner response must also carry rspCode "0000" before its nested data
                        // is used as the WeChat order.
                        if (data.getData() != null && data.getData().getRspCode().equals("0000")) {
                            SlWxPayRspModel.SlWxPayInfo wxPayInfo = data.getData().getData();
                            sendWxPayReq(context, wxPayInfo, listener);
                        } else {
                            if (listener != null) {
                                listener.onReqFailed("");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        SlLogUtil.e("" + ex.getMessage());

                        if (listener != null) {
                            listener.onReqFailed(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * 发起微信支付请求
     *
     * @param context
     * @param wxPayInfo
     * @param listener
     */
    private void sendWxPayReq(Context context, SlWxPayRspModel.SlWxPayInfo wxPayInfo, SlPayReqListener listener) {
        // A null order returns without calling the listener. The field checks below also return
        // after only a toast, so in those cases the listener is never called.
        if (wxPayInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(wxPayInfo.getAppid())) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(wxPayInfo.getPartnerid())) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(wxPayInfo.getPrepayid())) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(wxPayInfo.getNoncestr())) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(wxPayInfo.getTimestamp())) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(wxPayInfo.getSign())) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(wxPayInfo.getSlPackage())) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each server field is copied into the WeChat PayReq; the "package" value comes from
        // getSlPackage.
        PayReq request = new PayReq();
        request.appId = wxPayInfo.getAppid();
        request.partnerId = wxPayInfo.getPartnerid();
        request.prepayId = wxPayInfo.getPrepayid();
        request.nonceStr = wxPayInfo.getNoncestr();
        request.timeStamp = wxPayInfo.getTimestamp();
        request.packageValue = wxPayInfo.getSlPackage();
        request.sign = wxPayInfo.getSign();

        // The request is sent only when initWxApi has created wxApi.
        if (null != wxApi) {
            wxApi.sendReq(request);
        }

        // Success is reported with null data once the request has been handed over. It says
        // nothing about whether the payment itself completed.
        if (listener != null) {
            listener.onReqSucceeded(SlPayWaysEnum.SL_PAY_WX.getPayWay(), null);
        }
    }

    /**
     * 发起支付宝支付
     *
     * @param context
     * @param paymentInfo
     * @param listener
     */
    private void requestAliPayInfo(final Context context, SlPaymentInfoModel paymentInfo,
                                   final SlPayReqListener listener) {
        // The flow matches requestWxPayInfo up to the request, but with payType "2" and an Alipay
        // response model.
        String path = paymentInfo.getBaseUrl();
        path = SlHttpConfig.getInstance().buildPayUrl(path);

        //优惠券
        String giftCardAmount = paymentInfo.getGiftCardAmount();
        Float giftCardAmountF = 0.0f;
        if (!TextUtils.isEmpty(giftCardAmount)) {
            if (StringUtils.isNumeric(giftCardAmount)) {
                giftCardAmountF = Float.parseFloat(giftCardAmount);
            }
        }

        //分享大礼包
        String shareAmount = paymentInfo.getShareCardAmount();
        Float shareAmountF = 0.0f;
        if (!TextUtils.isEmpty(shareAmount)) {
            if (StringUtils.isNumeric(shareAmount)) {
                shareAmountF = Float.parseFloat(shareAmount);
            }
        }

        int sdkPayType = 1;
        if (giftCardAmountF != 0 || shareAmountF != 0) {
            sdkPayType = 2;
        }

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("amount", paymentInfo.getAmount());
        paramsMap.put("", paymentInfo.getTrackType());
        paramsMap.put("body", paymentInfo.getBody());
        paramsMap.put("channelNo", paymentInfo.getChannelNo());
        paramsMap.put("notifyUrl", paymentInfo.getNotifyUrl());
        paramsMap.put("serviceLine", paymentInfo.getServiceLine());
        paramsMap.put("type", paymentInfo.getType());
        paramsMap.put("uniqueMark", paymentInfo.getUniqueMark());
        //微信1，支付宝2
        paramsMap.put("payType", "2");

        Map<String, Object> jsonData = new HashMap<>();
        //请求方式（objEntity可变参数）
        jsonData.put("objEntity", paramsMap);
        jsonData.put("sdkPayType", String.valueOf(sdkPayType));

        // The type is copied into a local that is never changed, so the anonymous callback below
        // can read it.
        int payType = sdkPayType;
        HttpUtils.requestModel(SlAliPayResModel.class,
                path, jsonData, paymentInfo.getToken(),
                new HttpCallbackModelListener<SlAliPayResModel>() {
                    @Override
                    public void onSuccess(SlAliPayResModel data) {
                        if (data == null || data.getStatus() != 200) {
                            SlLogUtil.e("");

                            if (listener != null) {
                                listener.onReqFailed("");
                            }
                            return;
                        }

                        if (data.getData() != null) {
                            String gsonString = null;
                            // For type 2 the order string is one level deeper: data is serialized,
                            // parsed into a map, and its "data" entry is used. When that map
                            // itself is null, nothing is reported.
                            if (payType == 2) {
                                gsonString = new Gson().toJson(data.getData());
                                Map<String, Object> map = StringUtils.getJsonHashMap(gsonString);
                                if (map != null) {
                                    Object object = map.get("data");
                                    if (object != null) {
                                        String ss = object + "";
                                        payAliByTask(context, ss, listener);
                                    } else {
                                        // A missing order string is reported as success with a
                                        // result map of resultStatus "6001" and empty result and
                                        // memo. Listeners then handle it in the same form as a
                                        // real PayTask result.
                                        if (listener != null) {
                                            Map<String, String> map1 = new HashMap<>();
                                            map1.put("resultStatus", "6001");
                                            map1.put("result", "");
                                            map1.put("memo", "");
                                            listener.onReqSucceeded(SlPayWaysEnum.SL_PAY_ALI.getPayWay(), map1);
                                        }
                                    }
                                }
                            } else {
                                // For type 1 the string form of data is used directly as the
                                // Alipay order info.
                                payAliByTask(context, data.getData() + "", listener);
                            }
                        } else {
                            SlLogUtil.e("");

                            if (listener != null) {
                                listener.onReqFailed("");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        SlLogUtil.e("" + ex.getMessage());

                        if (listener != null) {
                            listener.onReqFailed(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * 支付宝操作
     *
     * @param context
     * @param payInfo
     * @param listener
     */
    private void payAliByTask(final Context context, final String payInfo, final SlPayReqListener listener) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The listener
        // callbacks therefore arrive on that background thread, not the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // A context that is not an Activity throws ClassCastException, which the catch
                    // turns into onReqFailed.
                    PayTask alipay = new PayTask((Activity) context);
                    // The second argument asks PayTask to show its loading view. The returned map
                    // is passed to the listener unchanged.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    SlLogUtil.i("" + new Gson().toJson(result));

                    if (listener != null) {
                        listener.onReqSucceeded(SlPayWaysEnum.SL_PAY_ALI.getPayWay(), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (listener != null) {
                        listener.onReqFailed("");
                    }
                }
            }
        };

        // Each call starts its own unpooled thread, so repeated taps can run more than one PayTask
        // at once.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
