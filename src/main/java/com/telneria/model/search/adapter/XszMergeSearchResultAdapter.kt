/*
 * Binds a merged keyword-search result list where each row is one whole section, chosen by its
 * item type. The bill, travel-allowance and quota sections each host a nested RecyclerView with
 * its own child adapter, and the wages section shows only the keyword. The caller stores the
 * result lists, keyword, "show more" flag and click callback in fields, and convert reads them
 * whenever a row binds, so they must be set before the list is refreshed. On each bind a section
 * builds a new child adapter over the shared list, shows or hides its "more" bar from isShowMore,
 * reports "more" taps to the callback by view id, and hands a tapped child entry to an
 * XszMergeSearchH5Utils jump method.
 */
package com.telneria.model.search.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.model.search.R
import com.telneria.model.search.bean.entity.XszMergeSearchResultTypeEntity
import com.telneria.model.search.bean.respone.XszDataHotSearchBean
import com.telneria.model.search.bean.respone.XszDataKeywordSearchBean
import com.telneria.model.search.utils.XszMergeSearchH5Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class XszMergeSearchResultAdapter(data: MutableList<XszMergeSearchResultTypeEntity>?) :
    BaseMultiItemQuickAdapter<XszMergeSearchResultTypeEntity, BaseViewHolder>(data) {
    /**
     * Shown as-is in the wages row; stays empty until setKeyWord is called.
     */
    private var keyWord: String = ""
    /**
     * Gets the view id of a tapped "more" bar; while it is null, the bars' own click listeners do
     * nothing.
     */
    private var onItemClickCallBack: OnItemClickCallBack<Any>? = null

    /**
     * Read only at bind time: when false, every section's "more" bar is set gone.
     */
    private var isShowMore = false

    /**
     * Passed to the bill child adapter and indexed by the tapped child position, so the child rows
     * and this list share one order.
     */
    var billResultData: MutableList<XszDataKeywordSearchBean.TradingBillSearchDTO>? = null

    /**
     * Same role as billResultData for the go-out section; it may be null when handed to the child
     * adapter.
     */
    var goOutResultData: MutableList<XszDataKeywordSearchBean.TravelAllowanceSearchDTO>? = null
    var quotaResultData: MutableList<XszDataKeywordSearchBean.QuotaRecordSearchDTO>? = null

    var hotSearchData: List<XszDataHotSearchBean.RecordsBean>? = null


    init {
        // item types: 0 bill, 1 go out, 2 quota, 3 wages
        addItemType(0, R.layout.xsz_search_item_result_bill)
        addItemType(1, R.layout.xsz_search_item_result_goout)
        addItemType(2, R.layout.xsz_search_item_result_quota)
        addItemType(3, R.layout.xsz_search_item_result_wages)
    }


    fun setOnItemClickCallBack(onItemClickCallBack: OnItemClickCallBack<Any>) {
        this.onItemClickCallBack = onItemClickCallBack
    }

    /**
     * Only stores the flag and does not notify the adapter, so rows already on screen keep their
     * old bar visibility until they are rebound.
     */
    fun setShowMore(showMore: Boolean) {
        isShowMore = showMore
    }


    /**
     * These setters do the same as assigning the public vars, and none of them triggers a refresh.
     */
    fun setBillResultDatas(billResultData: MutableList<XszDataKeywordSearchBean.TradingBillSearchDTO>?) {
        this.billResultData = billResultData
    }

    fun setgoOutResultData(goOutResultData: MutableList<XszDataKeywordSearchBean.TravelAllowanceSearchDTO>?) {
        this.goOutResultData = goOutResultData
    }

    fun setquotaResultDatas(quotaResultData: MutableList<XszDataKeywordSearchBean.QuotaRecordSearchDTO>?) {
        this.quotaResultData = quotaResultData
    }

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    /**
     * Item types other than 0 to 3 bind nothing, so such a row keeps whatever its layout shows by
     * default.
     */
    override fun convert(helper: BaseViewHolder, item: XszMergeSearchResultTypeEntity) {
        when (item.itemType) {
            0 -> initBillResultView(helper)
            1 -> initGoOutResultView(helper)
            2 -> initMergeResultQuotaView(helper)
            3 -> {
                helper.setText(R.id.tv_item_merge_search_wages_content_keyword, keyWord)
            }
        }
    }

    /**
     * Requires quotaResultData to be non-null by the time a quota row binds, because it is
     * dereferenced with !! here and in the item click.
     */
    private fun initMergeResultQuotaView(helper: BaseViewHolder) {
        val quotaRecyclerView: RecyclerView =
            helper.getView(R.id.rclv_item_merge_search_result_quota)
        val merge_seach_result_quota_more =
            helper.getView<ConstraintLayout>(R.id.cl_merge_seach_result_quota_more)
        var quotaSearchAdapter = MergeSearchResultQuotaAdapter(quotaResultData!!);
        quotaRecyclerView.layoutManager = LinearLayoutManager(context)
        quotaRecyclerView.adapter = quotaSearchAdapter

        // A child view tap inside the quota list whose id matches the section's "more" bar is
        // reported like a tap on the bar, but through the two-argument onItemClick.
        quotaSearchAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cl_merge_seach_result_quota_more) {
                onItemClickCallBack!!.onItemClick(R.id.cl_merge_seach_result_quota_more, null)
            }
        }

        merge_seach_result_quota_more.setOnClickListener {
            onItemClickCallBack?.apply {
                onItemClick(R.id.cl_merge_seach_result_quota_more, null, 0);
            }
        }

        // setGone hides the bar when its second argument is true, so isShowMore = false hides it
        // and true shows it.
        helper.setGone(R.id.cl_merge_seach_result_quota_more, !isShowMore)

        quotaSearchAdapter.setOnItemClickListener { adapter, view, position ->
            var itemData = quotaResultData!!.get(position);
            XszMergeSearchH5Utils.jumpQuotaDetal(itemData)
        }
    }

    private fun initGoOutResultView(helper: BaseViewHolder) {
        val goOutRecyclerView: RecyclerView = helper.getView(R.id.rclv_item_merge_search_result_goOut)
        val merge_seach_result_goOut_more = helper.getView<ConstraintLayout>(R.id.cl_merge_seach_result_goOut_more)
        var mergeSearchBillAdapter = MergeSearchGooutAdapter(goOutResultData);
        goOutRecyclerView.layoutManager = LinearLayoutManager(context)
        goOutRecyclerView.adapter = mergeSearchBillAdapter

        // The bar is hidden before its listener is set; a gone bar cannot be tapped, so the
        // listener only acts once isShowMore is true at bind time.
        helper.setGone(R.id.cl_merge_seach_result_goOut_more, !isShowMore)

        merge_seach_result_goOut_more.setOnClickListener {
            onItemClickCallBack?.apply {
                onItemClick(R.id.cl_merge_seach_result_goOut_more, null, 0);
            }
        }
        mergeSearchBillAdapter.setOnItemClickListener { adapter, view, position ->
            var itemData = goOutResultData!!.get(position)
            XszMergeSearchH5Utils.jumpGooutDetal(itemData)
        }
    }

    private fun initBillResultView(helper: BaseViewHolder) {
        val mergeSearchResultBill: RecyclerView = helper.getView(R.id.rclv_item_merge_search_result_bill)
        val merge_seach_result_bill_more =
            helper.getView<ConstraintLayout>(R.id.cl_merge_seach_result_bill_more)
        var mergeSearchBillAdapter = MergeSearchResultBillAdapter(billResultData);

        mergeSearchResultBill.layoutManager = LinearLayoutManager(context)
        mergeSearchResultBill.adapter = mergeSearchBillAdapter
        merge_seach_result_bill_more.setOnClickListener {
            onItemClickCallBack?.apply {
                onItemClick(R.id.cl_merge_seach_result_bill_more, null, 0);
            }
        }
        helper.setGone(R.id.cl_merge_seach_result_bill_more, !isShowMore)
        mergeSearchBillAdapter.setOnItemClickListener { adapter, view, position ->
            var itemData = billResultData!!.get(position)
            // The literal comes first in the comparison, so a null dataType gives false and goes
            // to the flow-detail jump. For example, "1" opens the bill detail, while "2" or null
            // opens the flow detail.
            if ("1" == itemData.dataType) {
                XszMergeSearchH5Utils.jumpBillDetail(itemData)
            } else {
                XszMergeSearchH5Utils.jumpBillFlowDetail(itemData)
            }
        }
    }
}
