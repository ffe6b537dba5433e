/*
 * Activity for recording one spending entry against a quota type. On start it asks the presenter
 * for quota types. The response fills the wheel, which lists quota types, and the grid, which
 * lists the order types of the wheel's current quota type. An invoice can be picked from another
 * screen; it pre-fills the name fields and caps the amount. The submit button checks the form,
 * builds a save request from the form and cached user and company data, and sends it. A later
 * successful response opens a dialog that either resets the form or leaves the screen.
 */
package com.telneria.model.quota.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrenex.wheelview.WheelView;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.XszQuotaOrderIntentData;
import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonGridItemDecoration;
import com.telneria.lib.common.module_base.utils.inputfilter.LegalFilter;
import com.telneria.lib.common.module_base.utils.inputfilter.NumberDecimalFilter;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonTimeDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.quota.R;
import com.telneria.model.quota.XszQuotaConst;
import com.telneria.model.quota.bean.request.XszQueryQuotaTypeRequest;
import com.telneria.model.quota.bean.request.XszQuotaSaveOrderAndBillRequest;
import com.telneria.model.quota.databinding.XszQuotaActivityMakeAOrderBinding;
import com.telneria.model.quota.ui.adapter.XszQuotaMakeAOrderAdapter;
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 记一笔
 */
@CreatePresenter(presenter = {XszQuotaCommonPresenter.class})
@com.alibaba.android.arouter.facade.annotation.Route(path = "/quota/makeAOrder")
public class XszQuotaMakeAOrderActivity extends XszBaseMvpUrlView {
    private XszQuotaActivityMakeAOrderBinding mBinding;
    private XszCommonTimeDialog mTimeDialog;
    private XszQuotaMakeAOrderAdapter mAdapter;
    @PresenterVariable
    XszQuotaCommonPresenter mPresenter;
    // Parsed quota-type response. Its status is read later when the success dialog is built, so it
    // must have been set by the quota-type request before any save succeeds.
    private XszQueryQuotaTypeResponse mXszQueryQuotaTypeResponse;
    // Invoice picked on the invoice list screen. It stays null until one is chosen and is cleared
    // by reset(). While set, it limits the amount in submit(), is attached to the save request and
    // can enable the verify path in the success dialog.
    private EmployeeInvoice mInvoiceInfo;
    // The same list handed to the wheel, so a wheel position indexes straight into it.
    private List<XszQueryQuotaTypeResponse.UserQuotaTypeListBean> mUserQuotaTypeList;

    @Override
    protected int getView() {
        return R.layout.xsz_quota_activity_make_a_order;
    }

    @Override
    protected String getNavigationTitleText() {
        return this.getString(R.string.xsz_quota_make_a_order);
    }

    @Override
    public void init() {
        // The binding must be taken first, because every later step and the time dialog's listener
        // reach views through it.
        mBinding = (XszQuotaActivityMakeAOrderBinding) getDataBinding();
        initDialog();
        getNavigationRightText().setText("智能核销");
        getNavigationRightText().setVisibility(View.VISIBLE);
        getNavigationRightText().setOnClickListener(v -> {
            // The right-hand navigation action opens an H5 page under the configured base URL in
            // the shared web activity.
            DynamicsAppSample appSample = new DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL + "galaxy-h5/verification").setTitle("智能核销").builder();
            H5WebActivity.start(appSample, 1);
        });

        // One LegalFilter array is shared by the business name, goods name and remark fields.
        InputFilter[] inputFilters = {new LegalFilter()};
        mBinding.edInputBusinessName.setFilters(inputFilters);
        mBinding.edInputGoodName.setFilters(inputFilters);
        mBinding.edRemake.setFilters(inputFilters);

        mBinding.edAmount.setFilters(new InputFilter[]{new NumberDecimalFilter(2)});
        // The date starts as today in yyyy-MM-dd. The date picker and reset() later overwrite this
        // text, and submit() sends it as orderTime.
        mBinding.btnSelectDate.setText(FormatUtil.getCurrentTimeForPattern("yyyy-MM-dd"));
        // The order-type grid shows three items per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new XszQuotaMakeAOrderAdapter(0);
        mBinding.recyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//禁止条目刷新时改变其他条目
        mBinding.recyclerView.addItemDecoration(new XszCommonGridItemDecoration(this, 3, 30, 15));

        mBinding.btnSelectDate.setOnClickListener(l -> {
            mTimeDialog.show();
        });
        mBinding.tvGetInvoiceInfo.setOnClickListener(l -> {
            EmployeeOrder order = new EmployeeOrder();
            order.invoiceInfo = mInvoiceInfo;
            XszQuotaChoseInvoiceListActivity.start(this, 0, order, null);
        });

