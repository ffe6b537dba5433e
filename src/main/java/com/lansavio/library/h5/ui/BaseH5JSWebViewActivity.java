/*
 * Base screen that hosts a JS-bridge WebView inside a toolbar activity whose view model is a
 * WebViewModel. initialize hides the toolbar and the second left icon, applies the JS WebView
 * settings and resets the progress bar. initListener then installs the web client, a chrome client
 * that drives the title, the back icon and the progress bar, a default bridge handler, and the
 * bridge handler helper bound to the view model. Subclasses call loadWebData to show content.
 * Activity results go first to the bridge helper and then to the chrome client, and back steps
 * through web history before closing.
 */
package com.lansavio.library.h5.ui;

import android.content.Intent;
import android.view.View;

import com.lansavio.base.base.activity.BaseToolbarActivity;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.ContextUtil;
import com.lansavio.base.utils.L;
import com.lansavio.base.view.BaseToolbar;
import com.lansavio.base.view.EmptyView;
import com.lansavio.library.h5.H5JSBridgeHandlerHelper;
import com.lansavio.library.h5.R;
import com.lansavio.library.h5.databinding.ActivityH5JsBinding;
import com.lansavio.library.h5.ui.utils.H5WebChromeClient;
import com.lansavio.library.h5.ui.utils.H5WebViewClient;
import com.lansavio.library.h5.ui.utils.WebUtils;
import com.lansavio.library.h5.ui.vm.WebDisplay;
import com.lansavio.library.h5.ui.vm.WebViewModel;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public abstract class BaseH5JSWebViewActivity extends BaseToolbarActivity<ActivityH5JsBinding, WebViewModel> implements WebDisplay {
    /**
     * Created in initListener; it receives every activity result so bridge calls that started
     * other screens can complete.
     */
    protected H5JSBridgeHandlerHelper jsBridgeHandlerHelper;
    protected H5WebChromeClient h5WebChromeClient;
    /**
     * Title set by a subclass; while it is empty, onReceivedTitle shows the page's own title in
     * the toolbar.
     */
    protected String title;

    @Override
    protected int getStatusBarTintColor() {
        return R.color.toolbar_background_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.toolbar_background_color;
    }

    @Override
    public WebViewModel createViewModel() {
        return new WebViewModel();
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Left view 1 stays hidden until the page has history to go back to; it is toggled again
        // on each received title.
        builder.setTitleTextColor(ContextUtil.getColor(getContext(), R.color.color_2F2D42))
                .setBackButton(R.mipmap.icon_toolbar_back)
                .addLeftImage(R.mipmap.icon_toolbar_close, v -> finish())
                .showBottomDivider(true);
        return builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_js;
    }

    @Override
    protected void initialize() {
        // The toolbar starts hidden; a subclass must make it visible itself.
        getToolbar().setVisibility(View.GONE);
        getToolbar().getLeftView(1).setVisibility(View.GONE);

        // Settings are applied here, before any load, so JavaScript and the other options are in
        // place for the first page.
        initWebViewSettings(binder.webView.getSettings());

        binder.progressBar.setMax(100);
        binder.progressBar.setProgress(0);
    }

    protected void initWebViewSettings(WebSettings settings) {
        if (settings == null) {
            return;
        }

        WebUtils.initWebViewSettingsForJS(getContext(), settings);
        // Initial zoom of 10 percent; the WebView then fits the page from this scale.
        binder.webView.setInitialScale(10);
    }

    @Override
    protected void initListener() {
        //web client
        binder.webView.setWebViewClient(new H5WebViewClient(getContext(), binder.webView) {
        });

        //js bridge chrome client
        h5WebChromeClient = new H5WebChromeClient(this, this) {
            @Override
            public void onReceivedTitle(WebView webView, String webTitle) {
                super.onReceivedTitle(webView, webTitle);
                // Titles that are empty or start with about:blank are ignored, so a blank page
                // never overwrites the toolbar title.
                if (!CheckEmptyUtil.isEmpty(webTitle) && !webTitle.startsWith("about:blank")) {
                    if (CheckEmptyUtil.isEmpty(title)) {
                        //没有指定标题，使用网页标题
                        getToolbar().setTitle(webTitle);
                    }
                }

                // Evaluated on each title change, so the icon appears once the user has navigated
                // forward and hides again on the first page.
                if (binder.webView.canGoBack()) {
                    getToolbar().getLeftView(1).setVisibility(View.VISIBLE);
                } else {
                    getToolbar().getLeftView(1).setVisibility(View.GONE);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                L.e("web加载中 progress = " + newProgress);
                binder.progressBar.setProgress(newProgress);
                // The bar has a max of 100, so progress 100 hides it and any lower value, such as
                // 80 on a reload, shows it again.
                if (binder.progressBar.getProgress() == binder.progressBar.getMax()) {
                    binder.progressBar.setVisibility(View.GONE);
                } else {
                    binder.progressBar.setVisibility(View.VISIBLE);
                }
            }
        };
        binder.webView.setWebChromeClient(h5WebChromeClient);

        // Fallback for bridge messages that name no registered handler.
        binder.webView.setDefaultHandler(new DefaultHandler());

        //注册jsBridge
        jsBridgeHandlerHelper = new H5JSBridgeHandlerHelper();
        // Registered after both clients are set, with the view model, so bridge calls can reach
        // its requests and the WebDisplay callbacks.
        jsBridgeHandlerHelper.registerHandler(this, getViewModel(), binder.webView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both receivers are assigned in initListener; the null checks skip forwarding if that has
        // not happened yet.
        if (jsBridgeHandlerHelper != null) {
            jsBridgeHandlerHelper.notifyActivityResult(requestCode, resultCode, data);
        }

        if (h5WebChromeClient != null) {
            h5WebChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks web history first and only closes the screen from the first page.
        if (binder.webView.canGoBack()) {
            binder.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown and is not used again.
        binder.webView.destroy();
    }

    /**
     * 重试
     */
    protected void reload() {
        if (binder.webView == null) {
            return;
        }
        binder.webView.reload();
    }

    /**
     * 加载web内容
     *
     * @param url
     */
    protected void loadWebData(String url) {
        if (binder.webView == null) {
            return;
        }
        // A null or empty url shows the no-data empty view and loads nothing.
        if (CheckEmptyUtil.isEmpty(url)) {
            showEmptyView(new EmptyView.EmptyItemBean()
                    .imageDrawableRes(R.mipmap.icon_empty_no_data)
                    .tipsTextRes(R.string.empty_tips));
            return;
        }
        hideEmptyView();
        L.e("web url = " + url);

        if (WebUtils.isHttpUrl(url)) {
            binder.webView.loadUrl(url);
        } else if (url.startsWith("file://")) {//加载本地文件
            binder.webView.loadUrl(url);
        } else {
            binder.webView.loadData(url, "text/html", "utf-8");
        }
    }

}
