/*
 * Posts events on the default EventBus under a string tag; the tag-only form sends an empty string
 * as the payload.
 */
package com.lansavio.library.h5.event;

import org.simple.eventbus.EventBus;

public class EventBusHelper {
    /**
     * 钱包账户信息刷新
     */
    public static final String TAG_WALLET_ACCOUNT_REFRESH = "TAG_WALLET_ACCOUNT_REFRESH";

    public static void post(String tags) {
        post("", tags);
    }

    public static void post(Object data, String tags) {
        EventBus.getDefault().post(data, tags);
    }
}
