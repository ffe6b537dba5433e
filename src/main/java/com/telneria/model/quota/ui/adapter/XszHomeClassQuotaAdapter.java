/*
 * Binds a home list of three row kinds: a quota summary, a pending-orders hint, and a card that
 * holds a nested list of records. convert picks the binder from each row's view type and casts the
 * row's getData() to the matching bean. Whether the summary's amounts are masked is held in one
 * adapter-wide flag that the eye icon flips. Taps on every row kind go to a single
 * OnItemClickCallBack, including taps relayed from the nested XszQuotaHomeCardAdapter. The public
 * helpers find rows by equality in getData() and then refresh, insert or remove them with the
 * matching notify call.
 */
package com.telneria.model.quota.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszHomeClassQuotaBean;
import com.telneria.model.quota.bean.XszQuotaHomeBean;
import com.telneria.model.quota.bean.response.XszQuotaQueryPageByEmpCodeResponse;
import com.telneria.model.quota.bean.response.XszQuotaQueryQuotaTotalResponse;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XszHomeClassQuotaAdapter extends BaseMultiItemQuickAdapter<XszHomeClassQuotaBean, BaseViewHolder>{

    /**
     * Adapter-wide visibility of money amounts: true shows formatted values, false replaces each
     * one with "****". Amounts start shown.
     */
    private boolean isOpenEye = true;
    /**
     * Receives taps from this adapter's rows and from the nested card lists. Every call site
     * checks it for null, so leaving it unset makes those taps do nothing.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Starts with an empty mutable list and maps each row type constant to its layout. A type with
     * no mapping here falls through to the empty default in convert.
     */
    public XszHomeClassQuotaAdapter() {
        super(new ArrayList<>());
        addItemType(XszHomeClassQuotaBean.HomeClassQuota_Details, R.layout.xsz_quota_item_home_class_quota_details);
        addItemType(XszHomeClassQuotaBean.HomeClassQuota_Order_Hint, R.layout.xsz_quota_item_home_class_quota_order_hint);
        addItemType(XszHomeClassQuotaBean.HomeClassQuota_RecycerView_Card, R.layout.xsz_quota_item_home_class_quota_recyclerview_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszHomeClassQuotaBean item) {
        // Dispatches on the holder's view type, which the multi-item base derives from each bean's
        // item type as registered in the constructor.
        switch (helper.getItemViewType()) {
            case XszHomeClassQuotaBean.HomeClassQuota_Details:
                convertDetails(helper, item);
                break;
            case XszHomeClassQuotaBean.HomeClassQuota_Order_Hint:
                convertHint(helper, item);
                break;
            case XszHomeClassQuotaBean.HomeClassQuota_RecycerView_Card:
                convertCard(helper, item);
                break;
            default:
                break;
        }
    }

    private void convertDetails(BaseViewHolder helper, XszHomeClassQuotaBean item) {
        XszQuotaHomeBean.DetailsBean detailsBean = (XszQuotaHomeBean.DetailsBean) item.getData();
        // Without totals, every amount shows zero (or the mask), and the frozen tag follows the
        // cached isFreezeQuota flag, hidden when it is 0. The title text stays as the layout or
        // the recycled view left it.
        if (detailsBean == null || detailsBean.dataBean == null) {
            helper.setText(R.id.tv_remain_amount, isOpenEye ? "0.00" : "****")
                    .setText(R.id.tv_success_money, isOpenEye ? "0.00" : "****")
                    .setText(R.id.tv_verifing_money, isOpenEye ? "0.00" : "****")
                    .setGone(R.id.tvFrozen, RunMemoryCache.getInstance().isFreezeQuota == 0);
        } else {
            // With totals, the frozen tag follows the response's own status instead and is hidden
            // when that status is 0.
            XszQuotaQueryQuotaTotalResponse.DataBean dataBean = detailsBean.dataBean;
            helper.setText(R.id.tv_quota_remain, detailsBean.title);
            helper.setText(R.id.tv_remain_amount, isOpenEye ? StringUtils.formatDecimal(dataBean.availableQuota) : "****")
                    .setText(R.id.tv_success_money, isOpenEye ? StringUtils.formatDecimal(dataBean.useQuota) : "****")
                    .setText(R.id.tv_verifing_money, isOpenEye ? StringUtils.formatDecimal(dataBean.frozenQuota) : "****")
                    .setGone(R.id.tvFrozen, dataBean.status == 0);
        }
        // The icon reflects the shared flag, so it matches the masking applied above.
        helper.setImageResource(R.id.ivWhiteEye, isOpenEye ? R.mipmap.xsz_icon_white_eye_open : R.mipmap.xsz_icon_white_eye_close);

        // Listeners are set again on every bind, so each one captures the detailsBean of the
        // current bind. That bean may be null and is passed on as it is.
        helper.getView(R.id.ivWhiteDoubt).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.ivWhiteDoubt, detailsBean);
            }
        });
        helper.getView(R.id.tvFrozen).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tvFrozen, detailsBean);
            }
        });
        helper.getView(R.id.ivWhiteEye).setOnClickListener(v -> {
            // Flipping the flag affects every summary row, but only this holder's position is
            // rebound right away.
            isOpenEye = !isOpenEye;
            notifyItemChanged(helper.getAdapterPosition());
        });
    }

    private void convertHint(BaseViewHolder noUsageHelper, XszHomeClassQuotaBean bean) {
        XszQuotaHomeBean.NoUsageOrderListBean noUsageOrderListBean = (XszQuotaHomeBean.NoUsageOrderListBean) bean.getData();
        // A hint row without its bean keeps whatever text and click listener the recycled holder
        // had.
        if (noUsageOrderListBean == null) {
            return;
        }
        noUsageHelper.setText(R.id.tv_verification_count, "当前还有" + noUsageOrderListBean.total + "笔订单待核销");
        // The tap carries no data; the callback learns only which view id was hit.
        noUsageHelper.getView(R.id.relativeLayout).setOnClickListener(view -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.relativeLayout, null);
            }
        });
    }

    private void convertCard(BaseViewHolder holder, XszHomeClassQuotaBean item) {
        // The bean may be null; both branches below handle that case.
        XszQuotaHomeBean.RecyclerViewBean bean = (XszQuotaHomeBean.RecyclerViewBean) item.getData();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The nested adapter is created only the first time this holder's RecyclerView is bound.
        // Later binds, including binds of recycled holders, reuse it and update its data instead.
        if (recyclerView.getAdapter() == null) {
            XszQuotaHomeCardAdapter homeCardAdapter = new XszQuotaHomeCardAdapter(bean == null ? null : judgeRecordsBean(bean.isSetFalseData, bean.recordsBean));
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer one.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(homeCardAdapter);
            // The empty view is shown when the inner list has no records, for example when
            // judgeRecordsBean hands back an empty or null list.
            homeCardAdapter.setEmptyView(R.layout.xsz_empty_view);
            // The card adapter's third callback argument is dropped; only the id and the data
            // reach this adapter's callback.
            homeCardAdapter.setOnItemClickCallBack((id, data, adapter) -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(id, data);
                }
            });
        } else {
            XszQuotaHomeCardAdapter homeCardAdapter = (XszQuotaHomeCardAdapter) recyclerView.getAdapter();
            // A null bean clears the inner list, since judgeRecordsBean(false, null) returns null.
            if (bean == null) {
                homeCardAdapter.setNewInstance(judgeRecordsBean(false, null));
            } else if (bean.isSetNewData) {
                homeCardAdapter.setNewInstance(judgeRecordsBean(bean.isSetFalseData, bean.recordsBean));
            } else if (!homeCardAdapter.getData().containsAll(bean.recordsBean)) {
                // Appends another batch of records to the existing ones, once: a rebind of the
                // same bean finds its batch already there.
                homeCardAdapter.addData(bean.recordsBean);
            }
        }
    }


    /**
     * Picks the list a card shows. Non-empty records come back unchanged, and empty or null
     * records also come back unchanged when isSetFalseData is false. Only empty or null records
     * with the flag set yield a new one-element demo list. Example: (true, empty) gives one demo
     * record, while (true, [r1]) gives [r1].
     */
    private List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean> judgeRecordsBean(boolean isSetFalseData, List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean> mOriginData) {
        if (!CommonUtils.isListEmpty(mOriginData)) {
            return mOriginData;
        }
        // 未配置演示数据时直接返回原始数据
        if(!isSetFalseData) {
            return mOriginData;
        }

        // 假数据开始
        List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean> recordsBeans = new ArrayList<>(1);
        // The demo record is flagged isCustomFalseData, which XszQuotaHomeCardAdapter uses to show
        // an example marker and hide its actions.
        XszQuotaQueryPageByEmpCodeResponse.RecordsBean recordsBean = new XszQuotaQueryPageByEmpCodeResponse.RecordsBean();
        recordsBean.quotaTypeName = "办公用品";
        recordsBean.orderTitle = "活页纸a4可拆卸替芯外壳定制...";
        recordsBean.keepAccountsAmount = 100.0;
        recordsBean.orderCount = 1;
        recordsBean.updateTime = "2019-10-24 15:11";
        recordsBean.status = 3;
        recordsBean.verifyStatus = 0;
        recordsBean.isCustomFalseData = true;

        // The demo order copies the type name, title, amount and time from the record above, so
        // the record and its order agree.
        List<EmployeeOrder> orderList = new ArrayList<>(1);
        EmployeeOrder orderListBean = new EmployeeOrder();
        orderListBean.dataType = "1";
        orderListBean.orderTypeName = recordsBean.quotaTypeName;
        orderListBean.orderTitle = recordsBean.orderTitle;
        orderListBean.payAmount = recordsBean.keepAccountsAmount;
        orderListBean.sellerName = "薪收支";
        orderListBean.isUsed = 1;
        orderListBean.payTimeView = recordsBean.updateTime;
        orderList.add(orderListBean);

        recordsBean.orderList = orderList;


        // One demo invoice is attached the same way, giving the record's invoice view something to
        // show.
        List<EmployeeInvoice> invoiceList = new ArrayList<>(1);
        EmployeeInvoice invoiceListBean = new EmployeeInvoice();
        invoiceListBean.consumeType = "其他";
        invoiceListBean.typeCn = "增值税电子普通发票";
        invoiceListBean.isUsed = 1;
        invoiceListBean.invoiceNum = "77651223";
        invoiceListBean.invoiceContent = "*餐饮服务*餐费";
        invoiceListBean.invoiceDate = "2019-10-24 15:11";
        invoiceListBean.taxTotalAmount = 99.0;
        invoiceListBean.purchaser = "某某示范企业";
        invoiceList.add(invoiceListBean);
        recordsBean.invoiceList = invoiceList;

        recordsBeans.add(recordsBean);

        return recordsBeans;
    }

    /**
     * Rebinds the first row equal to quotaBean; a bean that is not in the list is ignored.
     */
    public void notifyItemChanged(XszHomeClassQuotaBean quotaBean) {
        List<XszHomeClassQuotaBean> data = getData();
        int index = data.indexOf(quotaBean);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * If hintBean is already present, rebinds the row at index rather than at the bean's found
     * position. Otherwise it inserts hintBean at index when index is at most the list size.
     * Example: with size 3, index 3 appends at the end, while index 4 does nothing.
     */
    public void notifyItemChangedIfNotInAdd(XszHomeClassQuotaBean hintBean, int index) {
        List<XszHomeClassQuotaBean> data = getData();
        if (data.indexOf(hintBean) >= 0) {
            notifyItemChanged(index);
        } else {
            if (data.size() >= index) {
                data.add(index, hintBean);
                notifyItemInserted(index);
            }
        }
    }

    /**
     * Removes the first row equal to quotaBean from the backing list and notifies only that
     * position. An absent bean is skipped.
     */
    public void notifyItemRemoved(XszHomeClassQuotaBean quotaBean) {
        List<XszHomeClassQuotaBean> data = getData();
        int index = data.indexOf(quotaBean);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }
}
