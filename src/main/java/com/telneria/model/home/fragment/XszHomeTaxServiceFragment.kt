/*
 * Builds a tax-service home tab: a paged header with dot indicators, an advertising banner, a
 * hot-ranking list capped at four rows and a recommended-news list, all inside a pull-to-refresh
 * layout. init wires the views and calls request, which asks the presenter for hot news and news.
 * Both answers, and the user lookup started in onResume, come back through onResponse. The login
 * state lives only in the visibility of tvToLogin: onResponse sets it, and the header click
 * handler reads it to choose between the login page and the target page. Each fetched news list is
 * appended to a LitePal table, and load-more pages through that table ten rows at a time without
 * calling the server.
 */
package com.telneria.model.home.fragment

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.DensityUtils
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.LogUtils
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.lib.network.xxp.network.config.HttpConfig
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszCollectTaxServiceAdapter
import com.telneria.model.home.adapter.XszTaxServiceAdvertisingAdapter
import com.telneria.model.home.adapter.XszTaxServiceHeaderAdapter
import com.telneria.model.home.adapter.XszTaxServiceHotRankAdapter
import com.telneria.model.home.databinding.XszMainFragmentTaxServiceBinding
import com.telneria.model.home.entity.XszDBCollectTaxServiceBean
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszQueryCodeByUserRequestBean
import com.telneria.model.home.request.XszRecommendHotNewsRequestBean
import com.telneria.model.home.request.XszRecommendNewsRequestBean
import com.telneria.model.home.response.XszQueryCodeByUserBean
import com.telneria.model.home.ui.XszTaxServiceHotListActivity
import com.telneria.model.home.utils.XszHomeCommonUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.AlphaPageTransformer

