/*
 * One handler per bridge action; each gets the raw data string sent by the page and a
 * CallBackFunction for replying to it. An implementer supplies all seven.
 */
package com.platform.h5.pulgin;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * What the host screen does for the bridge's app handlers (XwlBridgeWebView.initImpPulgin).
 */
public interface PlatformJSBridgePulginCallback {
    void IChangeH5Title(String data, CallBackFunction function);

    void IToPayCallback(String data, CallBackFunction function);

    void IPlatformTransmitMsg(String data, CallBackFunction function);

    void IEnterGroupChat(String data, CallBackFunction function);

    void IOnlineMeeting(String data, CallBackFunction function);

    void IPlatformToCustomizeWebview(String data, CallBackFunction function);

    void ILocation(String data, CallBackFunction function);
}
