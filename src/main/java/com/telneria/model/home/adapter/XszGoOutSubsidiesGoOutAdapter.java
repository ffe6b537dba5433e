/*
 * Renders one row per travel-subsidy message. convert picks the icon, title, title colour, record
 * text and button look from the message type, with an ALLOWANCE fallback keyed on the source type,
 * and then lets the item's isUsed state override the button text and visibility. getDuration and
 * getGooutWay turn the item's travel info into the time and destination texts. The frozen flag in
 * RunMemoryCache is read on every bind to choose button styles, and a button tap goes to the
 * registered callback with the item and its bind-time position.
 */
package com.telneria.model.home.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean;
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.home.R;
import com.telneria.model.home.enums.XszLBSEnum;
import com.telneria.model.home.response.XszDataQueryMessageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 差补出行信息
 *
 * @ClassName XszGoOutSubsidiesGoOutAdapter
 */
public class XszGoOutSubsidiesGoOutAdapter extends BaseQuickAdapter<XszDataQueryMessageListBean, BaseViewHolder> {

    /**
     * Read when the button is tapped, not when the row is bound, so it may be set after binding;
     * when it is null, taps do nothing.
     */
    private OnItemClickCallBack<XszDataQueryMessageListBean> onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszDataQueryMessageListBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public XszGoOutSubsidiesGoOutAdapter() {
        super(R.layout.xsz_main_item_go_out_subsieds_current_go_out);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszDataQueryMessageListBean item) {
        //消息类型
        String messageType = item.getMessageType();
        //消息来源代码 避免老版本
        String sourceType = item.getSourceType();
        //记录
        String goOutTimeStr = "记录：--";
        //图标
        int resGoOut = R.mipmap.xsz_icon_goout_lbs;
        //标题
        String goOutType;
        //标题颜色
        int goOutTimeColorRes = R.color.c_FF5538;
        //按钮背景
        int btnStateRes = R.drawable.xsz_button_bg_blue_selector;
        //按钮文案
        String btnStateStr;
        String goOutWay;
        //按钮颜色
        int btnStateTextColorRes = R.color.white;
        // Captured at bind time and reported by the click lambda, so the callback gets the
        // position the row had when it was last bound.
        int adapterPosition = helper.getAdapterPosition();
        int isUsed = item.getIsUsed();

        // The three type checks run in order, and each later match overwrites what an earlier one
        // set. An ALLOWANCE message whose source is OldGWCType matches both this block and the
        // next, so the next block's values win.
        if (TextUtils.equals(XszLBSEnum.LBSType.value(), messageType)
                || TextUtils.equals("ALLOWANCE", messageType) && TextUtils.equals(XszLBSEnum.OldGWCType.value(), sourceType)) {
            //lbs
            resGoOut = R.mipmap.xsz_icon_goout_lbs;
            goOutTimeColorRes = R.color.c_21E385;
            // Destination cities joined with 、, or -- when there is no travel info or city list.
            goOutWay = getGooutWay(item);
            goOutTimeStr = "记录：去过" + goOutWay;
            //状态
            btnStateRes = R.drawable.xsz_button_bg_white_stroke_blue_normal;
            //1:冻结   0:不冻结，可申请
            btnStateTextColorRes = RunMemoryCache.getInstance().isfreezeGoout == 0 ? R.color.c_006EFE : R.color.c_86BAFF;
        }
        // This is not an else-if of the block above, so a pure LBS message also reaches this
        // block's else branch, which supplies its title and button text.
        if (TextUtils.equals(XszLBSEnum.GWCType.value(), messageType)
                || TextUtils.equals("ALLOWANCE", messageType) && TextUtils.equals(XszLBSEnum.OldGWCType.value(), sourceType)) {
            //gwc
            resGoOut = R.mipmap.xsz_icon_goout_gwc;
            goOutType = "公务用车出行";
            goOutTimeColorRes = R.color.c_FF5538;
            goOutWay = getGooutWay(item);
            goOutTimeStr = "记录：途径" + goOutWay;
            //状态
            btnStateRes = RunMemoryCache.getInstance().isfreezeGoout == 0 ? R.drawable.xsz_button_bg_blue_pressed : R.drawable.xsz_button_bg_freeze_sure_state;
            btnStateTextColorRes = R.color.white;
            // The background follows the frozen flag: 0 gives the blue pressed drawable, and any
            // other value gives the frozen one.
            btnStateStr = "确认补贴";
        } else {
            //位置信息
            goOutType = "位置信息";
            // Defaults for every non-GWC message, including travel orders until the next block
            // replaces them. goOutType and btnStateStr are assigned on both paths here, which the
            // setText calls below rely on.
            btnStateStr = "立即申请";
        }

        // Checked last, so a travel-order match overrides everything above, including the 位置信息
        // title from the else branch.
        if (TextUtils.equals(XszLBSEnum.TravelOrderType.value(), messageType)
                || TextUtils.equals("ALLOWANCE", messageType) && TextUtils.equals(XszLBSEnum.OldTravelOrderType.value(), sourceType)) {
            //差旅订单
            resGoOut = R.mipmap.xsz_icon_goout_travel_order;
            goOutType = "差旅订单支付成功";
            goOutTimeColorRes = R.color.c_006EFE;
            goOutWay = getGooutWay(item);
            goOutTimeStr = "记录：前往" + goOutWay;

            //状态
            btnStateRes = RunMemoryCache.getInstance().isfreezeGoout == 0 ? R.drawable.xsz_button_bg_white_stroke_gray_normal : R.drawable.xsz_button_bg_freeze_apply_state;
            btnStateTextColorRes = R.color.c_63656B;
            btnStateStr = "查看申请";
        }


        // Every view is set on each bind because rows are recycled. tv_apply is shown and
        // iv_apply_state hidden here, so only isUsed 2 below flips them.
        helper.setImageResource(R.id.iv_go_out_type, resGoOut)
                .setText(R.id.tv_go_out_type, goOutType)
                .setTextColor(R.id.tv_go_out_type, ContextCompat.getColor(getContext(), goOutTimeColorRes))
                .setText(R.id.tv_go_out_duration, getDuration(item))
                .setText(R.id.tv_go_out_way, goOutTimeStr)
                .setText(R.id.tv_apply, btnStateStr)
                .setTextColor(R.id.tv_apply, ContextCompat.getColor(getContext(), btnStateTextColorRes))
                .setBackgroundResource(R.id.tv_apply, btnStateRes)
                .setGone(R.id.tv_apply, false)
                .setGone(R.id.iv_apply_state, true);
        // The listener is replaced on each bind, so a recycled view reports the item it currently
        // shows.
        helper.getView(R.id.tv_apply).setOnClickListener(view -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tv_apply, item, adapterPosition);
            }
        });
        // isUsed overrides only the button text and visibility, keeping the colours and background
        // from the type blocks. For example, a GWC message with isUsed 0 keeps the GWC button
        // styling but reads 立即申请.
        switch (isUsed) {
            case 0:
                //立即申请
                helper.setText(R.id.tv_apply, "立即申请")
                        .setGone(R.id.tv_apply, false);
                break;
            case 1:
                //申请中状态
                helper.setText(R.id.tv_apply, "查看申请")
                        .setGone(R.id.tv_apply, false);
                break;
            // Approved: the button is hidden and the state image is shown in its place.
            case 2:
                //审批通过
                helper.setGone(R.id.tv_apply, true)
                        .setGone(R.id.iv_apply_state, false);
                break;
            case 3:
                //待确认
                helper.setText(R.id.tv_apply, "确认补贴")
                        .setGone(R.id.tv_apply, false);
                break;
            case 4:
                helper.setText(R.id.tv_apply, "查看申请")
                        .setGone(R.id.tv_apply, false);
                break;
            // Any other isUsed keeps the text chosen from the message type.
            default:
        }

    }

    /**
     * Without travel info this returns 时间：--; otherwise allowanceType picks between a time-of-day
     * range and a date range.
     */
    private String getDuration(XszDataQueryMessageListBean item) {
        XszMessageTravelInfoBean messageTravelInfo = item.getMessageTravelInfo();
        if (messageTravelInfo == null) {
            return "时间：--";
        }
        //allowanceType 为 1 时显示外出的起止时刻，否则显示起止日期
        if (messageTravelInfo.getAllowanceType() == 1) {
            // Times are joined as given, so start 09:00 and end 18:00 give 外出时间: 09:00-18:00.
            String startTime = messageTravelInfo.getStartTime();
            String endTime = messageTravelInfo.getEndTime();
            return "外出时间: " + startTime + "-" + endTime;
        } else {
            String startDate = messageTravelInfo.getBeginDate();
            String endDate = messageTravelInfo.getEndDate();
            // A one-day trip shows a single date. Otherwise begin A and end B give 时间：A至B.
            if (TextUtils.equals(startDate, endDate)) {
                return "时间：" + startDate;
            } else {
                return "时间：" + startDate + "至" + endDate;
            }
        }
    }

    /**
     * Joins every destination city name in list order, appending 、 after each one.
     */
    private String getGooutWay(XszDataQueryMessageListBean item) {
        XszMessageTravelInfoBean messageTravelInfo = item.getMessageTravelInfo();
        if (messageTravelInfo == null) {
            return "--";
        }
        List<XszDataDestCityListBean> destCityList = messageTravelInfo.getDestCityList();
        if (CommonUtils.isListEmpty(destCityList)) {
            return "--";
        }
        int size = destCityList.size();
        StringBuilder goOutWay = new StringBuilder();
        for (int i = 0; i < size; i++) {
            goOutWay.append(destCityList.get(i).getDestCityName());
            goOutWay.append("、");
        }

        // Drops the trailing separator, which is one char: cities A and B build A、B、 and return
        // A、B. The empty-list check above guarantees at least one separator, so the length is at
        // least 1 here.
        return goOutWay.substring(0, goOutWay.length() - 1);
    }
}
