/*
 * Drives the collection-code activation flow under Robolectric. The SDK entry call starts a wrap
 * activity, and its page fragment is found by class name. The test then shows that activating with
 * no shop chosen is refused, picks the second shop from the shop list dialog, activates, and
 * checks the bound state. It ends by checking the result the wrap activity hands back on back
 * press. Each step that depends on loaded data polls the view with await instead of asserting at
 * once.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drasafen.android.activecolleccode.ActivateCollectionCodeFragment;
import com.drasafen.android.activecolleccode.ActivateCollectionCodeWrapActivity;
import com.drasafen.android.widget.dialog.ShopListDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** activate-collect-code: a merchant binds one of its shops to a table card's collection code. */
@RunWith(RobolectricTestRunner.class)
public class ActivateCollectCodeTest {
    /**
     * Reads the text of the view_content_text child inside the row with the given id. Each
     * labelled row on the page keeps its value there, so one helper serves the store name, store
     * number and bind state rows.
     */
    private static String content(View page, int item) {
        return ((TextView) page.findViewById(item).findViewById(R.id.view_content_text)).getText().toString();
    }

    @Test
    public void shopIsChosenAndBoundToTheCard() {
        Activity host = PayTestSupport.host();
        // The amount is empty because activation carries no payment. The entry returns true when
        // it accepts the charge, and it starts the wrap activity that the next line picks up.
        assertTrue(PayApi.toAcivateMerchantStoreMoneyReceiveQRCode(host, PayTestSupport.charge("", "U3001")
                .taikaId("T7001").merchantName("示例食堂").build()));
        ActivateCollectionCodeWrapActivity wrap = started(host, ActivateCollectionCodeWrapActivity.class);
        Fragment page = wrap.getSupportFragmentManager().findFragmentByTag(ActivateCollectionCodeFragment.class.getName());
        View root = page.getView();
        // The store row shows the prompt text until a shop is chosen, so seeing that text marks
        // the page as ready.
        await(() -> "请选择门店".equals(content(root, R.id.jiv_merchant_store_name)));

        // Activating before a shop is chosen only shows the same prompt as a toast and changes
        // nothing else.
        root.findViewById(R.id.btn_activate).performClick();
        assertEquals("请选择门店", PayTestSupport.toastText());
        root.findViewById(R.id.jiv_merchant_store_name).performClick();
        // Both fragment managers flush their pending transactions so that the shop dialog, a child
        // fragment of the page, is attached before it is looked up by its simple class name.
        wrap.getSupportFragmentManager().executePendingTransactions();
        page.getChildFragmentManager().executePendingTransactions();
        DialogFragment shops = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(ShopListDialogFragment.class.getSimpleName());
        RecyclerView list = shops.getDialog().findViewById(R.id.rv_list);
        // A RecyclerView under Robolectric binds no view holders until it is measured and laid
        // out. The 1080 by 900 box is large enough for both shop rows to exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 900);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second of the two shops, and choosing it writes its number, S02, into
        // the store number row.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("S02", content(root, R.id.jiv_merchant_store_no));

        // Once a shop is chosen, activating succeeds and the bind state row becomes visible with
        // the bound text.
        root.findViewById(R.id.btn_activate).performClick();
        await(() -> root.findViewById(R.id.jiv_bind_state).getVisibility() == View.VISIBLE);
        assertEquals("已绑定", content(root, R.id.jiv_bind_state));

        // Back press finishes the wrap activity with RESULT_OK and the extras isBinding and
        // shopId, which is how the caller learns whether the card was bound and to which shop.
        wrap.onBackPressed();
        assertTrue(wrap.isFinishing());
        Intent result = shadowOf(wrap).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(wrap).getResultCode());
        assertTrue(result.getBooleanExtra("isBinding", false));
        assertEquals("S02", result.getStringExtra("shopId"));
    }
}
