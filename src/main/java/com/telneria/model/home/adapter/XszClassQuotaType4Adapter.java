/*
 * Binds one quota category per row, showing its name, its available amount or a mask, and a bar of
 * the available share of the total.
 */
package com.telneria.model.home.adapter;

import android.widget.ProgressBar;

import com.telneria.lib.common.module_base.entity.XszQuotaTypeListBean;
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszClassQuotaType4Adapter extends BaseQuickAdapter<XszQuotaTypeListBean, BaseViewHolder> {
    private String messageCode;

    public XszClassQuotaType4Adapter(String messageCode) {
        super(R.layout.xsz_main_item_class_quota_adapter_type4);
        this.messageCode = messageCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, XszQuotaTypeListBean item) {
        // Visibility is read from the user cache under this adapter's messageCode on every bind,
        // so a changed setting shows once the rows are rebound.
        boolean isShowAmount = UserSPCacheHelper.getInstance().getCommonEvent(messageCode);
        helper.setText(R.id.tv_travel, item.getQuotaTypeName())
                .setText(R.id.tv_travel_money, isShowAmount ? item.getAvailable() + "" : XszHomeConst.closeStr);

        double policyBalance = item.getTotal();
        int progress = 0;
        boolean haveQuota = policyBalance > 0;
        // A total of zero or less leaves progress at 0 and skips the division. Otherwise the cast
        // truncates: available 30 of total 120 gives 25, and 2 of 3 gives 66.
        if (haveQuota) {
            // 可用额度占总额度的百分比
            double available = item.getAvailable();
            progress = (int) ((available / policyBalance) * 100);
        }

        ProgressBar progressBar = helper.getView(R.id.tv_travel_percent4);
        progressBar.setProgress(progress);
    }

}
