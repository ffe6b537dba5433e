/*
 * Lists recent employee orders for a chosen quota type, lets the user tick orders and attach
 * invoices, then passes the ticked orders to XszQuotaUsageActivity. init always loads quota types
 * for the popup. Orders are loaded immediately only when the intent already names a quota type.
 * Otherwise the first quota-type response forces the popup open until a type is picked. Every
 * order reload goes through changeOrderList, which swaps fetched orders for local copies that hold
 * invoices. That keeps invoice choices across refreshes and restores the orders passed in on the
 * first load. Invoices chosen on the invoice-list screen come back through onActivityResult and
 * are copied onto the matching row.
 */
package com.telneria.model.quota.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.XszQuotaOrderIntentData;
import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.quota.R;
import com.telneria.model.quota.XszQuotaConst;
import com.telneria.model.quota.bean.request.XszQueryAllEmployeeOrderListRequest;
import com.telneria.model.quota.bean.request.XszQueryQuotaTypeRequest;
import com.telneria.model.quota.bean.response.XszQueryAllEmployeeOrderListResponse;
import com.telneria.model.quota.databinding.XszQuotaActivityChoseOrderListBinding;
import com.telneria.model.quota.ui.adapter.XszQuotaChoseOrderListAdapter;
import com.telneria.model.quota.ui.popupwindow.XszQuotaTypePopupWindow;
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {XszQuotaCommonPresenter.class})
@com.alibaba.android.arouter.facade.annotation.Route(path = "/quota/choseOrderList")
public class XszQuotaChoseOrderListActivity extends XszBaseMvpUrlView {

    @PresenterVariable
    XszQuotaCommonPresenter mPresenter;

    private XszQuotaActivityChoseOrderListBinding mBinding;

    // These three fields are the order-query parameters. They are set either from the intent data
    // in init or from the popup callback, and getData sends whatever they hold.
    private String mQuotaTypeCode;
    private String mOrderType;
    private String mClientId;
    // Set when the intent gave no quota type. The next quota-type response then opens a popup that
    // cannot be dismissed, and the flag is cleared.
    private boolean isShowPopup;

    private XszQueryQuotaTypeResponse mXszQueryQuotaTypeResponse;

    private XszQuotaChoseOrderListAdapter mAdapter;

    private XszQuotaTypePopupWindow mPopupWindow;

    // Carries the chosen quota type and the selected orders to the usage screen. It is never null
    // after init.
    private XszQuotaOrderIntentData mXszQuotaOrderIntentData;

    // Cleared on the first non-empty order response. Only that response merges in the orders from
    // the intent.
    private boolean isFirstRequest = true;

    @Override
    protected boolean useDataDingMode() {
        return true;
    }

