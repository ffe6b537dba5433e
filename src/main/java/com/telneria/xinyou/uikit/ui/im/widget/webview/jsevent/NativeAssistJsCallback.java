/*
 * Native actions a web page can request: bottom tab visibility and logout.
 */
package com.telneria.xinyou.uikit.ui.im.widget.webview.jsevent;

/**
 * 原生和js 配合 的回调
 */
public interface NativeAssistJsCallback {
    void hidePagerBottomTab();

    void displayPagerBottomTab();

    void logOut();
}
