/*
 * Binds EmployeeOrder records to order list rows. It builds the type label, status, content,
 * amount, merchant and date. It then chooses which invoice buttons show from isBigInvoice and
 * isUsed. It also wires two buttons: a throttled one that opens the order in its channel, and one
 * that opens the invoice page by invoiceId.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.fastclick.FastClick;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaOrderListAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> {
    public XszQuotaOrderListAdapter(int scene) {
        super(R.layout.xsz_quota_adapter_order_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EmployeeOrder bean) {
        String orderTypeName = bean.orderTypeName;
        // Same label rule as the other order adapters, except that this one checks bean.type
        // rather than dataType.
        if (!"1".equals(bean.type)) {
            String channelName = TextUtils.isEmpty(bean.channelName) ? "" : bean.channelName;
            if (TextUtils.isEmpty(channelName)) {
                channelName += TextUtils.isEmpty(orderTypeName) ? "" : orderTypeName;
            } else {
                channelName += (TextUtils.isEmpty(orderTypeName) ? "" : "-" + orderTypeName);
            }
            orderTypeName = channelName;
        }
        // The marker shows only when type is "1". The content line is blank when channelCode is
        // "xyq", and otherwise shows name.
        helper.setText(R.id.tv_quota_title, orderTypeName)
                .setGone(R.id.iv_quota_make_a_pan, !"1".equals(bean.type))
                .setText(R.id.tv_quota_state, bean.isUsed == 0 ? "待核销" : "已核销")
                .setTextColor(R.id.tv_quota_state, ContextCompat.getColor(getContext(), bean.isUsed == 0 ? R.color.c_006EFE : R.color.c_949BA4))
                .setText(R.id.tv_quota_content, "xyq".equals(bean.channelCode) ? "" : bean.name)
                .setText(R.id.tv_quota_amount, "¥" + StringUtils.formatDecimal(bean.payAmount.doubleValue()))
                .setText(R.id.tv_quota_address_or_time, bean.mrchName)
                .setText(R.id.tv_quota_date, !TextUtils.isEmpty(bean.payTimeView) ? bean.payTimeView : DateUtils.formatStringDate(bean.payTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // When isBigInvoice is 1, the related-invoice label shows and the see-invoice button is
        // hidden. Otherwise the related label is hidden, and the see-invoice button shows only
        // when isUsed is not 0.
        if (1 == bean.isBigInvoice) {
            helper.setGone(R.id.tv_quota_see_invoice, true)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, false);
        } else {
            helper.setGone(R.id.tv_quota_see_invoice, bean.isUsed == 0)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, true);
        }
        // The jump is skipped when FastClick.check(v, 2000) returns true. The second argument
        // tells the jump whether invoiceInfo is present.
        helper.getView(R.id.tv_quota_see_order).setOnClickListener(v -> {
            if (FastClick.check(v, 2000)) {
                return;
            }
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(bean, bean.invoiceInfo != null);
        });
        // This button has no click throttling. It opens the invoice page for the bean bound to
        // this row.
        helper.getView(R.id.tv_quota_see_invoice).setOnClickListener(v -> {
            XszOtherChannelH5Utils.jumpCloudOfficeH5WithInvoiceId(bean.invoiceId);
        });
    }

}
