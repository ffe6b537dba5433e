/*
 * Binds EmployeeOrder records to order detail rows. It uses the same dataType-based label rule and
 * the same date fallback as the order-info rows. It shows orderTitle and sellerName, and shows the
 * marker only when dataType is "1". It wires one throttled order-jump button and one invoice-page
 * button, each using the bean bound to that row.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.fastclick.FastClick;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaOrderListDetailInfoAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> {
    public XszQuotaOrderListDetailInfoAdapter() {
        super(R.layout.xsz_quota_adapter_order_list_info);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EmployeeOrder bean) {
        String orderTypeName = bean.orderTypeName;
        // When dataType is not "1", the label is the channel and order type joined by "-". Either
        // one alone is used when the other is empty.
        if (!"1".equals(bean.dataType)) {
            String channelName = TextUtils.isEmpty(bean.channelName) ? "" : bean.channelName;
            if (TextUtils.isEmpty(channelName)) {
                channelName += TextUtils.isEmpty(orderTypeName) ? "" : orderTypeName;
            } else {
                channelName += (!TextUtils.isEmpty(orderTypeName) ? "-" + orderTypeName : "");
            }
            orderTypeName = channelName;
        }
        helper.setText(R.id.tv_quota_title, orderTypeName)
                .setGone(R.id.iv_quota_make_a_pan, !"1".equals(bean.dataType))
                .setText(R.id.tv_quota_content, bean.orderTitle)
                .setText(R.id.tv_quota_amount, "￥" + StringUtils.formatDecimal(bean.payAmount.doubleValue()))
                .setText(R.id.tv_quota_address_or_time, bean.sellerName)
                .setText(R.id.tv_quota_date, !TextUtils.isEmpty(bean.payTimeView) ? bean.payTimeView : DateUtils.formatStringDate(bean.payTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // Big invoices hide the see-invoice button and show the related-invoice label. All other
        // rows show the button and hide the label, whatever isUsed holds.
        if (1 == bean.isBigInvoice) {
            helper.setGone(R.id.tv_quota_see_invoice, true)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, false);
        } else {
            // The button text is set on every bind that takes this branch.
            helper.setGone(R.id.tv_quota_see_invoice, false) .setText(R.id.tv_quota_see_invoice,"发票详情")
                    .setGone(R.id.tv_quota_has_been_relation_invoice, true);
        }
        // Clicks that FastClick.check reports within 2000 ms are ignored. The jump here always
        // passes true, unlike the list adapter, which tests invoiceInfo.
        helper.getView(R.id.tv_quota_see_order).setOnClickListener(v -> {
            if (FastClick.check(v, 2000)) {
                return;
            }
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(bean, true);
        });
        // Rebound on every convert call, so recycled rows open the invoiceId of their current
        // bean.
        helper.getView(R.id.tv_quota_see_invoice).setOnClickListener(v -> {
            XszOtherChannelH5Utils.jumpCloudOfficeH5WithInvoiceId(bean.invoiceId);
        });
    }

}
