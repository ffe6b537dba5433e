/*
 * Keeps one process-wide queue of configured bridge WebViews so callers can reuse a view instead
 * of building one each time. obtainWebView either takes a pooled view and points its
 * MutableContextWrapper at the caller's context, or builds a new view in such a wrapper and
 * applies the settings below. recycleWebView unregisters handlers, blanks the page, drops the
 * clients and history, rebases the wrapper onto the application context and queues the view again.
 * Only views whose context is a MutableContextWrapper go back into the pool, because that wrapper
 * is what lets one view move between contexts. Callers reach the single pool through getInstance.
 */
package com.drasafen.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.drasafen.android.R;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class  WebViewPool {

    /**
     * instanceRef decides which constructed pool is kept; instance caches that pool for the fast
     * return path.
     */
    private static final AtomicReference<WebViewPool> instanceRef = new AtomicReference<WebViewPool>();
    private static WebViewPool instance;
    private Object lock = new Object();
    private final Queue<BridgeWebView> viewPool;

    private WebViewPool() {
        viewPool = new LinkedBlockingQueue<BridgeWebView>();
    }

    public static WebViewPool getInstance() {
        for (; ; ) {
            if (instance != null) {
                return instance;
            }
            // Each loop pass may construct a candidate pool, and only the one that compareAndSet
            // installs is kept. A losing thread drops its candidate and keeps looping until
            // instance is set.
            if (instanceRef.compareAndSet(null, new WebViewPool())) {
                instance = instanceRef.get();
                return instance;
            }
        }
    }

    /**
     * A pooled view keeps the settings it got when it was built, and only a newly built view has
     * them applied. Either way the result is bound to the given context and asks for focus.
     */
    public final BridgeWebView obtainWebView(Context context) {
        // poll returns null when the queue is empty, which means a view must be built; a pooled
        // view only has its wrapper rebased onto context.
        BridgeWebView webView = viewPool.poll();
        if (webView == null) {
            synchronized (lock) {
                // The MutableContextWrapper is required for pooling later, since recycleWebView
                // queues only views whose context is of that type.
                webView = new BridgeWebView(new MutableContextWrapper(context));
                webView.setBackgroundColor(context.getResources().getColor(R.color.juhe_pay_sdk_page_bg_color_03));
                final WebSettings webSettings = webView.getSettings();
                if (webSettings != null) {
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                    webSettings.setDisplayZoomControls(false);
                    webSettings.setSupportZoom(false);
                    webSettings.setBuiltInZoomControls(false);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setSupportMultipleWindows(false);
                    webSettings.setLoadWithOverviewMode(true);

                    webSettings.setSaveFormData(false);

                    webSettings.setAppCacheEnabled(true);
                    webSettings.setDatabaseEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setGeolocationEnabled(true);
                    webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
                    webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
                    webSettings.setCacheMode(-1);
                    webSettings.setSavePassword(false);
                    // Mixed content mode exists only from API 21 on, so older devices keep the
                    // default.
                    if (Build.VERSION.SDK_INT >= 21) {
                        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    }
                }
            }
        } else {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        }
        webView.requestFocus();
        return webView;
    }

    /**
     * handlerIds may be empty, and each name given is unregistered. Every exception in the body is
     * caught and printed, so the caller never sees one; a failure before offer leaves the view out
     * of the pool.
     */
    public final void recycleWebView(BridgeWebView webView, String... handlerIds) {
        try {
            if (handlerIds.length > 0) {
                for (String handlerId : handlerIds) {
                    webView.unregisterHandler(handlerId);
                }
            }
            // Loading a blank page replaces the old content before the clients and history are
            // cleared, so the next user starts from an empty view.
            webView.loadUrl("about:blank");
            webView.setDefaultHandler(null);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearHistory();
            // Rebasing onto the application context drops the reference to the caller's context
            // while the view waits in the pool.
            if (webView.getContext() instanceof MutableContextWrapper) {
                ((MutableContextWrapper) webView.getContext()).setBaseContext(((MutableContextWrapper) webView.getContext()).getApplicationContext());
                viewPool.offer(webView);
            }
            if (webView.getContext() instanceof Activity) {
                throw new RuntimeException("leaked");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
