/*
 * Shows the employee's unused invoices so the user can attach one to a single order, then returns
 * that order to the caller as an activity result. start packs the order, its index and the full
 * order list into the intent, and init reads them back before the first fetch. Each fetch goes
 * through the presenter, and onResponse hands the parsed list to filterOrderList. That method
 * hides invoices already attached to the other orders and pre-selects the order's current invoice.
 * The save button copies the selected invoice onto the order and returns the order with its index
 * under CHOSE_INVOICE_LIST_RESULT_CODE.
 */
package com.telneria.model.quota.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.GetTicketUtils;
import com.telneria.lib.common.module_base.otherbusiness.XszBusinessClientIdAndUrl;
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.quota.R;
import com.telneria.model.quota.XszQuotaConst;
import com.telneria.model.quota.bean.request.XszQueryEmployeeNoUsedInvoiceByOrderNoRequest;
import com.telneria.model.quota.databinding.XszQuotaActivityChoseInvoiceListBinding;
import com.telneria.model.quota.ui.adapter.XszQuotaChoseInvoiceListAdapter;
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@CreatePresenter(presenter = {XszQuotaCommonPresenter.class})
@com.alibaba.android.arouter.facade.annotation.Route(path = "/quota/choseInvoiceList")
public class XszQuotaChoseInvoiceListActivity extends XszBaseMvpUrlView {

    @PresenterVariable
    XszQuotaCommonPresenter mPresenter;

    private XszQuotaChoseInvoiceListAdapter mAdapter;

    // Index of the edited order inside mEmployeeOrderList, or -1 when none was passed. It is sent
    // back unchanged so the caller knows which row to update.
    private int mPosition;

    // Order being edited. Its invoiceInfo is overwritten on save and the whole object is returned
    // in the result intent.
    private EmployeeOrder mEmployeeOrder;

    // All orders on the calling screen. They are used only to hide invoices that other orders have
    // already taken.
    private List<EmployeeOrder> mEmployeeOrderList;

