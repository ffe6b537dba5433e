/*
 * Drives an Android screen where the user fills in and submits an out-of-office application. init
 * binds the layout, loads the request bean from the intent or creates a new one, and builds
 * dialogs and listeners through XszGooutApplyModel. It then fills the views from the bean and
 * starts the calendar, approval-process, template and image-upload queries. Listeners write user
 * input into the shared xszGoOutApplyRequestBean, and the commit button checks it before passing
 * it to XszGooutSubmitUtils. Every network result returns through onResponse, which picks a branch
 * by request class to update views, show dialogs or open the result screen.
 */
package com.telneria.model.goout.ui.apply

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.approval.XszApprovalUtils
import com.telneria.lib.common.module_base.approval.request.XszQueryProcessInfoRequest
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse
import com.telneria.lib.common.module_base.bean.request.XszCheckNeedUploadImgRequestBean
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.bean.request.XszRequestQueryQuotaTypeBean
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.common.module_base.querytemplate.XszQueryTemplateUtils
import com.telneria.lib.common.module_base.querytemplate.request.XszQueryTemplateRequest
import com.telneria.lib.common.module_base.querytemplate.response.XszQueryTemplateResponse
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper
import com.telneria.lib.common.module_base.widget.dialog.XszCalendarRangePicker
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.common.module_base.widget.dialog.XszHotCityPopupWindow
import com.telneria.lib.common.module_base.widget.dialog.XszSubsidiesDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.goout.R
import com.telneria.model.goout.adapter.XszGooutImageUploadAdapter
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.bean.request.XszCheckSubsidyRequestBean
import com.telneria.model.goout.bean.request.XszGetAlloeanceQuotaRequestBean
import com.telneria.model.goout.bean.request.XszQueryTravelDateListBean
import com.telneria.model.goout.bean.respone.XszCheckSubsidyBean
import com.telneria.model.goout.bean.respone.XszDataGetAlloeanceQuotaBean
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDateListlBean
import com.telneria.model.goout.bean.respone.XszDataSubmitTripRegisterBean
import com.telneria.model.goout.databinding.XszGooutActivityApplyBinding
import com.telneria.model.goout.ui.result.XszApplyResultActivity
import com.telneria.model.goout.utils.XszGooutSubmitUtils
import com.telneria.model.goout.utils.XszMessageSourceUtils
import java.util.Calendar

/*
* 描述 外出申请
*/
@CreatePresenter(
    presenter = [XszGooutPresenter::class,
        XszGooutApplyModel::class,
        CommonPresenter::class]
)
@com.alibaba.android.arouter.facade.annotation.Route(path = "/goout/XszGooutApplyActivity")
class XszGooutApplyActivity : XszBaseMvpUrlView() {

    /**
     * Holds the binding cast from dataBinding in init and stays null until then; most later calls
     * dereference it, so init must run first.
     */
    private var mBinding: XszGooutActivityApplyBinding? = null
    private var xszHotCityPopupWindow: XszHotCityPopupWindow? = null
    private var xszCalendarRangePicker: XszCalendarRangePicker? = null
    private var mOptionsPickerBuilder: OptionsPickerView<String>? = null
    private var gooutReasonList: List<String?>? = null

    @PresenterVariable
    var xszGooutPresenter: XszGooutPresenter? = null

    @PresenterVariable
    var xszGooutApplyModel: XszGooutApplyModel? = null

    @PresenterVariable
    var commonPresenter: CommonPresenter? = null

    /**
     * A single builder is reused for every hint: the dealSubmitData check, the fixed start-city
     * warning, the subsidy-check failure, and the model's end-city dialog.
     */
    private var xszHintmDialog: XszCommonHintDialog.Builder? = null

    private var xszSubsidiesDialog: XszSubsidiesDialog? = null

    /**
     * Stays null until the upload-check response returns "true". The commit handler enforces a
     * chosen image only when this adapter exists.
     */
    private var imageAdapter: XszGooutImageUploadAdapter? = null
    override fun getView(): Int {
        return R.layout.xsz_goout_activity_apply
    }

    /**
     * Order matters here: getIntentData must set the bean before setViewValue dereferences it with
     * !!, and the dialogs must exist before any listener can show them.
     */
    override fun init() {
        mBinding = dataBinding as XszGooutActivityApplyBinding?
        navigationTitleText = "外出申请"
        navigationRightText.text = "补贴规则"
        navigationRightText.visibility = View.VISIBLE

        gooutReasonList = xszGooutApplyModel!!.getGooutReasonList()
        xszGooutSubmitUtils = XszGooutSubmitUtils()
        xszGooutApplyModel!!.setPresenter(xszGooutPresenter!!, commonPresenter!!)
        getIntentData()
        initDialog()
        initListener()
        val reasonList = xszGooutApplyModel!!.getGooutReasonList()
        xszGooutApplyModel!!.setViewValue(xszGoOutApplyRequestBean!!, mBinding, reasonList)
        getData()
    }

