/*
 * Shows a pull-to-refresh list of hot items, loaded in one request through the home presenter.
 * init sets up the binding, the RecyclerView with its adapter and the refresh layout, then fires
 * the first request; a pull-to-refresh fires the same request again. onResponse stops the refresh
 * indicators on every response. Only a successful response to the hot-news request is parsed into
 * XszDBCollectTaxServiceBean items, which replace the adapter's contents.
 */
package com.telneria.model.home.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszSearchEmployeesLookAdapter
import com.telneria.model.home.databinding.XszMainHomeActivityTaxServiceHotListBinding
import com.telneria.model.home.entity.XszDBCollectTaxServiceBean
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszRecommendHotNewsRequestBean
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszTaxServiceHotListActivity : XszBaseMvpUrlView() {

    private var dataBinding: XszMainHomeActivityTaxServiceHotListBinding? = null

    /**
     * This field is not assigned here, yet request() dereferences it with !!, so it must hold a
     * presenter before init runs.
     */
    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null
    private var employeesLookAdapter: XszSearchEmployeesLookAdapter? = null
    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_tax_service_hot_list
    }

    override fun getNavigationTitleText(): String {
        return "热点"
    }

    override fun isNeedNavigation(): Boolean {
        return true
    }

    override fun useDataDingMode(): Boolean {
        return true
    }


    override fun init() {
        // The cast assumes the binding matches the layout returned by getView.
        dataBinding = getDataBinding() as XszMainHomeActivityTaxServiceHotListBinding
        employeesLookAdapter = XszSearchEmployeesLookAdapter()
        dataBinding!!.recyclerViewTaxServiceHot.setLayoutManager(LinearLayoutManager(aty))
        dataBinding!!.recyclerViewTaxServiceHot.setAdapter(employeesLookAdapter)
        dataBinding!!.smartRefreshLayoutTaxServiceHot.setOnRefreshListener(mRefreshLoadMoreListener)
        // The request takes no page argument, so only pull-to-refresh is offered and load-more
        // stays off.
        dataBinding!!.smartRefreshLayoutTaxServiceHot.setEnableLoadMore(false)
        (dataBinding!!.recyclerViewTaxServiceHot.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        )
        // The empty view appears while the adapter holds no items, for example before the first
        // response or after an empty result.
        employeesLookAdapter!!.setEmptyView(R.layout.xsz_empty_view)
        request()
    }

    private fun request() {
        homePresenter!!.recommendHotNews()
    }

    /**
     * Property initializers run during construction, so this listener already exists when init
     * registers it.
     */
    private val mRefreshLoadMoreListener = OnRefreshListener { refreshLayout ->
        request()
    }

    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        // Both indicators are finished before the success check, so the spinner stops on failures
        // and on responses to other requests too.
        dataBinding!!.smartRefreshLayoutTaxServiceHot.finishRefresh()
        dataBinding!!.smartRefreshLayoutTaxServiceHot.finishLoadMore()
        if (success) {
            if (requestCls == XszRecommendHotNewsRequestBean::class.java) {
                // The payload is turned back into a JSON string and parsed as a list of beans.
                val taxServicer = JsonUitls.toModels(
                    responseBean!!.data.toString(),
                    XszDBCollectTaxServiceBean::class.java
                )
                // setNewInstance replaces the whole list, so a refresh never appends duplicates.
                employeesLookAdapter!!.setNewInstance(taxServicer)

            }
        }
    }


}
