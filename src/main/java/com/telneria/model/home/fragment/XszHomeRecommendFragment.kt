/*
 * Shows the home recommend feed as a pull-to-refresh list of cards loaded through the home
 * presenter, then fetches extra per-card data afterwards. init wires up the list, the click
 * handling and the refresh listener, then starts the first card query and the company allowance
 * config query. Every result arrives in onResponse, which branches on the request class and loads
 * or appends cards. For location cards it also fires weather and quota requests, whose responses
 * find their card again by identity in the adapter. currentPage and neMessageCodeList are shared
 * between the first-page load and load-more paging, and the change-company card can be inserted at
 * or removed from position 0 after each first-page load.
 */
package com.telneria.model.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse
import com.telneria.lib.common.module_base.bean.request.XmlWeatherRequestBean
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.bean.request.XszQueryAllowanceCompanyConfigRequestBean
import com.telneria.lib.common.module_base.bean.request.XszQueryUserOtherCompanyQuotaRequestBean
import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean
import com.telneria.lib.common.module_base.bean.response.XszQueryAllowanceCompanyConfigBean
import com.telneria.lib.common.module_base.bean.response.XszQueryUserOtherCompanyQuotaBean
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.entity.XszDataGetAlloeanceQuotaBean
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.lib.common.module_base.utils.ACache
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper
import com.telneria.lib.common.module_base.view.XszBottomPhotographDialog
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.common.module_base.widget.dialog.XszHitCompanyQuotaDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.home.R
import com.telneria.model.home.XszHomeConst
import com.telneria.model.home.adapter.XszHomeRecommendAdapter
import com.telneria.model.home.databinding.XszMainFragmentRecommendBinding
import com.telneria.model.home.entity.XszHomeRecommendCardBean
import com.telneria.model.home.enums.XszLBSEnum
import com.telneria.model.home.manager.XszSmartRefreshManager
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszGetAlloeanceQuotaRequestBean
import com.telneria.model.home.request.XszQueryCardPageRequestBean
import com.telneria.model.home.request.XszQueryHomeCardRequestBean
import com.telneria.model.home.request.XszQueryTravelTimeRequestBean
import com.telneria.model.home.response.XszGooutApplyBean
import com.telneria.model.home.response.XszQueryTravelTimeBean
import com.telneria.model.home.utils.XszSubmitTripRegisterUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @description 首页-推荐
 */
@CreatePresenter(presenter = [XszHomePresenter::class, CommonPresenter::class])
class XszHomeRecommendFragment : XszBaseMvpUrlTabFragment() {
    /**
     * Set in init from the base class binding; most later uses dereference it with !!, so they
     * expect init to have run first.
     */
    private var dataBinding: XszMainFragmentRecommendBinding? = null
    /**
     * Holds every loaded card; responses look their card up in its data list by identity, so
     * positions are recomputed on each response rather than stored.
     */
    private var recommendAdapter: XszHomeRecommendAdapter? = null

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null
    @PresenterVariable
    private var commonPresenter: CommonPresenter? = null
    /**
     * Zero-based page index: request() resets it to 0, onLoadMore increments it before asking for
     * that page, and a failed page request decrements it again, e.g. 0, load-more sends 1, failure
     * returns it to 0.
     */
    private var currentPage: Int = 0

    private var photographDialog: XszBottomPhotographDialog? = null
    /**
     * Codes gathered from the location cards of the latest first-page load; it is cleared and
     * refilled only there and is passed unchanged with every load-more request.
     */
    private var neMessageCodeList = mutableListOf<String>()

    private var quotaDialog: XszHitCompanyQuotaDialog? = null


    override fun getLayoutId(): Int = R.layout.xsz_main_fragment_recommend

