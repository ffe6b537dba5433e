/*
 * Robolectric test for coming back from a WeChat mini program payment. It installs a fake WeChat
 * package so the SDK offers the mini program channel, selects that channel and submits. A
 * WXEntryActivity fed an empty mini program response forwards an intent, which is delivered to the
 * same checkout as a new intent. The checkout then opens the result page, which asks the stub
 * server for the order and closes with its message.
 */
package com.drasafen.android;

import static com.drasafen.android.PayTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.telneria.xsz.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** wx-entry: back from the WeChat mini program, the checkout reopens and asks the backend for the order. */
@RunWith(RobolectricTestRunner.class)
public class WxEntryTest {
    @Test
    public void miniProgramReturnReopensCheckoutWhichFindsTheOrderUnpaid() {
        Activity host = PayTestSupport.host();
        // A package with the WeChat package name is installed so the SDK finds WeChat and lists
        // the mini program channel.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature("0a0b")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The mini program channel needs both ids: WXAPPID for the app and WXMINIID for the
        // program to launch.
        PayApi.createPayment(host, PayTestSupport.charge("9.90", "U3001").channelType("WECHATPAY_MINI_HYL")
                .WXAPPID("wx0001").WXMINIID("gh_0001").build());
        // The controller is kept because newIntent must later reach this same checkout instance.
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        PaymentActivity payment = controller.get();
        ListView channels = payment.findViewById(R.id.lv_channel);
        // Only the mini program channel is expected, so the wait also checks the list holds
        // exactly one item.
        await(() -> channels.isEnabled() && channels.getAdapter().getCount() == 1);
        channels.performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
        payment.findViewById(R.id.btn_pay_submit).performClick();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty response is enough for the entry page to send its return intent.
        entry.onResp(new WXLaunchMiniProgram.Resp());
        Intent back = shadowOf(entry).getNextStartedActivity();
        // The entry page marks its return with miniresult 10, which the checkout reads in
        // onNewIntent.
        assertEquals(10, back.getIntExtra("miniresult", 0));
        controller.newIntent(back);
        PayResultActivity result = PayTestSupport.started(payment, PayResultActivity.class);
        await(result::isFinishing);
        // The stub server has no record of this order, so the result page closes with "order does
        // not exist" in pay_message.
        assertEquals("订单不存在", shadowOf(result).getResultIntent().getStringExtra("pay_message"));
    }
}
