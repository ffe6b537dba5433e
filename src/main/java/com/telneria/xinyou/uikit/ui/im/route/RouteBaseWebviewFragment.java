/*
 * Abstract fragment that hosts an H5 page in an ImRouteWebView. initData reads a "route_bundle"
 * from the host activity's intent and uses its H5NavEntity to configure the top bar. It then shows
 * an empty-result view, loads an http(s) URL, or shows the raw text as a scan result. initEvent
 * registers JS bridge handlers that finish the activity with a result, and installs two script
 * objects as JavaScript interfaces; SLScript's results are fed back into the page as script, and
 * its success callback can open another H5 container or load a new URL. The views looked up in
 * initView must exist before initData and initEvent use them. onActivityResult passes results on
 * to the web view and to both scripts.
 */
package com.telneria.xinyou.uikit.ui.im.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slSdk.constant.SLBusinessType;
import com.obrenex.slSdk.h5.SLScript;
import com.obrenex.slSdk.listener.IH5ScriptListener;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;
import com.telneria.xinyou.uikit.ui.im.hybrid.BaseFragment;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareSend.IMShareHelp;
import com.telneria.xinyou.uikit.ui.im.widget.webview.ImRouteWebView;
import com.telneria.xinyou.uikit.ui.im.widget.webview.XYImWebView;
import com.telneria.xinyou.uikit.ui.im.widget.webview.jsevent.ImBridgeWebViewClientCallback;
import com.telneria.xinyou.uikit.ui.im.xscpay.SLH5JumpBean;
import com.telneria.xinyou.uikit.ui.im.xscpay.SLH5Script;
import com.telneria.xinyou.uikit.ui.im.xscpay.SlNewWebBean;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.platform.h5.pulgin.PlatformJSBridgePulginCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * 一些H5页面, 例如扫一扫中分享出来的内容, 点开之后是一个web链接, 为这些页面提供通用的H5容器
 */
public abstract class RouteBaseWebviewFragment extends BaseFragment implements View.OnClickListener, PlatformJSBridgePulginCallback, ImBridgeWebViewClientCallback {
    /**
     * <-------------------------------------- H5数据结构 ------------------------------------------>
     */
    public static final String H5_ENITY = "h5_enity";
    /**
     * Boolean key in the route bundle. When it is true, a page load error switches to the
     * plain-text scan result view.
     */
    public static final String SCAN_ERROR = "SCAN_ERROR";//请求到扫一扫空页面
    /**
     * FEATURE_STATUS value that selects the empty-result view instead of loading the page.
     */
    public static final int LOAD_EMPTY = 100;//请求到扫一扫空页面
    public static final String FEATURE_STATUS = "FEATURE_STATUS";

    /**
     * Protected so subclasses can reach the web view.
     */
    protected ImRouteWebView mWebView;
    private View mBackBtn;
    private View mCloseBtn;
    private TextView mTitileText;
    private String mUrl;
    private SLScript mSLScript;
    private SLH5Script mFLSLScript;
    private ImageView mIconsMore;
    private String mMsgId;
    private String mTitle;
    private boolean mIsScanError;
    private TextView mTipsText;
    private View mErrorRootView;
    private View mErrorRootBtn;

    private View mTopbar;

    @Override
    protected int getLayoutId() {
        return R.layout.xy_frag_route_base_webview;
    }

    @Override
    public void initView() {
        mTopbar = getView(R.id.titlebar_h5);
        mBackBtn = getView(R.id.iv_back);
        mCloseBtn = getView(R.id.iv_close);
        mTitileText = (TextView) getView(R.id.tv_title);
        mIconsMore = (ImageView) getView(R.id.iv_icons_more);
        mWebView = (ImRouteWebView) getView(R.id.imBridgeWebView);
        mErrorRootView = getView(R.id.rl_load_fail);
        mErrorRootBtn = mErrorRootView.findViewById(R.id.btn_refresh);
        mTipsText = (TextView) getView(R.id.tips);
    }

    @Override
    public void initData() {
        Bundle bundle = getActivity().getIntent().getBundleExtra("route_bundle");
        // Read before the entity check, so onLoadError still honours this flag when no entity is
        // passed.
        mIsScanError = bundle.getBoolean(SCAN_ERROR, false);
        // Without an entity, the top bar stays as the layout defines it and no page loads.
        if (bundle.getSerializable(H5_ENITY) == null) {
            return;
        }
        H5NavEntity h5NavEntity = (H5NavEntity) bundle.getSerializable(H5_ENITY);
        // The top bar is configured before the empty check, so its title and close-button settings
        // also apply to the empty view.
        controlTopbarStyles(h5NavEntity);

        //输入的扫一扫的内容不合法 直接提示
        int featureCode = bundle.getInt(FEATURE_STATUS);
        if (featureCode == LOAD_EMPTY) {
            displayLoadEmptyUI();
            return;
        }

        loadUrl(h5NavEntity);
    }

