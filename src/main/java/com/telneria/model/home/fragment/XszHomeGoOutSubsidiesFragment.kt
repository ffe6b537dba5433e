/*
 * Drives the outing-subsidy tab: a strip of monthly allowance amounts, up to two current-month
 * outing messages with a pending count, and a paged list of travel records for a chosen month. All
 * loading goes through the two presenter fields, and replies arrive in onResponse, which
 * dispatches on the request class and, where two requests share a class, on the carry string. The
 * travel list depends on two replies, a one-year query and the month page query, and it is drawn
 * only when both are in. The quota reply and the company-config reply set travelRegister and the
 * cached freeze flag, and updateApplyEntry reads both to show or hide the apply entry and list
 * footer. initView must run before any reply is handled, because the handlers assert the binding,
 * the adapters and footView as non-null.
 */
package com.telneria.model.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.bean.request.XszQueryAllowanceCompanyConfigRequestBean
import com.telneria.lib.common.module_base.bean.request.XszRequestQueryQuotaTypeBean
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.bean.response.XszQueryAllowanceCompanyConfigBean
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.entity.XszReferenceBean
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.TimeFormatUtil
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper
import com.telneria.lib.common.module_base.utils.fastclick.FastClick
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.common.module_base.widget.dialog.XszCommonTimeDialog
import com.telneria.lib.common.module_base.widget.dialog.XszSubsidiesDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.home.R
import com.telneria.model.home.XszHomeConst
import com.telneria.model.home.adapter.XszGoOutSubsidiesGoOutAdapter
import com.telneria.model.home.adapter.XszHomeGoOutSubsidiesRecordAdapter
import com.telneria.model.home.adapter.XszSelectTimeAdapter
import com.telneria.model.home.databinding.XszMainFragmentGoOutBinding
import com.telneria.model.home.entity.XszSelectTimeBean
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszLoadCopyUsersRequestBean
import com.telneria.model.home.request.XszQueryMessagePageRequestBean
import com.telneria.model.home.request.XszQueryTravelSubsAllRequestBean
import com.telneria.model.home.response.XszDataQueryMessageListBean
import com.telneria.model.home.response.XszQueryTravelSubsAllBean
import com.telneria.model.home.response.XszQueryTravelSubsAllResponseBean
import com.telneria.model.home.utils.XszSubmitTripRegisterUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList
import java.util.Calendar

@CreatePresenter(
    presenter = [
        XszHomePresenter::class, CommonPresenter::class
    ]
)
/**
 * Implements View.OnClickListener so initView can pass this fragment to every clickable view, and
 * onClick routes each tap by view id.
 */
class XszHomeGoOutSubsidiesFragment : XszBaseMvpUrlTabFragment(), View.OnClickListener {

    /**
     * Each use either null-checks this field with ?. or asserts it with !!, so an asserted call
     * throws if no presenter has been assigned.
     */
    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    @PresenterVariable
    private var commonPresenter: CommonPresenter? = null

