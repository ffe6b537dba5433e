/*
 * Inherits every behaviour unchanged from the WebChromeClient it extends.
 */
package com.lansavio.library.ui.utils;

import com.tencent.smtt.sdk.WebChromeClient;

public class H5WebChromeClient extends WebChromeClient {
}
