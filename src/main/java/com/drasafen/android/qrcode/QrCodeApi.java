package com.drasafen.android.qrcode;

import android.content.Context;

import com.drasafen.android.PayApi;

import java.util.Map;

public final class QrCodeApi {
    /**
     * Read from PayApi when the instance is built. The response handlers use it to localize error
     * messages.
     */
    Context context = PayApi.getApplication();

    /**
     * Adds the SDK version to the given request parameters; does nothing if
     * {@code params} is null.
     */
    static void addSdkVersion(Map<String, String> params) {
        if (params != null) {
            params.put("SDKVersion", PayApi.getSDKVersion());
        }
    }

}