    private fun getData() {
        // Calendar.MONTH is zero-based, so the +1 sends the human month number; in March the field
        // reads 2 and 3 is sent.
        xszGooutApplyModel!!.requestGooutCalendar(
            xszGooutPresenter!!,
            Calendar.getInstance()[Calendar.YEAR],
            Calendar.getInstance()[Calendar.MONTH] + 1
        )
        // These three requests each get a reply through onResponse and are matched by their
        // request class there, so their order of arrival does not matter.
        commonPresenter!!.queryProcessInfo("13")
        commonPresenter!!.queryTemplate("13")
        commonPresenter!!.checkNeedUploadImg()
    }

    private fun initDialog() {
        xszSubsidiesDialog = XszSubsidiesDialog(this)

        xszCalendarRangePicker = xszGooutApplyModel!!.initCalendarRangePicker(
            this,
            mBinding!!
        )
        mOptionsPickerBuilder = xszGooutApplyModel!!.getOptionsPickerBuilder(this, mBinding)
        xszHotCityPopupWindow = xszGooutApplyModel!!.initXszHotCityPopupWindow(this, mBinding)
        xszGooutApplyModel!!.initCalendarRangePicker(this, mBinding!!)
        xszGooutApplyModel!!.initRouteWindows(this, mBinding!!)
        xszHintmDialog = xszGooutApplyModel!!.initHintmDialog(this)
    }

