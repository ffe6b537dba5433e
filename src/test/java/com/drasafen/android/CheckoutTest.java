/*
 * Runs the plain checkout for 12.50. The payment page loads its channels, submit opens the
 * password check, and entering the password finishes that page with RESULT_OK. Once that result is
 * fed back, the payment page opens the result page, which shows the paid state and the amount.
 */
package com.drasafen.android;

import static com.drasafen.android.PayTestSupport.await;
import static com.drasafen.android.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drasafen.android.beans.Charge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** checkout: channels, credit paid with the pay password, result queried from the backend. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Test
    public void payWithCreditAndPasswordThenResultShowsPaid() {
        Activity host = PayTestSupport.host();
        Charge charge = PayTestSupport.charge("12.50", "U3001").build();
        assertTrue(PayApi.createPayment(host, charge));
        PaymentActivity payment = started(host, PaymentActivity.class);
        ListView channels = payment.findViewById(R.id.lv_channel);
        // The channels are ready when the list has rows and is enabled, and only then does submit
        // act on a loaded channel.
        await(() -> channels.getAdapter().getCount() > 0 && channels.isEnabled());
        assertEquals("12.50", ((TextView) payment.findViewById(R.id.tv_amount)).getText().toString());

        // Submit does not start the password page at once, so the test waits until a started
        // activity is queued.
        payment.findViewById(R.id.btn_pay_submit).performClick();
        await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        PayVerifyActivity verify = started(payment, PayVerifyActivity.class);
        // The password check shows its input in a dialog. Typing six digits is enough to submit,
        // with no confirm click, after which the page finishes on its own.
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.pwd_edit)).setText("123456");
        await(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        // The result is delivered by hand with a new intent naming the password page and no data.
        // This is what makes the payment page go on and start the result page.
        shadowOf(payment).receiveResult(new Intent(payment, PayVerifyActivity.class), Activity.RESULT_OK, null);
        await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        PayResultActivity result = started(payment, PayResultActivity.class);
        TextView state = result.findViewById(R.id.result_state);
        // The result text starts empty and is filled in later, so its appearing is the signal to
        // assert.
        await(() -> state.getText().length() > 0);
        assertEquals("支付成功", state.getText().toString());
        // The amount is shown with a yuan sign and a space, so the 12.50 charge reads as ¥ 12.50.
        assertEquals("¥ 12.50", ((TextView) result.findViewById(R.id.result_msg)).getText().toString());
    }
}
