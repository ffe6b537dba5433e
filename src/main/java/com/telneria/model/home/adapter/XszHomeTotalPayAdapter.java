/*
 * Lists trading bill rows as income or expense lines grouped under sticky month headers.
 * getHeaderId turns each row's pay time into a yyyyMM number, so rows of the same month share a
 * header. onBindHeaderViewHolder fills that header with the month's totals, looked up in the
 * static sBillSumListMap under a yyyy-MM key built from the same pay time. Amounts in rows and
 * headers are masked while the run-memory eye flag is off.
 */
package com.telneria.model.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.entity.DataQueryTradingBillSumList;
import com.telneria.model.home.response.XszQueryTradingBillPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 月度收支列表，按月显示吸顶头部
 */
public class XszHomeTotalPayAdapter extends BaseQuickAdapter<XszQueryTradingBillPageBean.RowsBean, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * May be null; row taps then do nothing.
     */
    private OnItemClickCallBack<XszQueryTradingBillPageBean.RowsBean> onItemClickCallBack;
    /**
     * The most recently inflated header view of this adapter.
     */
    public View itemView;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszQueryTradingBillPageBean.RowsBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Static and public, so every instance reads the same totals; keys must use the "yyyy-MM"
     * pattern that onBindHeaderViewHolder builds, not the "yyyyMM" form used for header ids.
     */
    public static Map<String, DataQueryTradingBillSumList> sBillSumListMap = new HashMap<>();

    public XszHomeTotalPayAdapter() {
        super(R.layout.xsz_main_item_home_total_pay_month_content, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, XszQueryTradingBillPageBean.RowsBean item) {
        // Captured at bind time; the click listener below reads the position again when tapped.
        int position = holder.getAdapterPosition();
        if (null != item) {
            double payAmount = item.getPayAmountReal();
            int tradeFlowType = item.getTradeFlowType();
            // Flow type 1 means expense: minus sign and dark colour. Any other value is shown as
            // income with a plus sign, so type 1 with 12.5 renders "-12.5".
            String isIncomeStr = tradeFlowType == 1 ? "-" : "+";
            String titleText = tradeFlowType == 1 ? "支出" : "收入";
            // The goods name is appended after a dash only when it is non-empty; otherwise the
            // title is just the flow word.
            String goodsText = TextUtils.isEmpty(item.getGoodsName()) ? "" : ("-" + item.getGoodsName());
            holder.setText(R.id.tv_title, titleText + goodsText) //标题
                    .setText(R.id.tv_type, item.getBusinessTypeName()) //类型
                    .setText(R.id.tv_time, TimeFormatUtil.getTimeFormatByTime(item.getOrderPayTime())) //时间
                    .setText(R.id.tv_spend, isIncomeStr + payAmount) //收支
                    .setTextColor(R.id.tv_spend, ContextCompat.getColor(getContext(), tradeFlowType == 1 ? R.color.c_151617 : R.color.c_FAAD14)) //明细
                    .setGone(R.id.iv_example, !item.isSampleBean)
            ;

            //眼睛处理
            if (!RunMemoryCache.getInstance().isOpenTotalEye()) {
                // Runs after the chain above and overwrites the amount and its colour, so masking
                // wins whatever the flow type.
                holder.setText(R.id.tv_spend, XszHomeConst.closeStr)
                        .setTextColor(R.id.tv_spend, ContextCompat.getColor(getContext(), R.color.c_151617));
            }

            ImageView ivTotalPayType = holder.getView(R.id.iv_total_pay_type);
            GlideUtils.displayImageCorner(item.getIconUrl(), ivTotalPayType, 8, R.mipmap.xsz_icon_total_pay_default);

            holder.getView(R.id.constraintLayout_approval).setOnClickListener(v -> {
                // Sample rows ignore taps.
                if (item.isSampleBean) {
                    return;
                }
                // Read again at tap time because the row may have moved since binding; a row no
                // longer in the adapter reports NO_POSITION and is skipped.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onItemClick(R.id.constraintLayout_approval, item, currentPosition);
                }
            });
        }
    }

    @Override
    public long getHeaderId(int position) {
        //获取adapter真正的数据数量：adapter.getItemCount();position对应的索引
        if (getItemCount() == 1 && hasEmptyView()) {
            //空数据
            return -1;
        }
        XszQueryTradingBillPageBean.RowsBean bean = getItem(position);
        if (bean == null) {
            return -1;
        }
        long orderPayTime = bean.getOrderPayTime();

        String yyyyMM = FormatUtil.dateFormat(orderPayTime, "yyyyMM");
        if (TextUtils.isEmpty(yyyyMM)) {
            return -1;
        }
        // A six-digit year-month number that is equal for all rows of one calendar month and grows
        // from month to month, so consecutive rows of a month share one header.
        return Long.parseLong(yyyyMM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated against the parent for layout params but not attached; the sticky-header
        // decoration owns the view.
        itemView = LayoutInflater.from(getContext()).inflate(R.layout.xsz_main_item_home_total_pay_month_head, parent, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int pos) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        // pos is the row the header is drawn for, so the header shows the month of that row's pay
        // time.
        XszQueryTradingBillPageBean.RowsBean detailsBean = getItem(pos);
        if (detailsBean != null) {
            String key = FormatUtil.dateFormat(detailsBean.getOrderPayTime(), "yyyy-MM");
            DataQueryTradingBillSumList dataQueryTradingBillSumList = sBillSumListMap.get(key);
            // A month with no entry in the map shows totals of 0 rather than failing.
            double incomeSummary = dataQueryTradingBillSumList != null ? dataQueryTradingBillSumList.getIncomeSummary() : 0;   //收入
            double paySummary = dataQueryTradingBillSumList != null ? dataQueryTradingBillSumList.getPaySummary() : 0;     //支出
            headerViewHolder.mTvMonth.setText(FormatUtil.dateFormat(detailsBean.getOrderPayTime(), "yyyy年MM月"));

            if (RunMemoryCache.getInstance().isOpenTotalEye()) {
                headerViewHolder.tvIncomeAndOut.setText("收入¥ " + StringUtils.formatDecimal(incomeSummary) + " 支出¥ " + StringUtils.formatDecimal(paySummary));
            } else {
                // Masked totals use fixed asterisks, so hidden amounts reveal nothing about their
                // size.
                headerViewHolder.tvIncomeAndOut.setText("收入**** 支出****");
            }
        }

    }

    /**
     * 头部布局类
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private and read only by onBindHeaderViewHolder.
         */
        TextView mTvMonth;
        TextView tvIncomeAndOut;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mTvMonth = itemView.findViewById(R.id.tv_month);
            tvIncomeAndOut = itemView.findViewById(R.id.tv_income);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
