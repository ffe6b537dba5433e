/*
 * Tests the pay password flows against the backend's per-user state. U3002 starts with no
 * password, so the check refuses and the checkout asks for one to be set. The set page then
 * rejects a mismatched repeat and saves a matching one, after which the check accepts the new
 * password. U3001 resets a forgotten password: send checks that a phone is present and matches the
 * reserved one. The texted code read from PayEndpoints then leads to the set page, and the code no
 * longer exists after the reset.
 */
package com.drasafen.android;

import static com.drasafen.android.PayTestSupport.await;
import static com.drasafen.android.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drasafen.android.beans.Charge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.PayEndpoints;

/** pay-pwd-verify, pay-pwd-set and pay-pwd-forget against the backend's password state. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    @Test
    public void userWithoutPasswordIsRefusedThenSetsOneFromTheCheckout() {
        Activity host = PayTestSupport.host();
        Charge charge = PayTestSupport.charge("5.00", "U3002").build();
        // createVerify opens the password check on its own, without going through a checkout.
        assertTrue(PayApi.createVerify(host, charge));
        started(host, PayVerifyActivity.class);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.pwd_edit)).setText("123456");
        // Once the six digits are entered, the error field becomes visible with the backend's
        // reason, and the page stays open.
        TextView error = pwd.findViewById(R.id.pwd_err_count);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("未设置支付密码", error.getText().toString());

        // The same charge goes to the checkout, where submit now asks for a password to be set
        // first instead of opening the check.
        PayApi.createPayment(host, charge);
        PaymentActivity payment = started(host, PaymentActivity.class);
        ListView channels = payment.findViewById(R.id.lv_channel);
        await(() -> channels.getAdapter().getCount() > 0 && channels.isEnabled());
        payment.findViewById(R.id.btn_pay_submit).performClick();
        // The wait requires a showing dialog that has a message view, so it settles on the prompt
        // dialog rather than on any earlier dialog.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_message) != null);
        assertEquals("请先设置支付密码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_message)).getText().toString());
        // Confirming the prompt starts SetNewPwdForgetActivity from the checkout.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_confirm).performClick();
        SetNewPwdForgetActivity set = started(payment, SetNewPwdForgetActivity.class);
        ((EditText) set.findViewById(R.id.edt_pwd)).setText("135790");
        ((EditText) set.findViewById(R.id.edt_repwd)).setText("135791");
        // The two entries differ in their last digit, so done only shows a toast and the page
        // stays open.
        set.findViewById(R.id.btn_done_jh).performClick();
        assertEquals("两次输入的密码不一致", PayTestSupport.toastText());
        ((EditText) set.findViewById(R.id.edt_repwd)).setText("135790");
        // With matching entries, done saves the password and the page finishes.
        set.findViewById(R.id.btn_done_jh).performClick();
        await(set::isFinishing);
        assertEquals("支付密码设置成功", PayTestSupport.toastText());

        // now the backend takes the user's password
        PayApi.createVerify(host, charge);
        // The check runs again for the same user, and this time the newly set 135790 is accepted
        // with RESULT_OK.
        PayVerifyActivity verify = started(host, PayVerifyActivity.class);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwd_edit)).setText("135790");
        await(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        Activity host = PayTestSupport.host();
        PayApi.createVerify(host, PayTestSupport.charge("5.00", "U3001").build());
        PayVerifyActivity verify = started(host, PayVerifyActivity.class);
        // The forget link sits in the password dialog and starts ForgetPayPwdActivity from the
        // check page.
        ShadowDialog.getLatestDialog().findViewById(R.id.pwd_forget).performClick();
        ForgetPayPwdActivity forget = started(verify, ForgetPayPwdActivity.class);
        TextView send = forget.findViewById(R.id.account_send_sms_jh);
        send.performClick();
        // An empty phone is refused with a toast as soon as send is tapped.
        assertEquals("请输入手机号", PayTestSupport.toastText());

        ((EditText) forget.findViewById(R.id.edt_phone_jh)).setText("13800000009");
        // A number that differs from the reserved one gets a toast from the backend's reply, so
        // the test waits for it rather than asserting at once.
        send.performClick();
        await(() -> "手机号与预留手机号不一致".equals(PayTestSupport.toastText()));
        ((EditText) forget.findViewById(R.id.edt_phone_jh)).setText("13800000001");
        // With the reserved number, send succeeds, and the button text turning to 60 shows that
        // the countdown began.
        send.performClick();
        await(() -> "60".equals(send.getText().toString()));
        ((EditText) forget.findViewById(R.id.edt_msgcode_jh)).setText(PayEndpoints.smsSentTo("13800000001"));
        // The code comes from PayEndpoints.smsSentTo for that number, and next only moves on once
        // it is accepted.
        forget.findViewById(R.id.btn_next_jh).performClick();
        await(() -> shadowOf(forget).peekNextStartedActivity() != null);
        SetNewPwdForgetActivity set = started(forget, SetNewPwdForgetActivity.class);
        ((EditText) set.findViewById(R.id.edt_pwd)).setText("246800");
        ((EditText) set.findViewById(R.id.edt_repwd)).setText("246800");
        // The new password entries match, so done saves the password and the page finishes.
        set.findViewById(R.id.btn_done_jh).performClick();
        await(set::isFinishing);
        assertEquals("支付密码设置成功", PayTestSupport.toastText());
        // the code was used up with the reset
        assertEquals(null, PayEndpoints.smsSentTo("13800000001"));
    }
}
