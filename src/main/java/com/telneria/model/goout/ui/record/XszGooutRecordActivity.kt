/*
 * Shows a paged list of records with pull-to-refresh and load-more. Loading, filter labels and the
 * filter popup are handed to XszGooutRecordModel, and this screen only handles layout events and
 * responses. init must hand the model this screen, the presenter and the binding through setBase
 * before it builds labels, the list or the popup, and before the first requestRecord. Each
 * onResponse stops every loading indicator, then either replaces or extends the adapter's data,
 * depending on the refresh layout's state.
 */
package com.telneria.model.goout.ui.record

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.goout.R
import com.telneria.model.goout.adapter.XszGooutRecordAdapter
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.bean.request.XsxQueryMessagePageRequestBean
import com.telneria.model.goout.bean.respone.XszDataQueryMessagePageBean
import com.telneria.model.goout.databinding.XszGooutActivityRecordBinding
import com.telneria.model.goout.popwindows.XszGooutRecordPopupWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 外出记录(仅显示本月外出记录，可按条件筛选)
 * */
@CreatePresenter(presenter = [XszGooutPresenter::class, XszGooutRecordModel::class])
@com.alibaba.android.arouter.facade.annotation.Route(path = "/goout/XszGooutRecordActivity")
class XszGooutRecordActivity : XszBaseMvpUrlView() {
    @PresenterVariable
    var xszGooutRecordModel: XszGooutRecordModel? = null
    @PresenterVariable
    var xszGooutPresenter: XszGooutPresenter? = null

    var mBinding: XszGooutActivityRecordBinding? = null
    var xszGooutRecordAdapter: XszGooutRecordAdapter? = null
    var xszGooutRecordPopupWindow: XszGooutRecordPopupWindow? = null
    /**
     * Holds total from the latest page response and is reset to 0 on refresh; onLoadMore uses it
     * as the upper bound for pageNum.
     */
    var total:Int = 0

    override fun useDataDingMode(): Boolean {
        return true
    }

    override fun getView(): Int {
        return R.layout.xsz_goout_activity_record
    }

    override fun init() {
        mBinding = getDataBinding() as XszGooutActivityRecordBinding
        setNavigationTitleText("本月外出")
        navigationRightImage.visibility = View.VISIBLE
        getNavigationRightImage().setImageResource(R.mipmap.xsz_ic_time_filter)
        getNavigationRightImage().setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Opens the popup with the model's current tab selections; the popup is built in
                // initReclv.
                val tabSelectList = xszGooutRecordModel!!.getTabSelectList()
                xszGooutRecordPopupWindow!!.setSubjectSelect(tabSelectList).showPopupWindow()
            }
        })
        //初始化model，将presenter传递给Model
        xszGooutRecordModel!!.setBase(
            this,
            xszGooutPresenter!!,
            mBinding!!
        )
        xszGooutRecordModel!!.initLableView(this)
        initReclv()
        // The dialog stays up until the first response reaches onResponse.
        showLoaddingDialog()
        xszGooutRecordModel!!.requestRecord()
    }

    private fun initReclv() {
        // The adapter starts with no data, so the empty-view layout shows until a response fills
        // it.
        xszGooutRecordAdapter = XszGooutRecordAdapter(null)
        mBinding?.rclvGooutRecordContent!!.layoutManager = LinearLayoutManager(this)
        mBinding?.rclvGooutRecordContent!!.adapter = xszGooutRecordAdapter
        xszGooutRecordAdapter?.setEmptyView(R.layout.xsz_empty_view)
        xszGooutRecordModel!!.setAdapterListener(xszGooutRecordAdapter!!)
        // hh is a property initialized at construction, so it is already non-null when init
        // reaches this line.
        mBinding?.smartRefreshLayout!!.setOnRefreshLoadMoreListener(hh)
        xszGooutRecordPopupWindow = xszGooutRecordModel!!.initFiltterWindows()
    }

    override fun onResponse(
        isSuccess: Boolean,
        requestClass: Class<*>?,
        responseBean: ResponseBean<*>?
    ) {
        super.onResponse(isSuccess, requestClass, responseBean)
        // These run for every response, successful or not and for any request class, so no spinner
        // or dialog stays open after a failed call.
        mBinding?.smartRefreshLayout!!.finishLoadMore()
        mBinding?.smartRefreshLayout!!.finishRefresh()
        dismissLoadingDialog()
        if(isSuccess&&requestClass==XsxQueryMessagePageRequestBean::class.java){
            val checkPageBean = responseBean?.data as XszDataQueryMessagePageBean
            //更新total
            total = checkPageBean.total
            // True when pages is 0 or current equals pages. For example, current 3 of pages 3
            // gives true, which makes setNoMoreData stop further load-more.
            val isHaveNextPage: Boolean = (checkPageBean.pages == 0)||(checkPageBean.current == checkPageBean.pages) //没有下一页
            mBinding?.smartRefreshLayout!!.setNoMoreData(isHaveNextPage)
            // The layout state separates a refresh or first load, which replaces the list, from a
            // load-more, which appends (the finish calls above may be deferred, so it can still be
            // refreshing or loading); any other state leaves the list as it is.
            when (mBinding?.smartRefreshLayout!!.state) { //更新数据状态
                // setNewInstance replaces the whole list, so a refresh or first load drops earlier
                // pages.
                RefreshState.Refreshing, RefreshState.RefreshFinish, RefreshState.None-> xszGooutRecordAdapter!!.setNewInstance(checkPageBean.records?.toMutableList())

                // When records is null, nothing is appended and the list stays as it was.
                RefreshState.Loading, RefreshState.LoadFinish -> checkPageBean.records?.let {
                    xszGooutRecordAdapter!!.addData(
                        it
                    )
                }
                else -> {
                }
            }
        }
    }

    val hh: OnRefreshLoadMoreListener = object :
        OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // Until the refresh response arrives, total is 0, so a load-more in that window
            // finishes without sending a request.
            total = 0
            xszGooutRecordModel!!.pageNum = 1
            xszGooutRecordModel!!.requestRecord()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // The next page is requested only while pageNum + 1 does not exceed total from the
            // last response; otherwise no request is sent and the load-more indicator is finished.
            if (xszGooutRecordModel!!.pageNum + 1 <= total) {
                // For example, with total 25 and pageNum 3, page 4 is requested.
                xszGooutRecordModel!!.pageNum = xszGooutRecordModel!!.pageNum + 1
                xszGooutRecordModel!!.requestRecord()
            } else {
                refreshLayout.finishLoadMore()
            }
        }
    }
}
