/*
 * Binds EmployeeInvoice records to invoice-info rows. The buyer line appears only when purchaser
 * is non-empty. The title joins getConsumeType() and typeCn with "-". The amount is formatted with
 * a currency sign. An isUsed of 0 picks the first status label with blue text, and any other value
 * picks the second with grey. An empty invoiceContent falls back to "暂无". The constructor flag
 * decides whether the iv_example image shows.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaInvoiceInfoAdapter extends BaseQuickAdapter<EmployeeInvoice, BaseViewHolder> {
    /**
     * Fixed at construction. When true, every row shows iv_example; when false, that image is
     * hidden.
     */
    private boolean isCustomFalseData;

    public XszQuotaInvoiceInfoAdapter(boolean isCustomFalseData) {
        super(R.layout.item_quota_adapter_invoice_info);
        this.isCustomFalseData = isCustomFalseData;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EmployeeInvoice bean) {
        String riseName = bean.purchaser;
        // A null or empty purchaser hides the whole buyer row, rather than showing the prefix with
        // no name.
        if (!TextUtils.isEmpty(riseName)) {
            helper.setGone(R.id.tv_quota_rise, false)
                    .setText(R.id.tv_quota_rise, "发票抬头：" + riseName);
        } else {
            helper.setGone(R.id.tv_quota_rise, true);
        }
        // isUsed is compared only to 0, so values such as 1 or 2 all get the second label and the
        // grey color.
        helper.setText(R.id.tv_quota_title, bean.getConsumeType() + "-" + bean.typeCn)
                .setText(R.id.tv_quota_amount, "￥" + StringUtils.formatDecimal(bean.taxTotalAmount))
                .setText(R.id.tv_quota_state, bean.isUsed == 0 ? "待核销" : "已核销")
                .setTextColorRes(R.id.tv_quota_state, bean.isUsed == 0 ? R.color.c_006EFE : R.color.c_949BA4)
                .setText(R.id.tv_quota_number, "票证号码：" + bean.invoiceNum)
                .setText(R.id.tv_quota_content, TextUtils.isEmpty(bean.invoiceContent) ? "暂无" : "票证内容：" + bean.invoiceContent)
                .setText(R.id.tv_quota_date, bean.invoiceDate)
                .setGone(R.id.iv_example, !isCustomFalseData);
    }
}
