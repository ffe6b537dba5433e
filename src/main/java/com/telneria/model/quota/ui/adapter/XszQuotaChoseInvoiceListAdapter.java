/*
 * Shows invoices as single-choice rows: tapping a row selects it and clears the previous choice,
 * and tapping the selected row again clears it. The chosen state lives in each EmployeeInvoice's
 * isSelect, while mOldSelectPosition tracks which position holds it. convert learns that position
 * again whenever it binds a selected row.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszQuotaChoseInvoiceListAdapter extends BaseQuickAdapter<EmployeeInvoice, BaseViewHolder> implements OnItemClickListener {

    /**
     * Position of the currently selected row, or -1 when none is known.
     */
    private int mOldSelectPosition;

    public XszQuotaChoseInvoiceListAdapter(int oldSelectPosition) {
        super(R.layout.xsz_quota_adapter_chose_invoice_list);
        mOldSelectPosition = -1;
        setOnItemClickListener(this);
    }

    @Override
    public void setNewInstance(List<EmployeeInvoice> list) {
        // A new list starts with no known selection; binding a selected row records it again.
        mOldSelectPosition = -1;
        super.setNewInstance(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeInvoice item) {
        // Opening the invoice detail page uses only the bound item's invoice id.
        helper.getView(R.id.tv_quota_invoice_detail).setOnClickListener(v -> XszOtherChannelH5Utils.jumpCloudOfficeH5WithInvoiceId(item.invoiceId));

        Button button = helper.getView(R.id.btn);
        button.setSelected(item.isSelect);

        // Lets a preselected item in a new list become the tracked selection once its row is
        // bound.
        if (item.isSelect) {
            mOldSelectPosition = helper.getAdapterPosition();
        }

        String purchaser = item.purchaser;

        // The title line and the mark icon appear only when there is a purchaser. The icon stays
        // visible only when the purchaser differs from the cached company name.
        if (!TextUtils.isEmpty(purchaser)) {
            helper.setGone(R.id.tv_quota_rise,false)
                    .setText(R.id.tv_quota_rise, "发票抬头：" + purchaser)
                    .setGone(R.id.iv_quota_make_a_pan, purchaser.equals(RunMemoryCache.getInstance().getCompanyName()));
        } else {
            helper.setGone(R.id.tv_quota_rise, true)
                    .setGone(R.id.iv_quota_make_a_pan, true);
        }

        // An isUsed of 0 reads as pending and takes the c_006EFE color; any other value reads as
        // done and takes c_949BA4.
        helper.setText(R.id.tv_quota_title, item.getConsumeType() + "-" + item.typeCn)
                .setText(R.id.tv_quota_amount, "¥" + StringUtils.formatDecimal(item.taxTotalAmount))
                .setText(R.id.tv_quota_state, item.isUsed == 0 ? "待核销" : "已核销")
                .setTextColorRes(R.id.tv_quota_state, item.isUsed == 0 ? R.color.c_006EFE : R.color.c_949BA4)
                .setText(R.id.tv_quota_number, "票证号码：" + item.invoiceNum)
                .setText(R.id.tv_quota_content, TextUtils.isEmpty(item.invoiceContent) ? "暂无" : "票证内容：" + item.invoiceContent)
                .setText(R.id.tv_quota_date, item.invoiceDate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EmployeeInvoice item = getItem(position);

        // 先取消之前的选中项，再次点击同一项则取消选中
        if (mOldSelectPosition != -1) {
            // Example: with row 2 selected, a tap on row 5 toggles row 2 off here, then toggles
            // row 5 on below and records it. A second tap on row 5 toggles it off here and resets
            // the position to -1.
            getItem(mOldSelectPosition).isSelect = !getItem(mOldSelectPosition).isSelect;
            notifyItemChanged(mOldSelectPosition);
        }

        if (mOldSelectPosition != position) {
            item.isSelect = !item.isSelect;
            notifyItemChanged(position);
            mOldSelectPosition = position;
        } else {
            mOldSelectPosition = -1;
        }
    }
}
