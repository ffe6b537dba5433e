/*
 * Shows a paged list of all income and spending bills with sticky section headers, above a header
 * with this month's totals that a shared eye flag can mask. init wires the list, filters and
 * refresh layout, then calls request, which asks the presenter for one bill page and the two
 * monthly totals; the answers arrive in onResponse, which tells them apart by request class. Date
 * and type filters and pull-to-refresh reset the page to 1, while load-more advances it. The
 * filter fields and currentPage are state shared by every page query, and onResponse reads the
 * refresh layout's state to decide between replacing and appending rows.
 */
package com.telneria.model.home.fragment

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.home.R
import com.telneria.model.home.XszHomeConst
import com.telneria.model.home.adapter.XszHomeTotalPayAdapter
import com.telneria.model.home.databinding.XszMainFragmentTotalPayBinding
import com.telneria.model.home.dialog.XszDateAndRangePicker
import com.telneria.model.home.dialog.XszTotalPayFilterDialog
import com.telneria.model.home.entity.DataQueryTradingBillSumList
import com.telneria.model.home.entity.XszTotalPayFilterBean
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszMonthlyStatisticsRequestBean
import com.telneria.model.home.request.XszQueryBusinessTypeListRequestBean
import com.telneria.model.home.request.XszQueryTradingBillPageRequestBean
import com.telneria.model.home.response.XszMonthlyStatisticsResponseBean
import com.telneria.model.home.response.XszQueryBusinessTypeListBean
import com.telneria.model.home.response.XszQueryTradingBillPageBean
import com.telneria.model.home.utils.XszHomeCommonUtil
import com.telneria.model.home.view.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import java.util.Calendar

/**
 * 全部收支账单
 */
@CreatePresenter(presenter = [XszHomePresenter::class])
class XszHomeTotalPayFragment : XszBaseMvpUrlTabFragment() {

    /**
     * Set in init and used with !! everywhere after, so the methods that touch it must not run
     * before init; getScrollView is the only reader that allows null.
     */
    private var dataBinding: XszMainFragmentTotalPayBinding? = null

    private var totalPayAdapter: XszHomeTotalPayAdapter? = null
    /**
     * Sticky header decoration built from the adapter; its header cache is cleared whenever the
     * adapter reports a whole-set change.
     */
    private var headersDecor: StickyRecyclerHeadersDecoration? = null

    /**
     * Never assigned in this class; init calls it with !!, while request uses ?. and so skips its
     * queries when it is null.
     */
    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    /**
     * Both dialogs are built on first use and then reused; the filter dialog may also be built
     * earlier by the business type answer so that it can receive its data.
     */
    private var dateAndRangePicker: XszDateAndRangePicker? = null
    private var conditionFilterDialog: XszTotalPayFilterDialog? = null

    /**
     * Page sent with every bill query; it becomes 1 after a refresh or filter change, is raised by
     * load-more and is lowered again when a later page fails.
     */
    private var currentPage = 1
    /**
     * Filter values passed as they are to every bill page query; all start empty, and the pickers
     * store empty strings instead of nulls.
     */
    private var startTime = ""
    private var endTime = ""
    private var businessTypeCode = ""
    private var tradeFlowType = ""

    //本月收入总额
    private var incomeAmount = "0.00"

    //本月支出总额
    private var expenditureAmount = "0.00"

    //本月累计应收
    private var cumulativeReceivable = "0.00"

