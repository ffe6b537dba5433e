/*
 * Sends JSON POSTs to the pay backend and turns each raw reply into one callback call. post adds
 * the SDK version, logs the params and sends them with the shared headers, routing both replies
 * and send failures into a Reply. Reply parses the text twice, once as its bean type and once as
 * the rspCode/rspMsg envelope, and each subclass maps the outcome onto one PayCallbacks method. A
 * failure reaches the callback with a null bean and a message: the backend's rspMsg, the localized
 * exception, or the subclass's fixed fallback text.
 */
package com.drasafen.android;

import android.content.Context;
import android.text.TextUtils;

import com.drasafen.android.beans.BindMerchantShopQrcodeResult;
import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.PwdVerifykBean;
import com.drasafen.android.beans.QueryIousBean;
import com.drasafen.android.beans.QueryMerchantShopParent;
import com.drasafen.android.beans.UnifiedOrderBean;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;
import com.drasafen.android.util.ChargeValidator;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * The pay-backend requests of the checkout, pay password and shop pages, and their reply handlers:
 * a reply counts only with rspCode "0000"; otherwise its rspMsg (or the localized network error)
 * goes to the page.
 */
public final class BindRequestHelper {
    /** Read from PayApi when the instance is built; used to localize error messages. */
    Context context = PayApi.getApplication();

    /** Adds the SDK version to the request parameters; nothing when params is null. */
    public static void prepareParams(Map<String, String> params) {
        // Changes the caller's map in place, so the caller's TreeMap still holds the version
        // afterwards, and a SDKVersion key the caller set is overwritten.
        if (params != null) {
            params.put("SDKVersion", PayApi.getSDKVersion());
        }
    }

    /** Verifies the credit pay password. */
    public void requestPwdVerify(String baseUrl, TreeMap<String, String> params, PayCallbacks.PwdVerifyCallback callback) {
        // Both password checks share PwdVerifyCallback and differ only in the path, which is
        // appended to baseUrl as given, so baseUrl must end with a slash.
        post(baseUrl + "api/v1/ious/passwordVerify", params, new PwdVerifyCallback(this, callback));
    }

    /** Verifies the wallet pay password typed on the secure keyboard. */
    public void verifyPwd(String baseUrl, TreeMap<String, String> params, PayCallbacks.PwdVerifyCallback callback) {
        post(baseUrl + "api/v1/trade/walletPasswordVerify", params, new PwdVerifyCallback(this, callback));
    }

    private static void post(String url, TreeMap<String, String> params, Reply<?> reply) {
        // Runs before logging, so the log shows the exact parameters that go into the body.
        prepareParams(params);
        LoggerUtil.e(url + "\n params = " + JsonUtil.toJson(params));
        try {
            // The body is the whole map as one JSON object; because it is a TreeMap the keys come
            // out sorted by character code, so SDKVersion (uppercase S) precedes a key such as
            // amount.
            OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(url).build()
                    .execute(reply);
        } catch (Exception e) {
            // A failure while building or starting the request takes the same onError path as a
            // network failure, with no Call and id 0, so the caller still hears back through its
            // callback.
            reply.onError(null, e, 0);
        }
    }

    /** The reply envelopes of the list requests. */
    static final class ChannelListReply {
        /**
         * The two list envelopes differ only in the element type of data.
         */
        String rspCode;
        String rspMsg;
        List<ChannelInfo> data;
    }

    static final class AccountListReply {
        String rspCode;
        String rspMsg;
        List<HYLWalletAccountBean> data;
    }

    /**
     * The bare envelope: Reply parses every reply as this too to read rspCode and rspMsg, and the
     * SMS and password replies use it as their whole bean.
     */
    static final class Plain {
        String rspCode;
        String rspMsg;
    }

    /** Parses the reply as type, then hands on success (rspCode "0000") or failure with its message. */
    abstract static class Reply<T> extends StringCallback {
        /**
         * Only its context is used, in onError; a null helper means the exception is localized
         * without a Context.
         */
        final BindRequestHelper helper;
        private final Class<T> type;
        /**
         * Fixed per subclass; used for an empty or unparsable reply, for a failure without rspMsg,
         * and as the fallback when localizing an exception.
         */
        private final String errorText;

