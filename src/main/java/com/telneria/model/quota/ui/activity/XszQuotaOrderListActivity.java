/*
 * Shows a filterable list of employee orders and reloads it whenever the search box, the filter
 * popup or a new intent asks for it. Each reload goes through the refresh layout, whose listener
 * resets page to 1 and calls getData. getData sends the search text and the saved filter fields to
 * the shared presenter. Replies arrive in onResponse, which fills the adapter with orders or hands
 * the order-type dictionary to the filter popup, so init creates the popup before it requests that
 * dictionary.
 */
package com.telneria.model.quota.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.InputMethodUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszDataQueryStringDictionaryByKey;
import com.telneria.model.quota.bean.request.XqzQueryStringDictionaryByKeyRequest;
import com.telneria.model.quota.bean.request.XszQueryAllEmployeeOrderListRequest;
import com.telneria.model.quota.bean.response.XszQueryAllEmployeeOrderListResponse;
import com.telneria.model.quota.databinding.XszQuotaActivityOrderListBinding;
import com.telneria.model.quota.ui.adapter.XszQuotaOrderListAdapter;
import com.telneria.model.quota.ui.popupwindow.XszQuotaOrderListPopupWindow;
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

@CreatePresenter(presenter = {XszQuotaCommonPresenter.class})
@com.alibaba.android.arouter.facade.annotation.Route(path = "/quota/orderList")
public class XszQuotaOrderListActivity extends XszBaseMvpUrlView {
    @PresenterVariable
    XszQuotaCommonPresenter mPresenter;
    // Page number sent with each order query; the refresh listener sets it back to 1, and a failed
    // query for a later page steps it back by one.
    private int page = 1;

    private XszQuotaOrderListAdapter mAdapter;
    private XszQuotaActivityOrderListBinding mBinding;
    private String keywords;  //关键字
    // Filter popup created in initPopupWindow; its callback writes the filter fields below and
    // then triggers a reload.
    private XszQuotaOrderListPopupWindow mPopWindow;
    private String orderType; //订单类型
    // Filter values stay null until the popup callback sets them, and are passed to the query as
    // they are.
    private String isUsed;
    private String yearMonth;
    /**
     * 最小金额
     */
    private String minAmount;
    /**
     * 最大金额
     */
    private String maxAmount;

    private String mStarPayTime;

    private String mEndPayTime;

