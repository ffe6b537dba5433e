/*
 * Binds EmployeeInvoice records to invoice list rows. The text rules match the invoice-info rows:
 * the buyer line, a title of type and typeCn joined by "-", the formatted amount, the status from
 * isUsed, and the content fallback. Each row also shows or hides a marker by comparing the buyer
 * with the company name in RunMemoryCache. Each row wires its detail button to open the invoice
 * page by invoiceId.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaInvoiceListAdapter extends BaseQuickAdapter<EmployeeInvoice, BaseViewHolder> {
    public XszQuotaInvoiceListAdapter( int scene) {
        super(R.layout.xsz_quota_adapter_invoice_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EmployeeInvoice bean) {
        String riseName = bean.purchaser;
        if (!TextUtils.isEmpty(riseName)) {
            // The iv_quota_make_a_pan marker is hidden when the buyer equals the cached company
            // name and shown when it differs.
            helper.setGone(R.id.tv_quota_rise, false)
                    .setText(R.id.tv_quota_rise, "发票抬头：" + riseName)
                    .setGone(R.id.iv_quota_make_a_pan, riseName.equals(RunMemoryCache.getInstance().getCompanyName()));
        } else {
            // With no buyer name, both the buyer row and the marker are hidden.
            helper.setGone(R.id.tv_quota_rise, true).setGone(R.id.iv_quota_make_a_pan, true);
        }
        helper.setText(R.id.tv_quota_title, bean.getConsumeType() + "-" + bean.typeCn)
                .setText(R.id.tv_quota_amount, "¥" + StringUtils.formatDecimal(bean.taxTotalAmount))
                .setText(R.id.tv_quota_state, bean.isUsed == 0 ? "待核销" : "已核销")
                .setTextColorRes(R.id.tv_quota_state, bean.isUsed == 0 ? R.color.c_006EFE : R.color.c_949BA4)
                .setText(R.id.tv_quota_number, "票证号码：" + bean.invoiceNum)
                .setText(R.id.tv_quota_content, TextUtils.isEmpty(bean.invoiceContent) ? "暂无" : "票证内容：" + bean.invoiceContent)
                .setText(R.id.tv_quota_date, bean.invoiceDate);
        // The listener is set again on every bind, so a recycled view holder always opens the
        // invoiceId of the bean it shows now.
        helper.getView(R.id.tv_quota_invoice_detail).setOnClickListener(v -> XszOtherChannelH5Utils.jumpCloudOfficeH5WithInvoiceId(bean.invoiceId));
    }
}
