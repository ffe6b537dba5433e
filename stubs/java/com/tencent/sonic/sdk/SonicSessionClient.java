// Stand-in for Tencent VasSonic (not served): the page side of a session; no resource is served from cache.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** Ready to receive the page: true while the session is alive. */
    public boolean clientReady() {
        return session != null && !session.isDestroyed();
    }

    /** Nothing to store: the page is not cached. */
    public void pageFinish(String url) {
    }

    /** No cached copy of any resource: the WebView loads it from the network. */
    public Object requestResource(String url) {
        return null;
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
