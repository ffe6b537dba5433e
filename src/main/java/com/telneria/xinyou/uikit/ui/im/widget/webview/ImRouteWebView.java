/*
 * Extends the IM web view by swapping in a bridge web view client during init. The client's
 * load-error callback is relayed to a callback set from outside. The relay reads the field when an
 * error happens rather than when init runs, so a callback set after init still receives errors.
 */
package com.telneria.xinyou.uikit.ui.im.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.xinyou.uikit.ui.im.widget.webview.jsevent.ImBridgeWebViewClient;
import com.telneria.xinyou.uikit.ui.im.widget.webview.jsevent.ImBridgeWebViewClientCallback;

public class ImRouteWebView extends XYImWebView {
    public ImRouteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImRouteWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImRouteWebView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        ImBridgeWebViewClient imBridgeWebViewClient = new ImBridgeWebViewClient(this);
        imBridgeWebViewClient.setImBridgeWebViewClientCallback(new ImBridgeWebViewClientCallback() {
            @Override
            public void onLoadError() {
                // With no callback set, load errors are dropped silently.
                if (imBridgeWebViewClientCallback != null) {
                    imBridgeWebViewClientCallback.onLoadError();
                }
            }
        });

        // Called after super.init(), so this client replaces any client the parent installed
        // there.
        setWebViewClient(imBridgeWebViewClient);
    }


    private ImBridgeWebViewClientCallback imBridgeWebViewClientCallback;

    public void setImBridgeWebViewClientCallback(ImBridgeWebViewClientCallback imBridgeWebViewClientCallback) {
        this.imBridgeWebViewClientCallback = imBridgeWebViewClientCallback;
    }


}
