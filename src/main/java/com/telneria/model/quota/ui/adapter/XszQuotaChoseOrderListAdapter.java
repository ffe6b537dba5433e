/*
 * Shows orders as rows that can be ticked, where ticking requires an attached invoice. Each row
 * builds its title, state, amount and date from its EmployeeOrder. Each row also offers links to
 * the order page and to an invoice picker, which receives this row's position and the whole list.
 * Selection is kept in each order's isSelect and toggled in onItemClick.
 */
package com.telneria.model.quota.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.fastclick.FastClick;
import com.telneria.model.quota.R;
import com.telneria.model.quota.ui.activity.XszQuotaChoseInvoiceListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaChoseOrderListAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> implements OnItemClickListener {
    public XszQuotaChoseOrderListAdapter(int oldSelectPosition) {
        super(R.layout.xsz_quota_adapter_chose_order_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeOrder item) {
        Button radioButton = helper.getView(R.id.btn);
        radioButton.setSelected(item.isSelect);

        // 非类型1的订单标题由渠道名与订单类型名拼接
        String orderTypeName = item.orderTypeName;
        if (!"1".equals(item.type)) {
            String channelName = TextUtils.isEmpty(item.channelName) ? "" : item.channelName;
            // Examples: channel "A" with type "B" gives "A-B"; an empty channel with type "B"
            // gives "B"; channel "A" with an empty type gives "A"; both empty give "".
            orderTypeName = TextUtils.isEmpty(channelName) ? channelName + (TextUtils.isEmpty(orderTypeName) ? "" : orderTypeName) : channelName + (TextUtils.isEmpty(orderTypeName) ? "" : "-" + orderTypeName);
        }
        // Type "1" orders keep orderTypeName as it is and hide the mark icon; all other orders
        // show it.
        helper.setText(R.id.tv_quota_title, orderTypeName)
                .setGone(R.id.iv_quota_make_a_pan, !"1".equals(item.type))
                .setText(R.id.tv_quota_state, item.isUsed == 0 ? "待核销" : "已核销")
                .setTextColor(R.id.tv_quota_state, ContextCompat.getColor(getContext(), item.isUsed == 0 ? R.color.c_006EFE : R.color.c_949BA4))
                .setText(R.id.tv_quota_content, "xyq".equals(item.channelCode) ? "" : item.name)
                .setText(R.id.tv_quota_amount, "¥" + StringUtils.formatDecimal(item.payAmount))
                .setText(R.id.tv_quota_address_or_time, item.mrchName)
                .setText(R.id.tv_quota_date, !TextUtils.isEmpty(item.payTimeView) ? item.payTimeView : DateUtils.formatStringDate(item.payTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // An order with isBigInvoice 1 hides the invoice action and shows the already-linked text
        // instead. Other orders show the action, labelled to link an invoice when invoiceInfo is
        // null and to change it when one is attached.
        if (1 == item.isBigInvoice) {
            helper.setGone(R.id.tv_quota_see_invoice,true)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, false);
        } else {
            helper.setGone(R.id.tv_quota_see_invoice, false)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, true)
                    .setText(R.id.tv_quota_see_invoice, item.invoiceInfo == null ? "关联发票" : "更换发票")
                    .setTextColor(R.id.tv_quota_see_invoice, ContextCompat.getColor(getContext(), item.invoiceInfo == null ? R.color.c_5962FC : R.color.c_151617));
        }

        helper.getView(R.id.tv_quota_see_order).setOnClickListener(v -> {
            // A true result from FastClick.check ends the handler before navigating, so a repeat
            // tap it flags does nothing.
            if (FastClick.check(v, 2000)) return;
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(item, item.invoiceInfo != null);
        });

        helper.getView(R.id.tv_quota_see_invoice).setOnClickListener(v -> {
            if (FastClick.check(v, 2000)) return;
            // The adapter position is read at tap time, not at bind time, and the full order list
            // is passed along with the tapped item.
            XszQuotaChoseInvoiceListActivity.start((Activity) getContext(), helper.getAdapterPosition(), item, getData());
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EmployeeOrder homeListBean = (EmployeeOrder) adapter.getItem(position);
        // Without an attached invoice the row cannot be ticked; a toast asks the user to link one
        // first.
        if (homeListBean.invoiceInfo == null) {
            ToastUtils.showToast("请先关联发票");
            return;
        }
        // Ticking is a free toggle per row, so several orders may be selected at once.
        homeListBean.isSelect = !homeListBean.isSelect;
        notifyItemChanged(position);
    }
}
