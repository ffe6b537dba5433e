/*
 * Validates and sends a go-out application held in one request bean. dealSubmitData checks the
 * required fields, the remaining quota, the month span and the approver choice, showing a toast or
 * dialog and returning false at the first failure. submitApply then changes the same bean: it
 * joins times onto the planned dates, copies account fields from RunMemoryCache and copies
 * approver data from XszApprovalUtils. It then hands the bean to the presenter. The month check
 * parses the dates as yyyy-MM-dd, the form they have before submitApply appends times.
 */
package com.telneria.model.goout.utils

import android.text.TextUtils
import com.telneria.lib.common.module_base.approval.XszApprovalUtils
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.utils.DateUtils
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.model.goout.base.XszGooutPresenter

class XszGooutSubmitUtils {

    /**
     * 调用接口
     * @param xszGoOutApplyRequestBean
     * @param xszGooutPresenter
     */
    fun submitApply(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean, xszGooutPresenter: XszGooutPresenter) {
        //拼接出行日期和时间
        if (xszGoOutApplyRequestBean.allowanceType != null && xszGoOutApplyRequestBean.allowanceType == 1 && !TextUtils.isEmpty(xszGoOutApplyRequestBean.startTime) && !TextUtils.isEmpty(xszGoOutApplyRequestBean.endTime)) {
            // This runs only for allowanceType 1 with both times set: each planned date gets a
            // space and its time appended, so a date followed by startTime becomes one "date time"
            // string, changed in place on the bean.
            xszGoOutApplyRequestBean.plannedTravelStartTime = xszGoOutApplyRequestBean.plannedTravelStartTime + " " + xszGoOutApplyRequestBean.startTime
            xszGoOutApplyRequestBean.plannedTravelEndTime = xszGoOutApplyRequestBean.plannedTravelEndTime + " " + xszGoOutApplyRequestBean.endTime
        }
        //设置账户数据
        setUserInfoData(xszGoOutApplyRequestBean)
        //处理审批人数据
        dealApprovalNodes(xszGoOutApplyRequestBean)
        xszGooutPresenter.submitTripRegister(xszGoOutApplyRequestBean)
    }


    /**
     * 处理提交数据
     */
    fun dealSubmitData(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean, xszCommonHintDialog: XszCommonHintDialog.Builder): Boolean {
        if (TextUtils.isEmpty(xszGoOutApplyRequestBean.travelReason)) {
            ToastUtils.showToast("请选择申请事由")
            return false
        }
        if (TextUtils.isEmpty(xszGoOutApplyRequestBean.departureCity)) {
            ToastUtils.showToast("请选择出发城市")
            return false
        }
        if (TextUtils.isEmpty(xszGoOutApplyRequestBean.destinationCity)) {
            ToastUtils.showToast("请选择目的城市")
            return false
        }
        if (xszGoOutApplyRequestBean.plannedTravelTime <= 0) {
            ToastUtils.showToast("请选外出时长")
            return false
        }
        if (xszGoOutApplyRequestBean.insufficientQuotaFlag) {
            //如果没有剩于额度，提示不能提交
            ToastUtils.showToast("无剩余可用额度")
            return false
        }
        // Checks run in this order and stop at the first failure, so only one message shows per
        // attempt.
        if (!judgeDiffMonth(xszGoOutApplyRequestBean, xszCommonHintDialog)) {
            return false
        }
        if (!judgeApprovalNodes(xszGoOutApplyRequestBean)) {
            return false
        }
        return true
    }

    /**
     * 判断是否为跨月，如果跨月不能提交
     * @param xszGoOutApplyRequestBean
     * @param xszCommonHintDialog
     */
    private fun judgeDiffMonth(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean, xszCommonHintDialog: XszCommonHintDialog.Builder): Boolean {
        val plannedTravelStartTime = xszGoOutApplyRequestBean.plannedTravelStartTime
        val plannedTravelEndTime = xszGoOutApplyRequestBean.plannedTravelEndTime
        // If either date is empty, the month check is skipped and passes.
        if (!TextUtils.isEmpty(plannedTravelStartTime) && !TextUtils.isEmpty(plannedTravelEndTime)) {
            val diffMonth = DateUtils.isEqualMonth(plannedTravelStartTime, plannedTravelEndTime, "yyyy-MM-dd")
            // When isEqualMonth returns false, the hint dialog text is set and shown and the
            // submit is blocked.
            if (!diffMonth) {
                xszCommonHintDialog.setTvContent("外出时长，不支持跨月")
                        .build()
                        .show()
                return false
            }
        }
        return true
    }

    /**
     * 判断审批人，来源为空或为GWC时必须已选择审批人
     */
    private fun judgeApprovalNodes(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean): Boolean {
        val install = XszApprovalUtils.getInstall()
        val approvalNodes = install.approvalNodes
        val businessSource = xszGoOutApplyRequestBean.businessSource
        // The condition holds for a null, empty or "GWC" source, and any other source skips the
        // approver check. Only null is tested, so an empty node list still passes.
        if (TextUtils.isEmpty(businessSource) || !TextUtils.isEmpty(businessSource) && "GWC" == businessSource) {
            if (approvalNodes == null) {
                ToastUtils.showToast("请添加审批人")
                return false
            }
        }
        return true
    }

    /**
     * 设置账户数据
     */
    private fun setUserInfoData(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean) {
        val instance = RunMemoryCache.getInstance()
        xszGoOutApplyRequestBean.employeeCode = instance.employeeCode//员工号
        xszGoOutApplyRequestBean.userCode = instance.userCode//用户ID
        xszGoOutApplyRequestBean.companyCode = instance.companyCode//企业编码
        xszGoOutApplyRequestBean.companyId = instance.companyId
        // businessId takes the same companyCode value as companyCode.
        xszGoOutApplyRequestBean.businessId = instance.companyCode
    }

    /**
     * 处理审批数据，如果来源是GWC，不提交审批人
     */
    private fun dealApprovalNodes(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean) {
        val businessSource = xszGoOutApplyRequestBean.businessSource
        // The condition reduces to "source is not GWC". A null or empty source, or for example
        // "ABC", copies the approvers and copy-to users. "GWC" leaves these bean fields unset
        // here, even though judgeApprovalNodes still required nodes for it.
        if (!TextUtils.isEmpty(businessSource) && !("GWC" == businessSource) || TextUtils.isEmpty(businessSource)) {
            //设置审批人及抄送人
            xszGoOutApplyRequestBean.approvalNodes = XszApprovalUtils.getInstall().approvalNodes
            xszGoOutApplyRequestBean.copytoUser = XszApprovalUtils.getInstall().copytoUser
            xszGoOutApplyRequestBean.userNames = XszApprovalUtils.getInstall().userNames
            xszGoOutApplyRequestBean.users = XszApprovalUtils.getInstall().users
        }
    }
}
