/*
 * Shows the detail of one outing, found by the trip code passed in the launching intent. init
 * wires the detail model to the presenters, binding and this screen, then starts the detail query.
 * onResponse routes each result by its request class. A detail result is stored, drawn by the
 * model, and followed by a quota-type query whose result updates the action bar's right text. A
 * copy-users result shows a toast and reloads the detail. The stored detail bean is shared by the
 * message click handler and the quota handler.
 */
package com.telneria.model.goout.ui.detail

import android.text.TextUtils
import android.view.View

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.approval.XszApprovalUtils
import com.telneria.lib.common.module_base.bean.request.XszRequestQueryQuotaTypeBean
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.widget.dialog.XszSubsidiesDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.goout.R
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.bean.request.XszLoadCopyUsersRequestBean
import com.telneria.model.goout.bean.request.XszQueryTravelDetailRequestBean
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDetailBean
import com.telneria.model.goout.databinding.XszGooutActivityDetailBinding
import com.telneria.model.goout.utils.XszMessageSourceUtils

@CreatePresenter(
    presenter = [XszGooutPresenter::class,
    XszGooutDetailModel::class,
    CommonPresenter::class]
)
@com.alibaba.android.arouter.facade.annotation.Route(path = "/goout/XszGooutDetailActivity")
class XszGooutDetailActivity : XszBaseMvpUrlView() {

    private var mBinding: XszGooutActivityDetailBinding? = null

    private var xszSubsidiesDialog: XszSubsidiesDialog? = null

    @PresenterVariable
    var xszGooutPresenter: XszGooutPresenter? = null

    @PresenterVariable
    var xszGooutDetailModel: XszGooutDetailModel? = null

    @PresenterVariable
    var commonPresenter: CommonPresenter? = null

    /**
     * Null until the first detail response arrives; it is read by the click listener and passed to
     * dealBarRightTv.
     */
    private var xszDataQueryTravelDetailBean: XszDataQueryTravelDetailBean? = null

    /**
     * Stays empty unless the intent carries KEY_TRIPCODE; an empty code skips the first query. It
     * is reused for the reload after a copy-users response.
     */
    private var tripCode: String = ""

    override fun getView(): Int = R.layout.xsz_goout_activity_detail

    override fun useDataDingMode(): Boolean = true

    override fun init() {
        mBinding = dataBinding as XszGooutActivityDetailBinding

        setActionBar()

        // Must run before any response is handled, since onResponse hands rendering and the quota
        // query to this model.
        xszGooutDetailModel!!.setBase(xszGooutPresenter!!, mBinding!!, commonPresenter!!, this)

        // Created before initListener so both click handlers can show it.
        xszSubsidiesDialog = XszSubsidiesDialog(this)

        if (null != intent) {
            // getStringExtra returns null when the extra is missing, so this !! throws if the
            // intent has no KEY_TRIPCODE.
            tripCode = intent.getStringExtra("KEY_TRIPCODE")!!
        }

        initListener()
        if (!TextUtils.isEmpty(tripCode)) {
            showLoaddingDialog()
            xszGooutPresenter!!.queryTravelDetail(tripCode, true)
        }
    }

    private fun setActionBar() {
        setNavigationTitleText("外出详情")
        navigationRightText.text = "补贴规则"
        navigationRightText.visibility = View.VISIBLE
        navigationRightText.setOnClickListener {
            xszSubsidiesDialog!!.show()
        }
    }

    private fun initListener() {
        // This replaces the identical listener set in setActionBar, because a View keeps only its
        // latest click listener.
        navigationRightText.setOnClickListener {
            xszSubsidiesDialog!!.show()
        }

        mBinding!!.run {
            includeGooutDetail.includeGooutDetailApplyMsg.clGooutDeailMsg.setOnClickListener {
                // Does nothing until the detail response has arrived, since the bean is only set in
                // onResponse.
                xszDataQueryTravelDetailBean?.let { dataQueryTravelDetailBean ->
                    val messageInfo = dataQueryTravelDetailBean.messageTravelInfo
                    // Only the first destination city is passed on, and the element is cast, so
                    // any other element type would throw.
                    if (messageInfo != null && messageInfo.destCityList != null && messageInfo.destCityList.size > 0) {
                        XszMessageSourceUtils.messageSourceMethod(this@XszGooutDetailActivity,
                                                                  (messageInfo.destCityList[0] as XszDataDestCityListBean).destCityName,
                                                                  dataQueryTravelDetailBean.plannedTravelEndTime,
                                                                  dataQueryTravelDetailBean.businessSource,
                                                                  dataQueryTravelDetailBean.messageTime,
                                                                  dataQueryTravelDetailBean.referenceId,
                                                                  messageInfo)

                    }
                }
            }
        }
    }

    /**
     * On failure of any request, the loading dialog is dismissed and errMsg is shown, which needs
     * responseBean to be non-null.
     */
    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        if (success) {
            if (requestCls == XszRequestQueryQuotaTypeBean::class.java) {
                val xszDataMonthQuotaListBean = responseBean!!.data as XszDataMonthQuotaListBean
                xszGooutDetailModel!!.dealBarRightTv(this, xszDataMonthQuotaListBean, xszDataQueryTravelDetailBean, navigationRightText)
            } else if (requestCls == XszQueryTravelDetailRequestBean::class.java) {
                dismissLoadingDialog()
                xszDataQueryTravelDetailBean = responseBean!!.data as XszDataQueryTravelDetailBean
                xszGooutDetailModel!!.dealGooutDetailRespone(xszDataQueryTravelDetailBean!!, mBinding!!)
                // The quota query starts only after the detail bean is stored, so the quota branch
                // above receives the current detail.
                xszGooutDetailModel!!.getQueryQuotaType()
            } else if (requestCls == XszLoadCopyUsersRequestBean::class.java) {
                ToastUtils.showToast("撤回成功！")
                // Reloading goes through the detail branch again, which redraws the screen and
                // queries the quota once more.
                xszGooutPresenter!!.queryTravelDetail(tripCode, true)
            }
        } else {
            dismissLoadingDialog()
            ToastUtils.showToast(responseBean!!.errMsg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        XszApprovalUtils.getInstall().onDestroy()
    }
}
