// Stand-in for Tencent VasSonic (not served): a session for one URL; with no cache, a ready client loads the URL itself.
package com.tencent.sonic.sdk;

public class SonicSession {
    public final String srcUrl;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String url) {
        this.srcUrl = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || sessionClient != null) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        sessionClient = null;
    }
}
