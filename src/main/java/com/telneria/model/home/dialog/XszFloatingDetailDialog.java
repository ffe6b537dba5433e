/*
 * Shows a single recommendation card in a full-screen dialog and handles the card's buttons. The
 * constructor puts the card into the adapter and may ask for weather for the card's end city.
 * Clicks request allowance data, open the apply or detail screen through ARouter, or submit a trip
 * registration. Each async call sends the card's adapter index as carry, and onResponse uses that
 * index to update the card and refresh its row. The presenters set up through the annotations are
 * used in the constructor, so they must already be assigned when super(context) returns.
 */
package com.telneria.model.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse;
import com.telneria.lib.common.module_base.bean.request.XmlWeatherRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean;
import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszDataGetAlloeanceQuotaBean;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.lib.common.module_base.utils.ACache;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.home.R;
import com.telneria.model.home.adapter.XszHomeRecommendAdapter;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.enums.XszLBSEnum;
import com.telneria.model.home.presenter.XszHomePresenter;
import com.telneria.model.home.request.XszGetAlloeanceQuotaRequestBean;
import com.telneria.model.home.response.XszGooutApplyBean;
import com.telneria.model.home.utils.XszSubmitTripRegisterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * homePresenter handles the allowance and trip-registration calls, and commonPresenter handles the
 * weather call.
 */
@CreatePresenter( presenter = {XszHomePresenter.class, CommonPresenter.class})
public class XszFloatingDetailDialog extends XszBaseMvpUrlDialog<XszHomePresenter> implements OnItemClickCallBack<XszHomeRecommendCardBean> {
    private RecyclerView recyclerViewFloatDetail;
    private XszHomeRecommendAdapter recommendAdapter;
    private ImageView ivClose;
    // The card passed to the constructor; it is the only item the adapter receives.
    private XszHomeRecommendCardBean bean;

    @PresenterVariable
    private XszHomePresenter homePresenter;

    @PresenterVariable
    private CommonPresenter commonPresenter;

    public XszFloatingDetailDialog(Context context, XszHomeRecommendCardBean bean) {
        super(context);
        this.bean = bean;
        recyclerViewFloatDetail = findViewById(R.id.recyclerView_float_detail);
        recyclerViewFloatDetail.setLayoutManager(new LinearLayoutManager(context));
        // Turning off change animations makes the notifyItemChanged calls in onResponse redraw the
        // row in place instead of cross-fading it.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerViewFloatDetail.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recommendAdapter = new XszHomeRecommendAdapter();
        recyclerViewFloatDetail.setAdapter(recommendAdapter);
        List<XszHomeRecommendCardBean> cardBeans = new ArrayList<>();

        // hasApprover is true only when cached process info exists and has approval nodes;
        // onItemClick uses it to choose between direct submission and opening the apply screen.
        XszQueryProcessInfoResponse response = RunMemoryCache.getInstance().getQueryProcessInfoResponse();
        boolean hasApprover = response != null && !CommonUtils.isListEmpty(response.approvalNodes);
        cardBeans.add(bean);
        // This walks cardBeans before setNewInstance installs them. Weather is
        // requested only for cities with no ACache entry, and index i is sent as carry so the
        // reply updates that row.
        List<XszHomeRecommendCardBean> data = cardBeans;
        for (int i = 0; i < data.size(); i++) {
            XszHomeRecommendCardBean detailBean = data.get(i);
            // The loop tests the constructor's bean, not detailBean, but the list holds only that
            // bean, so both are the same object.
            if (bean.getItemType() == XszHomeRecommendCardBean.HomeRecommend_LBS) {
                // A cached entry keyed by the end-city name skips the weather request, and the row
                // keeps whatever weather the card already holds.
                if (ACache.get(getCtx()).getAsString(detailBean.getRealEndCity()) == null) {
                    commonPresenter.getZhwnlXmlWeather(detailBean.getRealEndCity(), i);
                }
                detailBean.hasApprover = hasApprover;
            }
        }
        // Installed after the loop, so index i sent as carry points into this same list when the
        // weather reply arrives.
        recommendAdapter.setNewInstance(cardBeans);
        recommendAdapter.setOnItemClickCallBack(this);

    }