    //本月交易笔数
    private var num = "0"

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_fragment_total_pay
    }

    /**
     * Sets up the list, listeners and header once, then draws the header from the current eye flag
     * before starting the first page query, the monthly totals and the business type list query.
     */
    override fun init() {
        dataBinding = getDataBinding() as XszMainFragmentTotalPayBinding
        dataBinding!!.apply {
            recyclerViewTotalPay.layoutManager = LinearLayoutManager(mct)
            (recyclerViewTotalPay.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            totalPayAdapter = XszHomeTotalPayAdapter()
            recyclerViewTotalPay.adapter = totalPayAdapter

            //添加悬浮吸顶Header
            headersDecor = StickyRecyclerHeadersDecoration(totalPayAdapter!!)
            recyclerViewTotalPay.addItemDecoration(headersDecor!!)

            recyclerViewTotalPay.itemAnimator = DefaultItemAnimator()

            totalPayAdapter!!.apply {
                setEmptyView(R.layout.xsz_empty_view)
                // Only onChanged is overridden, so sticky headers are recomputed after whole-set
                // changes such as notifyDataSetChanged; range insert or remove notifications do
                // not reach this observer.
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        super.onChanged()
                        headersDecor!!.invalidateHeaders()
                    }
                })
                setOnItemClickCallBack(object :
                    OnItemClickCallBack<XszQueryTradingBillPageBean.RowsBean> {
                    override fun onItemClick(
                        viewID: Int,
                        itemData: XszQueryTradingBillPageBean.RowsBean?,
                        position: IntArray?
                    ) {
                        // Only taps on the approval layout are handled. A dataType of "1" opens
                        // the order detail with the order code and the trade flow type as a
                        // string, e.g. 2 becomes "2"; any other dataType opens the flow water page
                        // for the row's business type.
                        when (viewID) {
                            R.id.constraintLayout_approval -> {
                                if ("1" == itemData!!.dataType) {   //针对系统订单
                                    val params = mutableMapOf<String, String>()
                                    params["orderCode"] = itemData.orderCode
                                    params["tradeFlowType"] = itemData.tradeFlowType.toString() + ""
                                    XszHomeCommonUtil.jumpBillOrderDetail(params)
                                } else {   //针对自定义订单
                                    XszHomeCommonUtil.jumpFlowWater(
                                        itemData.businessTypeCode,
                                        itemData
                                    )
                                }
                            }
                        }
                    }
                })
            }

            // Pull-to-refresh and load-more both go through the listener at the bottom, which sets
            // currentPage before calling request.
            smartRefreshLayoutTotalPay.setOnRefreshLoadMoreListener(mRefreshLoadMoreListener)

            // The view is shown only while the app bar is fully collapsed and hidden in every
            // other state.
            appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                    when (state) {
                        AppBarStateChangeListener.State.COLLAPSED -> view.visibility = View.VISIBLE
                        else -> view.visibility = View.GONE
                    }
                }
            })

            //类型选择
            btnType.setOnClickListener { showConditionsFilterDialog() }

            //日期选择
            btnDate.setOnClickListener { showTimeFilterDialog() }

            // Flips the shared eye flag, then redraws the icon, the header texts and all list
            // rows, so all three follow the new value.
            includeTotalHead.llEye.setOnClickListener {
                RunMemoryCache.getInstance().setOpenTotalEye(!RunMemoryCache.getInstance().isOpenTotalEye)
                setEyeState()
                changeHeadUIByEye()
                totalPayAdapter!!.notifyDataSetChanged()
            }
        }

        // The eye flag lives in a shared memory cache, so the header starts in whatever state was
        // last chosen and, while open, shows the default amounts until the totals arrive.
        setEyeState()
        changeHeadUIByEye()
        request()
        //查询本账户的业务交易类型列表
        homePresenter!!.queryBusinessTypeList()
    }

    /**
     * Picks the open or closed eye icon from the shared flag.
     */
    private fun setEyeState() {
        dataBinding!!.apply {
            this.includeTotalHead.ivEye.setImageResource(
                if (RunMemoryCache.getInstance()
                        .isOpenTotalEye
                ) R.mipmap.xsz_icon_black_eye_open else R.mipmap.xsz_icon_black_eye_close
            )
        }
    }

    /**
     * Sends three queries: one bill page with the current page and filters, and the spending and
     * income totals for the current month as "yyyy-MM". onResponse tells the two totals apart by
     * the response's carry value, "1" for spending.
     */
    private fun request() {
        homePresenter?.queryTradingBillPage(
            currentPage,
            startTime,
            endTime,
            businessTypeCode,
            tradeFlowType
        )

        //查询月度统计支出
        homePresenter?.queryTradingBillList(
            FormatUtil.getCurrentTimeForPattern("yyyy-MM"),
            "1"
        )
        //查询月度统计收入
        homePresenter?.queryTradingBillList(
            FormatUtil.getCurrentTimeForPattern("yyyy-MM"),
            "2"
        )
    }

    /**
     * 根据小眼睛的状态改变UI样式
     */
    private fun changeHeadUIByEye() {
        // With the eye closed every amount shows XszHomeConst.closeStr. With it open the
        // receivable line fills in the count and the sum, e.g. num "3" and "12.50" give
        // 本月3笔应收记账，共12.50元.
        val edMoney = RunMemoryCache.getInstance().isOpenTotalEye
        //月度累计收入
        dataBinding!!.includeTotalHead.tvIncome.text =
            if (edMoney) incomeAmount else XszHomeConst.closeStr

        //月度累计支出
        dataBinding!!.includeTotalHead.tvSpend.text =
            if (edMoney) expenditureAmount else XszHomeConst.closeStr

        //本月累计应收
        dataBinding!!.includeTotalHead.tvTotalPayIncome.text =
            String.format(
                "本月%s笔应收记账，共%s元",
                if (edMoney) num else XszHomeConst.closeStr,
                if (edMoney) cumulativeReceivable else XszHomeConst.closeStr
            )
    }

    /**
     * The picker is created only once, bounded from FormatUtil's minimum calendar up to now, so
     * its range and listener stay those of the first call.
     */
    private fun showTimeFilterDialog() {
        if (dateAndRangePicker == null) {
            dateAndRangePicker = XszDateAndRangePicker(aty)
                    .setMaxDateRange(Calendar.getInstance())
                    .setMinDateRange(FormatUtil.getMinRangeCalendar())
                    .setOnPositiveClickListener(object : XszDateAndRangePicker.OnPositiveClickListener {
                        override fun onPositiveClick(
                                endTime: String?,
                                startTime: String?,
                                showFormattedTime: Boolean,
                                formattedTime: String?
                        ) {
                            // The let block always runs, since it wraps a non-null Boolean. The
                            // button shows the formatted text when asked, else the callback's
                            // endTime argument. The fragment's startTime takes that endTime
                            // argument and its endTime takes the startTime argument, with null or
                            // empty becoming an empty string. Only the bill page is queried again,
                            // from page 1; the monthly totals stay as they are.
                            showFormattedTime.let {
                                dataBinding!!.btnDate.text = if (showFormattedTime) formattedTime else endTime

                                currentPage = 1
                                this@XszHomeTotalPayFragment.startTime =
                                        if (TextUtils.isEmpty(endTime)) "" else endTime!!
                                this@XszHomeTotalPayFragment.endTime =
                                        if (TextUtils.isEmpty(startTime)) "" else startTime!!
                                homePresenter!!.queryTradingBillPage(
                                        currentPage,
                                        this@XszHomeTotalPayFragment.startTime,
                                        this@XszHomeTotalPayFragment.endTime,
                                        businessTypeCode,
                                        tradeFlowType
                                )
                            }

                        }
                    })
        }
        dateAndRangePicker!!.showPopupWindow()
    }

    /**
     * The listener is set again on every show, so each pick updates this fragment's filter fields.
     */
    private fun showConditionsFilterDialog() {
        if (conditionFilterDialog == null) {
            conditionFilterDialog = XszTotalPayFilterDialog(ctx)
        }
        conditionFilterDialog!!.setOnItemClickCallBack(object :
            OnItemClickCallBack<XszTotalPayFilterBean> {
            override fun onItemClick(
                    viewID: Int,
                    itemData: XszTotalPayFilterBean,
                    position: IntArray?
            ) {
                // A pick restarts at page 1; a missing business type code becomes empty, and
                // tradeFlowType becomes the picked incomeType as text, e.g. 1 becomes "1". The
                // button then shows the picked name.
                currentPage = 1
                businessTypeCode =
                        if (TextUtils.isEmpty(itemData.businessTypeCode)) "" else itemData.businessTypeCode
                tradeFlowType = itemData.incomeType.toString()
                homePresenter!!.queryTradingBillPage(
                        currentPage,
                        startTime,
                        endTime,
                        businessTypeCode,
                        tradeFlowType
                )

                dataBinding!!.btnType.text = itemData.businessTypeName
            }
        })
        conditionFilterDialog!!.show()
    }

    /**
     * 缺省列表数据添加的bean对象
     */
    private fun createDefaultTotalRecordBean(): XszQueryTradingBillPageBean.RowsBean {
        // The sample row is flagged with isSampleBean and has fixed values; because tradeFlowType
        // 1 counts as spending in onResponse, its month gets a paySummary of 288.0 in the
        // adapter's sums map.
        val bean = XszQueryTradingBillPageBean.RowsBean()
        bean.isSampleBean = true
        bean.goodsName = "火车票预订"
        bean.businessTypeName = "交通出行"
        bean.orderPayTime = 1571901060000L
        bean.tradeFlowType = 1
        bean.payAmountReal = 288.0
        return bean
    }

    /**
     * Every answer first ends both the refresh and the load-more animations, then is routed by
     * request class to the bill page, business type list or monthly totals handling. Only a failed
     * bill page has its own handling.
     */
    override fun onResponse(
            isSuccess: Boolean,
            requestBeanCls: Class<*>?,
            responseBean: ResponseBean<*>?
    ) {
        super.onResponse(isSuccess, requestBeanCls, responseBean)
        dataBinding!!.apply {
            smartRefreshLayoutTotalPay.finishRefresh()
            smartRefreshLayoutTotalPay.finishLoadMore()
            if (isSuccess) {
                if (requestBeanCls == XszQueryTradingBillPageRequestBean::class.java) {
                    val result = JsonUitls.toModel(
                            responseBean!!.data.toString(),
                            XszQueryTradingBillPageBean::class.java
                    )

                    // A load-more appends to the list; any other answer replaces it.
                    val appending = smartRefreshLayoutTotalPay.state == RefreshState.Loading
                            || smartRefreshLayoutTotalPay.state == RefreshState.LoadFinish
                    // An empty page that replaces the list becomes one sample row; an empty
                    // appended page becomes an empty list.
                    if (CommonUtils.isListEmpty(result.rows)) {
                        val list: MutableList<XszQueryTradingBillPageBean.RowsBean> = ArrayList()
                        if (!appending) list.add(createDefaultTotalRecordBean())
                        result.rows = list
                    }

                    // Collects each distinct month present in this page, formatted from
                    // orderPayTime as "yyyy-MM".
                    val hashSet: MutableSet<String> = HashSet()
                    for (rowsBean in result.rows) {
                        val time = FormatUtil.dateFormat(rowsBean.orderPayTime, "yyyy-MM")
                        hashSet.add(time)
                    }
                    // This static map on the adapter is rebuilt when the list is replaced and
                    // added to when a page is appended, so months spanning pages keep full sums.
                    // Its key order follows HashSet iteration, not date order.
                    if (!appending || XszHomeTotalPayAdapter.sBillSumListMap == null) {
                        XszHomeTotalPayAdapter.sBillSumListMap = LinkedHashMap()
                    }
                    for (itemBean in hashSet) {
                        val sumListBean = XszHomeTotalPayAdapter.sBillSumListMap!![itemBean]
                                ?: DataQueryTradingBillSumList()
                        for (rows in result.rows) {
                            if (TextUtils.equals(
                                            itemBean,
                                            FormatUtil.dateFormat(
                                                    rows.orderPayTime,
                                                    "yyyy-MM"
                                            )
                                    )
                            ) {
                                // Type 1 rows add to paySummary and type 2 rows to incomeSummary;
                                // other types add nothing. E.g. a month with a type 1 row of 10.0
                                // and a type 2 row of 5.5 gets 10.0 and 5.5; an appended page with
                                // another type 1 row of 3.0 in that month raises paySummary to
                                // 13.0.
                                val tradeFlowType: Int = rows.tradeFlowType
                                if (tradeFlowType == 1) {
                                    sumListBean.paySummary += rows.payAmountReal
                                }
                                if (tradeFlowType == 2) {
                                    sumListBean.incomeSummary += rows.payAmountReal
                                }
                            }
                        }
                        XszHomeTotalPayAdapter.sBillSumListMap!![itemBean] = sumListBean
                    }
                    // A false hasNextPage marks that there is no more data, so load-more stops; a
                    // later answer with a next page turns it back on.
                    smartRefreshLayoutTotalPay.setNoMoreData(!result.isHasNextPage)
                    // The finish calls above may be deferred, so the layout can still be
                    // refreshing or loading here. A refresh or first load replaces the list and a
                    // load-more appends to it. In any other state the rows are not shown.
                    when (smartRefreshLayoutTotalPay.state) {
                        RefreshState.Refreshing, RefreshState.RefreshFinish, RefreshState.None -> totalPayAdapter!!.setNewInstance(result.rows)
                        RefreshState.Loading, RefreshState.LoadFinish -> totalPayAdapter!!.addData(result.rows)
                        else -> {}
                    }
                }

                //查询账户业务交易类型的返回
                if (requestBeanCls == XszQueryBusinessTypeListRequestBean::class.java) {
                    val result = JsonUitls.toModel(
                            responseBean!!.data.toString(),
                            XszQueryBusinessTypeListBean::class.java
                    )
                    // An empty type list returns early, so this answer gives the filter dialog no
                    // data.
                    if (CommonUtils.isListEmpty(result.data)) {
                        return
                    }
                    //记账加入到收入类型中，反之亦然
                    val incomes: MutableList<XszTotalPayFilterBean> = ArrayList()
                    val expenditures: MutableList<XszTotalPayFilterBean> = ArrayList()
                    for (datum in result.data!!) {
                        // Joins the codes of all grandchildren under this top type, with a comma
                        // before each code but the first, e.g. codes A, B and C give "A,B,C".
                        val businessCodeList = StringBuilder()
                        val level1Node: List<XszQueryBusinessTypeListBean.DataBean.ChildrenBeanX> =
                                datum.children
                        for (beanX in level1Node) {
                            val children: List<XszQueryBusinessTypeListBean.DataBean.ChildrenBeanX.ChildrenBean> =
                                    beanX.children
                            for (value in children) {
                                if (businessCodeList.isNotEmpty()) {
                                    businessCodeList.append(",")
                                }
                                businessCodeList.append(value.businessTypeCode)
                            }
                        }
                        val bindBean = XszTotalPayFilterBean(
                                datum.businessTypeName,
                                datum.businessTypeCode,
                                businessCodeList.toString(),
                                datum.incomeType
                        )
                        // incomeType 1 goes to the income list and 2 to the spending list, each
                        // tagged with its item type; any other value joins neither list.
                        if (datum.incomeType == 1) {
                            bindBean.itemType = XszTotalPayFilterBean.incomeFilter
                            incomes.add(bindBean)
                        }
                        if (datum.incomeType == 2) {
                            bindBean.itemType = XszTotalPayFilterBean.spendFilter
                            expenditures.add(bindBean)
                        }

                        // setData runs once per top type with the lists built so far, so after the
                        // last one the dialog holds both full lists.
                        if (conditionFilterDialog == null) {
                            conditionFilterDialog = XszTotalPayFilterDialog(ctx)
                        }
                        conditionFilterDialog!!.setData(incomes, expenditures)
                    }
                }

                //账单月度统计
                if (requestBeanCls == XszMonthlyStatisticsRequestBean::class.java) {
                    val result = JsonUitls.toModel(
                            responseBean!!.data.toString(),
                            XszMonthlyStatisticsResponseBean::class.java
                    )

                    // The carry value picks the field: "1" updates spending and any other value
                    // updates income. A Status other than SUCCESS resets that field to 0.00, and
                    // the header is redrawn either way.
                    val carry = responseBean.carry
                    if (result.Status == "SUCCESS") {
                        if ("1" == carry) {
                            expenditureAmount = StringUtils.formatDecimal(result.summary)
                        } else {
                            incomeAmount = StringUtils.formatDecimal(result.summary)
                        }
                    } else {
                        if ("1" == carry) {
                            expenditureAmount = "0.00"
                        } else {
                            incomeAmount = "0.00"
                        }
                    }

                    changeHeadUIByEye()
                }
            } else if (requestBeanCls == XszQueryTradingBillPageRequestBean::class.java && currentPage > 1) {
                // Only a failed bill page above page 1 is rolled back; failures of the other
                // queries, or of page 1, leave currentPage unchanged.
                --currentPage
            }
        }
    }

    /**
     * Returns the app bar layout once init has set the binding, and null before that.
     */
    override fun getScrollView(): View? {
        dataBinding?.let {
            return it.appbarLayout
        }
        return null
    }

    /**
     * Runs the same three queries as init and keeps currentPage as it stands.
     */
    override fun refreshData() {
        super.refreshData()
        request()
    }

    /**
     * Held in a field so that init can register it; each callback changes currentPage before
     * request reads it.
     */
    private val mRefreshLoadMoreListener: OnRefreshLoadMoreListener =
        object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh goes back to page 1 and also reloads both monthly totals.
                currentPage = 1
                request()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request and is rolled back if the
                // request fails.
                ++currentPage
                request()
            }
        }
}
