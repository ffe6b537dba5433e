/*
 * Robolectric tests for the lansavio wallet's H5 entry points and the JS bridge of
 * H5JSWebViewActivity. Each test opens a page through FuliRedEnvelopeHelper and reads the URL it
 * loaded, or plays the page script with pageCalls and reads what the bridge sent back. Recharge
 * and living expenses first exchange a ticket on the stub server, so these tests wait for the
 * reply; tickets are single-use, which lets one test see both the success and the failure. Missing
 * tickets or beans end in a toast with no page started.
 */
package com.lansavio;

import static com.lansavio.WalletTestSupport.await;
import static com.lansavio.WalletTestSupport.lastLoadedUrl;
import static com.lansavio.WalletTestSupport.lastSentToPage;
import static com.lansavio.WalletTestSupport.pageCalls;
import static com.lansavio.WalletTestSupport.started;
import static com.lansavio.WalletTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.byox.drawview.views.DrawView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.h5.R;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.ui.vm.WalletViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.LansavioEndpoints;
import stubs.server.StubServer;

/** The wallet H5 entries, recharge, living expenses and the JS bridge in the H5 container. */
@RunWith(RobolectricTestRunner.class)
public class H5WalletTest {

    /**
     * Exchanges a ticket with the view model the way the dialog does and waits for the bean; only
     * onSuccess is handled, so a failed exchange ends in the wait's timeout.
     */
    private static TicketBean token(String ticket) {
        AtomicReference<TicketBean> bean = new AtomicReference<>();
        new WalletViewModel().getTokenByTicket(ticket, new RxCallback<TicketBean>() {
            @Override
            public void onSuccess(TicketBean data) {
                bean.set(data);
            }
        });
        await(() -> bean.get() != null);
        return bean.get();
    }

    @Test
    public void walletEntriesOpenThePageWithTheTicketAndRefuseAnEmptyOne() {
        AppCompatActivity host = WalletTestSupport.host();
        // openWallet needs no exchange: the ticket goes straight into the wallet URL with
        // isWebImmersive=1.
        FuliRedEnvelopeHelper.getInstance().openWallet(host, "T1");
        H5JSWebViewActivity page = started(host, H5JSWebViewActivity.class);
        assertEquals(StubServer.BASE_URL + "ewallet/#/?isWebImmersive=1&ticket=T1", lastLoadedUrl(page.findViewById(R.id.web_view)));

        // An empty ticket is refused with a toast before any page is queued.
        FuliRedEnvelopeHelper.getInstance().openSalarySign(host, "");
        assertEquals("票据不能为空！", toastText());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void rechargeGetsANewTicketForTheDepositPageWhichReportsTheTopUp() throws Exception {
        AppCompatActivity host = WalletTestSupport.host();
        TicketBean bean = token(LansavioEndpoints.issueTicket("U1001"));
        // openRecharge asks the server for a new ticket for the deposit page, so the URL is only
        // loaded after that reply.
        FuliRedEnvelopeHelper.getInstance().openRecharge(host, bean);
        H5JSWebViewActivity page = started(host, H5JSWebViewActivity.class);
        BridgeWebView web = page.findViewById(R.id.web_view);
        await(() -> lastLoadedUrl(web) != null);
        String url = lastLoadedUrl(web);
        String prefix = StubServer.BASE_URL + "ewallet/#/deposit?accountType=WALLET_CUP_NEW&isWebImmersive=1&ticket=";
        // The URL must carry a non-empty ticket after the fixed deposit prefix, and the first
        // ticket has already been used.
        assertTrue(url, url.startsWith(prefix) && url.length() > prefix.length());
        // Exchanging the new ticket gives back the same user, U1001, showing the deposit page acts
        // for the bean's owner.
        assertEquals("U1001", token(url.substring(prefix.length())).getUserId());

        // The deposit page reports the top-up over the bridge, and the container sets RESULT_OK at
        // once.
        pageCalls(web, "fuliTopupComplete", "");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // A null bean is refused with the required-information toast.
        FuliRedEnvelopeHelper.getInstance().openRecharge(host, (TicketBean) null);
        assertEquals("必须信息不能为空！", toastText());
    }

    @Test
    public void leavingTheDepositPageByBackAfterTheTopUpStillReportsIt() throws Exception {
        AppCompatActivity host = WalletTestSupport.host();
        FuliRedEnvelopeHelper.getInstance().openRecharge(host, token(LansavioEndpoints.issueTicket("U1001")));
        H5JSWebViewActivity page = started(host, H5JSWebViewActivity.class);
        BridgeWebView web = page.findViewById(R.id.web_view);
        await(() -> lastLoadedUrl(web) != null);

        pageCalls(web, "fuliTopupComplete", "");
        // Leaving by back after the report keeps RESULT_OK rather than the cancel result back
        // would otherwise give.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void livingExpensesOpensTheCloudPayPageOrTellsTheTicketFailed() {
        AppCompatActivity host = WalletTestSupport.host();
        String ticket = LansavioEndpoints.issueTicket("U1001");
        // Living expenses exchange the ticket first, so the cloud pay page is only queued after
        // the reply.
        FuliRedEnvelopeHelper.getInstance().openLivingExpenses(host, ticket);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        H5JSWebViewActivity page = started(host, H5JSWebViewActivity.class);
        // The exchanged user id goes into the cloud pay URL, and the toolbar title is the living
        // expenses title.
        assertEquals(StubServer.BASE_URL + "cloudpay/?userId=U1001", lastLoadedUrl(page.findViewById(R.id.web_view)));
        assertEquals("生活缴费", ((android.widget.TextView) page.getToolbar().findViewById(com.lansavio.base.R.id.mTitleTextView)).getText().toString());

        // The ticket was used by the first exchange, so the same call now fails with the
        // parse-failure toast.
        FuliRedEnvelopeHelper.getInstance().openLivingExpenses(host, ticket);
        await(() -> "票据解析失败!".equals(toastText()));
    }

    @Test
    public void bridgeAnswersTheSdkVersionAndASignatureDrawnInTheSignDialog() throws Exception {
        AppCompatActivity host = WalletTestSupport.host();
        FuliRedEnvelopeHelper.getInstance().openWallet(host, "T2");
        H5JSWebViewActivity page = started(host, H5JSWebViewActivity.class);
        BridgeWebView web = page.findViewById(R.id.web_view);
        // The bridge answers getSDKVersion with the SDK's version string.
        pageCalls(web, "getSDKVersion", "");
        assertTrue(lastSentToPage(web), lastSentToPage(web).contains("SDK_V1.2.3.1"));

        // fuliSign opens a dialog with a drawing area; its confirm stays disabled while nothing is
        // drawn.
        pageCalls(web, "fuliSign", "{}");
        Dialog sign = ShadowDialog.getLatestDialog();
        View confirm = sign.findViewById(R.id.dialog_confirm);
        assertTrue(!confirm.isEnabled());
        DrawView draw = sign.findViewById(R.id.draw_view);
        long t = SystemClock.uptimeMillis();
        // A down, move and up stroke draws a line, which enables confirm.
        draw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 90, 50, 0));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Confirming answers the page's call with the callback id cb_1, together with the drawn
        // signature's image data.
        assertTrue(lastSentToPage(web), lastSentToPage(web).contains("\"responseId\":\"cb_1\""));
        assertTrue(lastSentToPage(web), lastSentToPage(web).contains("iVBOR"));
    }
}
