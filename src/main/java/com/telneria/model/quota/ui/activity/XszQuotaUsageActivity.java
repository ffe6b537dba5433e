/*
 * Screen for spending a quota on a set of chosen orders: it shows the quota type's remaining
 * amount, the selected orders and their total, then collects approvers and template fields and
 * submits one usage request. The caller passes a XszQuotaOrderIntentData extra; init reads it,
 * resolves the quota bean, fills the order list and fires the setting, process and template
 * requests. Every presenter reply comes back through onResponse, which dispatches on the request
 * class and stores mDataBean and isIntelligenceApproval. submit later reads both values.
 * onActivityResult writes invoice picks back into the listed orders, and onNewIntent reloads the
 * header and list from a fresh extra.
 */
package com.telneria.model.quota.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.approval.request.XszQueryProcessInfoRequest;
import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean;
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.XszQuotaOrderIntentData;
import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.querytemplate.XszQueryTemplateUtils;
import com.telneria.lib.common.module_base.querytemplate.bean.XszTemplateExpandFieldBean;
import com.telneria.lib.common.module_base.querytemplate.request.XszQueryTemplateRequest;
import com.telneria.lib.common.module_base.querytemplate.response.XszQueryTemplateResponse;
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.quota.R;
import com.telneria.model.quota.XszQuotaConst;
import com.telneria.model.quota.bean.request.XszQueryEmployeeQuotaListRequest;
import com.telneria.model.quota.bean.request.XszQueryQuotaTypeRequest;
import com.telneria.model.quota.bean.request.XszQuotaQueryAllListRequest;
import com.telneria.model.quota.bean.request.XszQuotaSubmitRequest;
import com.telneria.model.quota.bean.response.XszQuotaQueryAllListResponse;
import com.telneria.model.quota.bean.response.XszQuotaSubmitResponse;
import com.telneria.model.quota.databinding.XszQuotaActivityUsageBinding;
import com.telneria.model.quota.ui.adapter.XszQuotaOrderListUsageInfoAdapter;
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter;
import com.telneria.model.quota.ui.view.XszQuotaIntelligentApprovalPopupWindow;
import com.telneria.model.quota.ui.view.XszQuotaSubmitSuccessDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 额度使用页面
 */
@CreatePresenter(presenter = {
        XszQuotaCommonPresenter.class,
        CommonPresenter.class,
})
@com.alibaba.android.arouter.facade.annotation.Route(path = "/quota/XszQuotaUsageActivity")
public class XszQuotaUsageActivity extends XszBaseMvpUrlView {
    private XszQuotaActivityUsageBinding mBinding;
    private XszQuotaOrderListUsageInfoAdapter mAdapter;
    private XszQuotaIntelligentApprovalPopupWindow mXszQuotaIntelligentApprovalPopupWindow;
    private XszQuotaOrderIntentData mXszQuotaOrderIntentData;
    // Quota type whose name and available amount fill the header; null until it comes from the
    // intent or a query reply, and submit refuses to run while it is null.
    private XszQueryQuotaTypeResponse.DataBean mDataBean;
    // Taken from the intent data's mOrderList on every initOrderListData call and handed to the
    // adapter.
    private List<EmployeeOrder> mEmployeeOrderList;

    @PresenterVariable
    XszQuotaCommonPresenter mPresenter;

    @PresenterVariable
    CommonPresenter mCommonPresenter;
    // True only when the SETUP_EDZNHX setting reply has personalizedValue "1"; it controls the nav
    // button's visibility, popup versus loading dialog, intelligentStatus, and success screen
    // versus dialog.
    private boolean isIntelligenceApproval;

    public static void start(Activity activity, XszQuotaOrderIntentData data) {
        // The extra key must match the one read in init and onNewIntent, or the screen finishes at
        // once.
        WeakReference<Activity> reference = new WeakReference<>(activity);
        Intent intent = new Intent(BaseApplication.getContext(), XszQuotaUsageActivity.class);
        intent.putExtra("XSZ_QUOTA_ORDER_INTENT_DATA", data);
        reference.get().startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the quota header and order list are rebuilt here; the setting, process and template
        // requests from init are not sent again.
        super.onNewIntent(intent);
        mXszQuotaOrderIntentData = (XszQuotaOrderIntentData) intent.getSerializableExtra("XSZ_QUOTA_ORDER_INTENT_DATA");
        initDataBean();
        initOrderListData();
    }

