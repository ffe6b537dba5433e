/*
 * Binds one quota-type row: its name and icon, the current total, and the percentage by which the
 * adjustment changed the original quota. The message type passed to the constructor hides the icon
 * or the percentage view. A per-message switch, read from UserSPCacheHelper by message code,
 * decides whether the figures or the closed text are shown.
 */
package com.telneria.model.home.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.entity.XszQuotaTypeListBean;
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * 补贴类型
 *
 * @ClassName XszGoOutSubsidiesType1Adapter
 */
public class XszGoOutSubsidiesType1Adapter extends BaseQuickAdapter<XszQuotaTypeListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; every row goes through the same SUBSIDY_QUOTA_* checks
     * with this value.
     */
    private String messageType;
    /**
     * Key for the per-message switch read on each bind.
     */
    private String messageCode;

    public XszGoOutSubsidiesType1Adapter(String messageType, String messageCode) {
        super(R.layout.xsz_main_item_goout_subsidies_adapter_type1);
        this.messageType = messageType;
        this.messageCode = messageCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, XszQuotaTypeListBean item) {
        if (TextUtils.equals("SUBSIDY_QUOTA_ADD", messageType)) {
            //额度提升
            //调整额度隐藏
            helper.setGone(R.id.tv_travel_percent,true);
        }
        if (TextUtils.equals("SUBSIDY_QUOTA_ADJUST", messageType)) {
            //额度调整
            //图标不展示
            helper.setGone(R.id.iv_travel,true);
        }
        if (TextUtils.equals("SUBSIDY_QUOTA_RESET", messageType)) {
            //额度重置
            //调整额度隐藏
            helper.setGone(R.id.tv_travel_percent,true);
        }
        String quotaTypeName = item.getQuotaTypeName();
        // Names other than the two checked below keep this travel icon.
        int iconRes = R.mipmap.xsz_ic_goout_travel_mark;
        if (TextUtils.equals("差旅费津贴", quotaTypeName)) {
            iconRes = R.mipmap.xsz_ic_goout_travel_mark;
        } else if (TextUtils.equals("误餐补助", quotaTypeName)) {
            iconRes = R.mipmap.xsz_ic_goout_miss_meal_mark;
        }

        // The original quota is the total minus the adjustment, and the percentage is the
        // adjustment over that. Total 120 with adjustment 20 gives original 100 and 20.0%; total
        // 80 with adjustment -20 gives original 100 and -20.0%.
        double adjustQuota = item.getAdjustQuota();
        //开关
        boolean commonEvent = UserSPCacheHelper.getInstance().getCommonEvent(messageCode);
        //原额度
        double originalQuota = item.getTotal() - item.getAdjustQuota();
        //调节百分比
        double adjustPercent = (item.getAdjustQuota() / originalQuota) * 100;
        // Always one fraction digit and at least one integer digit, so 20 formats as 20.0 and
        // 12.34 as 12.3.
        DecimalFormat decimalFormat = new DecimalFormat("######0.0");
        // The format itself supplies a minus sign. A plus is added below only when the adjustment
        // is positive, so zero gets no sign.
        String adjustPercentStr = decimalFormat.format(adjustPercent);
        // tv_travel_percent ends up visible only when the adjustment and the original quota are
        // non-zero, whatever the messageType checks above set. When the switch is off, closeStr
        // replaces both figures.
        helper.setImageResource(R.id.iv_travel, iconRes)
                .setText(R.id.tv_travel_hint, quotaTypeName)
                .setTextColor(R.id.tv_travel_percent, ContextCompat.getColor(getContext(), adjustQuota >= 0 ? R.color.c_FD6E23 : R.color.c_31AD57))
                .setText(R.id.tv_travel_percent, commonEvent ? ((adjustQuota > 0 ? "+" : "") + adjustPercentStr + "%") : XszHomeConst.closeStr)
                .setGone(R.id.tv_travel_percent, adjustQuota == 0 || originalQuota == 0)
                .setText(R.id.tv_travel_allowance, commonEvent ? item.getTotal() + "" : XszHomeConst.closeStr);
    }
}
