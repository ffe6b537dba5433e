/*
 * Holds the filter state of the outing record screen and turns it into paged record queries
 * through the presenter. setBase must be called first: it stores the context, presenter and
 * binding, sets the month to the current one, and creates the empty filter builders and the tab
 * list, which the other methods reach through non-null assertions. A tab click and the filter
 * popup's confirm both reset the page to 1, rebuild the comma-separated filters in place, and call
 * requestRecord. Child clicks in the record list open the detail page, a location source view or
 * the apply page, and the context is cast to XszGooutRecordActivity for navigation.
 */
package com.telneria.model.goout.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.utils.TimeFormatUtil
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.model.goout.R
import com.telneria.model.goout.adapter.XszGooutRecordAdapter
import com.telneria.model.goout.adapter.XszGooutTabRecordAdapter
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.bean.normal.XszGooutCustomRecordPopWindowBean
import com.telneria.model.goout.bean.normal.XszGooutRecordTabTypeBean
import com.telneria.model.goout.bean.respone.XszDataQueryMessagePageBean
import com.telneria.model.goout.databinding.XszGooutActivityRecordBinding
import com.telneria.model.goout.popwindows.XszGooutRecordPopupWindow
import com.telneria.model.goout.ui.apply.XszGooutApplyActivity
import com.telneria.model.goout.ui.detail.XszGooutDetailActivity
import com.telneria.model.goout.utils.FastClickUtils
import com.telneria.model.goout.utils.XszMessageSourceUtils
import com.telneria.model.goout.utils.XszToApplytUtils

/**
 * 记录页面 module 层
 */
class XszGooutRecordModel(view: IBaseView) : BasePresenter(view) {
    /**
     * Null until setBase runs, so calling any method that uses these fields earlier throws a
     * NullPointerException.
     */
    private var context: Context? = null
    private var xszGooutPresenter: XszGooutPresenter? = null
    private var mBinding: XszGooutActivityRecordBinding? = null

    /**
     * Comma-separated codes of the selected state options; only the popup's onSure fills it, and
     * it stays empty after setBase until then.
     */
    var isUsed: StringBuilder? = null

    /**
     * Comma-separated typeCode values of the selected tabs; for example, selecting the first and
     * third tabs gives "GWC,LBS". Both filter paths clear and rebuild the same builder.
     */
    var sourceType: StringBuilder? = null
    /**
     * Page number sent with each query; every filter change resets it to 1.
     */
    var pageNum = 1
    private var lableList: ArrayList<XszGooutRecordTabTypeBean>? = null
    /**
     * Month filter in "yyyy-MM" form; setBase sets it to the current month and the popup's date
     * replaces it.
     */
    var yearMonth: String = ""
    fun setBase(
        context: Context,
        xszGooutPresenter: XszGooutPresenter,
        mBinding: XszGooutActivityRecordBinding
    ) {
        this.context = context
        this.xszGooutPresenter = xszGooutPresenter
        this.mBinding = mBinding
        yearMonth = TimeFormatUtil.getDate("yyyy-MM")
        isUsed = StringBuilder()
        sourceType = StringBuilder()
        lableList = getLableList()
    }

    //初始化 标签数据  初始化RecyclerView相关的
    fun initLableView(context: Context) {
        // Needs lableList from setBase, so setBase must run before this method.
        val tabRecordAdapter = XszGooutTabRecordAdapter(lableList!!)
        mBinding!!.rclvGooutRecordTab.layoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        mBinding!!.rclvGooutRecordTab.adapter = tabRecordAdapter
        tabRecordAdapter.setOnItemClickListener { adapter, _, position ->
            lableList!![position].select = !(lableList!![position].select)
            adapter.notifyItemChanged(position)
            dealRecordTypeSelect(lableList!!)

        }
    }

    /**
     * 处理数据类型筛选
     */
    private fun dealRecordTypeSelect(dataList: ArrayList<XszGooutRecordTabTypeBean>) {
        pageNum = 1
        // Cleared in place, so the same builder object is reused.
        sourceType!!.delete(0, sourceType!!.length)
        if (!dataList.isEmpty()) {
            for (bean in dataList) {
                if (bean.select) {
                    // Each selected code gets a leading comma; with the first and third tabs
                    // selected this builds ",GWC,LBS".
                    sourceType!!.append(",${bean.typeCode}")
                }
            }
        }
        // Removes the first comma, so ",GWC,LBS" becomes "GWC,LBS". The check skips deleteCharAt
        // on an empty builder, which would throw.
        if (!TextUtils.isEmpty(sourceType)) {
            sourceType!!.deleteCharAt(0).toString()
        }
        requestRecord()
    }

    /**
     * 请求记录
     */
    fun requestRecord() {
        // Sends the current filters; when nothing is selected, both filter strings are empty.
        xszGooutPresenter!!.queryMessagePage(
            sourceType.toString(),
            isUsed.toString(),
            yearMonth,
            pageNum
        )
    }

    /**
     *初始化标签数据
     */
    private fun getLableList(): ArrayList<XszGooutRecordTabTypeBean> {
        // The order here sets the tab positions, and onSure matches the popup's subject list to
        // the tabs by index.
        val mList = ArrayList<XszGooutRecordTabTypeBean>()
        mList.add(XszGooutRecordTabTypeBean("公务用车出行", "GWC", false))
        mList.add(XszGooutRecordTabTypeBean("差旅订单", "TravelOrder", false))
        mList.add(XszGooutRecordTabTypeBean("APP位置信息", "LBS", false))
        return mList
    }

