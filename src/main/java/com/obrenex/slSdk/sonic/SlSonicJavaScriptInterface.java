/*
 * Holds the Sonic session client and the Intent that opened the page, both fixed at construction.
 */
package com.obrenex.slSdk.sonic;

import android.content.Intent;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * 页面中的 SLSDK 对象：Sonic 会话与页面打开时的 Intent
 */
public class SlSonicJavaScriptInterface {
    private final SonicSessionClient sessionClient;
    private final Intent intent;

    public SlSonicJavaScriptInterface(SonicSessionClient sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }
}
