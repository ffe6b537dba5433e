/*
 * Lists the user's invoices page by page, with a date sort toggle, a filter popup and a button
 * that opens an external ticket page. The filter fields, together with page and order, form shared
 * query state. Every list request in getData is built from their current values, and changes to
 * them end in autoRefresh, which resets page to 1 through onRefresh. onResponse tells replies
 * apart by request class. Invoice list pages are replaced or appended, while dictionary replies,
 * tagged by their carry value, fill the two option lists of the popup.
 */
package com.telneria.model.quota.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.otherbusiness.GetTicketUtils;
import com.telneria.lib.common.module_base.otherbusiness.XszBusinessClientIdAndUrl;
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszDataQueryStringDictionaryByKey;
import com.telneria.model.quota.bean.request.XszQueryUserAllInvoiceListRequest;
import com.telneria.model.quota.bean.response.XszQueryUserAllInvoiceListResponse;
import com.telneria.model.quota.databinding.XszQuotaActivityInvoiceListBinding;
import com.telneria.model.quota.ui.adapter.XszQuotaInvoiceListAdapter;
import com.telneria.model.quota.ui.popupwindow.XszQuotaInvoiceListPopupWindow;
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.List;

@CreatePresenter(presenter = XszQuotaCommonPresenter.class)
@com.alibaba.android.arouter.facade.annotation.Route(path = "/quota/invoice")
public class XszQuotaInvoiceListActivity extends XszBaseMvpUrlView {

    @PresenterVariable
    XszQuotaCommonPresenter mPresenter;
    
    private XszQuotaActivityInvoiceListBinding mBinding;
    
    private XszQuotaInvoiceListAdapter mAdapter;
    
    private XszQuotaInvoiceListPopupWindow mPopWindow;
    
    /**
     * One-based page number of the last list request. Load-more raises it before asking, refresh
     * resets it to 1, and a failed load-more lowers it again.
     */
    private int page = 1;
    
    //1升序 2倒序
    private int order = 1;
    
    /**
     * Current filter values, null until the popup callback first stores them, and passed unchanged
     * to every list request.
     */
    private String type,isUsed,consumeTypeId,minAmount,maxAmount, starTime, endTime,	yearMonth;

    @Override
    protected int getView(){
        return R.layout.xsz_quota_activity_invoice_list;
    }
    
    @Override
    protected boolean useDataDingMode(){
        return true;
    }
    
    @Override
    protected String getNavigationTitleText(){
        return getString(R.string.xsz_quota_invoice_list);
    };

