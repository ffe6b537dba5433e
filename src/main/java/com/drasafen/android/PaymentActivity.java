/*
 * Runs a checkout screen. It reads a Charge from the launching intent and asks the server which
 * payment channels are available. For credit and wallet channels it sends follow-up queries and
 * loads every answer into ChannelAdapter. On submit, onClick picks either one channel or a queue
 * of channels. payByChannel then checks that channel and branches on its type, and
 * requestUnifiedPay signs and posts the order. Its reply reaches onUnifiedOrder, which hands off
 * to a payment SDK or the result page. Fields such as channelType, bizCode, currentAmount and
 * mergePayMode carry state between these steps and the activity results that resume them.
 */
package com.drasafen.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drasafen.android.adapter.ChannelAdapter;
import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.UnifiedOrderBean;
import com.drasafen.android.hylwallet.HYLWalletAccountListChooseActivity;
import com.drasafen.android.hylwallet.JuheHYLInputPwdActivity;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.AmountFormatter;
import com.drasafen.android.util.AmountUtil;
import com.drasafen.android.util.AppInstallUtil;
import com.drasafen.android.util.ChargeValidator;
import com.drasafen.android.util.CollectionUtil;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.widget.AlipayResult;
import com.drasafen.android.widget.FixedListView;
import com.drasafen.android.widget.dialog.AppDialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import core.PayImp;
import core.RequestEntity;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付下单页面
 */
public class PaymentActivity extends BaseJHActivity implements View.OnClickListener,PayCallbacks.IousCallback,PayCallbacks.WalletAccountCallback {
    /**
     * Set from the Charge in initData. Because the field is public and static, other classes can
     * read it and it keeps the value from the most recent initData.
     */
    public static String wxAppId;
    public static String wxMiniAppId;
    /**
     * Parcelable read from the "charge" extra. Almost every request, sign key and result bundle in
     * this class takes its ids from it, and it is forwarded to most sub-pages started here.
     */
    private Charge charge;
    /**
     * Filled from the unified-order reply in onUnifiedOrder and forwarded to the result page by
     * openPayResultPage. It stays null when the result page opens without a prior successful
     * order, as on the mini-program path.
     */
    private String company;
    /**
     * Platform trade number from the last unified-order reply. The "ali_hyl" path sends it to the
     * result page from onResume, because that SDK returns no order id itself.
     */
    private String tradeNo;
    /**
     * 渠道类型，如 WECHATPAY_YS、ALIPAY_YS、WECHATPAY、ALIPAY、IOUSPAY、ALIPAY_HYL、WECHATPAY_MINI_HYL、WALLETPAY_HYL
     */
    private String channelType;
    private final int initialFlag = 1;
    /**
     * Index table for requestUnifiedPay. payByChannel passes 0 for WECHATPAY and WECHATPAY_YS, 1
     * for ALIPAY_YS, 2 for ALIPAY and 4 for ALIPAY_HYL. The credit flow passes 3, the wallet
     * password result passes 6, and the mini-program branch assigns index 5 directly.
     * onUnifiedOrder compares payChannel against these same entries, so reordering the array
     * changes which SDK handles an order.
     */
    private String[] payChannels = new String[]{"wx", "ali_web", "ali", "ious", "ali_hyl", "wx_mini", "wallet_hyl"};
    /**
     * Holds one of the payChannels strings and is the only value onUnifiedOrder branches on. It is
     * set just before each order request or mini-program launch.
     */
    private String payChannel;//当前调起支付的通道

    /**
     * Set on each payByChannel call. In combined mode, requestUnifiedPay and onUnifiedOrder read
     * the canUseAmt of this channel's default credit bean to size the credit order and to compute
     * what remains.
     */
    private ChannelInfo selectedChannel;//保存当前选中的通道信息，合并支付时需要根据该通道信息计算白条金额
    /**
     * Channels still to be paid in a combined payment. startSecondPay refills it from the adapter
     * only when it is empty and then polls the head. After a successful credit payment, the next
     * poll therefore yields the next selected channel. onClick and loadChannels clear it, which
     * restarts the sequence.
     */
    private Deque<ChannelInfo> channelDeque;//记录选中的通道Info
    /**
     * Request code for IousChooseActivity. On RESULT_OK, onActivityResult replaces the matching
     * credit list in the adapter with the returned beans.
     */
    private final int channelRequestCode = 5555;//白条、预授信选择返回码
    /**
     * Request code handed to PayApi.createVerify in onPwdSettled. A RESULT_OK under it places the
     * credit order through requestUnifiedPay(3).
     */
    private final int verifyRequestCode = 1314;
    /**
     * Set after the "ali_hyl" SDK request is sent, because that SDK reports nothing back here. The
     * next onResume clears the flag and opens the result page once.
     */
    private boolean pendingResultOnResume = false;
    private boolean iousPageOpened = false;//是否打开白条、预授信页面了

    /**
     * Shared by the leave confirmation and the set-password prompt. Each creates a new helper, and
     * dismissLeaveDialog closes whichever one is currently showing.
     */
    private AppDialogHelper dialogHelper;
    /**
     * Copied from the chosen channel in payByChannel. It is sent as bizCode in the unified order
     * and used to build the mini-program path.
     */
    private String bizCode;//业务码
    private String bizKind;//业务大类
    /**
     * Like bizKind and iousCode, it is taken from the chosen channel's default credit bean. When
     * no such bean exists, the earlier value is kept, not cleared.
     */
    private String subBizKind;//业务种类  IOUS === 711/713/712
    private String iousCode;//白条编码
    /**
     * Copied from getIsCheckPayPwd() of the chosen channel. onPwdSettled opens the verify page
     * only when this equals 1; any other value orders directly.
     */
    private int needPayPwd;//支付密码开关
    /**
     * Created in initData. It receives the Alipay result map on its own looper thread so the UI
     * work in handleMessage is not done on the worker thread.
     */
    private PaymentHandler handler;
    /**
     * Passed, together with this activity, into every BindRequestHelper callback built in this
     * class.
     */
    private BindRequestHelper presenter;
    /**
     * Chosen once in initData: the charge's base URL when one is set, otherwise PayApi's
     * build-type URL. Every endpoint path is appended to it.
     */
    private String baseUrl;//基础url
    private IWXAPI wxApi;

    private TextView amountView;
    private ImageView backView;
    private Button submitButton;
    private FixedListView channelListView;
    private ChannelAdapter channelAdapter;

    /**
     * Becomes true only after a credit payment succeeds as part of a multi-channel selection. From
     * then on, onClick goes straight to startSecondPay, and requestUnifiedPay marks orders with
     * standby3 "1".
     */
    private volatile boolean mergePayMode = false;//是否打开了合并支付
    /**
     * Amount still owed, as a decimal string. It starts at the charge amount, and onUnifiedOrder
     * lowers it after a successful credit payment in combined mode. For example, 100.00 minus
     * 60.00 of credit leaves 40.00, and the next channel is ordered for that.
     */
    private String currentAmount = "0.0";//当前实际需支付的金额，合并支付时白条支付成功后会变更

    //选中的钱包账户，钱包下单时需要其账户编码
    private HYLWalletAccountBean selectedHylAccount;
    //钱包支付密码输入后的密码、随机因子、加密类别
    private String payPassword = "";
    /**
     * Cleared before the wallet password page opens and again when it returns. requestUnifiedPay
     * returns silently for the wallet channel unless the password, this key and encryptType are
     * all non-empty, so stale values cannot be reused.
     */
    private String plugRandomKey = "";
    private String encryptType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_jh;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public void initView() {
        amountView = findViewById(R.id.tv_amount);
        backView = findViewById(R.id.tool_back);
        submitButton = findViewById(R.id.btn_pay_submit);
        channelListView = findViewById(R.id.lv_channel);
        // 暂时禁止通道列表选择，通道加载完成后解除
        channelListView.setEnabled(false);
    }

