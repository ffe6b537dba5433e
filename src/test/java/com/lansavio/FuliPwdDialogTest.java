/*
 * Robolectric tests for the red-envelope and transfer pay dialog of the lansavio library. Each
 * test opens FuliPwdDialogActivity from a WalletTestSupport host with a ticket the stub server
 * issues, and waits until the dialog has exchanged it and loaded the wallet balances. They then
 * click its buttons, pick wallets from its popup, or send the H5 keyboard's fuliGetPwd message
 * over the JS bridge. The stub server keeps balances and used tickets across calls, which lets the
 * tests check a debit, a retry count, a single-use ticket and a recharge round trip.
 */
package com.lansavio;

import static com.lansavio.WalletTestSupport.await;
import static com.lansavio.WalletTestSupport.keyboardPassword;
import static com.lansavio.WalletTestSupport.pageCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.ui.FuliPwdDialogActivity;
import com.lansavio.library.ui.bean.FuliPwdBean;
import com.lansavio.library.red.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.HashMap;

import stubs.server.LansavioEndpoints;
import stubs.server.StubServer;

/** The red-envelope / transfer pay dialog: ticket exchange, balances, HYL keyboard, result or red packet sent. */
@RunWith(RobolectricTestRunner.class)
public class FuliPwdDialogTest {

    /**
     * The wallet line is filled only after the ticket exchange and balance query answer, so an
     * empty text means loading is not done.
     */
    private static FuliPwdDialogActivity loaded(FuliPwdDialogActivity dialog) {
        TextView wallet = dialog.findViewById(R.id.view_dialog_wallet);
        await(() -> wallet.getText().length() > 0);
        return dialog;
    }

    @Test
    public void openReturnsThePasswordOfTheKeyboardWithTheWallet() throws Exception {
        AppCompatActivity host = WalletTestSupport.host();
        // issueTicket registers a fresh ticket for user U1001 on the stub server, whose HYL wallet
        // holds 200.00.
        String ticket = LansavioEndpoints.issueTicket("U1001");
        FuliRedEnvelopeHelper.getInstance().open(host, ticket, "8.80", "发红包");
        FuliPwdDialogActivity dialog = loaded(WalletTestSupport.started(host, FuliPwdDialogActivity.class));
        assertEquals("好易联钱包（余额¥200.00）", ((TextView) dialog.findViewById(R.id.view_dialog_wallet)).getText().toString());
        assertEquals("8.80", ((TextView) dialog.findViewById(R.id.view_dialog_money)).getText().toString());

        // Confirm does not pay; it turns the dialog into password entry with the H5 keyboard
        // showing.
        dialog.findViewById(R.id.view_dialog_confirm).performClick();
        assertEquals("请输入密码", ((TextView) dialog.findViewById(R.id.view_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pwd_view).getVisibility());

        pageCalls(dialog.findViewById(R.id.web_view), "fuliGetPwd", keyboardPassword("123456", "k3y"));
        // With open, the dialog calls no server for the password; it finishes at once and returns
        // the password with the wallet, so no wait is needed.
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // The result bean is stored under FuliPwdBean's simple class name and carries wallet,
        // amount and the exchanged ticket.
        FuliPwdBean bean = shadowOf(dialog).getResultIntent().getParcelableExtra(FuliPwdBean.class.getSimpleName());
        assertEquals("HYL1001", bean.getAcctCode());
        assertEquals("8.80", bean.getTotalAmt());
        assertEquals("U1001", bean.getTicketBean().getUserId());
    }

    @Test
    public void aRedPacketSentLowersTheBalanceAndAWrongPasswordOffersARetry() throws Exception {
        AppCompatActivity host = WalletTestSupport.host();
        HashMap<String, String> params = new HashMap<>();
        params.put("totalAmt", "12.50");
        // start takes the request parameters as a map, with totalAmt as the amount; here the
        // dialog pays itself instead of returning the password.
        FuliPwdDialogActivity.start(host, LansavioEndpoints.issueTicket("U1001"), params, 7);
        FuliPwdDialogActivity dialog = loaded(WalletTestSupport.started(host, FuliPwdDialogActivity.class));
        BridgeWebView web = dialog.findViewById(R.id.web_view);

        // A wrong password is refused by the stub server, which counts attempts and reports four
        // left, and the balance stays 200.00.
        pageCalls(web, "fuliGetPwd", keyboardPassword("654321", "abc"));
        TextView message = WalletTestSupport.dialogMessage();
        assertEquals("支付密码错误，还可输入4次", message.getText().toString());
        assertEquals(new BigDecimal("200.00"), LansavioEndpoints.balance("U1001", "HYL1001"));

        // Confirm on the error dialog offers the retry, bringing the keyboard back for the next
        // password.
        ShadowDialog.getLatestDialog().findViewById(com.lansavio.base.R.id.view_dialog_confirm).performClick();
        pageCalls(web, "fuliGetPwd", keyboardPassword("123456", "abc"));
        await(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // The payment debits 12.50 from the 200.00 balance, leaving 187.50.
        assertEquals(new BigDecimal("187.50"), LansavioEndpoints.balance("U1001", "HYL1001"));
    }

    @Test
    public void anAmountAboveTheBalanceTurnsConfirmIntoRecharge() {
        AppCompatActivity host = WalletTestSupport.host();
        // 300 is more than the 200.00 HYL balance, so the dialog hides confirm and offers recharge
        // with a tip.
        FuliRedEnvelopeHelper.getInstance().open(host, LansavioEndpoints.issueTicket("U1001"), "300", "转账");
        FuliPwdDialogActivity dialog = loaded(WalletTestSupport.started(host, FuliPwdDialogActivity.class));
        assertEquals(View.GONE, dialog.findViewById(R.id.view_dialog_confirm).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_dialog_recharge).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_dialog_wallet_tips).getVisibility());
    }

