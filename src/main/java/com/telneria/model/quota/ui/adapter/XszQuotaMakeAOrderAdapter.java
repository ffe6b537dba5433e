/*
 * Shows order-subject chips in a single-selection list that also lets the user clear the choice. A
 * position of -1 means no chip is selected. setNewInstance finds the chip that starts selected.
 * onItemClick flips isSelect flags and redraws the affected rows. convert colors each chip from
 * its flag.
 */
package com.telneria.model.quota.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszQuotaMakeAOrderAdapter extends BaseQuickAdapter<XszQueryQuotaTypeResponse.UserQuotaTypeListBean.OrderTypeInfoListBean, BaseViewHolder> implements OnItemClickListener {
    /**
     * Index of the selected chip, or -1 when none is selected.
     */
    private int mOldSelectPosition = -1;

    public XszQuotaMakeAOrderAdapter(int scene) {
        super(R.layout.xsz_quota_adapter_make_a_order);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, XszQueryQuotaTypeResponse.UserQuotaTypeListBean.OrderTypeInfoListBean item) {
        helper.setText(R.id.tvSubject, item.name);
        // Names of 3 characters or fewer use size 12, and longer names use 11.
        int length = item.name.length();
        TextView tvSubject = helper.getView(R.id.tvSubject);
        if (length <= 3) {
            tvSubject.setTextSize(12);
        } else {
            tvSubject.setTextSize(11);
        }
        tvSubject.setTextColor(ContextCompat.getColor(getContext(), item.isSelect ? R.color.white : R.color.c_63656B));
        tvSubject.setBackgroundResource(item.isSelect ? R.drawable.xsz_shape_006efe_corners_3 : R.drawable.xsz_shape_a1a4b2_10_corners_3);
    }

    @Override
    public void setNewInstance(@Nullable List<XszQueryQuotaTypeResponse.UserQuotaTypeListBean.OrderTypeInfoListBean> list) {
        if (list != null && !list.isEmpty()) {
            //判断订单科目是否有选中
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect) {
                    mOldSelectPosition = i;
                    break;
                }
                mOldSelectPosition = -1;
            }
        }
        super.setNewInstance(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        XszQueryQuotaTypeResponse.UserQuotaTypeListBean.OrderTypeInfoListBean item = getItem(position);

        // The XOR turns the old selection off. This relies on the tracked item really having
        // isSelect true.
        if (mOldSelectPosition != -1) {
            getItem(mOldSelectPosition).isSelect ^= true;
            notifyItemChanged(mOldSelectPosition);
        }
        // Example: chip 2 is selected and chip 5 is tapped. Chip 2 flips off, chip 5 flips on, and
        // the position becomes 5. Tapping chip 5 again flips it off and sets the position to -1.
        if (position != mOldSelectPosition) {
            item.isSelect ^= true;
            notifyItemChanged(position);
            mOldSelectPosition = position;
        } else {
            // the selected item was tapped again and is now deselected
            mOldSelectPosition = -1;
        }

    }
}
