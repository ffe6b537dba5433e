package com.telneria.model.home.adapter;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.entity.XszQuotaTypeListBean;
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper;
import com.telneria.model.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DecimalFormat;

public class XszClassQuotaType5Adapter extends BaseQuickAdapter<XszQuotaTypeListBean, BaseViewHolder> {

    private String messageCode;

    public XszClassQuotaType5Adapter(String messageCode) {
        super(R.layout.xsz_main_item_class_quota_adapter_type5);
        this.messageCode = messageCode;
    }

    /**
     * This mask is local to this adapter. Type4 uses XszHomeConst.closeStr instead.
     */
    private String closeEyeStr = "*****";

    @Override
    protected void convert(BaseViewHolder helper, XszQuotaTypeListBean item) {

        // 差异化调整额度
        double adjustQuota = item.getAdjustQuota();
        boolean isShowAmount = UserSPCacheHelper.getInstance().getCommonEvent(messageCode);
        // 调整后额度
        double adJustJText = item.getTotal();
        // 差异化调整前额度
        double adJustJTextBefor = item.getTotal() - item.getAdjustQuota();
        // This is the change relative to the pre-adjustment quota. Example: total 120 and adjust
        // 20 give before 100 and ratio 20.0. When total equals adjust, the divisor is zero and the
        // double becomes infinite or NaN.
        double ratio = item.getAdjustQuota() / adJustJTextBefor * 100;
        // The pattern keeps at least one integer digit and one decimal, so 0.25 formats as "0.3".
        DecimalFormat decimalFormat = new DecimalFormat("######0.0");
        String adJustJTextRatio = decimalFormat.format(ratio);


        // A "+" is added only for positive adjustments, and negative values keep the formatter's
        // minus sign. A zero adjustment or a zero pre-adjustment quota hides the percent. Zero and positive share one colour, and
        // negative uses the other.
        helper.setText(R.id.tv_travel, item.getQuotaTypeName())
                .setTextColor(R.id.tv_travel_percent, ContextCompat.getColor(getContext(), adjustQuota >= 0 ? R.color.c_FD6E23 : R.color.c_31AD57))
                .setText(R.id.tv_travel_percent, (adjustQuota > 0 ? "+" : "") + adJustJTextRatio + "%")
                .setGone(R.id.tv_travel_percent, adjustQuota == 0 || adJustJTextBefor == 0)
                .setText(R.id.tv_travel_money, isShowAmount ? adJustJText + "" : closeEyeStr);


    }
}
