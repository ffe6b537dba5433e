/*
 * Fills one go-out subsidy recommendation card in a recycled list item from its bean.
 * setHomeGoOutLayoutType sets the shared title and time, wires the detail button through
 * dealDetailAction, then uses the message type to show one of three included sub-layouts and fill
 * it. mRecommendBean is overwritten on every bind, so it holds only the most recently bound card.
 * The click listener captures its own bean per bind instead of reading that field. Whether money
 * amounts are shown comes from a per-user cached flag looked up by the card's message code.
 */
package com.telneria.model.home.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszExtendMapBean;
import com.telneria.lib.common.module_base.entity.XszQuotaTypeListBean;
import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.adapter.XszGoOutSubsidiesType1Adapter;
import com.telneria.model.home.entity.XszHomeFragmentEvent;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.utils.XszHomeCommonUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XszGoOutLayoutManager {

    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Replaced on each call to setHomeGoOutLayoutType, so one manager serving many holders keeps
     * only the last card here.
     */
    private XszHomeRecommendCardBean mRecommendBean;

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * 外出补贴 提醒中筹卡样式一
     *
     * @param recommendBean
     * @param itemViewHolder
     */
    public void setHomeGoOutLayoutType(Context context, XszHomeRecommendCardBean recommendBean, BaseViewHolder itemViewHolder) {
        mRecommendBean = recommendBean;
        String messageType = mRecommendBean.getMessageType();
        String messageCode = mRecommendBean.getMessageCode();
        String messageTitle = mRecommendBean.getMessageTitle();
        // 标题
        String topleftTitle = messageTitle;
        // With a non-empty content list the first entry's value becomes the title; otherwise the
        // message title is kept.
        if(!CommonUtils.isListEmpty(mRecommendBean.getContentList())) {
            topleftTitle = mRecommendBean.getContentList().get(0).getContentValue();
        }
        itemViewHolder.setText(R.id.tv_go_out_title, topleftTitle);
        // 时间
        itemViewHolder.setText(R.id.tv_update_time, TimeFormatUtil.getShortTime(mRecommendBean.getUpdateTime()));

        // 详情按钮
        dealDetailAction(context, recommendBean, itemViewHolder);

        // 差旅补贴 "金额数字" 是否需要隐藏
        boolean isEventCommon = UserSPCacheHelper.getInstance().getCommonEvent(recommendBean.getMessageCode());
        // A type that matches no case leaves all three includes and their texts as the recycled
        // view last had them.
        switch (messageType) {
            case "SUBSIDY_QUOTA_ADD":
            case "SUBSIDY_QUOTA_ADJUST":
            case "SUBSIDY_QUOTA_RESET": {
                // setGone with true hides a view, so only the first include stays visible.
                itemViewHolder.setGone(R.id.include_goout_type1, false)
                        .setGone(R.id.include_goout_type2, true)
                        .setGone(R.id.include_goout_type3, true);
                RecyclerView recyclerView = itemViewHolder.getView(R.id.recyclerView_goout_type1);
                // 关闭条目变化动画
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // A new layout manager and adapter are built on each bind, with the type and code
                // passed in so the rows can depend on them.
                XszGoOutSubsidiesType1Adapter adapter = new XszGoOutSubsidiesType1Adapter(messageType, messageCode);
                recyclerView.setAdapter(adapter);
                // With no extend info or an empty quota list, the fresh adapter is left without
                // data.
                if(mRecommendBean.getExtendInfo() != null) {
                    List<XszQuotaTypeListBean> quotaTypeList = mRecommendBean.getExtendInfo().getQuotaTypeList();
                    if (!CommonUtils.isListEmpty(quotaTypeList)) {
                        adapter.setNewInstance(quotaTypeList);
                    }
                }

                // Only the adjust type restyles the detail button and changes its text; add and
                // reset leave it unchanged.
                boolean isAdjust = TextUtils.equals("SUBSIDY_QUOTA_ADJUST", messageType);
                if(isAdjust) {
                    itemViewHolder.setBackgroundResource(R.id.tv_detail, R.drawable.xsz_shape_radius_f4f7ff_20)
                            .setTextColor(R.id.tv_detail, ContextCompat.getColor(context, R.color.c_126EFC))
                            .setText(R.id.tv_detail, "立即核销 >");
                }

                break;
            }
            case "SUBSIDY_QUOTA_SURPLUS": {
                itemViewHolder.setGone(R.id.include_goout_type1, true)
                        .setGone(R.id.include_goout_type2, true)
                        .setGone(R.id.include_goout_type3, false);

                //数据于12号08统计得出
                String updateTime = TimeFormatUtil.getDateToString(mRecommendBean.getMessageTime(),"dd号HH时");
                itemViewHolder.setText(R.id.tv_statistical_time, String.format("数据于%s统计得出", updateTime));

                // At least two quota entries are needed: index 0 is read as travel and index 1 as
                // missed meals.
                if(mRecommendBean.getExtendInfo() != null && !CommonUtils.isListEmpty(mRecommendBean.getExtendInfo().getQuotaTypeList())
                        && mRecommendBean.getExtendInfo().getQuotaTypeList().size() > 1) {
                    List<XszQuotaTypeListBean> quotaTypeList = mRecommendBean.getExtendInfo().getQuotaTypeList();
                    double canUseTravel = quotaTypeList.get(0).getAvailable();
                    double totalTravel = quotaTypeList.get(0).getTotal();
                    double canUseBoard = quotaTypeList.get(1).getAvailable();
                    double totalBoard = quotaTypeList.get(1).getTotal();
                    // The pattern keeps at least one integer digit and at most one decimal, for
                    // example 1 available of 3 total gives 33.333, which prints as "33.3".
                    String formattedTravelNum = new DecimalFormat("######0.#").format(canUseTravel / totalTravel * 100);
                    String formattedBoardNum = new DecimalFormat("######0.#").format(canUseBoard / totalBoard * 100);

                    ProgressBar progress_travel_percent = itemViewHolder.getView(R.id.progress_travel_percent);
                    ProgressBar progress_miss_meal_percent = itemViewHolder.getView(R.id.progress_miss_meal_percent);
                    // The int cast truncates, so 2 of 3 shows "66.7%" in the text while the bar is
                    // set to 66.
                    progress_travel_percent.setProgress((int) (canUseTravel / totalTravel * 100));
                    progress_miss_meal_percent.setProgress((int) (canUseBoard / totalBoard * 100));

                    // 可用额度进度  %
                    itemViewHolder.setText(R.id.tv_travel_progress, formattedTravelNum + "%")
                            .setText(R.id.tv_miss_meal_progress, formattedBoardNum + "%");
                    // 可用差旅补贴  错过用餐额度
                    itemViewHolder.setText(R.id.tv_travel_allowance, isEventCommon ? canUseTravel+"" : XszHomeConst.closeStr)
                                  .setText(R.id.tv_miss_meal, isEventCommon ? canUseBoard+"" : XszHomeConst.closeStr);
                }
                break;
            }
            case "SUBSIDY_QUOTA_PASS":
            case "SUBSIDY_QUOTA_REJECT": {
                itemViewHolder.setGone(R.id.include_goout_type1, true)
                        .setGone(R.id.include_goout_type2, false)
                        .setGone(R.id.include_goout_type3, true);

                // 没有扩展字段时，用messageTime作为时间
                XszExtendMapBean extendMap = mRecommendBean.getExtendInfo() != null ? mRecommendBean.getExtendInfo().getExtendMap() : null;
                if(extendMap != null) {
                    // Each date is reparsed from MM-dd to MM/dd, for example "03-05" becomes
                    // "03/05".
                    String beginTime = DateUtils.formatStringDate(extendMap.getTravelStartTime(), "MM-dd", "MM/dd");
                    String endTime = DateUtils.formatStringDate(extendMap.getTravelEndTime(), "MM-dd", "MM/dd");
                    int day = extendMap.getTravelTime();
                    // A one-day trip shows only the start date; three days gives "03/05-03/07
                    // 共3天".
                    String dateText = day == 1 ? beginTime : String.format("%s-%s 共%s天", beginTime, endTime, day);
                    itemViewHolder.setText(R.id.tv_begin_place, extendMap.getDepartureCity())
                            .setText(R.id.tv_end_place, extendMap.getDestinationCity())
                            .setText(R.id.tv_duration, dateText)
                            .setText(R.id.tv_total_hint, String.format("%s月差旅费津贴累计应收", extendMap.getThisMonth()))
                            .setText(R.id.tv_travel_money, isEventCommon ? extendMap.getAmount() + "元" : XszHomeConst.closeStr)
                            .setText(R.id.tv_travel_total_money, isEventCommon ? extendMap.getCumulativeReceivable() + "元" : XszHomeConst.closeStr)
                            .setText(R.id.tv_travel_hint, extendMap.getQuotaTypeName());
                } else {
                    // The fallback writes only the duration text, with the message time shown as
                    // month and day.
                    String updateTime = FormatUtil.dateFormat(mRecommendBean.getMessageTime(),"MM月dd日");
                    itemViewHolder.setText(R.id.tv_duration, updateTime);
                }
                // The pass type gets the success icon; reject, the only other type in this case,
                // gets the fail icon.
                int img = TextUtils.equals("SUBSIDY_QUOTA_PASS", messageType) ?
                        R.mipmap.xsz_ic_goout_subside_success : R.mipmap.xsz_ic_goout_subside_fail;
                itemViewHolder.setImageResource(R.id.iv_apply_state, img);
                break;
            }
        }
    }

    /**
     * 点击详情按钮
     * @param context
     * @param bean
     * @param itemViewHolder
     */
    private void dealDetailAction(final Context context, final XszHomeRecommendCardBean bean, BaseViewHolder itemViewHolder) {
        // Captured when the card is bound, so a click acts on that bind's type even after
        // mRecommendBean has been replaced.
        final String messageType = bean.getMessageType();
        View view = itemViewHolder.getView(R.id.tv_detail);
        view.setOnClickListener(v -> {
            switch (messageType) {
                case "SUBSIDY_QUOTA_SURPLUS": //进入剩余补贴主页
                case "SUBSIDY_QUOTA_ADD": {
                    // On the home page, an event is posted asking the home fragment to open the
                    // allowance channel. Elsewhere, finishView is called first and the main
                    // activity is then opened with the same channel URL under "channelUrl".
                    if (XszHomeCommonUtil.isHomePage(context)) {
                        EventBus.getDefault().post(new XszHomeFragmentEvent("http://native/allocation/allowance"));
                    } else {
                        ViewManager.getInstance().finishView();
                        Bundle bundle = new Bundle();
                        bundle.putString("channelUrl", "http://native/allocation/allowance");
                        ARouter.getInstance().build("/home/XszMainActivity").with(bundle).navigation();
                    }
                    break;
                }
                case "SUBSIDY_QUOTA_ADJUST":
                case "SUBSIDY_QUOTA_RESET": {
                    // A cached register value of 0 opens the apply screen and 1 goes to the
                    // allowance channel as the add type does; any other value does nothing.
                    int travelType = UserSPCacheHelper.getInstance().getGoOutTravelRegister();
                    if (travelType == 0) {
                        ARouter.getInstance().build("/goout/XszGooutApplyActivity").navigation();
                    } else if (travelType == 1) {
                        if (XszHomeCommonUtil.isHomePage(context)) {
                            EventBus.getDefault().post(new XszHomeFragmentEvent("http://native/allocation/allowance"));
                        } else {
                            ViewManager.getInstance().finishView();
                            Bundle bundle = new Bundle();
                            bundle.putString("channelUrl", "http://native/allocation/allowance");
                            ARouter.getInstance().build("/home/XszMainActivity").with(bundle).navigation();
                        }
                    }
                    break;
                }
                case "SUBSIDY_QUOTA_REJECT":
                case "SUBSIDY_QUOTA_PASS": {
                    String tripCode = bean.getThirdCode();
                    // TextUtils.isEmpty covers both null and "", and either one shows the toast
                    // and returns before any navigation.
                    if(TextUtils.isEmpty(tripCode)) {
                        ToastUtils.showLocalToast("参数缺失");
                        return;
                    }
                    Bundle travelBundle = new Bundle();
                    // The detail screen reads the trip code under the key "KEY_TRIPCODE"; the
                    // String is put in as a Serializable.
                    travelBundle.putSerializable("KEY_TRIPCODE", tripCode);
                    ARouter.getInstance().build("/goout/XszGooutDetailActivity").with(travelBundle).navigation();
                    break;
                }
            }
        });
    }
}
