/*
 * Keeps a per-user keyword search history and runs a paged search whose replies are split into
 * bill, allowance and quota sections. setBase must run first, because it creates the Gson and the
 * four lists that the other methods use with !!. requestSearch, dealRefeshData and onLoadMore send
 * keywordSearch requests through the presenter using the shared page counter.
 * dealKeywordSearchRespone then parses each reply, appends rows to the matching list, rebuilds the
 * section headers and hands both to the adapter. History is stored as JSON under a key built from
 * the current user code.
 */
package com.telneria.model.search.ui.detail

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper
import com.telneria.model.search.adapter.XszMergeSearchResultAdapter
import com.telneria.model.search.base.XszMergeSearchPresenter
import com.telneria.model.search.bean.entity.DataMergeSearchHistoryLoscalEntity
import com.telneria.model.search.bean.entity.XszMergeSearchResultTypeEntity
import com.telneria.model.search.bean.respone.XszDataKeywordSearchBean
import com.telneria.model.search.databinding.XszSearchActivityDetailBinding
import com.google.gson.Gson

import java.util.ArrayList

class XszMergeSearchDetailModel(mFRView: IBaseView) : BasePresenter(mFRView) {
    var historyList: MutableList<String>? = null
    var mBinding: XszSearchActivityDetailBinding? = null
    var xszMergeSearchPresenter: XszMergeSearchPresenter? = null
    var gson: Gson? = null
    var dataMergeSearchHistoryLoscalEntity = DataMergeSearchHistoryLoscalEntity()
    var searchKeyWord = ""
    var moduleCode = ""
    var page = 1
    /**
     * Starts as 20, but after each response it holds the server's page count rather than a row
     * count, and onLoadMore compares page against it.
     */
    var pageSize = 20
    var billResultData: MutableList<XszDataKeywordSearchBean.TradingBillSearchDTO>? = null
    var quotaResultData: MutableList<XszDataKeywordSearchBean.QuotaRecordSearchDTO>? = null
    var travelResultData: MutableList<XszDataKeywordSearchBean.TravelAllowanceSearchDTO>? = null
    var itemTypeResultList: MutableList<XszMergeSearchResultTypeEntity>? = null
    /**
     * Row count sent with every request, kept apart from pageSize, which is overwritten.
     */
    private val requestPageSize = 20


    /**
     * Sets up the Gson and the lists here, so calling any other method before this one fails on a
     * null list.
     */
    fun setBase(binding: XszSearchActivityDetailBinding?, xszMergeSearchPresenter: XszMergeSearchPresenter) {
        mBinding = binding
        this.xszMergeSearchPresenter = xszMergeSearchPresenter
        gson = Gson()
        billResultData = ArrayList()
        quotaResultData = ArrayList()
        travelResultData = ArrayList()
        itemTypeResultList = ArrayList()

    }

    fun initMergeSeachData() {
        // The key joins the user code with a fixed suffix, so each user has their own history;
        // addHistoryData writes to the same key.
        val s = UserSPCacheHelper.getInstance()!!.getCommonStringEvent(RunMemoryCache.getInstance()!!.userCode + "_MERGE_SEARCH_HISTORY")
        if (!TextUtils.isEmpty(s)) {
            val entity = Gson().fromJson(s, DataMergeSearchHistoryLoscalEntity::class.java)
            if (entity != null) {
                historyList = entity.historyList

            }
        }
    }


    /**
     * Acts only when the text is empty. It clears the lists and every adapter section so that no
     * stale results remain on screen.
     */
    fun cleanListData(s: Editable, xszMergeSearchResultAdapter: XszMergeSearchResultAdapter?) {
        if (s.toString().isEmpty()) {
            billResultData?.clear()
            travelResultData?.clear()
            quotaResultData?.clear()
            itemTypeResultList?.clear()
            xszMergeSearchResultAdapter?.setBillResultDatas(null)
            xszMergeSearchResultAdapter?.setquotaResultDatas(null)
            xszMergeSearchResultAdapter!!.setgoOutResultData(null)
            xszMergeSearchResultAdapter.setNewInstance(null)
        }
    }

