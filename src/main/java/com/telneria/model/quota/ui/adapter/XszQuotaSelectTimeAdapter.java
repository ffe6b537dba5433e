/*
 * Shows a selectable strip of recent months and keeps a single selected month, built from
 * TimeFormatUtil.getRecentMonth(monthCount). The constructor loads the data and registers the
 * adapter as its own click listener. A click moves the state flag and the stored index, repaints
 * both affected rows, then reports the new month to an optional OnTimeItemClickListener.
 */
package com.telneria.model.quota.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.entity.XszSelectTimeBean;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 模块：选择时间Adapter
 */
public class XszQuotaSelectTimeAdapter extends BaseQuickAdapter<XszSelectTimeBean, BaseViewHolder> implements OnItemClickListener {
    /**
     * Index of the selected row. It must match the item whose state is true, because onItemClick
     * clears the item at this index.
     */
    private int mSelectPosition;
    /**
     * Number of months requested; the initial selected index is derived from it.
     */
    private int monthCount = 12;
    private OnTimeItemClickListener onItemClickCallBack;

    public XszQuotaSelectTimeAdapter() {
        super(R.layout.xsz_item_select_time, new ArrayList<>());
        // Besides loading the list, setNewData resets mSelectPosition to monthCount - 1, the last
        // row. That matches the item getRecentMonth marks selected when the helper returns
        // monthCount entries.
        setNewData();
        setOnItemClickListener(this);
    }

    public void setNewData() {
        setNewInstance(getRecentMonth());
        mSelectPosition = monthCount - 1;
    }

    /**
     * 获取最近12个月的数据
     */
    public List<XszSelectTimeBean> getRecentMonth() {
        // Each entry is split by position: the first four characters become the year and the rest
        // the month. A six-character entry therefore yields a four-character year and a
        // two-character month.
        List<String> recentMonth = TimeFormatUtil.getRecentMonth(monthCount);
        int size = recentMonth.size();
        List<XszSelectTimeBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String month = recentMonth.get(i);
            XszSelectTimeBean bean = new XszSelectTimeBean();
            bean.year = month.substring(0, 4);
            bean.month = month.substring(4, month.length());
            bean.state = i == size - 1;//默认选中本月
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder holder, XszSelectTimeBean item) {
        LinearLayout linearLayout = holder.getView(R.id.ll_select_time);
        // Selection drives both the layout's selected state and the text colour of both labels:
        // white when selected, c_949BA4 otherwise.
        linearLayout.setSelected(item.state);
        holder.setText(R.id.tv_year, item.year + "年")
                .setText(R.id.tv_month, item.month + "月")
                .setTextColor(R.id.tv_year, ContextCompat.getColor(getContext(), item.state ? R.color.white : R.color.c_949BA4))
                .setTextColor(R.id.tv_month, ContextCompat.getColor(getContext(), item.state ? R.color.white : R.color.c_949BA4));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (mSelectPosition == position) {
            //不处理重复选中
            return;
        }
        // The previous row is cleared and repainted before the new one is set, so both rows redraw
        // with their updated state.
        XszSelectTimeBean preData = getItem(mSelectPosition);
        preData.state = false;
        notifyItemChanged(mSelectPosition);
        XszSelectTimeBean data = getItem(position);
        data.state = true;
        notifyItemChanged(position);
        mSelectPosition = position;
        // The listener always receives ll_select_time as the view id, whichever part of the row
        // was tapped.
        if (onItemClickCallBack != null) {
            onItemClickCallBack.onItemClick(R.id.ll_select_time, data, position);
        }
    }

    public void setOnTimeItemClickCallBack(OnTimeItemClickListener onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }


    /**
     * Callback for a changed month selection; it is not fired when the already-selected row is
     * tapped again.
     */
    public interface OnTimeItemClickListener {
        void onItemClick(int viewId, XszSelectTimeBean item, int position);
    }
}
