/*
 * Exercises the pay-code page from drawing its codes to paying an order. The tests cover zooming
 * the bar code behind a notice, a merchant scan that leads to the result page, and a code renewed
 * after the page is stopped and resumed. Other tests switch the funding source, refuse a choice
 * with an empty balance, and refuse a charge with an empty company id. merchantScans plays the
 * merchant side by posting a signed scan request straight to StubServer with OkHttp, so the app
 * learns of the order only through its own polling. Each scan is judged by the rspCode in the
 * reply.
 */
package com.drasafen.android;

import static com.drasafen.android.PayTestSupport.await;
import static com.drasafen.android.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.qrcode.IousOptionActivity;
import com.drasafen.android.qrcode.PayCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.StubServer;

/** pay-code: the code is drawn, a merchant scans it, the poll finds the order and pays it. */
@RunWith(RobolectricTestRunner.class)
public class PayCodeTest {
    @Test
    public void merchantScansCodeAndOrderIsPaid() throws Exception {
        Activity host = PayTestSupport.host();
        assertTrue(PayApi.createQRPay(host, PayTestSupport.charge("0.10", "U3001").build()));
        PayCodeActivity page = started(host, PayCodeActivity.class);
        ImageView qr = page.findViewById(R.id.pay_qr_code_image);
        // The QR image is ready once it holds a BitmapDrawable rendered from the code.
        await(() -> qr.getDrawable() instanceof BitmapDrawable);
        // For U3001 the default funding source shown starts with 因公白条.
        assertTrue(((TextView) page.findViewById(R.id.pay_wallet_name)).getText().toString().startsWith("因公白条"));

        // zoom: the barcode opens full screen, behind the safety notice
        page.findViewById(R.id.pay_bar_code_image).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        // The code layout stays GONE until the notice's confirm button is pressed, and only then
        // are the codes shown.
        assertEquals(View.GONE, zoom.findViewById(R.id.view_code_layout).getVisibility());
        zoom.findViewById(R.id.view_code_confirm_btn).performClick();
        assertEquals(View.VISIBLE, zoom.findViewById(R.id.view_code_layout).getVisibility());
        // Spaces are removed from the displayed bar code text to get the bare code that the
        // merchant sends.
        String shown = ((TextView) zoom.findViewById(R.id.pay_bar_code_text)).getText().toString().replace(" ", "");
        zoom.dismiss();

        // The scanned amount is in fen and comes from the merchant, not from the charge's 0.10, so
        // 1880 shows later as 18.80. 0000 is the reply to an accepted scan.
        assertEquals("0000", merchantScans(shown, "1880"));
        // The page finds the order by polling and then starts the result page, so the test waits
        // for that start.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        PayResultActivity result = started(page, PayResultActivity.class);
        TextView state = result.findViewById(R.id.result_state);
        await(() -> state.getText().length() > 0);
        assertEquals("支付成功", state.getText().toString());
        assertEquals("¥ 18.80", ((TextView) result.findViewById(R.id.result_msg)).getText().toString());
        // the code was used up: scanning it again finds nothing
        assertEquals("4002", merchantScans(shown, "100"));
    }

    @Test
    public void codeStillPaysAfterTheUserLeavesAndComesBack() throws Exception {
        Activity host = PayTestSupport.host();
        assertTrue(PayApi.createQRPay(host, PayTestSupport.charge("0.10", "U3001").build()));
        Intent open = shadowOf(host).getNextStartedActivity();
        // The page is built from the intent with an ActivityController so that the test can drive
        // its lifecycle step by step.
        ActivityController<PayCodeActivity> controller = Robolectric.buildActivity(PayCodeActivity.class, open).setup();
        PayCodeActivity page = controller.get();
        ImageView qr = page.findViewById(R.id.pay_qr_code_image);
        await(() -> qr.getDrawable() instanceof BitmapDrawable);

        // the user switches to another app and back: the page renews its code and watches it again
        Drawable before = qr.getDrawable();
        controller.pause().stop().restart().start().resume();
        await(() -> qr.getDrawable() != before && qr.getDrawable() instanceof BitmapDrawable);
        // The bar code is read after the renewal, so the scan below uses the new code, and paying
        // with it shows that the page is watching again.
        page.findViewById(R.id.pay_bar_code_image).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        zoom.findViewById(R.id.view_code_confirm_btn).performClick();
        String shown = ((TextView) zoom.findViewById(R.id.pay_bar_code_text)).getText().toString().replace(" ", "");
        zoom.dismiss();

        // 1250 fen shows as ¥ 12.50 on the result page.
        assertEquals("0000", merchantScans(shown, "1250"));
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        PayResultActivity result = started(page, PayResultActivity.class);
        TextView state = result.findViewById(R.id.result_state);
        await(() -> state.getText().length() > 0);
        assertEquals("支付成功", state.getText().toString());
        assertEquals("¥ 12.50", ((TextView) result.findViewById(R.id.result_msg)).getText().toString());
    }

