/*
 * Binds EmployeeOrder records to order-info rows. It builds a type label from the channel and
 * order type, then fills the title, formatted amount, seller, status and date. Status text and
 * color come from isUsed, as in the invoice adapters. The constructor flag decides whether the
 * iv_example image is visible.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaOrderInfoAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> {
    /**
     * Fixed at construction. When true, each row shows iv_example; when false, that image is
     * hidden.
     */
    private boolean isCustomFalseData;

    public XszQuotaOrderInfoAdapter(boolean isCustomFalseData) {
        super(R.layout.item_quota_adapter_order_info);
        this.isCustomFalseData = isCustomFalseData;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EmployeeOrder bean) {
        String orderTypeName = bean.orderTypeName;
        // When dataType is not "1" (including null), the label is built from the channel and the
        // order type. For example, channel "A" with type "B" gives "A-B". If only one is
        // non-empty, that one is shown alone, and if both are empty the label is empty. When
        // dataType is "1", orderTypeName is used unchanged.
        if (!"1".equals(bean.dataType)) {
            String channelName = TextUtils.isEmpty(bean.channelName) ? "" : bean.channelName;
            if (TextUtils.isEmpty(channelName)) {
                channelName += TextUtils.isEmpty(orderTypeName) ? "" : orderTypeName;
            } else {
                channelName += (!TextUtils.isEmpty(orderTypeName) ? "-" + orderTypeName : "");
            }
            orderTypeName = channelName;
        }
        // The date uses payTimeView when it is non-empty. Otherwise payTime is reformatted from
        // "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm".
        helper.setText(R.id.tv_verification_type, orderTypeName)
                .setText(R.id.tv_verification_title, bean.orderTitle)
                .setText(R.id.tv_verification_money, "￥" + StringUtils.formatDecimal(bean.payAmount.doubleValue()))
                .setText(R.id.tv_verification_order, bean.sellerName)
                .setText(R.id.tv_state, bean.isUsed == 0 ? "待核销" : "已核销")
                .setTextColorRes(R.id.tv_state, bean.isUsed == 0 ? R.color.c_006EFE : R.color.c_949BA4)
                .setText(R.id.tvDate, !TextUtils.isEmpty(bean.payTimeView) ? bean.payTimeView : DateUtils.formatStringDate(bean.payTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"))
                .setGone(R.id.iv_example, !isCustomFalseData);
    }
}