    @Test
    public void aWalletHoldingExactlyTheAmountCanBePickedFromTheList() {
        AppCompatActivity host = WalletTestSupport.host();
        FuliRedEnvelopeHelper.getInstance().open(host, LansavioEndpoints.issueTicket("U1001"), "50.00", "转账");
        FuliPwdDialogActivity dialog = loaded(WalletTestSupport.started(host, FuliPwdDialogActivity.class));
        // Clicking the wallet line opens the wallet list in a popup window, which only shows after
        // the looper runs.
        dialog.findViewById(R.id.view_dialog_wallet_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = shadowOf(dialog.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        // Row 1 is the PDS wallet, whose balance of 50.00 equals the amount; equal counts as
        // enough, so the row is enabled with no shortfall note.
        View pds = rows.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, pds.findViewById(R.id.item_payment_not_enough).getVisibility());
        assertTrue(pds.findViewById(R.id.container).isEnabled());

        pds.findViewById(R.id.container).performClick();
        // Picking the row makes it the paying wallet, and confirm is shown since its balance
        // covers the amount.
        assertEquals("华夏PDS钱包（余额¥50.00）", ((TextView) dialog.findViewById(R.id.view_dialog_wallet)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_dialog_confirm).getVisibility());
    }

    @Test
    public void aTopUpFromTheRechargePromptReturnsToTheWalletWithoutPromptingAgain() throws Exception {
        AppCompatActivity host = WalletTestSupport.host();
        FuliRedEnvelopeHelper.getInstance().open(host, LansavioEndpoints.issueTicket("U1001"), "8.80", "发红包");
        FuliPwdDialogActivity first = loaded(WalletTestSupport.started(host, FuliPwdDialogActivity.class));
        first.findViewById(R.id.view_dialog_confirm).performClick();
        pageCalls(first.findViewById(R.id.web_view), "fuliGetPwd", keyboardPassword("123456", "k3y"));
        // The bean from a first dialog carries the exchanged ticket, which openByToken reuses
        // without a new exchange.
        FuliPwdBean bean = shadowOf(first).getResultIntent().getParcelableExtra(FuliPwdBean.class.getSimpleName());

        // The host's payment says the balance is short: the dialog opens on the recharge prompt.
        FuliRedEnvelopeHelper.getInstance().openByToken(host, bean, FuliRedEnvelopeHelper.ErrorType.ERROR_TYPE_RECHARGE, "");
        FuliPwdDialogActivity dialog = WalletTestSupport.started(host, FuliPwdDialogActivity.class);
        // dialogMessage waits until the recharge prompt is showing.
        WalletTestSupport.dialogMessage();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Confirming the prompt starts the H5 recharge page for a result, which is then built by
        // hand from that intent.
        prompt.findViewById(com.lansavio.base.R.id.view_dialog_confirm).performClick();
        ShadowActivity.IntentForResult recharge = shadowOf(dialog).getNextStartedActivityForResult();
        H5JSWebViewActivity page = Robolectric.buildActivity(H5JSWebViewActivity.class, recharge.intent).setup().get();
        BridgeWebView web = page.findViewById(com.lansavio.library.h5.R.id.web_view);
        await(() -> WalletTestSupport.lastLoadedUrl(web) != null);
        // The top-up report followed by back leaves the page with RESULT_OK, the result handed to
        // the dialog below.
        pageCalls(web, "fuliTopupComplete", "");
        page.onBackPressed();

        // getBalance requests are counted first so the wait below can tell that the dialog
        // refreshed its balances after the top-up.
        int before = StubServer.seenCount("/card/v2/getBalance");
        shadowOf(dialog).receiveResult(recharge.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        await(() -> StubServer.seenCount("/card/v2/getBalance") > before);
        // An extra second of looper time lets any later reply run, so a second prompt would have
        // shown before the checks.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(!dialog.isFinishing());
        // Only the first prompt may ever have shown; any other showing dialog means the dialog
        // prompted again after the top-up.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(d -> d != prompt && d.isShowing()).count());
    }

    @Test
    public void aTicketIsExchangedOnlyOnce() {
        AppCompatActivity host = WalletTestSupport.host();
        String ticket = LansavioEndpoints.issueTicket("U1001");
        // The first exchange uses the ticket up on the stub server, and the dialog loads normally.
        FuliRedEnvelopeHelper.getInstance().open(host, ticket, "1", "");
        loaded(WalletTestSupport.started(host, FuliPwdDialogActivity.class));
        FuliRedEnvelopeHelper.getInstance().open(host, ticket, "1", "");
        FuliPwdDialogActivity again = WalletTestSupport.started(host, FuliPwdDialogActivity.class);
        // The second exchange of the same ticket is refused, and the dialog shows the server's
        // invalid-or-used message.
        TextView message = WalletTestSupport.dialogMessage();
        assertEquals("票据无效或已使用", message.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(com.lansavio.base.R.id.view_dialog_confirm).performClick();
        assertTrue(again.isFinishing());
        // Confirming the message closes the dialog without a result intent, so the host receives
        // no password.
        assertNull(shadowOf(again).getResultIntent());
    }
}
