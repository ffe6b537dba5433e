/*
 * Drives a RecyclerView of pop-window choice buttons in which exactly one row is selected, tracked
 * by mOldSelectPosition. Each setNewInstance call puts a "全部" entry at index 0, marks it selected
 * and resets the tracked position to 0. Taps go through onItemClick to change, which flips the
 * flags and redraws both rows. reset sends the selection back to index 0, and convert styles each
 * button from its item's isSelect flag.
 */
package com.telneria.model.quota.ui.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszQuotaCustomHomePopWindowBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XszQuotaHomePopWindowAdapter extends BaseQuickAdapter<XszQuotaCustomHomePopWindowBean, BaseViewHolder> implements OnItemClickListener {
    /**
     * Index of the row whose isSelect is true. change clears that item before marking the new one,
     * so it must always point at the selected row.
     */
    private int mOldSelectPosition = 0;

    public XszQuotaHomePopWindowAdapter() {
        super(R.layout.xsz_quota_adapter_home);
        setOnItemClickListener(this);
    }

    @Override
    public void setNewInstance(@Nullable List<XszQuotaCustomHomePopWindowBean> list) {
        if (list == null) {
            list = new ArrayList<>(1);
        }
        // The entry is inserted into the passed list itself. With a null list, a new list is
        // created to hold only this entry.
        XszQuotaCustomHomePopWindowBean bean = new XszQuotaCustomHomePopWindowBean("全部", "");
        bean.isSelect = true;
        list.add(0, bean);
        mOldSelectPosition = 0;
        super.setNewInstance(list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, XszQuotaCustomHomePopWindowBean item) {
        Button btn = helper.getView(R.id.btn);
        btn.setText(item.name);
        btn.setBackgroundResource(item.isSelect ? R.drawable.xsz_button_bg_blue_normal : R.drawable.xsz_button_bg_white_stroke_gray_normal);
        btn.setTextColor(ContextCompat.getColor(getContext(), item.isSelect ? R.color.c_white : R.color.c_63656B));
        // Text size follows the name's length: 4 characters or fewer gives 16, exactly 5 gives 14,
        // and 6 or more gives 12.
        int length = item.name.toString().length();
        if (length <= 4) {
            btn.setTextSize(16);
        } else if (length == 5) {
            btn.setTextSize(14);
        } else {
            btn.setTextSize(12);
        }
    }

    /**
     * Returns early when index 0 is already selected, so no needless redraw happens.
     */
    public void reset() {
        if (mOldSelectPosition == 0) {
            return;
        }
        change(0);
    }

    /**
     * Both rows must be notified, or the old row would keep its selected styling on screen.
     */
    private void change(int position) {
        getItem(mOldSelectPosition).isSelect = false;
        notifyItemChanged(mOldSelectPosition);
        getItem(position).isSelect = true;
        notifyItemChanged(position);
        mOldSelectPosition = position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping the selected row does nothing, so the selection can move but can never be
        // cleared.
        if (position == mOldSelectPosition) {
            return;
        }
        change(position);

    }
}
