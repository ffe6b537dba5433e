/*
 * Shows the detail of one quota write-off record, identified by a record code passed in the
 * launching intent. init reads that code, sets up the order list and asks the shared presenter for
 * the record. The reply arrives in onResponse, which parses it and hands it to setDetailData. That
 * method fills the text, the status icon, the order list and the embedded approval and copy-to
 * lists. The approval helper is a shared instance, so its onDestroy is called when this screen
 * goes away.
 */
package com.telneria.model.quota.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.request.XszQueryRecordDetailRequest;
import com.telneria.model.quota.bean.response.XszQueryRecordDetailResponse;
import com.telneria.model.quota.databinding.XszQuotaActivityDetailBinding;
import com.telneria.model.quota.ui.adapter.XszQuotaOrderListDetailInfoAdapter;
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter;

import java.lang.ref.WeakReference;

/**
 * @addRecord : 此页面嵌入了审批流程UI
 */
@CreatePresenter(presenter = XszQuotaCommonPresenter.class)
@com.alibaba.android.arouter.facade.annotation.Route(path = "/quota/XszQuotaDetailActivity")
public class XszQuotaDetailActivity extends XszBaseMvpUrlView {

    @PresenterVariable
    XszQuotaCommonPresenter mPresenter;
    
    private XszQuotaActivityDetailBinding mBinding;
    
    private String qcrecordCode;
    
    private XszQuotaOrderListDetailInfoAdapter mOrderListInfoAdapter;
    

    @Override
    protected int getView(){
        return R.layout.xsz_quota_activity_detail;
    }
    
    @Override
    protected boolean useDataDingMode(){
        return true;
    }
    
    @Override
    protected String getNavigationTitleText(){
        return getString(R.string.xsz_quota_activity_detail);
    };
    
    /**
     * Builds the intent from the application context and starts it from the given context. The
     * record code goes under the same extra key that init reads back, so both keys must change
     * together.
     */
    public static void start(Context ctx, String qcrecordCode){
        WeakReference<Context> reference = new WeakReference<>(ctx);
        Intent intent = new Intent(BaseApplication.getContext(), XszQuotaDetailActivity.class);
        intent.putExtra("XSZ_QUOTA_QCRECORDCODE", qcrecordCode);
        reference.get().startActivity(intent);
    }

    @Override
    public void init(){
        mBinding = (XszQuotaActivityDetailBinding)getDataBinding();
        qcrecordCode = getIntent().getStringExtra("XSZ_QUOTA_QCRECORDCODE");
        
        mBinding.recyclerViewOrderList.setLayoutManager(new LinearLayoutManager(this));
        mOrderListInfoAdapter = new XszQuotaOrderListDetailInfoAdapter();
        mBinding.recyclerViewOrderList.setAdapter(mOrderListInfoAdapter);
        mBinding.recyclerViewOrderList.addItemDecoration(new XszCommonLinearItemDecoration(this, 12));
        
        getData();
        
    }
    
    /**
     * Shows the loading dialog before the request; onResponse dismisses it on both success and
     * failure.
     */
    private void getData(){
        showLoaddingDialog();
        mPresenter.queryRecordDetail(qcrecordCode);
    }

    /**
     * Only a successful XszQueryRecordDetailRequest reply fills the screen. Other successful
     * replies are ignored, and any failure shows the server message as a toast.
     */
    @Override
    public void onResponse(boolean isSuccess, Class requestClass, ResponseBean response){
        super.onResponse(isSuccess, requestClass, response);
        if(isSuccess){
            if(requestClass == XszQueryRecordDetailRequest.class){
                setDetailData(JsonUitls.toModel(response.getData().toString(), XszQueryRecordDetailResponse.class));
            }
        }else{
            ToastUtils.showToast(response.getMessage());
        }
        dismissLoadingDialog();
    }
    
    /**
     * Calls onDestroy on the shared approval helper, which setDetailData used to fill the approval
     * and copy-to lists.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        XszApprovalUtils.getInstall().onDestroy();
    }
    
    /**
     * Fills the view from a parsed record. The amount is shown with a yuan sign through
     * StringUtils.formatDecimal. An empty apply cause falls back to the placeholder text instead
     * of a blank field.
     */
    @SuppressLint("SetTextI18n")
    private void setDetailData(XszQueryRecordDetailResponse detailData){
        mBinding.tvQuotaTypeTitle.setText(detailData.quotaTypeName + "核销金额：");
        mBinding.tvAmount.setText("¥" + StringUtils.formatDecimal(detailData.keepAccountsAmount.doubleValue()));
        mBinding.tvReason.setText(TextUtils.isEmpty(detailData.applyCause) ? "无" : detailData.applyCause);
        
        // When status is 3 the icon comes from verifyStatus; for any other status it comes from
        // status itself.
        if(3 == detailData.status){
            mBinding.ivStatus.setBackgroundResource(XszApprovalUtils.getInstall().getVerifyStatusImageResource(detailData.verifyStatus));
            // verifyStatus is a nullable wrapper, so it is null-checked before the comparison.
            // Only a value of 2 reveals the feedback row with the prefixed operateFeedback text;
            // otherwise the row keeps its layout visibility.
            if(detailData.verifyStatus != null && detailData.verifyStatus == 2){
                mBinding.rlOperateFeedback.setVisibility(View.VISIBLE);
                mBinding.tvOperateFeedback.setText("驳回原因：" + detailData.operateFeedback);
            }
        }else{
            mBinding.ivStatus.setBackgroundResource(XszApprovalUtils.getInstall().getStatusImageResource(detailData.status));
        }
        
        mOrderListInfoAdapter.setNewInstance(detailData.orderList);
        
        // The approval people list is filled only when the nested data block is present.
        if(detailData.data != null){
            XszApprovalUtils.getInstall().setDetailPeople(getCtx(), mBinding.recyclerViewApproval, detailData.data.activityList);
        }
        // The copy-to section is shown only when there is at least one copy-to entry and is hidden
        // explicitly otherwise, so an empty copyto list gives GONE.
        if(detailData != null &&  detailData.data != null && detailData.data.copyto != null && !detailData.data.copyto.isEmpty()){
            mBinding.rlApprovalCopy.setVisibility(View.VISIBLE);
            XszApprovalUtils.getInstall().setDetailCopy(this, mBinding.recyclerViewCopy, detailData.data.copyto);
        }else{
            mBinding.rlApprovalCopy.setVisibility(View.GONE);
        }
    }
}