    fun requestSearch(s: String?) {
        // Puts the cursor at the end of the searched text.
        mBinding?.edtMergeDetailSearch!!.setSelection(s!!.length)
        addHistoryData(s)
        // A new search starts again at page 1, with the results of the last one dropped.
        page = 1
        billResultData!!.clear()
        quotaResultData!!.clear()
        travelResultData!!.clear()
        xszMergeSearchPresenter?.keywordSearch(s, moduleCode, page, requestPageSize)


    }

    fun addHistoryData(s: String?) {
        // initMergeSeachData only assigns historyList when a stored entry exists for this user,
        // so it starts empty otherwise.
        if (historyList == null) historyList = ArrayList()
        // Removing an existing copy first means a repeated search moves to the front instead of
        // appearing twice: [a, b, c] searched with b becomes [b, a, c].
        historyList!!.remove(s!!) //去重
        // With 10 entries the last (oldest) one is dropped before the insert, so the list stays at
        // 10.
        if (historyList!!.size >= 10) { //控制集合的长度
            historyList!!.removeAt(historyList!!.size - 1)
        }
        historyList!!.add(0, s)

        // The whole list is serialized and written back on every call.
        dataMergeSearchHistoryLoscalEntity.historyList = historyList
        val toJson = gson!!.toJson(dataMergeSearchHistoryLoscalEntity)
        UserSPCacheHelper.getInstance()!!.setCommonEvent(RunMemoryCache.getInstance()!!.userCode + "_MERGE_SEARCH_HISTORY", toJson)
    }

