/*
 * Decides, for each URL the bridge WebView tries to open, whether to hand it to another app, drop
 * it, reload it with a Referer header, or let the bridge client load it. Exceptions in that
 * decision are printed and the navigation is cancelled. Pages with certificate errors are not
 * loaded.
 */
package com.lansavio.library.h5.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lansavio.base.utils.L;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class H5WebViewClient extends BridgeWebViewClient {
    private Context context;
    private BridgeWebView bridgeWebView;

    public H5WebViewClient(Context context,BridgeWebView bridgeWebView) {
        super(bridgeWebView);
        this.context = context;
        this.bridgeWebView = bridgeWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            L.e("url = " + url);
            // The listed app schemes, mailto and tel links, and one https payment host are sent to
            // the system as ACTION_VIEW intents and kept out of the WebView. One prefix has no
            // scheme separator, so it matches any URL starting with those letters.
            if (url.startsWith("weixin://") || url.startsWith("suning://")
                    || url.startsWith("upwrp://") || url.startsWith("alipays://")
                    || url.startsWith("alipay") || url.startsWith("mailto:")
                    || url.startsWith("tel://") || url.startsWith("tel:")
                    || url.startsWith("dianping://") || url.startsWith("https://api.peralppay.com")
                    || url.startsWith("xqc://toPay?")
            ) {
                // For this pay link the WebView first steps back a page before the external app
                // opens.
                if (url.startsWith("xqc://toPay?")) {
                    bridgeWebView.goBack();
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                context.startActivity(intent);
                return true;
            }else if(url.startsWith("pinduoduo://")){
                return true;
            } else if (url.startsWith("https://mobile.yangkeduo.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://mobile.yangkeduo.com");
                view.loadUrl(url, extraHeaders);
                return true;
            } else if (url.startsWith("https://mp.weixin.qq.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://mp.weixin.qq.com");
                view.loadUrl(url, extraHeaders);
                return true;
            } else if (url.startsWith("https://yaoyaotest.cebbank.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://yaoyaotest.cebbank.com");
                view.loadUrl(url, extraHeaders);
                return true;
            } else if (url.startsWith("https://yaoyao.cebbank.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://yaoyao.cebbank.com");
                view.loadUrl(url, extraHeaders);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        // Anything not matched above goes to the bridge client's own handling.
        return super.shouldOverrideUrlLoading(view, url);
    }


    /**
     * Cancelling the handler stops the load, so no certificate error is let through, whatever its
     * type.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Refuse pages whose certificate could not be verified
        handler.cancel();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