        // Clicking the button only triggers submit(). The loading dialog is shown inside submit()
        // and only after every check has passed.
        mBinding.btnSubmit.setOnClickListener(l -> {
            submit();
        });
        initWheelView();
        // The loading dialog is shown before the quota-type query and is closed in onResponse, on
        // success or failure.
        showLoaddingDialog();
        mPresenter.queryQuotaType(1);
    }

    private void initDialog() {
        // Confirming the date picker writes year, month and day joined by dashes into the date
        // button. That text is what submit() sends as the order time.
        mTimeDialog = new XszCommonTimeDialog.Builder(this)
                .setSureListener(view -> {
                    mBinding.btnSelectDate.setText(mTimeDialog.getYearValue() + "-" +
                            mTimeDialog.getMonthValue() + "-" + mTimeDialog.getDayValue());
                    mTimeDialog.dismiss();
                })
                .build();
    }

    private void initWheelView() {
        WheelView wheelView = mBinding.wheelView;
        wheelView.setCurved(false);
        wheelView.setTextBoundaryMargin(16f, true);
        wheelView.setShowDivider(true);
        wheelView.setLineSpacing(20f, true);
        wheelView.setVisibleItems(3);
        wheelView.setTypeface((Typeface) null, true);
        wheelView.setTextSize(12f, true);
        wheelView.setSelectedItemTextColorRes(R.color.c_151617);
        wheelView.setNormalItemTextColorRes(R.color.c_A1A4B2);
        wheelView.setDividerType(0);
        wheelView.setDividerHeight(1f);
        wheelView.setDividerColorRes(R.color.c_1B2348_10);
        wheelView.setDividerPaddingForWrap(10f, true);
        wheelView.setSpeedRatio(0.25f);
        // On each wheel selection the grid switches to that quota type's order types.
        // mUserQuotaTypeList must already hold the same list given to the wheel, or the position
        // lookup has nothing to index.
        wheelView.setOnItemSelectedListener((view, data, position) -> {
            XszQueryQuotaTypeResponse.UserQuotaTypeListBean item = mUserQuotaTypeList.get(position);
            mAdapter.setNewInstance(item.orderTypeInfoList);
        });
        // Cyclic mode lets scrolling wrap from the last quota type back to the first.
        wheelView.setCyclic(true);
    }

    @Override
    public void onResponse(boolean isSuccess, Class call, ResponseBean response) {
        super.onResponse(isSuccess, call, response);
        // The loading dialog is closed for every response, before the request class decides the
        // branch.
        dismissLoadingDialog();
        if (isSuccess) {
            // The request class tells the two calls apart. Any other successful response is taken
            // as the saved entry; the only other request this activity issues is saveOrderAndBill.
            if (call == XszQueryQuotaTypeRequest.class) {
                mXszQueryQuotaTypeResponse = JsonUitls.toModel(response.getData().toString()
                        , XszQueryQuotaTypeResponse.class);
                if (mXszQueryQuotaTypeResponse != null && mXszQueryQuotaTypeResponse.userQuotaTypeList != null && !mXszQueryQuotaTypeResponse.userQuotaTypeList.isEmpty()) {
                    mUserQuotaTypeList = mXszQueryQuotaTypeResponse.userQuotaTypeList;
                    mBinding.wheelView.setData(mUserQuotaTypeList);
                    // The first order type of every quota type is preselected, so submit() finds a
                    // selected item without the user tapping the grid. Null items and empty lists
                    // are skipped.
                    for (int i = 0; i < mUserQuotaTypeList.size(); i++) {
                        XszQueryQuotaTypeResponse.UserQuotaTypeListBean item = mUserQuotaTypeList.get(i);
                        if (item != null && !CommonUtils.isListEmpty(item.orderTypeInfoList)) {
                            item.orderTypeInfoList.get(0).isSelect = true;
                        }
                    }
                    // The grid shows the first quota type's order types, matching the wheel's
                    // starting position.
                    mAdapter.setNewInstance(mUserQuotaTypeList.get(0).orderTypeInfoList);
                } else {
                    // With no quota types the grid is cleared, and submit() then stops with the
                    // prompt to choose a type.
                    mAdapter.setNewInstance(null);
                }
            } else {
                showXszCommonHintDialog(JsonUitls.toModel(response.getData().toString(), EmployeeOrder.class));
            }
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    private void showXszCommonHintDialog(EmployeeOrder order) {
        // Verification is offered only when the query status is 0 and an invoice was attached. For
        // example, status 0 with no invoice gives the view-records button.
        boolean verify = mXszQueryQuotaTypeResponse.status == 0 && mInvoiceInfo != null;
        XszCommonHintDialog dialog = new XszCommonHintDialog.Builder(this)
                .setTvTitle("提示")
                .setTvContent("记一笔成功")
                .setTvCancelText("再记一笔")
                .setTvSureText(verify ? "立即核销" : "查看记录")
                .setCanceledOnTouchOutside(false)
                .setCancelListener(view -> {
                    // The cancel button keeps the user on this screen and clears the form for
                    // another entry.
                    view.dismiss();
                    reset();
                })
                .setSureListener(view -> {
                    view.dismiss();
                    if (verify) {
                        XszQuotaOrderIntentData data = new XszQuotaOrderIntentData();
                        // The verify path passes on the wheel's current quota type and a
                        // one-element order list. The invoice is attached to the order because the
                        // saved order parsed from the response does not carry it here.
                        data.mQuotaTypeCode = ((XszQueryQuotaTypeResponse.UserQuotaTypeListBean) mBinding.wheelView.getSelectedItemData()).quotaTypeCode;
                        order.invoiceInfo = mInvoiceInfo;
                        List<EmployeeOrder> list = new ArrayList<>(1);
                        list.add(order);
                        data.mOrderList = list;
                        XszQuotaUsageActivity.start(getAty(), data);
                    } else {
                        ARouter.getInstance().build("/quota/orderList").navigation();
                    }
                    // Both paths of the confirm button close this screen after navigating.
                    this.finish();
                })
                .build();
        dialog.show();
    }

    private void reset() {
        // Clearing the invoice also removes the amount cap and the verify option for the next
        // entry.
        mInvoiceInfo = null;
        mBinding.edAmount.setText("");
        mBinding.btnSelectDate.setText(FormatUtil.getCurrentTimeForPattern("yyyy-MM-dd"));
        mBinding.edInputBusinessName.setText("");
        mBinding.edInputGoodName.setText("");
        mBinding.edInputGoodName.setText("");
        mBinding.edRemake.setText("");
        mBinding.tvGetInvoiceInfo.setText("获取发票信息");
        mBinding.tvFastInput.setText("快捷填写");

        // Hides the invoice-amount row that onActivityResult shows when an invoice is chosen.
        mBinding.tvInviteAmountTitle.setVisibility(View.GONE);
        mBinding.tvInviteAmount.setVisibility(View.GONE);
        mBinding.viewInviteAmount.setVisibility(View.GONE);

        // Moves the wheel back to the first quota type, matching the grid data set at the end of
        // this method.
        mBinding.wheelView.setSelectedItemPosition(0);

        List<XszQueryQuotaTypeResponse.UserQuotaTypeListBean> list = null;
        if (mUserQuotaTypeList != null && !mUserQuotaTypeList.isEmpty()) {
            list = new ArrayList<>(mUserQuotaTypeList.size());
            for (XszQueryQuotaTypeResponse.UserQuotaTypeListBean item : mUserQuotaTypeList) {
                XszQueryQuotaTypeResponse.UserQuotaTypeListBean itemCopy = new XszQueryQuotaTypeResponse.UserQuotaTypeListBean();
                List<XszQueryQuotaTypeResponse.UserQuotaTypeListBean.OrderTypeInfoListBean> orderTypeListCopy;
                List<XszQueryQuotaTypeResponse.UserQuotaTypeListBean.OrderTypeInfoListBean> orderTypeList = item.orderTypeInfoList;
                orderTypeListCopy = new ArrayList<>(orderTypeList == null ? 0 : orderTypeList.size());
                if (orderTypeList != null && !orderTypeList.isEmpty()) {
                    for (int i = 0; i < orderTypeList.size(); i++) {
                        XszQueryQuotaTypeResponse.UserQuotaTypeListBean.OrderTypeInfoListBean orderType = orderTypeList.get(i);
                        // isSelect is rewritten on the original order-type objects, so each quota
                        // type again has only its first order type selected. The new outer list
                        // wraps those same objects.
                        orderType.isSelect = i == 0;
                        orderTypeListCopy.add(orderType);
                    }
                }
                itemCopy.orderTypeInfoList = orderTypeListCopy;
                list.add(itemCopy);
            }
        }
        mAdapter.setNewInstance(list.get(0).orderTypeInfoList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the invoice picker's result code is handled. A position of -1 means nothing was
        // chosen, and the current invoice is then kept.
        if (resultCode == XszQuotaConst.CHOSE_INVOICE_LIST_RESULT_CODE) {
            if (data.getIntExtra("CHOSE_INVOICE_LIST_POSITION", -1) == -1) {
                return;
            }

            mInvoiceInfo = ((EmployeeOrder) data.getSerializableExtra("CHOSE_INVOICE_LIST_RESULT_KEY")).invoiceInfo;
            if (mInvoiceInfo != null) {
                // Invoice data fills the business and goods names only when they are empty, so
                // text the user typed is kept.
                if (TextUtils.isEmpty(mBinding.edInputBusinessName.getText())) {
                    mBinding.edInputBusinessName.setText(mInvoiceInfo.seller);
                }
                if (TextUtils.isEmpty(mBinding.edInputGoodName.getText())) {
                    mBinding.edInputGoodName.setText(mInvoiceInfo.invoiceContent);
                }
                mBinding.tvGetInvoiceInfo.setText("更换发票信息");
                mBinding.tvFastInput.setText(mInvoiceInfo.getConsumeType() + " - " + mInvoiceInfo.typeCn);

                mBinding.tvInviteAmountTitle.setVisibility(View.VISIBLE);
                mBinding.tvInviteAmount.setVisibility(View.VISIBLE);
                mBinding.viewInviteAmount.setVisibility(View.VISIBLE);
                // Shows the invoice's tax-inclusive total. submit() rejects any amount above this
                // total.
                mBinding.tvInviteAmount.setText(StringUtils.formatDecimal(mInvoiceInfo.taxTotalAmount));
            }
        }
    }

    private void submit() {
        // The checks run in a fixed order, and the first failure shows a toast and returns:
        // amount, order type, business name, goods name, then the invoice cap.
        String amount = mBinding.edAmount.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showToast("请输入金额");
            return;
        }
        // The literal zero forms are rejected. The endsWith call is true only for an amount of
        // ".", since an empty amount was already rejected above. A value such as "0.5" passes.
        if ("0".equals(amount) || "0.".equals(amount) || "0.0".equals(amount) || "0.00".equals(amount) || ".".endsWith(amount)) {
            ToastUtils.showToast("金额格式错误");
            return;
        }

        if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            ToastUtils.showToast("请选择分类额度科目类型");
            return;
        }
        XszQueryQuotaTypeResponse.UserQuotaTypeListBean.OrderTypeInfoListBean selectItem = null;
        // The first selected order type is used. A type must be marked, which onResponse and
        // reset() ensure unless the adapter changes it.
        for (XszQueryQuotaTypeResponse.UserQuotaTypeListBean.OrderTypeInfoListBean item : mAdapter.getData()) {
            if (item.isSelect) {
                selectItem = item;
                break;
            }
        }
        if (selectItem == null) {
            ToastUtils.showToast("请选择分类额度科目类型");
            return;
        }
        String businessName = mBinding.edInputBusinessName.getText().toString();
        if (TextUtils.isEmpty(businessName)) {
            ToastUtils.showToast("请输入商家名称");
            return;
        }
        String goodsName = mBinding.edInputGoodName.getText().toString();
        if (TextUtils.isEmpty(goodsName)) {
            ToastUtils.showToast("请输入商品名称");
            return;
        }

        if (mInvoiceInfo != null) {
            // Example: an amount of 12.5 with an invoice total of 10.0 is rejected. An amount
            // equal to the total is allowed.
            if (Double.parseDouble(amount) > mInvoiceInfo.taxTotalAmount) {
                ToastUtils.showToast("订单金额不能大于发票金额！");
                return;
            }
        }

        XszQuotaSaveOrderAndBillRequest request = new XszQuotaSaveOrderAndBillRequest();
        request.billType = 2;
        // User, employee and company fields come from RunMemoryCache rather than the form.
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.money = amount;
        request.orderTime = mBinding.btnSelectDate.getText().toString();
        request.remark = mBinding.edRemake.getText().toString();
        request.checkedOrder = true;
        request.checkedBill = false;

        // The quota type comes from the wheel's current item. The order type comes from the
        // selected grid item.
        request.quotaTypeCode = ((XszQueryQuotaTypeResponse.UserQuotaTypeListBean) mBinding.wheelView.
                getSelectedItemData()).quotaTypeCode;

        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.userName = RunMemoryCache.getInstance().getUserInfo().name;
        request.identityNumber = RunMemoryCache.getInstance().getUserInfo().idCardNo;
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.companyName = RunMemoryCache.getInstance().getCompanyName();

        request.sellerName = businessName;
        request.orderTitle = goodsName;

        request.orderType = selectItem.code;

        // The invoice list is sent only when an invoice is chosen; otherwise the field is left
        // unset.
        if (mInvoiceInfo != null) {
            List<EmployeeInvoice> list = new ArrayList<>(1);
            list.add(mInvoiceInfo);
            request.invoiceNumList = list;
        }

        showLoaddingDialog();
        mPresenter.saveOrderAndBill(request);
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }
}