    @Override
    protected int getView() {
        return R.layout.xsz_quota_activity_usage;
    }

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_quota_usage);
    }

    @Override
    public void init() {
        mBinding = (XszQuotaActivityUsageBinding) getDataBinding();
        // The popup is created before any request is sent, because submit and the failure branch
        // of onResponse use it.
        initIntelligentApprovalPopupWindow();
        // The label and click action are set here, but onResponse makes the button visible only
        // when intelligent approval is on.
        getNavigationRightText().setText("智能核销");
        getNavigationRightText().setOnClickListener(v -> {
            H5WebActivity.start(new DynamicsAppSample.Builder()
                    .setUrl(HttpConfig.BASE_URL + "galaxy-h5/verification").setTitle("智能核销").builder(), 1);
        });
        mXszQuotaOrderIntentData = (XszQuotaOrderIntentData) getIntent().getSerializableExtra("XSZ_QUOTA_ORDER_INTENT_DATA");
        // A missing extra ends the screen before initDataBean or initOrderListData can read a null
        // object.
        if (mXszQuotaOrderIntentData == null) {
            ToastUtils.showToast("没有所需要的实体！");
            finish();
            return;
        }
        initDataBean();
        initOrderListData();
        // Reopens the order chooser with the current intent data, so invoice picks mirrored into
        // mOrderList carry over.
        mBinding.tvResetChose.setOnClickListener(v -> XszQuotaChoseOrderListActivity.start(this, mXszQuotaOrderIntentData));
        mBinding.btnNext.setOnClickListener(v -> {
            submit();
        });
        // Requests go out after the header and list are filled; their replies arrive later in
        // onResponse.
        getData();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: only the sure button finishes, and cancel just closes the
        // dialog.
        new XszCommonHintDialog.Builder(getCtx())
                .setTvContent("尚未提交申请，确定退出本界面？\n中途离开后操作记录将清空。")
                .setSureListener(dialog -> {
                    dialog.dismiss();
                    finish();
                })
                .setCancelListener(dialog -> {
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    private void initIntelligentApprovalPopupWindow() {
        mXszQuotaIntelligentApprovalPopupWindow = new XszQuotaIntelligentApprovalPopupWindow(this);
    }

    private void initDataBean() {
        // Sources are tried in order: a bean in the intent, then a lookup by quota type code, then
        // the employee quota list by order type. For example, with no bean and mQuotaTypeCode set,
        // queryQuotaType(1) runs and the header fills when the reply matches that code. With none
        // of the three, the screen finishes.
        mDataBean = mXszQuotaOrderIntentData.dataBean;
        if (mDataBean != null) {
            setQuotaType();
        } else if (!TextUtils.isEmpty(mXszQuotaOrderIntentData.mQuotaTypeCode)) {
            showLoaddingDialog();
            mPresenter.queryQuotaType(1);
        } else if (!TextUtils.isEmpty(mXszQuotaOrderIntentData.orderType)) {
            showLoaddingDialog();
            mPresenter.queryEmployeeQuotaList(mXszQuotaOrderIntentData.orderType);
        } else {
            ToastUtils.showToast("没有传递正确的额度数据！");
            finish();
        }
    }

    private void setQuotaType() {
        // Callers call this only after checking that mDataBean is non-null.
        mBinding.tvRemainQuota.setText(mDataBean.quotaTypeName + "剩余额度：");
        mBinding.tvQuotaAmount.setText("¥" + StringUtils.formatDecimal(mDataBean.availableQuota));
    }

    private void initOrderListData() {
        mEmployeeOrderList = mXszQuotaOrderIntentData.mOrderList;
        // Layout, adapter and decoration are created once, so repeated calls from onNewIntent do
        // not stack decorations; later calls only replace the data.
        if (mAdapter == null) {
            mBinding.recyclerViewOrderList.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new XszQuotaOrderListUsageInfoAdapter();
            mBinding.recyclerViewOrderList.setAdapter(mAdapter);
            mBinding.recyclerViewOrderList.addItemDecoration(new XszCommonLinearItemDecoration(this, 10));
        }
        mAdapter.setNewInstance(mEmployeeOrderList);
        // Total is the sum of payAmount, e.g. orders of 12.5 and 7.5 show "¥" plus
        // formatDecimal(20.0); a null or empty list shows formatDecimal(0.0).
        double amounts = 0.0;
        if (!CommonUtils.isListEmpty(mEmployeeOrderList)) {
            for (EmployeeOrder employeeOrder : mEmployeeOrderList) {
                amounts += employeeOrder.payAmount;
            }
        }
        mBinding.tvAllAmount.setText("¥" + StringUtils.formatDecimal(amounts));
    }

    private void getData() {
        // The three requests are independent and may return in any order; each reply is handled by
        // request class.
        mPresenter.queryAllList("SETUP_EDZNHX");
        mCommonPresenter.queryProcessInfo("14");
        mCommonPresenter.queryTemplate("14");
    }

    @Override
    public void onResponse(boolean isRequestSuccess, Class request, ResponseBean response) {
        super.onResponse(isRequestSuccess, request, response);
        // The template utility sees every reply, success or failure, before this screen's own
        // dispatch.
        XszQueryTemplateUtils.getInstall().onResponse(isRequestSuccess, request, response);
        if (isRequestSuccess) {
            if (request == XszQueryEmployeeQuotaListRequest.class) {
                // Only the first bean of the parsed array is used; an empty result leaves
                // mDataBean null, so submit later shows the missing quota message.
                List<XszQueryQuotaTypeResponse.DataBean> list = Arrays.asList(JsonUitls.toModel(response.getData().toString(), XszQueryQuotaTypeResponse.DataBean[].class));
                if (!CommonUtils.isListEmpty(list)) {
                    mDataBean = list.get(0);
                    setQuotaType();
                }
            } else if (request == XszQueryQuotaTypeRequest.class) {
                XszQueryQuotaTypeResponse queryQuotaTypeResponse = JsonUitls.toModel(response.getData().toString(), XszQueryQuotaTypeResponse.class);
                if (queryQuotaTypeResponse != null && queryQuotaTypeResponse.data != null && !queryQuotaTypeResponse.data.isEmpty()) {
                    for (XszQueryQuotaTypeResponse.DataBean dataBean : queryQuotaTypeResponse.data) {
                        // Takes the first bean whose code equals the intent's code; with no match
                        // the header stays unset and mDataBean keeps its value.
                        if (dataBean.quotaTypeCode.equals(mXszQuotaOrderIntentData.mQuotaTypeCode)) {
                            mDataBean = dataBean;
                            setQuotaType();
                            break;
                        }
                    }
                }
            } else if (request == XszQuotaQueryAllListRequest.class) {
                XszQuotaQueryAllListResponse[] allListResponses = JsonUitls.toModel(response.getData().toString(), XszQuotaQueryAllListResponse[].class);
                // Only the first element counts; a null or empty array leaves intelligent approval
                // off.
                XszQuotaQueryAllListResponse xszQuotaQueryAllListResponse = allListResponses == null || allListResponses.length == 0 ? null : allListResponses[0];
                isIntelligenceApproval = xszQuotaQueryAllListResponse != null && "1".equals(xszQuotaQueryAllListResponse.personalizedValue);
                if (isIntelligenceApproval) {
                    getNavigationRightText().setVisibility(View.VISIBLE);
                }
            } else if (request == XszQueryProcessInfoRequest.class) {
                XszQueryProcessInfoResponse xszQueryProcessInfoResponse = JsonUitls.toModel(response.getData().toString(), XszQueryProcessInfoResponse.class);
                // The approval utility fills both people lists from the process info, and submit
                // later reads nodes, copy-to users and names back from it.
                XszApprovalUtils.getInstall().setRequestData(getCtx(), mBinding.recyclerViewApprovalPeople, mBinding.recyclerViewCopyPeople, xszQueryProcessInfoResponse);
            } else if (request == XszQueryTemplateRequest.class) {
                XszQueryTemplateResponse xszQueryTemplateResponse = JsonUitls.toModel(response.getData().toString(), XszQueryTemplateResponse.class);
                // The template utility renders the fields into recyclerViewTemplate; submit reads
                // and validates them from the same view.
                XszQueryTemplateUtils.getInstall().setUsageData(this, mCommonPresenter, mBinding.recyclerViewTemplate, xszQueryTemplateResponse);
            } else if (request == XszQuotaSubmitRequest.class) {
                XszQuotaSubmitResponse xszQuotaSubmitResponse = JsonUitls.toModel(response.getData().toString(), XszQuotaSubmitResponse.class);
                // Intelligent mode opens the success screen with the style and response, then
                // closes this one; otherwise the dialog's sure button closes it.
                if (isIntelligenceApproval) {
                    XszQuotaSubmitSuccessActivity.start(this, mXszQuotaOrderIntentData.style, xszQuotaSubmitResponse);
                    finish();
                } else {
                    new XszQuotaSubmitSuccessDialog(this)
                            .setOnSureClickListener(view -> {
                                finish();
                            })
                            .showPopupWindow();
                }
            }
        } else {
            if (request == XszQuotaSubmitRequest.class) {
                // A failed intelligent submit closes the popup that submit opened; in the other
                // mode the loading dialog is closed by the call after this block.
                if (isIntelligenceApproval) {
                    mXszQuotaIntelligentApprovalPopupWindow.dismiss();
                }
            }
            ToastUtils.showToast(response.getMessage());
        }
        // Runs after every reply, so each loading dialog shown before a request is closed whatever
        // the outcome.
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Approval picker results are handed to the approval utility before the invoice result
        // code is checked.
        XszApprovalUtils.getInstall().onActivityResult(requestCode, resultCode, data);
        if (resultCode == XszQuotaConst.CHOSE_INVOICE_LIST_RESULT_CODE) {
            int position = data.getIntExtra("CHOSE_INVOICE_LIST_POSITION", -1);
            // The -1 default means the position extra is missing, and the result is ignored.
            if (position == -1) {
                return;
            }
            EmployeeOrder employeeOrder = (EmployeeOrder) data.getSerializableExtra("CHOSE_INVOICE_LIST_RESULT_KEY");
            EmployeeOrder item = mAdapter.getItem(position);
            // Only invoiceInfo is copied onto the adapter's item; a cleared invoice also unselects
            // the item.
            item.invoiceInfo = employeeOrder.invoiceInfo;

            if (item.invoiceInfo == null) {
                item.isSelect = false;
            }
            mAdapter.notifyItemChanged(position);
            // The change is mirrored into the intent data at the same index, so reopening the
            // chooser with that data shows the current invoice.
            mXszQuotaOrderIntentData.mOrderList.set(position, item);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both utilities are shared singletons that hold this screen's state, and they are
        // released here with it.
        XszApprovalUtils.getInstall().onDestroy();
        XszQueryTemplateUtils.getInstall().onDestroy();
    }

    // The checks run in this order: approvers, then template fields, then orders, then the quota.
    // The first one that fails shows its message and stops the submit.
    private void submit() {
        List<XszApprovalNodesBean> approvalNodes = XszApprovalUtils.getInstall().getApprovalNodes();
        // Only a null list blocks the submit here; a non-null empty list passes.
        if (approvalNodes == null) {
            ToastUtils.showToast("请添加审批人");
            return;
        }

        List<XszTemplateExpandFieldBean> templateExpandFieldBeans = XszQueryTemplateUtils.getInstall().getData(mBinding.recyclerViewTemplate);
        // A non-empty string is the validation message; an empty one means all fields passed.
        String isSuccess = XszQueryTemplateUtils.getInstall().isSuccess(templateExpandFieldBeans);
        if (!TextUtils.isEmpty(isSuccess)) {
            showToast(isSuccess);
            return;
        }

        // Orders are read from the adapter, so they are the rows on screen including invoice edits
        // from onActivityResult.
        List<EmployeeOrder> checkEmployeeOrders = mAdapter.getData();
        if (CommonUtils.isListEmpty(checkEmployeeOrders)) {
            showToast("请选选择订单！");
            return;
        }
        // Null when the quota query has not returned, found no matching code, or returned an empty
        // list.
        if (mDataBean == null) {
            showToast("没有传递正确的额度数据！");
            return;
        }

        XszQuotaSubmitRequest request = new XszQuotaSubmitRequest();
        request.approvalNodes = approvalNodes;
        request.copytoUser = XszApprovalUtils.getInstall().getCopytoUser();
        request.userNames = XszApprovalUtils.getInstall().getUserNames();
        request.users = XszApprovalUtils.getInstall().getUsers();
        // intelligentStatus is an int flag, while synchronizeIm below is sent as the string "1" or
        // "0" from the switch.
        request.intelligentStatus = isIntelligenceApproval ? 1 : 0;
        request.applyCause = mBinding.edReason.getText().toString();
        request.synchronizeIm = mBinding.switchButton.isChecked() ? "1" : "0";
        // Company, employee and user identity all come from the in-memory session cache, not from
        // the intent.
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.employeeName = RunMemoryCache.getInstance().getEmployee().employeeName;
        request.identityNo = RunMemoryCache.getInstance().getUserInfo().username;
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.quotaTypeCode = mDataBean.quotaTypeCode;
        request.quotaTypeName = mDataBean.quotaTypeName;
        // The adapter's own order objects are changed in place: display fields are copied into the
        // fields the request sends, and each order gets a one-element invoice list holding its
        // invoiceInfo even when that is null.
        for (EmployeeOrder order : checkEmployeeOrders) {
            List<EmployeeInvoice> invoiceList = new ArrayList<>(1);
            invoiceList.add(order.invoiceInfo);
            order.invoiceList = invoiceList;

            order.orderCode = order.orderNo;
            order.dataType = order.type;
            order.money = order.payAmount;
            order.orderTitle = order.name;
            order.sellerName = order.mrchName;
            order.orderSourceCode = order.channelCode;
            order.orderTime = order.createTime;
        }
        request.orderList = checkEmployeeOrders;
        // Intelligent mode shows the popup in its loading state instead of the loading dialog;
        // onResponse closes the popup on failure and finishes the screen on success.
        if (isIntelligenceApproval) {
            mXszQuotaIntelligentApprovalPopupWindow.setLoadState()
                    .showPopupWindow();
        } else {
            showLoaddingDialog();
        }
        mPresenter.quotaSubmit(request);
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }
}
