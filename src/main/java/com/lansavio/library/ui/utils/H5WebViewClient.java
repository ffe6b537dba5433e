/*
 * Routes link loads from a bridge-enabled web view. URLs with certain non-web schemes, or with one
 * fixed https host prefix, go to the system as ACTION_VIEW intents instead of loading in the page.
 * All other URLs fall through to BridgeWebViewClient. Any SSL error cancels the load.
 */
package com.lansavio.library.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lansavio.base.utils.L;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

public class H5WebViewClient extends BridgeWebViewClient {

    /**
     * Kept so the payment-scheme branch can step the page back before handing off the link.
     */
    private BridgeWebView bridgeWebView;
    private Context context;

    public H5WebViewClient(Context context, BridgeWebView webView) {
        super(webView);
        this.context = context;
        this.bridgeWebView = webView;

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any exception, such as no activity being able to handle the intent, is printed and the
        // URL is still reported as handled, so the web view does not try to load it.
        try {
            L.e("url = " + url);
            //除了打开http://和https://之外的协议（如电话短信微信alipay等），将无法显示的url解析成可唤醒第三方app的Intent Uri
            if (url.startsWith("weixin://") ||
                    url.startsWith("suning://") ||
                    url.startsWith("alipays://") ||
                    url.startsWith("mailto:") ||
                    url.startsWith("tel://")||
                    url.startsWith("tel:")||
                    url.startsWith("dianping://")||   //dpurl也是其他打开第三方应用的一个地址，可以正常打开，但也会报错的
                    url.startsWith("https://api.peralppay.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }else if(url.startsWith("xqc://toPay?")) {
                // Goes back first so the web view leaves the page that issued this link before the
                // external handler opens.
                bridgeWebView.goBack();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
            return true;
        }
        // Other URLs, including plain http and https, go to the bridge client's own handling.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancels rather than proceeds, so a page with a certificate error does not load.
        sslErrorHandler.cancel();
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        super.onLoadResource(webView, s);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
    }
}
