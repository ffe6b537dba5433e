/*
 * Shows one employee's classified quota for a chosen month as a three-row list: a totals row, a
 * hint row for orders not yet used, and a card of quota records. init builds the views, the list
 * and the popup, then calls refreshAllData. Each query goes through the presenter, and its result
 * comes back to onResponse, which tells queries apart by request class and by the carry value set
 * on the request. The filters mDate, mQuotaTypeCode, mQuotaTypeName and mStatus are shared state,
 * changed by the month strip, the filter popup or the close button, and each change is followed by
 * getData. The record card is drawn only after the twelve-month probe (carry 1) has succeeded.
 */
package com.telneria.model.quota.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.bean.XszQuotaOrderIntentData
import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.entity.XszSelectTimeBean
import com.telneria.lib.common.module_base.event.XszCommonEvent
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.DensityUtils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.common.module_base.widget.dialog.XszHitCompanyQuotaDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.quota.R
import com.telneria.model.quota.bean.XszHomeClassQuotaBean
import com.telneria.model.quota.bean.XszQuotaCustomHomePopWindowBean
import com.telneria.model.quota.bean.XszQuotaHomeBean
import com.telneria.model.quota.bean.request.XszQueryAllEmployeeOrderListRequest
import com.telneria.model.quota.bean.request.XszQueryQuotaTypeRequest
import com.telneria.model.quota.bean.request.XszQueryRecordDetailRequest
import com.telneria.model.quota.bean.request.XszQuotaGetQuotaTypeByCompanyCodeRequest
import com.telneria.model.quota.bean.request.XszQuotaQueryPageByEmpCodeRequest
import com.telneria.model.quota.bean.request.XszQuotaQueryQuotaTotalRequest
import com.telneria.model.quota.bean.request.XszQuotaRepealProcessRequest
import com.telneria.model.quota.bean.response.XszQueryAllEmployeeOrderListResponse
import com.telneria.model.quota.bean.response.XszQueryRecordDetailResponse
import com.telneria.model.quota.bean.response.XszQuotaQueryPageByEmpCodeResponse
import com.telneria.model.quota.bean.response.XszQuotaQueryQuotaTotalResponse
import com.telneria.model.quota.databinding.XszQuotaFragmentClassificationQuotaBinding
import com.telneria.model.quota.ui.activity.XszQuotaChoseOrderListActivity
import com.telneria.model.quota.ui.activity.XszQuotaDetailActivity
import com.telneria.model.quota.ui.activity.XszQuotaInvoiceListActivity
import com.telneria.model.quota.ui.activity.XszQuotaOrderListActivity
import com.telneria.model.quota.ui.activity.XszQuotaUsageActivity
import com.telneria.model.quota.ui.adapter.XszHomeClassQuotaAdapter
import com.telneria.model.quota.ui.adapter.XszQuotaSelectTimeAdapter
import com.telneria.model.quota.ui.popupwindow.XszQuotaHomePopupWindow
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.Subscribe

@CreatePresenter(presenter = arrayOf(XszQuotaCommonPresenter::class))
@com.alibaba.android.arouter.facade.annotation.Route(path = "/quota/XszClassQuotaFragment")
class XszClassQuotaFragment : XszBaseMvpUrlTabFragment() {


    /**
     * Holds the three row beans added in init, in the order details, hint, card. Rows are changed
     * in place through setData and the adapter's notify calls, so the list itself is never
     * rebuilt.
     */
    private var orderList: MutableList<XszHomeClassQuotaBean> = arrayListOf()


    private lateinit var mPopupWindow: XszQuotaHomePopupWindow
    /**
     * Page of the filtered record query (carry 2). getData and refreshAllData reset it to 1,
     * load-more adds 1, and a failed later page takes the 1 back, so it names the page last asked
     * for.
     */
    private var mPageNum = 1
    /**
     * Records from the one-row, twelve-month query. setRecordsData uses them only to flag the card
     * as empty. Each type-1 request clears them together with the success flag.
     */
    private var mRecordsBeanOneYear: List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean>? = null
    /**
     * Gate for setRecordsData. It stays false from each type-1 request until that query's success
     * response.
     */
    private var mRecordsBeanOneYearSuccess = false
    /**
     * Last carry-2 response, kept so that a carry-1 response arriving later can still draw it.
     */
    private var mRecordsPage: XszQuotaQueryPageByEmpCodeResponse? = null
    /**
     * Month filter in yyyy-MM form, used by both the total query and the paged query. It starts at
     * the current month.
     */
    private var mDate: String = FormatUtil.getCurrentTimeForPattern("yyyy-MM")
    private var mQuotaTypeCode: String? = null//分类额度类型编码
    private var mQuotaTypeName: String? = "全部"//分类额度类型

