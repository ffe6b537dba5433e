/*
 * Renders one row of the outgoing-subsidy application list. convert first resets button
 * visibility, then derives the label, amount and time text from taAllowanceType and fills in
 * places and times. It then picks the state icon and action button: from the claim state when
 * isTaApproveType holds, otherwise from the trip approval state, both through setApproveType. Demo
 * rows flagged by isCustomFalseData are handled last and lose both buttons. Taps on either button
 * go to the registered callback with the item and its bind-time position.
 */
package com.telneria.model.home.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.home.R;
import com.telneria.model.home.response.XszQueryTravelSubsAllBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 外出补贴申请列表
 */
public class XszHomeGoOutSubsidiesRecordAdapter extends BaseQuickAdapter<XszQueryTravelSubsAllBean, BaseViewHolder> {

    /**
     * Read at tap time; when it is null, button taps do nothing.
     */
    private OnItemClickCallBack<XszQueryTravelSubsAllBean> onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszQueryTravelSubsAllBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public XszHomeGoOutSubsidiesRecordAdapter() {
        super(R.layout.xsz_main_item_home_go_out_apply_record);
    }

    /**
     * Visibility is reset first because recycled rows keep the previous item's state; every later
     * step only hides or shows relative to this baseline.
     */
    @Override
    protected void convert(BaseViewHolder helper, XszQueryTravelSubsAllBean item) {
        //默认类型补贴记录
        //标签: 差旅费津贴 误餐补贴
        helper.setGone(R.id.tv_operate_other, false)
                .setGone(R.id.tv_look_detail, false)
                .setGone(R.id.iv_example, true);

        int iconState;

        // Captured at bind time and reported by both click listeners.
        int adapterPosition = helper.getAdapterPosition();

        String taAllowanceType = item.getTaAllowanceType();

        // Only 1 selects the meal label and colour; 0 and any other value show the travel
        // allowance ones.
        String applyTypeStr = TextUtils.equals("1", taAllowanceType) ? "误餐补贴" : "差旅费津贴";
        int applyTypeColorRes = TextUtils.equals("1", taAllowanceType) ? R.color.c_FAAD14 : R.color.c_006EFE;

        //申领状态
        int taApproveType = item.getTaApproveType();
        //审批状态
        int trApproveType = item.getTrApproveType();

        //外出开始时间
        String goOutBeginTime = TextUtils.substring(item.getTrplannedTravelStartTime(), 5, 10);
        //外出结束时间
        String goOutEndTime = TextUtils.substring(item.getTrplannedTravelEndTime(), 5, 10);
        //共?天
        String workDays = item.getTrPlannedTravelTime();
        // The amount depends on the type: 0 sums the meal and travel allowances, 1 takes the meal
        // allowance, and anything else the travel allowance. For example, meal 30 and travel 100
        // with type 0 give 130.
        double subsiesMoney;
        String moneyStr;
        //时间
        String dayTimeStr;

        // The begin and end texts hold characters 5 to 9 of the planned times, which is MM-dd for
        // a value shaped yyyy-MM-dd. Types other than 1 build text like MM-dd至MM-dd/共3天 from them.
        if (TextUtils.equals("0", taAllowanceType)) {
            //误餐与差旅补贴合计
            subsiesMoney = item.getTaMealAllowance() + item.getTaTravelAllowance();
            dayTimeStr = goOutBeginTime + "至" + goOutEndTime + "/共" + workDays + "天";
        } else if (TextUtils.equals("1", taAllowanceType)) {
            //误餐补贴
            subsiesMoney = item.getTaMealAllowance();
            dayTimeStr = item.getTaStartTime() + "-" + item.getTaEndTime();
            // An empty meal start time, or one equal to 00:00, falls back to the planned start day
            // alone.
            if (TextUtils.isEmpty(item.getTaStartTime()) || TextUtils.equals("00:00", item.getTaStartTime())) {
                dayTimeStr = goOutBeginTime;
            }
        } else {
            subsiesMoney = item.getTaTravelAllowance();
            dayTimeStr = goOutBeginTime + "至" + goOutEndTime + "/共" + workDays + "天";
        }
        //金额
        moneyStr = "¥" + StringUtils.formatDecimal(subsiesMoney);

        // A taApproveType above 1 shows the claim's creation time and the amount; at 0 or 1 the
        // trip's creation time is shown and the amount is blank. Meal rows show the local address
        // views and hide the city pair, and other types do the reverse.
        helper.setText(R.id.tv_apply_type, applyTypeStr)
                .setTextColor(R.id.tv_apply_type, ContextCompat.getColor(getContext(), applyTypeColorRes))
                .setText(R.id.tv_begin_place, item.getTrDepartureCityNew())
                .setText(R.id.tv_end_place, item.getTrDestinationCityNew())
                .setText(R.id.tv_apply_reason, item.getTrTravelReason())
                .setText(R.id.tv_apply_time, taApproveType > 1 ? item.getTaCreateTime() : item.getTrCreateTime())
                .setText(R.id.tv_apply_money, taApproveType > 1 ? moneyStr : "")
                .setGone(R.id.ll_local_begin_place, !TextUtils.equals("1", taAllowanceType))
                .setGone(R.id.ll_local_end_place, !TextUtils.equals("1", taAllowanceType))
                .setGone(R.id.ll_place, TextUtils.equals("1", taAllowanceType))
                .setText(R.id.tv_record_local_begin_address, item.getTrDepartureCity())
                .setText(R.id.tv_record_local_end_address, item.getTrDestinationCity());
        // Meal claims label the line as a time of day; the other types label it as a duration.
        if (TextUtils.equals("1", taAllowanceType)) {
            helper.setText(R.id.tv_apply_duration_hint, "外出时间：")
                    .setText(R.id.tv_apply_duration, dayTimeStr);
        } else {
            helper.setText(R.id.tv_apply_duration_hint, "外出时长：")
                    .setText(R.id.tv_apply_duration, dayTimeStr);
        }
        // Listeners are replaced on each bind, so a recycled view reports its current item.
        helper.getView(R.id.tv_operate_other).setOnClickListener(view -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tv_operate_other, item, adapterPosition);
            }
        });
        helper.getView(R.id.tv_look_detail).setOnClickListener(view -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tv_look_detail, item, adapterPosition);
            }
        });
        // When this holds, the claim state and the claim's user code drive the icon and button;
        // otherwise the trip state and the trip's user code do.
        if (isTaApproveType(item)) {
            // States 6 and 7 are set here. setApproveType has no case for them, so its default
            // keeps these settings, while claim states 1 to 5 are set by setApproveType alone.
            if (item.getTaApproveType() == 6) {
                //审批通过
                iconState = R.mipmap.xsz_ic_order_pass;
                helper.setGone(R.id.tv_operate_other, true)
                        .setImageResource(R.id.iv_apply_state, iconState);
            } else if (item.getTaApproveType() == 7) {
                //审批驳回
                iconState = R.mipmap.xsz_ic_order_finance_rejected;
                helper.setGone(R.id.tv_operate_other, false)
                        .setText(R.id.tv_operate_other, "重新编辑")
                        .setImageResource(R.id.iv_apply_state, iconState);
            }
            // For example, taApproveType 2 skips both branches above and gets the in-approval icon
            // and the 撤回 button from setApproveType.
            setApproveType(helper, taApproveType, item.getTaUserCode());

        } else {
            setApproveType(helper, trApproveType, item.getTrUserCode());
        }
        // Runs last so the demo flag overrides any button that the approval state showed.
        if (item.isCustomFalseData) {
            //示例数据：隐藏操作按钮，显示示例标识
            helper.setGone(R.id.tv_operate_other, true)
                    .setGone(R.id.tv_look_detail, true)
                    .setGone(R.id.iv_example, false);
        }
    }

    /**
     * True only when a claim state exists (above 0) and the trip approval state is 3 or 7.
     */
    private boolean isTaApproveType(XszQueryTravelSubsAllBean item) {
        //申领状态
        int taApproveType = item.getTaApproveType();
        //审批状态
        int trApproveType = item.getTrApproveType();
        return (taApproveType > 0) && (trApproveType == 3 || trApproveType == 7);
    }

    /**
     * Sets the state icon and action button for states 1 to 5. Any other value changes nothing, so
     * the icon and button keep what was set earlier on this bind, or whatever the view already
     * held.
     */
    private void setApproveType(BaseViewHolder helper, int approveType, String applyUserCode) {
        int iconState;
        //审批状态 1:待补贴申领 2:审批中 3:审批通过 4:审批驳回 5:已撤回
        boolean isApplySelf = RunMemoryCache.getInstance().getUserCode().equals(applyUserCode);
        switch (approveType) {
            case 1:
                iconState = R.mipmap.xsz_ic_order_to_be;
                helper.setImageResource(R.id.iv_apply_state, iconState)
                        .setGone(R.id.tv_operate_other, false)
                        .setText(R.id.tv_operate_other, "补贴申领");
                break;
            case 2:
                //审批中状态
                iconState = R.mipmap.xsz_ic_order_approvaling;
                helper.setImageResource(R.id.iv_apply_state, iconState)
                        .setGone(R.id.tv_operate_other, false)
                        .setText(R.id.tv_operate_other, "撤回");
                break;
            case 3:
                //审批通过
                iconState = R.mipmap.xsz_ic_order_pass;
                // An approved state offers no action, so the button is hidden.
                helper.setImageResource(R.id.iv_apply_state, iconState)
                        .setGone(R.id.tv_operate_other, true);
                break;
            case 4:
                //审批已驳回
                iconState = R.mipmap.xsz_ic_order_not_pass;

                // The re-edit button is hidden only when the applicant is the current user and the
                // frozen flag is 1. It stays shown for other applicants, or whenever the flag is
                // not 1.
                helper.setImageResource(R.id.iv_apply_state, iconState)
                        .setGone(R.id.tv_operate_other, (isApplySelf && RunMemoryCache.getInstance().isfreezeGoout == 1))//1:冻结
                        .setText(R.id.tv_operate_other, "重新编辑");
                break;
            case 5:
                //已撤回
                iconState = R.mipmap.xsz_ic_order_recalled;
                // Same visibility rule as state 4, applied after the text is set.
                helper.setImageResource(R.id.iv_apply_state, iconState)
                        .setText(R.id.tv_operate_other, "重新编辑")
                        .setGone(R.id.tv_operate_other, (isApplySelf && RunMemoryCache.getInstance().isfreezeGoout == 1));//1:冻结
                break;
            default:
        }
    }


}