    /**
     * The first card query and the company config query start only after the list, adapter and
     * click callback are ready to receive their results.
     */
    override fun init() {
        dataBinding = getDataBinding() as XszMainFragmentRecommendBinding
        recommendAdapter = XszHomeRecommendAdapter()
        dataBinding!!.recyclerViewRecommoned.run {
            layoutManager = LinearLayoutManager(aty)
            adapter = recommendAdapter

        }

        // Pull-down runs request() and pull-up pages further; change animations are turned off
        // next, so the notifyItemChanged calls from weather and quota responses redraw a card in
        // place instead of cross-fading it.
        dataBinding!!.smartRefreshLayoutHome.setOnRefreshLoadMoreListener(mRefreshLoadMoreListener)
        (dataBinding!!.recyclerViewRecommoned.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        recommendAdapter!!.setEmptyView(R.layout.xsz_empty_view)
        // Each card's buttons report here with their view id; the three location text views all
        // ask for the allowance quota and pass the card itself as carry so the response can find
        // it.
        recommendAdapter!!.setOnItemClickCallBack(object : OnItemClickCallBack<XszHomeRecommendCardBean> {
            override fun onItemClick(viewId: Int, bean: XszHomeRecommendCardBean, indexes: IntArray) {
                when (viewId) {
                    R.id.tv_local_goout_time -> getAlloeanceQuota(bean, bean)
                    R.id.tv_local_source -> getAlloeanceQuota(bean, bean)
                    R.id.tv_local_destination -> getAlloeanceQuota(bean, bean)
                    // A card with no thirdCode opens the apply screen prefilled from the card;
                    // once a thirdCode is set, for example by a successful trip register response,
                    // the trip code opens the detail screen instead.
                    R.id.btn_local_details -> {
                        // Returns early when isFastClick reports a rapid repeat tap.
                        if (isFastClick()) return
                        if (TextUtils.isEmpty(bean.thirdCode)) {
                            val appMap =
                                XszSubmitTripRegisterUtils.getInstance()
                                    .buildSubmitTripRegisterBean(bean)
                            val bundle = Bundle()
                            bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", appMap)
                            ARouter.getInstance().build("/goout/XszGooutApplyActivity").with(bundle).navigation()
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("KEY_TRIPCODE", bean.thirdCode)
                            ARouter.getInstance().build("/goout/XszGooutDetailActivity").with(bundle).navigation()
                        }
                    }
                    R.id.btn_local_approval -> {
                        // 外出行程审批
                        if (isFastClick()) return
                        // Submits directly when the card has the GWC message type or hasApprover
                        // was set during loading; the loading dialog shown here is closed by
                        // onResponse, which dismisses it on any response.
                        if (TextUtils.equals(XszLBSEnum.GWCType.value(), bean.messageType) || bean.hasApprover) {
                            showLoaddingDialog()
                            val appMap =
                                XszSubmitTripRegisterUtils.getInstance()
                                    .buildSubmitTripRegisterBean(bean)
                            // The card goes along with the request so the response can update that
                            // card wherever it sits by then.
                            homePresenter!!.submitTripRegister(appMap, bean)
                        } else {
                            // 此行程没有审批节点，处理方式跟申请按钮一样
                            val appMap =
                                XszSubmitTripRegisterUtils.getInstance().buildSubmitTripRegisterBean(bean)
                            val bundle = Bundle()
                            bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", appMap)
                            ARouter.getInstance().build("/goout/XszGooutApplyActivity").with(bundle).navigation()
                        }
                    }
                }


            }

        })

        dataBinding!!.smartRefreshLayoutHome.setOnRefreshLoadMoreListener(mRefreshLoadMoreListener)
        request()
        // Queried only here and not on refresh; its response just persists one setting.
        commonPresenter!!.queryAllowanceCompanyConfig()
    }

    private fun request() {
        currentPage = 0
        // Only the first-page card query is sent; travel-time, weather and company-quota queries
        // follow from its response.
        homePresenter!!.queryHomeCard()
    }


    /**
     * Builds the quota request from the card's chosen city, real travel days and end date; carry
     * comes back on the response, where onResponse casts it to a card, so callers must pass a
     * card.
     */
    private fun getAlloeanceQuota(bean: XszHomeRecommendCardBean, carry: Any) {
        val paramsMap = XszGetAlloeanceQuotaRequestBean()
        paramsMap.actualDestinationCityName = bean.gwcChooseCity
        // The travel days are sent as a whole-number string.
        paramsMap.actualTravelDuration = bean.realTravelDays.toInt().toString()
        paramsMap.plannedTravelEndTime = bean.realEndDate
        paramsMap.carry = carry
        homePresenter!!.getAlloeanceQuota(paramsMap)
    }


    /**
     * Loading dialog, refresh header and load-more footer are closed first for every response,
     * whatever the request was; after that each branch tests a different request class, so at most
     * one of them does work per call.
     */
    override fun onResponse(
        success: Boolean,
        requestCls: Class<*>?,
        responseBean: ResponseBean<*>?
    ) {
        super.onResponse(success, requestCls, responseBean)
        dismissLoadingDialog()
        dataBinding!!.smartRefreshLayoutHome.finishRefresh()
        dataBinding!!.smartRefreshLayoutHome.finishLoadMore()
        if (success) {
            // First-page load: replaces the feed, records codes for paging and starts the
            // follow-up queries.
            if (requestCls == XszQueryHomeCardRequestBean::class.java) {
                var list = JsonUitls.toModels(
                    responseBean!!.data.toString(),
                    XszHomeRecommendCardBean::class.java
                )
                val queryProcessInfoResponse: XszQueryProcessInfoResponse? =
                    RunMemoryCache.getInstance().queryProcessInfoResponse
                // One value shared by all cards: true only when the cached process info exists and
                // lists at least one approval node.
                val hasApprover = queryProcessInfoResponse != null &&
                        !CommonUtils.isListEmpty(queryProcessInfoResponse.approvalNodes)
                // Cleared on each first-page load so that codes from an older load are not sent
                // with later page requests.
                neMessageCodeList.clear()
                var count = 0
                // The card is sent with its weather request and looked up again in the adapter
                // when that response comes back.
                for (cardBean in list!!) {
                    if (cardBean!!.itemType == XszHomeRecommendCardBean.HomeRecommend_LBS) {
                        val mCache = ACache.get(mct)
                        // Weather is requested only when no string is cached under the card's end
                        // city.
                        val xmlWeatherCache = mCache.getAsString(cardBean.realEndCity)
                        if (xmlWeatherCache == null)
                            commonPresenter!!.getZhwnlXmlWeather(cardBean.realEndCity, cardBean)
                        // 记录行程消息code
                        val code: String? = if (TextUtils.equals(
                                "2",
                                cardBean.type
                            )
                        ) cardBean.taxServiceId else cardBean.messageCode
                        // Type "2" cards use taxServiceId, the others messageCode; empty codes and
                        // "0" are skipped, e.g. codes "A1", "0" and "" add only "A1".
                        if (!TextUtils.isEmpty(code) && !TextUtils.equals("0", code)) {
                            neMessageCodeList.add(code!!)
                        }
                        // Flags are set before the list reaches the adapter, so first-page cards
                        // show them without a further notify.
                        cardBean.hasApprover = hasApprover
                        cardBean.collectionMode = false
                    }

                    // The header count covers every card except the hot search, employee search
                    // and employee look types, whatever its item type; e.g. five cards with one
                    // HOT_SEARCH show 4.
                    if (cardBean!!.messageType != "HOT_SEARCH" &&
                        cardBean!!.messageType != "EMPLOYEES_SEARCH" &&
                        cardBean!!.messageType != "EMPLOYEES_LOOK"
                    ) {
                        count++
                    }
                }
                // 设置刷新头部显示内容可见
                dataBinding!!.header.setRefreshedTextVisibility(true)
                dataBinding!!.header.setRefreshedCount(count)
                // Passing false for no-more-data keeps load-more available after each refresh.
                XszSmartRefreshManager.loadSmartRefreshData(
                    dataBinding!!.smartRefreshLayoutHome,
                    list,
                    false
                )
                // Travel times live in a shared static list and are queried again only while that
                // list is empty.
                if (CommonUtils.isListEmpty(XszHomeConst.sDataQueryTravelTimeList)) {
                    homePresenter!!.queryTravelTime()
                }
                //是否触发切换公司
                if (!XszHitCompanyQuotaDialog.isTriggerChangeCompany) {
                    //查询首页查询配额不为零公司列表
                    commonPresenter?.queryUserOtherCompanyQuota(null)
                }
            }

            // Load-more: appends the page and passes the server's no-more-data flag so the footer
            // can stop further paging.
            if (requestCls == XszQueryCardPageRequestBean::class.java) {
                var list = JsonUitls.toModels(
                    responseBean!!.records,
                    XszHomeRecommendCardBean::class.java
                )
                val queryProcessInfoResponse: XszQueryProcessInfoResponse? =
                    RunMemoryCache.getInstance().queryProcessInfoResponse
                val hasApprover = queryProcessInfoResponse != null &&
                        !CommonUtils.isListEmpty(queryProcessInfoResponse.approvalNodes)
                XszSmartRefreshManager.loadSmartRefreshData(
                    dataBinding!!.smartRefreshLayoutHome,
                    list,
                    responseBean.hasNoMoreData()
                )

                // Walks the whole adapter list, not just the new page, so cards from earlier pages
                // are checked again for missing weather and get hasApprover from the latest cached
                // process info.
                for (bean in recommendAdapter!!.data) {
                    if (bean!!.itemType == XszHomeRecommendCardBean.HomeRecommend_LBS) {
                        val mCache = ACache.get(mct)
                        val xmlWeatherCache = mCache.getAsString(bean.realEndCity)
                        if (xmlWeatherCache == null)
                            commonPresenter!!.getZhwnlXmlWeather(bean.realEndCity, bean)
                        bean.hasApprover = hasApprover
                        bean.collectionMode = false
                    }
                }
            }

            if (requestCls == XszGetAlloeanceQuotaRequestBean::class.java) {
                // carry is the card that was handed to the quota request; its position is looked
                // up now, as the change-company card may have been put above it meanwhile.
                val carry = recommendAdapter!!.data.indexOf(responseBean!!.carry as XszHomeRecommendCardBean)
                val bean =
                    JsonUitls.toModel(
                        responseBean.data.toString(),
                        XszDataGetAlloeanceQuotaBean::class.java
                    )
                // indexOf gives -1 when the card is no longer in the list; getOrNull(-1) is then
                // null and the response is dropped.
                val recommendBean = recommendAdapter!!.data.getOrNull(carry) ?: return
                // The label joins the type name, the amount's string form and 元 with no spaces.
                recommendBean.goOutMoney =
                    bean.allowanceTypeName + bean.allowanceAmount.toString() + "元"
                recommendAdapter!!.notifyItemChanged(carry)
            }

            if (requestCls == XmlWeatherRequestBean::class.java) {
                // carry is the card the weather request was sent for (see the card loops); its
                // position is looked up now, as the change-company card may have been put above it.
                val carry = recommendAdapter!!.data.indexOf(responseBean!!.carry as XszHomeRecommendCardBean)
                val bean =
                    JsonUitls.toModel(responseBean.data.toString(), XmlWeatherBean::class.java)
                // As with the quota response, a card that is no longer in the list ends the
                // handling here without any change.
                val recommendBean = recommendAdapter!!.data.getOrNull(carry) ?: return
                recommendBean.xmlWeatherBean = bean
                recommendAdapter!!.notifyItemChanged(carry)
            }

            // Only the card update depends on finding the card; the success dialog below is shown
            // either way.
            if (requestCls == XszGoOutApplyRequestBean::class.java) {
                val carry = recommendAdapter!!.data.indexOf(responseBean!!.carry as XszHomeRecommendCardBean)
                val bean = JsonUitls.toModel(responseBean.data.toString(), XszGooutApplyBean::class.java)
                // carry is the card from the approval click, looked up again by its message code;
                // marking isUsed and storing the trip code lets the card switch to the registered
                // state.
                val recommendBean = recommendAdapter!!.data.getOrNull(carry)
                if (recommendBean != null) {
                    // isUsed 1 together with the new thirdCode makes a later details tap on this
                    // card open the trip detail screen rather than the apply screen.
                    recommendBean.isUsed = 1
                    recommendBean.thirdCode = bean.tripCode
                    recommendBean.realReferenceId = (bean.referenceId)
                    recommendAdapter!!.notifyItemChanged(carry)
                }
                // 提示申请单提交成功
                XszCommonHintDialog.Builder(aty)
                    .showTitle(false)
                    .setTvContent("外出申请，已提交成功")
                    .setCancelAndSureDismiss()
                    .build()
                    .show()
            }

            // Persists only travelRegister through UserSPCacheHelper; the rest of the config is
            // not kept.
            if (requestCls == XszQueryAllowanceCompanyConfigRequestBean::class.java) {
                val bean = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQueryAllowanceCompanyConfigBean::class.java
                )
                val travelRegister = bean.travelRegister
                UserSPCacheHelper.getInstance().goOutTravelRegister = travelRegister
            }

            // Fills the static list that the first-page branch checks, so further travel-time
            // queries stop while it has entries.
            if (requestCls == XszQueryTravelTimeRequestBean::class.java) {
                XszHomeConst.sDataQueryTravelTimeList = JsonUitls.toModels(
                    responseBean!!.data.toString(),
                    XszQueryTravelTimeBean::class.java
                )
            }

            // A non-empty list of companies with quota adds the change-company card at the top
            // unless the current company is in it with usable quota; an empty list removes that
            // card if it is first.
            if (requestCls == XszQueryUserOtherCompanyQuotaRequestBean::class.java) {
                val userQuotaList = JsonUitls.toModels(
                    responseBean!!.data.toString(),
                    XszQueryUserOtherCompanyQuotaBean::class.java
                )
                if (!CommonUtils.isListEmpty(userQuotaList)) {
                    //查询配额不为0公司列表中是否存在当前公司且其配额可用
                    val isCompanyNow = userQuotaList!!.any {
                        TextUtils.equals(RunMemoryCache.getInstance().companyCode, it.companyCode)
                                && (it.consumeQuota.available > 0 || it.subsidyQuota.available > 0)
                    }
                    // This return ends onResponse; no branch follows, so nothing else is skipped.
                    if (isCompanyNow) return
                    recommendAdapter!!.addData(0, XszHomeConst.getHitChangeCompanyBean())
                    dataBinding!!.recyclerViewRecommoned.smoothScrollToPosition(0)
                } else {
                    //当前是切换公司推荐卡片
                    val isChangeCompany: Boolean =
                        !CommonUtils.isListEmpty(recommendAdapter?.data)
                                && recommendAdapter!!.data[0].itemType == XszHomeRecommendCardBean.HomeRecommend_Hit_Change_Company
                    // Only position 0 is checked, which matches where the card is inserted.
                    if (isChangeCompany) {
                        recommendAdapter!!.removeAt(0)
                    }
                }
            }
        } else {

            // A failed first page hides the header's count text, since no count was computed for
            // this load.
            if (requestCls == XszQueryHomeCardRequestBean::class.java) {
                // 设置刷新头部显示内容的头部布局不可见
                dataBinding!!.header.setRefreshedTextVisibility(false)
            }
            // Undoes the increment from onLoadMore so the next pull-up asks for the same page; the
            // > 0 check keeps the index from going negative.
            if (requestCls == XszQueryCardPageRequestBean::class.java && currentPage > 0) {
                currentPage--
            }
            // The response's errMsg is shown for every failure, whichever request failed.
            ToastUtils.showLocalToast(responseBean!!.errMsg)
        }
    }

