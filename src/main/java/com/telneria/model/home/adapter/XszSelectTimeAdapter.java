/*
 * Lists recent months as year/month cells with one highlighted, tracking the highlighted index in
 * mSelectPosition. The constructor builds the data from TimeFormatUtil.getRecentMonth(12) and
 * marks the last entry as selected. A tap clears the old index, sets the new one, notifies just
 * those two rows and then reports the chosen bean through the callback. setSelectPosition moves
 * the highlight from code and rebinds the whole list.
 */
package com.telneria.model.home.adapter;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.model.home.R;
import com.telneria.model.home.entity.XszSelectTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

// 选择时间
public class XszSelectTimeAdapter extends BaseQuickAdapter<XszSelectTimeBean, BaseViewHolder> {

    private OnItemClickCallBack<XszSelectTimeBean> onItemClickCallBack;
    public void setOnItemClickCallBack(OnItemClickCallBack<XszSelectTimeBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Holds -1 only until getRecentMonth runs in the constructor, which sets it to the last index.
     */
    private int mSelectPosition = -1;

    public XszSelectTimeAdapter(){
        super(R.layout.xsz_main_item_select_time, new ArrayList<>());
        setNewInstance(getRecentMonth());
    }

    private List<XszSelectTimeBean> getRecentMonth() {
        List<XszSelectTimeBean> timeList = new ArrayList<>();
        List<String> recentMonth = TimeFormatUtil.getRecentMonth(12);
        int size = recentMonth.size();
        for (int i = 0; i < size; i++) {
            String s = recentMonth.get(i);
            XszSelectTimeBean timeBean = new XszSelectTimeBean();
            // Expects each string to start with a four-character year; whatever follows becomes
            // the month, so a six-character string splits into four and two characters.
            timeBean.year = s.substring(0, 4);
            timeBean.month = s.substring(4, s.length());
            // Only the last entry starts selected: with 12 strings, index 11 is marked and
            // mSelectPosition becomes 11; an empty result leaves it at -1.
            timeBean.state = i == size - 1;
            timeList.add(timeBean);
        }
        mSelectPosition = size -1;
        return timeList;
    }

    /**
     * Every row is compared against position; a position outside the list clears all flags while
     * mSelectPosition keeps its old index.
     */
    public void setSelectPosition(int position){
        for (int i = 0; i < getData().size(); i++) {
            XszSelectTimeBean item = getData().get(i);
            item.state = position == i;
            if (item.state) {
                mSelectPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, XszSelectTimeBean item) {
        LinearLayout lltime = (LinearLayout) helper.getView(R.id.ll_select_time);
        // Captured at bind time; the click handler below uses this value rather than reading the
        // position at tap time.
        int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_year, item.year + "年")
                .setText(R.id.tv_month, item.month + "月")
                .setTextColor(R.id.tv_year, ContextCompat.getColor(getContext(), item.state ? R.color.white : R.color.c_949BA4))
                .setTextColor(R.id.tv_month, ContextCompat.getColor(getContext(), item.state ? R.color.white : R.color.c_949BA4));
        lltime.setSelected(item.state);

        lltime.setOnClickListener(v ->{
            // Tapping the already highlighted cell does nothing, and no callback fires.
            if (mSelectPosition == adapterPosition){
                return;
            }
            // The old row is cleared through mSelectPosition before it is overwritten, so only two
            // rows rebind instead of the whole list.
            XszSelectTimeBean itemBean = getItem(mSelectPosition);
            itemBean.state = false;
            notifyItemChanged(mSelectPosition);
            XszSelectTimeBean item1 = getItem(adapterPosition);
            item1.state = true;
            notifyItemChanged(adapterPosition);
            mSelectPosition = adapterPosition;
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.ll_select_time, item1, adapterPosition);
            }
        });
    }
}