    // Builds only the base dialog with a theme; no card, adapter or click handling is set up here.
    public XszFloatingDetailDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_main_dialog_floating_detail;
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void init() {
        super.init();
        // Touches outside the dialog do not close it; the close icon below calls dismiss.
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());

    }

    @Override
    public void onItemClick(int viewId, XszHomeRecommendCardBean item, int... position) {
        // Tapping the time, source or destination fields asks for allowance data; position[0] is
        // the row index and comes back as carry.
        if (viewId == R.id.tv_local_goout_time || viewId == R.id.tv_local_source || viewId == R.id.tv_local_destination) {
            getAlloeanceQuota(item, position[0]);
        }
        if (viewId == R.id.btn_local_details) {  //详情
            // An empty third code means no trip is registered for this card yet. A successful
            // submission in onResponse sets it, so later taps open the detail screen instead.
            if(TextUtils.isEmpty(item.getThirdCode())) {//外出申请
                XszGoOutApplyRequestBean jumpeBean = XszSubmitTripRegisterUtils.getInstance().buildSubmitTripRegisterBean(item);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN",jumpeBean);
                ARouter.getInstance().build("/goout/XszGooutApplyActivity").with(bundle).navigation();
            }else{
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_TRIPCODE",item.getThirdCode());
                ARouter.getInstance().build("/goout/XszGooutDetailActivity").with(bundle).navigation();
            }
        }
        if(viewId == R.id.btn_local_approval) {//审批处理
            // Submits at once when the message type equals the GWC enum value or the card has
            // approvers, with a loading dialog shown before the async call. Otherwise the prebuilt
            // request opens the apply screen for the user to finish.
            if(TextUtils.equals(XszLBSEnum.GWCType.value(), item.getMessageType()) || item.hasApprover ) {//有审批节点直接走审批
                showLoaddingDialog();
                XszGoOutApplyRequestBean requestBean = XszSubmitTripRegisterUtils.getInstance().buildSubmitTripRegisterBean(item);
                homePresenter.submitTripRegister(requestBean,position[0]);
            }else{//无审批节点
                XszGoOutApplyRequestBean jumpeBean = XszSubmitTripRegisterUtils.getInstance().buildSubmitTripRegisterBean(item);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN",jumpeBean);
                ARouter.getInstance().build("/goout/XszGooutApplyActivity").with(bundle).navigation();
            }
        }
        if (R.id.tv_collect == viewId) {
        }

    }

    @Override
    public void onResponse(boolean isSuccess, Class clazz, ResponseBean responseBean) {
        super.onResponse(isSuccess, clazz, responseBean);
        if (isSuccess) {
            // Each reply is matched by its request class. carry is parsed from its text form into
            // the row index, and only that row is refreshed.
            if (clazz == XszGetAlloeanceQuotaRequestBean.class) {//差补调用返回
                int carry = Integer.parseInt(responseBean.getCarry().toString());
                XszDataGetAlloeanceQuotaBean quotaBean = JsonUitls.toModel(responseBean.getData().toString(), XszDataGetAlloeanceQuotaBean.class);
                XszHomeRecommendCardBean cardBean = recommendAdapter.getData().get(carry);
                // The allowance text is the type name, then the amount, then the yuan sign "元",
                // joined with no spaces.
                cardBean.setGoOutMoney(quotaBean.getAllowanceTypeName() + quotaBean.getAllowanceAmount() + "元");
                recommendAdapter.notifyItemChanged(carry);
            }
            if (clazz == XmlWeatherRequestBean.class) {//天气调用返回
                int carry = Integer.parseInt(responseBean.getCarry().toString());
                XmlWeatherBean xmlWeatherBean = JsonUitls.toModel(responseBean.getData().toString(), XmlWeatherBean.class);
                XszHomeRecommendCardBean cardBean = recommendAdapter.getData().get(carry);
                cardBean.setXmlWeatherBean(xmlWeatherBean);
                recommendAdapter.notifyItemChanged(carry);
            }
            if(clazz == XszGoOutApplyRequestBean.class) {
                int carry = Integer.parseInt(responseBean.getCarry().toString());
                XszGooutApplyBean dataBean = JsonUitls.toModel(responseBean.getData().toString(), XszGooutApplyBean.class);
                XszHomeRecommendCardBean cardBean = recommendAdapter.getData().get(carry);
                // Saving the trip code and reference id and setting isUsed to 1 marks the card as
                // submitted, and the new third code changes where the details button leads.
                cardBean.setThirdCode(dataBean.getTripCode());
                cardBean.setRealReferenceId(dataBean.getReferenceId());
                cardBean.setIsUsed(1);
                recommendAdapter.notifyItemChanged(carry);
                // Tells the user the go-out application was submitted, in a hint dialog with no
                // title.
                new XszCommonHintDialog.Builder(getCtx()).showTitle(false).setTvContent("外出申请，已提交成功").setCancelAndSureDismiss().build().show();

            }
        }
    }
    /**
     *获取补助信息
     */
    private void getAlloeanceQuota(XszHomeRecommendCardBean bean, int position) {
        // The city chosen on the card, the travel days as a string and the planned end date make
        // up the request; position is sent as carry so the reply can find the row.
        XszGetAlloeanceQuotaRequestBean requestBean = new XszGetAlloeanceQuotaRequestBean();
        requestBean.actualDestinationCityName = bean.getGWCChooseCity();
        requestBean.actualTravelDuration = bean.getRealTravelDays()+"";
        requestBean.plannedTravelEndTime = bean.getRealEndDate();
        requestBean.carry = position;
        homePresenter.getAlloeanceQuota(requestBean);

    }
}
