/*
 * Sends selected URLs out of the bridge WebView to other apps through an ACTION_VIEW intent and
 * passes every other URL to the bridge client. A URL that matches a fixed list of app schemes,
 * mailto and tel links, or one payment host prefix goes to context.startActivity, and the WebView
 * does not load it. SSL errors always cancel the load.
 */
package com.drasafen.android.util.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.zhy.http.okhttp.utils.L;

public class PayWebViewClient extends BridgeWebViewClient {

    /**
     * The context must be able to start activities, because every matched URL is launched through
     * it.
     */
    private Context context;
    private BridgeWebView webView;

    public PayWebViewClient(Context context, BridgeWebView bridgeWebView) {
        super(bridgeWebView);
        this.context = context;
        this.webView = bridgeWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            L.e("url = " + url);
            if (url.startsWith("weixin://")
                    || url.startsWith("suning://")
                    || url.startsWith("alipays://")
                    || url.startsWith("mailto:")
                    || url.startsWith("tel://")
                    || url.startsWith("tel:")
                    || url.startsWith("dianping://")
                    || url.startsWith("https://api.payment.example")
                    || url.startsWith("xqc://toPay?")
                    ) {

                // For the toPay scheme the WebView first steps back in its history, and the intent
                // is still fired afterwards.
                if(url.startsWith("xqc://toPay?")){
                    webView.goBack();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as no activity handling the intent or a null url, is printed and
            // the URL counts as handled, so the WebView does not load it.
            return true;
        }

        // URLs that match nothing get the bridge client's default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }


    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The load is cancelled on every SSL error, because proceed is never called.
        sslErrorHandler.cancel();
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        super.onLoadResource(webView, s);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
