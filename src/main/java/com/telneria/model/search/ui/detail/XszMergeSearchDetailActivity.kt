/*
 * Shows the full result list for one search module, with keyword and module code taken from the
 * launching intent. The activity sets up the views, hands the binding and presenter to
 * XszMergeSearchDetailModel, and then fires the first keywordSearch using the model's keyword,
 * module code, page and pageSize. Editor actions, text changes, refresh and load-more are all
 * delegated to that model. Responses come back through onResponse, which routes only
 * keyword-search results to the model together with the binding and adapter.
 */
package com.telneria.model.search.ui.detail

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.search.R
import com.telneria.model.search.adapter.XszMergeSearchResultAdapter
import com.telneria.model.search.base.XszMergeSearchPresenter
import com.telneria.model.search.bean.request.XszKeywordSearchRequestBean
import com.telneria.model.search.config.XszMergeSearchConst
import com.telneria.model.search.databinding.XszSearchActivityDetailBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 查看更多 详情
 * */
@CreatePresenter(presenter = [XszMergeSearchPresenter::class, XszMergeSearchDetailModel::class])
@com.alibaba.android.arouter.facade.annotation.Route(path = "/search/XszMergeSearchDetailActivity")
class XszMergeSearchDetailActivity : XszBaseMvpUrlView(), OnRefreshLoadMoreListener {

    /**
     * Null until init assigns it; every later method dereferences it.
     */
    var mBinding: XszSearchActivityDetailBinding? = null;

    /**
     * Not assigned in this class, yet init dereferences it with !!, so it must be set before init
     * runs.
     */
    @PresenterVariable
    var xszMergeSearchPresenter: XszMergeSearchPresenter? = null;

    @PresenterVariable
    var xszMergeSearchDetailModel: XszMergeSearchDetailModel? = null;

    override fun setActivityTheme(): Int {
        return R.style.SearchAppTheme
    }

    override fun isNeedNavigation(): Boolean {
        return false
    }

    private var mergeSearchResultAdapter: XszMergeSearchResultAdapter? = null

    override fun getView(): Int {
        return R.layout.xsz_search_activity_detail
    }

    override fun useDataDingMode(): Boolean {
        return true
    }

    override fun useTransparent(): Boolean {
        return false
    }

    override fun init() {
        // This has to come first because getIntentData and initRclv both read mBinding.
        mBinding = getDataBinding() as XszSearchActivityDetailBinding;
        // Fills moduleCode and searchKeyWord, which the request at the end of init reads.
        getIntentData()
        initRclv()
        xszMergeSearchDetailModel!!.setBase(mBinding,xszMergeSearchPresenter!!)
        initEditSearch()
        xszMergeSearchDetailModel!!.hideSoftKeyboard(this)
        // The first page is requested with the model's current page and pageSize values, and the
        // result arrives in onResponse.
        xszMergeSearchPresenter!!.keywordSearch(xszMergeSearchDetailModel!!.searchKeyWord,xszMergeSearchDetailModel!!.moduleCode,xszMergeSearchDetailModel!!.page,xszMergeSearchDetailModel!!.pageSize);
    }

    /**
     * 初始化rclv
     */
    private fun initRclv(){
        // Load-more starts disabled, and no code in this class enables it again.
        mBinding!!.smltMergeSearchResultDetail.setEnableLoadMore(false)
        xszMergeSearchDetailModel?.initMergeSeachData()
        mBinding?.smltMergeSearchResultDetail?.setOnLoadMoreListener(this)
        mBinding?.smltMergeSearchResultDetail?.setOnRefreshListener(this)
        // The adapter starts with no data, so the empty view set below is what shows until a
        // response is delivered.
        mergeSearchResultAdapter = XszMergeSearchResultAdapter(null);
        mBinding!!.rclvMergeSearchResult.layoutManager=LinearLayoutManager(this)
        mBinding!!.rclvMergeSearchResult.adapter=mergeSearchResultAdapter
        mergeSearchResultAdapter!!.setShowMore(false)
        // The view is inflated without a parent, so MATCH_PARENT params are attached by hand to
        // make it fill the list area.
        val inflate = layoutInflater.inflate(R.layout.xsz_search_view_empty, null)
        val layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        inflate.layoutParams=layoutParams
        mergeSearchResultAdapter!!.setEmptyView(inflate)
    }

    private fun getIntentData(){
        // Either !! throws if the extra is missing; if the model is null the ?. skips the
        // assignment, and the !! on the next check throws.
        xszMergeSearchDetailModel?.moduleCode=intent.getStringExtra(XszMergeSearchConst.MODULECODE)!!
        xszMergeSearchDetailModel?.searchKeyWord=intent.getStringExtra(XszMergeSearchConst.SEAECHKEYWORD)!!
        // An empty keyword leaves the field blank; otherwise setSelection puts the cursor after
        // the last character.
        if (!TextUtils.isEmpty(xszMergeSearchDetailModel!!.searchKeyWord)){
            mBinding?.edtMergeDetailSearch?.setText(xszMergeSearchDetailModel!!.searchKeyWord)
            mBinding?.edtMergeDetailSearch?.setSelection(xszMergeSearchDetailModel!!.searchKeyWord.length)
        }

    }

    private fun initEditSearch(){
        mBinding!!.edtMergeDetailSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    xszMergeSearchDetailModel!!.hideSoftKeyboard(this@XszMergeSearchDetailActivity)
                    // The keyword is read from the field at the moment of submission, so an empty
                    // field gets submitted as an empty keyword.
                    xszMergeSearchDetailModel!!.searchKeyWord = mBinding!!.edtMergeDetailSearch.text.toString();
                    xszMergeSearchDetailModel!!.requestSearch(xszMergeSearchDetailModel!!.searchKeyWord);
                    return true;
                }
                return false;
            }

        })
        mBinding!!.edtMergeDetailSearch.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, including the setText call made in getIntentData if it
                // happens after this listener is added.
                xszMergeSearchDetailModel!!.cleanListData(s,mergeSearchResultAdapter)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        mBinding!!.tvMergeSearchCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Cancel closes the screen without any other cleanup.
                finish()
            }

        })

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        xszMergeSearchDetailModel!!.dealRefeshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        xszMergeSearchDetailModel!!.onLoadMore()
    }

    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        if (requestCls == XszKeywordSearchRequestBean::class.java) {
            // The !! operators and the String cast require a non-null response whose data is a
            // String.
            xszMergeSearchDetailModel!!.dealKeywordSearchRespone(responseBean!!.`data` as String,mBinding!!,mergeSearchResultAdapter!!)
        }
    }
}