    /**
     * Totals row. It is refreshed by the freeze-status and total responses.
     */
    private var mItemDetail = XszHomeClassQuotaBean(XszHomeClassQuotaBean.HomeClassQuota_Details)
    /**
     * Hint row for unused orders. Its position in orderList is index 1.
     */
    private var mItemHint = XszHomeClassQuotaBean(XszHomeClassQuotaBean.HomeClassQuota_Order_Hint)
    /**
     * Record card row, filled by setRecordsData.
     */
    private var mItemCard = XszHomeClassQuotaBean(XszHomeClassQuotaBean.HomeClassQuota_RecycerView_Card)
    private var classQuotaAdapter: XszHomeClassQuotaAdapter? = null

    @PresenterVariable
    private var mPresenter: XszQuotaCommonPresenter? = null
    private var dataBinding: XszQuotaFragmentClassificationQuotaBinding? = null

    /**
     * Set on the first successful company quota type response. After that, getData no longer asks
     * for the types, so the popup's subject list loads once per fragment instance.
     */
    private var isGetQuotaTypeByCompanyCodeSucc: Boolean = false

    private lateinit var selectTimeAdapter: XszQuotaSelectTimeAdapter

    /**
     * Status filter code from the popup. Null means no status filter, and it is sent only with
     * carry-2 requests.
     */
    private var mStatus: String? = null
    private var quotaDialog: XszHitCompanyQuotaDialog? = null

    /**
     * One builder serves the doubt, frozen and confirm dialogs. Each show call sets the title,
     * content and buttons again before build.
     */
    private lateinit var mXszCommonHintDialogBuilder: XszCommonHintDialog.Builder

    override fun getLayoutId(): Int {
        return R.layout.xsz_quota_fragment_classification_quota
    }

