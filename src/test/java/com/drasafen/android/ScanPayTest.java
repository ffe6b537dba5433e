/*
 * Robolectric tests for the scan-to-pay flow, where the payer scans a table card that names the
 * merchant instead of the charge carrying one. Each test boots the SDK against the stub server
 * through PayTestSupport.host, starts the scan page, and feeds CaptureActivity results back by
 * hand. The card lookup answers asynchronously, so the tests wait on the main looper before
 * opening the amount page. From there they type amounts, click pay and read the checkout, which
 * must be started in order from the intents each page queued.
 */
package com.drasafen.android;

import static com.drasafen.android.PayTestSupport.await;
import static com.drasafen.android.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.drasafen.android.beans.Charge;
import com.drasafen.android.qrcode.AmountEditActivity;
import com.drasafen.android.qrcode.ScanQRActivity;
import com.drasafen.android.qrcode.zxing.Activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** scan-merchant and amount-pay: a table card is scanned, its merchant looked up, an amount typed, the checkout opens. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    @Test
    public void scannedTableCardLeadsToAmountEntryThenCheckout() {
        Activity host = PayTestSupport.host();
        // The camera permission is granted up front so ScanQRActivity goes straight on to open
        // CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Every merchant and agent field is blanked, so the merchant shown later can only come
        // from the scanned card's lookup.
        Charge charge = PayTestSupport.charge("", "U3001").merchantId("").merSignKey("").agentNo("").agentSignKey("")
                .businessType("1").build();
        // createQRScan returns true and queues ScanQRActivity on the host, which started then
        // builds and runs.
        assertTrue(PayApi.createQRScan(host, charge));
        ScanQRActivity scan = started(host, ScanQRActivity.class);
        // The scan page opens the capture screen itself; this intent is reused below as the
        // request whose result is delivered back.
        Intent capture = shadowOf(scan).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());

        // A card id the stub server does not know is answered with the SDK toast checked next, and
        // no page is started.
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("barCode", "https://pay.example/card?taikaid=T0000"));
        await(() -> "台卡不存在".equals(PayTestSupport.toastText()));
        // a card whose link carries an encoded link of its own ahead of the card id
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("barCode",
                "https://pay.example/card?back=https%3A%2F%2Fpay.example%2Fmenu%3Fshop%3D1%26seat%3D2&taikaid=T9001"));
        // The merchant lookup answers through the looper, so the amount page is only queued after
        // the reply has run.
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        AmountEditActivity amount = started(scan, AmountEditActivity.class);
        // The shop name is the one the stub server seeds for card T9001.
        assertEquals("示例食堂", ((TextView) amount.findViewById(R.id.tv_shop_name)).getText().toString());

        // Clicking pay with the field still empty is refused with an input-error toast, and no
        // page is queued.
        amount.findViewById(R.id.btn_pay_jh).performClick();
        assertEquals("金额输入错误", PayTestSupport.toastText());
        EditText edit = amount.findViewById(R.id.withdraw_edit);
        // 0.05 lies below the 0.1 yuan minimum, so this click is refused with a different toast.
        edit.setText("0.05");
        amount.findViewById(R.id.btn_pay_jh).performClick();
        assertEquals("支付金额不能小于0.1元", PayTestSupport.toastText());
        // 26.8 passes both checks and reaches the checkout written with two decimals, as 26.80.
        edit.setText("26.8");
        amount.findViewById(R.id.btn_pay_jh).performClick();
        PaymentActivity payment = started(amount, PaymentActivity.class);
        assertEquals("26.80", ((TextView) payment.findViewById(R.id.tv_amount)).getText().toString());
        // The channel list stays disabled until the channel query answers.
        await(() -> payment.findViewById(R.id.lv_channel).isEnabled());
    }

    @Test
    public void retypingTheSelectedAmountReplacesIt() {
        Activity host = PayTestSupport.host();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Charge charge = PayTestSupport.charge("", "U3001").merchantId("").merSignKey("").agentNo("").agentSignKey("")
                .businessType("1").build();
        assertTrue(PayApi.createQRScan(host, charge));
        ScanQRActivity scan = started(host, ScanQRActivity.class);
        Intent capture = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("barCode", "https://pay.example/card?taikaid=T9001"));
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        AmountEditActivity amount = started(scan, AmountEditActivity.class);

        // the user types 26.8, selects it all and types 5 over it
        EditText edit = amount.findViewById(R.id.withdraw_edit);
        // Setting the text, selecting all and replacing the selection copies what the keyboard
        // does when the user types over a selected amount.
        edit.setText("26.8");
        edit.selectAll();
        edit.getText().replace(edit.getSelectionStart(), edit.getSelectionEnd(), "5");
        amount.findViewById(R.id.btn_pay_jh).performClick();
        PaymentActivity payment = started(amount, PaymentActivity.class);
        // Only the typed 5 remains, so the checkout shows 5.00 and not a mix of the old and new
        // amounts.
        assertEquals("5.00", ((TextView) payment.findViewById(R.id.tv_amount)).getText().toString());
    }
}
