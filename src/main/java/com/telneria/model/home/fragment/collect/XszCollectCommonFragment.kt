/*
 * Shows one category of collected cards in a paged list with pull-to-refresh and load-more, and
 * lets the user register or view trips from those cards. init builds the adapter, click handling
 * and refresh listener, then calls request, which picks the page from the refresh layout's state
 * and asks the presenter for that page. Every reply comes back through onResponse, which branches
 * on the request class. List pages mark their location cards and queue weather lookups. Quota,
 * weather and trip-submission replies each update one card at the position carried with the
 * request. currentPage is shared by request and onResponse, and a checkbox click reports to the
 * hosting activity whether any card is checked.
 */
package com.telneria.model.home.fragment.collect

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse
import com.telneria.lib.common.module_base.bean.request.XmlWeatherRequestBean
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.entity.XszDataGetAlloeanceQuotaBean
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.utils.ACache
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.home.R
import com.telneria.model.home.XszHomeConst
import com.telneria.model.home.adapter.XszHomeRecommendAdapter
import com.telneria.model.home.databinding.XszMainFragmentCollectCommonBinding
import com.telneria.model.home.entity.XszHomeRecommendCardBean
import com.telneria.model.home.enums.XszLBSEnum
import com.telneria.model.home.manager.XszSmartRefreshManager
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszCollectionPagesRequestBean
import com.telneria.model.home.request.XszGetAlloeanceQuotaRequestBean
import com.telneria.model.home.response.XszGooutApplyBean
import com.telneria.model.home.ui.XszCollectActivity
import com.telneria.model.home.utils.XszSubmitTripRegisterUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 收藏列表
 */
@CreatePresenter(
    presenter = [XszHomePresenter::class, CommonPresenter::class]
)
class XszCollectCommonFragment : XszBaseMvpUrlFragment() {
    /**
     * Assigned in init and read with !! everywhere else, so no other method may run before init.
     */
    private var dataBinding: XszMainFragmentCollectCommonBinding? = null

    /**
     * Its data list positions are what every carry value indexes into when a reply arrives.
     */
    private var collectTaxServiceAdapter: XszHomeRecommendAdapter? = null

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    @PresenterVariable
    private var commonPresenter: CommonPresenter? = null

    /**
     * One-based page number sent with each list request.
     */
    private var currentPage = 1
    /**
     * Category key read from the arguments; it picks the empty view and goes with every page
     * request.
     */
    private var type = ""

