package com.telneria.xinyou.uikit.ui.im.widget.webview.jsevent;

public interface ImBridgeWebViewClientCallback {
    /**
     * webview load error contains http error 404 500 ...
     */
    void onLoadError();
}
