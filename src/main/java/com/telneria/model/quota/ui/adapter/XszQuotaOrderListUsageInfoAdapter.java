/*
 * Binds each EmployeeOrder to one row of the order list. It builds a title from the channel and
 * order type names, and shows the name, merchant, amount and pay time. It uses isBigInvoice to
 * pick which invoice label is visible, and wires two buttons: the order button hands the order to
 * XszOtherChannelH5Utils, and the invoice button opens XszQuotaChoseInvoiceListActivity with the
 * row position and the adapter's whole list.
 */
package com.telneria.model.quota.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.fastclick.FastClick;
import com.telneria.model.quota.R;
import com.telneria.model.quota.ui.activity.XszQuotaChoseInvoiceListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * desc   : 模块：我的额度Adapter
 */
public class XszQuotaOrderListUsageInfoAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> {

    public XszQuotaOrderListUsageInfoAdapter() {
        super(R.layout.xsz_quota_adapter_order_list_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmployeeOrder employeeOrder) {
        // Only orders whose type is not "1" get a channel prefix; type "1" keeps the bare order
        // type name as the title.
        String content = employeeOrder.orderTypeName;
        if (!"1".equals(employeeOrder.type)) {
            String channelName = TextUtils.isEmpty(employeeOrder.channelName) ? "" : employeeOrder.channelName;
            // With no channel name the title is just the type name, or "" if that is empty too.
            // With a channel, a hyphen joins them: channel "A" and type "B" give "A-B", and
            // channel "A" with no type gives "A".
            if (TextUtils.isEmpty(channelName)) {
                content = channelName + (TextUtils.isEmpty(content) ? "" : content);
            } else {
                content = channelName + (TextUtils.isEmpty(content) ? "" : "-" + content);
            }
        }
        // The iv_quota_make_a_pan icon is visible only for type "1". The date uses the
        // preformatted payTimeView when present, and otherwise reformats payTime from full
        // date-time to month-day hour:minute.
        holder.setText(R.id.tv_quota_title, content)
                .setGone(R.id.iv_quota_make_a_pan, !"1".equals(employeeOrder.type))
                .setText(R.id.tv_quota_content, employeeOrder.name)
                .setText(R.id.tv_quota_amount, "¥" + StringUtils.formatDecimal(employeeOrder.payAmount.doubleValue()))
                .setText(R.id.tv_quota_address_or_time, employeeOrder.mrchName)
                .setText(R.id.tv_quota_date, !TextUtils.isEmpty(employeeOrder.payTimeView) ? employeeOrder.payTimeView : DateUtils.formatStringDate(employeeOrder.payTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // An isBigInvoice of 1 hides tv_quota_see_invoice and shows
        // tv_quota_has_been_relation_invoice; any other value does the reverse.
        if (1 == employeeOrder.isBigInvoice) {
            holder.setGone(R.id.tv_quota_see_invoice, true)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, false);
        } else {
            holder.setGone(R.id.tv_quota_see_invoice, false)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, true);
        }
        // Taps are dropped whenever FastClick.check(v, 2000) returns true; otherwise the order is
        // forwarded with the flag false.
        holder.getView(R.id.tv_quota_see_order).setOnClickListener(v -> {
            if (FastClick.check(v, 2000)) {
                return;
            }
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(employeeOrder, false);
        });
        // Uses the same tap filter as the order button. The adapter's context is cast to Activity
        // for this click, so the adapter must be hosted with an Activity context.
        holder.getView(R.id.tv_quota_see_invoice).setOnClickListener(v -> {
            if (FastClick.check(v, 2000)) {
                return;
            }
            //查看关联发票跳转
            XszQuotaChoseInvoiceListActivity.start((Activity) getContext(), holder.getAdapterPosition(), employeeOrder, getData());
        });
    }
}
