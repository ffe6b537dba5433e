/*
 * Shows a bar code and QR code that let the user pay from one of their accounts, and completes the
 * payment once the code is used. initData reads the Charge extra and starts a four-stage query
 * chain; each callback appends accounts to iousList, records a status and starts the next stage,
 * ending in resolveIousChoice. That finishes with a result code, offers activation, or picks an
 * account, which updateCodeDisplay and createQRCode turn into a code via onPayCodeResult. Two
 * runnables on mHandler then refresh the code and poll its state; a reported order goes through
 * onPayStatus and payWithCode to PayResultActivity, whose result returns to the caller.
 */
package com.drasafen.android.qrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.H5RelateActivity;
import com.drasafen.android.PayApi;
import com.drasafen.android.PayCallbacks;
import com.drasafen.android.PayResultActivity;
import com.drasafen.android.PayStateConstants;
import com.drasafen.android.R;
import com.drasafen.android.SetNewPwdForgetActivity;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.beans.IousResult;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.QRCodeResultInfo;
import com.drasafen.android.beans.QueryIousBean;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.AmountFormatter;
import com.drasafen.android.util.ChargeValidator;
import com.drasafen.android.util.CollectionUtil;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.PayTextUtil;
import com.drasafen.android.util.DeviceHelper;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.widget.dialog.AppDialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.MediaType;

/**
 * Implements the query and pay callback interfaces so that each inner callback built on apiClient
 * reports straight back into this activity. Every request method that throws while building or
 * enqueuing calls the matching callback itself with false, so the flow always continues through
 * the same callback path as a failed response.
 */