    companion object {
        /**
         * Key under which getInstance stores the title and init reads it back as type.
         */
        private var TagKey = "type"

        /**
         * The title given here becomes type for the new fragment.
         */
        fun getInstance(title: String): XszCollectCommonFragment {
            val bundle = Bundle()
            bundle.putString(TagKey, title)
            val fragment = XszCollectCommonFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_fragment_collect_common
    }

    override fun init() {
        // The cast holds only while getLayoutId returns the layout this binding class belongs to.
        dataBinding = getDataBinding() as XszMainFragmentCollectCommonBinding
        collectTaxServiceAdapter = XszHomeRecommendAdapter()
        dataBinding!!.recyclerViewCollect.layoutManager = LinearLayoutManager(aty)
        dataBinding!!.recyclerViewCollect.adapter = collectTaxServiceAdapter
        (dataBinding!!.recyclerViewCollect.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // A missing argument becomes the text "null" here, not an empty string.
        type = requireArguments().getString(TagKey).toString()

        // The news category gets the info empty view, and every other type gets the business one.
        if (TextUtils.equals(XszHomeConst.INDIVIDUALTAX_NEWS, type)) {
            collectTaxServiceAdapter!!.setEmptyView(R.layout.xsz_main_info_empty_view)
        } else {
            collectTaxServiceAdapter!!.setEmptyView(R.layout.xsz_main_business_empty_view)
        }
        // ids[0] is sent on as carry and later used as an index into the adapter data, so it must
        // be the card's adapter position.
        collectTaxServiceAdapter!!.setOnItemClickCallBack(object : OnItemClickCallBack<XszHomeRecommendCardBean> {
            override fun onItemClick(viewId: Int, bean: XszHomeRecommendCardBean, vararg ids: Int) {
                when (viewId) {
                    // The activity's state comes from scanning every card's isCheck, not from this
                    // bean alone.
                    R.id.iv_check -> {
                        // 检查是否有选中态
                        ivCheckClickEvent(bean.isCheck)
                    }

                    R.id.tv_collect -> {
                    }

                    // A tap on any of these three fields fetches the allowance quota for this
                    // card.
                    R.id.tv_local_goout_time, R.id.tv_local_source, R.id.tv_local_destination -> {
                        getAlloeanceQuota(bean, ids[0])
                    }

                    // An empty thirdCode means no trip is registered yet, so the apply screen
                    // opens pre-filled. Otherwise the detail screen opens with the trip code,
                    // which onResponse sets after a successful submit.
                    R.id.btn_local_details -> {
                        //查看本地详情
                        if (TextUtils.isEmpty(bean.thirdCode)) {
                            val submitTripRegisterBean = XszSubmitTripRegisterUtils.getInstance().buildSubmitTripRegisterBean(bean)
                            //跳转到外出申请 跳转参数实体
                            val bundleGooutApply = Bundle()
                            bundleGooutApply.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", submitTripRegisterBean)
                            ARouter.getInstance().build("/goout/XszGooutApplyActivity").with(bundleGooutApply).navigation()
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("KEY_TRIPCODE", bean.thirdCode)
                            ARouter.getInstance().build("/goout/XszGooutDetailActivity").with(bundle).navigation()
                        }
                    }

                    // GWC cards are always submitted at once. Other cards are submitted only when
                    // hasApprover was set while loading the list, and otherwise open the apply
                    // screen. The loading dialog is closed in onResponse.
                    R.id.btn_local_approval -> {
                        if (TextUtils.equals(XszLBSEnum.GWCType.value(), bean.messageType)) {
                            //自动化审批
                            showLoaddingDialog()
                            val registerBean = XszSubmitTripRegisterUtils.getInstance().buildSubmitTripRegisterBean(bean)
                            homePresenter!!.submitTripRegister(registerBean, ids[0])
                        } else {
                            //外出申请
                            if (bean.hasApprover) {
                                showLoaddingDialog()
                                val registerBean = XszSubmitTripRegisterUtils.getInstance().buildSubmitTripRegisterBean(bean)
                                homePresenter!!.submitTripRegister(registerBean, ids[0])
                            } else {
                                val submitTripRegisterBean = XszSubmitTripRegisterUtils.getInstance().buildSubmitTripRegisterBean(bean)
                                //跳转到外出申请 跳转参数实体
                                val bundleGooutApply = Bundle()
                                bundleGooutApply.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", submitTripRegisterBean)
                                ARouter.getInstance().build("/goout/XszGooutApplyActivity").with(bundleGooutApply).navigation()
                            }
                        }
                    }
                }
            }
        })
        // The listener is set before the first request, so pulls and load-more both go through
        // request.
        dataBinding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(mRefreshLoadMoreListener)
        request()
    }

    fun request() {
        if (TextUtils.isEmpty(type)) return
        // None covers the first load from init, Refreshing a pull and Loading a load-more. Any
        // other state keeps currentPage unchanged.
        if (dataBinding!!.smartRefreshLayout.state == RefreshState.None || dataBinding!!.smartRefreshLayout.state == RefreshState.Refreshing) {
            currentPage = 1
        } else if (dataBinding!!.smartRefreshLayout.state == RefreshState.Loading) {
            currentPage++
        }
        // currentPage changes before the reply arrives; a failed load-more lowers it again in
        // onResponse.
        homePresenter!!.collectionPages(currentPage, type)
    }

    private val mRefreshLoadMoreListener: OnRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            request()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            request()
        }
    }

    /**
     * 获取住宿费、交通费、餐补费
     */
    private fun getAlloeanceQuota(bean: XszHomeRecommendCardBean, carry: Any) {
        //获取住宿费
        val beanRequest = XszGetAlloeanceQuotaRequestBean()
        beanRequest.actualDestinationCityName = bean.gwcChooseCity
        // Duration is sent as the text of a whole number.
        beanRequest.actualTravelDuration = "${bean.realTravelDays.toInt()}"
        beanRequest.plannedTravelEndTime = bean.realEndDate
        // Carry holds the card's adapter position, and the reply returns it so onResponse knows
        // which card to update.
        beanRequest.carry = carry
        homePresenter!!.getAlloeanceQuota(beanRequest)
    }


