/*
 * Handles clicks on a message item's apply view and routes to the outing screens by the message's
 * isUsed state. States 0 and 3 build an XszGoOutApplyRequestBean from the message, its travel info
 * and its reference, then open the apply screen. States 1 and 4 open the detail screen with the
 * message's thirdCode. Any other view id, any other state and a null message do nothing.
 */
package com.telneria.model.assistant.adapter

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.model.assistant.R
import com.telneria.model.assistant.respone.XszDataQueryMessageListBean

class XszCurrentMonthGooutListener : OnItemClickCallBack<XszDataQueryMessageListBean> {

    override fun onItemClick(id: Int, data: XszDataQueryMessageListBean?, vararg position: Int) {
        if (id == R.id.tv_apply) {
            //去申请
            if (data?.isUsed == 0 || data?.isUsed == 3) {
                // This point is reached only with a non-null data, because a null data makes both
                // isUsed comparisons false, so the body can use data without safe calls.
                val bean = XszGoOutApplyRequestBean()
                val messageTravelInfo = data.messageTravelInfo
                bean.businessSource = data.sourceType
                bean.messageCode = data.messageCode
                bean.messageTime = data.messageTime
                bean.messageTravelInfo = data.messageTravelInfo
                // Without travel info, the travel fields stay unset; when present, beginDate and
                // endDate fill both the planned range and the initial business range.
                if (messageTravelInfo != null) {
                    bean.departureCity = messageTravelInfo.departureCity
                    bean.destinationCity = messageTravelInfo.destinationCity
                    bean.departureCityCode = messageTravelInfo.departureCityCode
                    bean.destinationCityCode = messageTravelInfo.destinationCityCode
                    bean.plannedTravelStartTime = messageTravelInfo.beginDate
                    bean.plannedTravelEndTime = messageTravelInfo.endDate
                    bean.plannedTravelTime = messageTravelInfo.travelDays
                    bean.initBusinessBeginTime = messageTravelInfo.beginDate
                    bean.initBusinessEndTime = messageTravelInfo.endDate
                    bean.startTime = messageTravelInfo.startTime
                    bean.endTime = messageTravelInfo.endTime
                    bean.allowanceType = messageTravelInfo.allowanceType
                }
                val extendInfo = data.extendInfo
                // The same referenceId is written to both approveId and referenceId; without
                // extend info or a reference, both stay unset.
                if (extendInfo != null) {
                    if (extendInfo.reference != null) {
                        val reference = extendInfo.reference
                        bean.approveId = reference?.referenceId
                        bean.referenceId = reference?.referenceId
                    }
                }
                val bundle = Bundle()
                bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", bean)
                ARouter.getInstance()
                        .build("/goout/XszGooutApplyActivity")
                        .with(bundle)
                        .navigation()
            }
            if (data?.isUsed == 1 || data?.isUsed == 4) {
                val bundle = Bundle()
                bundle.putSerializable("KEY_TRIPCODE", data.thirdCode)
                ARouter.getInstance()
                        .build("/goout/XszGooutDetailActivity")
                        .with(bundle)
                        .navigation()
            }
        }
    }
}
