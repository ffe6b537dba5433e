/*
 * Hosts a bottom-sheet picker over a list of IousInfoDataBean items. The list arrives as the
 * serializable "dataBeans" extra, together with an optional "selectIndex". initData finishes at
 * once if the extras or the list are missing. onPostCreate builds the sheet once and shows it.
 * Choosing an item returns RESULT_OK with the adapter's list in the parcelable "dataBeans" extra.
 * The cancel icon, the back key and any dismissal without a choice return RESULT_CANCELED. The
 * itemSelected flag is what lets the shared dismiss listener tell a dismissal after a selection
 * from a cancel.
 */
package com.drasafen.android.qrcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.R;
import com.drasafen.android.adapter.CodePayTypeAdapter;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.util.CollectionUtil;
import com.drasafen.android.widget.BottomSheetDialogListView;
import com.drasafen.android.widget.dialog.SpringBackBottomSheetDialog;
import com.drasafen.android.widget.dialog.TouchView;

import java.util.ArrayList;
import java.util.List;

public class IousOptionActivity extends BaseJHActivity {
    private FrameLayout container;
    private Intent intent;
    private ArrayList<IousInfoDataBean> dataBeans;
    /**
     * Starts at -1 and is overwritten in initData, then handed to the adapter as its selected
     * index.
     */
    private int selectIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.juhe_common_container_layout;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_main_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_page_bg_color_03;
    }

    @Override
    public void initView() {
        container = (FrameLayout) findViewById(R.id.fl_container);
        container.setBackgroundColor(getResources().getColor(R.color.juhe_pay_sdk_color_trans));
    }

    @Override
    public void initData() {
        intent = getIntent();
        Bundle extras = intent.getExtras();
        // Finishing early leaves dataBeans null, so onPostCreate's empty check also returns
        // without building a sheet.
        if (extras == null) {
            finish();
            return;
        }
        dataBeans = (ArrayList<IousInfoDataBean>) extras.getSerializable("dataBeans");
        if (CollectionUtil.isEmpty(dataBeans)) {
            finish();
            return;
        }

        // getInt returns 0 when the key is absent, which replaces the -1 default.
        selectIndex = extras.getInt("selectIndex");
    }

    @Override
    public void initListener() {
    }

    /**
     * Created lazily in onPostCreate and shared by the click, selection, back and destroy paths.
     */
    SpringBackBottomSheetDialog bottomSheetDialog;
    /**
     * Set to true before dismiss() on selection, so the dismiss listener does not overwrite
     * RESULT_OK with RESULT_CANCELED.
     */
    volatile boolean itemSelected = false;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (CollectionUtil.isEmpty(dataBeans)) {
            return;
        }
        // The null guard builds the sheet and its listeners only once per instance; show() below
        // runs either way.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new SpringBackBottomSheetDialog(this);
            final View codeTypeView = LayoutInflater.from(this).inflate(R.layout.juhe_layout_code_paytype_choose, null, false);
            ImageView payment_cancel = codeTypeView.findViewById(R.id.payment_cancel);
            payment_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemSelected is still false here, so the dismiss listener also sets
                    // RESULT_CANCELED and finishes.
                    bottomSheetDialog.dismiss();
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
            BottomSheetDialogListView lv = codeTypeView.findViewById(R.id.lv);
            bottomSheetDialog.setContentView(codeTypeView);
            // With heightPixels 2000, peekHeight is (int)(2000 × 0.618) = 1236, and TouchView
            // receives 764 and 1236.
            if (bottomSheetDialog.sheetFrame != null) {
                // 按屏幕高度的 0.618 划分回弹区域
                int heightPixels = bottomSheetDialog.getContext().getResources().getDisplayMetrics().heightPixels;
                int peekHeight = (int) ((float) heightPixels * 0.618);
                bottomSheetDialog.sheetFrame.setOnTouchListener(
                        new TouchView(bottomSheetDialog, heightPixels - peekHeight, peekHeight));
            }
            try {
                // Expects the inflated view's parent to be a FrameLayout inside a
                // CoordinatorLayout. A ClassCastException or NullPointerException is swallowed,
                // and the list then keeps its default touch handling.
                lv.coordinatorLayout = (CoordinatorLayout) ((FrameLayout) codeTypeView.getParent()).getParent();
                lv.setOnTouchListener(new BottomSheetDialogListView.ListTouchListener(lv));
            } catch (Exception e) {
                // 布局层级不符时忽略
            }
            CodePayTypeAdapter codePayTypeAdapter = new CodePayTypeAdapter(this);
            // The preselected index is set before the items, so the adapter has it when the list
            // is first bound.
            codePayTypeAdapter.selectedIndex = selectIndex;
            codePayTypeAdapter.setItems(dataBeans);
            codePayTypeAdapter.setOnCodePayTypeSelectListener(new CodePayTypeAdapter.OnPayTypeSelectListener() {
                @Override
                public void onPayTypeSelected(List<IousInfoDataBean> payTypes) {
                    // Must come before dismiss(), because dismissing invokes the dismiss listener,
                    // which checks this flag.
                    itemSelected = true;
                    bottomSheetDialog.dismiss();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("dataBeans", (ArrayList<? extends Parcelable>) payTypes);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            lv.setAdapter(codePayTypeAdapter);
            // Covers swipe-down, the back key (through onBackPressed) and any other dismissal that
            // was not caused by a selection.
            bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!itemSelected) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
            });
        }
        bottomSheetDialog.show();
    }

    @Override
    protected boolean registerNetworkMonitorObserver() {
        return false;
    }

    /**
     * While the sheet is showing, back only dismisses it; the dismiss listener then cancels and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The listener is cleared before dismissing, so tearing down the dialog here does not call
     * setResult or finish again during destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (container != null) {
            container.removeAllViews();
        }
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setOnDismissListener(null);
            bottomSheetDialog.dismiss();
        }
    }
}