    @Override
    public void init(){
        mBinding = (XszQuotaActivityInvoiceListBinding)getDataBinding();
        initPopupWindow();
        
        // Fetches a ticket first, then opens the web page with the ticket appended to the URL. The
        // loading dialog is dismissed on both success and failure.
        mBinding.ivQuotaMakeInvoice.setOnClickListener(v -> {
            showLoaddingDialog();
            GetTicketUtils.getInstance().request(XszBusinessClientIdAndUrl.CLIENTID_ZT, new GetTicketUtils.CallBack() {
                @Override
                public void onSuccess(String ticket, XszGetTicketResponseBean bean){
                    dismissLoadingDialog();
                    DynamicsAppSample sample = new DynamicsAppSample.Builder().setUrl(XszBusinessClientIdAndUrl.URL_ZT_TICKET + ticket).builder();
                    H5WebActivity.start(sample, 0);
                }

                @Override
                public void onFail(String message){
                    dismissLoadingDialog();
                    ToastUtils.showToast(message);
                }
            });
        });
        mBinding.ivQuotaGoToQuota.setOnClickListener(v -> XszQuotaChoseOrderListActivity.start(this, null));
        mBinding.ivQuotaFilter.setOnClickListener(v -> mPopWindow.showPopupWindow(mBinding.constraintLayout));
        // Flips order between 1 and 2, swaps the arrow icon to match, and reloads from the first
        // page so the list is fetched again in the new order.
        mBinding.tvDateSort.setOnClickListener(v -> {
            if(order == 1){
                order = 2;
                Drawable drawable = getResources().getDrawable(R.mipmap.xsz_icon_blue_sort_down);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first; otherwise the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBinding.tvDateSort.setCompoundDrawables(null, null, drawable, null);
            }else{
                order = 1;
                Drawable drawable = getResources().getDrawable(R.mipmap.xsz_icon_blue_sort_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBinding.tvDateSort.setCompoundDrawables(null, null, drawable, null);
            }
            mBinding.smartRefreshLayout.autoRefresh();
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new XszQuotaInvoiceListAdapter(0);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.xsz_empty_view);
        mAdapter.addFooterView(View.inflate(this, R.layout.xsz_quota_item_white_empty_view,null));
        // Hides the bottom button bar while the user drags the list and shows it again once
        // scrolling stops. With no data the bar is left as it is, and the settling state changes
        // nothing.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState){
                super.onScrollStateChanged(recyclerView, newState);
                if(recyclerView.getAdapter() == null){
                    return;
                }
                BaseQuickAdapter adapte = (BaseQuickAdapter)recyclerView.getAdapter();
                if(adapte.getData() == null || adapte.getData().isEmpty()){
                    return;
                }
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    mBinding.llQuotaBottomContent.setVisibility(View.VISIBLE);
                }
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    mBinding.llQuotaBottomContent.setVisibility(View.GONE);
                }
            }
        });
        // Refresh starts again at page 1, while load-more asks for the next page. Both go through
        // getData, and onResponse finishes the matching animation.
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout){
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout){
                page = 1;
                getData();
            }
        });
        // The shortcut to the quota order list is shown only when the cached isFreezeQuota flag is
        // 0.
        mBinding.ivQuotaGoToQuota.setVisibility(RunMemoryCache.getInstance().isFreezeQuota == 0 ? View.VISIBLE : View.GONE);
        
        // The dialog shown here is dismissed by the first list reply or by any failed reply. The
        // two dictionary queries fill the popup's option lists.
        showLoaddingDialog();
        getData();
        mPresenter.queryInvoiceTicketType();
        mPresenter.queryInvoiceConsumeType();
        
    }
    
    private void initPopupWindow(){
        // The popup hands back all filter values at once. Amounts are compared only when both are
        // filled in: for example, min 100 and max 50 shows a toast and returns, leaving the popup
        // open and the stored filters unchanged. Otherwise every value replaces the stored one,
        // the list reloads from page 1, and the popup closes.
        mPopWindow = new XszQuotaInvoiceListPopupWindow(this).setCallBack((window, minAmount, maxAmount, isUsed, type, consumeTypeId, yearMonth, starTime, endTime) -> {
            if(!TextUtils.isEmpty(minAmount) && !TextUtils.isEmpty(maxAmount)){
                double minAmountD = Double.parseDouble(minAmount);
                double maxAmountD = Double.parseDouble(maxAmount);
                //【非空校验】最高金额>=最低金额
                if(maxAmountD < minAmountD){
                    ToastUtils.showToast("最低金额不能小于最高金额!");
                    return;
                }
            }
            XszQuotaInvoiceListActivity.this.type = type;
            XszQuotaInvoiceListActivity.this.isUsed = isUsed;
            XszQuotaInvoiceListActivity.this.consumeTypeId = consumeTypeId;
            XszQuotaInvoiceListActivity.this.minAmount = minAmount;
            XszQuotaInvoiceListActivity.this.maxAmount = maxAmount;
            XszQuotaInvoiceListActivity.this.starTime = starTime;
            XszQuotaInvoiceListActivity.this.endTime = endTime;
            XszQuotaInvoiceListActivity.this.yearMonth = yearMonth;
            mBinding.smartRefreshLayout.autoRefresh();
            window.dismiss();
        });
    }

    private void getData(){
        // order goes out as text, so 1 becomes "1".
        mPresenter.queryUserAllInvoiceList(page,order + "",isUsed,type,consumeTypeId,minAmount,maxAmount,starTime,endTime,yearMonth);
    }

    @Override
    public void onResponse(boolean isSuccess, Class requestClass, ResponseBean response){
        super.onResponse(isSuccess, requestClass, response);
        if(isSuccess){
            if(requestClass == XszQueryUserAllInvoiceListRequest.class){
                dismissLoadingDialog();
                XszQueryUserAllInvoiceListResponse responseData = JsonUitls.toModel(response.getData().toString(), XszQueryUserAllInvoiceListResponse.class);
                // Page 1 replaces the adapter data and ends the refresh animation; later pages are
                // appended.
                if(page == 1){
                    mBinding.smartRefreshLayout.finishRefresh();
                    mAdapter.setNewInstance(responseData.records);
                }else{
                    mAdapter.addData(responseData.records);
                }
                // Once the current page reaches the reported page count, load-more is closed. For
                // example, with pages = 3 the reply to page 3 ends it, while the reply to page 2
                // leaves it open.
                if(page>=responseData.pages){
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    mBinding.smartRefreshLayout.finishLoadMore(true);
                }
            }else if(requestClass == BaseBean.class){
                String carry = (String)response.getCarry();
                List <XszDataQueryStringDictionaryByKey> data = Arrays.asList(JsonUitls.toModel(response.getData().toString(), XszDataQueryStringDictionaryByKey[].class));
                if("BIGDATA_INVOICE_TYPE".equals(carry)){
                    mPopWindow.setInvoiceTypeRVData(data);
                }else if("BIGDATA_INVOICE_CONSUME_TYPE".equals(carry)){
                    mPopWindow.setConsumeTypeRVData(data);
                }
            }
        }else{
            // A failed first page only stops the refresh. A failed later page moves page back by
            // one, so the next load-more asks for the same page again; for example, a failed page
            // 3 leaves page at 2.
            if(requestClass == XszQueryUserAllInvoiceListRequest.class){
                if(page == 1){
                    mBinding.smartRefreshLayout.finishRefresh();
                }else{
                    page = page - 1;
                    mBinding.smartRefreshLayout.finishLoadMore(false);
                }
            }
            ToastUtils.showToast(response.getMessage());
            dismissLoadingDialog();
        }
    }
}