        Reply(BindRequestHelper helper, Class<T> type, String errorText) {
            this.helper = helper;
            this.type = type;
            this.errorText = errorText;
        }

        @Override
        public void onResponse(String response, int id) {
            LoggerUtil.e(getClass().getSimpleName() + " >>> response = " + response);
            // An empty reply skips parsing and counts as failure; the envelope is parsed only
            // after the typed parse gave a bean, so a null bean also ends in the fallback text.
            T bean = TextUtils.isEmpty(response) ? null : JsonUtil.fromJson(response, type);
            Plain plain = bean == null ? null : JsonUtil.fromJson(response, Plain.class);
            if (plain == null) {
                deliver(false, errorText, null);
            } else if (TextUtils.equals("0000", plain.rspCode)) {
                deliver(true, plain.rspMsg, bean);
            } else {
                deliver(false, TextUtils.isEmpty(plain.rspMsg) ? errorText : plain.rspMsg, null);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The message of the localized exception, not the exception itself, reaches the
            // callback.
            Exception mapped = ExceptionMapper.localize(helper == null ? null : helper.context, e, errorText);
            LoggerUtil.e(getClass().getSimpleName() + " Exception = >> " + mapped.getMessage());
            deliver(false, mapped.getMessage(), null);
        }

        /**
         * Called once from each onResponse or onError; bean is non-null only when success is true.
         */
        abstract void deliver(boolean success, String msg, T bean);
    }

    /**
     * Passes the channel list, or null on failure, to onChannels.
     */
    public static final class ChannelQueryCallback extends Reply<ChannelListReply> {
        private final PayCallbacks.IousCallback callback;

        public ChannelQueryCallback(BindRequestHelper helper, PayCallbacks.IousCallback callback) {
            super(helper, ChannelListReply.class, "获取支付渠道失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, ChannelListReply bean) {
            callback.onChannels(success, msg, bean == null ? null : bean.data);
        }
    }

    /**
     * The three QueryIousBean callbacks parse the same reply type and differ only in fallback text
     * and the IousCallback method they call, so the caller picks where the data lands.
     */
    public static final class IousQueryCallback extends Reply<QueryIousBean> {
        private final PayCallbacks.IousCallback callback;

        public IousQueryCallback(BindRequestHelper helper, PayCallbacks.IousCallback callback) {
            super(helper, QueryIousBean.class, "获取白条信息失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, QueryIousBean bean) {
            callback.onIousInfos(success, msg, bean == null ? null : bean.getData());
        }
    }

    /**
     * Same parse as IousQueryCallback; the data goes to onIousPage instead.
     */
    public static final class PrivateIousQueryCallback extends Reply<QueryIousBean> {
        private final PayCallbacks.IousCallback callback;

        public PrivateIousQueryCallback(BindRequestHelper helper, PayCallbacks.IousCallback callback) {
            super(helper, QueryIousBean.class, "获取白条信息失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, QueryIousBean bean) {
            callback.onIousPage(success, msg, bean == null ? null : bean.getData());
        }
    }

    /**
     * Has its own fallback text and delivers to onIousDetail.
     */
    public static final class PreIousQueryCallback extends Reply<QueryIousBean> {
        private final PayCallbacks.IousCallback callback;

        public PreIousQueryCallback(BindRequestHelper helper, PayCallbacks.IousCallback callback) {
            super(helper, QueryIousBean.class, "获取预授信信息失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, QueryIousBean bean) {
            callback.onIousDetail(success, msg, bean == null ? null : bean.getData());
        }
    }

    /**
     * onPwdSettled gets no message, so a failure reaches it only as success false with a null
     * bean.
     */
    public static final class PwdCheckCallback extends Reply<PayPwdSettledBean> {
        private final PayCallbacks.IousCallback callback;

        public PwdCheckCallback(BindRequestHelper helper, PayCallbacks.IousCallback callback) {
            super(helper, PayPwdSettledBean.class, "查询支付密码失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, PayPwdSettledBean bean) {
            callback.onPwdSettled(success, bean);
        }
    }

    /**
     * The whole bean goes on, so the caller reads payInfo and payState from it; on failure it is
     * null.
     */
    public static final class UnifiedPayCallback extends Reply<UnifiedOrderBean> {
        private final PayCallbacks.IousCallback callback;