    /**
     * 初始化 筛选弹窗
     */
    fun initFiltterWindows(): XszGooutRecordPopupWindow {
        val itemFilterWindow = XszGooutRecordPopupWindow(context)
        return itemFilterWindow.setCallBack(object : XszGooutRecordPopupWindow.CallBack {
            override fun onSure(
                popupWindow: XszGooutRecordPopupWindow?,
                subjectBean: List<XszGooutCustomRecordPopWindowBean>,
                stateBean: List<XszGooutCustomRecordPopWindowBean>,
                date: String
            ) {
                sourceType!!.delete(0, sourceType!!.length)
                isUsed!!.delete(0, isUsed!!.length)
                pageNum = 1
                //更新主题标签的数据
                for (i in subjectBean!!.indices) {
                    if (lableList!![i].type == subjectBean[i].name) {
                        lableList!![i].select = subjectBean[i].isSelect
                        mBinding!!.rclvGooutRecordTab.adapter!!.notifyItemChanged(i)
                        if (subjectBean[i].isSelect) {
                            sourceType!!.append(",${lableList!![i].typeCode}")
                        }
                    }
                }
                if (!TextUtils.isEmpty(sourceType)) {
                    sourceType!!.deleteCharAt(0).toString()
                }
                //状态筛选，多个以逗号分隔
                for (b in stateBean!!) {
                    if (b.isSelect) {
                        if (isUsed!!.isNotEmpty()) {
                            isUsed!!.append(",")
                        }
                        isUsed!!.append(b.code)
                    }
                }
                // The popup's date replaces the month filter before the query runs.
                yearMonth = date!!
                requestRecord()
                // The popup is dismissed only after the new query has been issued.
                popupWindow!!.dismiss()
            }
        })
    }

    /**
     * Returns the positions of the selected tabs, for example [0, 2] when the first and third tabs
     * are selected.
     */
    fun getTabSelectList(): ArrayList<Int> {
        val mList = ArrayList<Int>()
        for (i in lableList!!.indices) {
            if (lableList!![i].select) {
                mList.add(i)
            }
        }
        return mList
    }

    fun setAdapterListener(xszGooutRecordAdapter: XszGooutRecordAdapter) {
        // Only these four view ids raise child clicks; tv_shortlyApply and tv_sureSubsidy both
        // fall to the else branch.
        xszGooutRecordAdapter.addChildClickViewIds(
            R.id.tv_seeApply,
            R.id.tv_seeDetails,
            R.id.tv_shortlyApply,
            R.id.tv_sureSubsidy
        )
        xszGooutRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean: XszDataQueryMessagePageBean.RecordsBean =
                adapter.getItem(position) as XszDataQueryMessagePageBean.RecordsBean
            // Throws a ClassCastException if setBase was given a context of another type.
            val activity: XszGooutRecordActivity = context as XszGooutRecordActivity
            when (view.id) {
                R.id.tv_seeApply -> {//查看申请
                    if (FastClickUtils.isFastClick()) {
                        val bundle = Bundle()
                        // The record's thirdCode goes to the detail page under KEY_TRIPCODE.
                        bundle.putString("KEY_TRIPCODE", bean.thirdCode)
                        activity.skipActivity(XszGooutDetailActivity::class.java, bundle)
                    }
                }
                R.id.tv_seeDetails -> {//查看详情 定位
                    if (FastClickUtils.isFastClick()) {
                        // The call is made only when the reference, travel info and a first
                        // destination are present; end date and business source may be missing.
                        val travelInfo = bean.messageTravelInfo
                        // firstOrNull gives null for an empty destination list, so the guard below
                        // skips the call.
                        val destCity = travelInfo?.destCityList?.firstOrNull()
                        if (bean.extendInfo != null && bean.extendInfo?.reference != null
                            && travelInfo != null && destCity != null
                        ) {
                            XszMessageSourceUtils.messageSourceMethod(
                                context!!,
                                destCity.destCityName,
                                travelInfo.endDate,
                                bean.extendInfo?.reference?.businessSource,
                                bean.messageTime,
                                "${bean.extendInfo?.reference?.referenceId}",
                                travelInfo
                            )
                        }
                    }
                }
                else -> {
                    // When the cached flag equals 1, a hint dialog is shown in place of the apply
                    // page; the fast-click check is applied only on the navigation path.
                    if (RunMemoryCache.getInstance().isfreezeGoout == 1) {
                        val xszCommonHintDialog =
                            XszCommonHintDialog.Builder(context).setTvTitle("温馨提示")
                                .setTvContent("当前额度已冻结，暂不支持外出申请!\n如有疑问，请联系公司财务人员").singleClick()
                                .setSureDismiss().build()
                        xszCommonHintDialog.show()
                    } else {
                        //申请
                        if (FastClickUtils.isFastClick()) {
                            skipGooutApply(bean)
                        }
                    }
                }
            }
        }
    }

    /**
     * 拉起申请页面
     * @param recordBean 记录数据
     */
    private fun skipGooutApply(recordBean: XszDataQueryMessagePageBean.RecordsBean) {
        // Converts the record into an apply request bean, which the apply activity receives as a
        // Serializable extra under DATA_GOOUT_APPLY_JUME_BEAN.
        val bean: XszGoOutApplyRequestBean = XszToApplytUtils.change(recordBean)
        val intent = Intent(context, XszGooutApplyActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", bean)
        intent.putExtras(bundle)
        (context as XszGooutRecordActivity).startActivity(intent)


    }
}