    @Override
    protected int getView() {
        return R.layout.xsz_quota_activity_order_list;
    }

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_quota_oder_list);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-entering an existing instance reloads page one through the refresh listener.
        mBinding.smartRefreshLayout.autoRefresh();
    }


    @Override
    public void init() {
        // The popup is built before the binding is fetched; its callback only touches mBinding
        // when invoked later.
        initPopupWindow();
        mBinding = (XszQuotaActivityOrderListBinding) getDataBinding();
        // Pressing the keyboard action key in the search box closes the keyboard and reloads, so
        // getData picks up the typed keywords.
        mBinding.etQuotaSearch.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodUtils.close(getAty());
            mBinding.smartRefreshLayout.autoRefresh();
            return true;
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new XszQuotaOrderListAdapter(0);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.xsz_empty_view);
        mAdapter.addFooterView(View.inflate(this, R.layout.xsz_quota_item_white_empty_view, null));
        mBinding.recyclerView.addItemDecoration(new XszCommonLinearItemDecoration(this, 12));
        // The bottom content bar hides while the user drags the list and shows again once
        // scrolling stops; with no adapter or no data it is left unchanged.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getAdapter() == null) {
                    return;
                }
                BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                if (adapter.getData() == null || adapter.getData().isEmpty()) {
                    return;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mBinding.llQuotaBottomContent.setVisibility(View.VISIBLE);
                }

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mBinding.llQuotaBottomContent.setVisibility(View.GONE);
                }
            }
        });
        // Load-more is switched off, so only the refresh path requests data and page stays at 1 in
        // the calls shown.
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        mBinding.ivQuotaFilter.setOnClickListener(v -> {
            mPopWindow.showPopupWindow(mBinding.constraintLayout);
        });
        mBinding.ivQuotaMakeOrder.setOnClickListener(v -> {
            startActivity(new Intent(this, XszQuotaMakeAOrderActivity.class));
        });
        mBinding.ivQuotaGoToQuota.setOnClickListener(v -> {
            XszQuotaChoseOrderListActivity.start(this, null);
        });
        // The go-to-quota button is shown only when the cached isFreezeQuota flag is 0.
        mBinding.ivQuotaGoToQuota.setVisibility(RunMemoryCache.getInstance().isFreezeQuota == 0 ? View.VISIBLE : View.GONE);
        showLoaddingDialog();
        // The order-type dictionary fills the popup's choices; its reply is handled in onResponse
        // alongside the first order page requested on the next line.
        mPresenter.queryStringDictionaryByKey("BUSINESS_ORDER_TYPE");
        getData();
    }

    private void initPopupWindow() {
        mPopWindow = new XszQuotaOrderListPopupWindow(this).setCallBack((popupWindow, minAmount, maxAmount, enableState, orderTypes, consumer, yearMonth, startTime, endTime) -> {
            // The amount range is checked only when both bounds are filled; for example min "50"
            // and max "20" shows a toast and returns, keeping the popup open and the previous
            // filters unchanged. A blank bound skips the check.
            if (!TextUtils.isEmpty(minAmount) && !TextUtils.isEmpty(maxAmount)) {
                double minAmount_double = Double.parseDouble(minAmount);
                double maxAmount_double = Double.parseDouble(maxAmount);
                if (maxAmount_double < minAmount_double) {
                    ToastUtils.showToast("最低金额不能小于最高金额!");
                    return;
                }
            }
            // Accepted values replace all stored filters at once, then a refresh reloads page 1
            // with them and the popup closes.
            this.orderType = orderTypes;
            this.mStarPayTime = startTime;
            this.isUsed = enableState;
            this.mEndPayTime = endTime;
            this.yearMonth = yearMonth;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            mBinding.smartRefreshLayout.autoRefresh();
            popupWindow.dismiss();
        });
    }

    private void getData() {
        // The keywords are re-read from the search box on every request, so a pull to refresh also
        // applies text typed without pressing the action key.
        keywords = mBinding.etQuotaSearch.getText().toString().trim();
        mPresenter.queryAllEmployeeOrderList(null, orderType, null, isUsed, yearMonth, page + "", keywords, minAmount, maxAmount, mStarPayTime, mEndPayTime);
    }

    @Override
    public void onResponse(boolean status, Class apiClass, ResponseBean response) {
        // Replies are told apart by the request class they belong to.
        super.onResponse(status, apiClass, response);
        if (status) {
            if (apiClass == XszQueryAllEmployeeOrderListRequest.class) {
                dismissLoadingDialog();
                XszQueryAllEmployeeOrderListResponse messages = JsonUitls.toModel(response.getData().toString(), XszQueryAllEmployeeOrderListResponse.class);
                // The indicator to stop is chosen from the page number in the reply: page 1 ends
                // the refresh, any other page ends a load-more.
                if (messages.pageNum == 1) {
                    mBinding.smartRefreshLayout.finishRefresh();
                } else {
                    mBinding.smartRefreshLayout.finishLoadMore(true);
                }
                // setList replaces the adapter's data with this page rather than appending, so an
                // empty list brings up the empty view set in init.
                mAdapter.setList(messages.list);
            } else if (apiClass == XqzQueryStringDictionaryByKeyRequest.class) {
                // The dictionary arrives as a JSON array and is wrapped in a list for the popup's
                // selector.
                List<XszDataQueryStringDictionaryByKey> orderTypes = Arrays.asList(JsonUitls.toModel(response.getData().toString(), XszDataQueryStringDictionaryByKey[].class));
                mPopWindow.setRVData(orderTypes);
            }
        } else {
            if (apiClass == XszQueryAllEmployeeOrderListRequest.class) {
                // When a later page fails the counter is rolled back so a retry asks for the same
                // page; a failed page 1 just stops the refresh.
                if (page == 1) {
                    mBinding.smartRefreshLayout.finishRefresh();
                } else {
                    --page;
                    mBinding.smartRefreshLayout.finishLoadMore(false);
                }
            }
            // A failed request of either kind shows the server message and closes the loading
            // dialog.
            ToastUtils.showToast(response.getMessage());
            dismissLoadingDialog();
        }
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }
}
