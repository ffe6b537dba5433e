/*
 * Tests the two checkout sub-pages that refine a channel: the wallet account list and the credit
 * line list. The checkout helper opens the payment page with the IOUSPAY and WALLETPAY_HYL
 * channels and waits until both channels carry their defaults. Each test taps a row's amount text,
 * runs the sub-activity that starts, and asserts its result. It then feeds that result back to the
 * payment page with receiveResult, because Robolectric does not deliver activity results by
 * itself. Finally it reads the updated channel from the adapter.
 */
package com.drasafen.android;

import static com.drasafen.android.PayTestSupport.await;
import static com.drasafen.android.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.hylwallet.HYLWalletAccountListChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** hyl-account-choose and ious-choose: picking the wallet account and the credit line from the checkout. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutChoiceTest {
    private static PaymentActivity checkout(String amount) {
        Activity host = PayTestSupport.host();
        PayApi.createPayment(host, PayTestSupport.charge(amount, "U3001").channelType("IOUSPAY,WALLETPAY_HYL").build());
        PaymentActivity payment = started(host, PaymentActivity.class);
        ListView channels = payment.findViewById(R.id.lv_channel);
        // Row 0 is the credit channel and row 1 the wallet channel, as the casts here and in the
        // tests rely on. An enabled list with both defaults present marks the channel data as
        // loaded.
        await(() -> channels.isEnabled() && ((ChannelInfo) channels.getAdapter().getItem(1)).getDefaultHYLWalletAccounts() != null
                && ((ChannelInfo) channels.getAdapter().getItem(0)).getDefaultIous() != null);
        return payment;
    }

    /**
     * Builds a fresh row from the adapter rather than looking up a laid-out child, so the row's
     * click listeners are bound even before the ListView lays out.
     */
    private static View row(PaymentActivity payment, int position) {
        ListView channels = payment.findViewById(R.id.lv_channel);
        return channels.getAdapter().getView(position, null, channels);
    }

    @Test
    public void onlyAnAccountThatCoversTheAmountCanBeChosen() {
        PaymentActivity payment = checkout("100.00");
        row(payment, 1).findViewById(R.id.text_capable_amount).performClick();
        // The starting intent is kept so that receiveResult can later match the chooser's result
        // to this request.
        Intent open = shadowOf(payment).peekNextStartedActivity();
        HYLWalletAccountListChooseActivity choose = started(payment, HYLWalletAccountListChooseActivity.class);
        RecyclerView list = choose.findViewById(R.id.rv_list);
        // The RecyclerView must be measured and laid out before view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View confirm = choose.findViewById(R.id.btn_ok);
        // the checkout preselected the account that covers 100.00; a tap on the 80.00 one changes nothing
        assertTrue(confirm.isEnabled());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        confirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // Index 1 is the covering account, which shows that the tap on position 0 did not replace
        // the preselection.
        assertEquals(1, shadowOf(choose).getResultIntent().getBundleExtra("extras").getInt("chooseAccountIndex"));
        shadowOf(payment).receiveResult(open, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        ChannelInfo wallet = (ChannelInfo) ((ListView) payment.findViewById(R.id.lv_channel)).getAdapter().getItem(1);
        // The checkout now holds account AC-S-01 as its wallet default, taken from the returned
        // bundle.
        assertEquals("AC-S-01", wallet.getDefaultHYLWalletAccount().getAcctCode());
    }

    @Test
    public void creditLineIsChosenOnItsOwnPage() {
        PaymentActivity payment = checkout("20.00");
        row(payment, 0).findViewById(R.id.text_capable_amount).performClick();
        Intent open = shadowOf(payment).peekNextStartedActivity();
        IousChooseActivity choose = started(payment, IousChooseActivity.class);
        ListView lines = choose.findViewById(R.id.lv_ious);
        // Exactly one credit line is offered, and the commit button becomes visible only once a
        // line is picked.
        assertEquals(1, lines.getAdapter().getCount());
        // performItemClick goes through the ListView's item click listener, which is where the
        // selection is handled, rather than through the row view's own click.
        lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.btn_commit).getVisibility());
        choose.findViewById(R.id.btn_commit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        shadowOf(payment).receiveResult(open, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        ChannelInfo credit = (ChannelInfo) ((ListView) payment.findViewById(R.id.lv_channel)).getAdapter().getItem(0);
        // After the result is received, the credit channel's default line is IOUS-01.
        assertEquals("IOUS-01", credit.getDefaultIous().getIousCode());
    }
}
