/*
 * Shows a bottom-anchored list of string actions with a cancel row, built only through Builder
 * because both constructors are private. Builder creates the dialog at once, and its setters
 * change the views and adapter assigned in init, so init must have run before any of them. Item
 * clicks report their adapter position and cancel reports -1, each with the dialog; once a cancel
 * listener is set, dismissing is left to the caller.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.base.BaseDialog;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 *通用bottomSheetDialog 返回点击的位置和-1（表示点击了取消）
 */
public class XszCommonBottomSheetDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private TextView tvCancel;
    private ViewGroup rootView;
    private BottomSheetAdapter sheetAdapter;
    private OnItemClickListener onItemClickListener;

    private XszCommonBottomSheetDialog(Context context) {
        super(context);
    }

    private XszCommonBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_dialog_base_bottom_sheet;
    }

    /**
     * Looks up the views, gives the list a vertical LinearLayoutManager and the adapter, and makes
     * cancel dismiss by default.
     */
    @Override
    protected void init() {
        super.init();
        recyclerView = findViewById(R.id.recyclerView_sheet);
        tvCancel = findViewById(R.id.tv_cancel);
        rootView = findViewById(R.id.root_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        sheetAdapter = new BottomSheetAdapter();
        recyclerView.setAdapter(sheetAdapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default cancel only dismisses; setCancelListener replaces this listener.
                dismiss();
            }
        });
    }

    class BottomSheetAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public BottomSheetAdapter() {
            super(R.layout.xsz_item_bottom_sheet);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            // Each string fills the tv_action text of one row.
            baseViewHolder.setText(R.id.tv_action,s);
        }
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,XszCommonBottomSheetDialog dialog);
    }

    public static class Builder {

        /**
         * One dialog per Builder. build returns this same instance, so setters called after build
         * still change it.
         */
        private XszCommonBottomSheetDialog mDialog;

        public Builder(Context context) {
            mDialog = new XszCommonBottomSheetDialog(context);
        }

        public Builder setData(List<String> datas) {
            mDialog.sheetAdapter.setNewInstance(datas);
            // Eight or more items cap the list at two-thirds of screen height, dividing first:
            // 1000 px gives 333 * 2 = 666 px. Fewer items keep the layout's height. datas must not
            // be null.
            if (datas.size() >= 8) {
                mDialog.recyclerView.getLayoutParams().height = (DensityUtils.getScreenHeight(BaseApplication.getContext()) / 3) * 2;
            }
            return this;
        }

        public Builder setGravity(int gravity) {
            // Overrides the BOTTOM gravity returned by setGravity() for this window.
            mDialog.getWindow().setGravity(gravity);
            return this;
        }

        public Builder setCancelListener(OnItemClickListener onItemClickListener) {
            // Replaces the default dismiss, so the dialog stays open unless the listener dismisses
            // it. With a null listener the cancel row does nothing.
            mDialog.tvCancel.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(-1,mDialog);
                }
            });
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener onItemClickListener) {
            // Passes the adapter position of the tapped row; the dialog is not dismissed here.
            mDialog.sheetAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, mDialog);
                }
            });
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean touchOutside) {
            mDialog.setCanceledOnTouchOutside(touchOutside);
            return this;
        }

        public XszCommonBottomSheetDialog build() {
            return mDialog;
        }
    }
}