    // Opens the screen for a result. The extra keys must match the ones read in init, and the list
    // must be serializable because it is passed through putExtra as Serializable.
    public static void start(Activity activity, int position, EmployeeOrder employeeOrder,List<EmployeeOrder> employeeOrderList) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Intent intent = new Intent(BaseApplication.getContext(), XszQuotaChoseInvoiceListActivity.class);
        intent.putExtra("CHOSE_INVOICE_LIST_POSITION", position);
        intent.putExtra("EMPLOYEE_ORDER", employeeOrder);
        intent.putExtra("EMPLOYEE_ORDER_LIST", (Serializable) employeeOrderList);
        weakReference.get().startActivityForResult(intent,XszQuotaConst.CHOSE_INVOICE_LIST_REQUEST_CODE);
    }

    private XszQuotaActivityChoseInvoiceListBinding mBinding;

    @Override
    protected boolean useDataDingMode() {
        return true;
    }

    @Override
    protected int getView() {
        return R.layout.xsz_quota_activity_chose_invoice_list;
    }

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_quota_chose_invoice_list);
    }

    @Override
    public void init() {
        // The -1 default tells filterOrderList not to remove any entry from the order-list copy.
        mPosition = getIntent().getIntExtra("CHOSE_INVOICE_LIST_POSITION", -1);
        mEmployeeOrder = (EmployeeOrder) getIntent().getSerializableExtra("EMPLOYEE_ORDER");
        mEmployeeOrderList = (List<EmployeeOrder>) getIntent().getSerializableExtra("EMPLOYEE_ORDER_LIST");
        mBinding = (XszQuotaActivityChoseInvoiceListBinding) getDataBinding();
        ImageView navigationRightImage = getNavigationRightImage();
        navigationRightImage.setVisibility(View.VISIBLE);
        navigationRightImage.setImageResource(R.mipmap.xsz_icon_black_add);

        mAdapter = new XszQuotaChoseInvoiceListAdapter(0);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The following line turns off change animations, so single-item updates redraw without a
        // cross-fade.
        mAdapter.setEmptyView(R.layout.xsz_empty_view);
        ((SimpleItemAnimator) (mBinding.recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

        mBinding.ivTopHint.setOnClickListener(v -> mBinding.ivTopHint.setVisibility(View.GONE));
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list.
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        mBinding.btnSave.setOnClickListener(v -> {
            // Finishing without setResult leaves the caller with no result code, so nothing on its
            // side changes.
            if(mEmployeeOrder == null){
                finish();
                return;
            }

            List<EmployeeInvoice> data = mAdapter.getData();

            if(data == null || data.isEmpty()){
                finish();
                return;
            }

            // Clearing the invoice first means a save with nothing selected returns the order with
            // a null invoice. The order list treats that as deselecting the order.
            mEmployeeOrder.invoiceInfo = null;

            // Only the first selected invoice is used.
            for (EmployeeInvoice invoiceInfoBean : data) {
                if(invoiceInfoBean.isSelect){
                    mEmployeeOrder.invoiceInfo = invoiceInfoBean;
                    break;
                }
            }

            // The order is blocked when the invoice total is smaller than the order amount. For
            // example, an invoice of 80 against an order of 100 shows the toast and keeps the
            // screen open, while 120 against 100 is accepted.
            if(mEmployeeOrder.invoiceInfo != null && mEmployeeOrder != null && mEmployeeOrder.orderAmount != null && mEmployeeOrder.invoiceInfo.taxTotalAmount < mEmployeeOrder.orderAmount){
                showToast("订单金额不能大于发票金额！");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("CHOSE_INVOICE_LIST_RESULT_KEY",mEmployeeOrder);
            intent.putExtra("CHOSE_INVOICE_LIST_POSITION",mPosition);
            setResult(XszQuotaConst.CHOSE_INVOICE_LIST_RESULT_CODE,intent);
            finish();
        });

        showLoaddingDialog();
        getData();
    }

    // The only argument is the current time formatted as yyyyMMddHHmmss. The result arrives later
    // in onResponse.
    private void getData(){
        mPresenter.queryEmployeeNoUsedInvoiceByOrderNo(FormatUtil.getCurrentTimeForPattern("yyyyMMddHHmmss"));
    }

    // The right-hand add icon first fetches a ticket, then opens a web page whose URL ends with
    // that ticket. On failure it shows the error message instead.
    @Override
    protected void onRightIVAction() {
        showLoaddingDialog();
        GetTicketUtils.getInstance().request(XszBusinessClientIdAndUrl.CLIENTID_ZT, new GetTicketUtils.CallBack() {
            @Override
            public void onSuccess(String ticket, XszGetTicketResponseBean bean) {
                dismissLoadingDialog();
                H5WebActivity.start(new DynamicsAppSample.Builder().setUrl(XszBusinessClientIdAndUrl.URL_ZT_TICKET+ticket).builder(), 0);
            }

            @Override
            public void onFail(String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void onResponse(boolean success, Class clazz, ResponseBean responseBean) {
        super.onResponse(success, clazz, responseBean);
        if(success){
            if(clazz == XszQueryEmployeeNoUsedInvoiceByOrderNoRequest.class){
                dismissLoadingDialog();
                EmployeeInvoice[] employeeInvoices = JsonUitls.toModel(responseBean.getData().toString(),EmployeeInvoice[].class);
                // The array is wrapped in an ArrayList because Arrays.asList is fixed-size, and
                // the iterator.remove calls in filterOrderList would throw on it.
                List<EmployeeInvoice> employeeInvoiceList = new ArrayList<>(Arrays.asList(employeeInvoices));
                mBinding.smartRefreshLayout.finishRefresh();
                List<EmployeeInvoice> employeeInvoiceListAfterFilter = filterOrderList(employeeInvoiceList);
                mAdapter.setNewInstance(employeeInvoiceListAfterFilter);
            }
        }else{
            if(clazz == XszQueryEmployeeNoUsedInvoiceByOrderNoRequest.class){
                mBinding.smartRefreshLayout.finishRefresh();
            }
            ToastUtils.showToast(responseBean.getMessage());
        }

        // Runs after every response, whatever its request class or outcome, so the loading dialog
        // from init or a refresh is always closed.
        dismissLoadingDialog();
    }

    // Returns null for an empty or null input. Otherwise it removes invoices used by other orders
    // and marks the current order's invoice as selected, mutating the list passed in.
    private List<EmployeeInvoice> filterOrderList(List<EmployeeInvoice> employeeInvoices){
        if(CommonUtils.isListEmpty(employeeInvoices)){
            return null;
        }

        if(mEmployeeOrderList != null && !mEmployeeOrderList.isEmpty()){ //移除当前一条
            List<EmployeeOrder> otherOrders = new ArrayList<>(mEmployeeOrderList);
            // Because mPosition is an int, this removes by index, which drops the edited order
            // from the copy. Its own invoice therefore stays visible.
            if(-1 != mPosition){
                otherOrders.remove(mPosition);
            }
            for (Iterator<EmployeeInvoice> iterator = employeeInvoices .iterator(); iterator.hasNext();) {
                EmployeeInvoice employeeInvoice = iterator.next();
                for (EmployeeOrder s : otherOrders) {
                    // Invoices are matched by invoiceId. For example, with orders A, B and C,
                    // position 1, A holding invoice X and a fetched list of X, Y and Z, only Y and
                    // Z remain.
                    if(s.invoiceInfo != null && s.invoiceInfo.invoiceId.equals(employeeInvoice.invoiceId)){
                        iterator.remove();
                    }
                }
            }
        }

        // Continuing that example, if B already holds Y, the loop flags Y as selected and returns
        // at the first match.
        if(mEmployeeOrder != null && mEmployeeOrder.invoiceInfo != null){
            for (int i = 0; i < employeeInvoices.size(); i++) {
                EmployeeInvoice employeeInvoice = employeeInvoices.get(i);
                if(employeeInvoice.invoiceId.equals(mEmployeeOrder.invoiceInfo.invoiceId)){
                    employeeInvoice.isSelect = true;
                    employeeInvoices.set(i,employeeInvoice);
                    return employeeInvoices;
                }
            }
        }

        return employeeInvoices;
    }
}
