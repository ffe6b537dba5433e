/*
 * Receives WeChat SDK callbacks. onCreate builds an IWXAPI with PaymentActivity.wxAppId, registers
 * it and passes the launching Intent to handleIntent, which calls onReq or onResp; requests are
 * only logged. When the static forResultCheck flag is set, the next response reopens
 * PaymentActivity with a miniresult extra of 10 and closes this screen.
 */
package com.drasafen.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drasafen.android.util.LoggerUtil;

/**
 * 微信入口activity
 */
public class BaseWXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    public static boolean isForResultCheck() {
        return forResultCheck;
    }

    public static void setForResultCheck(boolean forResultCheck) {
        BaseWXEntryActivity.forResultCheck = forResultCheck;
    }

    /**
     * Static, so it outlives this activity; onResp clears it before acting, so each set consumes
     * one response.
     */
    private static boolean forResultCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerUtil.e("BaseWXEntryActivity 中的ID" + PaymentActivity.wxAppId);
        api = WXAPIFactory.createWXAPI(this, PaymentActivity.wxAppId, true);
        api.registerApp(PaymentActivity.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LoggerUtil.e("baseReq = " + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LoggerUtil.e(baseResp.toString());
        if (forResultCheck) {
            forResultCheck = false;
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("miniresult", 10);
            startActivity(intent);
            finish();
        }
    }
}