    private fun initListener() {
        // The right title button opens the subsidy-rules dialog created in initDialog.
        navigationRightText.setOnClickListener { v: View? ->
            xszSubsidiesDialog!!.show()
        }

        //外出事由
        mBinding?.includeGooutIncludeApplyCityMsg!!.edCauseStatement.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override
            fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so travelReason in the bean always matches the text box
                // without any read at submit time.
                xszGoOutApplyRequestBean!!.travelReason = s.toString()
            }
        })

        //是否同步IM
        mBinding?.xszGooutApplyItemSyncIm!!.switchGooutApplySyncIm.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            xszGoOutApplyRequestBean!!.synchronizeIm = if (isChecked) "1" else "0"
        }

        //提交外出申请
        mBinding?.includeApplyGoOutCommit!!.btnApplyGoOutCommit.setOnClickListener {

            // Checks run in sequence, and any failure stops the click before the loading dialog
            // appears: first the bean rules (dealSubmitData shows its own hint), then the images,
            // then the template fields.
            val isCanSubmit = xszGooutSubmitUtils!!.dealSubmitData(xszGoOutApplyRequestBean!!, xszHintmDialog!!)
            if (!isCanSubmit) {
                return@setOnClickListener
            }
            // The image check applies only when the upload area is shown. If the adapter was never
            // created, an application without files can still go through.
            if ((imageAdapter != null) && imageAdapter!!.files.isNullOrEmpty() ) {
                ToastUtils.showLocalToast("请先选择图片上传")
                return@setOnClickListener
            }
            // getData collects the values from the template list, and isSuccess returns an empty
            // string when they pass or an error message to show otherwise.
            val expandFields = XszQueryTemplateUtils.getInstall().getData(mBinding?.recyclerGooutApplyTemplate)
            var content = XszQueryTemplateUtils.getInstall().isSuccess(expandFields)
            if (!TextUtils.isEmpty(content)) {
                showToast(content);
                return@setOnClickListener
            }
            // The loading dialog is closed in onResponse, either in the submit branch on success
            // or in the failure branch.
            showLoaddingDialog()
            // Files stay null when the upload area was never shown.
            xszGoOutApplyRequestBean!!.files = imageAdapter?.files ?: null
            xszGooutSubmitUtils!!.submitApply(
                xszGoOutApplyRequestBean!!, xszGooutPresenter!!
            )
        }

        //选择计划出发城市
        mBinding?.includeGooutIncludeApplyCityMsg!!.tvGooutApplyStartCityValue.setOnClickListener {
            // For a business source of "GWC" or "公务用车出行", the start city comes from the vehicle
            // application, so the click shows a warning instead of the picker.
            if ("GWC" == xszGoOutApplyRequestBean?.businessSource || "公务用车出行" == xszGoOutApplyRequestBean?.businessSource) {
                xszHintmDialog?.setTvContent("出发城市对应【公务用车申请出行单】的出发地城市，不支持修改")?.build()
                    ?.show()
                return@setOnClickListener
            }
            // Both city fields share one popup, so this value records which field is being chosen:
            // 1 for start and 2 for end.
            mSelectItemNum = 1
            xszHotCityPopupWindow!!.show()
        }

        //选择计划到达城市
        mBinding?.includeGooutIncludeApplyCityMsg!!.tvGooutApplyEndCityValue.setOnClickListener {
            mSelectItemNum = 2
            // The end city does not open the popup directly. The model decides, given the hint
            // dialog and the popup, what to show.
            xszGooutApplyModel!!.initGwcCityDialog(this, xszHintmDialog!!, mBinding, xszHotCityPopupWindow!!)
        }

        //选择外出时间
        mBinding?.includeGooutIncludeApplyCityMsg!!.tvPlanGoOutTimeValue.setOnClickListener {
            // When allowanceType is 1 the date range is locked and the picker does not open.
            if (xszGoOutApplyRequestBean?.allowanceType==1){
                return@setOnClickListener
            }
            xszCalendarRangePicker!!.show()
        }

        //选择申请事由
        mBinding?.includeGooutIncludeApplyCityMsg?.tvCauseStatementValue?.setOnClickListener {
            mOptionsPickerBuilder!!.show()
        }

        // Clicking the base-message area does nothing unless the bean carries at least one
        // destination city. Only the first destination is passed on, together with the bean's
        // time, source and reference fields.
        mBinding?.includeGooutApplyBaseMessage!!.constraint.setOnClickListener {
            val messageTravelInfo = xszGoOutApplyRequestBean!!.messageTravelInfo
            if (messageTravelInfo?.destCityList == null || messageTravelInfo.destCityList?.size!! <= 0) {
                return@setOnClickListener
            }
            XszMessageSourceUtils.messageSourceMethod( this,
                messageTravelInfo.destCityList!![0].destCityName,
                xszGoOutApplyRequestBean?.plannedTravelEndTime,
                xszGoOutApplyRequestBean?.businessSource,
                xszGoOutApplyRequestBean!!.messageTime,
                xszGoOutApplyRequestBean!!.referenceId,
                xszGoOutApplyRequestBean!!.messageTravelInfo!!)
        }
    }

    /**
     * Every response, success or failure, goes to the template utility first. Successful responses
     * are then matched by request class, and any failure closes the loading dialog and shows the
     * server message.
     */
    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        XszQueryTemplateUtils.getInstall().onResponse(success, requestCls, responseBean)
        if (success) {

            if (requestCls == XszQueryTemplateRequest::class.java) {
                val result = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQueryTemplateResponse::class.java
                )

                XszQueryTemplateUtils.getInstall().setUsageData(
                    this,
                    commonPresenter,
                    mBinding?.recyclerGooutApplyTemplate,
                    result
                )
            } else if (requestCls == XszRequestQueryQuotaTypeBean::class.java) {
                //额度类型查询返回
                 xszGooutApplyModel!!.dealQuotaTypeResult( responseBean!!.data as XszDataMonthQuotaListBean, mBinding!!)
            } else if (requestCls == XszCheckSubsidyRequestBean::class.java) {
                //检测补贴返回
                val result = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszCheckSubsidyBean::class.java
                )
                // A failed subsidy check disables the commit button and shows the server message.
                // A later successful check turns the button back on.
                if (!result.success) {
                    mBinding?.includeApplyGoOutCommit!!.btnApplyGoOutCommit.isEnabled = false
                    xszHintmDialog?.setTvContent(result.message)!!.build().show()
                } else {
                    mBinding?.includeApplyGoOutCommit!!.btnApplyGoOutCommit.isEnabled = true
                }
            } else if (requestCls == XszGetAlloeanceQuotaRequestBean::class.java) {
                //查询补贴额度
                val quotaBean = responseBean!!.data as XszDataGetAlloeanceQuotaBean
                // The quota result goes to the model together with the bean and the binding, so
                // the model can update both.
                xszGooutApplyModel!!.dealGetAlloeanceResone(xszGoOutApplyRequestBean!!,quotaBean,
                    mBinding!!,this) }

            else if (requestCls == XszQueryProcessInfoRequest::class.java) {
                //查询审批流和抄送人
                val result = JsonUitls.toModel(responseBean!!.data.toString(), XszQueryProcessInfoResponse::class.java)
                // Fills the approver and copy-user lists from the process info. Results picked on
                // other screens come back later through onActivityResult.
                XszApprovalUtils.getInstall().setRequestData(this, mBinding!!.includeGooutApplyApproval.rclvGooutApplyApproval, mBinding!!.includeGooutApplyCopyUser.rclvGooutApplyCopyUser, result)
            } else if (requestCls == XszGoOutApplyRequestBean::class.java) {
                dismissLoadingDialog()
                //提交申请返回
                val xszDataSubmitTripRegisterBean = responseBean!!.data as XszDataSubmitTripRegisterBean
                // The submitted reason is cached under this key before leaving the screen.
                UserSPCacheHelper.getInstance().setCommonEvent("KEY_APPLY_TREAVEL_REASON",xszDataSubmitTripRegisterBean.travelReason)
                val bundle = Bundle()
                bundle.putString("KEY_TRIPCODE", xszDataSubmitTripRegisterBean.tripCode)
                // The trip code from the response goes to the result screen. finish() removes this
                // form, so going back does not return to an application that was already
                // submitted.
                skipActivity(XszApplyResultActivity::class.java, bundle)
                finish()
            } else if (requestCls == XszQueryTravelDateListBean::class.java) {
                //获取日历已外出时间
                val dateList = JsonUitls.toModels(
                    responseBean!!.data.toString(),
                    XszDataQueryTravelDateListlBean::class.java
                ) as ArrayList<XszDataQueryTravelDateListlBean>
                // Each record passes the same travelTime as both start and end, so it adds one
                // day. Two records give two Calendar entries, which are marked on the range
                // picker.
                if (!dateList.isEmpty()) {
                    val list = ArrayList<Calendar>()
                    for (datalist in dateList) {
                        list.addAll(
                            FormatUtil.getPerDaysByStartAndEndDate(
                                datalist.travelTime,
                                datalist.travelTime,
                                "yyyy-MM-dd"
                            )
                        )
                    }
                    if (!list.isEmpty()) {
                        xszCalendarRangePicker!!.setSchemeDate(list)
                    }
                }
            } else if (requestCls == XszCheckNeedUploadImgRequestBean::class.java) {
                //根据接口返回判断是否显示上传照片按钮
                if (TextUtils.equals("true", responseBean!!.data.toString())) {
                    //显示上传照片按钮
                    mBinding?.includeGooutIncludeApplyImageUpload?.constraintImageUpload?.visibility = View.VISIBLE;
                    dealMealImageUpload()
                } else {
                    //隐藏上传照片按钮
                    mBinding?.includeGooutIncludeApplyImageUpload?.constraintImageUpload?.visibility = View.GONE;
                }
            }
        } else {
            // The failure branch assumes a non-null responseBean to read its message.
            dismissLoadingDialog()
            ToastUtils.showToast(responseBean!!.message)
        }
    }

    /**
     * Sets up a horizontal image list with a new adapter. This runs only from the upload-check
     * branch.
     */
    private fun dealMealImageUpload() {
        mBinding?.includeGooutIncludeApplyImageUpload?.recyclerViewImageUpload?.setLayoutManager(
            LinearLayoutManager(
                ctx, LinearLayoutManager.HORIZONTAL, false
            )
        )
        imageAdapter = XszGooutImageUploadAdapter()
        mBinding?.includeGooutIncludeApplyImageUpload?.recyclerViewImageUpload?.setAdapter(imageAdapter)
    }

    private var xszGooutSubmitUtils: XszGooutSubmitUtils?=null
    /**
     * Public, with 1 (start city) as the default until a city field is clicked.
     */
    var mSelectItemNum = 1
    var xszGoOutApplyRequestBean:XszGoOutApplyRequestBean?=null

    //读取跳转传入的申请数据，没有则新建
    private fun getIntentData() {
        // The extra may be missing, and the cast then gives null. In that case a new empty bean is
        // used, so the bean is never null after this method.
        xszGoOutApplyRequestBean = intent.getSerializableExtra("DATA_GOOUT_APPLY_JUME_BEAN") as XszGoOutApplyRequestBean?
        xszGoOutApplyRequestBean = xszGoOutApplyRequestBean ?: XszGoOutApplyRequestBean()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the approval utility, which handles the approval and
        // copy-user selections.
        XszApprovalUtils.getInstall().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returning true turns on the data-binding mode that init relies on when it casts dataBinding.
     */
    override fun useDataDingMode(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both singleton utilities received views and data from this screen through setRequestData
        // and setUsageData, so they are told when it is destroyed.
        XszApprovalUtils.getInstall().onDestroy()
        XszQueryTemplateUtils.getInstall().onDestroy()
    }
}