    /**
     * Order matters here. The binding, popup and dialog builder must exist before the click
     * listeners use them, and the rows must be added before setNewInstance. refreshAllData comes
     * last so that responses find the adapter and popup ready.
     */
    override fun init() {

        dataBinding =
                getDataBinding() as XszQuotaFragmentClassificationQuotaBinding?

        initPopupWindow()
        initXszCommonHintDialog()
        dataBinding?.let {
            // Step one opens the order list screen.
            it.ivStep1?.let {
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(context, XszQuotaOrderListActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
        }

        dataBinding?.let {
            // Step two opens the invoice list screen.
            it.ivStep2?.let {
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(context, XszQuotaInvoiceListActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
        }

        dataBinding?.let {
            // Step three and the list's relativeLayout click share the same rule.
            it.ivStep3?.let {
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // An isFreezeQuota of 1, stored by the freeze-status response, blocks
                        // order choosing and shows the frozen warning instead.
                        if (RunMemoryCache.getInstance().isFreezeQuota == 1) {
                            showFrozenDialog()
                        } else {
                            XszQuotaChoseOrderListActivity.start(aty, null)
                        }
                    }
                })
            }
        }

        // Turning off change animations stops the default cross-fade on notifyItemChanged, which
        // the rows receive on every response.
        dataBinding!!.recyclerViewQuota.layoutManager = LinearLayoutManager(context)
        classQuotaAdapter = XszHomeClassQuotaAdapter()
        dataBinding!!.recyclerViewQuota.adapter = classQuotaAdapter
        (dataBinding!!.recyclerViewQuota.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // The rows go in at positions 0, 1 and 2. The hint call in onResponse passes position 1
        // for mItemHint.
        orderList.add(mItemDetail)
        orderList.add(mItemHint)
        orderList.add(mItemCard)

        initDateItem()
        classQuotaAdapter!!.setNewInstance(orderList)

        // Clicks are routed by the id of the clicked view. For tv_look_detail and
        // tv_operate_other, o must be a RecordsBean, otherwise the cast throws.
        classQuotaAdapter!!.setOnItemClickCallBack(object : OnItemClickCallBack<Any?> {
            override fun onItemClick(
                type: Int,
                o: Any?,
                position: IntArray?
            ) {

                if (type == R.id.relativeLayout) {
                    if (RunMemoryCache.getInstance().isFreezeQuota == 1) {
                        showFrozenDialog()
                    } else {
                        XszQuotaChoseOrderListActivity.start(aty, null)
                    }
                } else if (type == R.id.tv_look_detail) {
                    val bean: XszQuotaQueryPageByEmpCodeResponse.RecordsBean =
                        o as XszQuotaQueryPageByEmpCodeResponse.RecordsBean
                    XszQuotaDetailActivity.start(ctx, bean.qcrecordCode)
                } else if (type == R.id.ivWhiteDoubt) {
                    showDoubtDialog()

                } else if (type == R.id.tvFrozen) {
                    showFrozenDialog()
                } else if (type == R.id.tv_operate_other) {
                    var bean: XszQuotaQueryPageByEmpCodeResponse.RecordsBean =
                        o as XszQuotaQueryPageByEmpCodeResponse.RecordsBean
                    // Status 2 with any verifyStatus opens the withdraw confirmation. Status 3
                    // with verifyStatus 0 opens the void confirmation. Status 3 with another or
                    // null verifyStatus, and any other status, queries the record detail, which on
                    // success opens the usage screen.
                    val status = bean.status
                    val qcrecordCode = bean.qcrecordCode

                    //审批中
                    if (status != null && 2 == status) {
                        showXszCommonHintDialog(true, qcrecordCode)
                    } else if (status != null && 3 == status) {//审批通过
                        val verifyStatus = bean.verifyStatus
                        if (verifyStatus != null && verifyStatus == 0) {
                            showXszCommonHintDialog(false, qcrecordCode)
                        } else {
                            queryRecordDetail(qcrecordCode)
                        }
                    } else {
                        queryRecordDetail(qcrecordCode)
                    }

                }
            }
        })

        // The listener is attached before the first load, so a refresh triggered by autoRefresh
        // reaches refreshAllData.
        dataBinding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(mRefreshLoadMoreListener)
        mPageNum = 1
        refreshAllData()
    }

    /**
     * Builds the horizontal month strip, the popup trigger and the close button that drops the
     * custom filter.
     */
    private fun initDateItem() {
        selectTimeAdapter = XszQuotaSelectTimeAdapter()

        dataBinding?.recyclerViewDate?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        dataBinding?.recyclerViewDate?.let {
            it.adapter = selectTimeAdapter
        }
        (dataBinding?.recyclerViewDate?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        dataBinding?.recyclerViewDate?.let {
            // Scrolls to the adapter's last item, so the end of the strip is visible at start.
            it.scrollToPosition(selectTimeAdapter.itemCount - 1)
        }

        selectTimeAdapter.setOnTimeItemClickCallBack(object : XszQuotaSelectTimeAdapter.OnTimeItemClickListener {
            override fun onItemClick(i: Int, bean: XszSelectTimeBean?, isTopicPool: Int) {
                // A null bean throws here, and so does a month string that toInt cannot parse. The
                // new month reruns getData, keeping the current type and status filters.
                mDate = bean!!.year + "-" + StringUtils.zeroText(bean.month.toInt())
                getData()
            }
        })
        dataBinding?.let {
            it.ivSelectTime?.let {
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mPopupWindow.showPopupWindow()
                    }
                })
            }
        }

        // Close undoes the custom filter: it sets full width with right-only rounded corners,
        // shows the strip again and hides the summary. It also clears type and status, puts the
        // month back to the current one, resets the strip through setNewData and reloads with
        // getData.
        dataBinding?.let {
            it.ivWhiteClose?.let {
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        val layoutParams = AppBarLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtils.dpTopx(context, 60f)
                        )
                        // Only the right margin is set, where popup onSure sets 9dp on both sides
                        // and uses wrap content.
                        layoutParams.setMargins(0, 0, DensityUtils.dpTopx(context, 9f), 0)

                        dataBinding?.let {
                            it.rlSelect?.let {
                                it.layoutParams = layoutParams
                            }
                        }

                        dataBinding?.let {
                            it.rlSelect?.let {
                                it.setBackgroundResource(R.drawable.xsz_shape_white_right_corners_12)
                            }
                        }

                        dataBinding?.recyclerViewDate!!.visibility = View.VISIBLE
                        dataBinding?.llContent!!.visibility = View.GONE

                        mQuotaTypeCode = null
                        mQuotaTypeName = "全部"
                        mStatus = null

                        mDate = FormatUtil.getCurrentTimeForPattern("yyyy-MM")
                        selectTimeAdapter.setNewData()
                        getData()
                    }
                })
            }
        }
    }

    /**
     * Single-button hint whose only action is to close itself, with left-aligned content.
     */
    private fun showDoubtDialog() {

        mXszCommonHintDialogBuilder
            .setTvTitle("温馨提示")
            .setTvContent(getString(R.string.xsz_quota_usage_doubt))
            .singleClick()
            .setTvContentGravity(Gravity.LEFT)
            .setSureListener(object : XszCommonHintDialog.OnItemClickListener {
                override fun onItemClick(dialog: XszCommonHintDialog) {
                    dialog.dismiss()
                }
            }).build().show()

    }

    /**
     * Same single-button form as the doubt dialog, but with the frozen text centred.
     */
    private fun showFrozenDialog() {

        mXszCommonHintDialogBuilder
            .setTvTitle("警告提示")
            .setTvContent(getString(R.string.xsz_quota_frozen))
            .singleClick()
            .setTvContentGravity(Gravity.CENTER)
            .setSureListener(object : XszCommonHintDialog.OnItemClickListener {
                override fun onItemClick(dialog: XszCommonHintDialog) {
                    dialog.dismiss()
                }
            }).build().show()
    }

    /**
     * 查询额度记录详情
     */
    private fun queryRecordDetail(qcrecordCode: String) {
        // The loading dialog shown here is closed at the end of onResponse, whether the request
        // succeeded or failed.
        showLoaddingDialog()
        mPresenter?.queryRecordDetail(qcrecordCode)
    }


    /**
     * isReturn only picks the withdraw or void wording. Both confirm buttons call the same
     * repealProcess with the record code, and its success response scrolls to the top and
     * refreshes.
     */
    private fun showXszCommonHintDialog(isReturn: Boolean, qcrecordCode: String) {

        var content: String? = null
        var tvSureText: String? = null
        if (isReturn) {
            content = "是否确认撤回"
            tvSureText = "撤回"
        } else {
            content = "是否确认作废"
            tvSureText = "作废"
        }

        mXszCommonHintDialogBuilder
            .setTvTitle("提示")
            .setTvContent(content)
            .setTvSureText(tvSureText)
            .setTvContentGravity(Gravity.LEFT)
            .showCancelBtn(true)
            .showSureBtn(true)
            .setSureListener(object : XszCommonHintDialog.OnItemClickListener {
                override fun onItemClick(dialog: XszCommonHintDialog) {
                    // The loading dialog opens before the request, and the confirm dialog is
                    // dismissed after the call returns.
                    showLoaddingDialog()
                    mPresenter?.repealProcess(qcrecordCode)
                    dialog.dismiss()
                }
            })
            .setCancelListener(object : XszCommonHintDialog.OnItemClickListener {
                override fun onItemClick(dialog: XszCommonHintDialog) {
                    dialog.dismiss()
                }
            }).build().show()
    }

    private fun initXszCommonHintDialog() {

        mXszCommonHintDialogBuilder = XszCommonHintDialog.Builder(ctx)
    }

    /**
     * The popup reports a subject, a status and a date together. onSure stores all three as
     * filters, switches the header to the custom summary, reloads, then dismisses the popup.
     */
    private fun initPopupWindow() {

        mPopupWindow = XszQuotaHomePopupWindow(context)
            .setCallBack(object : XszQuotaHomePopupWindow.CallBack {
                override fun onSure(
                    popupWindow: XszQuotaHomePopupWindow,
                    subjectBean: XszQuotaCustomHomePopWindowBean,
                    statusBean: XszQuotaCustomHomePopWindowBean, date: String
                ) {

                    mQuotaTypeCode = if (subjectBean != null) subjectBean.code else null
                    mQuotaTypeName = if (subjectBean != null) subjectBean.name else null
                    mDate = date

                    val dicDate = date

                    // The longer "全部科目" label is used only for the header text. mQuotaTypeName
                    // keeps the raw name, which the totals row title uses.
                    val subjectName = if (TextUtils.equals("全部", subjectBean.name)) {
                        "全部科目"
                    } else {
                        subjectBean.name
                    }

                    val statusName = if (TextUtils.equals("全部", statusBean.name)) {
                        "全部状态"
                    } else {
                        if (statusBean != null) statusBean.name else null
                    }

                    mStatus = statusBean.code
                    // Wrap content, 9dp margins on both sides and the fully rounded drawable give
                    // the custom-filter look that the close button undoes.
                    val layoutParams = AppBarLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dpTopx(context, 60f)
                    )
                    layoutParams.setMargins(DensityUtils.dpTopx(context, 9f), 0, DensityUtils.dpTopx(context, 9f), 0)

                    dataBinding?.let {
                        it.rlSelect?.let {
                            it.layoutParams = layoutParams
                        }
                    }

                    dataBinding?.let {
                        it.rlSelect?.let {
                            it.setBackgroundResource(R.drawable.xsz_shape_white_corners_12)
                        }
                    }

                    dataBinding?.let {
                        it.tvTitle?.let {
                            // For example, date D with subject "全部" and status "全部" gives
                            // "自定义：D、全部科目、全部状态".
                            it.text = "自定义：" + dicDate + "、" + subjectName + "、" + statusName
                        }
                    }

                    dataBinding?.recyclerViewDate!!.visibility = View.GONE
                    dataBinding?.llContent!!.visibility = View.VISIBLE

                    // The reload is requested before the popup is dismissed, both under the new
                    // filters.
                    getData()
                    popupWindow.dismiss()
                }
            })
    }


    /**
     * Runs the twelve-month probe (carry 1), the unused-order query and the filtered loads from
     * getData. Each answer arrives on its own through onResponse, in whatever order the responses
     * come.
     */
    fun refreshAllData() {
        mPageNum = 1
        queryPageByEmpCode(1)
        getNoUserOrderList()
        getData()
    }

    /**
     * The company quota types are fetched only until one response succeeds. The freeze status, the
     * total and the paged list are fetched again on every call, with mPageNum reset to 1.
     */
    fun getData() {
        mPageNum = 1
        mPresenter?.queryQuotaType(1)
        if (!isGetQuotaTypeByCompanyCodeSucc) {
            mPresenter!!.getQuotaTypeByCompanyCode()
        }
        queryQuotaTotal()
        // Carry 2 selects the filtered, 20-row page for mDate, mQuotaTypeCode and mStatus at page
        // mPageNum.
        queryPageByEmpCode(2)
    }

    /**
     * 查询近三个月的员工订单列表
     */
    private fun getNoUserOrderList() {
        // The date range runs from three months before today to today, both in yyyy-MM-dd. The
        // other arguments are passed as fixed values.
        mPresenter!!.queryAllEmployeeOrderList(
            null,
            null, null, "0", null, "1", null, null, null,
            FormatUtil.getCurrentLastMonthForPattern(-3, "yyyy-MM-dd"), FormatUtil.getCurrentTimeForPattern("yyyy-MM-dd")
        )
    }

    /**
     * 获取分页信息
     */
    private fun queryPageByEmpCode(type: Int) {

        // type is also stored as carry, so onResponse can tell the two queries apart. Any type
        // other than 1 or 2 sends only the employee and company codes.
        val request = XszQuotaQueryPageByEmpCodeRequest()

        request.employeeCode = RunMemoryCache.getInstance().employeeCode
        request.companyCode = RunMemoryCache.getInstance().companyCode

        if (type == 1) {
            mRecordsBeanOneYear = null
            mRecordsBeanOneYearSuccess = false
            // One row is enough, because the result is used only to learn whether any record
            // exists in the last twelve months.
            request.row = 1
            request.pageNum = 1
            request.beginDate = FormatUtil.getCurrentLastMonthForPattern(-12, "yyyy-MM")
            request.endDate = FormatUtil.getCurrentTimeForPattern("yyyy-MM")

        } else if (type == 2) {
            request.quotaTypeCode = mQuotaTypeCode
            request.row = 20
            request.pageNum = mPageNum
            request.yearMoth = mDate
            request.status = mStatus
        }

        request.carry = type
        mPresenter?.queryPageByEmpCode(request)
    }

    /**
     * 预算总额查询
     */
    private fun queryQuotaTotal() {
        // Totals follow the same month and type filters as the record list. A null type code
        // leaves the type unset.
        val request = XszQuotaQueryQuotaTotalRequest()
        request.userCode = RunMemoryCache.getInstance().userCode
        request.companyCode = RunMemoryCache.getInstance().companyCode
        request.quotaTypeCode = mQuotaTypeCode
        request.month =
            mDate

        mPresenter?.queryQuotaTotal(request)
    }

    /**
     * Returns null before init has stored the binding.
     */
    override fun getScrollView(): View? {
        if (dataBinding == null) {
            return null
        }
        return dataBinding?.appbarLayout
    }

    /**
     * autoRefresh makes the refresh layout call onRefresh, which then runs refreshAllData.
     */
    override fun refreshData() {
        super.refreshData()

        dataBinding?.let {
            it.recyclerViewQuota?.let {
                it.smoothScrollToPosition(0)
            }
        }

        dataBinding?.let {
            it.smartRefreshLayout?.let {
                it.autoRefresh()
            }
        }
    }


    /**
     * Dispatches on the request class. The parent is called first, and the loading dialog is
     * closed at the end for every response.
     */
    override fun onResponse(
        isSuccess: Boolean,
        cls: Class<*>?,
        responseBean: ResponseBean<*>?
    ) {
        super.onResponse(isSuccess, cls, responseBean)

        if (isSuccess) {
            if (cls == XszQueryQuotaTypeRequest::class.java) {
                val response: XszQueryQuotaTypeResponse = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQueryQuotaTypeResponse::class.java
                )

                // A missing status counts as 0, so it is treated as not frozen.
                if (response?.status == null) {
                    RunMemoryCache.getInstance().isFreezeQuota = 0
                } else {
                    RunMemoryCache.getInstance().isFreezeQuota = response.status
                }

                classQuotaAdapter?.let {
                    it.notifyItemChanged(mItemDetail)
                }
            } else if (cls == XszQuotaGetQuotaTypeByCompanyCodeRequest::class.java) {
                isGetQuotaTypeByCompanyCodeSucc = true
                val responseArray: Array<XszQueryQuotaTypeResponse.UserQuotaTypeListBean>
                responseArray = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    Array<XszQueryQuotaTypeResponse.UserQuotaTypeListBean>::class.java
                )
                // The parsed type array becomes the subject list in the filter popup.
                val list = responseArray.toList()

                mPopupWindow?.let {
                    it.setSubjectListData(list)
                }

            } else if (cls == XszQuotaQueryQuotaTotalRequest::class.java) {

                val response = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQuotaQueryQuotaTotalResponse::class.java
                )

                val bean = XszQuotaHomeBean.DetailsBean()
                bean.dataBean = response?.data

                // For example, mDate M and type name "全部" give "M 剩余全部分类额度".
                bean.title = mDate + " 剩余" + mQuotaTypeName + "分类额度"
                mItemDetail.setData(bean)

                classQuotaAdapter?.let {
                    it.notifyItemChanged(mItemDetail)
                }

            } else if (cls == XszQuotaQueryPageByEmpCodeRequest::class.java) {

                val response = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQuotaQueryPageByEmpCodeResponse::class.java
                )

                // This is the carry set on the request in queryPageByEmpCode, read back from the
                // response.
                val carry = responseBean.carry

                if (carry is Int && 1 == carry) {
                    mRecordsBeanOneYear = response?.records
                    mRecordsBeanOneYearSuccess = true
                    // Draws the stored carry-2 page if one arrived before this probe. If none has,
                    // setRecordsData returns.
                    setRecordsData(mRecordsPage)
                } else if (carry is Int && 2 == carry) {

                    // Page 1 comes from a refresh or a filter change, so only then is the refresh
                    // header finished.
                    if (mPageNum == 1) {
                        dataBinding?.let {
                            it.smartRefreshLayout?.let {
                                it.finishRefresh()
                            }
                        }
                    }

                    // For example, with 3 pages, page 3 ends load-more with no more data and page
                    // 2 allows more. With 0 pages, page 1 also gives no more data.
                    if ((mPageNum) >= response.pages) {
                        dataBinding?.let {
                            it.smartRefreshLayout?.let {
                                it.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        dataBinding?.let {
                            it.smartRefreshLayout?.let {
                                it.finishLoadMore(true)
                            }
                        }
                    }

                    // The page is stored before drawing, so a later carry-1 response can draw it
                    // again.
                    mRecordsPage = response
                    setRecordsData(response)
                }
            } else if (cls == XszQuotaRepealProcessRequest::class.java) {

                // A successful withdraw or void scrolls to the top and runs a full refresh through
                // the refresh listener.
                dataBinding?.let {
                    it.recyclerViewQuota?.let {
                        it.smoothScrollToPosition(0)
                    }
                }

                dataBinding?.let {
                    it.smartRefreshLayout?.let {
                        it.autoRefresh()
                    }
                }
            }else if (cls == XszQueryRecordDetailRequest::class.java) {

                val response = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQueryRecordDetailResponse::class.java
                )

                // Only the quota type code of the record is passed on to the usage screen.
                val data = XszQuotaOrderIntentData()
                data.mQuotaTypeCode = response.quotaTypeCode


                XszQuotaUsageActivity.start(aty,data)
            }else if (cls == XszQueryAllEmployeeOrderListRequest::class.java) {

                val response = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQueryAllEmployeeOrderListResponse::class.java
                )

                // The hint shows only for a non-null, non-empty order list.
                var isShow = response != null && response.list != null && response.list!!.isNotEmpty()
                if (isShow) {
                    classQuotaAdapter?.notifyItemChangedIfNotInAdd(mItemHint, 1)
                    val bean = XszQuotaHomeBean.NoUsageOrderListBean()
                    // total is the number of orders returned, so four orders give 4.
                    bean.total = response.list.size
                    mItemHint.setData(bean)
                    classQuotaAdapter?.let { it.notifyItemChanged(mItemHint) }

                } else {
                    // A null or empty list removes the hint row through the adapter.
                    classQuotaAdapter?.let { it.notifyItemRemoved(mItemHint) }
                }

            }

        } else {
            // A null responseBean on failure would throw at this line.
            showToast(responseBean!!.message)

            // A failed total still rewrites the totals row with null data and the current title,
            // so the numbers from an earlier month or type are dropped.
            if (cls == XszQuotaQueryQuotaTotalRequest::class.java) {

                val bean = XszQuotaHomeBean.DetailsBean()
                bean.dataBean = null

                bean.title = mDate + " 剩余" + mQuotaTypeName + "分类额度"
                mItemDetail.setData(bean)

                classQuotaAdapter?.let { it.notifyItemChanged(mItemDetail) }
            }

            // This holds for any failed request class: the refresh header is finished while on
            // page 1, and load-more is ended as failed otherwise.
            if (mPageNum == 1) {
                dataBinding?.let {
                    it.smartRefreshLayout?.let {
                        it.finishRefresh()
                    }
                }
            } else {
                dataBinding?.let {
                    it.smartRefreshLayout?.let {
                        it.finishLoadMore(false)
                    }
                }
                val failedCarry = responseBean.carry
                if (cls == XszQuotaQueryPageByEmpCodeRequest::class.java && failedCarry is Int && 2 == failedCarry) {
                    // Only a failed carry-2 page rolls the page back. For example, a load-more
                    // from 2 to 3 that fails returns to 2, and the next load-more asks for page 3
                    // again.
                    mPageNum -= 1
                }
            }
        }
        dismissLoadingDialog()
    }

    /**
     * Draws a page of records into the card row.
     */
    private fun setRecordsData(response: XszQuotaQueryPageByEmpCodeResponse?) {
        // The card waits for the type-1 one-year query. A type-2 page that arrives first is kept,
        // and the type-1 branch shows it.
        if (!mRecordsBeanOneYearSuccess) {
            return
        }

        // No page has arrived yet.
        if (response == null) {
            return
        }

        val bean = XszQuotaHomeBean.RecyclerViewBean()
        // True only for page 1, which tells the card whether this page starts a new list.
        bean.isSetNewData = mPageNum == 1
        bean.recordsBean = response.records
        // Flags the card as having no records when the twelve-month probe found none, whatever the
        // filtered page holds.
        bean.isSetFalseData = CommonUtils.isListEmpty(mRecordsBeanOneYear)
        mItemCard.setData(bean)
        classQuotaAdapter?.let { it.notifyItemChanged(mItemCard) }
    }

    /**
     * onLoadMore raises mPageNum before asking for the next carry-2 page. onResponse lowers it
     * again if that page fails.
     */
    private val mRefreshLoadMoreListener: OnRefreshLoadMoreListener =
        object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshAllData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageNum += 1
                queryPageByEmpCode(2)
            }
        }


    /**
     * A change of employee reloads every query, and a null event is ignored.
     */
    @Subscribe
    fun onEventMainThread(event: XszCommonEvent.ChangeEmployee?) {
        if (event != null) {
            refreshAllData()
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments. All state is built later in init.
         */
        fun newInstance(): XszClassQuotaFragment {
            return XszClassQuotaFragment()
        }
    }
}