    /**
     * 接口回调
     *
     * @param requestCls:请求类
     * @param responseBean：响应类
     */
    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        // Every reply, of any kind and success or not, ends both refresh indicators and closes the
        // loading dialog.
        dataBinding!!.smartRefreshLayout.finishRefresh()
        dataBinding!!.smartRefreshLayout.finishLoadMore()
        dismissLoadingDialog()
        if (success) {
            if (requestCls === XszCollectionPagesRequestBean::class.java) {
                // The page's records are parsed into card beans.
                val list = JsonUitls.toModels(responseBean!!.records.toString(), XszHomeRecommendCardBean::class.java)

                // Approval info comes from the in-memory cache. hasApprover is true only if a
                // response is cached and its approval node list is not empty.
                val queryProcessInfoResponse: XszQueryProcessInfoResponse? = RunMemoryCache.getInstance().queryProcessInfoResponse
                //实体不为空 && 审批节点不为空
                val hasApprover =
                    queryProcessInfoResponse != null && !CommonUtils.isListEmpty(queryProcessInfoResponse.approvalNodes)

                // New cards on later pages are appended after the existing ones, so their adapter
                // position is the current size plus their index. With 10 cards loaded, the card at
                // index 3 of page 2 ends at 13. The size is read before the page is handed to the
                // refresh manager below.
                val offset = if (currentPage > 1) collectTaxServiceAdapter!!.data.size else 0
                list.forEachIndexed { index, o ->
                    val bean = o as XszHomeRecommendCardBean
                    // Only location cards get the weather lookup, the approver flag and collection
                    // mode.
                    if (bean.itemType == XszHomeRecommendCardBean.HomeRecommend_LBS) {
                        //缓存里有天气数据 就不查了
                        val cacheDatas = ACache.get(mct)
                        // Weather is fetched only for cities with no cached entry. The card's
                        // position in the whole adapter goes along as carry.
                        if (cacheDatas.getAsString(bean.realEndCity) == null) {
                            commonPresenter!!.getZhwnlXmlWeather(bean.realEndCity, index + offset);
                        }
                        bean.hasApprover = hasApprover
                        bean.collectionMode = true
                    }
                }
                //是否还有更多数据
                XszSmartRefreshManager.loadSmartRefreshData(
                    dataBinding!!.smartRefreshLayout, list, responseBean.hasNoMoreData()
                )
            }

            if (requestCls === XszGetAlloeanceQuotaRequestBean::class.java) {
                //获取补助额度（住宿补助、交通补助、餐补补助）
                val position = responseBean!!.carry.toString().toInt()
                val data = JsonUitls.toModel(
                    responseBean.data.toString(),
                    XszDataGetAlloeanceQuotaBean::class.java
                )
                val item = collectTaxServiceAdapter!!.data[position] as XszHomeRecommendCardBean
                // Name, amount and the unit are joined with no spaces. A name "Lodging" with
                // amount 200 shows "Lodging200元".
                item.goOutMoney = data.allowanceTypeName + data.allowanceAmount.toString() + "元"
                collectTaxServiceAdapter!!.notifyItemChanged(position)
            }

            if (requestCls === XmlWeatherRequestBean::class.java) {
                //获取地点天气返回值
                val position = responseBean!!.carry.toString().toInt()
                val data = JsonUitls.toModel(
                    responseBean.data.toString(),
                    XmlWeatherBean::class.java
                )
                val item = collectTaxServiceAdapter!!.data[position] as XszHomeRecommendCardBean
                // The parsed weather is stored on the card, and the row is redrawn.
                item.xmlWeatherBean = data
                collectTaxServiceAdapter!!.notifyItemChanged(position)
            }

            if (requestCls === XszGoOutApplyRequestBean::class.java) {
                //外出申请提交成功回调
                val position = responseBean!!.carry.toString().toInt()
                val data = JsonUitls.toModel(
                    responseBean.data.toString(),
                    XszGooutApplyBean::class.java
                )
                val bean = collectTaxServiceAdapter!!.data[position] as XszHomeRecommendCardBean
                // Setting thirdCode makes the next btn_local_details tap on this card open the
                // detail screen.
                bean.isUsed = 1
                bean.thirdCode = data.tripCode
                bean.realReferenceId = data.referenceId
                collectTaxServiceAdapter!!.notifyItemChanged(position)
                XszCommonHintDialog.Builder(aty).showTitle(false).setTvContent("外出申请，已提交成功").setCancelAndSureDismiss().build()
                    .show()
            }

        } else {
            // Only a failed list load past page 1 rolls the page back, so the next load-more asks
            // for the same page again. Page 1 stays at 1.
            if (requestCls === XszCollectionPagesRequestBean::class.java && currentPage > 1) currentPage--
            ToastUtils.showLocalToast(responseBean!!.errMsg)
        }
    }

    /**
     * Throws if called before init has created the adapter.
     */
    fun getAdapter(): XszHomeRecommendAdapter {
        return collectTaxServiceAdapter!!
    }

    private fun ivCheckClickEvent(checked: Boolean) {
        val homeRecommendCardBeans: List<XszHomeRecommendCardBean> = getAdapter().data
        // With no cards, the activity is not told anything.
        if (CommonUtils.isListEmpty(homeRecommendCardBeans)) return
        var check = false
        // check ends true if at least one card is checked.
        homeRecommendCardBeans.forEach { it ->
            val bean = it as XszHomeRecommendCardBean
            if (bean.isCheck) {
                check = true
            }
        }
        (aty as XszCollectActivity).setDeleteCheckState(check)
    }
}