    @Override
    protected int getView() {
        return R.layout.xsz_quota_activity_chose_order_list;
    }

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_quota_chose_order_list);
    }

    // Started with plain startActivity, so this screen returns no result to its caller.
    public static void start(Activity activity, XszQuotaOrderIntentData xszQuotaOrderIntentData) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Intent intent = new Intent(BaseApplication.getContext(), XszQuotaChoseOrderListActivity.class);
        intent.putExtra("XSZ_QUOTA_ORDER_INTENT_DATA", xszQuotaOrderIntentData);
        weakReference.get().startActivity(intent);
    }

    @Override
    public void init() {
        mXszQuotaOrderIntentData = (XszQuotaOrderIntentData) getIntent().getSerializableExtra("XSZ_QUOTA_ORDER_INTENT_DATA");
        if(mXszQuotaOrderIntentData == null){
            mXszQuotaOrderIntentData = new XszQuotaOrderIntentData();
        }
        mBinding = (XszQuotaActivityChoseOrderListBinding) getDataBinding();
        initPopupWindow();
        // Tapping the type label reopens the popup, this time with a cancel button.
        mBinding.tvQuotaOderType.setOnClickListener(v -> {
            mPopupWindow.showCancelBtn(true);
            mPopupWindow.showPopupWindow();
        });
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        mBinding.divMakeOder.setOnClickListener(v -> startActivity(new Intent(this, XszQuotaMakeAOrderActivity.class)));

        mAdapter = new XszQuotaChoseOrderListAdapter(0);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.xsz_empty_view);
        ((SimpleItemAnimator) (mBinding.recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        mBinding.recyclerView.addItemDecoration(new XszCommonLinearItemDecoration(this, 12));

        // Collects the ticked orders. An empty list returns silently, and an empty selection shows
        // a toast.
        mBinding.btnNext.setOnClickListener(v -> {
            List<EmployeeOrder> data = mAdapter.getData();
            if(data == null || data.isEmpty()){
                return;
            }

            List<EmployeeOrder> selectDatas = new ArrayList<>(data.size());
            for (EmployeeOrder datum : data) {
                if(datum.isSelect){
                    selectDatas.add(datum);
                }
            }

            if(selectDatas.isEmpty()){
                ToastUtils.showToast("请选择订单！");
                return;
            }

            // The selected orders travel with the intent data, so the usage screen receives both
            // the quota type and the orders.
            mXszQuotaOrderIntentData.mOrderList = selectDatas;

            XszQuotaUsageActivity.start(this,mXszQuotaOrderIntentData);
            finish();
        });

        // The null check on mXszQuotaOrderIntentData always passes here because init has already
        // replaced null with a new instance.
        if(mXszQuotaOrderIntentData != null && mXszQuotaOrderIntentData.dataBean != null && mXszQuotaOrderIntentData.userQuotaTypeListBean != null){
            XszQueryQuotaTypeResponse.DataBean dataBean = mXszQuotaOrderIntentData.dataBean;
            mQuotaTypeCode = dataBean.quotaTypeCode;
            mOrderType = mXszQuotaOrderIntentData.userQuotaTypeListBean.getOrderInfoBeanString(mXszQuotaOrderIntentData.userQuotaTypeListBean.orderTypeInfoList);
            mClientId = dataBean.getClientIdsString(dataBean.clientIds);
            getData();
        }else{
            isShowPopup = true;
        }

        showLoaddingDialog();
        // The quota types are fetched on every start, both to fill the popup and to label the
        // current type.
        mPresenter.queryQuotaType(1,true);
    }

    // The date range runs from the date returned by getCurrentLastMonthForPattern(-3, ...) to
    // today, both formatted as yyyy-MM-dd. The literal arguments are sent unchanged.
    private void getData(){
        mPresenter.queryAllEmployeeOrderList(
                mQuotaTypeCode,
                mOrderType,
                mClientId,
                "0",
                null,
                "1",
                null,
                null,
                null,
                FormatUtil.getCurrentLastMonthForPattern(-3,"yyyy-MM-dd"),
                FormatUtil.getCurrentTimeForPattern("yyyy-MM-dd")
        );
    }

    private void initPopupWindow(){
        // A pick with no dataBean is ignored and leaves the popup open. Otherwise the label,
        // amount and query fields are updated and the orders are reloaded.
        mPopupWindow = new XszQuotaTypePopupWindow(this).setCallBack((popupWindow, quotaTypeCode, orderType, clientIds, dataBean, userQuotaTypeListBean) -> {
            if(dataBean == null){
                return ;
            }

            mBinding.tvQuotaOderType.setText(dataBean.quotaTypeName);
            mBinding.tvAmount.setText(StringUtils.formatDecimal(dataBean.availableQuota));
            mQuotaTypeCode = quotaTypeCode;
            mOrderType = orderType;
            mClientId = clientIds;
            getData();

            // The pick is stored in the intent data so that the usage screen receives the newly
            // chosen type.
            if(mXszQuotaOrderIntentData != null){
                mXszQuotaOrderIntentData.dataBean = dataBean;
                mXszQuotaOrderIntentData.userQuotaTypeListBean = userQuotaTypeListBean;
            }

            mPopupWindow.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the invoice-list result code are handled. A position of -1 means
        // no row to update.
        if(resultCode == XszQuotaConst.CHOSE_INVOICE_LIST_RESULT_CODE){
            int position = data.getIntExtra("CHOSE_INVOICE_LIST_POSITION", -1);
            if(position == -1){
                return;
            }

            EmployeeOrder employeeOrder = (EmployeeOrder) data.getSerializableExtra("CHOSE_INVOICE_LIST_RESULT_KEY");
            EmployeeOrder employeeOrder1 = mAdapter.getItem(position);
            // Only invoiceInfo is copied onto the adapter's own item, so its other fields and the
            // list identity stay the same. When no invoice comes back, the order is also unticked.
            employeeOrder1.invoiceInfo = employeeOrder.invoiceInfo;
            if(employeeOrder1.invoiceInfo == null){
                employeeOrder1.isSelect = false;
            }
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onResponse(boolean success, Class clazz, ResponseBean responseBean) {
        super.onResponse(success, clazz, responseBean);
        if(success){
            if(clazz == XszQueryAllEmployeeOrderListRequest.class){
                dismissLoadingDialog();
                XszQueryAllEmployeeOrderListResponse xszQueryAllEmployeeOrderListResponse = JsonUitls.toModel(responseBean.getData().toString(), XszQueryAllEmployeeOrderListResponse.class);
                mBinding.smartRefreshLayout.finishRefresh();

                if(xszQueryAllEmployeeOrderListResponse != null && !CommonUtils.isListEmpty(xszQueryAllEmployeeOrderListResponse.list)){
                    for (EmployeeOrder item : xszQueryAllEmployeeOrderListResponse.list) {
                        // Fetched orders are stripped of any invoice. Invoices then come only from
                        // the local copies that changeOrderList swaps in.
                        item.invoiceInfo = null;
                    }
                }
                mAdapter.setNewInstance(changeOrderList(xszQueryAllEmployeeOrderListResponse == null ? null : xszQueryAllEmployeeOrderListResponse.list));
            }else if(clazz == XszQueryQuotaTypeRequest.class){

                mXszQueryQuotaTypeResponse = JsonUitls.toModel(responseBean.getData().toString(), (XszQueryQuotaTypeResponse.class));

                // Flags the currently chosen type in the data handed to the popup, so it appears
                // selected there.
                if(!TextUtils.isEmpty(mQuotaTypeCode) && mXszQueryQuotaTypeResponse != null && mXszQueryQuotaTypeResponse.data != null && !mXszQueryQuotaTypeResponse.data.isEmpty()){
                    for (XszQueryQuotaTypeResponse.DataBean dataBean : mXszQueryQuotaTypeResponse.data) {
                        if(dataBean.quotaTypeCode.equals(mQuotaTypeCode)){
                            dataBean.isSelect = true;
                            break;
                        }
                    }
                }

                mPopupWindow.setRVData(mXszQueryQuotaTypeResponse);
                // With no type chosen yet, the popup is shown without a cancel button and without
                // outside dismissal. The user has to pick a type before continuing.
                if(isShowPopup){
                    dismissLoadingDialog();
                    mPopupWindow.setOutSideDismiss(false);
                    mPopupWindow.setOutSideTouchable(false);
                    mPopupWindow.showCancelBtn(false);
                    mPopupWindow.showPopupWindow();
                    isShowPopup = false;
                }else if(mXszQueryQuotaTypeResponse != null && mXszQueryQuotaTypeResponse.data != null){
                    for (XszQueryQuotaTypeResponse.DataBean dataBean : mXszQueryQuotaTypeResponse.data) {
                        if(dataBean.quotaTypeCode.equals(mQuotaTypeCode)){
                            mBinding.tvQuotaOderType.setText(dataBean.quotaTypeName);
                            mBinding.tvAmount.setText(StringUtils.formatDecimal(dataBean.availableQuota));
                        }
                    }
                }
            }
        }else{
            if(clazz == XszQueryAllEmployeeOrderListRequest.class){
                mBinding.smartRefreshLayout.finishRefresh();
            }
            ToastUtils.showToast(responseBean.getMessage());
            dismissLoadingDialog();
        }
    }

    // Null or empty lists are returned untouched. changeList holds the currently displayed orders
    // that have an invoice. The first load merges the orders from the intent, and later loads
    // merge changeList.
    private List<EmployeeOrder> changeOrderList(List<EmployeeOrder> orderList){
        if(orderList != null && !orderList.isEmpty()){
            List<EmployeeOrder> data = mAdapter.getData();
            List<EmployeeOrder> changeList = new ArrayList<>(data.size());
            for (EmployeeOrder item : data) {
                if(item.invoiceInfo != null){
                    changeList.add(item);
                }
            }

            if(isFirstRequest){
                isFirstRequest = false;
                if(mXszQuotaOrderIntentData != null && mXszQuotaOrderIntentData.mOrderList != null && !mXszQuotaOrderIntentData.mOrderList.isEmpty()){
                    orderList = change(orderList,mXszQuotaOrderIntentData.mOrderList);
                }
            }else{
                orderList = change(orderList,changeList);
            }
        }
        return orderList;
    }

    // Each fetched order is replaced by the first local order with the same orderNo. For example,
    // fetched A1, B1 and C1 with a changeList of B0 give A1, B0 and C1. An empty changeList leaves
    // the list as it was.
    private List<EmployeeOrder> change(List<EmployeeOrder> orderList, List<EmployeeOrder> changeList){
        if(!changeList.isEmpty()){
            for (int i = 0; i < orderList.size(); i++) {

                EmployeeOrder item = orderList.get(i);
                for (int i1 = 0; i1 < changeList.size(); i1++) {
                    EmployeeOrder employeeOrder = changeList.get(i1);
                    if(item.orderNo.equals(employeeOrder.orderNo)){
                        orderList.set(i,employeeOrder);
                        break;
                    }
                }
            }
        }
        return orderList;
    }
}