    /**下拉刷新监听器**/
    private val mRefreshLoadMoreListener: OnRefreshLoadMoreListener =
        object : OnRefreshLoadMoreListener {
            // Pull-down restarts from page 0 through request().
            override fun onRefresh(refreshLayout: RefreshLayout) {
                request()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Without a company code no page is requested and the footer is closed at once,
                // leaving currentPage unchanged.
                if (TextUtils.isEmpty(RunMemoryCache.getInstance().companyCode)) {
                    dataBinding!!.smartRefreshLayoutHome.finishLoadMore()
                } else {
                    currentPage++
                    homePresenter!!.queryCardPage(currentPage, neMessageCodeList)
                }
            }
        }

    /**
     * Returns null until the binding exists, so callers can ask before init has run.
     */
    override fun getScrollView(): View? {
        return if (dataBinding == null) {
            null
        } else dataBinding!!.recyclerViewRecommoned
    }

    /**
     * 刷新数据
     */
    override fun refreshData() {
        // Scrolls to the top and calls autoRefresh, which reaches onRefresh and so sends a
        // first-page request; both steps are skipped while the binding is null.
        super.refreshData()
        if (dataBinding != null
            && dataBinding!!.recyclerViewRecommoned != null
        ) {
            dataBinding!!.recyclerViewRecommoned.smoothScrollToPosition(0)
        }
        if (dataBinding != null
            && dataBinding!!.smartRefreshLayoutHome != null
        ) {
            dataBinding!!.smartRefreshLayoutHome.autoRefresh()
        }
    }
}
