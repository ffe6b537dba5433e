/*
 * Binds a quota-message card from the home recommendation list onto a recycler view holder.
 * setHomeQuotaLayoutType reads the message type and shows exactly one of five included sub-layouts
 * by hiding the others through the holder. It sets the shared title, update time and detail
 * button, then fills the chosen sub-layout from the bean's extend info. dealDetailAction decides
 * where the detail button leads for the same message type. Amounts are replaced by
 * XszHomeConst.closeStr when the per-message-code flag read from UserSPCacheHelper is false, and
 * the last bound bean and context are kept in fields that each bind overwrites.
 */
package com.telneria.model.home.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszExtendInfoBean;
import com.telneria.lib.common.module_base.entity.XszExtendMapBean;
import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.adapter.XszClassQuotaType4Adapter;
import com.telneria.model.home.adapter.XszClassQuotaType5Adapter;
import com.telneria.model.home.decoration.GridSpaceItemHorizontalDecoration;
import com.telneria.model.home.entity.XszHomeFragmentEvent;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.utils.XszHomeCommonUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XszQuotaLayoutManager {
    private XszHomeRecommendCardBean mRecommendBean;
    private Context mContext;
    /**
     * Filled only while empty, so it keeps the five sub-layout views of the first holder passed
     * in, in order type 1 to type 5; setQuotaType relies on that order.
     */
    private List<View> quotaViews = new ArrayList<>();
    private OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * 根据消息类型设置额度卡片的布局和内容
     */
    public void setHomeQuotaLayoutType(Context mContext, XszHomeRecommendCardBean mRecommendBean, BaseViewHolder helper) {
        // Both fields are overwritten on every bind, so they always describe the most recent card
        // rather than any particular holder.
        this.mRecommendBean = mRecommendBean;
        this.mContext = mContext;
        helper.getAdapterPosition();
        // The type drives both the switch below and the click target in dealDetailAction; a null
        // type makes a Java string switch throw NullPointerException, so the bean must carry one.
        String quotaCodeStr = mRecommendBean.getMessageType();
        // 配置显示空间
        if (CommonUtils.isListEmpty(quotaViews)) {
            quotaViews.add(helper.getView(R.id.include_quota_type_1));
            quotaViews.add(helper.getView(R.id.include_quota_type_2));
            quotaViews.add(helper.getView(R.id.include_quota_type_3));
            quotaViews.add(helper.getView(R.id.include_quota_type_4));
            quotaViews.add(helper.getView(R.id.include_quota_type_5));
        }
        // 标题
        String title = mRecommendBean.getMessageTitle();
        // The title defaults to the message title, but when the content list has entries the first
        // entry wins: its value becomes the title and its name becomes orderNo. For example, an
        // entry with value "A" and name "N1" gives title "A" and orderNo "N1", which later picks
        // the "核销详情" text in the order branch.
        String orderNo = null;
        if (!CommonUtils.isListEmpty(mRecommendBean.getContentList())) {
            title = mRecommendBean.getContentList().get(0).getContentValue();
            orderNo = mRecommendBean.getContentList().get(0).getContentName();
        }
        // 通用设置
        helper.setText(R.id.tv_quota_title, title);
        helper.setText(R.id.tv_update_time,
                TimeFormatUtil.getShortTime(mRecommendBean.getUpdateTime()));
        // 点击事件
        dealDetailAction(mContext, mRecommendBean, helper);
        // 设置共有事件操作
        boolean quotaOpen = UserSPCacheHelper.getInstance().getCommonEvent(mRecommendBean.getMessageCode());
        // Unknown types fall to default, which changes no visibility, so a recycled holder keeps
        // whatever sub-layout its previous card showed.
        switch (quotaCodeStr) {
            // 新增消费额度，消费额度调整，额度清零，都是用5的布局
            case "CONSUME_QUOTA_RESET":
            case "CONSUME_QUOTA_ADJUST":
            case "CONSUME_QUOTA_ADD": {
                helper.setGone(R.id.include_quota_type_1, true).setGone(R.id.include_quota_type_2, true)
                        .setGone(R.id.include_quota_type_3, true).setGone(R.id.include_quota_type_4, true)
                        .setGone(R.id.include_quota_type_5, false);
                XszExtendInfoBean extendInfo = mRecommendBean.getExtendInfo();
                ImageView arrow5 = helper.getView(R.id.iv_vertical_arrow5);
                // Stays 0 when the extend info or its list is missing, which hides both the grid
                // and the expand arrow below.
                int quotaTypeSize = 0;
                if (null != extendInfo && !CommonUtils.isListEmpty(extendInfo.getQuotaTypeList())) {
                    List quotaTypeList5 = extendInfo.getQuotaTypeList();
                    quotaTypeSize = quotaTypeList5.size();
                    RecyclerView recyclerViewPercents = helper.getView(R.id.recyclerView_percents);
                    ((SimpleItemAnimator) recyclerViewPercents.getItemAnimator()).setSupportsChangeAnimations(false);
                    recyclerViewPercents.setLayoutManager(new GridLayoutManager(mContext, 2));
                    // The holder's RecyclerView is reused across binds and keeps its decorations,
                    // so spacing is added only the first time instead of stacking up.
                    if (recyclerViewPercents.getItemDecorationCount() == 0) {
                        recyclerViewPercents.addItemDecoration(new GridSpaceItemHorizontalDecoration(mContext, 2, DensityUtils.dpTopx(mContext, 50)));
                    }
                    XszClassQuotaType5Adapter quotaType5Adapter = new XszClassQuotaType5Adapter(mRecommendBean.getMessageCode());
                    recyclerViewPercents.setAdapter(quotaType5Adapter);
                    // The arrow's selected state lives on the view and survives recycling, so it
                    // decides expanded or collapsed. With 5 types, unselected shows subList(0, 2),
                    // the first 2, and selected shows all 5; with 1 type, min(1, 2) keeps the
                    // range valid.
                    List quotaType5 = arrow5.isSelected() ? quotaTypeList5 : quotaTypeList5.subList(0, Math.min(quotaTypeSize, 2));
                    quotaType5Adapter.setNewInstance(quotaType5);
                    // The lambda needs an effectively final copy of the size, since quotaTypeSize
                    // itself is reassigned.
                    int finalQuotaTypeSize = quotaTypeSize;
                    // setOnClickListener replaces any listener from an earlier bind, so each tap
                    // toggles and reloads only this card's list.
                    arrow5.setOnClickListener(v -> {
                        arrow5.setSelected(!arrow5.isSelected());
                        quotaType5Adapter.setNewInstance(!arrow5.isSelected() ? quotaTypeList5.subList(0, Math.min(finalQuotaTypeSize, 2)) : quotaTypeList5);
                    });
                }
                helper.setGone(R.id.recyclerView_percents, quotaTypeSize == 0);
                // With 2 or fewer types the collapsed view already shows every item, so the arrow
                // is hidden; with 3 or more it is shown.
                helper.setGone(R.id.iv_vertical_arrow5, quotaTypeSize <= 2);

                // 消费额度调整，查看详情：变为立即核销，按钮颜色改变
                if (TextUtils.equals("CONSUME_QUOTA_ADJUST", quotaCodeStr) || TextUtils.equals("CONSUME_QUOTA_RESET", quotaCodeStr)) {
                    helper.setText(R.id.tv_detail, "立即核销 >");
                    helper.setTextColor(R.id.tv_detail, ContextCompat.getColor(mContext, R.color.c_24DBC3));
                    helper.setBackgroundResource(R.id.tv_detail, R.drawable.xsz_shape_radius_effdff_20);
                } else {
                    helper.setText(R.id.tv_detail, "查看详情 >");
                    helper.setTextColor(R.id.tv_detail, ContextCompat.getColor(mContext, R.color.c_63656B));
                    helper.setBackgroundResource(R.id.tv_detail, 0);
                }
                break;
            }
            case "CONSUME_QUOTA_PASS":
            case "CONSUME_QUOTA_REJECT":  // 审批通过，审批被拒
                helper.setGone(R.id.include_quota_type_1, false).setGone(R.id.include_quota_type_2, true)
                        .setGone(R.id.include_quota_type_3, true).setGone(R.id.include_quota_type_4, true)
                        .setGone(R.id.include_quota_type_5, true);
                // PASS shows the success icon; REJECT, the only other type reaching this line,
                // shows the failure icon.
                int resId = TextUtils.equals("CONSUME_QUOTA_PASS", quotaCodeStr) ?
                        R.mipmap.xsz_ic_goout_subside_success : R.mipmap.xsz_ic_goout_subside_fail;
                helper.setImageResource(R.id.iv_apply_state, resId);

                // Unlike the type 5 branch, the extend info is read without a null check, so these
                // types require it to be present; only the inner map may be null, and then the
                // text fields keep their previous values.
                XszExtendMapBean extendMap = mRecommendBean.getExtendInfo().getExtendMap();
                if (extendMap != null) {
                    helper.setText(R.id.tv_store_name, extendMap.getSellerName());
                    helper.setText(R.id.tv_duration_hint, extendMap.getOrderTitle());
                    // The count is inserted as text, for example 3 gives "共3张订单".
                    helper.setText(R.id.tv_travel_hint, String.format("共%s张订单", extendMap.getOrderCount()));
                    helper.setText(R.id.tv_travel_total_money, quotaOpen ? extendMap.getCumulativeReceivable() + "元" : XszHomeConst.closeStr);
                    helper.setText(R.id.tv_price, quotaOpen ? "¥" + extendMap.getAmount() : XszHomeConst.closeStr);
                    helper.setText(R.id.tv_use_type, extendMap.getQuotaTypeName());
                    // For example month 6 and type name X give "6月X费累计应收".
                    helper.setText(R.id.tv_total_hint, String.format("%s月%s费累计应收", extendMap.getThisMonth(), extendMap.getQuotaTypeName()));
                }
                helper.setText(R.id.tv_detail, "查看详情 >");
                helper.setTextColor(R.id.tv_detail, ContextCompat.getColor(mContext, R.color.c_63656B));
                helper.setBackgroundResource(R.id.tv_detail, 0);
                break;
            case "CONSUME_QUOTA_SURPLUS": {// 消费额度余额
                helper.setGone(R.id.include_quota_type_1, true).setGone(R.id.include_quota_type_2, true)
                        .setGone(R.id.include_quota_type_3, true).setGone(R.id.include_quota_type_4, false)
                        .setGone(R.id.include_quota_type_5, true);
                // 设置时间
                String statisticsTimeStr = TimeFormatUtil.getDateToString(mRecommendBean.getMessageTime(), "dd号HH时");
                helper.setText(R.id.tv_statistical_time4, String.format("数据于%s统计得出，剩余额度跨月清零", statisticsTimeStr));

                XszExtendInfoBean extendInfo = mRecommendBean.getExtendInfo();
                ImageView arrow4 = helper.getView(R.id.iv_vertical_arrow4);
                int quotaTypeSize = 0;
                // Same collapse and expand scheme as the type 5 branch, but for the progress grid
                // with 40dp spacing and the type 4 adapter.
                if (null != extendInfo && !CommonUtils.isListEmpty(extendInfo.getQuotaTypeList())) {
                    List quotaTypeList4 = extendInfo.getQuotaTypeList();
                    quotaTypeSize = quotaTypeList4.size();
                    RecyclerView recyclerViewProgress = helper.getView(R.id.recyclerView_progress);
                    ((SimpleItemAnimator) recyclerViewProgress.getItemAnimator()).setSupportsChangeAnimations(false);
                    recyclerViewProgress.setLayoutManager(new GridLayoutManager(mContext, 2));
                    if (recyclerViewProgress.getItemDecorationCount() == 0) {
                        recyclerViewProgress.addItemDecoration(new GridSpaceItemHorizontalDecoration(mContext, 2, DensityUtils.dpTopx(mContext, 40)));
                    }
                    XszClassQuotaType4Adapter quotaType4Adapter = new XszClassQuotaType4Adapter(mRecommendBean.getMessageCode());
                    recyclerViewProgress.setAdapter(quotaType4Adapter);
                    List quotaType4 = arrow4.isSelected() ? quotaTypeList4 : quotaTypeList4.subList(0, Math.min(quotaTypeSize, 2));
                    quotaType4Adapter.setNewInstance(quotaType4);
                    int finalQuotaTypeSize1 = quotaTypeSize;
                    arrow4.setOnClickListener(v -> {
                        arrow4.setSelected(!arrow4.isSelected());
                        quotaType4Adapter.setNewInstance(!arrow4.isSelected() ? quotaTypeList4.subList(0, Math.min(finalQuotaTypeSize1, 2)) : quotaTypeList4);
                    });
                }
                helper.setGone(R.id.recyclerView_progress, quotaTypeSize == 0);
                helper.setGone(R.id.iv_vertical_arrow4, quotaTypeSize <= 2);
                break;
            }
            // 最近一周： 周内未核销 ,新增，订单未核销
            case "WEEK_REMAINING_ORDER":
            case "NEW_REIMBURSEMENT_ORDER":
                helper.setGone(R.id.include_quota_type_1, true).setGone(R.id.include_quota_type_2, true)
                        .setGone(R.id.include_quota_type_3, false).setGone(R.id.include_quota_type_4, true)
                        .setGone(R.id.include_quota_type_5, true);
                // As in the approval branch, extend info must be non-null here; only the extend
                // map is checked.
                XszExtendMapBean extendMapBean1 = mRecommendBean.getExtendInfo().getExtendMap();
                String statisticsTimeStr2 = TimeFormatUtil.getDateToString(mRecommendBean.getMessageTime(), "dd号HH时");
                helper.setText(R.id.tv_statistical_time3, String.format("数据于%s统计得出", statisticsTimeStr2));
                // The statistics caption is hidden for NEW_REIMBURSEMENT_ORDER and shown only for
                // WEEK_REMAINING_ORDER.
                helper.setGone(R.id.tv_statistical_time3, TextUtils.equals("NEW_REIMBURSEMENT_ORDER", quotaCodeStr));
                if (extendMapBean1 != null) {
                    int orderNum = extendMapBean1.getOrderNum();
                    helper.setText(R.id.tv_store_name3, extendMapBean1.getMrchName());
                    helper.setText(R.id.tv_duration_hint3, extendMapBean1.getName());
                    String orderTotalMoney =
                            quotaOpen ? "¥" + StringUtils.formatDecimal(extendMapBean1.getOrderAmount())
                            : XszHomeConst.closeStr;
                    helper.setText(R.id.tv_travel_hint3, orderTotalMoney);
                    // More than one order shows a count in white, for example 3 gives "共3张>"; one
                    // or zero shows only ">" in grey.
                    String orderNumStr = orderNum > 1 ? String.format("共%s张>", orderNum) : ">";
                    helper.setText(R.id.tv_more3, orderNumStr);
                    helper.setTextColor(R.id.tv_more3, ContextCompat.getColor(mContext,
                            orderNum > 1 ? R.color.white : R.color.c_949BA4));
                    // The background depends on orderNum > 0 rather than > 1, so a single order
                    // gets grey ">" on the rounded background while zero orders get no background.
                    int resId3 = orderNum > 0 ? R.drawable.xsz_shape_fcffff_corner_12 : 0;
                    helper.setBackgroundResource(R.id.tv_more3, resId3);
                    // The product image reuses the iv_apply_state id, loaded with 8dp rounded
                    // corners and the default order placeholder.
                    ImageView ivImage = helper.getView(R.id.iv_apply_state);
                    GlideUtils.displayImageCorner(extendMapBean1.getProductImgUrl(), ivImage,
                            DensityUtils.dpTopx(mContext, 8), R.mipmap.xsz_icon_order_placeholder_default);
                    // Tapping the count builds an EmployeeOrder from the extend map's order
                    // number, channel, client id and order type and hands it to the channel jump
                    // helper with false.
                    helper.getView(R.id.tv_more3).setOnClickListener(
                            v -> {
                                EmployeeOrder employeeOrder = new EmployeeOrder();
                                employeeOrder.orderNo = extendMapBean1.getOrderNo();
                                employeeOrder.channelCode = extendMapBean1.getChannelCode();
                                employeeOrder.clientId = extendMapBean1.getClientId();
                                employeeOrder.orderType = extendMapBean1.getOrderType();
                                XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(employeeOrder, false);
                            }
                    );

                }
                // 判断展示的文字
                if (TextUtils.isEmpty(orderNo)) {
                    helper.setText(R.id.tv_detail, "立即核销 >");
                    helper.setTextColor(R.id.tv_detail, ContextCompat.getColor(mContext, R.color.c_24DBC3));
                    helper.setBackgroundResource(R.id.tv_detail, R.drawable.xsz_shape_radius_effdff_20);

                } else { // 有核销单号就展示核销详情
                    helper.setText(R.id.tv_detail, "核销详情 >");
                    helper.setTextColor(R.id.tv_detail, ContextCompat.getColor(mContext, R.color.c_63656B));
                    helper.setBackgroundResource(R.id.tv_detail, 0);
                }
                break;
            default:
                break;
        }
    }

    // 根据消息类型设置详情按钮的跳转
    private void dealDetailAction(Context context, XszHomeRecommendCardBean bean, BaseViewHolder helper) {
        String quotaCodeStr;
        quotaCodeStr = bean.getMessageType();

        // The click reads the message type captured at bind time, so each tap follows the card
        // that was bound last on this holder.
        helper.getView(R.id.tv_detail).setOnClickListener(v -> {
            switch (quotaCodeStr) {
                case "CONSUME_QUOTA_ADD":
                case "CONSUME_QUOTA_SURPLUS": // 消费额度分配
                    // On the home page an event carrying the native allocation URL is posted;
                    // elsewhere ViewManager's finishView is called and the main activity is opened
                    // with the same URL under "channelUrl".
                    if (XszHomeCommonUtil.isHomePage(context)) {
                        EventBus.getDefault().post(new XszHomeFragmentEvent("http://native/allocation/quota"));
                    } else {
                        ViewManager.getInstance().finishView();
                        Bundle bundle = new Bundle();
                        bundle.putString("channelUrl", "http://native/allocation/quota");
                        ARouter.getInstance().build("/home/XszMainActivity").with(bundle).navigation();
                    }
                    break;
                // 跳转到订单明细里面  消费额度调整 , 一般消费订单待核销
                case "CONSUME_QUOTA_ADJUST":
                case "CONSUME_QUOTA_RESET":
                case "WEEK_REMAINING_ORDER":
                    ARouter.getInstance().build("/quota/choseOrderList").navigation();
                    break;
                case "CONSUME_QUOTA_PASS":
                case "CONSUME_QUOTA_REJECT": {
                    // Without a third-party code the tap only shows a toast and returns before any
                    // navigation.
                    String thirdCode = bean.getThirdCode();
                    if (TextUtils.isEmpty(thirdCode)) {
                        ToastUtils.showLocalToast("参数缺失");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("XSZ_QUOTA_QCRECORDCODE", thirdCode);
                    ARouter.getInstance().build("/quota/XszQuotaDetailActivity").with(bundle).navigation();
                    break;
                }
                // 跳转到额度明细和额度核销界面
                case "NEW_REIMBURSEMENT_ORDER":
                    // Uses the same first content entry name as orderNo in the layout; empty leads
                    // to the order list, otherwise the detail screen gets it under the same key
                    // the approval types use.
                    String numberCode = null;
                    if (!CommonUtils.isListEmpty(bean.getContentList())) {
                        numberCode = bean.getContentList().get(0).getContentName();
                    }
                    if (TextUtils.isEmpty(numberCode)) {
                        ARouter.getInstance().build("/quota/choseOrderList").navigation();
                    } else {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("XSZ_QUOTA_QCRECORDCODE", numberCode);
                        ARouter.getInstance().build("/quota/XszQuotaDetailActivity").with(bundle2).navigation();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 切换不同的布局样式
     *
     * @param type
     */
    private void setQuotaType(int type) {
        // The type is 1-based: type 3 makes index 2 visible and hides the others, while a type
        // outside 1 to 5 hides all five, and an empty cache does nothing.
        for (int i = 0; i < quotaViews.size(); i++) {
            quotaViews.get(i).setVisibility(i == type - 1 ? View.VISIBLE : View.GONE);
        }
    }
}
