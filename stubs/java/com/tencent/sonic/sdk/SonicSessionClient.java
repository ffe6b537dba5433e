// Stand-in for Tencent VasSonic (not served): the page side of a session; no resource is served from cache.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    private SonicSession session;
    private boolean ready;
    private String finishedUrl;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    public SonicSession getSession() {
        return session;
    }

    public boolean clientReady() {
        ready = session != null && !session.isDestroyed();
        return ready;
    }

    public boolean isReady() {
        return ready;
    }

    public void pageFinish(String url) {
        finishedUrl = url;
    }

    public String getFinishedUrl() {
        return finishedUrl;
    }

    /** No cached copy of any resource: the WebView loads it from the network. */
    public Object requestResource(String url) {
        return null;
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
