/*
 * Scans a QR code and continues to a payment according to the scanned text. initView takes the
 * charge, picks a base URL, obtains a pooled BridgeWebView and registers three JS bridge handlers.
 * initListener asks for camera permission and then opens CaptureActivity with request code 888.
 * Text containing "taikaid" fetches merchant info, which returns through onMerchantInfo. Text
 * containing "qrcode/authorize" fetches a POS order, which returns through onPosMerInfo. Merchant
 * info either opens AmountEditActivity (code 34824) or loads an H5 page, and that page reports
 * payment through payStateUpdate. The POS path calls PayApi.createPayment directly. Results for
 * 34824 and 1010 are forwarded to the caller. onDestroy returns the web view to the pool.
 */
package com.drasafen.android.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.PayApi;
import com.drasafen.android.PayCallbacks;
import com.drasafen.android.PayStatusHelper;
import com.drasafen.android.R;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.MerchantInfo;
import com.drasafen.android.beans.PosMerInfo;
import com.drasafen.android.beans.ResulQueryBeanH5;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.networkmonitor.type.NetType;
import com.drasafen.android.qrcode.zxing.Activity.CaptureActivity;
import com.drasafen.android.util.AmountFormatter;
import com.drasafen.android.util.CollectionUtil;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.TokenEncryptor;
import com.drasafen.android.util.UrlParamParser;
import com.drasafen.android.util.WebViewPool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class ScanQRActivity extends BaseJHActivity implements PayCallbacks.MerchantInfoCallback {
    private static final String TAG = ScanQRActivity.class.getSimpleName();
    private LinearLayout container;


    /**
     * Builds the TaikaInfoCallback and PosInfoCallback inner instances, which report back to this
     * activity as a MerchantInfoCallback.
     */
    private MerchantInfoLoader queryHelper;

    private BridgeWebView webView;
    /**
     * Shared between two roles: the payment result built by payStateUpdate, and the launch intent
     * for AmountEditActivity in onMerchantInfo. Whichever ran last is what the back handlers
     * return.
     */
    private Intent resultIntent;
    private Charge charge;

    private ResulQueryBeanH5 queryResult;
    /**
     * Becomes true only after payStateUpdate parses a non-null result. It decides whether the back
     * bridge handlers return RESULT_OK or behave like the back key.
     */
    private boolean paymentStarted = false;
    /**
     * Query parameters of the most recent scan, cleared before each new capture and reused when
     * building the H5 URL.
     */
    private Map<String, String> parsedParams;
    private String baseUrl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr_jh;
    }

    @Override
    public void initView() {
        charge = getIntent().getParcelableExtra("charge");
        // An empty base URL on the charge falls back to PayApi's build-type URL. API paths are
        // appended directly, so the chosen base must end with a slash.
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
        container = (LinearLayout) findViewById(R.id.ll_container);
        // The handler names registered below must match the names passed to recycleWebView in
        // onDestroy.
        webView = WebViewPool.getInstance().obtainWebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(webView, layoutParams);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setDefaultHandler(new DefaultHandler());
        // The loading dialog is shown when a page starts and dismissed when it finishes.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                LoggerUtil.e(TAG + " >>> onPageStarted url = " + s);
                showDialog();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                dismissDialog();

            }
        });
        // platformBack and platformPop behave the same way: once payment has started they return
        // resultIntent with RESULT_OK, and otherwise they fall back to onBackPressed.
        webView.registerHandler("platformBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (paymentStarted) {
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });
        webView.registerHandler("platformPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (paymentStarted) {
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });

        // resultIntent is replaced even when parsing yields null; that empty intent goes back only
        // if an earlier update had already set paymentStarted. A parsed result fills fixed success
        // values: pay_code "0", payState "1", channel "IOUSPAY", and both tradeNo and outTradeNo
        // from the result's outTradeNo.
        webView.registerHandler("payStateUpdate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LoggerUtil.e(data);
                resultIntent = new Intent();
                queryResult = JsonUtil.fromJson(data, ResulQueryBeanH5.class);
                if (queryResult != null) {
                    paymentStarted = true;
                    resultIntent.putExtra("amount", AmountFormatter.toYuan(queryResult.getAmount()));
                    resultIntent.putExtra("companyOpenId", charge.getCompanyOpenId());
                    resultIntent.putExtra("userOpenId", charge.getUserOpenId());
                    resultIntent.putExtra("merchantId", queryResult.getMerchantId());
                    resultIntent.putExtra("pay_code", "0");
                    resultIntent.putExtra("payState", "1");
                    resultIntent.putExtra("pay_message", PayStatusHelper.describeOrderStatus("1"));
                    resultIntent.putExtra("tradeNo", queryResult.getOutTradeNo());
                    resultIntent.putExtra("outTradeNo", queryResult.getOutTradeNo());
                    resultIntent.putExtra("channel", "IOUSPAY");
                }
            }
        });
    }

    @Override
    public void initData() {
        queryHelper = new MerchantInfoLoader();
    }

    @Override
    public void initListener() {
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        // A denied permission requests it under code 1, which onRequestPermissionsResult handles;
        // a granted one opens the scanner directly.
        if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ScanQRActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startCapture();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is detached from the layout before it is handed back to the pool.
        container.removeAllViews();

        if (webView != null) {
            WebViewPool.getInstance().recycleWebView(webView, "platformBack", "platformPop", "payStateUpdate");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // An empty grantResults array is treated as a denial and cancels the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCapture();
            } else {
                setCancelFinish("未获得相机权限");
            }
        }
    }

    private void startCapture() {
        // Old parameters are cleared so a stale map cannot feed the next scan's H5 URL.
        if (parsedParams != null) {
            parsedParams.clear();
        }

        startActivityForResult(new Intent(ScanQRActivity.this, CaptureActivity.class), 888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the scanner's intent is expected to carry "barCode".
                String barCode = data.getStringExtra("barCode");
                LoggerUtil.e("ScanQRActivity >> onActivityResult barCode = " + barCode);

                if (!CollectionUtil.isEmpty(parsedParams)) {
                    parsedParams.clear();
                }

                parsedParams = UrlParamParser.parseQuery(barCode);
                //                取到二维码里的商家信息
                if (barCode.contains("taikaid")) {
                    if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                        return;
                    }
                    String taikaid = UrlParamParser.getMapValue("taikaid", parsedParams);
                    if(TextUtils.isEmpty(taikaid)){
                        showUserMsg("2", "台卡ID为空");
                        return;
                    }
                    showDialog();
                    try {
                        // The request is a GET to baseUrl + "api/v1/wechat/taika/" + id. The query
                        // sign is TokenEncryptor.encrypt(id), URL-encoded as UTF-8.
                        LoggerUtil.e(baseUrl + "api/v1/wechat/taika/" + taikaid + "?sign=" + URLEncoder.encode(TokenEncryptor.encrypt(taikaid), "utf-8"));
                        OkHttpUtils.get()
                                .url(baseUrl + "api/v1/wechat/taika/" + taikaid + "?sign=" + URLEncoder.encode(TokenEncryptor.encrypt(taikaid), "utf-8"))
                                .build().execute(queryHelper.new TaikaInfoCallback(this));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (barCode.contains("qrcode/authorize")) {
                    // posId is read before the network check and placed in the path without an
                    // emptiness check.
                    String posId = UrlParamParser.getMapValue("posId", parsedParams);
                    if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                        return;
                    }
                    showDialog();
                    try {
                        LoggerUtil.e(baseUrl + "api/v1/pos/trade/generateQrCode/" + posId);
                        OkHttpUtils.get().url(baseUrl + "api/v1/pos/trade/generateQrCode/" + posId).build()
                                .execute(queryHelper.new PosInfoCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                setCancelFinish("扫码取消");
            }
        } else if (requestCode == 34824) {
            setResult(resultCode, data);
            finish();
        } else if (requestCode == 1010) {
            setResult(resultCode, data);
            finish();
        } else {
            setResultAndFinish("扫描异常,请重新扫描");
        }
    }

    /**
     * The loading dialog is dismissed first. A failed lookup shows the message and finishes. A
     * null merchant only shows a message and keeps the screen open.
     */
    @Override
    public final void onMerchantInfo(boolean result, String message, MerchantInfo.DataBean dataBean) {
        dismissDialog();
        if (result) {
            if (dataBean == null) {
                showUserMsg("2", "商户信息为空");
                return;
            }
            // Business type "1" copies the merchant's agent, merchant, keys and store name into
            // the charge and hands it to AmountEditActivity. Every other type loads the H5 page.
            if (TextUtils.equals(charge.getBusinessType(), "1")) {
                resultIntent = new Intent(this, AmountEditActivity.class);
                charge.setAgentNo(dataBean.getAgentId());
                charge.setMerchantId(dataBean.getMerNo());
                charge.setAgentSignKey(dataBean.getAgentKey());
                charge.setMerSignKey(dataBean.getMerKey());
                charge.setBody(dataBean.getStoreName());
                resultIntent.putExtra("charge", charge);
                startActivityForResult(resultIntent, 34824);
            } else {
                // With no parsed parameters nothing is loaded. If the QR code lacks feeType, the
                // charge's feeType is used.
                if (!CollectionUtil.isEmpty(parsedParams)) {
                    String url = PayApi.getBuildTypesEnvH5BaseUrl();
                    String taikaid = UrlParamParser.getMapValue("taikaid", parsedParams);
                    String feeType = UrlParamParser.getMapValue("feeType", parsedParams);
                    feeType = TextUtils.isEmpty(feeType) ? charge.getFeeType() : feeType;
                    // Every value goes through encodeParam. The parameters come after the "#/home"
                    // fragment marker, so they travel inside the URL fragment.
                    url = url + "salarypayment/#/home?&userOpenId="
                            + encodeParam(charge.getUserOpenId()) + "&feeType="
                            + encodeParam(feeType) + "&notifyUrl="
                            + encodeParam(charge.getNotifyUrl()) + "&companyOpenId="
                            + encodeParam(charge.getCompanyOpenId()) + "&agentNo="
                            + encodeParam(dataBean.getAgentId()) + "&shopName="
                            + encodeParam(dataBean.getStoreName()) + "&merchantId="
                            + encodeParam(dataBean.getMerNo()) + "&taikaid=" + encodeParam(taikaid);

                    LoggerUtil.e("onMerchantInfo >> loadUrl = " + url);
                    webView.loadUrl(url);
                }
            }

        } else {
            showUserMsg("2", message);
            setResultAndFinish(message);
        }
    }

    @Override
    public final void onPosMerInfo(boolean result, String message, PosMerInfo bean) {
        dismissDialog();
        if (result) {
            if (bean == null) {
                showUserMsg("2", "POS 商户信息为空");
                return;
            }
            charge.setAgentNo(bean.getAgentNo());
            charge.setAgentSignKey(bean.getAgentKey());
            charge.setAmount(AmountFormatter.toYuan(bean.getAmount() + ""));
            charge.setMerchantId(bean.getMerNo());
            charge.setMerSignKey(bean.getMerKey());
            charge.setOutTradeNo(bean.getOutTradeNo());
            charge.setNotifyUrl(bean.getNotifyUrl());
            charge.setBody(bean.getBody());
            charge.setStandby2(bean.getId());
            PayApi.createPayment(this, charge);
        } else {
            setResultAndFinish(message);
        }
    }

    /**
     * String.valueOf makes a null argument encode as "null". If encoding throws, the unencoded
     * string is returned instead.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Wifi, cellular and auto close the no-network dialog; any other type shows it. That dialog's
     * visibility also blocks new scan requests in onActivityResult.
     */
    @NetworkMonitor(netTypes = {NetType.NETTYPE_CELLULAR, NetType.NETTYPE_WIFI, NetType.NETTYPE_NONE, NetType.NETTYPE_AUTO}, sticky = true)
    public void networkMonitor(@NetType.NetTypes int type) {
        if (type == NetType.NETTYPE_WIFI || type == NetType.NETTYPE_CELLULAR || type == NetType.NETTYPE_AUTO) {
            closeNetworkMonitorDialog();
        } else
            showNetworkMonitorDialog();
    }
}