    /** The pay code for U3003 once its funding source shows, with the funding choice opened. */
    private PayCodeActivity payCodeChoosingItsFundingSource() {
        Activity host = PayTestSupport.host();
        PayApi.createQRPay(host, PayTestSupport.charge("0.10", "U3003").build());
        PayCodeActivity page = started(host, PayCodeActivity.class);
        TextView name = page.findViewById(R.id.pay_wallet_name);
        // The wallet name appearing marks the funding source as loaded. Tapping the type selector
        // then starts IousOptionActivity, which both tests take from the queue.
        await(() -> name.getText().length() > 0);
        page.findViewById(R.id.pay_type_select_layout).performClick();
        return page;
    }

    @Test
    public void choosingAnotherFundingSourceRedrawsTheCode() {
        PayCodeActivity page = payCodeChoosingItsFundingSource();
        TextView name = page.findViewById(R.id.pay_wallet_name);
        // getNextStartedActivity removes the intent from the queue, so each test takes it exactly
        // once and builds the option page from it.
        Intent choose = shadowOf(page).getNextStartedActivity();
        assertEquals(IousOptionActivity.class.getName(), choose.getComponent().getClassName());
        IousOptionActivity option = org.robolectric.Robolectric.buildActivity(IousOptionActivity.class, choose).setup().get();
        // The option page shows its list in a dialog, and U3003 is offered three funding sources.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        assertEquals(3, list.getAdapter().getCount());
        // The click goes to the row's container view, whose own listener makes the choice, rather
        // than through the ListView.
        list.getAdapter().getView(1, null, list).findViewById(R.id.container).performClick();
        await(option::isFinishing);
        // The option page's own result code and intent are handed back, and the pay-code page
        // redraws with the chosen source, whose name starts with 工资钱包.
        shadowOf(page).receiveResult(choose, shadowOf(option).getResultCode(), shadowOf(option).getResultIntent());
        await(() -> name.getText().toString().startsWith("工资钱包"));
    }

    @Test
    public void tappingAnEmptyWalletKeepsTheChosenFundingSource() {
        PayCodeActivity page = payCodeChoosingItsFundingSource();
        Intent choose = shadowOf(page).getNextStartedActivity();
        // the same list with the salary wallet (row 1) spent to nothing
        ArrayList<IousInfoDataBean> rows = choose.getParcelableArrayListExtra("dataBeans");
        // The extra is read, edited and put back before the option page is built, so it opens with
        // row 1 at a zero payable balance.
        rows.get(1).setPayableBalance("0.00");
        choose.putParcelableArrayListExtra("dataBeans", rows);
        IousOptionActivity option = Robolectric.buildActivity(IousOptionActivity.class, choose).setup().get();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // When the page opens, row 0 is marked as chosen because it is the current funding source.
        assertTrue(((IousInfoDataBean) list.getAdapter().getItem(0)).isChoosed());

        // Tapping the empty row neither finishes the page nor moves the choice away from row 0.
        list.getAdapter().getView(1, null, list).findViewById(R.id.container).performClick();
        assertTrue(!option.isFinishing());
        assertTrue(((IousInfoDataBean) list.getAdapter().getItem(0)).isChoosed());
    }

    @Test
    public void missingCompanyIdIsRefusedBeforeAnyPage() {
        Activity host = PayTestSupport.host();
        // With an empty company open id, createQRPay returns false and shows a toast, and no page
        // is started.
        assertTrue(!PayApi.createQRPay(host, PayTestSupport.charge("0.10", "U3001").companyOpenId("").build()));
        assertEquals("企业唯一标识不能为空", PayTestSupport.toastText());
    }

    /** The merchant's POS (not the app) scans the code; its request is signed with the merchant key. */
    private static String merchantScans(String payCode, String amountFen) throws Exception {
        // The TreeMap keeps the keys in sorted order, and the sign is computed over the four
        // fields before it is added to the map.
        Map<String, String> p = new TreeMap<>();
        p.put("merchantId", "M2001");
        p.put("payCode", payCode);
        p.put("amount", amountFen);
        // nanoTime gives each scan a fresh outTradeNo, so a second scan of the same code is a
        // separate trade.
        p.put("outTradeNo", "POS" + System.nanoTime());
        p.put("sign", com.drasafen.android.util.SignUtil.generateSign(new TreeMap<>(p), "mer-sign-key"));
        // The JSON body is the same map, sign included.
        Request request = new Request.Builder().url(StubServer.BASE_URL + "api/v1/merchant/payCode/scan")
                .post(RequestBody.create(MediaType.parse("application/json"), StubServer.GSON.toJson(p))).build();
        // try-with-resources closes the response, and with it the body, once the reply has been
        // read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Map<?, ?> reply = StubServer.GSON.fromJson(response.body().string(), Map.class);
            assertNotNull(reply);
            // String.valueOf turns a missing rspCode into the text null instead of throwing, so
            // the assertion fails with a readable value.
            return String.valueOf(reply.get("rspCode"));
        }
    }
}