    /**
     * Does nothing when no view has focus, since hiding needs that view's window token.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val view: View? = activity.currentFocus
        if (view != null) {
            val manager: InputMethodManager = activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun dealKeywordSearchRespone(it: String, mBinding: XszSearchActivityDetailBinding, xszMergeSearchResultAdapter: XszMergeSearchResultAdapter) {
        // The reply is a JSON array with one element per module.
        val xszDataKeywordSearchBeans = Gson().fromJson(it, Array<XszDataKeywordSearchBean>::class.java)
        // Only the section headers are rebuilt per response. The three result lists keep growing
        // across pages until a refresh, a new search or empty input clears them.
        itemTypeResultList!!.clear()
        if (xszDataKeywordSearchBeans.isNotEmpty()) { //有返回数据
            for (keywordSearchDatum in xszDataKeywordSearchBeans) {
                // Each element overwrites pageSize, so the last element decides. For example, with
                // page 1, bill pages 3 turns load-more on, then quota pages 1 matches page and
                // turns it off again.
                pageSize = keywordSearchDatum!!.pages
                if (pageSize > 1) {
                    mBinding.smltMergeSearchResultDetail.setEnableLoadMore(true)
                }
                if (page == pageSize) {
                    mBinding.smltMergeSearchResultDetail.setEnableLoadMore(false)
                }
                // The module code selects the handler; any other code adds neither a header nor
                // rows.
                if ("bill" == keywordSearchDatum.moduleCode) //账单
                {
                    dealBillData(keywordSearchDatum, xszMergeSearchResultAdapter)
                } else if ("allowance" == keywordSearchDatum.moduleCode) //旅补
                {
                    dealGooutData(keywordSearchDatum, xszMergeSearchResultAdapter)
                } else if ("quota" == keywordSearchDatum.moduleCode) //额度
                {
                    dealQuotaData(keywordSearchDatum, xszMergeSearchResultAdapter)
                }
            }
            // The adapter's sections are replaced only when the array has elements.
            xszMergeSearchResultAdapter.setNewInstance(itemTypeResultList)
        }
        // When all three lists are empty, such as on an empty first page, the adapter is cleared.
        if (billResultData.isNullOrEmpty() && travelResultData.isNullOrEmpty() && quotaResultData.isNullOrEmpty()) {
            xszMergeSearchResultAdapter.setNewInstance(null)
        }
        // Both are finished so that the spinner stops whichever gesture started the request.
        mBinding.smltMergeSearchResultDetail.finishLoadMore()
        mBinding.smltMergeSearchResultDetail.finishRefresh()
    }

    private fun dealQuotaData(keywordSearchDatum: XszDataKeywordSearchBean?, xszMergeSearchResultAdapter: XszMergeSearchResultAdapter) {
        // Adds one header per module in the reply. Each row is written back to JSON and parsed as
        // QuotaRecordSearchDTO to give it that type.
        itemTypeResultList!!.add(XszMergeSearchResultTypeEntity(2)) //0账单 1旅补2额度
        val quotaTypeDatas = keywordSearchDatum!!.data
        for (quotaTypeData in quotaTypeDatas!!) {
            val toJson = gson!!.toJson(quotaTypeData)
            val quotaRecordSearchDTO = gson!!.fromJson(toJson, XszDataKeywordSearchBean.QuotaRecordSearchDTO::class.java)
            quotaResultData!!.add(quotaRecordSearchDTO)
        }
        // The adapter gets the whole accumulated list, not just this page.
        xszMergeSearchResultAdapter.setquotaResultDatas(quotaResultData) //额度二级列表
    }

    private fun dealGooutData(keywordSearchDatum: XszDataKeywordSearchBean?, xszMergeSearchResultAdapter: XszMergeSearchResultAdapter) {
        // Same pattern as dealQuotaData, with header type 1 and TravelAllowanceSearchDTO rows.
        itemTypeResultList!!.add(XszMergeSearchResultTypeEntity(1)) //0账单 1旅补2额度
        val goutTypeDatas = keywordSearchDatum!!.data
        for (goutTypeData in goutTypeDatas!!) {
            val toJson = gson!!.toJson(goutTypeData)
            val travelAllowanceSearchDTO = gson!!.fromJson(toJson, XszDataKeywordSearchBean.TravelAllowanceSearchDTO::class.java)
            travelResultData!!.add(travelAllowanceSearchDTO)
        }
        xszMergeSearchResultAdapter.setgoOutResultData(travelResultData) //旅补二级列表
    }

    private fun dealBillData(keywordSearchDatum: XszDataKeywordSearchBean?, xszMergeSearchResultAdapter: XszMergeSearchResultAdapter) {
        // Same pattern, with header type 0 and TradingBillSearchDTO rows.
        itemTypeResultList!!.add(XszMergeSearchResultTypeEntity(0)) //0账单 1旅补2额度
        val billTypeDatas = keywordSearchDatum!!.data
        for (billTypeData in billTypeDatas!!) {
            val toJson = gson!!.toJson(billTypeData)
            val tradingBillSearchDTO = gson!!.fromJson(toJson, XszDataKeywordSearchBean.TradingBillSearchDTO::class.java)
            billResultData!!.add(tradingBillSearchDTO)
        }
        xszMergeSearchResultAdapter.setBillResultDatas(billResultData) //账单二级列表
    }

    fun dealRefeshData() {
        page = 1
        // A page count of 0 makes onLoadMore refuse until the refresh response sets a real count.
        pageSize = 0
        billResultData!!.clear()
        quotaResultData!!.clear()
        travelResultData!!.clear()
        // Searches with searchKeyWord, which this code never assigns, unlike requestSearch, which
        // uses its argument.
        xszMergeSearchPresenter?.keywordSearch(searchKeyWord, moduleCode, page, requestPageSize)


    }

    fun onLoadMore() {
        // With page 2 and pageSize 3, page 3 is requested; at page 3 the else branch runs instead.
        if (page + 1 <= pageSize) {
            page++
            xszMergeSearchPresenter?.keywordSearch(searchKeyWord, moduleCode, page, requestPageSize)

        } else {
            // No request is sent here, so the load-more spinner is stopped directly.
            mBinding!!.smltMergeSearchResultDetail.setEnableLoadMore(false)
            mBinding!!.smltMergeSearchResultDetail.finishLoadMore()
        }
    }
}
