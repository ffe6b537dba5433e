// Stand-in for ChinaUMS' pay plug-in (vendor jar, a host payment service, not served). It keeps the
// last request and pays nothing, so the order stays unpaid.
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    public UnifyPayRequest lastRequest;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
    }
}
