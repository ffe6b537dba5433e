/*
 * Shows an H5 page in a bridge web view taken from WebViewPool and builds its URL from the
 * launching intent's "charge", "type" and "iousType" extras. initView attaches the web view and
 * registers two JS handlers; initData then needs that web view to load the URL, so initView must
 * run first. A loading dialog is shown on each page start and dismissed when the page finishes.
 * The page calling "platformBack" or "platformPop", or the back key, ends the activity with
 * RESULT_OK. onDestroy detaches the web view and hands it back to the pool.
 */
package com.drasafen.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.WebViewPool;

public class H5RelateActivity extends BaseJHActivity {
    private static final String TAG = H5RelateActivity.class.getSimpleName();

    private LinearLayout containerLayout;

    private BridgeWebView webView;

    private Charge charge;

    private String h5BaseUrl;

    // Selects which H5 page is opened
    private String type;
    /**
     * Passed unchanged as the bizKind query value.
     */
    private String iousType;

    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_qr_jh;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_color_FFFFFF;
    }

    @Override
    public void initView() {
        containerLayout = (LinearLayout) findViewById(R.id.ll_container);

        // The pooled view is added to the container below, so onDestroy has to remove it before
        // recycling.
        webView = WebViewPool.getInstance().obtainWebView(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerLayout.addView(webView, layoutParams);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setDefaultHandler(new DefaultHandler());

        // The subclass keeps BridgeWebViewClient's behaviour through the super calls and adds the
        // dialog around each page load.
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
        // Both handlers ignore the data and callback and close the screen with RESULT_OK, the same
        // result as the back key.
        webView.registerHandler("platformBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                setResult(RESULT_OK);
                finish();
            }

        });

        webView.registerHandler("platformPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        intent = getIntent();
        charge = intent.getParcelableExtra("charge");
        iousType = intent.getStringExtra("iousType");
        h5BaseUrl = PayApi.getBuildTypesEnvH5BaseUrl();
        type = intent.getStringExtra("type");
        StringBuilder sb = new StringBuilder();
        // Falls back to the general base URL when the H5 base is null or empty.
        sb.append(TextUtils.isEmpty(h5BaseUrl) ? PayApi.getBuildTypesEnvBaseUrl() : h5BaseUrl);
        switch (type) {
            case "1001":
                sb.append("salarypayment/#/protocol?");
                break;
            case "1002":
                sb.append("salarypayment/#/whiteBarType?");
                break;
            case "1102":
            case "1003":
                sb.append("salarypayment/#/applyStatus?");
                break;
            case "1100":
            case "1101":
                sb.append("salarypayment/#/applyamount?");
                break;
        }
        // For type "1002" with an empty H5 base this gives base URL +
        // "salarypayment/#/whiteBarType?merchantId=…&userOpenId=…&companyOpenId=…&agentNo=…&bizKind="
        // + iousType.
        sb.append("merchantId=")
                .append(charge.getMerchantId()).append("&")
                .append("userOpenId=")
                .append(charge.getUserOpenId()).append("&")
                .append("companyOpenId=")
                .append(charge.getCompanyOpenId()).append("&")
                .append("agentNo=")
                .append(charge.getAgentNo()).append("&")
                .append("bizKind=").append(iousType);
        LoggerUtil.e(sb.toString());
        webView.loadUrl(sb.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the web view from this layout before the pool takes it back.
        containerLayout.removeAllViews();
        if (webView != null) {
            // Passes the two handler names registered in initView along with the view.
            WebViewPool.getInstance().recycleWebView(webView, "platformBack", "platformPop");
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Types 1, 2 and 3 close the network dialog; any other value, 5 included, shows it.
     */
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
                closeNetworkMonitorDialog();
                break;
            default:
                showNetworkMonitorDialog();
        }
    }
}
