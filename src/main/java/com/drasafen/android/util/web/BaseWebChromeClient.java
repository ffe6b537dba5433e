/*
 * An empty subclass of the smtt WebChromeClient that adds no behavior.
 */
package com.drasafen.android.util.web;

import com.tencent.smtt.sdk.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
}