    /**
     * Finishes with code -1111 when the Charge extra is missing, before any other field is set.
     * Otherwise it seeds currentAmount and the adapter's amount from the charge, sets up the
     * WeChat API with the charge's app id, picks baseUrl, and starts loadChannels.
     */
    @Override
    public void initData() {
        charge = (Charge) getIntent().getParcelableExtra("charge");
        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }
        handler = new PaymentHandler(this);
        currentAmount = charge.getAmount();
        channelAdapter = new ChannelAdapter(getBaseContext());
        amountView.setText(AmountFormatter.formatAmount(charge.getAmount()));
        channelAdapter.amount = AmountFormatter.formatAmount(charge.getAmount());
        // When combined payment is enabled, exclusiveSelection becomes false. That unlocks
        // multi-select and the merge paths in onClick, requestUnifiedPay and onUnifiedOrder.
        channelAdapter.exclusiveSelection = !charge.isCombinePayEnabled();
        wxAppId = charge.getWXAPPID();
        wxMiniAppId = charge.getWXMINIID();
        // This registered instance is the one later used by payByChannel to launch the
        // mini-program.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), wxAppId);
        wxApi.registerApp(wxAppId);
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
        presenter = new BindRequestHelper();
        loadChannels();
    }

    /**
     * Wires the submit button to onClick, and both the back arrow and onBackPressed to the leave
     * dialog. It also attaches the adapter's three sub-item callbacks. It calls channelAdapter
     * directly, so it depends on the adapter created in initData.
     */
    @Override
    public void initListener() {
        submitButton.setOnClickListener(this);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaveConfirm();
            }
        });
        channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (channelAdapter == null) return;
                ChannelInfo itemData = channelAdapter.getChannel(position);
                // Rows whose isUnAble() returns false are ignored entirely. For the others, the
                // adapter's onItemSelected decides the selection, and a false return only shows a
                // prompt to choose another method.
                if (!itemData.isUnAble()) return;
                boolean flag = channelAdapter.onItemSelected(position);
                if (!flag) {
                    boolean iousSelected = false;
                    if (channelAdapter.iousApplied) {
                        iousSelected = channelAdapter.iousUsed;
                    }
                    showUserMsg("2", "请选择其他支付方式");
                }
            }
        });
        channelAdapter.setOnIousClickeListener(new ChannelAdapter.IousClickListener() {
            @Override
            public void onWhiteBarClick(ChannelInfo data) {
                if (data == null) return;
                Intent intent = new Intent(PaymentActivity.this, H5RelateActivity.class);
                intent.putExtra("charge", charge);
                intent.putExtra("type", data.getWhiteBarStatus());
                intent.putExtra("iousType", data.getBizKind());//区分白条、预授信、个人预授信请求
                iousPageOpened = true;
                startActivityForResult(intent, 35072);
            }

            @Override
            public void onHylAccountClick(ChannelInfo data, String amount, int chooseAccountIndex) {
                Intent intent = new Intent(PaymentActivity.this, HYLWalletAccountListChooseActivity.class);
                Bundle extrasBundle = new Bundle();
                extrasBundle.putParcelable("channelInfo", data);//通道数据
                extrasBundle.putString("inputAmount", amount);
                extrasBundle.putInt("chooseAccountIndex", chooseAccountIndex);
                intent.putExtra("datas", extrasBundle);
                startActivityForResult(intent, 10022);
            }

            @Override
            public void onChannelClick(ChannelInfo data) {
                if (data == null) return;
                Intent intent = new Intent(PaymentActivity.this, IousChooseActivity.class);
                intent.putExtra("charge", charge);
                intent.putExtra("type", data.getWhiteBarStatus());
                intent.putExtra("iousType", data.getBizCode());//区分白条、预授信，选择返回时据此更新
                intent.putExtra("amount", currentAmount);
                List<IousInfoDataBean> iousInfos = TextUtils.equals("7204", data.getBizCode()) ? data.getDataPreIousInfos()
                        : TextUtils.equals("7304", data.getBizCode()) ? data.getDataPrivateIousInfos() : data.getDataIousInfos();
                intent.putExtra("dataBeans", new ArrayList<>(iousInfos));
                startActivityForResult(intent, channelRequestCode);
            }
        });
        channelListView.setAdapter(channelAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int result = intent.getIntExtra("miniresult", 0);
        // 微信小程序回调
        if (charge == null) {
            return;
        }
        LoggerUtil.e("小程序，渠道类型--------" + channelType);
        if (result == 10) {//成功
            Bundle extrasBundle = new Bundle();
            extrasBundle.putString("channel", channelType);
            extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
            openPayResultPage(extrasBundle);
        }
    }

    /**
     * Reloads the channel list from scratch. It resets the adapter and the pending queue, then
     * posts a signed channelQuery whose callback is built with this activity. It is also used to
     * refresh after the credit pages, a cancelled wallet password, or a remaining amount too small
     * to pay.
     */
    private void loadChannels() {
        if (channelAdapter != null) {
            channelAdapter.reset();
        }
        if (channelDeque != null) {
            channelDeque.clear();
        }
        // Skips the request while the network monitor dialog is up. The adapter has already been
        // reset at this point, so the list stays empty until a later reload.
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
            return;
        }
        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }
        // A TreeMap iterates its keys in sorted order, so SignUtil.generateSign always receives
        // the fields in the same order, however they were inserted.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("merchantId", charge.getMerchantId());
        params.put("channelType", TextUtils.isEmpty(charge.getChannelType()) ? getString(R.string.default_channels) : charge.getChannelType());
        params.put("checkoutType", charge.getCheckoutType());
        // The server takes the amount after AmountFormatter.toFen, while the charge and
        // currentAmount keep the decimal form shown on screen.
        params.put("amount", AmountFormatter.toFen(charge.getAmount()));
        params.put("companyOpenId", charge.getCompanyOpenId());
        params.put("userOpenId", charge.getUserOpenId());
        // putStandbyParams returns a map, and params is replaced with that result before signing.
        params = ChargeValidator.putStandbyParams(params, charge);

        String privateKey = charge.getAgentSignKey();
        // The signature is computed before "sign" is inserted, so the sign field itself is not
        // part of the signed data. prepareParams then runs on the finished map.
        String sign = SignUtil.generateSign(params, privateKey);
        params.put("sign", sign);
        BindRequestHelper.prepareParams(params);
        LoggerUtil.e(baseUrl + "api/v1/trade/v5/channelQuery\n params = " + JsonUtil.toJson(params));
        try {
            // The request runs asynchronously, so the progress dialog shown after this call is
            // still open when the reply arrives. onChannels closes it with dismissDialog.
            OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(baseUrl + "api/v1/trade/v5/channelQuery").build()
                    .execute(new BindRequestHelper.ChannelQueryCallback(presenter, this));
        } catch (Exception e) {
            LoggerUtil.e("getChannel Exception = >> " + e.getMessage());
            // A request that cannot even be built is reported through the same onChannels failure
            // path as a server error, which finishes the page with 1503.
            onChannels(false, "服务端异常", null);
        }
        showDialog();
    }

    @Override
    public void onChannels(boolean success, String msg, List<ChannelInfo> channels) {
        dismissDialog();
        if (success) {
            if (channels != null && channels.size() != 0) {
                channelListView.setEnabled(true);
                channelAdapter.setChannels(channels);
                channelAdapter.refreshSelection();
                for (ChannelInfo channelInfo : channels) {
                    if (channelInfo.getChannelType().equals("IOUSPAY")) {
                        // Ordinary credit (bizCode 7104) is queried with subBizKind 711.
                        // IousQueryCallback is used here, and onIousInfos is also called directly
                        // when the request cannot be built.
                        if (TextUtils.equals("7104", channelInfo.getBizCode())) {//根据业务码区分是白条、个人预授信
                            showDialog();
                            dismissDialog();
                            if (charge == null) {
                                setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
                                continue;
                            }
                            // These locals shadow the fields of the same names, so the follow-up
                            // queries never change the order parameters that payByChannel sets
                            // later.
                            String bizCode = "7104";
                            String bizKind = "71";
                            String subBizKind = "711";
                            //查询白条
                            TreeMap<String, String> params = new TreeMap<>();
                            params.put("agentNo", charge.getAgentNo());
                            params.put("merchantId", charge.getMerchantId());
                            params.put("bizCode", bizCode);
                            params.put("bizKind", bizKind);
                            params.put("subBizKind", subBizKind);
                            params.put("amount", AmountFormatter.toFen(charge.getAmount()));
                            params.put("companyOpenId", charge.getCompanyOpenId());
                            params.put("userOpenId", charge.getUserOpenId());
                            params = ChargeValidator.putStandbyParams(params, charge);
                            String privateKey = charge.getAgentSignKey();
                            String sign = SignUtil.generateSign(params, privateKey);
                            params.put("sign", sign);
                            BindRequestHelper.prepareParams(params);
                            LoggerUtil.e(baseUrl + "api/v1/trade/v3/iousQuery\n params = " + JsonUtil.toJson(params));
                            try {
                                OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                        .url(baseUrl + "api/v1/trade/v3/iousQuery").build()
                                        .execute(new BindRequestHelper.IousQueryCallback(presenter, this));
                            } catch (Exception e) {
                                onIousInfos(false, "服务端异常", null);
                            }
                        } else if (TextUtils.equals("7304", channelInfo.getBizCode())) {//私有白条
                            showDialog();
                            dismissDialog();
                            if (charge == null) {
                                setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
                                continue;
                            }
                            String bizCode = "7304";
                            String bizKind = "71";
                            String subBizKind = "713";
                            //查询白条
                            TreeMap<String, String> params = new TreeMap<>();
                            params.put("agentNo", charge.getAgentNo());
                            params.put("merchantId", charge.getMerchantId());
                            params.put("bizCode", bizCode);
                            params.put("bizKind", bizKind);
                            params.put("subBizKind", subBizKind);
                            params.put("amount", AmountFormatter.toFen(charge.getAmount()));
                            params.put("companyOpenId", charge.getCompanyOpenId());
                            params.put("userOpenId", charge.getUserOpenId());
                            params = ChargeValidator.putStandbyParams(params, charge);
                            String privateKey = charge.getAgentSignKey();
                            String sign = SignUtil.generateSign(params, privateKey);
                            params.put("sign", sign);
                            BindRequestHelper.prepareParams(params);
                            LoggerUtil.e(baseUrl + "api/v1/trade/v3/iousQuery\n params = " + JsonUtil.toJson(params));
                            try {
                                OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                        .url(baseUrl + "api/v1/trade/v3/iousQuery").build()
                                        .execute(new BindRequestHelper.PrivateIousQueryCallback(presenter, this));
                            } catch (Exception e) {
                                onIousPage(false, "服务端异常", null);
                            }
                        } else if (TextUtils.equals("7204", channelInfo.getBizCode())) {//预授信
                            showDialog();
                            if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing())
                                continue;
                            dismissDialog();
                            if (charge == null) {
                                setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
                                continue;
                            }
                            String bizCode = "7204";
                            String bizKind = "71";
                            String subBizKind = "712";
                            //查询白条
                            TreeMap<String, String> params = new TreeMap<>();
                            params.put("agentNo", charge.getAgentNo());
                            params.put("merchantId", charge.getMerchantId());
                            params.put("bizCode", bizCode);
                            params.put("bizKind", bizKind);
                            params.put("subBizKind", subBizKind);
                            params.put("amount", AmountFormatter.toFen(charge.getAmount()));
                            params.put("companyOpenId", charge.getCompanyOpenId());
                            params.put("userOpenId", charge.getUserOpenId());
                            params = ChargeValidator.putStandbyParams(params, charge);
                            String privateKey = charge.getAgentSignKey();
                            String sign = SignUtil.generateSign(params, privateKey);
                            params.put("sign", sign);
                            BindRequestHelper.prepareParams(params);
                            LoggerUtil.e(baseUrl + "api/v1/trade/v3/iousQuery\n params = " + JsonUtil.toJson(params));
                            try {
                                OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                        .url(baseUrl + "api/v1/trade/v3/iousQuery").build()
                                        .execute(new BindRequestHelper.PreIousQueryCallback(presenter, this));
                            } catch (Exception e) {
                                onIousDetail(false, "服务端异常", null);
                            }
                        }
                    } else if (TextUtils.equals(channelInfo.getChannelType(), "WALLETPAY_HYL")
                            && TextUtils.equals("8104", channelInfo.getBizCode())
                            && (networkMonitorDialogHelper == null || !networkMonitorDialogHelper.isShowing())) {
                        if (charge != null) {
                            //查询钱包账户信息
                            TreeMap<String, String> params = new TreeMap<>();
                            params.put("agentNo", charge.getAgentNo());
                            params.put("userOpenId", charge.getUserOpenId());
                            params.put("amount", AmountFormatter.toFen(charge.getAmount()));
                            params = ChargeValidator.putStandbyParams(params, charge);
                            String privateKey = charge.getAgentSignKey();
                            String sign = SignUtil.generateSign(params, privateKey);
                            params.put("sign", sign);
                            BindRequestHelper.prepareParams(params);
                            LoggerUtil.e(baseUrl + "api/v1/trade/getAccountList\n params = " + JsonUtil.toJson(params));
                            try {
                                OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                        .url(baseUrl + "api/v1/trade/getAccountList").build()
                                        .execute(new BindRequestHelper.AccountListCallback(presenter, this));
                            } catch (Exception e) {
                                onWalletAccounts(false, "Exception:" + e.getMessage(), null);
                            }
                            // The dialog is opened after the asynchronous post, and
                            // onWalletAccounts closes it.
                            showDialog();
                        } else {
                            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
                        }
                    }
                }
                // Returning here after the loop keeps the empty-list finish below from running
                // once channels exist.
                return;
            }
            setResultAndFinish("1", "1502", getString(R.string.data_empty_jh));
        } else {
            final Bundle extrasBundle = new Bundle();
            if (charge != null) {
                extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
            }
            // Failure of the channel query itself is final: the page finishes with 1503, and
            // outTradeNo is attached when a charge exists.
            setResultAndFinish("1", "1503", msg, extrasBundle);
        }
    }

    @Override
    public void onIousInfos(boolean success, String msg, List<IousInfoDataBean> iousInfos) {
        dismissDialog();
        channelAdapter.setIousInfos(false, iousInfos);
        if (success) {
            if (iousInfos == null) return;
            channelAdapter.setIousInfos(true, iousInfos);
            channelAdapter.refreshSelection();
        } else {
            if (channelAdapter.getCount() == 0) {
                final Bundle extrasBundle = new Bundle();
                if (charge != null) {
                    extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1502", msg, extrasBundle);
            }
        }
    }
    @Override
    public void onIousPage(boolean success, String msg, List<IousInfoDataBean> iousInfos) {
        dismissDialog();
        channelAdapter.setPrivateIousInfos(false, iousInfos);
        if (success) {
            if (iousInfos == null) return;
            channelAdapter.setPrivateIousInfos(true, iousInfos);
            channelAdapter.refreshSelection();
        } else {
            if (channelAdapter.getCount() == 0) {
                final Bundle extrasBundle = new Bundle();
                if (charge != null) {
                    extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1502", msg, extrasBundle);
            }
        }
    }
    @Override
    public void onIousDetail(boolean success, String msg, List<IousInfoDataBean> iousInfos) {
        dismissDialog();
        channelAdapter.setPreIousInfos(false, iousInfos);
        if (success) {
            if (iousInfos == null) return;
            channelAdapter.setPreIousInfos(true, iousInfos);
            channelAdapter.refreshSelection();
        } else {
            if (channelAdapter.getCount() == 0) {
                final Bundle extrasBundle = new Bundle();
                if (charge != null) {
                    extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1502", msg, extrasBundle);
            }
        }
    }

    /***
     * 钱包账户查询回调
     */
    @Override
    public void onWalletAccounts(boolean success, String msg, List<HYLWalletAccountBean> walletAccountBeans) {
        dismissDialog();
        // The reply's list is handed to the adapter before success is checked, so a failed reply
        // also passes its list, possibly null.
        channelAdapter.setHylAccounts(walletAccountBeans);
        if (success) {
            // An empty but successful reply ends the page only when the adapter has no rows.
            // Otherwise the remaining channels stay usable without a wallet.
            if (CollectionUtil.isEmpty(walletAccountBeans)) {
                if (channelAdapter.getCount() == 0) {//若一个渠道都没有，需要结束了
                    setResultAndFinish("1", "1502", msg);
                }
            } else {
                if (channelAdapter != null) {
                    channelAdapter.setHylAccounts(walletAccountBeans);
                    channelAdapter.refreshSelection();
                }
            }
        } else {
            if (channelAdapter.getCount() == 0) {//若一个渠道都没有，需要结束了
                final Bundle extrasBundle = new Bundle();
                if (charge != null) {
                    extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1502", msg, extrasBundle);
            }
        }
    }

    /**
     * Pays with one channel. It records the channel's state in the order fields, rejects amounts
     * below the 0.1 threshold, and then branches on channelType: an SDK order, a credit password
     * check, a mini-program launch or the wallet password page. Each branch that cannot continue
     * shows a message and re-enables the tapped view v, because onClick disabled it.
     */
    private void payByChannel(final View v, final ChannelInfo channelInfo) {
        if (channelInfo == null) {
            showUserMsg("2", getString(R.string.tip_choose_one_means));
            v.setEnabled(true);
            return;
        }
        // These fields outlive this call. requestUnifiedPay, onUnifiedOrder, onNewIntent and the
        // activity results read them when the asynchronous flow resumes.
        this.selectedChannel = channelInfo;
        channelType = channelInfo.getChannelType();
        needPayPwd = channelInfo.getIsCheckPayPwd();
        bizCode = channelInfo.getBizCode();
        IousInfoDataBean iousInfo = null;//如果选择白条，白条相关参数需要处理一下
        // Only one of the three checks can match a given bizCode. For any other code, iousInfo
        // stays null and the credit fields keep their previous values.
        if (TextUtils.equals("7104", channelInfo.getBizCode())) {//普通白条
            iousInfo = channelInfo.getDefaultIous();
        }
        if (TextUtils.equals("7304", channelInfo.getBizCode())) {//私有白条
            iousInfo = channelInfo.getDefaultPrivateIous();
        }
        if (TextUtils.equals("7204", channelInfo.getBizCode())) {//预授信
            iousInfo = channelInfo.getDefaultPreIous();
        }
        if (iousInfo != null) {
            bizKind = iousInfo.getBizKind();
            subBizKind = iousInfo.getSubBizKind();
            iousCode = iousInfo.getIousCode();
        }
        LoggerUtil.e("toPay >>> bizKind = " + bizKind + ", subBizKind = " + subBizKind + ", iousCode = " + iousCode + ", channelType = " + channelType);

        // The wallet account used for the order is the channel's default account at the time of
        // paying, which may have been changed through the account chooser.
        if (TextUtils.equals("8104", channelInfo.getBizCode())
                && TextUtils.equals("WALLETPAY_HYL", channelType)) {
            LoggerUtil.e("toPay >>> bizCode = " + "8104");
            selectedHylAccount = channelInfo.getDefaultHYLWalletAccount();
            if (selectedHylAccount != null) {
                LoggerUtil.e("toPay >>> bizCode = " + "8104" + ", mSelectedHYLWalletAccountBean = " + selectedHylAccount.toString());
            }
        }

        // Uses currentAmount rather than the charge amount, so in combined mode the remainder is
        // tested. A remainder that fails AmountUtil.isAtLeast against "0.1" stops the payment
        // here.
        if (!AmountUtil.isAtLeast(currentAmount, "0.1")) {//金额判断
            showUserMsg("2", getString(R.string.lack_money_less));
            v.setEnabled(true);
            return;
        }
        // Each SDK case passes the index of its payChannels entry to requestUnifiedPay after
        // checking that the matching app is installed.
        switch (channelType) {
            case "WECHATPAY"://普通微信
            case "WECHATPAY_YS"://银盛微信
                if (AppInstallUtil.isWeChatInstalled(this)) {
                    requestUnifiedPay(0);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_wx));
                    v.setEnabled(true);
                }
                break;
            case "ALIPAY"://普通支付宝
                if (AppInstallUtil.isAliInstalled(this)) {
                    requestUnifiedPay(2);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_ali));
                    v.setEnabled(true);
                }
                break;
            case "ALIPAY_YS"://银盛支付宝
                if (AppInstallUtil.isAliInstalled(this)) {
                    requestUnifiedPay(1);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_ali));
                    v.setEnabled(true);
                }
                break;
            case "ALIPAY_HYL"://支付宝
                if (AppInstallUtil.isAliInstalled(this)) {//支付宝判断是否安装
                    requestUnifiedPay(4);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_ali));
                    v.setEnabled(true);
                }
                break;
            case "IOUSPAY"://商户白条、预授信、个人预授信
                // Credit payment first asks passwordCheck whether a payment password exists. The
                // button stays disabled here until onPwdSettled re-enables it and then orders,
                // possibly after a verify page.
                showDialog();
                TreeMap<String, String> params = new TreeMap<>();
                params.put("agentNo", charge.getAgentNo());
                params.put("companyOpenId", charge.getCompanyOpenId());
                params.put("userOpenId", charge.getUserOpenId());
                params = ChargeValidator.putStandbyParams(params, charge);
                String privateKey = charge.getAgentSignKey();
                String sign = SignUtil.generateSign(params, privateKey);
                params.put("sign", sign);
                BindRequestHelper.prepareParams(params);
                LoggerUtil.e(baseUrl + "api/v1/ious/passwordCheck\n params = " + JsonUtil.toJson(params));
                try {
                    OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .url(baseUrl + "api/v1/ious/passwordCheck").build()
                            .execute(new BindRequestHelper.PwdCheckCallback(presenter, this));
                } catch (Exception e) {
                    onPwdSettled(false, null);
                }
                break;
            case "WECHATPAY_MINI_HYL"://微信小程序 HYL
                if (AppInstallUtil.isWeChatInstalled(this)) {
                    // Index 5 is stored directly because no unified order is placed for this
                    // channel. The payment starts inside the mini-program, with a path built from
                    // bizCode, the charge, mergePayMode and currentAmount.
                    payChannel = payChannels[5];
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = wxMiniAppId;
                    String path = ChargeValidator.buildSignSource(bizCode, charge, mergePayMode, currentAmount);
                    BaseWXEntryActivity.setForResultCheck(true);//打开小程序时，是否需要返回结果，配置为true
                    req.path = "/pages/ums/result?" + path;
                    LoggerUtil.e("getParams >>> req.path = " + req.path);
                    req.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                    wxApi.sendReq(req);
                    // The button is re-enabled at once, because the result comes back later
                    // through onNewIntent rather than a callback on this call.
                    v.setEnabled(true);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_wx));
                    v.setEnabled(true);
                }
                break;
            case "WALLETPAY_HYL":
                if (TextUtils.equals("8104", bizCode) &&
                        TextUtils.equals("WALLETPAY_HYL", channelType)) {
                    // Old password material is wiped before the password page opens, so only
                    // values returned by this visit can reach requestUnifiedPay(6).
                    payPassword = "";
                    plugRandomKey = "";
                    encryptType = "";
                    if (selectedHylAccount != null) {
                        // The list stays locked while the password page is open. onActivityResult
                        // unlocks it for every returning request code.
                        channelListView.setEnabled(false);
                        Intent pwdIntent = new Intent(this, JuheHYLInputPwdActivity.class);
                        Bundle extrasBundle = new Bundle();
                        extrasBundle.putParcelable("charge", charge);
                        extrasBundle.putString("bizCode", bizCode);
                        extrasBundle.putString("acctCode", selectedHylAccount.getAcctCode());
                        pwdIntent.putExtra("extras", extrasBundle);
                        startActivityForResult(pwdIntent, 10033);
                    } else {
                        showUserMsg("2", getString(R.string.tip_choose_one_means));
                        v.setEnabled(true);
                    }
                }
                break;
            default:
                // Channel types not listed above are rejected with a message, and no request is
                // sent.
                showUserMsg("2", getString(R.string.tast_no_support));
                v.setEnabled(true);
                break;
        }
    }

    /**
     * Takes the next channel of a combined payment. On a fresh click the queue is empty, so the
     * adapter's selected queue is loaded. After a successful credit payment the queue still holds
     * the remaining channels, so poll returns the next one.
     */
    private void startSecondPay(View v) {
        if (CollectionUtil.isEmpty(channelDeque)) {
            channelDeque = channelAdapter.getSelectedChannelQueue();
        }
        //防止其他地方没处理选中逻辑，此处做一个判断
        if (CollectionUtil.isEmpty(channelDeque)) {
            showUserMsg("2", getString(R.string.tip_choose_one_means));
            v.setEnabled(true);
            return;
        }

        LoggerUtil.e("startSecondPay >>> mChannelDeque = " + channelDeque.toString());
        // poll removes the head, so each call advances the sequence by exactly one channel.
        ChannelInfo channelInfo = channelDeque.poll();
        if (channelInfo != null)
            LoggerUtil.e("startSecondPay >>> poll = " + channelInfo);
        payByChannel(v, channelInfo);
    }

    @Override
    public void onClick(View v) {
        // Disabling the view blocks repeated taps while a request is in flight. Each early return
        // inside this method re-enables it; the asynchronous branches leave that to their
        // callbacks.
        v.setEnabled(false);
        if (channelAdapter == null) {
            v.setEnabled(true);
            return;
        }
        /**
         * 选中列表为空时提示用户选择
         */
        if (CollectionUtil.isEmpty(channelAdapter.getSelectedChannels())) {
            showUserMsg("2", getString(R.string.tip_choose_one_means));
            v.setEnabled(true);
            return;
        }
        // Clearing the queue makes every click start from the adapter's current selection rather
        // than from a half-finished sequence.
        if (channelDeque != null) {
            channelDeque.clear();
        }
        // With combined payment enabled, a multi-channel selection or an already started merge
        // goes straight to startSecondPay. That path skips the balance checks below, because the
        // credit order is sized to its own available amount.
        if (!channelAdapter.exclusiveSelection) {
            if (mergePayMode) {
                startSecondPay(v);
                return;
            }
            if (channelAdapter.hasMultipleSelectedChannels()) {
                startSecondPay(v);
                return;
            }
        }
        ChannelInfo channelInfo = channelAdapter.getSelectedChannel();
        if (channelInfo == null) {//用户若一个也没选择的情况，提示用户选择
            showUserMsg("2", getString(R.string.tip_choose_one_means));
            v.setEnabled(true);
            return;
        }
        //判断白条余额是否足够支付当前金额，不足时提示选择其他支付方式
        BigDecimal payAmountBDL = AmountUtil.toDecimal(currentAmount);
        // A single credit channel must cover the full amount. For example, with currentAmount
        // 100.00 and canUseAmt 60.00, compareTo returns negative and the user is asked to pick
        // another method or, in combined mode, to add one.
        if (TextUtils.equals("7104", channelInfo.getBizCode())
                || TextUtils.equals("7304", channelInfo.getBizCode())
                || TextUtils.equals("7204", channelInfo.getBizCode())) {
            String canUseAmt = "";
            if (TextUtils.equals("7104", channelInfo.getBizCode())) {
                if (channelInfo.getDefaultIous() != null) {
                    canUseAmt = channelInfo.getDefaultIous().getCanUseAmt();
                }
            }
            if (TextUtils.equals("7304", channelInfo.getBizCode())) {
                if (channelInfo.getDefaultPrivateIous() != null) {
                    canUseAmt = channelInfo.getDefaultPrivateIous().getCanUseAmt();
                }
            }
            if (TextUtils.equals("7204", channelInfo.getBizCode())) {
                if (channelInfo.getDefaultPreIous() != null) {
                    canUseAmt = channelInfo.getDefaultPreIous().getCanUseAmt();
                }
            }
            BigDecimal canUseAmtBDL = AmountUtil.toDecimal(canUseAmt);
            if (canUseAmtBDL.compareTo(payAmountBDL) < 0) {//根据是否开启了合并支付，提示用户复选或选择其他支付方式
                final String msg = !channelAdapter.exclusiveSelection ? "白条额度不足，请复选其他支付方式" : "白条额度不足，请选择其他支付方式";
                showUserMsg("2", msg);
                v.setEnabled(true);
                return;
            }
        }

        // A wallet channel must also cover the full amount from the payable balance of its default
        // account. Otherwise payment is refused with a prompt.
        if (TextUtils.equals(channelInfo.getBizCode(), "8104")) {//钱包余额小于支付金额时，提示用户选择其他支付方式
            String accountBalance = "";
            if (channelInfo.getDefaultHYLWalletAccount() != null) {
                accountBalance = channelInfo.getDefaultHYLWalletAccount().getPayableBalance();
            }
            BigDecimal accountBalanceBDL = AmountUtil.toDecimal(accountBalance);
            if (accountBalanceBDL.compareTo(payAmountBDL) < 0) {//HYL钱包金额小于支付金额，该渠道不可用
                showUserMsg("2", "请选择其他支付方式");
                v.setEnabled(true);
                return;
            }
        }
        payByChannel(v, channelInfo);
    }

    /**
     * Places the unified order for payChannels[i]. It flags combined orders in standby3, adds the
     * channel-specific fields, works out the amount and signs the map. It then posts the map
     * asynchronously; the callback is built with this activity, and a build failure goes straight
     * to onUnifiedOrder. The progress dialog and the disabled button last until onUnifiedOrder.
     */
    private void requestUnifiedPay(int i) {
        payChannel = payChannels[i];
        LoggerUtil.e(charge.getBody());
        // standby3 is reset on every order and set to "1" when a merge has started or several
        // channels are selected. openPayResultPage forwards it only when non-empty.
        charge.setStandby3("");
        if (mergePayMode) {//打开合并支付，下单请求时需要标志一下该单为合并支付单
            charge.setStandby3("1");
        }
        if (channelAdapter.hasMultipleSelectedChannels()) {//多选时需要标志一下
            charge.setStandby3("1");
        }

        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("merchantId", charge.getMerchantId());
        if ("IOUSPAY".equals(channelType)) {
            params.put("iousCode", iousCode);
        }
        // A wallet order returns silently unless all three password values came back from the
        // password page. When they are present, the account code, password, random key and
        // encryption type go into the signed map.
        if ("WALLETPAY_HYL".equals(channelType)) {
            if (TextUtils.isEmpty(payPassword)) return;
            if (TextUtils.isEmpty(plugRandomKey)) return;
            if (TextUtils.isEmpty(encryptType)) return;
            if (selectedHylAccount != null) {
                params.put("acctCode", selectedHylAccount.getAcctCode());
            }
            params.put("password", payPassword);
            params.put("plugRandomKey", plugRandomKey);
            params.put("encryptType", encryptType);

        }
        if (!TextUtils.isEmpty(charge.getFeeType())) {
            params.put("feeType", charge.getFeeType());
        }
        params.put("companyOpenId", charge.getCompanyOpenId());
        params.put("userOpenId", charge.getUserOpenId());
        params.put("body", charge.getBody());
        params.put("bizCode", bizCode);
        LoggerUtil.e("下单金额：mCurrAmount = " + currentAmount);
        String realCurrent = currentAmount;
        // In combined mode a credit channel pays its whole available amount. For example, with
        // currentAmount 100.00 and canUseAmt 60.00, the order is for 60.00, and the remaining
        // 40.00 is ordered later by the next channel, whose own order uses currentAmount.
        if (mergePayMode || channelAdapter.hasMultipleSelectedChannels()) {//开启合并支付或开启多选
            if (selectedChannel != null) {//当前使用普通白条、个人预授信或预授信时，下单金额为白条可用金额
                boolean flag = TextUtils.equals("7104", selectedChannel.getBizCode()) ||
                        TextUtils.equals("7304", selectedChannel.getBizCode()) ||
                        TextUtils.equals("7204", selectedChannel.getBizCode());
                if (flag) {
                    if (TextUtils.equals("7104", selectedChannel.getBizCode())) {
                        if (selectedChannel.getDefaultIous() != null) {
                            realCurrent = selectedChannel.getDefaultIous().getCanUseAmt();
                        }
                    }

                    if (TextUtils.equals("7304", selectedChannel.getBizCode())) {
                        if (selectedChannel.getDefaultPrivateIous() != null) {
                            realCurrent = selectedChannel.getDefaultPrivateIous().getCanUseAmt();
                        }
                    }
                    if (TextUtils.equals("7204", selectedChannel.getBizCode())) {
                        if (selectedChannel.getDefaultPreIous() != null) {
                            realCurrent = selectedChannel.getDefaultPreIous().getCanUseAmt();
                        }
                    }
                }
            }
        }
        params.put("amount", AmountFormatter.toFen(realCurrent));
        params.put("outTradeNo", charge.getOutTradeNo());
        params.put("notifyUrl", charge.getNotifyUrl());
        params.put("standby1", charge.getStandby1());
        params = ChargeValidator.putStandbyParams(params, charge);
        String privateKey = charge.getAgentSignKey();
        // The merchant sign key replaces the agent key whenever a merchant id is present. The two
        // queries before this use the agent key only.
        if (!TextUtils.isEmpty(charge.getMerchantId())) {//有商户号时使用商户签名key
            privateKey = charge.getMerSignKey();
        }
        String sign = SignUtil.generateSign(params, privateKey);
        params.put("sign", sign);
        showDialog();
        submitButton.setEnabled(false);
        BindRequestHelper.prepareParams(params);
        // The log line uses a copy without password and plugRandomKey, so those two values are not
        // written to the log; the copy is otherwise identical to what is sent.
        TreeMap<String, String> logParams = new TreeMap<>(params);
        logParams.remove("password");
        logParams.remove("plugRandomKey");
        LoggerUtil.e(baseUrl + "api/v1/trade/unifiedPay\n params = " + JsonUtil.toJson(logParams));
        try {
            OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(baseUrl + "api/v1/trade/unifiedPay").build()
                    .execute(new BindRequestHelper.UnifiedPayCallback(presenter, this));
        } catch (Exception e) {
            onUnifiedOrder(false, ": Exception ", null);
        }
    }

    @Override
    public void onUnifiedOrder(boolean success, String msg, UnifiedOrderBean bean) {
        dismissDialog();
        submitButton.setEnabled(true);
        if (success) {
            if (bean == null) {
                final Bundle extrasBundle = new Bundle();
                if (charge != null) {
                    extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1507", msg, extrasBundle);
                return;
            }
            final String payInfo = bean.getPayInfo();
            company = bean.getCompany();
            tradeNo = bean.getTradeNo();
            // The direct Alipay path needs AppInstallUtil.appAvailable; when it is false the page
            // finishes with 1504 instead of paying.
            if (payChannels[2].equals(payChannel)) {//支付宝
                if (AppInstallUtil.appAvailable) {
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread.
                    // Its result map is posted to the handler as message 1 and handled on the
                    // handler's thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PaymentActivity.this);
                            Map<String, String> result = alipay.payV2(payInfo, true);
                            Message msg = handler.obtainMessage(1);
                            msg.what = 1;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    setResultAndFinish("1", "1504", getString(R.string.available_ali));
                    return;
                }
            } else if (payChannels[4].equals(payChannel)) {//HYL支付宝
                if (AppInstallUtil.appAvailable) {
                    UnifyPayRequest payRequest = new UnifyPayRequest();
                    payRequest.payChannel = "02";
                    payRequest.payData = payInfo;
                    UnifyPayPlugin.getInstance(PaymentActivity.this).sendPayRequest(payRequest);
                    pendingResultOnResume = true;
                } else {
                    setResultAndFinish("1", "1504", getString(R.string.available_ali));
                    return;
                }
            } else if (payChannels[3].equals(payChannel)) {//商户白条
                LoggerUtil.e(">> onUnifiedOrderResult >>> currentChannel = " + payChannel);
                // Only a credit payment that is part of an allowed multi-channel selection
                // continues to a second channel. A single credit payment falls through to
                // openPayResult.
                if (channelAdapter != null && !channelAdapter.exclusiveSelection && channelAdapter.hasMultipleSelectedChannels()) {
                    LoggerUtil.e(">> onUnifiedOrderResult >>> adapter.isMergePayOpen() = " + !channelAdapter.exclusiveSelection + ", adapter.isMultiPay() = " + channelAdapter.hasMultipleSelectedChannels());
                    //白条支付成功后更新剩余支付金额，继续二次支付
                    if (TextUtils.equals("1", bean.getPayState())) {//成功
                        String realCurrent = "0.0";
                        if (selectedChannel != null) {//当前使用普通白条、个人预授信或预授信时取白条可用金额
                            boolean flag = TextUtils.equals("7104", selectedChannel.getBizCode()) ||
                                    TextUtils.equals("7304", selectedChannel.getBizCode()) ||
                                    TextUtils.equals("7204", selectedChannel.getBizCode());
                            if (flag) {
                                IousInfoDataBean iousInfoDataBean = null;
                                if (TextUtils.equals("7104", selectedChannel.getBizCode())) {
                                    iousInfoDataBean = selectedChannel.getDefaultIous();
                                }
                                if (TextUtils.equals("7304", selectedChannel.getBizCode())) {
                                    iousInfoDataBean = selectedChannel.getDefaultPrivateIous();
                                }
                                if (TextUtils.equals("7204", selectedChannel.getBizCode())) {
                                    iousInfoDataBean = selectedChannel.getDefaultPreIous();
                                }
                                if (iousInfoDataBean != null) {
                                    realCurrent = iousInfoDataBean.getCanUseAmt();
                                }
                            }
                        }

                        // The credit used is subtracted from the amount still owed. For example,
                        // 100.00 minus 60.00 gives 40.00, which becomes the displayed amount and
                        // the adapter's amount.
                        currentAmount = AmountUtil.toDecimal(currentAmount).subtract(AmountUtil.toDecimal(realCurrent)).toPlainString();
                        amountView.setText(AmountFormatter.formatAmount(currentAmount));
                        channelAdapter.amount = currentAmount;
                        channelAdapter.selectDefaultHylAccount();
                        // Setting mergePayMode makes later clicks go straight to startSecondPay.
                        // markIousUsed marks the credit as already consumed in the adapter.
                        mergePayMode = true;
                        channelAdapter.markIousUsed();
                        // When the remainder fails the 0.1 threshold, no second payment is
                        // attempted, and the channels are reloaded with the reduced currentAmount
                        // still in effect.
                        if (!AmountUtil.isAtLeast(currentAmount, "0.1")) {
                            showUserMsg("2", getString(R.string.lack_money_less));
                            submitButton.setEnabled(true);
                            loadChannels();
                            return;
                        }
                        // The button is passed as the view, so the next channel's early returns
                        // re-enable the submit button.
                        startSecondPay(submitButton);//继续二次支付
                    }
                    return;
                }
                openPayResult(bean);
            } else if (payChannels[5].equals(payChannel)) {
            } else if (payChannels[6].equals(payChannel)) {//钱包
                openPayResult(bean);
            } else {
                // The remaining channels ("wx" and "ali_web") go through PayImp.pay. The WeChat
                // availability check applies only to "wx", while the ysAvailable check applies to
                // both.
                String outTradeNo = bean.getOutTradeNo();//订单号
                /**
                 * 微信渠道需判断微信是否可用
                 */
                if (!AppInstallUtil.appAvailable && payChannel.equals("wx")) {
                    setResultAndFinish("1", "1505", getString(R.string.available_wx));
                    return;
                }

                /**
                 * 银盛支付，判断是否安装银盛支付控件
                 */
                if (!AppInstallUtil.ysAvailable) {
                    setResultAndFinish("1", "1506", getString(R.string.available_ys));
                    return;
                }

                PayImp.pay(PaymentActivity.this, new RequestEntity.Builder()
                        .setChannel(payChannel)
                        .setPayInfo(payInfo)
                        .setTradeNo(tradeNo)
                        .setOutTradeNo(outTradeNo)
                        .build()
                );
            }
        } else {

            // A failed order finishes with 1507, passing the server message and outTradeNo.
            final Bundle extrasBundle = new Bundle();
            if (charge != null) {
                extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
            }
            setResultAndFinish("1", "1507", msg, extrasBundle);
        }
        // The list is unlocked again on every path that falls through to here, including the SDK
        // hand-offs.
        channelListView.setEnabled(true);
    }

    @Override
    public void onPwdSettled(boolean success, final PayPwdSettledBean bean) {
        dismissDialog();
        if (success && bean.isData()) {
            // 已设支付密码，进行支付操作
            submitButton.setEnabled(true);
            if (channelAdapter.getSelectedChannel() == null) {
                showUserMsg("2", getString(R.string.tip_choose_one_means));
            } else {
                // The ordinary credit bean is read whatever the channel's bizCode. For private or
                // pre-authorized channels it may be null, and then the values payByChannel chose
                // are kept.
                IousInfoDataBean iousInfoBean = channelAdapter.getSelectedChannel().getDefaultIous();
                if (iousInfoBean != null) {
                    iousCode = iousInfoBean.getIousCode();
                    bizKind = iousInfoBean.getBizKind();
                    subBizKind = iousInfoBean.getSubBizKind();
                }
                if (1 == needPayPwd) {
                    channelListView.setEnabled(false);
                    PayApi.createVerify(this, charge, verifyRequestCode);
                } else {
                    requestUnifiedPay(3);
                }
            }
        } else {
            // 未设支付密码，跳转设置支付密码
            dismissLeaveDialog();
            submitButton.setEnabled(true);
            // The set-password page opens under 3030. onActivityResult has no branch for that
            // code, so its return only runs the common re-enabling at the top.
            dialogHelper = new AppDialogHelper(this);
            dialogHelper.showDialog("", getString(R.string.pwd_first_jh), getString(R.string.toset_pwd_jh),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissLeaveDialog();
                            Intent intent = new Intent(PaymentActivity.this, SetNewPwdForgetActivity.class);
                            intent.putExtra("charge", charge);
                            intent.putExtra("openType", "set");
                            startActivityForResult(intent, 3030);
                        }
                    },
                    "取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissLeaveDialog();
                        }
                    });
        }
        channelListView.setEnabled(true);
    }

    // 支付结果处理
    private void openPayResult(UnifiedOrderBean bean) {

        // Builds the result extras from the order reply. The amount shown there is the original
        // charge amount, not the remainder left after a credit payment.
        Bundle extrasBundle = new Bundle();
        extrasBundle.putString("channel", channelType);//渠道标识
        extrasBundle.putString("companyOpenId", charge.getCompanyOpenId());
        extrasBundle.putString("userOpenId", charge.getUserOpenId());
        extrasBundle.putString("amount", charge.getAmount());
        extrasBundle.putString("tradeNo", bean.getTradeNo());//生成的订单id
        extrasBundle.putString("payState", bean.getPayState());
        extrasBundle.putString("outTradeNo", bean.getOutTradeNo());//商户订单号
        extrasBundle.putString("merchantId", bean.getMerchantId());//商家号
        extrasBundle.putString("order_time", bean.getPayTime());
        openPayResultPage(extrasBundle);
    }

    // 跳转支付结果页
    private void openPayResultPage(Bundle extrasBundle) {
        // Callers that supply no outTradeNo, such as the SDK and onResume paths, get the charge's
        // outTradeNo.
        if (TextUtils.isEmpty(extrasBundle.getString("outTradeNo"))) {
            extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
        }
        extrasBundle.putString("agentSignKey", charge.getAgentSignKey());
        extrasBundle.putString("merchantId", charge.getMerchantId());
        extrasBundle.putString("merSignKey", charge.getMerSignKey());
        extrasBundle.putString("company", company);
        extrasBundle.putString("agentNo", charge.getAgentNo());
        extrasBundle.putString("baseUrl", TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl());
        // Standby fields are copied only when non-empty, so the result page sees a key only if the
        // charge actually carries a value.
        if (!TextUtils.isEmpty(charge.getStandby1()))
            extrasBundle.putString("standby1", charge.getStandby1());
        if (!TextUtils.isEmpty(charge.getStandby2()))
            extrasBundle.putString("standby2", charge.getStandby2());
        if (!TextUtils.isEmpty(charge.getStandby3()))
            extrasBundle.putString("standby3", charge.getStandby3());
        if (!TextUtils.isEmpty(charge.getStandby4()))
            extrasBundle.putString("standby4", charge.getStandby4());
        if (!TextUtils.isEmpty(charge.getStandby5()))
            extrasBundle.putString("standby5", charge.getStandby5());
        if (!TextUtils.isEmpty(charge.getStandby6()))
            extrasBundle.putString("standby6", charge.getStandby6());
        if (!TextUtils.isEmpty(charge.getStandby7()))
            extrasBundle.putString("standby7", charge.getStandby7());
        if (!TextUtils.isEmpty(charge.getStandby8()))
            extrasBundle.putString("standby8", charge.getStandby8());
        if (!TextUtils.isEmpty(charge.getStandby9()))
            extrasBundle.putString("standby9", charge.getStandby9());
        if (!TextUtils.isEmpty(charge.getStandby10()))
            extrasBundle.putString("standby10", charge.getStandby10());
        Intent intent = new Intent(PaymentActivity.this, PayResultActivity.class);
        intent.putExtras(extrasBundle);
        // The result page uses request code 10020. Its return makes this activity set RESULT_OK
        // and finish.
        startActivityForResult(intent, 10020);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every return, whatever its request code, re-enables the button and the list before the
        // branch for that code runs.
        super.onActivityResult(requestCode, resultCode, data);
        submitButton.setEnabled(true);
        channelListView.setEnabled(true);
        if (requestCode == 65280) {
            if (resultCode == RESULT_OK) {
                // Handles the result returned under 65280. An OK result without extras is treated
                // as a failure with code "2".
                Bundle extrasBundle = data.getExtras();
                if (extrasBundle == null) {//data是null的时候setResultAndFinish
                    final Bundle extras = new Bundle();
                    if (charge != null) {
                        extras.putString("outTradeNo", charge.getOutTradeNo());
                    }
                    setResultAndFinish("1", "2", getString(R.string.msg_pay_fail), extras);
                    return;
                }
                // The SDK code is read as a short and turned into a string, so 0 becomes "0" for
                // the switch. Codes not listed leave the page open with nothing else done.
                String payCode = extrasBundle.getShort("code") + "";
                String message = extrasBundle.getString("message");
                LoggerUtil.e("sdk 返回:" + data.getExtras().toString());
                switch (payCode) {
                    case "0": {//支付成功
                        Bundle extras = new Bundle();
                        extras.putString("channel", channelType);//渠道标识
                        extras.putString("codeType", "0");//sdk返回值
                        extras.putString("tradeNo", extrasBundle.getString("orderId"));
                        openPayResultPage(extras);
                        break;
                    }
                    case "1":
                        final Bundle extras = new Bundle();
                        if (charge != null) {
                            extras.putString("outTradeNo", charge.getOutTradeNo());
                        }
                        setResultAndFinish("1", "2", message, extras);
                        break;
                    case "2":
                        final Bundle extrasc = new Bundle();
                        if (charge != null) {
                            extrasc.putString("outTradeNo", charge.getOutTradeNo());
                        }
                        setResultAndFinish("1", "10", message, extrasc);
                        break;
                    case "5": {
                        Bundle extrasToPay = new Bundle();
                        extrasToPay.putString("channel", channelType);//渠道标识
                        extrasToPay.putString("codeType", "5");//sdk返回值
                        extrasToPay.putString("tradeNo", extrasBundle.getString("orderId"));
                        openPayResultPage(extrasToPay);
                        break;
                    }
                }

                return;
            }
        } else if (requestCode == 10020) { // 支付结果页返回后关闭sdk
            // The result page's data is returned to the caller with the charge's outTradeNo added
            // under "extras", and the payment page then closes.
            if (charge != null) {
                Bundle extrasBundle = new Bundle();
                extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
                data.putExtra("extras", extrasBundle);
            }
            setResult(RESULT_OK, data);
            this.finish();
        } else if (requestCode == verifyRequestCode) {
            // A verified password places the credit order as requestUnifiedPay(3). Cancelling
            // leaves the page open with the button re-enabled.
            channelListView.setEnabled(true);
            if (resultCode == RESULT_OK) {
                requestUnifiedPay(3);
            } else {
                //退出恢复提交按钮
                submitButton.setEnabled(true);
            }
        } else if (requestCode == 1011) {
            // Handled exactly like the verify result: RESULT_OK places the credit order and
            // anything else only re-enables the button.
            channelListView.setEnabled(true);
            if (resultCode == RESULT_OK) {
                requestUnifiedPay(3);
            } else {
                submitButton.setEnabled(true);
            }
        } else if (requestCode == channelRequestCode) {
            if (resultCode == RESULT_OK) {//白条签约返回处理
                // The returned list replaces the adapter's credit data, chosen by the iousType
                // echoed back. Any value other than 7104 or 7304 is treated as pre-authorized
                // credit.
                ArrayList<IousInfoDataBean> iousInfoDataBeanList = data.getParcelableArrayListExtra("dataBeans");
                String iousFlag = data.getStringExtra("iousType");
                if (TextUtils.equals(iousFlag, "7104")) {//白条
                    channelAdapter.setIousInfos(false, iousInfoDataBeanList);
                } else if (TextUtils.equals(iousFlag, "7304")) {//私有白条
                    channelAdapter.setPrivateIousInfos(false, iousInfoDataBeanList);
                } else {
                    channelAdapter.setPreIousInfos(false, iousInfoDataBeanList);
                }
            }
        } else if (requestCode == 10022) {//钱包账户信息选择页面返回结果
            if (data == null) return;
            Bundle extras = data.getBundleExtra("extras");

            if (resultCode == RESULT_CANCELED) {
                if (extras != null) {
                    int account_index = extras.getInt("chooseAccountIndex", -1);
                }
            } else if (resultCode == RESULT_OK) {
                if (extras == null) return;

                int account_index = extras.getInt("chooseAccountIndex", -1);
                // A negative or missing index is ignored, so the current account selection stays
                // as it was.
                if (account_index < 0) return;
                if (channelAdapter != null) {
                    channelAdapter.selectHylAccount(account_index);
                }
            }
        } else if (requestCode == 10033) {//钱包支付密码输入页返回

            channelListView.setEnabled(true);
            // The password fields are wiped before the extras are read, so a cancel or a failed
            // check can never order with old values.
            payPassword = "";
            plugRandomKey = "";
            encryptType = "";
            if (data == null) return;
            Bundle extras = data.getBundleExtra("extras");
            if (extras == null) return;
            boolean pwdVerifySuccess = extras.getBoolean("pwdVerifySuccess");
            String password = extras.getString("password", "");
            String plugRandomKeyTmp = extras.getString("plugRandomKey", "");
            String encryptTypeTmp = extras.getString("encryptType", "");

            if (resultCode == RESULT_CANCELED) {
                // Cancelling the password page reloads the channels, which also clears the pending
                // queue.
                loadChannels();
            } else if (resultCode == RESULT_OK) {

                // Only an OK result with pwdVerifySuccess stores the returned values and places
                // the wallet order.
                if (pwdVerifySuccess) {
                    payPassword = password;
                    plugRandomKey = plugRandomKeyTmp;
                    encryptType = encryptTypeTmp;
                    requestUnifiedPay(6);
                }

            }

        } else if (requestCode == 35072) {
            // Any return from the credit H5 page reloads the channels, whatever the result code.
            loadChannels();
        }
    }

    /**
     * Asks before leaving. "Leave" returns RESULT_OK with pay_code "2", payState "10" and the
     * outTradeNo, so a user cancel reaches the caller as a normal result rather than
     * RESULT_CANCELED.
     */
    private void showLeaveConfirm() {
        dialogHelper = new AppDialogHelper(this);
        dialogHelper.showDialog("", getString(R.string.order_not_finish_jh), getString(R.string.continue_jh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLeaveDialog();
            }
        }, getString(R.string.leave_cfm_jh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLeaveDialog();
                Intent intent = new Intent();
                intent.putExtra("pay_code", "2");
                intent.putExtra("pay_message", getString(R.string.user_canceled_jh));
                intent.putExtra("payState", "10");
                Bundle extrasBundle = new Bundle();
                if (charge != null) {
                    extrasBundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                intent.putExtra("extras", extrasBundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Closes whichever dialog dialogHelper currently holds, whether the leave confirmation or the
     * set-password prompt.
     */
    private void dismissLeaveDialog() {
        if (dialogHelper != null && dialogHelper.isShowing())
            dialogHelper.dismiss();
    }

    /**
     * The system back press is routed to the same confirmation as the back arrow instead of
     * finishing directly.
     */
    @Override
    public void onBackPressed() {
        showLeaveConfirm();
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops an Alipay result that is still queued from opening pages
        // after destruction.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dismissDialog();
    }

    @Override
    protected void onResume() {
        // Runs once per "ali_hyl" payment. The flag is cleared before the result page opens, so
        // later resumes do not open it again.
        super.onResume();
        if (pendingResultOnResume) {
            pendingResultOnResume = false;
            Bundle extrasBundle = new Bundle();
            extrasBundle.putString("channel", channelType);//渠道标识
            extrasBundle.putString("tradeNo", tradeNo);
            openPayResultPage(extrasBundle);
        }
    }

    /**
     * Statuses 1, 2 and 3 close the network dialog, and any other status shows it. loadChannels
     * and onChannels skip their requests while that dialog is showing.
     */
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int status) {
        switch (status) {
            case 1:
            case 2:
            case 3:
                closeNetworkMonitorDialog();
                break;
            default:
                showNetworkMonitorDialog();
                break;
        }
    }

    /**
     * Static so that it holds no implicit reference to the activity. The WeakReference lets the
     * activity be collected while a payment thread is still running, and each message checks that
     * it is still there.
     */
    private static final class PaymentHandler extends Handler {
        private WeakReference<PaymentActivity> activityRef;

        public PaymentHandler(PaymentActivity activity) {
            // The no-argument Handler constructor binds to the looper of the thread that creates
            // it, which is why initData creates it.
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity may already be gone when a message arrives. Each case checks for null
            // before touching it.
            PaymentActivity activity = activityRef.get();
            switch (msg.what) {
                case 1:
                    if (activity == null) return;
                    if (activity.isFinishing()) {
                        return;
                    }
                    Map<String, String> aliRet = (Map<String, String>) msg.obj;
                    // A null or empty result map cannot be read, so the page finishes with code
                    // "2".
                    if (aliRet == null || aliRet.isEmpty()) {
                        Bundle extrasBundle = new Bundle();
                        if (activity.charge != null) {
                            extrasBundle.putString("outTradeNo", activity.charge.getOutTradeNo());
                        }
                        activity.setResultAndFinish("1", "2", activity.getString(R.string.data_err_jh), extrasBundle);
                        return;
                    }
                    AlipayResult alipayResult = new AlipayResult(aliRet);
                    LoggerUtil.d("支付宝直连返回:" + alipayResult.toString());
                    String resultJson = alipayResult.result;
                    String resultStatus = alipayResult.resultStatus;
                    String memo = alipayResult.memo;

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, out_trade_no is read from the alipay_trade_app_pay_response
                        // object of the result JSON and used as the result page's tradeNo. A JSON
                        // parse failure finishes the page instead.
                        try {
                            JSONObject jsonObject = new JSONObject(resultJson);
                            JSONObject retObject = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                            String out_trade_no = retObject.optString("out_trade_no");
                            //支付成功
                            Bundle extrasBundle = new Bundle();
                            extrasBundle.putString("channel", activity.channelType);//渠道标识
                            extrasBundle.putString("codeType", resultStatus);//sdk返回值
                            extrasBundle.putString("tradeNo", out_trade_no);
                            activity.openPayResultPage(extrasBundle);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Bundle extrasBundle = new Bundle();
                            if (activity.charge != null) {
                                extrasBundle.putString("outTradeNo", activity.charge.getOutTradeNo());
                            }
                            activity.setResultAndFinish("1", "2", activity.getString(R.string.msg_json_error), extrasBundle);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //支付宝已取消
                        activity.showUserMsg("2", memo);
                        // The cancelled status shows the memo and passes "2" as the first argument
                        // and false as the last to setResultAndFinish, unlike the other failures.
                        Bundle extrasBundle = new Bundle();
                        if (activity.charge != null) {
                            extrasBundle.putString("outTradeNo", activity.charge.getOutTradeNo());
                        }
                        activity.setResultAndFinish("2", "10", memo, extrasBundle, false);
                    } else {
                        // Other statuses show the memo when the result JSON is empty. Otherwise
                        // they read sub_msg from the response JSON, and a parse failure falls back
                        // to the JSON error message.
                        if (TextUtils.isEmpty(resultJson)) {
                            activity.showUserMsg("2", memo);
                            Bundle extrasBundle = new Bundle();
                            if (activity.charge != null) {
                                extrasBundle.putString("outTradeNo", activity.charge.getOutTradeNo());
                            }
                            activity.setResultAndFinish("1", "2", "resultStatus=" + resultStatus + " msg:" + memo, extrasBundle, false);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(resultJson);
                                JSONObject retObject = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                                String subMsg = retObject.getString("sub_msg");
                                activity.showUserMsg("0", subMsg);
                                Bundle extrasBundle = new Bundle();
                                if (activity.charge != null) {
                                    extrasBundle.putString("outTradeNo", activity.charge.getOutTradeNo());
                                }
                                activity.setResultAndFinish("1", "2", subMsg, extrasBundle, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Bundle extrasBundle = new Bundle();
                                if (activity.charge != null) {
                                    extrasBundle.putString("outTradeNo", activity.charge.getOutTradeNo());
                                }
                                activity.setResultAndFinish("1", "2", activity.getString(R.string.msg_json_error), extrasBundle);
                            }
                        }
                    }
                    break;
                case 2:
                    // Message 2 only closes the progress dialog, and only while the activity is
                    // not finishing.
                    if (activity == null) return;

                    if (!activity.isFinishing()) {
                        activity.dismissDialog();
                    }
                    break;
            }
        }
    }
}