        public UnifiedPayCallback(BindRequestHelper helper, PayCallbacks.IousCallback callback) {
            super(helper, UnifiedOrderBean.class, "下单失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, UnifiedOrderBean bean) {
            callback.onUnifiedOrder(success, msg, bean);
        }
    }

    /**
     * Passes the account list, or null on failure, to onWalletAccounts.
     */
    public static final class AccountListCallback extends Reply<AccountListReply> {
        private final PayCallbacks.WalletAccountCallback callback;

        public AccountListCallback(BindRequestHelper helper, PayCallbacks.WalletAccountCallback callback) {
            super(helper, AccountListReply.class, "获取钱包账户列表失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, AccountListReply bean) {
            callback.onWalletAccounts(success, msg, bean == null ? null : bean.data);
        }
    }

    /**
     * Both SMS callbacks parse the bare envelope; sending reports through the TwoStepCallback
     * method onError with the success flag, so that method is called on success too.
     */
    public static final class SendSmsCallback extends Reply<Plain> {
        private final PayCallbacks.TwoStepCallback callback;

        public SendSmsCallback(BindRequestHelper helper, PayCallbacks.TwoStepCallback callback) {
            super(helper, Plain.class, "发送验证码失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, Plain bean) {
            callback.onError(success, msg);
        }
    }

    /**
     * Checking the code reports through onSucceed, which is likewise called on failure, with
     * success false.
     */
    public static final class CheckSmsCallback extends Reply<Plain> {
        private final PayCallbacks.TwoStepCallback callback;

        public CheckSmsCallback(BindRequestHelper helper, PayCallbacks.TwoStepCallback callback) {
            super(helper, Plain.class, "验证码校验失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, Plain bean) {
            callback.onSucceed(success, msg);
        }
    }

    /**
     * Setting and resetting the password both end in onPwdResult; only the fallback text tells
     * them apart.
     */
    public static final class SetPasswordCallback extends Reply<Plain> {
        private final PayCallbacks.ResultCallback callback;

        public SetPasswordCallback(BindRequestHelper helper, PayCallbacks.ResultCallback callback) {
            super(helper, Plain.class, "设置支付密码失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, Plain bean) {
            callback.onPwdResult(success, msg);
        }
    }

    public static final class ForgetPasswordCallback extends Reply<Plain> {
        private final PayCallbacks.ResultCallback callback;

        public ForgetPasswordCallback(BindRequestHelper helper, PayCallbacks.ResultCallback callback) {
            super(helper, Plain.class, "重置支付密码失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, Plain bean) {
            callback.onPwdResult(success, msg);
        }
    }

    /**
     * Shop list and code binding share MerchantShopCallback and pass the whole bean, null on
     * failure.
     */
    public static final class QueryShopsCallback extends Reply<QueryMerchantShopParent> {
        private final PayCallbacks.MerchantShopCallback callback;

        public QueryShopsCallback(BindRequestHelper helper, PayCallbacks.MerchantShopCallback callback) {
            super(helper, QueryMerchantShopParent.class, "获取门店列表失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, QueryMerchantShopParent bean) {
            callback.onQueryShop(success, msg, bean);
        }
    }

    public static final class BindShopCallback extends Reply<BindMerchantShopQrcodeResult> {
        private final PayCallbacks.MerchantShopCallback callback;

        public BindShopCallback(BindRequestHelper helper, PayCallbacks.MerchantShopCallback callback) {
            super(helper, BindMerchantShopQrcodeResult.class, "绑定店内码失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, BindMerchantShopQrcodeResult bean) {
            callback.onBindQrcode(success, msg, bean);
        }
    }

    /**
     * Package-private unlike the other callbacks; the two verify requests above create it.
     */
    static final class PwdVerifyCallback extends Reply<PwdVerifykBean> {
        private final PayCallbacks.PwdVerifyCallback callback;

        PwdVerifyCallback(BindRequestHelper helper, PayCallbacks.PwdVerifyCallback callback) {
            super(helper, PwdVerifykBean.class, "支付密码校验失败");
            this.callback = callback;
        }

        @Override
        void deliver(boolean success, String msg, PwdVerifykBean bean) {
            callback.onPwdVerify(success, msg, bean);
        }
    }
}