    /**
     * Set in init. Most code here asserts it with !!, so any handler that runs before init, or
     * after the binding is gone, throws.
     */
    private var dataBinding: XszMainFragmentGoOutBinding? = null
    private var goOutSubsidiesRecordAdapter: XszHomeGoOutSubsidiesRecordAdapter? = null
    private var goOutSubsidiesGoOutAdapter: XszGoOutSubsidiesGoOutAdapter? = null
    /**
     * Created eagerly rather than in initView, so initView can read its itemCount and scroll the
     * month strip to its last entry as soon as the adapter is attached.
     */
    private val selectTimeAdapter: XszSelectTimeAdapter = XszSelectTimeAdapter()
    /**
     * request() resets this to 1 for None or Refreshing and increments it for Loading. onResponse
     * compares it with the reply's page count to decide whether more pages remain.
     */
    private var currentPage: Int = 1 // 列表当前页
    /**
     * startTime and endTime are the first and last day of the shown month as yyyy-MM-dd.
     * buildRequestStartAndEndTime rebuilds both, and every page query sends them.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * Calendar.MONTH is zero-based, hence the +1 below, so chooseMonth runs 1 to 12. Quota
     * requests use both values, and showCurrentSubsidiesUI compares them with today to tell the
     * current month from a past one.
     */
    private var chooseYear: Int =
        Calendar.getInstance().get(Calendar.YEAR) // 选择的年份
    private var chooseMonth: Int = Calendar.getInstance()
        .get(Calendar.MONTH) + 1  // 选择的月份
    /**
     * Holds the latest quota reply. showCurrentSubsidiesUI returns early while this is null, so no
     * amounts are drawn before the first quota reply.
     */
    private var quotaListBean: XszDataMonthQuotaListBean? =null//   结果--->选择后的额度集合
    /**
     * Inflated at the end of initView. It is added to and removed from the record adapter only by
     * updateApplyEntry, which asserts it non-null.
     */
    private var footView: View? = null
    /**
     * Starts at 1, which keeps the apply entry and footer hidden until the company-config reply
     * stores its own value.
     */
    private  var travelRegister:Int=1//查询公出登记入口

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_fragment_go_out
    }

    override fun init() {
        // The cast throws if the binding is of another type. It must come before initView, which
        // dereferences dataBinding on almost every line.
        dataBinding = getDataBinding() as XszMainFragmentGoOutBinding
        initView()
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
        // The range starts as the current month. Only the one-year query is sent here; the month
        // page query comes from request(), which onResume calls.
        buildRequestStartAndEndTime(year.toString(), month.toString())
        requestQueryTravelSubsAll()
    }

    /**
     * Latest month page reply. request() sets this to null before each page query, so
     * setTravelSubsAllData cannot draw an old page together with a new one-year list.
     */
    private var mCurrentTravelSubsAllDataBean: XszQueryTravelSubsAllResponseBean? = null

    /**
     * Attached to the refresh layout in initView.
     */
    private val mRefreshLoadMoreListener: OnRefreshLoadMoreListener =
        object : OnRefreshLoadMoreListener {
            // A pull-to-refresh reissues both queries, because setTravelSubsAllData waits for both
            // replies and requestQueryTravelSubsAll clears the one-year flag.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestQueryTravelSubsAll()
                request()
            }

            // Load-more sends only the page query. The layout is in the Loading state by now, so
            // request() advances currentPage, while the one-year flag stays set from the earlier
            // reply.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                request()
            }

        }

    /**
     * Sends the month page query and, on the first page, the quota, config and current-month
     * message queries. For any other layout state the page is left as it is and the same page is
     * asked for again.
     */
    private fun request() {
        // If the binding is null the safe call yields null, which falls into the empty else
        // branch.
        when (dataBinding?.smartRefreshLayoutGoout?.state) {
            RefreshState.None, RefreshState.Refreshing -> {
                currentPage = 1
                // 本月额度查询和待处理查询
                requestCurrentMonthGooutSubsidies()
                // Asks for quota data for the chosen year and month; the reply refreshes the
                // freeze flag, the amounts and the apply entry.
                commonPresenter?.requestQueryQuotaType(
                    chooseYear.toString(),
                    chooseMonth,
                    2
                )
                commonPresenter?.queryAllowanceCompanyConfig()
            }
            RefreshState.Loading -> {
                // For example, with page 2 shown, a load-more asks for page 3.
                currentPage++
            }
            else -> {
            }
        }
        // Clearing the page result before the call makes setTravelSubsAllData wait for this reply
        // instead of drawing the previous page.
        mmCurrentTravelSubsAllDataBeanSuccess = false
        mCurrentTravelSubsAllDataBean = null
        // The last argument is null, whereas requestQueryTravelSubsAll passes "ALL". onResponse
        // handles any travel reply whose carry is not "ALL" as a page reply.
        homePresenter?.queryTravelSubsAll(
            currentPage,
            startTime,
            endTime,
            null
        )
    }

    /**
     * One-year list, null until its reply arrives. setTravelSubsAllData shows the placeholder row
     * when this list is empty.
     */
    private var mTravelSubsAllDataBeanOneYear: List< XszQueryTravelSubsAllBean>? = null  //近一年列表
    private var mTravelSubsAllDataBeanOneYearSuccess: Boolean = false //近一年列表 查询成功标记

    private fun requestQueryTravelSubsAll() {
        // Both values are reset before sending, so a page reply that arrives first waits in
        // setTravelSubsAllData instead of being drawn against the old one-year result.
        mTravelSubsAllDataBeanOneYear = null
        mTravelSubsAllDataBeanOneYearSuccess = false
        homePresenter?.let {
            val pastTime =
                FormatUtil.getCurrentLastYearForPattern(
                    -1,
                    "yyyy-MM-dd"
                )
            val currentTime =
                FormatUtil.getCurrentTimeForPattern("yyyy-MM-dd")
            // Always page 1, covering pastTime through today, with the label "ALL" so onResponse
            // can tell this reply from a month page reply.
            it.queryTravelSubsAll(
                1,
                pastTime,
                currentTime,
                "ALL"
            )
        }
    }



    private var mmCurrentTravelSubsAllDataBeanSuccess: Boolean = false //当前月份列表 查询成功标记

    /**
     * ALL and Pending are the labels given to the two queryMessagePage calls. onResponse matches
     * the reply's carry against them to tell the message list from the pending count.
     */
    val ALL="";
    val Pending="0,3";

    /**
     * Always queries the current calendar month, whatever month the user has chosen. It sends one
     * request for the pending count and one for the message list.
     */
    private fun requestCurrentMonthGooutSubsidies() {
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
        // Zero-pads the month: month 7 gives year-07, and month 11 gives year-11.
        val time = if (month < 10)"${year}-0$month" else "${year}-$month"
        // The !! assertion throws if the presenter field is null. request() calls this only on the
        // first-page branch.
        homePresenter!!.queryMessagePage(
            2,
            time,
            Pending
        )
        homePresenter!!.queryMessagePage(
            500,
            time,
            ALL
        )
    }

    private fun initView() {
        dataBinding!!.goOutCurrentMonthSubsidies.tvSubsidiesDetail.setOnClickListener(this)
        dataBinding!!.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.setOnClickListener(this)
        dataBinding!!.tvGoOutMore.setOnClickListener(this)

        // Restores the persisted show/hide state for the amounts into both the eye icon and the
        // hint text, so they match before any quota reply draws numbers.
        dataBinding!!.goOutCurrentMonthSubsidies.ivEys.isSelected =
            UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState
        dataBinding!!.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.isSelected =
            UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState


        dataBinding!!.ivGoOutSelectTime.setOnClickListener(this)
        dataBinding!!.tvGoOutCustomTime.setOnClickListener(this)
        dataBinding!!.tvApplyText.setOnClickListener(this)
        dataBinding!!.ivCalendar.setOnClickListener(this)
        dataBinding!!.tvApply.setOnClickListener(this)
        dataBinding!!.goOutCurrentMonthSubsidies.ivEys.setOnClickListener(this)


        // RecyclerView 需要设置不更新
        dataBinding!!.recyclerViewCurrentGoOut.layoutManager = LinearLayoutManager(getCtx())
        // Adapter for the current-month messages. Its rows come from getLatestGoOutCurrentMonth in
        // onResponse.
        goOutSubsidiesGoOutAdapter = XszGoOutSubsidiesGoOutAdapter()

        dataBinding!!.recyclerViewCurrentGoOut.adapter = goOutSubsidiesGoOutAdapter
        (dataBinding!!.recyclerViewCurrentGoOut.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        goOutSubsidiesGoOutAdapter!!.setOnItemClickCallBack(object :
            OnItemClickCallBack<XszDataQueryMessageListBean> {
            override fun onItemClick(
                variableId: Int,
                bean: XszDataQueryMessageListBean,
                indexes: IntArray
            ) {
                when (variableId) {
                    // Only the apply button inside a row is handled. isUsed 0 or 3 opens a
                    // prefilled apply form, and isUsed 1 or 4 opens the trip detail.
                    R.id.tv_apply -> {
                        //未审批&&审批被驳回
                        if (bean.isUsed == 0
                                || bean.isUsed == 3
                        ) {
                            // A frozen quota blocks the action. The hint dialog is shown and the
                            // early return skips navigation.
                            if (RunMemoryCache.getInstance().isfreezeGoout == 1) {
                                XszCommonHintDialog.Builder(mct)
                                        .setTvTitle("温馨提示")
                                        .setTvContent("当前额度已冻结，暂不支持外出申请!\n如有疑问，请联系公司财务人员")
                                        .singleClick()
                                        .setSureDismiss()
                                        .build()
                                        .show()
                                return
                            }
                            // Builds the apply request from the message row so the apply screen
                            // opens prefilled with its source, code and time.
                            val goOutApplicationBean = XszGoOutApplyRequestBean()
                            val messageTravelInfoBean = bean.messageTravelInfo
                            goOutApplicationBean.businessSource = bean.sourceType
                            goOutApplicationBean.messageCode = bean.messageCode
                            goOutApplicationBean.messageTime = bean.messageTime
                            goOutApplicationBean.messageTravelInfo = bean.messageTravelInfo
                            // Travel fields are copied only when travel info is present. Without
                            // it the form carries only the message identity. The begin and end
                            // dates fill both the planned and the initial business times.
                            messageTravelInfoBean?.let {
                                goOutApplicationBean.departureCity = it.departureCity
                                goOutApplicationBean.destinationCity = it.destinationCity
                                goOutApplicationBean.departureCityCode = it.departureCityCode
                                goOutApplicationBean.destinationCityCode = it.destinationCityCode
                                goOutApplicationBean.plannedTravelStartTime = it.beginDate
                                goOutApplicationBean.plannedTravelEndTime = it.endDate
                                goOutApplicationBean.plannedTravelTime = it.travelDays
                                goOutApplicationBean.initBusinessBeginTime = it.beginDate
                                goOutApplicationBean.initBusinessEndTime = it.endDate
                                goOutApplicationBean.startTime = it.startTime
                                goOutApplicationBean.endTime = it.endTime
                                goOutApplicationBean.allowanceType = it.allowanceType
                            }
                            // Takes the reference only when both extendInfo and its reference are
                            // non-null. Its id fills both approveId and referenceId.
                            val referenceBean: XszReferenceBean? =
                                bean.extendInfo.takeIf { it != null
                                        && it.reference != null}
                                    ?.reference
                            referenceBean?.let {
                                goOutApplicationBean.approveId = it.referenceId
                                goOutApplicationBean.referenceId = it.referenceId
                            }

                            val bundle = Bundle()
                            // The apply screen reads the request under this bundle key, the same
                            // key the record list's re-apply path uses.
                            bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", goOutApplicationBean)
                            ARouter.getInstance().build("/goout/XszGooutApplyActivity")
                                .with(bundle).navigation()
                        }
                        //已审批&&审批通过
                        if (bean.isUsed == 1 || bean.isUsed == 4) {
                            // The same freeze check blocks opening the detail of an approved
                            // message.
                            if (RunMemoryCache.getInstance().isfreezeGoout == 1) {
                                XszCommonHintDialog.Builder(mct)
                                        .setTvTitle("温馨提示")
                                        .setTvContent("当前额度已冻结，暂不支持外出申请!\n如有疑问，请联系公司财务人员")
                                        .singleClick()
                                        .setSureDismiss()
                                        .build()
                                        .show()
                                return
                            }
                            val bundle = Bundle()
                            // The message's thirdCode is sent as the trip code, the same key the
                            // record list uses with trTripCode.
                            bundle.putSerializable("KEY_TRIPCODE", bean.thirdCode)
                            ARouter.getInstance()
                                .build("/goout/XszGooutDetailActivity")
                                .with(bundle).navigation()
                        }
                    }

                }
            }
        })
        // 选择时间
        dataBinding!!.recyclerViewGoOutDate.layoutManager =
            LinearLayoutManager(getCtx(), RecyclerView.HORIZONTAL, false)
        dataBinding!!.recyclerViewGoOutDate.adapter = selectTimeAdapter
        // Starts the month strip at its last item, which onClick also treats as the default month.
        dataBinding!!.recyclerViewGoOutDate.scrollToPosition(selectTimeAdapter.itemCount - 1)
        (dataBinding!!.recyclerViewGoOutDate.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Tapping a month loads that month; changeMonthAndRequest updates the header, the date
        // range and all queries.
        selectTimeAdapter.setOnItemClickCallBack(object : OnItemClickCallBack<XszSelectTimeBean> {
            override fun onItemClick(
                variableId: Int,
                bean: XszSelectTimeBean,
                indexes: IntArray
            ) {
                when (variableId) {
                    R.id.ll_select_time -> {
                        changeMonthAndRequest(
                            bean.year,
                            bean.month,
                            true
                        )
                    }
                }
            }
        })

        // recyclerView
        dataBinding!!.recyclerViewGoOut.layoutManager = LinearLayoutManager(getCtx())
        // Adapter for the paged travel records. setTravelSubsAllData fills it, and
        // updateApplyEntry adds or removes its footer.
        goOutSubsidiesRecordAdapter = XszHomeGoOutSubsidiesRecordAdapter()
        dataBinding!!.recyclerViewGoOut.adapter = goOutSubsidiesRecordAdapter
        (dataBinding!!.recyclerViewGoOut.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // The adapter shows this layout whenever it holds no rows.
        goOutSubsidiesRecordAdapter!!.setEmptyView(R.layout.xsz_empty_view)

        goOutSubsidiesRecordAdapter!!.setOnItemClickCallBack(object :
            OnItemClickCallBack<XszQueryTravelSubsAllBean> {
            override fun onItemClick(
                variableId: Int,
                bean: XszQueryTravelSubsAllBean,
                indexes: IntArray
            ) {

                when (variableId) {
                    R.id.tv_operate_other -> {
                        // For approve type 2 the button offers a recall. indexes[0] is the adapter
                        // position, which travels through loadCopyUsers and comes back in the
                        // reply's carry.
                        if (bean.trApproveType == 2) {
                            showReCallDialog(bean, indexes[0])
                        }

                        // For approve types 4, 5 and 7 the button reopens the apply form,
                        // prefilled from the record.
                        if (bean.trApproveType == 4
                            || bean.trApproveType== 5
                            || bean.trApproveType ==7) {
                            val goOutApplicationBean =
                                XszGoOutApplyRequestBean()
                            goOutApplicationBean.businessSource = bean.trRegisterSource
                            goOutApplicationBean.messageTime= bean.longTrCreateTime
                            goOutApplicationBean.departureCity= bean.trDepartureCityNew
                            goOutApplicationBean.destinationCity= bean.trDestinationCityNew
                            // Looks up each city by its stored name to get the code the apply form
                            // needs. The id is sent as a string.
                            val departureCityBean =

                                XszSubmitTripRegisterUtils.getInstance().getCityCodeAndProvince(bean.trDepartureCity)
                            val destinationCity =

                                XszSubmitTripRegisterUtils.getInstance().getCityCodeAndProvince(bean.trDestinationCity)
                            goOutApplicationBean.departureCityCode= departureCityBean.id.toString()
                            goOutApplicationBean.destinationCityCode= destinationCity.id.toString()
                            goOutApplicationBean.plannedTravelStartTime= bean.trplannedTravelStartTime
                            goOutApplicationBean.plannedTravelEndTime= bean.trplannedTravelEndTime
                            goOutApplicationBean.initBusinessBeginTime= bean.trplannedTravelStartTime
                            goOutApplicationBean.initBusinessEndTime= bean.trplannedTravelEndTime
                            // toInt throws NumberFormatException if the stored day count or
                            // allowance type is not integer text.
                            goOutApplicationBean.plannedTravelTime= bean.trPlannedTravelTime.toInt()
                            goOutApplicationBean.tripCode= bean.trTripCode
                            goOutApplicationBean.approveId= bean.trApproveId
                            goOutApplicationBean.travelReason= bean.trTravelReason
                            goOutApplicationBean.allowanceType= bean.taAllowanceType.toInt()
                            goOutApplicationBean.startTime= bean.taStartTime
                            goOutApplicationBean.endTime= bean.taEndTime

                            val bundle = Bundle()
                            bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", goOutApplicationBean)
                            ARouter.getInstance().build("/goout/XszGooutApplyActivity")
                                .with(bundle).navigation()
                        }
                    }
                    R.id.tv_look_detail -> {
                        // Guards against double taps opening the detail screen twice.
                        if (isFastClick()) return
                        val bundle = Bundle()
                        bundle.putSerializable("KEY_TRIPCODE", bean.trTripCode)
                        ARouter.getInstance()
                            .build("/goout/XszGooutDetailActivity")
                            .with(bundle).navigation()
                    }
                }

            }
        })

        dataBinding!!.smartRefreshLayoutGoout.setOnRefreshLoadMoreListener(
            mRefreshLoadMoreListener
        )

        // Shows the apply bar only while the list is idle and hides it during scrolling. It stays
        // hidden when the quota is frozen or travelRegister is 1.
        dataBinding!!.recyclerViewGoOut.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (RunMemoryCache.getInstance().isfreezeGoout == 1) {
                    dataBinding!!.rlApply.visibility = View.GONE
                    return
                }
                if(travelRegister == 1){
                    dataBinding!!.rlApply.visibility = View.GONE
                    return
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dataBinding!!.rlApply.visibility = View.VISIBLE
                } else {
                    dataBinding!!.rlApply.visibility = View.GONE
                }
            }
        })

        // Inflated without a parent; the adapter gives it its layout when updateApplyEntry adds it
        // as the footer.
        footView =
            layoutInflater.inflate(R.layout.xsz_main_item_goout_apply_foot_empty_view, null)
    }

    /**
     * Built on first use in showTimeFilterDialog and then reused, so it keeps its state between
     * openings.
     */
    private var commonTimeDialog: XszCommonTimeDialog? = null

    override fun onResume() {
        super.onResume()
        // Each resume reloads the data. Unless a load-more is running, request() resets to page 1
        // and refreshes quota and messages too.
        request()
    }

    private fun showReCallDialog(item: XszQueryTravelSubsAllBean, position: Int) {
        // Confirming the recall dismisses this dialog, shows the loading dialog, and calls
        // loadCopyUsers. onResponse dismisses the loading dialog on any reply.
        val dialog = XszCommonHintDialog.Builder(mct)
                .setTvContent("是否确认撤回？").setCancelDismiss()
                .setSureListener(object : XszCommonHintDialog.OnItemClickListener {
                    override fun onItemClick(dialog: XszCommonHintDialog) {
                        dialog.dismiss()
                        showLoaddingDialog()
                        // The row position is passed as the third argument. The recall reply's
                        // carry is parsed back into this index to update that row.
                        homePresenter!!.loadCopyUsers(
                            item.trTripCode,
                            item.trApproveId,
                            position
                        )

                    }
                })
                .build()
        dialog?.show()
    }


    /**
     * 生成请求用的 startTime endTime
     */
    private fun buildRequestStartAndEndTime(year: String, month: String) {
        // Uses the month's day count as the last day, so month 2 gets 28 or 29 as the year
        // requires.
        val count = TimeFormatUtil.getDaysByYearMonth(year.toInt(), month.toInt())

        // Pads single-digit months: for year y and month "3", startTime is y-03-01 and endTime is
        // y-03-31.
        startTime = if (month.length < 2) {
            "$year-0$month-01"
        } else {
            "$year-$month-01"
        }

        endTime = if (month.length < 2) {
            "$year-0$month-$count"
        } else {
            "$year-$month-$count"
        }

    }


    /**
     * Routes every click registered in initView by view id; a null view matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //选择时间
            R.id.iv_go_out_select_time -> {
                //弹出时间选择器
                showTimeFilterDialog()

            }
            //查看本月补贴详情
            R.id.tv_subsidies_detail -> {
                XszSubsidiesDialog(
                    ctx
                ).show()
            }
            //本月补贴可用额度提示
            R.id.iv_eys , R.id.tv_subsidies_money_hint -> {
                // Flips the persisted state and reads it back. Both selectors and the amounts are
                // then redrawn from that same value.
                UserSPCacheHelper.getInstance()
                        .setGoOutMonthMoneyEyeState(!UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState)
                val monthMoneyEyeState =
                    UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState
                // 补贴展示（金额 / 隐藏 ）
                dataBinding!!.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.isSelected =
                    monthMoneyEyeState
                dataBinding!!.goOutCurrentMonthSubsidies.ivEys.isSelected =
                    monthMoneyEyeState
                showCurrentSubsidiesUI(monthMoneyEyeState)
            }
            //自定义时间
            R.id.tv_go_out_custom_time -> {
                // Tapping the custom-month label returns to the month strip. It selects and
                // scrolls to the last month and reloads the current month.
                dataBinding!!.tvGoOutCustomTime.visibility = View.GONE
                dataBinding!!.recyclerViewGoOutDate.visibility = View.VISIBLE
                // 当前默认
                selectTimeAdapter.setSelectPosition(selectTimeAdapter.itemCount - 1)
                dataBinding!!.recyclerViewGoOutDate.scrollToPosition(selectTimeAdapter.itemCount - 1)

                val year: Int = Calendar.getInstance().get(Calendar.YEAR)
                val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
                changeMonthAndRequest(year.toString(), month.toString(), false)
            }
            //日历
            R.id.iv_calendar -> {
                // FastClick ignores a repeat within the 2000 ms window. The calendar, more and
                // apply buttons each use the same guard.
                if (FastClick.check(view, 2000)) return  // 防止重复点击
                ARouter.getInstance().build("/goout/XszGooutMainActivity").navigation()
            }
            //更多
            R.id.tv_go_out_more -> {
                if (FastClick.check(view, 2000)) return  // 防止重复点击
                //更多
                ARouter.getInstance().build("/goout/XszGooutRecordActivity").navigation()
            }
            //外出申请
            R.id.tv_apply -> {
                if (FastClick.check(view, 2000)) return  // 防止重复点击
                //外出申请
                ARouter.getInstance().build("/goout/XszGooutApplyActivity").navigation()

            }
        }
    }



    /**
     * 1.刷新 buildRequestStartAndEndTime
     * 2.刷新 goOutCurrentMonthSubsidies ui （补贴月份 ，eye状态, 剩余）
     * 3.重新请求 request()
     */
    private fun changeMonthAndRequest(selectYear: String, selectMonth: String, show: Boolean) {
        /**
         *  赋值默认的选择年,月
         */
        chooseYear = selectYear.toInt()
        // Both strings must be decimal integers, because toInt throws otherwise. The values become
        // the chosen month used by later quota requests and by showCurrentSubsidiesUI.
        chooseMonth = selectMonth.toInt()


        /**
         * 是否展示计算的 额度
         */
        val isAboutToShowMonth =
            Calendar.getInstance().get(Calendar.YEAR) == selectYear.toInt() && Calendar.getInstance()
                .get(Calendar.MONTH) + 1 == selectMonth.toInt()

        // Only the current month shows the computed total and its hint. For other months the eye
        // icon is shown instead.
        dataBinding!!.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.visibility =
            if (isAboutToShowMonth) View.VISIBLE else View.INVISIBLE
        dataBinding!!.goOutCurrentMonthSubsidies.tvSubsidiesMoney.visibility =
            if (isAboutToShowMonth) View.VISIBLE else View.GONE
        dataBinding!!.goOutCurrentMonthSubsidies.ivEys.visibility =
            if (isAboutToShowMonth) View.GONE else View.VISIBLE
        // For example, choosing month "3" of a past year sets the title to 3月补贴.
        val monthString = if (isAboutToShowMonth) "本月补贴" else selectMonth + "月补贴"
        dataBinding!!.goOutCurrentMonthSubsidies.tvMonthSubsidies.text =  monthString

        // The range is rebuilt before request(), so the page query already asks for the new month.
        buildRequestStartAndEndTime(selectYear, selectMonth)
        request()

    }


    @SuppressLint("SetTextI18n")
    private fun showTimeFilterDialog() {
        // The preset year and month are captured only when the dialog is first built.
        if (commonTimeDialog == null) {
            val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
            val currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
            commonTimeDialog = XszCommonTimeDialog.Builder(mct)
                    .onlyYearMonth()
                    .setCurrentYear(currentYear)
                    .setCurrentMonth(currentMonth)
                    .setCancelDismiss()
                    .setSelectListener(object : XszCommonTimeDialog.OnItemSelectListener {
                        override fun onItemClick(dialog: XszCommonTimeDialog) {
                            dialog.dismiss()
                            showLoaddingDialog()
                            // The custom label replaces the month strip until the user taps it,
                            // which brings the strip back through onClick.
                            dataBinding!!.tvGoOutCustomTime.text =
                                "自定义：${dialog.yearValue}年${dialog.monthValue}月"
                            dataBinding!!.tvGoOutCustomTime.visibility = View.VISIBLE
                            dataBinding!!.recyclerViewGoOutDate.visibility = View.GONE
                            // The dialog's year and month strings go through the same path as a
                            // strip tap. The loading dialog shown above closes on the next reply.
                            changeMonthAndRequest(dialog.yearValue, dialog.monthValue,true)

                        }
                    })
                    .build()
        }
        commonTimeDialog!!.show()
    }

    override fun onResponse(
        success: Boolean,
        requestCls: Class<out Any>,
        responseRawData: ResponseBean<out Any?>?
    ) {
        // Every reply, whether it succeeds or fails, closes the loading dialog and ends any
        // refresh or load-more animation before dispatching.
        super.onResponse(success, requestCls, responseRawData)
        dismissLoadingDialog()
        dataBinding!!.smartRefreshLayoutGoout.finishRefresh()
        dataBinding!!.smartRefreshLayoutGoout.finishLoadMore()
        if (success) {
            if (requestCls == XszRequestQueryQuotaTypeBean::class.java) {
                 // The cast throws if data is absent or of another type. The status is cached as
                 // the freeze flag that the click handlers and updateApplyEntry read.
                 quotaListBean = responseRawData!!.data as XszDataMonthQuotaListBean
                //设置状态
                RunMemoryCache.getInstance().isfreezeGoout = quotaListBean!!.status
                // Stores the reply's show-model flag in the shared memory cache; updateApplyEntry
                // then applies the new freeze flag.
                RunMemoryCache.getInstance().isAllocatedGoout = quotaListBean!!.isShowModel
                updateApplyEntry()
                //此时的当前的眼睛状态
                val monthMoneyEyeState = UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState
                showCurrentSubsidiesUI(monthMoneyEyeState)

                // Redraws the current-month rows after the cached quota flags change.
                goOutSubsidiesGoOutAdapter?.notifyDataSetChanged()
            }
            //待处理、已审批、审批驳回
            if (requestCls == XszQueryMessagePageRequestBean::class.java) {
                // The carry tells which of the two message queries this reply answers.
                val carryData = responseRawData!!.carry.toString()

                if (TextUtils.equals(ALL, carryData)) {
                    val list: MutableList<XszDataQueryMessageListBean> =
                            JsonUitls.toModels(
                                    responseRawData.records,
                                    XszDataQueryMessageListBean::class.java
                            )
                    // The list reply is reduced to at most two rows, and the whole section is
                    // hidden when none remain.
                    val latestGoOutCurrentMonth: MutableList<XszDataQueryMessageListBean> =
                            getLatestGoOutCurrentMonth(list)
                    goOutSubsidiesGoOutAdapter!!.setNewInstance(latestGoOutCurrentMonth)
                    dataBinding!!.rlCurrentMonthGoout.visibility =
                            if (CommonUtils.isListEmpty(latestGoOutCurrentMonth)) View.GONE else View.VISIBLE
                } else if (TextUtils.equals(Pending, carryData)) {
                    // The pending reply is read as one bean, and only its total is shown: a total
                    // of 3 gives 3条记录待处理.
                    val messageListBean: XszDataQueryMessageListBean =
                            JsonUitls.toModel(
                                    responseRawData.data!!.toString(),
                                    XszDataQueryMessageListBean::class.java
                            )
                    val total = messageListBean.total
                    dataBinding!!.tvGoOutMore.text = "$total"+"条记录待处理"
                }
            }


            if (requestCls == XszQueryTravelSubsAllRequestBean::class.java) {
                // The page data is parsed once, and the carry then decides whether it is the
                // one-year result or a month page.
                val responseBean: XszQueryTravelSubsAllResponseBean? = JsonUitls.toModel(
                        responseRawData!!.data!!.toString(),
                        XszQueryTravelSubsAllResponseBean::class.java
                )
                // The one-year reply sets its flag and tries to draw; the list appears only if the
                // page reply is already in.
                if("ALL" ==responseRawData.carry){
                    mTravelSubsAllDataBeanOneYear = responseBean!!.records
                    mTravelSubsAllDataBeanOneYearSuccess = true
                    setTravelSubsAllData()
                } else {
                    if (this.currentPage == 1) {
                        dataBinding?.smartRefreshLayoutGoout?.finishRefresh()
                    }
                    // With 3 pages, reaching page 3 marks no more data, while page 2 finishes
                    // normally. The setNoMoreData call below then sets the final state from the
                    // reply's own flag.
                    if (this.currentPage >= responseBean!!.pages!!) {
                        dataBinding?.smartRefreshLayoutGoout?.finishLoadMoreWithNoMoreData()
                    } else {
                        dataBinding?.smartRefreshLayoutGoout?.finishLoadMore(true)
                    }
                    dataBinding!!.smartRefreshLayoutGoout.setNoMoreData(responseRawData.hasNoMoreData())

                    // Storing the page and setting its flag lets setTravelSubsAllData draw once
                    // the one-year result is also in.
                    mCurrentTravelSubsAllDataBean = responseBean
                    mmCurrentTravelSubsAllDataBeanSuccess = true
                    setTravelSubsAllData()
                }

            }



            //撤回申请 -》刷新列表
            if (requestCls == XszLoadCopyUsersRequestBean::class.java) {
                ToastUtils.showToast("撤回成功！")
                val carry = responseRawData!!.carry.toString()
                // The carry holds the row position sent from showReCallDialog. The index must
                // still point at the same row, because the list may have reloaded since the recall
                // was sent.
                val indexVariableId: Int =
                    carry.toInt()
                (goOutSubsidiesRecordAdapter!!.data[indexVariableId] as XszQueryTravelSubsAllBean).setTrApproveType(
                    5.toString())
                (goOutSubsidiesRecordAdapter!!.data[indexVariableId] as XszQueryTravelSubsAllBean).setTaApproveType(
                    5.toString())
                // Both approve types of that row are set to "5" and only that row is rebound. The
                // quota is then queried again because the recall changes the amounts.
                goOutSubsidiesRecordAdapter!!.notifyItemChanged(indexVariableId)
                // 修改完成刷新下额度
                commonPresenter!!.requestQueryQuotaType(
                    chooseYear.toString(),
                    chooseMonth,
                    2
                )

            }
            //一企一案
            if (requestCls == XszQueryAllowanceCompanyConfigRequestBean::class.java) {
                // The config reply sets travelRegister, and updateApplyEntry re-evaluates the
                // apply entry with it.
                val bean = JsonUitls.toModel(
                    responseRawData!!.data!!.toString(),
                    XszQueryAllowanceCompanyConfigBean::class.java
                )
                travelRegister = bean.travelRegister
                updateApplyEntry()
            }
        }
    }



    /**
     * Draws the travel list only after both queries have answered: the one-year query with carry
     * "ALL" and the current page query. Each new request clears its own flag, so an early answer
     * never draws against stale data. An empty one-year list shows a single placeholder row
     * instead of the page. The refresh state picks the mode: None or a refresh (whose finish may
     * still be deferred) replace the rows, a load-more appends the page, and any other state
     * leaves the adapter untouched.
     */
    private fun setTravelSubsAllData() {
        // Both checks must pass before anything is drawn, whichever reply arrives last.
        if (!mTravelSubsAllDataBeanOneYearSuccess) return
        if (mCurrentTravelSubsAllDataBean == null) return
        if (CommonUtils.isListEmpty(mTravelSubsAllDataBeanOneYear)){//假数据
            // The placeholder row carries isCustomFalseData, so the adapter can tell it from real
            // records.
            goOutSubsidiesRecordAdapter!!.setNewInstance(generateFalseData())
            return
        }
        // RefreshFinish replaces rows too, because finishRefresh in onResponse runs before this
        // and may already have moved the state.
        when (dataBinding!!.smartRefreshLayoutGoout.state) {
            RefreshState.None, RefreshState.Refreshing, RefreshState.RefreshFinish -> {
                goOutSubsidiesRecordAdapter!!.setNewInstance(mCurrentTravelSubsAllDataBean!!.records)
            }
            RefreshState.Loading, RefreshState.LoadFinish -> {
                goOutSubsidiesRecordAdapter!!.addData(mCurrentTravelSubsAllDataBean!!.records)
            }
            else -> {
            }
        }
    }

    /**
     * Builds one fixed sample record for the empty state. The second setTaApproveType call leaves
     * "3" as the final value.
     */
    private fun generateFalseData(): MutableList<XszQueryTravelSubsAllBean> {
        val list= mutableListOf<XszQueryTravelSubsAllBean>()
        val bean=XszQueryTravelSubsAllBean()
        bean.isCustomFalseData = true
        bean.taAllowanceType="2"
        bean.trDepartureCityNew="北京市"
        bean.trDestinationCityNew="深圳市"
        bean.trTravelReason="商务洽谈"
        bean.goOutDate="08-24至08-25/共5天"
        bean.setTaApproveType("2")
        bean.taCreateTime = "2019-10-24 15:11"
        bean.setTrApproveType("3")
        bean.setTaApproveType("3")
        bean.taTravelAllowance=200.0
        bean.trplannedTravelStartTime="2021-08-24"
        bean.trplannedTravelEndTime="2021-08-25"
        bean.trPlannedTravelTime="1"

        list.add(bean)
        return  list
    }
    //回显页面补贴金额
    private fun showCurrentSubsidiesUI(monthMoneyEyeState: Boolean) {
        // No amounts are drawn before a quota reply; the eye toggle does nothing visible until
        // then.
        if (quotaListBean == null) return
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
        var totalFrozenQuota = 0.0
            // The current month labels amounts 申请中 and uses the frozen quota. Past months label
            // them 已生成 and use the used amount.
            val isAboutToShowMonth = year == chooseYear && month == chooseMonth
            val statusDes = if (isAboutToShowMonth) "申请中" else "已生成"
            // An empty quota list shows 0.00 on all four lines, or the hidden-amount text when the
            // eye state is false.
            if (CommonUtils.isListEmpty(quotaListBean!!.data)) {
                dataBinding!!.goOutCurrentMonthSubsidies.tvMealRemain.text =
                    String.format("$statusDes ¥%s", if (monthMoneyEyeState) "0.00" else XszHomeConst.closeStr)
                dataBinding!!.goOutCurrentMonthSubsidies.tvMealCeil.text =
                    String.format("上限 ¥%s", if (monthMoneyEyeState) "0.00" else XszHomeConst.closeStr)
                dataBinding!!.goOutCurrentMonthSubsidies.tvTravelRemain.text =
                    String.format("$statusDes ¥%s", if (monthMoneyEyeState) "0.00" else XszHomeConst.closeStr)
                dataBinding!!.goOutCurrentMonthSubsidies.tvTravelCeil.text =
                    String.format("上限 ¥%s", if (monthMoneyEyeState) "0.00" else XszHomeConst.closeStr)
            } else {
                // Each entry is matched by its quotaType to either the meal or the travel lines.
                // Entries with any other type still add their frozen quota to the total.
                for (quotaListBannerDataBean in quotaListBean!!.data!!) {
                    // 本月取冻结额度，其他月份取已使用额度
                    val availableQuota =
                        if (isAboutToShowMonth) quotaListBannerDataBean.frozenQuota
                        else  quotaListBannerDataBean.totalQuota  - quotaListBannerDataBean.availableQuota - quotaListBannerDataBean.frozenQuota
                    // Example for a past month with total 300, available 100 and frozen 50: the
                    // shown amount is 150. In the current month the same entry shows 50.
                    totalFrozenQuota += quotaListBannerDataBean.frozenQuota
                    //餐补
                    if (TextUtils.equals("QTMab2b8e6309da4fcd95df957872f54285", quotaListBannerDataBean.quotaType)) {

                            dataBinding!!.goOutCurrentMonthSubsidies.tvMealRemain.text =
                            String.format(
                                "$statusDes ¥%s",
                                if (monthMoneyEyeState) StringUtils.formatDecimal(availableQuota) else XszHomeConst.closeStr
                            )
                            dataBinding!!.goOutCurrentMonthSubsidies.tvMealCeil.text =
                            String.format(
                                "上限 ¥%s",if (monthMoneyEyeState) StringUtils.formatDecimal(quotaListBannerDataBean.totalQuota) else XszHomeConst.closeStr
                            )
                    }
                    //交通
                    if (TextUtils.equals("QTM504f1e680c7e4debb8544f5141022f97", quotaListBannerDataBean.quotaType)) {
                        dataBinding!!.goOutCurrentMonthSubsidies.tvTravelRemain.text = String.format(
                            "$statusDes ¥%s",
                            if (monthMoneyEyeState) StringUtils.formatDecimal(availableQuota) else XszHomeConst.closeStr
                        )
                        dataBinding!!.goOutCurrentMonthSubsidies.tvTravelCeil.text = String.format(
                            "上限 ¥%s",
                            if (monthMoneyEyeState) StringUtils.formatDecimal(quotaListBannerDataBean.totalQuota) else XszHomeConst.closeStr
                        )
                    }
                }
            }


        //可用额度 =  已使用总额 - 冻结额度合计
        val finalCanQuota = quotaListBean!!.totalUsed - totalFrozenQuota
        // With totalUsed 400 and entry frozen amounts 50 and 30, the shown total is 320. The free
        // badge shows only when status is 1.
        dataBinding!!.goOutCurrentMonthSubsidies.rlFree.visibility = if (quotaListBean!!.status == 1) View.VISIBLE else View.GONE
            dataBinding!!.goOutCurrentMonthSubsidies.tvSubsidiesMoney.text = if (monthMoneyEyeState) StringUtils.formatDecimal(finalCanQuota) else XszHomeConst.closeStr


    }


    /**
     * The apply entry (申请入口) and the list footer are shown only when travelRegister is 0 and the
     * freeze flag (是否冻结) is 0. The hasFooterLayout checks keep the footer from being added twice
     * or removed when it is absent.
     */
    private fun updateApplyEntry() {
        // Both flags must be 0; for example, travelRegister 1 or a frozen quota hides the entry.
        val show = travelRegister == 0 && RunMemoryCache.getInstance().isfreezeGoout == 0
        dataBinding!!.rlApply.visibility = if (show) View.VISIBLE else View.GONE
        // The adapter is asserted non-null, so this must run after initView, which also creates
        // footView.
        if (show && !goOutSubsidiesRecordAdapter!!.hasFooterLayout()) {
            goOutSubsidiesRecordAdapter!!.addFooterView(footView!!)
        } else if (!show && goOutSubsidiesRecordAdapter!!.hasFooterLayout()) {
            goOutSubsidiesRecordAdapter!!.removeFooterView(footView!!)
        }
    }

    override fun getScrollView(): View? {
        // Gives the base tab the app bar as its scroll view, or null before the binding exists.
        return dataBinding?.appbarLayout
    }

    override fun refreshData() {
        super.refreshData()
        // Does the same as a pull-to-refresh: both queries, with request() deciding the page from
        // the layout state.
        requestQueryTravelSubsAll()
        request()
    }
    /**
     * 获取最新待处理的外出申请
     * 1.  isUsed == 0 排在最上方的位置
     * 2.  最多展示2条
     */
    private fun getLatestGoOutCurrentMonth(queryMessageListBeans: MutableList<XszDataQueryMessageListBean>): MutableList<XszDataQueryMessageListBean> {
        // Returns a fresh list when the input is empty. Otherwise the input list itself is
        // reordered, and a view of it is returned.
        val finalWaitingList: MutableList<XszDataQueryMessageListBean> = ArrayList()
        if (CommonUtils.isListEmpty(queryMessageListBeans)) return finalWaitingList


        //遍历 把  isUsed == 0 待处理的事件 提起来放到 finalWaitingList
        val originIterator: MutableIterator<XszDataQueryMessageListBean> =
                queryMessageListBeans.iterator()
        while (originIterator.hasNext()) {
            val next: XszDataQueryMessageListBean = originIterator.next()
            // Moves every isUsed 0 item out of the input, in order, so those items can go first.
            if (next.isUsed == 0) {
                finalWaitingList.add(next)
                originIterator.remove()
            }
        }

        // 现在 queryMessageListBeans ----> 剩余 [1，3，4 ...]

        // 把 finalWaitingList 合并到最前面, 取前两位
        queryMessageListBeans.addAll(0, finalWaitingList)
        // Example: isUsed values [1, 0, 3, 0] become [0, 0, 1, 3], and the first two, both
        // pending, are returned. The result is a subList view, so it stays backed by the reordered
        // input list.
        return queryMessageListBeans.subList(
                0,
                queryMessageListBeans.size.coerceAtMost(
                        2
                )
        )

    }

}