    private void loadUrl(H5NavEntity h5NavEntity) {
        mUrl = h5NavEntity.getUrl();
        mMsgId = h5NavEntity.getMsgId();
        mTitle = h5NavEntity.getTitleText();
        // The "http" prefix test also accepts "https". Anything else, such as plain scanned text,
        // is shown as text instead of being loaded.
        if (!TextUtils.isEmpty(mUrl) && (mUrl.startsWith("http") || mUrl.startsWith("https"))) {
            // The share icon is hidden for URLs containing "ticket=" or "express", for example
            // ".../page?ticket=abc".
            mIconsMore.setVisibility((mUrl.contains("ticket=") || mUrl.contains("express")) ? View.GONE : View.VISIBLE);
            mWebView.loadUrl(mUrl);
            XYLogUtils.d(TAG, mUrl);
        } else {
            displayIllegalResultUI();
        }
    }

    /**
     * 北向H5页面决定显示什么样式的topbar
     *
     * @param navEntity
     */
    private void controlTopbarStyles(H5NavEntity navEntity) {
        mTopbar.setVisibility(navEntity.isShowTitLayout() ? View.VISIBLE : View.GONE);
        mCloseBtn.setVisibility(navEntity.isShowClose() ? View.VISIBLE : View.GONE);
        mTitileText.setText(navEntity.getTitleText());
        // Close ends the activity directly and skips the page's back history.
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // A View holds one click listener, so whichever of this and initEvent's registration runs
        // later is the one that takes effect. Both step back through web history first.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Shares the current URL as a link message, using the entity's message id as the forward
        // id and its title as the business-line description.
        mIconsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImShareInfo imShareInfo = new ImShareInfo();
                imShareInfo.setForwardId(mMsgId);
                imShareInfo.setTitle("来自薪友分享的的链接");
                imShareInfo.setMsgContent(mUrl);//地址
                imShareInfo.setMsgType(ImShareInfo.LINK_TYPE);
                imShareInfo.setShareBusinessLineDesc(mTitle);
                IMShareHelp.displayImShareDefaultBordDialog(getActivity(), imShareInfo);
            }
        });
    }

    /**
     * Steps back through the web history while there is any, and otherwise closes the activity.
     */
    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Replaces the web view with a text tip that shows the raw content that was not loaded.
     */
    private void displayIllegalResultUI() {
        mTitileText.setText("扫描结果");
        mTipsText.setText(mUrl);
        mTipsText.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    private void displayLoadEmptyUI() {
        mErrorRootView.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        mErrorRootBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        // The page title fills the top bar only when it is empty, so a title from the entity takes
        // precedence.
        mWebView.setOnImWebChromeClientCallback(new XYImWebView.OnImWebChromeClientCallback() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if (TextUtils.isEmpty(mTitileText.getText().toString())) {
                    mTitileText.setText(s);
                }
            }
        });
        // Ignores the bridge data, returns RESULT_OK with a fixed marker extra, and closes the
        // container.
        mWebView.registerHandler("platformRedirectIM", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (getActivity() == null) {
                    return;
                }
                Intent intentResult = new Intent();
                intentResult.putExtra("platformRedirectIM", "platformRedirectIM");
                getActivity().setResult(Activity.RESULT_OK, intentResult);
                getActivity().finish();

            }
        });
        //关闭路由页面，跳转到聊天页面
        mWebView.registerHandler("platformAlreadyJoinedChat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (getActivity() == null) {
                    return;
                }
                Intent intentResult = new Intent();
                // Passes the page's data through to the calling activity as the result extra.
                intentResult.putExtra("platformAlreadyJoinedChat", data);
                getActivity().setResult(Activity.RESULT_OK, intentResult);
                getActivity().finish();
            }
        });
        // Registers the plugin and the web view client callback before the script interfaces are
        // installed.
        mWebView.initImpPulgin(this);
        mWebView.setImBridgeWebViewClientCallback(this);
        xscPay();
    }

    private void xscPay() {
        // Catches any Throwable so a failure to build the scripts does not break the page. The
        // script fields then stay null, which onActivityResult checks for.
        try {
            mSLScript = new SLScript(getActivity(), new IH5ScriptListener() {
                @Override
                public void onH5Success(int type, String s) {
                    // A customised-web result opens a new H5 container, and an open-web result
                    // loads its URL into this same view. Every success string, whatever the type,
                    // is also run as script in the page.
                    if (type == SLBusinessType.SLBUSINESSTYPE_OPEN_CUSTOMIZE_WEB) {
                        //用SLH5Jump进行跳转
                        SLH5Jump(s);
                    } else if (type == SLBusinessType.SLBUSINESSTYPE_OPEN_WEB) {
                        SlNewWebBean slNewWebBean = new Gson().fromJson(s, SlNewWebBean.class);
                        mWebView.loadUrl(slNewWebBean.getData().getUrl());
                    }
                    invokeJsFunction(s);
                }

                @Override
                public void onH5Fail(String s) {
                    invokeJsFunction(s);
                }
            });
            mFLSLScript = new SLH5Script(getActivity(), mWebView);
            mWebView.addJavascriptInterface(mSLScript, "SLScript");
            mWebView.addJavascriptInterface(mFLSLScript, "FL_SLScript");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBackBtn) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                getActivity().onBackPressed();
            }
        } else if (v == mErrorRootBtn) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onLoadError() {
        if (mIsScanError) {
            displayIllegalResultUI();
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it posts to the UI thread, because
     * WebView calls must be made there.
     */
    private void invokeJsFunction(final String js) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript does not exist before KitKat, so older systems run the script
                // through a "javascript:" URL.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    mWebView.loadUrl("javascript:" + js);
                } else {
                    mWebView.evaluateJavascript(js, null);
                }
            }
        });
    }

    /**
     * 用于营销链接的的跳转功能
     * 类似于用H5去跳转其他的H5
     *
     * @param s
     */
    private void SLH5Jump(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        SLH5JumpBean slH5JumpBean = new Gson().fromJson(s, SLH5JumpBean.class);
        // Uses "#F8F8F8" when the bean gives no status bar colour.
        String statusColor = TextUtils.isEmpty(slH5JumpBean.getStatusColor()) ? "#F8F8F8" : slH5JumpBean.getStatusColor();
        H5NavEntity h5NavEntity = null;
        // Styles 0 to 3 set the last three entity flags to (false,false,true), (true,true,true),
        // (true,false,true) and (true,true,false). Any other style leaves the entity null when it
        // is passed on.
        if (slH5JumpBean.getStyle() == 0) {
            h5NavEntity = new H5NavEntity(slH5JumpBean.getUrl(), slH5JumpBean.getTitle(), statusColor, false, false, true);
        } else if (slH5JumpBean.getStyle() == 1) {
            h5NavEntity = new H5NavEntity(slH5JumpBean.getUrl(), slH5JumpBean.getTitle(), statusColor, true, true, true);
        } else if (slH5JumpBean.getStyle() == 2) {
            h5NavEntity = new H5NavEntity(slH5JumpBean.getUrl(), slH5JumpBean.getTitle(), statusColor, true, false, true);
        } else if (slH5JumpBean.getStyle() == 3) {
            h5NavEntity = new H5NavEntity(slH5JumpBean.getUrl(), slH5JumpBean.getTitle(), statusColor, true, true, false);
        }
        // Casts the context to an Activity to start the new container.
        XYBusinessRouteManager.getInstance().jumpH5((Activity) getContext(), h5NavEntity, XYBusinessRouteManager.obtainRouteWebviewClazz());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mWebView != null) {
            // Tells the page through the bridge that the fragment has started. No response
            // callback is given.
            mWebView.callHandler("platformLifecycle", "onStart" ,null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mWebView != null) {
            // The web view and the FL script see every result before the request code is
            // dispatched to SLScript below.
            mWebView.onActivityResult(requestCode, resultCode, data);
        }

        if (mFLSLScript != null) {
            mFLSLScript.onActivityResult(requestCode, resultCode, data);
        }
        // 请求码: 305 通讯录, 274 选择照片, 289 扫码, 276 选择视频
        if (mSLScript != null && requestCode == 305) {
            mSLScript.handleGetContactsResult(data);
        } else if (mSLScript != null && requestCode == 274) {
            mSLScript.handleSelectPhotos(resultCode, data);
        } else if (mSLScript != null && requestCode == 289 && resultCode == Activity.RESULT_OK) {
            // Only a scan that returns RESULT_OK is handled. The other request codes pass
            // resultCode to their handlers.
            mSLScript.handleCodeScanResult(data);
        } else if (mSLScript != null && requestCode == 276) {
            mSLScript.handleChooseVideos(resultCode, data);
        }
        // Runs after the web view and script handlers.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
