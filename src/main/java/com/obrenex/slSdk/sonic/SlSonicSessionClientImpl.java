/*
 * Forwards Sonic's load requests to one bound WebView; bindWebView must come before loading, and
 * destroy both destroys the view and unbinds it.
 */
package com.obrenex.slSdk.sonic;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * Sonic 会话与 WebView 的连接
 */
public class SlSonicSessionClientImpl extends SonicSessionClient {
    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void destroy() {
        if (webView != null) {
            webView.destroy();
            // Clearing the reference turns later loadUrl and destroy calls into no-ops.
            webView = null;
        }
    }
}
