/*
 * Receives WeChat SDK intents through an IWXAPI registered with SLConst.APP_ID, both at creation
 * and on each new intent. Responses that are not payments are ignored and leave the activity open.
 * A payment response is mapped to a numeric status, broadcast, and the activity then finishes.
 */
package com.obrenex.slSdk.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrenex.slSdk.constant.SLConst;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat SDK callbacks and turns a pay response into a broadcast with action
 * com.obrenex.slSdk.payresult and a string extra "status".
 */
public class SlWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String LOG_TAG = "SlWXPayEntryActivity-->";

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleIntent dispatches the launching intent to onReq or onResp on this activity.
        wxApi = WXAPIFactory.createWXAPI(this, SLConst.APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the existing activity is reused for a new
        // callback.
        setIntent(intent);
        wxApi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        String ss = baseReq.openId;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int openId = baseResp.errCode;
        int code = baseResp.getType();
        String erc = baseResp.errStr;
        String sign = baseResp.openId;
        String pay = baseResp.transaction;
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 becomes 1, -1 becomes 2, -2 becomes 10, and any other code stays -1. For
            // example, a cancelled payment with errCode -2 broadcasts "10".
            Integer payResult = -1;
            if (baseResp.errCode == 0) {
                payResult = 1;      //支付成功
            } else if (baseResp.errCode == -1) {
                payResult = 2;      //支付错误
            } else if (baseResp.errCode == -2) {
                payResult = 10;     //支付取消
            }

            Intent intent = new Intent();
            intent.setAction("com.obrenex.slSdk.payresult");
            Bundle bd = new Bundle();
            bd.putString("status", String.valueOf(payResult));
            intent.putExtras(bd);
            this.sendBroadcast(intent);
            // Finishing only after a pay response means other response types leave this activity
            // open.
            finish();
        }
    }
}
