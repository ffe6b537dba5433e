/*
 * Hosts an H5 page in a bridge WebView with an optional toolbar. onCreate reads the style and a
 * DynamicsAppSample from the launching Intent, sets toolbar visibility and the status-bar and
 * toolbar colors, then calls settingWebView. That method wires the script SDK, the JS bridge
 * helpers and the cache settings, then loads either a remote URL or inline HTML. The page can
 * close the activity through bridge callbacks, through a resource URL containing xqc.closeView, or
 * through the toolbar buttons. onActivityResult passes each result to the WebView and to every
 * bridge helper, and onDestroy tears the WebView down.
 */
package com.telneria.lib.common.module_base.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.obrenex.slSdk.h5.SLScript;
import com.obrenex.slSdk.listener.IH5ScriptListener;
import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.utils.statusbar.StatusBarAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.AwardSendHelp;
import com.lansavio.library.h5.BaseDisplay;
import com.lansavio.library.h5.H5JSBridgeHandlerHelper;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.google.gson.Gson;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class H5WebActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These values feed changeBarUI. Any value outside 0 to 3 matches no case, so the toolbar
     * keeps the visibility the layout gives it.
     */
    public static final int STYLES_0 = 0;//无头无脚
    public static final int STYLES_1 = 1;//显示返回键和关闭键
    public static final int STYLES_2 = 2;//隐藏关闭键
    public static final int STYLES_3 = 3;//隐藏返回键

    /**
     * When true, settingWebView shows htmlContent and ignores url.
     */
    private boolean loadLocalHtml;

    /**
     * Uses the application context, so FLAG_ACTIVITY_NEW_TASK is needed: starting an activity from
     * a non-Activity context without it throws.
     */
    public static void start(DynamicsAppSample sample, int style) {
        Intent intent = new Intent(BaseApplication.getContext(), H5WebActivity.class);
        intent.putExtra(BUNDLE_EXTRA_DYNAMICSAPPSAMPLE, sample);
        intent.putExtra(BUNDLE_EXTRA_STYLES, style);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(intent);
    }

    /**
     * These extra keys are also used by BuriedH5WebActivity.start, so both activities read the
     * same Intent layout.
     */
    public static final String BUNDLE_EXTRA_DYNAMICSAPPSAMPLE = "H5WebActivity.DYNAMICSAPPSAMPLE";
    public static final String BUNDLE_EXTRA_STYLES = "H5WebActivity.BUNDLE_EXTRA_STYLES";
    private DynamicsAppSample mDynamicsAppSample;  //公用实体类
    private XwlBridgeWebView mWebView;
    private String url;
    private String mTitle;
    private String statusColor;
    private String toolBarColor;
    private int mStyles; // 页面样式
    private LinearLayout li_web_return, li_web_close;

    private RelativeLayout rl_web_toolbar;

    private TextView tv_web_center_title;
    private ProgressBar mProgressBar3dp;

    private XszWebBridge mXszWebBridge;
    private AwardSendHelp mAwardSendHelp;

    private String htmlContent; //设置加载本地html的内容

    private H5JSBridgeHandlerHelper jsBridgeHandlerHelper;

    private SLScript mSLScript;
    private XqfRegisterHandler mXqfRegisterHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xsz_activity_webview);
        // mStyles is still 0 here, so a missing extra defaults to STYLES_0 and hides the whole
        // toolbar.
        mStyles = getIntent().getIntExtra(BUNDLE_EXTRA_STYLES, mStyles);
        // initView must run first, because changeBarUI and the color and title code below use the
        // views it looks up.
        initView();
        changeBarUI(mStyles);
        mDynamicsAppSample = (DynamicsAppSample) getIntent().getSerializableExtra(BUNDLE_EXTRA_DYNAMICSAPPSAMPLE);
        // Without a sample, every field below keeps its default: white status bar, empty title,
        // caching on, and url null.
        if (mDynamicsAppSample != null) {
            url = mDynamicsAppSample.getUrl();
            mTitle = mDynamicsAppSample.getTitle();
            statusColor = mDynamicsAppSample.getStatusColor();
            toolBarColor = mDynamicsAppSample.getToolBarColor();
            noCache = mDynamicsAppSample.isNoCache();
            loadLocalHtml = mDynamicsAppSample.isLoadLocalHtml();
            htmlContent = mDynamicsAppSample.getHtmlContent();
        }

        if (!TextUtils.isEmpty(statusColor)) {
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so the
            // sample's colors must be "#RRGGBB", "#AARRGGBB" or a color name it knows.
            StatusBarAdapter.changeStatusBarColor(this, Color.parseColor(statusColor));
        } else {
            StatusBarAdapter.changeStatusBarColor(this, Color.WHITE);
        }
        if (!TextUtils.isEmpty(toolBarColor)) {
            rl_web_toolbar.setBackgroundColor(Color.parseColor(toolBarColor));
        }
        if (null != tv_web_center_title) {
            tv_web_center_title.setText(mTitle);
        }
        // Runs last because it reads noCache, loadLocalHtml, htmlContent and url, which are set
        // above.
        settingWebView();
    }

    private void initView() {
        mProgressBar3dp = (ProgressBar) findViewById(R.id.progressBar_3dp);
        mWebView = (XwlBridgeWebView) findViewById(R.id.webview);
        rl_web_toolbar = (RelativeLayout) findViewById(R.id.rl_web_toolbar);
        li_web_return = (LinearLayout) findViewById(R.id.li_web_return);
        li_web_close = (LinearLayout) findViewById(R.id.li_web_close);
        tv_web_center_title = (TextView) findViewById(R.id.tv_web_center_title);
        li_web_return.setOnClickListener(this);
        li_web_close.setOnClickListener(this);

    }

    /**
     * Declared here but assigned in onCreate before settingWebView reads it.
     */
    private boolean noCache = false;

    @SuppressLint("JavascriptInterface")
    private void settingWebView() {
        // Runs before any load, so the SLScript interface and the bridge handlers exist before the
        // page's scripts start.
        initThirdSDK();

        // A BridgeWebViewClient subclass keeps the library's bridge handling, which is why each
        // override below calls super.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));

        WebSettings webSettings = mWebView.getSettings();
        // noCache switches off the cache, DOM storage, file access and the app cache together;
        // otherwise all four are on with the default cache mode.
        if (noCache) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(false);
            webSettings.setAllowFileAccess(false);
            webSettings.setAppCacheEnabled(false);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
        }
        // Each bridge object takes this activity and the WebView; their handlers are registered
        // here, before the page loads below.
        mXszWebBridge = new XszWebBridge(this, mWebView);
        mXqfRegisterHandler = new XqfRegisterHandler(this, mWebView);
        mXqfRegisterHandler.refisterHangler();
        if (loadLocalHtml) {
            // Inline HTML from the sample is shown as UTF-8 text/html, and url is not used in this
            // mode.
            mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        } else {
            mWebView.loadUrl(url);
        }
    }

    private class MyWebViewClient extends BridgeWebViewClient {
        /**
         * Counts page starts on one fixed host. It belongs to this client instance, so it lasts as
         * long as the page.
         */
        private int urlLoadtimes;

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书校验失败时不继续加载
            sslErrorHandler.cancel();
        }

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            // Any resource URL containing this marker closes the activity, and super is skipped
            // for that resource.
            if (s.contains("xqc.closeView")) {
                finish();
            } else {
                super.onLoadResource(webView, s);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // A first start on that host makes the count 1, and a second makes it 2, which
            // finishes the activity. The count only grows, so it equals 2 once; super still runs
            // for that start.
            if (!TextUtils.isEmpty(s) && s.startsWith("https://entu.ele.me")) {
                urlLoadtimes++;
            }
            if (urlLoadtimes == 2) {
                finish();
            }
            super.onPageStarted(webView, s, bitmap);

            // The progress bar shows at each page start and hides in onPageFinished.
            if (null != mProgressBar3dp) {
                mProgressBar3dp.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (null != mProgressBar3dp) {
                mProgressBar3dp.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            return super.shouldInterceptRequest(webView, s);
        }
    }


    private void initThirdSDK() {
        // Callbacks from the script SDK. Type 1010 opens another H5WebActivity described by the
        // JSON. Every other success payload, and every failure message, is evaluated as JavaScript
        // in this page.
        mSLScript = new SLScript(this, new IH5ScriptListener() {
            @Override
            public void onH5Success(int type, String json) {
                if (type == 1010) {//跳转Webview
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }

                    // Only url, title and style are used: title falls back to "" and style to 0
                    // when absent.
                    DataPlatformToCustomizeWebview customizeWebviewBean = new Gson().fromJson(json, DataPlatformToCustomizeWebview.class);

                    if (TextUtils.isEmpty(customizeWebviewBean.getUrl())) {
                        return;
                    }

                    // Starts a new activity instance rather than navigating this one; the JSON's
                    // style picks that page's toolbar layout.
                    H5WebActivity.start(new DynamicsAppSample.Builder()
                            .setUrl(customizeWebviewBean.getUrl())
                            .setTitle(TextUtils.isEmpty(customizeWebviewBean.getTitle()) ? "" : customizeWebviewBean.getTitle()).builder(), customizeWebviewBean.getStyle());

                } else {
                    invokeJsFunction(json);
                }

            }

            @Override
            public void onH5Fail(String s) {
                invokeJsFunction(s);
            }
        });
        // Exposes SLScript to page JavaScript under the name SLScript; onDestroy removes it by the
        // same name.
        mWebView.addJavascriptInterface(mSLScript, "SLScript");
        mAwardSendHelp = AwardSendHelp.newInstance(mWebView);

        jsBridgeHandlerHelper = new H5JSBridgeHandlerHelper();
        // The progress dialog calls do nothing. platformBack steps back through the WebView
        // history and closes the activity only when there is none, while platformPop always closes
        // it.
        jsBridgeHandlerHelper.registerHandler(new BaseDisplay() {
            @Override
            public void showProgressDialog() {
            }

            @Override
            public void hideProgressDialog() {
            }

            @Override
            public void platformBack() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void platformPop() {
                finish();
            }

            @Override
            public Context getContext() {
                return H5WebActivity.this;
            }

            @Override
            public FragmentActivity getBaseActivity() {
                return H5WebActivity.this;
            }
        }, mWebView);//JS bridge Helper

    }

    /**
     * runOnUiThread runs the script at once if already on the UI thread and queues it otherwise,
     * since the WebView must be driven from that thread.
     */
    private void invokeJsFunction(final String scripts) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript only exists from API 19. Below that, the script runs as a
                // javascript: URL; from 19 on it is evaluated with no result callback.
                if (Build.VERSION.SDK_INT < 19) {
                    mWebView.loadUrl("javascript:" + scripts);

                } else {
                    mWebView.evaluateJavascript(scripts, null);
                }
            }
        });

    }

    /**
     * For example, STYLES_2 gives hideWebToolBarLayout(false, false, true): the toolbar and back
     * button show and the close button is hidden.
     */
    public void changeBarUI(int styles) {
        switch (styles) {
            case STYLES_0: // 无头无脚
                hideWebToolBarLayout(true, true, true);
                break;
            case STYLES_1:
                hideWebToolBarLayout(false, false, false);
                break;
            case STYLES_2:
                hideWebToolBarLayout(false, false, true);
                break;
            case STYLES_3:
                hideWebToolBarLayout(false, true, false);
                break;
        }
    }

    /**
     * 标题栏的显示与隐藏
     *
     * @param hideToolBar   隐藏工具栏  true 为隐藏  false 为不隐藏
     * @param hideWebReturn 隐藏左边返回键
     * @param hideWebClose  隐藏右边关闭键
     */
    private void hideWebToolBarLayout(boolean hideToolBar, boolean hideWebReturn, boolean hideWebClose) {
        // Each view is null-checked, so this also runs if the layout lacks one of these ids.
        if (null != rl_web_toolbar) {
            rl_web_toolbar.setVisibility(hideToolBar ? View.GONE : View.VISIBLE);
        }
        if (null != li_web_return) {
            li_web_return.setVisibility(hideWebReturn ? View.GONE : View.VISIBLE);
        }
        if (null != li_web_close) {
            li_web_close.setVisibility(hideWebClose ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close always finishes. Return first steps back through the WebView history, so with
        // three pages visited it takes three taps to leave.
        if (id == R.id.li_web_close) {//关闭
            finish();
        } else if (id == R.id.li_web_return) {
            if (null != mWebView && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The interface is removed and loading stopped before destroy; after destroy the WebView
        // must not be touched again, so this runs before super.onDestroy.
        if (null != mWebView) {
            mWebView.removeJavascriptInterface("SLScript");
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The WebView receives the result first, with no null check, so this relies on onCreate
        // having found it. Every non-null helper then gets the same request and result codes, and
        // each helper decides for itself which requestCode it handles.
        mWebView.onActivityResult(requestCode, resultCode, data);
        if (null != mXqfRegisterHandler) {
            mXqfRegisterHandler.onActivityResult(requestCode, resultCode, data);
        }

        if(null != mAwardSendHelp){
            mAwardSendHelp.onActivityResult(requestCode, resultCode, data);
        }

        if (null != jsBridgeHandlerHelper) {
            jsBridgeHandlerHelper.notifyActivityResult(requestCode, resultCode, data);
        }

        if(null != mXszWebBridge){
            mXszWebBridge.onActivityResult(requestCode, resultCode, data);
        }
    }
}
