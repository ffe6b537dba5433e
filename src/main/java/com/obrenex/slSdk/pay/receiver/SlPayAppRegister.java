/*
 * On any broadcast it receives, registers SLConst.APP_ID with the WeChat OpenSDK through a newly
 * created API instance.
 */
package com.obrenex.slSdk.pay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrenex.slSdk.constant.SLConst;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SlPayAppRegister extends BroadcastReceiver {
    public final String logTag = "SlPayAppRegister--->";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The app ID is passed to registerApp instead of here, and false turns off signature
        // checking.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp(SLConst.APP_ID);
    }
}