public class PayCodeActivity extends BaseJHActivity
        implements PayCallbacks.QueryIousCallback, PayCallback {
    /**
     * Created in initData and used only as the outer instance for inner callbacks such as
     * apiClient.new CreditIousCallback(this); it must exist before any request is sent.
     */
    private QrCodeApi apiClient;

    /**
     * Read from the "charge" intent extra; supplies agentNo, the open ids, the standby values and
     * the agent sign key used to sign every request. If it is null, initData finishes at once with
     * code "-1111" and no request is ever sent.
     */
    Charge charge;

    /**
     * -1 until the first code request. The refresh runnable passes it to updateCodeDisplay, which
     * ignores -1.
     */
    private int pendingIndex = -1;

    /**
     * Status of the first query stage: "1000" when that stage fails or returns a null bean, the
     * bean's whiteBarStatus when its data list is empty, and left at "" when data was added to
     * iousList.
     */
    private String creditIousStatus = "";
    /**
     * Same rule as creditIousStatus for the second stage; resolveIousChoice reads both only when
     * iousList ends up empty.
     */
    private String privateIousStatus = "";
    /**
     * Same rule for the third stage, written in onConsumeReservationQueried.
     */
    private String preIousStatus = "";
    /**
     * Written in onQueryIous: "1100" when usable accounts were added, "1002" when the list had
     * entries but none passed the usable check, "1000" otherwise. resolveIousChoice uses "1002" to
     * pick between finish codes.
     */
    private String accountListStatus = "";

    /**
     * Empty until onPayStatus copies them from a state response; every exit path that builds an
     * extras bundle puts both in, so an exit before a scan reports empty strings.
     */
    private String orderNo = "";
    private String outTradeNo = "";
    /**
     * Taken from the state response and sent as standby1 to the iousNeedPwd request.
     */
    private String amount;

    /**
     * Accounts gathered across all four stages in call order: credit, private, pre, then account
     * list. It is cleared only before the chain is rerun (request codes 3030 and 35073), so a
     * rerun would otherwise append duplicates.
     */
    private ArrayList<IousInfoDataBean> iousList = new ArrayList<>();
    /**
     * Index into iousList of the account whose code is shown; reset to -1 at the start of
     * resolveIousChoice and set in updateCodeDisplay. createQRCode, statePollRunnable and
     * onPayStatus all index iousList with it.
     */
    private int selectedIousPosition = -1;

    private ImageView walletLogoImage;

    private ImageView barCodeImage;

    private ImageView qrCodeImage;

    private View backView;
    private TextView tonumText;
    private TextView walletNameText;
    private LinearLayout paymentTypeLayout;

    /**
     * Request code for PayResultActivity; onActivityResult forwards that page's result data to
     * this activity's caller.
     */
    private static int payResultRequestCode = 9999;

    /**
     * At most one confirm dialog is kept here; dismissPayDialog closes the previous one before a
     * new one is created.
     */
    private AppDialogHelper payDialog;
    /**
     * Created on the first tap on the bar code and reused on later taps; its own dialog is
     * replaced each time.
     */
    private QrCodeDialog barCodePopup;
    /**
     * Both bitmaps are recycled in onPayCodeResult before new ones are drawn for a fresh code.
     */
    private Bitmap barCodeBitmap;
    private Bitmap qrCodeBitmap;
    /**
     * Code string returned by payCodeQuery; encoded into both bitmaps and the enlarged popup.
     * statePollRunnable returns without polling while it is empty.
     */
    private String payCodeContent;
    /**
     * Prefix for every endpoint path below; the charge's own base URL, or PayApi's default when
     * that is empty.
     */
    private String baseUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_code_jh;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_main_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_main_color;
    }

    @Override
    public void initView() {
        // initListener attaches listeners to these fields, so they must be bound before it runs.
        backView = findViewById(R.id.ic_back_jh);
        barCodeImage = (ImageView) findViewById(R.id.pay_bar_code_image);
        walletLogoImage = (ImageView) findViewById(R.id.pay_wallet_logo);
        tonumText = (TextView) findViewById(R.id.tv_click_tonum);
        qrCodeImage = (ImageView) findViewById(R.id.pay_qr_code_image);
        walletNameText = (TextView) findViewById(R.id.pay_wallet_name);
        paymentTypeLayout = (LinearLayout) findViewById(R.id.pay_type_select_layout);
    }

    @Override
    protected void initSystemBar() {
        // Also called from the bar-code popup's dismiss listener to restore the system bar after
        // the popup changed the status colour.
        super.initSystemBar();
    }

    @Override
    public void initData() {
        charge = getIntent().getParcelableExtra("charge");
        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }
        // An empty base URL in the charge falls back to the build default, the same rule
        // onPayResult applies for the result page.
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
        apiClient = new QrCodeApi();
        // Starts the query chain; nothing is shown until its four stages finish and
        // resolveIousChoice picks an account.
        queryCreditIous();
    }

    @Override
    public void initListener() {
        // Routes through onBackPressed so both back paths report code "10" with the order numbers.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens IousOptionActivity with the current list and selection under request code 4097;
        // onActivityResult reads the choice back from the isChoosed flags of the returned list.
        paymentTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayCodeActivity.this, IousOptionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("dataBeans", iousList);
                bundle.putInt("selectIndex", selectedIousPosition);
                intent.putExtras(bundle);
                startActivityForResult(intent, 4097);
            }
        });
        barCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener is set once, on creation; it restores the system bar each
                // time the popup closes.
                if (barCodePopup == null) {
                    barCodePopup = new QrCodeDialog();
                    barCodePopup.setOnDismissListener(new QrCodeDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            initSystemBar();
                        }
                    });
                }
                // 全屏显示放大的条码
                QrCodeDialog popup = barCodePopup;
                PayCodeActivity activity = PayCodeActivity.this;
                String content = payCodeContent;
                // A popup still on screen is closed before its dialog field is replaced, so only
                // one enlarged code is shown at a time.
                if (popup.dialog != null && popup.dialog.isShowing()) {
                    popup.dialog.dismiss();
                }
                popup.dialog = new ThemedDialog(activity, R.style.PaymentBarCodeDialogStyle);
                popup.dialog.setCanceledOnTouchOutside(false);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_pay_bar_code_dialog, null, false);
                FrameLayout container = (FrameLayout) dialogView.findViewById(R.id.container);
                ImageView codeImage = (ImageView) dialogView.findViewById(R.id.pay_bar_code_image);
                TextView codeText = (TextView) dialogView.findViewById(R.id.pay_bar_code_text);
                TextView confirmButton = (TextView) dialogView.findViewById(R.id.view_code_confirm_btn);
                LinearLayout safeLayout = (LinearLayout) dialogView.findViewById(R.id.view_code_safe_layout);
                ImageView codeBackground = (ImageView) dialogView.findViewById(R.id.view_code_bg);
                RelativeLayout codeLayout = (RelativeLayout) dialogView.findViewById(R.id.view_code_layout);
                TextView tipsText = (TextView) dialogView.findViewById(R.id.pay_bar_code_tips);
                // Draws a Code 128 image of the current payCodeContent sized from the freshly
                // inflated image view; when it returns null the view keeps its layout content.
                Bitmap bitmap = BarcodeBitmaps.createCode128Bitmap(
                        activity, content, codeImage.getMeasuredWidth(), codeImage.getMeasuredHeight());
                if (bitmap != null) {
                    codeImage.setImageBitmap(bitmap);
                }
                codeText.setText(QrCodeDialog.formatCode(content));
                confirmButton.setOnClickListener(popup.new ConfirmClickListener(
                        activity, container, safeLayout, codeBackground, codeLayout, tipsText));
                dialogView.getRootView().setOnClickListener(popup.new RootClickListener(safeLayout));
                popup.dialog.setContentView(dialogView.getRootView());
                // PayCodeActivity extends BaseJHActivity, so this branch always runs and sets the
                // status colour to the dialog background colour.
                if (activity instanceof BaseJHActivity) {
                    ((BaseJHActivity) activity).setTranslucentStatusColor(R.color.juhe_pay_sdk_page_bg_color_03);
                }
                Window window = popup.dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.color.juhe_pay_sdk_page_bg_color_03);
                    // Sizes the dialog window to the full screen width and height.
                    window.setLayout(DeviceHelper.getScreenWidth(activity), DeviceHelper.getScreenHeight(activity));
                }
                // The dismiss listener receives the bitmap drawn for this popup.
                popup.dialog.setOnDismissListener(popup.new DialogDismissListener(bitmap));
                // FLAG_FULLSCREEN hides the status bar while the enlarged code is shown.
                popup.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                popup.dialog.show();
            }
        });
    }

    //密码结果处理
    private void handlePwdActivityResult(int requestCode, int resultCode) {
        // Handles only request codes 961 and 1011. RESULT_OK goes straight to payWithCode,
        // RESULT_CANCELED restarts the code refresh, and any other result code finishes with
        // "1501" and the order numbers.
        if (requestCode == 961
                || requestCode == 1011) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    //设置密码成功,再进行支付
                    payWithCode();
                    break;
                case Activity.RESULT_CANCELED:
                    //取消了密码设置，重新刷新二维码
                    restartPolling();
                    break;
                default:
                    // 返回密码验证失败
                    String msg = getString(R.string.pay_pwd_validate_err_jh);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("outTradeNo", outTradeNo);
                    setResultAndFinish("1", "1501", msg, bundle);
                    break;
            }
        }
    }

    //-------------返回监听----------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the account picker (4097) only on RESULT_OK with a non-empty returned list; any
        // other result leaves the current code on screen.
        if (requestCode == 4097
                && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<IousInfoDataBean> dataBeans = data.getParcelableArrayListExtra("dataBeans");

            if (CollectionUtil.isEmpty(dataBeans)) {
                return;
            }
            int selIndex = -1;
            // The loop does not break, so the last item flagged isChoosed wins: flags false, true,
            // true give selIndex 2.
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).isChoosed()) {
                    selIndex = i;
                }
            }
            LoggerUtil.e("onActivityResult requestCode == REQUEST_SELECT_PAYMENT_CODE >> selIndex = " + selIndex);
            if (selIndex < 0) {
                return;
            }
            // Resetting pollCount puts state polling back on the 2-second delay. Only the index is
            // taken from the returned list; updateCodeDisplay then reads this activity's own
            // iousList at that index.
            pollCount = 0;
            updateCodeDisplay(selIndex);
        } else if (requestCode == 961) {
            //设置密码
            handlePwdActivityResult(requestCode, resultCode);
        } else if (requestCode == 1011) {
            //重置
            handlePwdActivityResult(requestCode, resultCode);
        } else if (requestCode == payResultRequestCode) {
            //跳转到支付结果页返回
            if (data == null) {
                // Without data from the result page this activity stays open; otherwise the order
                // numbers go into an "extras" bundle and the page's data becomes this activity's
                // result.
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("outTradeNo", outTradeNo);
            data.putExtra("extras", bundle);
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == 3030) {
            // The query chain reruns only after the password screen reports OK. iousList is
            // cleared first.
            if (resultCode == Activity.RESULT_OK) {
                stopPolling();
                iousList.clear();
                queryCreditIous();
            }
        } else if (requestCode == 35073) {
            // Reached from the activation page; unlike 3030, the chain reruns whatever result code
            // comes back.
            stopPolling();
            iousList.clear();
            queryCreditIous();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving through back finishes with result "1", code "10" and the order numbers known so
        // far, which are empty before a scan.
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("outTradeNo", outTradeNo);
        setResultAndFinish("1", "10", "取消支付", bundle, false);
    }

    /**
     * Pays the order recorded by onPayStatus: it stops polling, signs agentNo and orderNo with the
     * agent key and posts them to payCodeToPay, whose response reaches onPayResult.
     */
    private void payWithCode() {
        stopPolling();
        LoggerUtil.e("当前订单信息:------orderNo-------" + orderNo);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("orderNo", orderNo);
        // The sign is computed from the sorted map before the "sign" key itself is added.
        params.put("sign", SignUtil.generateSign(params, charge.getAgentSignKey()));
        QrCodeApi.prepareParams(params);
        LoggerUtil.e(baseUrl + "api/v1/trade/payCodeToPay\n params = " + JsonUtil.toJson(params));
        try {
            OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(baseUrl + "api/v1/trade/payCodeToPay").build()
                    .execute(apiClient.new PayCodeToPayCallback(this));
        } catch (Exception e) {
            // With a null IousResult, onPayResult shows this message but finishes with its default
            // text and code "1508".
            onPayResult(false, "服务端异常", null);
        }
    }

    //---- 取消轮询逻辑
    @Override
    protected void setResultAndFinish(String result, String code, String msg, boolean intentRecent) {
        // Each of these overrides stops polling and closes the loading dialog before finishing, so
        // no queued runnable sends a request after the activity ends.
        stopPolling();
        dismissDialog();
        super.setResultAndFinish(result, code, msg, intentRecent);
    }

    @Override
    protected void setResultAndFinish(String result, String code, String msg) {
        stopPolling();
        dismissDialog();
        super.setResultAndFinish(result, code, msg);
    }

    @Override
    protected void setResultAndFinish(String result, String code, String msg, Bundle extras) {
        stopPolling();
        dismissDialog();
        super.setResultAndFinish(result, code, msg, extras);
    }

    //------------业务逻辑-------------
    private volatile int pollCount = 0;

    // True while refresh and polling are scheduled; kept across onPause so onResume can restart them.
    private boolean pollingActive = false;

    /**
     * Requests a fresh code for pendingIndex. It does not reschedule itself: a successful response
     * in onPayCodeResult posts it again 60 seconds later, so an early return here ends the refresh
     * cycle until restartPolling or onResume runs.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // 网络异常提示显示中时不刷新
            if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                return;
            }
            // The loading dialog is closed by onPayCodeResult or onPwdChecked, whichever the
            // refresh reaches.
            showDialog();
            updateCodeDisplay(pendingIndex);
        }
    };

    /**
     * Asks payCodeStateQuery whether the shown code has been used, and reschedules itself at the
     * end. Any early return skips that reschedule, so the polling loop stops until onPayCodeResult
     * or restartPolling posts it again.
     */
    Runnable statePollRunnable = new Runnable() {
        @Override
        public void run() {
            // 网络异常提示显示中时不轮询
            if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                return;
            }
            if (TextUtils.isEmpty(payCodeContent)) {
                return;
            }
            if (charge == null) {
                return;
            }
            int delay = 2000;
            pollCount++;
            if (pollCount >= 5) {
                delay = 5000;
            }
            TreeMap<String, String> params = new TreeMap<>();
            params.put("agentNo", charge.getAgentNo());
            params.put("userOpenId", charge.getUserOpenId());
            params.put("companyOpenId", charge.getCompanyOpenId());
            // Polls for the account currently selected, so selectedIousPosition must point at a
            // valid entry once a code is shown.
            params.put("acctCode", iousList.get(selectedIousPosition).getAcctCode());
            // Standby values from the charge are merged in before signing so the sign covers them.
            TreeMap<String, String> signedParams = ChargeValidator.putStandbyParams(params, charge);
            signedParams.put("sign", SignUtil.generateSign(signedParams, charge.getAgentSignKey()));
            QrCodeApi.prepareParams(signedParams);
            LoggerUtil.e(baseUrl + "api/v1/trade/payCodeStateQuery\n params = " + JsonUtil.toJson(signedParams));
            try {
                OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(signedParams))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .url(baseUrl + "api/v1/trade/payCodeStateQuery").build()
                        .execute(apiClient.new PayCodeStateCallback(PayCodeActivity.this));
            } catch (Exception e) {
                // A failed enqueue reaches onPayStatus with false, which does nothing; the
                // reschedule below still runs.
                onPayStatus(false, null);
            }
            // The next run is scheduled as soon as this request is enqueued, without waiting for
            // its response.
            if (mHandler != null) {
                mHandler.postDelayed(this, delay);
            }
        }
    };

    /**
     * Removes the dismiss listener before closing, so a dialog closed from code does not run the
     * activation dialog's restartPolling; only a dismissal by the user triggers it.
     */
    final void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.setOnDismissListener(null);
            payDialog.dismiss();
        }
    }

    /**
     * First stage of the query chain. It returns without calling any callback while the network
     * dialog is up, so the chain stays stopped until a rerun through request codes 3030 or 35073.
     */
    private void queryCreditIous() {
        // 网络异常提示显示中时不查询
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
            return;
        }
        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }
        // The loading dialog stays up across all four stages and is closed later in
        // resolveIousChoice or by the code and password callbacks.
        showDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("merchantId", charge.getMerchantId());
        params.put("bizCode", "7104");
        params.put("bizKind", "71");
        params.put("subBizKind", "711");
        // Every stage sends the same amount converted by AmountFormatter.toFen from "0.1".
        params.put("amount", AmountFormatter.toFen("0.1"));
        TreeMap<String, String> signedParams = ChargeValidator.putStandbyParams(params, charge);
        // Here the open ids are added after the standby merge; the other stages add them before
        // it, and either way they are in the signed map.
        signedParams.put("companyOpenId", charge.getCompanyOpenId());
        signedParams.put("userOpenId", charge.getUserOpenId());
        signedParams.put("sign", SignUtil.generateSign(signedParams, charge.getAgentSignKey()));
        QrCodeApi.prepareParams(signedParams);
        LoggerUtil.e(baseUrl + "api/v1/trade/v3/iousQuery\n params = " + JsonUtil.toJson(signedParams));
        try {
            OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(signedParams))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(baseUrl + "api/v1/trade/v3/iousQuery").build()
                    .execute(apiClient.new CreditIousCallback(this));
        } catch (Exception e) {
            // A failed enqueue is treated like a failed response: status "1000" and the chain
            // moves on to the private stage.
            onIousQueried(false, null);
        }
    }

    /**
     * Second stage: same request shape with its own biz codes; its response goes to
     * onPrivateIousQueried.
     */
    private void queryPrivateIous() {
        // 网络异常提示显示中时不查询
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
            return;
        }
        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }
        showDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("merchantId", charge.getMerchantId());
        params.put("bizCode", "7304");
        params.put("bizKind", "71");
        params.put("subBizKind", "713");
        params.put("amount", AmountFormatter.toFen("0.1"));
        params.put("companyOpenId", charge.getCompanyOpenId());
        params.put("userOpenId", charge.getUserOpenId());
        TreeMap<String, String> signedParams = ChargeValidator.putStandbyParams(params, charge);
        signedParams.put("sign", SignUtil.generateSign(signedParams, charge.getAgentSignKey()));
        QrCodeApi.prepareParams(signedParams);
        LoggerUtil.e(baseUrl + "api/v1/trade/v3/iousQuery\n params = " + JsonUtil.toJson(signedParams));
        try {
            OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(signedParams))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(baseUrl + "api/v1/trade/v3/iousQuery").build()
                    .execute(apiClient.new PrivateIousCallback(this));
        } catch (Exception e) {
            onPrivateIousQueried(false, null);
        }
    }

    /**
     * Third stage: same request shape; its response goes to onConsumeReservationQueried.
     */
    private void queryPreIous() {
        // 网络异常提示显示中时不查询
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
            return;
        }
        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }
        showDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("merchantId", charge.getMerchantId());
        params.put("bizCode", "7204");
        params.put("bizKind", "71");
        params.put("subBizKind", "712");
        params.put("amount", AmountFormatter.toFen("0.1"));
        params.put("companyOpenId", charge.getCompanyOpenId());
        params.put("userOpenId", charge.getUserOpenId());
        TreeMap<String, String> signedParams = ChargeValidator.putStandbyParams(params, charge);
        signedParams.put("sign", SignUtil.generateSign(signedParams, charge.getAgentSignKey()));
        QrCodeApi.prepareParams(signedParams);
        LoggerUtil.e(baseUrl + "api/v1/trade/v3/iousQuery\n params = " + JsonUtil.toJson(signedParams));
        try {
            OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(signedParams))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(baseUrl + "api/v1/trade/v3/iousQuery").build()
                    .execute(apiClient.new PreIousCallback(this));
        } catch (Exception e) {
            onConsumeReservationQueried(false, null);
        }
    }

    /**
     * Fourth stage: queries getAccountList with only agentNo, userOpenId and the amount besides
     * the standby values; its response goes to onQueryIous.
     */
    private void queryAccountList() {
        // 网络异常提示显示中时不查询
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
            return;
        }
        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }
        showDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("userOpenId", charge.getUserOpenId());
        params.put("amount", AmountFormatter.toFen("0.1"));
        TreeMap<String, String> signedParams = ChargeValidator.putStandbyParams(params, charge);
        signedParams.put("sign", SignUtil.generateSign(signedParams, charge.getAgentSignKey()));
        QrCodeApi.prepareParams(signedParams);
        LoggerUtil.e(baseUrl + "api/v1/trade/getAccountList\n params = " + JsonUtil.toJson(signedParams));
        try {
            OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(signedParams))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(baseUrl + "api/v1/trade/getAccountList").build()
                    .execute(apiClient.new AccountListCallback(this));
        } catch (Exception e) {
            e.getMessage();
            onQueryIous(false, null);
        }
    }

    /**
     * On success with data, the accounts are appended and creditIousStatus stays ""; with an empty
     * list it takes the bean's whiteBarStatus; on failure or a null bean it becomes "1000". Every
     * path calls queryPrivateIous exactly once.
     */
    @Override
    public final void onIousQueried(boolean isSuccess, QueryIousBean bean) {
        if (isSuccess) {
            if (bean == null) {
                creditIousStatus = "1000";
                queryPrivateIous();
                return;
            }
            if (!CollectionUtil.isEmpty(bean.getData())) {
                iousList.addAll(bean.getData());
            } else {
                creditIousStatus = bean.getWhiteBarStatus();
            }
        } else {
            creditIousStatus = "1000";
        }
        queryPrivateIous();
    }

    /**
     * Same rules as onIousQueried for privateIousStatus; every path moves on to queryPreIous.
     */
    @Override
    public final void onPrivateIousQueried(boolean isSuccess, QueryIousBean bean) {
        if (isSuccess) {
            if (bean == null) {
                privateIousStatus = "1000";
                queryPreIous();
                return;
            }

            if (!CollectionUtil.isEmpty(bean.getData())) {
                iousList.addAll(bean.getData());
            } else {
                privateIousStatus = bean.getWhiteBarStatus();
            }
        } else {
            privateIousStatus = "1000";
        }

        queryPreIous();
    }

    /**
     * Same rules for preIousStatus; every path moves on to queryAccountList.
     */
    @Override
    public final void onConsumeReservationQueried(boolean isSuccess, QueryIousBean bean) {
        if (isSuccess) {
            if (bean == null) {
                preIousStatus = "1000";
                //账户信息查询
                queryAccountList();
                return;
            }

            if (!CollectionUtil.isEmpty(bean.getData())) {
                iousList.addAll(bean.getData());
            } else {
                preIousStatus = bean.getWhiteBarStatus();
            }
        } else {
            preIousStatus = "1000";
        }

        queryAccountList();
    }

    /**
     * Accounts from this last stage are added only if at least one entry is usable and passes
     * isPositiveAmount on its payable balance; then the whole list is added, including unusable
     * entries. Every path ends in resolveIousChoice.
     */
    @Override
    public final void onQueryIous(boolean isSuccess, QueryIousBean bean) {
        if (isSuccess) {
            if (bean == null) {
                accountListStatus = "1000";
                resolveIousChoice();
                return;
            }

            if (!CollectionUtil.isEmpty(bean.getData())) {
                boolean hasData = false;
                ArrayList<IousInfoDataBean> dataBeans = bean.getData();

                // 只要有一个可用且余额为正的账户即可
                if (!CollectionUtil.isEmpty(dataBeans)) {
                    for (IousInfoDataBean iousInfoDataBean : dataBeans) {
                        if (iousInfoDataBean.isUse() && AmountFormatter.isPositiveAmount(iousInfoDataBean.getPayableBalance())) {
                            hasData = true;
                            break;
                        }
                    }
                }

                if (hasData) {
                    accountListStatus = "1100";
                    iousList.addAll(bean.getData());
                } else {
                    accountListStatus = "1002";
                }
            } else {
                accountListStatus = "1000";
            }
        } else {
            accountListStatus = "1000";
        }

        resolveIousChoice();
    }

    private void resolveIousChoice() {
        selectedIousPosition = -1;
        // With no account gathered, the statuses decide how to finish, and no code is ever shown.
        if (CollectionUtil.isEmpty(iousList)) {
            dismissDialog();
            dismissPayDialog();
            // Both query statuses "1000" finish with "1510" when accountListStatus is "1002", and
            // with "13" in every other case.
            if (TextUtils.equals(creditIousStatus, "1000") && TextUtils.equals(privateIousStatus, "1000")) {
                if (TextUtils.equals(accountListStatus, "1002")) {
                    showUserMsg("2", getString(R.string.money_limit_unable_jh));
                    setResultAndFinish("1", "1510", getString(R.string.money_limit_unable_jh));
                } else {
                    showUserMsg("2", getString(R.string.service_unable_jh));
                    setResultAndFinish("1", "13", getString(R.string.service_unable_jh));
                }
                return;
            }
            // The pairs below set isUnActive for (1000,1001), (1001,1000) and (1001,1001), and
            // isMoneyLimit whenever one side is "1002" or "1003" and the other is one of "1000" to
            // "1003". For example credit "1001" and private "1003" set isMoneyLimit; any pair
            // outside these codes sets neither.
            boolean isUnActive = false;
            boolean isMoneyLimit = false;
            if (TextUtils.equals(creditIousStatus, "1000") && TextUtils.equals(privateIousStatus, "1001")) {
                isUnActive = true;
            }
            if (TextUtils.equals(creditIousStatus, "1000") && TextUtils.equals(privateIousStatus, "1002")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1000") && TextUtils.equals(privateIousStatus, "1003")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1001") && TextUtils.equals(privateIousStatus, "1000")) {
                isUnActive = true;
            }
            if (TextUtils.equals(creditIousStatus, "1001") && TextUtils.equals(privateIousStatus, "1001")) {
                isUnActive = true;
            }
            if (TextUtils.equals(creditIousStatus, "1001") && TextUtils.equals(privateIousStatus, "1002")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1001") && TextUtils.equals(privateIousStatus, "1003")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1002") && TextUtils.equals(privateIousStatus, "1000")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1002") && TextUtils.equals(privateIousStatus, "1001")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1002") && TextUtils.equals(privateIousStatus, "1002")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1002") && TextUtils.equals(privateIousStatus, "1003")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1003") && TextUtils.equals(privateIousStatus, "1000")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1003") && TextUtils.equals(privateIousStatus, "1001")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1003") && TextUtils.equals(privateIousStatus, "1002")) {
                isMoneyLimit = true;
            }
            if (TextUtils.equals(creditIousStatus, "1003") && TextUtils.equals(privateIousStatus, "1003")) {
                isMoneyLimit = true;
            }
            // Offers activation: confirm opens H5RelateActivity under 35073, which reruns the
            // chain on return; cancel finishes with result "2" and code "12". The dismiss listener
            // restarts the refresh only when the dialog closes some other way, since both buttons
            // clear it first.
            if (isUnActive) {
                dismissPayDialog();
                payDialog = new AppDialogHelper(PayCodeActivity.this);
                payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        restartPolling();
                    }
                });
                payDialog.showDialog("", getString(R.string.ious_un_active_jh), getString(R.string.to_active_ious_jh),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PayCodeActivity.this, H5RelateActivity.class);
                                intent.putExtra("charge", charge);
                                intent.putExtra("iousType", "71");
                                intent.putExtra("type", "1001");
                                startActivityForResult(intent, 35073);
                                dismissPayDialog();
                            }
                        }, getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissPayDialog();
                                setResultAndFinish("2", "12", getString(R.string.cancel_active_jh));//取消开通
                            }
                        });
            } else if (isMoneyLimit) {
                // Money limit finishes with "1510" when the account list had no usable entry,
                // otherwise with "11".
                if (TextUtils.equals(accountListStatus, "1002")) {
                    showUserMsg("2", getString(R.string.money_limit_unable_jh));
                    setResultAndFinish("1", "1510", getString(R.string.money_limit_unable_jh));
                } else {
                    showUserMsg("2", getString(R.string.ious_money_limit_unable_jh));
                    setResultAndFinish("1", "11", getString(R.string.ious_money_limit_unable_jh));
                }
            } else {
                // Neither flag set falls through to "1510" with the unified status text.
                showUserMsg("2", PayStateConstants.PayState.unifiedPayStatus("1510"));
                setResultAndFinish("1", "1510", PayStateConstants.PayState.unifiedPayStatus("1510"));
            }
            return;
        }

        int iousIndex = -1;
        boolean isHaveCreditIous = false;

        // 按 711、713、712 的顺序选默认项，没有时取第一张带账号的卡
        for (int i = 0; i < iousList.size(); i++) {
            if (TextUtils.equals(iousList.get(i).getBizKind(), "71")) {
                if (TextUtils.equals(iousList.get(i).getSubBizKind(), "711")) {
                    isHaveCreditIous = true;
                    iousIndex = i;
                }
                if (!isHaveCreditIous && TextUtils.equals(iousList.get(i).getSubBizKind(), "713")) {
                    isHaveCreditIous = true;
                    iousIndex = i;
                }
                if (!isHaveCreditIous && TextUtils.equals(iousList.get(i).getSubBizKind(), "712")) {
                    iousIndex = i;
                }
                // Every entry the loop looks at has its choice and default flags cleared; entries
                // matching neither branch keep theirs.
                iousList.get(i).setChoosed(false);
                iousList.get(i).setDefault(false);
            } else if (TextUtils.isEmpty(iousList.get(i).getBizKind()) && !TextUtils.isEmpty(iousList.get(i).getAcctNumber())) {
                if (iousIndex == -1) {
                    iousIndex = i;
                }
                iousList.get(i).setChoosed(false);
                iousList.get(i).setDefault(false);
            }
        }
        // When nothing qualifies, iousIndex stays -1, no entry is flagged and no code is
        // requested.
        if (iousIndex >= 0) {
            iousList.get(iousIndex).setChoosed(true);
            updateCodeDisplay(iousIndex);
        }
    }

    /**
     * Ignores -1 and an empty list. An entry with both account number and account code goes
     * straight to createQRCode; one missing either field is sent to the password check only when
     * its bizKind is "71", and otherwise nothing is requested.
     */
    private void updateCodeDisplay(int iousIndex) {
        LoggerUtil.e("updateCodeDisplay iousIndex = " + iousIndex);
        if (CollectionUtil.isEmpty(iousList)) {
            return;
        }
        if (iousIndex == -1) {
            return;
        }
        // The selection is stored before any request, so the callbacks that follow read this
        // entry.
        selectedIousPosition = iousIndex;
        LoggerUtil.e("updateCodeDisplay iouss.get(iousIndex) = " + iousList.get(iousIndex).toString());
        if (TextUtils.isEmpty(iousList.get(iousIndex).getAcctNumber())
                || TextUtils.isEmpty(iousList.get(iousIndex).getAcctCode())) {
            if (TextUtils.equals(iousList.get(iousIndex).getBizKind(), "71")) {
                // 先检查是否已设置密码
                showDialog();
                TreeMap<String, String> params = new TreeMap<>();
                params.put("agentNo", charge.getAgentNo());
                params.put("companyOpenId", charge.getCompanyOpenId());
                params.put("userOpenId", charge.getUserOpenId());
                TreeMap<String, String> signedParams = ChargeValidator.putStandbyParams(params, charge);
                signedParams.put("sign", SignUtil.generateSign(signedParams, charge.getAgentSignKey()));
                QrCodeApi.prepareParams(signedParams);
                LoggerUtil.e(baseUrl + "api/v1/ious/passwordCheck\n params = " + JsonUtil.toJson(signedParams));
                try {
                    OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(signedParams))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .url(baseUrl + "api/v1/ious/passwordCheck").build()
                            .execute(apiClient.new PasswordCheckCallback(this));
                } catch (Exception e) {
                    // A failed enqueue reaches onPwdChecked with false, which shows the
                    // set-password dialog.
                    onPwdChecked(false, null);
                }
            }
        } else {
            showDialog();
            createQRCode();
        }
    }

    /**
     * Requests the pay code for the selected account from payCodeQuery; the response reaches
     * onPayCodeResult. Both images are first set to the line colour so a stale code is not shown
     * while the new one loads.
     */
    private void createQRCode() {
        barCodeImage.setImageResource(R.color.juhe_pay_sdk_color_line);
        qrCodeImage.setImageResource(R.color.juhe_pay_sdk_color_line);
        // Recorded so refreshRunnable requests a code for the same account again.
        pendingIndex = selectedIousPosition;
        boolean isOtherCard = false;
        LoggerUtil.e("createQRCode index = " + pendingIndex);
        // An entry with no bizKind but an account number is treated as a card: it gets the card
        // logo, a label built from its payable balance, and bizKind "81" in the request with no
        // subBizKind.
        if (TextUtils.isEmpty(iousList.get(selectedIousPosition).getBizKind())) {
            if (!TextUtils.isEmpty(iousList.get(selectedIousPosition).getAcctNumber())) {
                isOtherCard = true;
                walletLogoImage.setImageResource(R.mipmap.ic_hyl_card_logo);
                walletNameText.setText(iousList.get(selectedIousPosition).getAcctTypeName()
                        + "(可用额度¥" + AmountFormatter.toCurrencyText(iousList.get(selectedIousPosition).getPayableBalance()) + ")");
            }
        } else {
            // Entries with bizKind "71" show their canUseAmt and a logo chosen by subBizKind;
            // other subBizKind values keep the previous logo.
            if (TextUtils.equals("71", iousList.get(selectedIousPosition).getBizKind() + "")) {
                walletNameText.setText(PayTextUtil.getFundSourceText(iousList.get(selectedIousPosition).getSubBizKind())
                        + "(可用额度¥" + AmountFormatter.toCurrencyText(iousList.get(selectedIousPosition).getCanUseAmt() + "") + ")");
                if (TextUtils.equals("711", iousList.get(selectedIousPosition).getSubBizKind() + "")) {
                    walletLogoImage.setImageResource(R.drawable.ic_ious_jh);
                } else if (TextUtils.equals("713", iousList.get(selectedIousPosition).getSubBizKind() + "")) {
                    walletLogoImage.setImageResource(R.drawable.ic_private_ious_jh);
                } else if (TextUtils.equals("712", iousList.get(selectedIousPosition).getSubBizKind() + "")) {
                    walletLogoImage.setImageResource(R.drawable.ic_pre_ious_jh);
                }
            }
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        if (!isOtherCard) {
            params.put("bizKind", iousList.get(selectedIousPosition).getBizKind());
            params.put("subBizKind", iousList.get(selectedIousPosition).getSubBizKind());
        } else {
            params.put("bizKind", "81");
        }
        params.put("userOpenId", charge.getUserOpenId());
        params.put("companyOpenId", charge.getCompanyOpenId());
        params.put("iousCode", iousList.get(selectedIousPosition).getIousCode());
        params.put("acctCode", iousList.get(selectedIousPosition).getAcctCode());
        TreeMap<String, String> signedParams = ChargeValidator.putStandbyParams(params, charge);
        signedParams.put("sign", SignUtil.generateSign(signedParams, charge.getAgentSignKey()));
        QrCodeApi.prepareParams(signedParams);
        LoggerUtil.e(baseUrl + "api/v1/trade/payCodeQuery\n params = " + JsonUtil.toJson(signedParams));
        try {
            OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(signedParams))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(baseUrl + "api/v1/trade/payCodeQuery").build()
                    .execute(apiClient.new PayCodeQueryCallback(this));
        } catch (Exception e) {
            onPayCodeResult(false, "服务端异常", null);
        }
    }

    /**
     * A success whose bean reports true goes on to createQRCode. Otherwise a dialog asks for a
     * password: confirm opens SetNewPwdForgetActivity in "set" mode under 3030, which reruns the
     * chain after RESULT_OK, and cancel finishes with code "10" and the order numbers.
     */
    @Override
    public final void onPwdChecked(boolean isSuccess, PayPwdSettledBean bean) {
        dismissDialog();
        if (isSuccess && bean.isData()) {//密码存在
            createQRCode();
        } else {
            dismissPayDialog();
            payDialog = new AppDialogHelper(PayCodeActivity.this);
            // No dismiss listener here, so closing this dialog does not restart the refresh.
            payDialog.setOnDismissListener(null);
            payDialog.showDialog("", getString(R.string.pwd_first_jh), getString(R.string.toset_pwd_jh),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissPayDialog();
                            Intent probIntent = new Intent(PayCodeActivity.this, SetNewPwdForgetActivity.class);
                            probIntent.putExtra("charge", charge);
                            probIntent.putExtra("openType", "set");
                            startActivityForResult(probIntent, 3030);
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissPayDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", orderNo);
                            bundle.putString("outTradeNo", outTradeNo);
                            setResultAndFinish("1", "10", "取消设置密码", bundle);
                        }
                    });
        }
    }

    /**
     * On success the code string is stored, old bitmaps are recycled, and new Code 128 and QR
     * images are drawn at the current measured sizes of the two image views; a null bitmap leaves
     * the placeholder colour. On failure only the message is shown and neither runnable is posted.
     */
    @Override
    public final void onPayCodeResult(boolean isSuccess, String msg, String data) {
        dismissDialog();
        if (isSuccess) {
            payCodeContent = data;
            payCodeContent = data;
            // Errors while recycling are ignored so drawing the new code still goes ahead.
            try {
                if (barCodeBitmap != null && !barCodeBitmap.isRecycled()) {
                    barCodeBitmap.recycle();
                }
                if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
                    qrCodeBitmap.recycle();
                }
            } catch (Exception e) {
            }
            barCodeBitmap = BarcodeBitmaps.createCode128Bitmap(
                    getBaseContext(), payCodeContent, barCodeImage.getMeasuredWidth(), barCodeImage.getMeasuredHeight());

            if (barCodeBitmap != null) {
                barCodeImage.setImageBitmap(barCodeBitmap);
            }

            qrCodeBitmap = BarcodeBitmaps.createQrBitmap(getBaseContext(), payCodeContent, qrCodeImage.getMeasuredWidth(), qrCodeImage.getMeasuredHeight());
            if (null != qrCodeBitmap) {
                qrCodeImage.setImageBitmap(qrCodeBitmap);
            }

            // 60 秒后刷新支付码，1 秒后开始轮询支付状态
            stopPolling();
            if (mHandler != null) {
                pollingActive = true;
                mHandler.postDelayed(refreshRunnable, 60000);
                mHandler.postDelayed(statePollRunnable, 1000);
            }

        } else {
            showUserMsg("2", msg);
        }
    }

    /**
     * Data "0" stops polling and hands the charge to PayApi.createVerify; any other value pays at
     * once through payWithCode. A failed request finishes with code "1909", showing "服务异常" when no
     * message came back.
     */
    @Override
    public final void onPwdNeededResult(boolean isSuccess, String msg, String data) {
        if (isSuccess) {
            if (TextUtils.equals("0", data)) {
                stopPolling();
                PayApi.createVerify(this, charge);
            } else {
                payWithCode();
            }
        } else {
            msg = TextUtils.isEmpty(msg) ? "服务异常" : msg;
            showUserMsg("1", msg);
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("outTradeNo", outTradeNo);
            setResultAndFinish("1", "1909", msg, bundle, false);
        }
    }

    /**
     * On success the charge's keys, the result's order fields, the amount converted by
     * AmountFormatter.toYuan and the base URL go to PayResultActivity under payResultRequestCode,
     * and only non-empty standby values are added. On failure the given message is shown, but the
     * finish message is the result's rspMsg, or a default text when there is none.
     */
    @Override
    public final void onPayResult(boolean isSuccess, String msg, IousResult iousResult) {
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("channel", "IOUSPAY");
            bundle.putString("companyOpenId", charge.getCompanyOpenId());
            bundle.putString("userOpenId", charge.getUserOpenId());
            bundle.putString("merchantId", charge.getMerchantId());
            bundle.putString("merSignKey", charge.getMerSignKey());
            bundle.putString("agentNo", charge.getAgentNo());
            bundle.putString("agentSignKey", charge.getAgentSignKey());
            bundle.putString("amount", AmountFormatter.toYuan(iousResult.getAmount()));
            bundle.putString("tradeNo", iousResult.getOrderNo());
            bundle.putString("payState", iousResult.getPayStatus());
            bundle.putString("company", iousResult.getCompany());
            bundle.putString("order_time", iousResult.getPayTime());
            bundle.putString("baseUrl", TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl());
            if (!TextUtils.isEmpty(charge.getStandby1()))
                bundle.putString("standby1", charge.getStandby1());
            if (!TextUtils.isEmpty(charge.getStandby2()))
                bundle.putString("standby2", charge.getStandby2());
            if (!TextUtils.isEmpty(charge.getStandby3()))
                bundle.putString("standby3", charge.getStandby3());
            if (!TextUtils.isEmpty(charge.getStandby4()))
                bundle.putString("standby4", charge.getStandby4());
            if (!TextUtils.isEmpty(charge.getStandby5()))
                bundle.putString("standby5", charge.getStandby5());
            if (!TextUtils.isEmpty(charge.getStandby6()))
                bundle.putString("standby6", charge.getStandby6());
            if (!TextUtils.isEmpty(charge.getStandby7()))
                bundle.putString("standby7", charge.getStandby7());
            if (!TextUtils.isEmpty(charge.getStandby8()))
                bundle.putString("standby8", charge.getStandby8());
            if (!TextUtils.isEmpty(charge.getStandby9()))
                bundle.putString("standby9", charge.getStandby9());
            if (!TextUtils.isEmpty(charge.getStandby10()))
                bundle.putString("standby10", charge.getStandby10());
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, payResultRequestCode);
        } else {
            showUserMsg("1", msg);
            msg = iousResult != null && !TextUtils.isEmpty(iousResult.getRspMsg()) ? iousResult.getRspMsg() : "请在指定场景消费";
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("outTradeNo", outTradeNo);
            setResultAndFinish("1", "1508", msg, bundle, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pollingActive) {
            restartPolling();
        }
    }

    /**
     * Clears the two runnables and, unless the activity is finishing, posts only refreshRunnable
     * after 100 ms. State polling starts again once that refresh succeeds and onPayCodeResult
     * posts both runnables.
     */
    final void restartPolling() {
        pollCount = 0;
        if (isFinishing()) {
            if (mHandler != null) {
                mHandler.removeCallbacks(refreshRunnable);
                mHandler.removeCallbacks(statePollRunnable);
            }
            return;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshRunnable);
            mHandler.removeCallbacks(statePollRunnable);
            pollingActive = true;
            mHandler.postDelayed(refreshRunnable, 100);
        }
    }

    /**
     * If polling was active when paused, onResume restarts it through restartPolling.
     */
    @Override
    protected void onPause() {
        // stopPolling clears pollingActive, so its value is saved before the call and put back
        // after it for onResume.
        super.onPause();
        boolean active = pollingActive;
        stopPolling();
        pollingActive = active;
    }

    // 网络类型为 1、2、3 时视为可用，否则显示网络异常提示
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int networkType) {
        // Type 5 is subscribed to in the annotation but falls into the else branch and shows the
        // network dialog. While that dialog is showing, both runnables and all four query stages
        // return without sending anything.
        if (networkType == 1
                || networkType == 2
                || networkType == 3) {
            closeNetworkMonitorDialog();
        } else {
            showNetworkMonitorDialog();
        }
    }

    private void stopPolling() {
        pollCount = 0;
        pollingActive = false;
        if (mHandler != null) {
            // removeCallbacksAndMessages(null) drops every pending callback and message on
            // mHandler, not only the two runnables named below.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeCallbacks(refreshRunnable);
            mHandler.removeCallbacks(statePollRunnable);
        }
    }

    /**
     * A success with a non-null response means the code was used for an order: its order numbers
     * and amount are stored and polling stops. A card with no bizKind but an account number pays
     * at once; any other account first asks iousNeedPwd, answered in onPwdNeededResult. A failure
     * or null response changes nothing and polling continues.
     */
    @Override
    public final void onPayStatus(boolean success, QRCodeResultInfo resp) {
        if (success) {
            if (resp != null) {
                orderNo = resp.getOrderNo();
                outTradeNo = resp.getOutTradeNo();
                amount = resp.getAmount();
                String bizKind = iousList.get(selectedIousPosition).getBizKind();
                iousList.get(selectedIousPosition).getSubBizKind();
                //根据账户类型 判断是否需要输入密码
                boolean hasPwd = false;
                if (TextUtils.isEmpty(bizKind) && !TextUtils.isEmpty(iousList.get(selectedIousPosition).getAcctNumber())) {//不需要输入密码，直接支付
                    hasPwd = true;
                }
                stopPolling();
                if (hasPwd) {
                    payWithCode();
                } else {
                    //查询是否需要密码
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("agentNo", charge.getAgentNo());
                    params.put("bizKind", bizKind);
                    params.put("companyOpenId", charge.getCompanyOpenId());
                    params.put("userOpenId", charge.getUserOpenId());
                    // standby1 carries the order amount from the response; standby2 to standby10
                    // come from the charge, as empty strings when blank.
                    params.put("standby1", amount);
                    params.put("standby2", charge != null && !TextUtils.isEmpty(charge.getStandby2()) ? charge.getStandby2() : "");
                    params.put("standby3", charge != null && !TextUtils.isEmpty(charge.getStandby3()) ? charge.getStandby3() : "");
                    params.put("standby4", charge != null && !TextUtils.isEmpty(charge.getStandby4()) ? charge.getStandby4() : "");
                    params.put("standby5", charge != null && !TextUtils.isEmpty(charge.getStandby5()) ? charge.getStandby5() : "");
                    params.put("standby6", charge != null && !TextUtils.isEmpty(charge.getStandby6()) ? charge.getStandby6() : "");
                    params.put("standby7", charge != null && !TextUtils.isEmpty(charge.getStandby7()) ? charge.getStandby7() : "");
                    params.put("standby8", charge != null && !TextUtils.isEmpty(charge.getStandby8()) ? charge.getStandby8() : "");
                    params.put("standby9", charge != null && !TextUtils.isEmpty(charge.getStandby9()) ? charge.getStandby9() : "");
                    params.put("standby10", charge != null && !TextUtils.isEmpty(charge.getStandby10()) ? charge.getStandby10() : "");
                    // The sign covers every key above, taken in the TreeMap's sorted order.
                    params.put("sign", SignUtil.generateSign(params, charge.getAgentSignKey()));
                    QrCodeApi.prepareParams(params);
                    LoggerUtil.e(baseUrl + "api/v1/trade/iousNeedPwd\n params = " + JsonUtil.toJson(params));
                    try {
                        OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .url(baseUrl + "api/v1/trade/iousNeedPwd").build()
                                .execute(apiClient.new IousNeedPwdCallback(this));
                    } catch (Exception e) {
                        onPwdNeededResult(false, "服务端异常", null);
                    }
                }
            }
        }
    }

}
