/*
 * Renders each quota application record as a card showing its type, amount, title, order count and
 * update time, plus a status image. Each card has one optional action button whose label and
 * visibility depend on the record's status, its verify status and the cached freeze flag. Action
 * and detail taps go to an OnItemClickCallBack together with the record, while order and invoice
 * taps open the info screen directly. Demo records get an example marker, a fixed status image and
 * no actions.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.response.XszQuotaQueryPageByEmpCodeResponse;
import com.telneria.model.quota.ui.activity.XszQuotaOrderAndInvoiceInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszQuotaHomeCardAdapter extends BaseQuickAdapter<XszQuotaQueryPageByEmpCodeResponse.RecordsBean, BaseViewHolder> {
    private OnItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * The list passed in may be null.
     */
    public XszQuotaHomeCardAdapter(List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean> recordsBeans) {
        super(R.layout.xsz_quota_item_home_class_quota_apply_card, recordsBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszQuotaQueryPageByEmpCodeResponse.RecordsBean item) {
        // The detail link is made visible on every bind; only demo records hide it again below.
        helper.setText(R.id.tv_verification_type, item.quotaTypeName)
                .setText(R.id.tv_verification_money, "¥" + StringUtils.formatDecimal(item.keepAccountsAmount))
                .setImageResource(R.id.iv_state, XszApprovalUtils.getInstall().getStatusImageResource(item.status))
                .setText(R.id.tv_verification_title, TextUtils.isEmpty(item.orderTitle) ? "暂无商品名称" : item.orderTitle)
                .setText(R.id.tv_verification_time, "")
                .setText(R.id.tv_verification_order, "共" + item.orderCount + "张订单  " + item.updateTime)
                .setGone(R.id.tv_look_detail, false);

        int status = item.status;
        // The quota counts as frozen when the cached flag equals 1. For statuses 2 to 6, a frozen
        // quota hides the action button.
        boolean isFreezeQuota = RunMemoryCache.getInstance().isFreezeQuota == 1;
        // A status of 1 never offers an action.
        if (1 == status) {
            helper.setGone(R.id.tv_operate_other, true);
        } else if (2 == status) {
            helper.setGone(R.id.tv_operate_other, isFreezeQuota)
                    .setText(R.id.tv_operate_other, "撤回");
        } else if (3 == status) {
            // Status 3 swaps in the verify-status image. The button reads "作废" and shows only when
            // verifyStatus is 0 and the quota is not frozen. Example: verifyStatus 0 and not
            // frozen shows it, while verifyStatus 1 hides it whatever the freeze flag.
            helper.setText(R.id.tv_operate_other, item.verifyStatus == 0 ? "作废" : "重新编辑")
                    .setGone(R.id.tv_operate_other, item.verifyStatus != 0 || isFreezeQuota)
                    .setImageResource(R.id.iv_state, XszApprovalUtils.getInstall().getVerifyStatusImageResource(item.verifyStatus));
        } else if (4 == status) {
            helper.setGone(R.id.tv_operate_other, isFreezeQuota)
                    .setText(R.id.tv_operate_other, "重新编辑");
        } else if (5 == status) {
            helper.setGone(R.id.tv_operate_other, isFreezeQuota)
                    .setText(R.id.tv_operate_other, "重新编辑");
        } else if (6 == status) {
            helper.setGone(R.id.tv_operate_other, isFreezeQuota)
                    .setText(R.id.tv_operate_other, "重新编辑");
        }

        helper.getView(R.id.tv_look_detail).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tv_look_detail, item);
            }
        });

        helper.getView(R.id.tv_operate_other).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tv_operate_other, item);
            }
        });

        // Both views open the same info screen for this record: the ticket view passes false and
        // the order view passes true.
        helper.getView(R.id.tv_ticket).setOnClickListener(v -> XszQuotaOrderAndInvoiceInfoActivity.start(false, item));
        helper.getView(R.id.tv_order).setOnClickListener(v -> XszQuotaOrderAndInvoiceInfoActivity.start(true, item));

        // 演示数据显示示例标记，并隐藏操作按钮
        helper.setGone(R.id.iv_example, !item.isCustomFalseData);
        // This runs after the status logic, so demo records always end up with hidden actions and
        // the pass image, whatever their status.
        if (item.isCustomFalseData) {
            helper.setGone(R.id.tv_operate_other, true)
                    .setGone(R.id.tv_look_detail, true)
                    .setImageResource(R.id.iv_state, R.mipmap.xsz_ic_order_pass);
        }
    }
}
