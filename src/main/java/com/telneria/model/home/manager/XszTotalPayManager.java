/*
 * Binds a home card for one of two message types, an income/expenditure bill or a new pay order.
 * It toggles which of two included layouts is gone and fills that layout's texts. Amounts appear
 * only when the flag cached per message code in UserSPCacheHelper is true; otherwise closeStr
 * replaces them. The bill card's detail link either posts an event to the host fragment or
 * finishes the current view and routes to the main activity with the same native channel URL. The
 * order card's detail link copies order fields into an EmployeeOrder and hands it to the
 * other-channel H5 jump.
 */
package com.telneria.model.home.manager;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszExtendMapBean;
import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.entity.XszHomeFragmentEvent;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.utils.XszHomeCommonUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description：收支、新订单
 */
public class XszTotalPayManager {
    private OnItemClickCallBack onItemClickCallBack;
    private XszHomeRecommendCardBean mRecommendBean;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public void setHomeTotalPayType(Context context, XszHomeRecommendCardBean recommendBean, BaseViewHolder holder){
        mRecommendBean = recommendBean;
        holder.getAdapterPosition();
        // Must be non-null, since a switch on a null String throws NullPointerException; types
        // other than the two cases get only the update time.
        String messageType = recommendBean.getMessageType();

        holder.setText(R.id.tv_update_time ,TimeFormatUtil.getShortTime(recommendBean.getUpdateTime()));

        XszExtendMapBean extendMap = recommendBean.getExtendInfo().getExtendMap();
        // The visibility flag is read once per bind, so a changed setting shows only after the
        // card is bound again.
        boolean isShow = UserSPCacheHelper.getInstance().getCommonEvent(recommendBean.getMessageCode());

        switch (messageType){
            case "INCOME_EXPEND_BILL": // 收入支出
                // setGone(id, true) hides a view, so the bill uses layout 1 and the order below
                // uses layout 2.
                holder.setGone(R.id.include_total_pay_type_1, false)
                        .setGone(R.id.include_total_pay_type_2, true);

                if(extendMap != null){
                    // Amounts are concatenated into Strings, and the record count fills the %s in
                    // the monthly hint.
                    holder.setText(R.id.tv_income, isShow ? "" + extendMap.getIncomeAmount() : XszHomeConst.closeStr)
                            .setText(R.id.tv_spend, isShow? extendMap.getExpenditureAmount() + "" : XszHomeConst.closeStr)
                            .setText(R.id.tv_total_hint, String.format("本月%s笔应收记账，共", extendMap.getNum()))
                            .setText(R.id.tv_total_money, isShow? extendMap.getCumulativeReceivable() + "元" : XszHomeConst.closeStr);
                }
                holder.getView(R.id.con_income).setOnClickListener(v -> {
                });

                holder.getView(R.id.con_spend).setOnClickListener(v -> {
                });

                holder.getView(R.id.ll_total_container).setOnClickListener(v -> {
                });

                holder.getView(R.id.tv_detail).setOnClickListener(v -> {
                    // On the home page the host is only notified by EventBus; elsewhere the
                    // current view is finished and the main activity is opened with the same URL
                    // under the key channelUrl.
                    if(XszHomeCommonUtil.isHomePage(context)){
                        //通知宿主主 跳转拨付
                        EventBus.getDefault().post(new XszHomeFragmentEvent("http://native/allocation/inout"));
                    }else{

                        ViewManager.getInstance().finishView();
                        Bundle bundle = new Bundle();
                        bundle.putString("channelUrl", "http://native/allocation/inout");
                        ARouter.getInstance().build("/home/XszMainActivity").with(bundle).navigation();
                    }
                });
                break;
            case "NEW_PAY_ORDER": // 新订单
                holder.setGone(R.id.include_total_pay_type_1, true)
                        .setGone(R.id.include_total_pay_type_2, false);
                holder.setText(R.id.tv_income_type, "支出购物");
                if(extendMap != null){
                    holder.setText(R.id.tv_title, extendMap.getName())
                            .setText(R.id.tv_price, isShow ? "¥" + extendMap.getOrderAmount(): XszHomeConst.closeStr)
                            .setText(R.id.tv_good_count, String.format("共计%s件商品,", extendMap.getGoodsNum()))
                            .setText(R.id.tv_real_price, String.format("实付%s", isShow ? "¥" + extendMap.getPayAmount() : XszHomeConst.closeStr));

                    ImageView ivGoodCover = holder.getView(R.id.iv_apply_state);

                    // The corner radius is converted from 8dp to pixels before loading the product
                    // image.
                    GlideUtils.displayImageCorner(extendMap.getProductImgUrl(), ivGoodCover, DensityUtils.dpTopx(context, 8), R.mipmap.xsz_icon_order_placeholder_default);

                }

                holder.getView(R.id.tv_detail).setOnClickListener(v -> {
                    // extendMap is the value captured at bind time; when it was null the tap does
                    // nothing.
                    if(extendMap == null) return;
                    EmployeeOrder employeeOrder = new EmployeeOrder();
                    employeeOrder.channelCode = extendMap.getChannelCode();
                    employeeOrder.orderNo = extendMap.getOrderNo();
                    employeeOrder.clientId = extendMap.getClientId();
                    employeeOrder.orderType = extendMap.getOrderType();
                    // The numeric id is concatenated into a String to fill shopId.
                    employeeOrder.shopId = "" + extendMap.getId();
                    XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(employeeOrder, false);
                });

                break;
        }

    }

}
