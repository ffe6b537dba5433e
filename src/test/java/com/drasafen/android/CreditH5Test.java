/*
 * Checks a user whose credit is not open, taking the checkout's credit row through its unusable
 * state. Tapping that state opens the H5 page at the salarypayment route with the user's open id.
 * A platformBack call from the page over the JavaScript bridge then finishes the page with
 * RESULT_OK.
 */
package com.drasafen.android;

import static com.drasafen.android.PayTestSupport.await;
import static com.drasafen.android.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drasafen.android.beans.ChannelInfo;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** ious-h5: a user without a credit line opens the credit pages from the checkout; the page closes itself over the bridge. */
@RunWith(RobolectricTestRunner.class)
public class CreditH5Test {
    @Test
    public void notOpenedCreditOpensTheApplyPageWhichClosesOverTheBridge() throws Exception {
        Activity host = PayTestSupport.host();
        PayApi.createPayment(host, PayTestSupport.charge("5.00", "U3004").channelType("IOUSPAY,WALLETPAY_HYL").build());
        PaymentActivity payment = started(host, PaymentActivity.class);
        ListView channels = payment.findViewById(R.id.lv_channel);
        await(() -> channels.getAdapter().getCount() > 0 && channels.isEnabled());
        ChannelInfo credit = (ChannelInfo) channels.getAdapter().getItem(0);
        // The checkout's handling of this row depends on the white bar status value that the
        // backend reports for U3004.
        assertEquals("1001", credit.getWhiteBarStatus());
        View row = channels.getAdapter().getView(0, null, channels);
        // The click goes to the row's ll_unuseable part, which handles the tap when the credit
        // line is not usable.
        row.findViewById(R.id.ll_unuseable).performClick();
        H5RelateActivity page = started(payment, H5RelateActivity.class);
        // The page adds its BridgeWebView as the first child of ll_container, and getView gives
        // the WebView whose shadow records the last loaded URL.
        BridgeWebView web = (BridgeWebView) ((LinearLayout) page.findViewById(R.id.ll_container)).getChildAt(0);
        String url = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
        // The URL is checked for its H5 base and route and for the user's open id, which the page
        // needs to load that user's credit.
        assertTrue(url, url.startsWith(StubServer.BASE_URL + "salarypayment/#/"));
        assertTrue(url, url.contains("userOpenId=U3004"));

        // pageCalls makes the page invoke the named bridge handler, just as its JavaScript would.
        PayTestSupport.pageCalls(web, "platformBack");
        await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
