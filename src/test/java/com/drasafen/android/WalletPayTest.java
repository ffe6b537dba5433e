/*
 * Robolectric test for paying from the HYL wallet, with the password typed on an H5 keyboard. The
 * checkout is opened with the wallet channel, submit starts the keyboard page, and the test plays
 * the page's script by sending fuliGetPwd over the JS bridge. A malformed payload and a wrong
 * password each give a toast and leave the keyboard open; the right one finishes it with
 * RESULT_OK. That result is then handed back to the checkout, which goes on to the result page.
 */
package com.drasafen.android;

import static com.drasafen.android.PayTestSupport.await;
import static com.drasafen.android.PayTestSupport.started;
import static com.lansavio.WalletTestSupport.keyboardPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drasafen.android.hylwallet.JuheHYLInputPwdActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** hyl-wallet-pwd: the wallet password comes from the H5 keyboard, a wrong one is refused, the right one pays. */
@RunWith(RobolectricTestRunner.class)
public class WalletPayTest {
    @Test
    public void keyboardPasswordIsCheckedThenTheWalletPays() throws Exception {
        Activity host = PayTestSupport.host();
        // channelType picks the HYL wallet channel, so the checkout lists it first and offers it
        // for submit.
        PayApi.createPayment(host, PayTestSupport.charge("50.00", "U3003").channelType("WALLETPAY_HYL").build());
        PaymentActivity payment = started(host, PaymentActivity.class);
        ListView channels = payment.findViewById(R.id.lv_channel);
        // Submit needs both the enabled list and the default wallet account that the channel reply
        // fills into the first item.
        await(() -> channels.isEnabled() && ((com.drasafen.android.beans.ChannelInfo) channels.getAdapter().getItem(0)).getDefaultHYLWalletAccount() != null);
        payment.findViewById(R.id.btn_pay_submit).performClick();
        // peek leaves the intent queued for started below; it is kept so the keyboard's result can
        // later be delivered against it.
        Intent open = shadowOf(payment).peekNextStartedActivity();
        JuheHYLInputPwdActivity keyboard = started(payment, JuheHYLInputPwdActivity.class);
        // The keyboard page puts its BridgeWebView as the first child of this container rather
        // than in the layout.
        BridgeWebView web = (BridgeWebView) ((FrameLayout) keyboard.findViewById(R.id.fl_container)).getChildAt(0);

        // The inner JSON carries an empty password, which the page refuses with its control-error
        // toast before any server call.
        PayTestSupport.pageCalls(web, "fuliGetPwd", "{\"value\":\"{\\\"password\\\":\\\"\\\",\\\"randomKey\\\":\\\"r1\\\"}\"}");
        await(() -> "密码控件异常".equals(PayTestSupport.toastText()));
        // keyboardPassword from the wallet tests builds the payload the H5 keyboard sends for a
        // password and random key.
        PayTestSupport.pageCalls(web, "fuliGetPwd", keyboardPassword("654321", "r2"));
        await(() -> "支付密码错误".equals(PayTestSupport.toastText()));
        // A wrong password leaves the keyboard open so the user can try again.
        assertFalse(keyboard.isFinishing());
        PayTestSupport.pageCalls(web, "fuliGetPwd", keyboardPassword("123456", "r3"));
        await(keyboard::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(keyboard).getResultCode());

        // Robolectric does not pass results between activities, so the keyboard's result is
        // delivered to the checkout by hand.
        shadowOf(payment).receiveResult(open, Activity.RESULT_OK, shadowOf(keyboard).getResultIntent());
        await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        PayResultActivity result = started(payment, PayResultActivity.class);
        TextView state = result.findViewById(R.id.result_state);
        // The result page fills its state text only after its own query answers.
        await(() -> state.getText().length() > 0);
        assertEquals("支付成功", state.getText().toString());
    }
}
