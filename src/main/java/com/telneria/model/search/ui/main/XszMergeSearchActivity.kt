/*
 * Runs the merged search screen, with one list for hot words and search history and a second list
 * for grouped results. init wires the binding, the two adapters and the presenter into
 * XszMergeSearchModel, then asks the presenter for hot words and, if a keyword came in the intent,
 * for results. Network replies return through onResponse, which picks the model handler by request
 * class. Taps on either list arrive in onItemClick keyed by view id, and the model or
 * XszMergeSearchDetailActivity takes over from there.
 */
package com.telneria.model.search.ui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.search.R
import com.telneria.model.search.adapter.XszMergeSearchAdapter
import com.telneria.model.search.adapter.XszMergeSearchResultAdapter
import com.telneria.model.search.base.XszMergeSearchPresenter
import com.telneria.model.search.bean.entity.XszMergeSearchItemTypeEntity
import com.telneria.model.search.bean.request.XszHotSearchRequestBean
import com.telneria.model.search.bean.request.XszKeywordSearchRequestBean
import com.telneria.model.search.databinding.XszSearchActivityMainBinding
import com.telneria.model.search.ui.detail.XszMergeSearchDetailActivity
import com.google.gson.Gson

@CreatePresenter(presenter = [XszMergeSearchPresenter::class,XszMergeSearchModel::class])
@com.alibaba.android.arouter.facade.annotation.Route(path = "/search/XszMergeSearchActivity")
class XszMergeSearchActivity :
    XszBaseMvpUrlView(), OnItemClickCallBack<Any> {
    /**
     * This field and the model below are filled from the classes listed in CreatePresenter, and
     * init dereferences both with !!, so both must be set before init runs.
     */
    @PresenterVariable
    var xszMergeSearchPresenter: XszMergeSearchPresenter? = null

    @PresenterVariable
    var xszMergeSearchModel: XszMergeSearchModel? = null
    var mBinding: XszSearchActivityMainBinding? = null
    private var mergeSearchAdapter: XszMergeSearchAdapter? = null
    private var mergeSearchResultAdapter: XszMergeSearchResultAdapter? = null
    private var itemTypeList: MutableList<XszMergeSearchItemTypeEntity> = mutableListOf()
    /**
     * Page size of the keyword search started from an intent keyword, which asks for page 1 of
     * scope "all".
     */
    var pageSize = 3
    private var gson: Gson? = null
    override fun init() {
        // The keyword comes from the "SEARCHKEY" extra and is null when the extra is absent, in
        // which case no search starts below.
        xszMergeSearchModel?.searchKeyWord = intent?.getStringExtra("SEARCHKEY")
        mBinding = dataBinding as XszSearchActivityMainBinding
        gson = Gson()
        // Order matters: mBinding must be set before initRclv uses it, and initRclv must run
        // before setBase, which receives mergeSearchResultAdapter through !! and would throw while
        // it is still null.
        initRclv()
        xszMergeSearchModel!!.setBase(
            mBinding!!,
            mergeSearchResultAdapter!!,
            xszMergeSearchPresenter!!
        )
        xszMergeSearchModel!!.initEditSearch(this)
        // Asks for page 1 with five hot words, and the reply is routed to dealHotSearchRespone in
        // onResponse.
        xszMergeSearchPresenter!!.hotSearch(1, 5)
        mBinding?.tvMergeSearchCancel!!.setOnClickListener {
            finish()
        }
        mergeSearchResultAdapter!!.setOnItemClickCallBack(this)
        if (!TextUtils.isEmpty(xszMergeSearchModel?.searchKeyWord)) {
            mBinding?.edtMergeSearch!!.setText(xszMergeSearchModel?.searchKeyWord)
            xszMergeSearchPresenter?.keywordSearch(
                xszMergeSearchModel?.searchKeyWord,
                "all",
                1,
                pageSize
            )
            // The dialog is dismissed in onResponse once a request succeeds.
            showLoaddingDialog()
        }
    }


    private fun initRclv() {
        mergeSearchAdapter = XszMergeSearchAdapter(null)
        mergeSearchAdapter!!.setOnItemClickCallBack(this)
        mBinding!!.rclvMergeSearch.layoutManager = LinearLayoutManager(this)
        mBinding!!.rclvMergeSearch.adapter = mergeSearchAdapter
        // Inflated with no parent, so full-size layout params are set by hand before it becomes
        // the result list's empty view.
        var rclvhistoryEmpty = layoutInflater.inflate(R.layout.xsz_search_view_empty, null)
        rclvhistoryEmpty.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The hot and history list starts empty and is filled by dealHotSearchRespone and
        // dealHistoryData.
        mergeSearchAdapter!!.setNewInstance(null)
        mergeSearchResultAdapter = XszMergeSearchResultAdapter(null)
        mergeSearchAdapter!!.setOnItemClickCallBack(this)
        mBinding!!.rclvMergeSearchResult.layoutManager = LinearLayoutManager(this)
        mBinding?.rclvMergeSearchResult?.adapter = mergeSearchResultAdapter
        mergeSearchResultAdapter?.setShowMore(true)
        mergeSearchResultAdapter?.setEmptyView(rclvhistoryEmpty)

    }

    override fun getView(): Int {
        return R.layout.xsz_search_activity_main
    }

    /**
     * Here position carries the clicked view's id, not a row index, and adat[0] holds the row
     * index, so tapping the second hot word reads hotSearchData[1].hotWord.
     */
    override fun onItemClick(position: Int, data: Any?, vararg adat: Int) {
        if (position == R.id.cl_search_item_hot_content) {
            showLoaddingDialog()
            val keyWord = mergeSearchAdapter?.hotSearchData!![adat[0]].hotWord
            mBinding?.edtMergeSearch?.setText(keyWord)
            xszMergeSearchModel!!.requestSearch(keyWord!!)
        } else if (position == R.id.cl_search_item_sub_history) {
            showLoaddingDialog()
            xszMergeSearchModel!!.searchKeyWord = mergeSearchAdapter?.historyTitleList!![adat[0]]
            mBinding?.edtMergeSearch?.setText(xszMergeSearchModel?.searchKeyWord)
            xszMergeSearchModel!!.requestSearch(xszMergeSearchModel!!.searchKeyWord)
        } else if (position == R.id.iv_item_merge_search_history_sub_delect) {
            xszMergeSearchModel!!.dealDelectHistory(
                itemTypeList, mergeSearchAdapter!!
            )
        } else if (position == R.id.cl_merge_seach_result_bill_more) {
            // Each "more" branch opens the detail screen with a module code of bill, allowance or
            // quota and the current keyword.
            var mBundle = Bundle()
            mBundle.putString("moduleCode", "bill")
            mBundle.putString("searchKeyWord", xszMergeSearchModel?.searchKeyWord)
            skipActivity(
                XszMergeSearchDetailActivity::class.java, mBundle
            )
        } else if (position == R.id.cl_merge_seach_result_goOut_more) {
            var mBundle = Bundle()
            mBundle.putString("moduleCode", "allowance")
            mBundle.putString("searchKeyWord", xszMergeSearchModel?.searchKeyWord)
            skipActivity(
                XszMergeSearchDetailActivity::class.java, mBundle
            )
        } else if (position == R.id.cl_merge_seach_result_quota_more) {
            var mBundle = Bundle()
            mBundle.putString("moduleCode", "quota")
            mBundle.putString("searchKeyWord", xszMergeSearchModel?.searchKeyWord)
            skipActivity(
                XszMergeSearchDetailActivity::class.java, mBundle
            )
        } else if (position == R.id.cl_merge_search_history_delect) {
            xszMergeSearchModel!!.showDelectHistoryDialog(
                itemTypeList,
                mergeSearchAdapter!!,
                this
            )
        }
    }

    override fun onResponse(
        succeed: Boolean,
        requestCls: Class<*>?,
        t: ResponseBean<*>?
    ) {
        super.onResponse(succeed, requestCls, t)
        // The loading dialog is dismissed only on success, and then the handler is chosen by
        // request class; a keyword reply's data is cast to String, which throws if it is another
        // type.
        if (succeed) {
            dismissLoadingDialog()
            if (requestCls == XszHotSearchRequestBean::class.java) {
                xszMergeSearchModel!!.dealHotSearchRespone(t, mergeSearchAdapter)
            } else if (requestCls == XszKeywordSearchRequestBean::class.java) {
                xszMergeSearchModel!!.dealKeywordSearchRespone(t!!.data as String, mBinding!!, mergeSearchAdapter!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // History is rebuilt on every resume, including the first one after init.
        xszMergeSearchModel!!.dealHistoryData(
            mergeSearchAdapter
        )
    }


    /**
     * These overrides set up the base view: no navigation, the search theme, data-binding mode
     * (which lets init cast dataBinding) and no transparency.
     */
    override fun isNeedNavigation(): Boolean {
        return false
    }

    override fun setActivityTheme(): Int {
        return R.style.SearchAppTheme
    }

    override fun useDataDingMode(): Boolean {
        return true
    }

    override fun useTransparent(): Boolean {
        return false
    }

}
