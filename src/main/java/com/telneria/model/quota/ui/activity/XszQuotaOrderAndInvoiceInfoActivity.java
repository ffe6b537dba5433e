/*
 * Screen with two tabs showing the orders and the invoices of one quota record. Each tab swaps
 * which adapter the single RecyclerView uses. The record arrives as a serialized bean in the start
 * intent. When its isCustomFalseData flag is set, the bean's own order and invoice lists are shown
 * directly; otherwise both lists are fetched by the record code through queryRecordDetail. Both
 * adapters are filled at once, so switching tabs needs no new request.
 */
package com.telneria.model.quota.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.request.XszQueryRecordDetailRequest;
import com.telneria.model.quota.bean.response.XszQueryRecordDetailResponse;
import com.telneria.model.quota.bean.response.XszQuotaQueryPageByEmpCodeResponse;
import com.telneria.model.quota.databinding.XszQuotaActivityOrderAndInvoiceInfoBinding;
import com.telneria.model.quota.ui.adapter.XszQuotaInvoiceInfoAdapter;
import com.telneria.model.quota.ui.adapter.XszQuotaOrderInfoAdapter;
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter;

import java.lang.ref.WeakReference;

/**
 * @Description: 订单和发票信息
 */
@CreatePresenter(presenter = {XszQuotaCommonPresenter.class})
public class XszQuotaOrderAndInvoiceInfoActivity extends XszBaseMvpUrlView {
    private XszQuotaActivityOrderAndInvoiceInfoBinding mBinding;
    private XszQuotaOrderInfoAdapter mAdapterOrder;
    private XszQuotaInvoiceInfoAdapter mAdapterInvoice;
    // Intent extra keys used by start() and read back in init().
    public static String IS_SELECT_ORDER = "IS_SELECT_ORDER";
    public static String XSZ_QUOTA_BEAN = "XSZ_QUOTA_BEAN";
    @PresenterVariable
    XszQuotaCommonPresenter mPresenter;

    @Override
    protected int getView() {
        return R.layout.xsz_quota_activity_order_and_invoice_info;
    }

    public static void start(boolean isSelectOrder, XszQuotaQueryPageByEmpCodeResponse.RecordsBean recordsBean) {
        WeakReference mWeakContext = new WeakReference(BaseApplication.getContext());
        Intent intent = new Intent(BaseApplication.getContext(),
                XszQuotaOrderAndInvoiceInfoActivity.class);
        // The activity is started from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IS_SELECT_ORDER, isSelectOrder);
        intent.putExtra(XSZ_QUOTA_BEAN, recordsBean);
        ((Context) mWeakContext.get()).startActivity(intent);
    }

    @Override
    protected String getNavigationTitleText() {
        return this.getString(R.string.xsz_quota_oder_and_invoice_info);
    }

    @Override
    public void init() {
        mBinding = (XszQuotaActivityOrderAndInvoiceInfoBinding) getDataBinding();
        // The order tab is shown when the extra is missing.
        boolean isSelectOrder = getIntent().getBooleanExtra(IS_SELECT_ORDER, true);
        // Only the tab buttons change here, so this can run before the adapters exist. The adapter
        // matching the tab is attached further down.
        setSelectData(isSelectOrder);
        mBinding.btnOrder.setOnClickListener(l -> {
            // Tapping the tab that is already selected does nothing, which avoids resetting the
            // same adapter.
            if ((mBinding.btnOrder.isSelected())) {
                return;
            }
            setSelectData(true);
            mBinding.recyclerView.setAdapter(mAdapterOrder);
        });

        mBinding.btnInvoice.setOnClickListener(l -> {
            if (mBinding.btnInvoice.isSelected()) {
                return;
            }
            setSelectData(false);
            mBinding.recyclerView.setAdapter(mAdapterInvoice);
        });
        XszQuotaQueryPageByEmpCodeResponse.RecordsBean recordsBean = (XszQuotaQueryPageByEmpCodeResponse.RecordsBean) getIntent().getSerializableExtra(XSZ_QUOTA_BEAN);
        // Both adapters get the same flag, and it also decides whether a network request is made
        // below.
        boolean isCustomFalseData = recordsBean.isCustomFalseData;
        mAdapterOrder = new XszQuotaOrderInfoAdapter(isCustomFalseData);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapterInvoice = new XszQuotaInvoiceInfoAdapter(isCustomFalseData);
        if (isSelectOrder) {
            mBinding.recyclerView.setAdapter(mAdapterOrder);
        } else {
            mBinding.recyclerView.setAdapter(mAdapterInvoice);
        }
        if (!isCustomFalseData) {
            showLoaddingDialog();
            mPresenter.queryRecordDetail(recordsBean.qcrecordCode);
        } else {
            // Local data path: no request is sent and no loading dialog is shown.
            mAdapterOrder.setNewInstance(recordsBean.orderList);
            mAdapterInvoice.setNewInstance(recordsBean.invoiceList);
        }
    }

    // Exactly one tab is selected at any time. The selected tab gets white text, the other gets
    // the grey colour.
    private void setSelectData(boolean isOrder) {
        mBinding.btnOrder.setSelected(isOrder);
        mBinding.btnInvoice.setSelected(!isOrder);
        if (isOrder) {
            mBinding.btnOrder.setTextColor(ContextCompat.getColor(this.getCtx(), R.color.white));
            mBinding.btnInvoice.setTextColor(ContextCompat.getColor(this.getCtx(), R.color.c_63656B));
        } else {
            mBinding.btnOrder.setTextColor(ContextCompat.getColor(this.getCtx(), R.color.c_63656B));
            mBinding.btnInvoice.setTextColor(ContextCompat.getColor(this.getCtx(), R.color.white));
        }
    }

    @Override
    public void onResponse(boolean isSuccess, Class call, ResponseBean response) {
        super.onResponse(isSuccess, call, response);
        if (isSuccess) {
            // Only the record-detail response is handled. A failed response shows its message and
            // leaves the lists empty.
            if (call == XszQueryRecordDetailRequest.class) {
                setDetailData(JsonUitls.toModel(response.getData().toString(), XszQueryRecordDetailResponse.class));
            }
        } else {
            ToastUtils.showToast(response.getMessage());
        }

        // The loading dialog is closed after every response, whether it succeeded or failed.
        dismissLoadingDialog();
    }

    private void setDetailData(XszQueryRecordDetailResponse detailResponse) {
        // Both lists are set from the one detail response, so the inactive tab is already filled
        // when the user switches to it.
        mAdapterOrder.setNewInstance(detailResponse.orderList);
        mAdapterInvoice.setNewInstance(detailResponse.invoiceList);
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }
}
