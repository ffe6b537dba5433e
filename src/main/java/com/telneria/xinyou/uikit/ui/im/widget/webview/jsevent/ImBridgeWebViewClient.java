/*
 * Extends the JsBridge client for the X5 WebView with two behaviours. Main-frame HTTP 404 and 500
 * responses are reported through an optional callback. User-tapped links starting with snssdk go
 * to an external app instead of loading in the page. The callback is set after construction
 * through the setter; until then errors still reach the parent client but are not reported.
 */
package com.telneria.xinyou.uikit.ui.im.widget.webview.jsevent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

public class ImBridgeWebViewClient extends BridgeWebViewClient {

    private ImBridgeWebViewClientCallback imBridgeWebViewClientCallback;

    public ImBridgeWebViewClient(BridgeWebView webView) {
        super(webView);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(webView, request, response);
        int statusCode = response.getStatusCode();
        // Only the top-level document counts, so a 404 on an image or script inside the page does
        // not trigger onLoadError; other codes such as 403 or 502 are ignored here.
        if (request.isForMainFrame() && (404 == statusCode || 500 == statusCode)) {
            if (this.imBridgeWebViewClientCallback != null)
                this.imBridgeWebViewClientCallback.onLoadError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // hasGesture is true only for navigations started by a user tap, so script-driven
        // redirects to snssdk links fall through to the parent client.
        boolean isUserClick = request.hasGesture();

        // 用户点击的 snssdk 链接交给外部应用打开
        Uri uri = request.getUrl();
        String p = request.getUrl().toString();
        if (!TextUtils.isEmpty(p) && p.startsWith("snssdk") && isUserClick) {
            try {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setFlags(0x00400000);
                    webView.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // ActivityNotFoundException means no installed app handles the link and shows
                    // a prompt to install one; any other failure shows a not-supported message.
                    ToastUtils.showShort(e instanceof ActivityNotFoundException ? "请安装相关应用打开" : "暂不支持打开");
                }
            } catch (Throwable e) {

            }
            // Returning true stops the WebView from loading the link itself, whether or not an app
            // was launched.
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }

    public void setImBridgeWebViewClientCallback(ImBridgeWebViewClientCallback imBridgeWebViewClientCallback) {
        this.imBridgeWebViewClientCallback = imBridgeWebViewClientCallback;
    }
}