import org.litepal.LitePal

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszHomeTaxServiceFragment : XszBaseMvpUrlTabFragment() {
    /**
     * Set in init from getDataBinding. Most methods dereference it with !!, so they assume init
     * has run; getScrollView and refreshData check it for null first.
     */
    private var dataBinding: XszMainFragmentTaxServiceBinding? = null
    private var taxServiceAdapter: XszCollectTaxServiceAdapter? = null
    private var taxServiceRankHot: XszTaxServiceHotRankAdapter? = null

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null
    /**
     * -1 means that response has not arrived in the current round; restRefeshCount treats any
     * other value as arrived, and 0 counts as arrived.
     */
    private var newsSize = -1
    private var hotNewsSize = -1
    /**
     * Zero-based page into the local table used by load-more; every refresh and every request
     * resets it to 0.
     */
    private var currentPage = 0
    override fun getLayoutId(): Int {
        return R.layout.xsz_main_fragment_tax_service
    }

    /**
     * Order matters here: the dot views are added before changeHeadDotIndex(0) walks llIndex's
     * children, and the refresh listener is attached before request() starts the first load.
     */
    override fun init() {
        dataBinding = getDataBinding() as XszMainFragmentTaxServiceBinding?
        dataBinding!!.recyclerViewTaxService.layoutManager = LinearLayoutManager(aty)
        taxServiceAdapter = XszCollectTaxServiceAdapter()
        dataBinding!!.recyclerViewTaxService.adapter = taxServiceAdapter
        taxServiceAdapter!!.setEmptyView(R.layout.xsz_empty_view)
        val headerAdapter = XszTaxServiceHeaderAdapter(ctx)
        dataBinding!!.recyclerViewHead.setAdapter(headerAdapter)
        dataBinding!!.tvToLogin.setOnClickListener { //跳转登录
            LogUtils.e("登录")
            H5WebActivity.start(
                DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL + "allocation-h5/tax-login")
                    .builder(),0
            )
        }

        // This greeting is made visible only after a successful user lookup, so this page opens
        // only for a known user.
        dataBinding!!.tvToLoginName.setOnClickListener {
            LogUtils.e("我的页面")
            H5WebActivity.start(
                DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL + "allocation-h5/my/index")
                    .builder(),1
            )
        }


        headerAdapter.setOnItemClickCallBack { viewId, _, _ ->
            if (viewId == R.id.tv_tax_detail) {
                //纳税明细
                LogUtils.e("纳税明细")
                // A visible tvToLogin means the last user lookup did not succeed, so each gated
                // entry sends the user to the login page instead of its target.
                if (dataBinding!!.tvToLogin.visibility==View.VISIBLE){
                    //登录
                    H5WebActivity.start(
                        DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL+ "allocation-h5/tax-login")
                            .builder(),0
                    )

                }else{
                    H5WebActivity.start(
                        DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL+ "allocation-h5/tax-detail/index")
                            .builder(),0
                    )
                }

            } else if (viewId == R.id.tv_tax_special) {
                //跳转专项附加扣除
                LogUtils.e("专项附加")

                if (dataBinding!!.tvToLogin.visibility==View.VISIBLE){
                    //登录
                    H5WebActivity.start(
                        DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL+ "allocation-h5/tax-login")
                            .builder(),0
                    )

                }else{
                    H5WebActivity.start(
                        DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL+ "allocation-h5/deduct/special-deduction/deduct?h5=true&tab=0")
                            .builder(),0
                    )
                }

            } else if (viewId == R.id.tv_tax_calculating) {
                LogUtils.e("汇算清缴")

                if (dataBinding!!.tvToLogin.visibility==View.VISIBLE){
                    //登录
                    H5WebActivity.start(
                        DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL+ "allocation-h5/tax-login")
                            .builder(),0
                    )

                }else{
                    H5WebActivity.start(
                        DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL+ "allocation-h5/final-settlement/home")
                            .builder(),0
                    )
                }

            } else if (viewId == R.id.tv_tax_compare) {
                // The three tool entries below are not gated on login; they pass a page title and
                // use 1 as the second argument.
                LogUtils.e("专项比一比")
                H5WebActivity.start(
                    DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL+ "galaxy-h5/compare/compare?h5=true").setTitle("专项比一比")
                        .builder(),1
                )
            } else if (viewId == R.id.tv_tax_test) {
                LogUtils.e("汇算测一测")
                H5WebActivity.start(
                    DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL+ "galaxy-h5/measure/measure?h5=true").setTitle("汇算测一测")
                        .builder(),1
                )
            } else if (viewId == R.id.tv_tax_parse) {
                LogUtils.e("专项解读")
                H5WebActivity.start(
                    DynamicsAppSample.Builder().setUrl(HttpConfig.BASE_URL+ "galaxy-h5/more").setTitle("专项解读")
                        .builder(),1
                )
            }

        }
        //配置底部小点
        for (i in 0..headerAdapter.count - 1) {
            // Adds one dot per header page. With count 3 this adds three 5x5 dp views, each 8 dp
            // from its left neighbour; an empty adapter adds none.
            val view = View(mct)
            val layoutParams = ViewGroup.MarginLayoutParams(
                DensityUtils.dpTopx(mct, 5f),
                DensityUtils.dpTopx(mct, 5f)
            ) //设置宽高
            layoutParams.leftMargin = DensityUtils.dpTopx(mct, 8f)
            view.layoutParams = layoutParams
            view.setBackgroundResource(R.drawable.xsz_shape_head_unselect)
            dataBinding!!.llIndex.addView(view)
        }
        // Marks dot 0 as selected to match the pager's initial page.
        changeHeadDotIndex(0)
        //配置轮播图
        dataBinding!!.recyclerViewHead.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Keeps the dot row in step with swipes and page changes.
            override fun onPageSelected(position: Int) {
                changeHeadDotIndex(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        //配置广告位
        val bannerList: List<String> = mutableListOf("1", "2", "3", "4")
        val bannerAdapter = XszTaxServiceAdvertisingAdapter(ctx, bannerList)
        dataBinding!!.bannerAdvertising.setAdapter(bannerAdapter)
        dataBinding!!.bannerAdvertising.setIndicator(CircleIndicator(mct))
        dataBinding!!.bannerAdvertising.addPageTransformer(AlphaPageTransformer())
        //配置热门
        taxServiceRankHot = XszTaxServiceHotRankAdapter()
        dataBinding!!.includeTaxHot.recyclerViewHot.layoutManager = LinearLayoutManager(ctx)
        dataBinding!!.includeTaxHot.recyclerViewHot.adapter = taxServiceRankHot
        // rl_rank opens the item's detail by id and title; tv_more opens the full hot list, where
        // items beyond the four shown can be reached.
        taxServiceRankHot!!.setOnItemClickCallBack { viewId, bean, _ ->
            if (viewId == R.id.rl_rank) {
                //跳转详情
                XszHomeCommonUtil.toInfoDetailPage(bean.id.toString(), bean.title)
            } else if (viewId == R.id.tv_more) {
                //跳转热门列表
                skipActivity(XszTaxServiceHotListActivity::class.java)
            }
        }

        //配置刷新
        dataBinding!!.smartRefreshLayoutTaxService.setOnRefreshLoadMoreListener(
            mRefreshLoadMoreListener
        )
        // Starts the first load right after setup. The news answer is written to the local table
        // only if the refresh layout is idle or finishing a refresh when it arrives.
        request()
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the user lookup on every resume, so coming back from the login web page updates
        // the greeting and the login gate.
        homePresenter!!.queryCodeByUser()
    }

    /**
     * 切换头部轮播图设置
     */
    private fun changeHeadDotIndex(position: Int) {
        // The selected dot gets the select shape and a 12 dp width, the others the unselect shape
        // and 5 dp. For example, position 1 of 3 gives widths 5, 12, 5. A position past the last
        // child leaves every dot unselected.
        for (i in 0 until dataBinding!!.llIndex.childCount) {
            val view: View = dataBinding!!.llIndex.getChildAt(i)
            view.setBackgroundResource(if (i == position) R.drawable.xsz_shape_head_select else R.drawable.xsz_shape_head_unselect)
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            layoutParams.width = DensityUtils.dpTopx(mct, (if (i == position) 12 else 5).toFloat())
            view.layoutParams = layoutParams
        }
    }


    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        // Refresh and load-more are both finished on every response, whichever request it answers,
        // so the spinner stops even when a call fails.
        dataBinding!!.smartRefreshLayoutTaxService.finishRefresh()
        dataBinding!!.smartRefreshLayoutTaxService.finishLoadMore()
        if (success) {
            if (requestCls == XszRecommendNewsRequestBean::class.java) {
                val recommendNewsBean =
                    JsonUitls.toModels(responseBean!!.data.toString(), XszDBCollectTaxServiceBean::class.java)
                // Replaces the list with the fresh page, which drops rows appended by earlier
                // load-more calls; request has already reset currentPage.
                taxServiceAdapter!!.setNewInstance(recommendNewsBean as MutableList<XszDBCollectTaxServiceBean>)
                newsSize = recommendNewsBean.size
                restRefeshCount()
                // The fetched list is stored only when the layout is idle or finishing a refresh;
                // in any other state it is shown but not saved.
                if (dataBinding!!.smartRefreshLayoutTaxService.state ==RefreshState.RefreshFinish
                    || dataBinding!!.smartRefreshLayoutTaxService.state == RefreshState.None){
                    deleteAllAndSave(recommendNewsBean)
                }

            }
            if (requestCls == XszRecommendHotNewsRequestBean::class.java) {
                val recommendNewsBean =
                    JsonUitls.toModels(responseBean!!.data.toString(), XszDBCollectTaxServiceBean::class.java)
                // With 7 items, length is 4, the section is visible, the more flag is true and
                // rows 0 to 3 are shown. With 3 items, all are shown and the flag is false. With 0
                // items, the section is hidden.
                val length = if (recommendNewsBean.size > 4) 4 else recommendNewsBean.size
                dataBinding!!.includeTaxHot.llTaxServiceHot.visibility =
                    if (length > 0) View.VISIBLE else View.GONE
                taxServiceRankHot!!.isHasMoreData(recommendNewsBean.size > 4)
                taxServiceRankHot!!.setNewInstance(recommendNewsBean.subList(0, length))
                // The full count, not the four rows shown, goes into the refreshed total.
                hotNewsSize = recommendNewsBean.size
                restRefeshCount()
            }

            if (requestCls == XszQueryCodeByUserRequestBean::class.java) {
                val queryCodeByUserBean = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQueryCodeByUserBean::class.java
                )

                // A successful lookup shows the greeting and hides the login link, which unlocks
                // the gated header entries.
                dataBinding!!.tvToLoginName.text ="hi,"+queryCodeByUserBean.userName
                dataBinding!!.tvToLoginName.visibility =View.VISIBLE
                dataBinding!!.tvToLogin.visibility =View.GONE
            }
        }else {
            if (requestCls == XszRecommendNewsRequestBean::class.java) {
                // Hides the refreshed-count text. newsSize stays -1, so restRefeshCount shows no
                // total for this round.
                dataBinding!!.header.setRefreshedTextVisibility(false)
            }

            if (requestCls == XszQueryCodeByUserRequestBean::class.java) {
                // A failed lookup restores the login link and hides the greeting, so the gated
                // entries lead to login again.
                dataBinding!!.tvToLogin.text ="去登录 >"
                dataBinding!!.tvToLoginName.visibility =View.GONE
                dataBinding!!.tvToLogin.visibility =View.VISIBLE
            }
        }
    }

    /**
     * Shows the total only after both lists have answered, in either order, then resets both
     * counts to -1 for the next round. For example, 10 news and 7 hot items give 17.
     */
    private fun restRefeshCount() {
        if (newsSize != -1 && hotNewsSize != -1) {
            dataBinding!!.header.setRefreshedTextVisibility(true)
            dataBinding!!.header.setRefreshedCount(newsSize + hotNewsSize)
            newsSize = -1
            hotNewsSize = -1
        }
    }

    private val mRefreshLoadMoreListener: OnRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // currentPage is cleared here and again inside request().
                currentPage = 0
                request()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //本地数据
                val list = LitePal.findAll(
                    XszDBCollectTaxServiceBean::class.java
                )
                // With no stored rows there is nothing to page, so only the load-more spinner is
                // closed.
                if (CommonUtils.isListEmpty(list)) {
                    dataBinding!!.smartRefreshLayoutTaxService.finishLoadMore()
                    return
                }
                //假分页
                val size = list.size
                // Page n covers rows 10n up to 10(n+1), clipped to size. With 25 rows, page 0 is 0
                // to 10, page 1 is 10 to 20, and page 2 is 20 to 25, which reaches the end.
                val fromIndex = currentPage * 10
                val toIndex = Math.min((currentPage + 1) * 10, size)
                val splitList = list.subList(fromIndex, toIndex)
                if (toIndex == size) {
                    //暂无更多数据
                    // The last slice is the latest fetch, saved at the table's end and already
                    // shown; setNoMoreData(true) also ends the running load-more.
                    dataBinding!!.smartRefreshLayoutTaxService.setNoMoreData(true)
                } else {
                    //加载更多
                    currentPage++
                    taxServiceAdapter!!.addData(splitList)
                    dataBinding!!.smartRefreshLayoutTaxService.finishLoadMore()
                }
            }
        }

    /**
     * Resets paging, then sends both fetches; their answers arrive separately in onResponse and
     * are joined by restRefeshCount.
     */
    fun request() {
        currentPage = 0
        homePresenter!!.recommendHotNews()
        homePresenter!!.recommendNews()
    }


    /**
     * Appends the new items to every stored row and rewrites the table by deleting all rows and
     * then saving the merged list, so older rows keep their order and the newest fetch ends up
     * last.
     */
    private fun deleteAllAndSave(recommendNewsBeans: List<XszDBCollectTaxServiceBean>) {
        for (recommendNewsBean in recommendNewsBeans) {
            // Each item's server id is copied into planId before it is saved.
            recommendNewsBean.planId = recommendNewsBean.id
        }
        var sqliteDBCollectTaxServiceBeans =
            LitePal.findAll(XszDBCollectTaxServiceBean::class.java)
        if (CommonUtils.isListEmpty(sqliteDBCollectTaxServiceBeans)) {
            sqliteDBCollectTaxServiceBeans = mutableListOf()
        } else if (sqliteDBCollectTaxServiceBeans.size > 100) {
            // With more than 100 stored rows the fetch is neither merged nor saved, so the table
            // stops growing. A table of exactly 100 rows still takes one more batch.
            return
        }
        sqliteDBCollectTaxServiceBeans.addAll(recommendNewsBeans)
        // The delete has to follow the read, because the merged list being saved includes the old
        // rows.
        LitePal.deleteAll(XszDBCollectTaxServiceBean::class.java)
        LitePal.saveAll(sqliteDBCollectTaxServiceBeans)
    }


    /**
     * Returns null until init has bound the view.
     */
    override fun getScrollView(): View? {
        return if (dataBinding == null) {
            null
        } else dataBinding!!.nestedScrollViewTaxService
    }

    /**
     * Scrolls to the top over 250 ms and starts an automatic refresh, whose onRefresh callback
     * runs request().
     */
    override fun refreshData() {
        super.refreshData()
        if (dataBinding != null && dataBinding!!.nestedScrollViewTaxService != null) {
            dataBinding!!.nestedScrollViewTaxService.smoothScrollTo(0, 0, 250)
        }
        if (dataBinding != null && dataBinding!!.smartRefreshLayoutTaxService != null) {
            dataBinding!!.smartRefreshLayoutTaxService.autoRefresh()
        }
    }
}
