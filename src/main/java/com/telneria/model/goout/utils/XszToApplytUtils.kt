/*
 * Builds a new XszGoOutApplyRequestBean by copying fields from either a message page record or a
 * travel detail response, reading from the input without changing it. The record overload takes
 * most values from the nested messageTravelInfo and extendInfo.reference. The detail overload
 * copies mostly flat fields and also sets approveId, businessId, employeeCode, travelReason,
 * tripCode and registerSource, which the record overload leaves unset.
 */
package com.telneria.model.goout.utils

import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.model.goout.bean.respone.XszDataQueryMessagePageBean
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDetailBean

object XszToApplytUtils {
    fun change(recordBean: XszDataQueryMessagePageBean.RecordsBean): XszGoOutApplyRequestBean {
        val bean = XszGoOutApplyRequestBean()
        bean.companyCode = recordBean.companyCode
        bean.userCode = recordBean.userCode
        // The travel end and begin dates fill both the planned times here and the initBusiness
        // times below, so the two pairs start out equal.
        bean.plannedTravelEndTime = recordBean.messageTravelInfo?.endDate
        bean.plannedTravelStartTime = recordBean.messageTravelInfo?.beginDate
        // Requires messageTravelInfo and its travelDays to be non-null; !! throws otherwise,
        // before the cast below runs.
        bean.plannedTravelTime = recordBean.messageTravelInfo?.travelDays!!
        bean.businessSource = recordBean.extendInfo?.reference?.businessSource
        bean.messageTravelInfo = recordBean.messageTravelInfo as XszMessageTravelInfoBean
        // Only the first destination city is used: get(0) throws on an empty list, while a null
        // list gives a null name and code.
        bean.destinationCity =
            recordBean.messageTravelInfo?.destCityList?.get(0)?.destCityName
        bean.destinationCityCode =
            recordBean.messageTravelInfo?.destCityList?.get(0)?.destCityCode
        bean.initBusinessBeginTime = recordBean.messageTravelInfo?.beginDate
        bean.initBusinessEndTime = recordBean.messageTravelInfo?.endDate
        bean.departureCity = recordBean.messageTravelInfo?.departureCity
        bean.departureCityCode = recordBean.messageTravelInfo?.departureCityCode
        // referenceId, like businessSource above, comes from extendInfo.reference and is null when
        // either level is null.
        bean.referenceId = recordBean.extendInfo?.reference?.referenceId
        bean.messageTime = recordBean.messageTime
        bean.messageCode = recordBean.messageCode
        return bean
    }

    fun change(xszDataQueryTravelDetailBean: XszDataQueryTravelDetailBean): XszGoOutApplyRequestBean {
        val bean = XszGoOutApplyRequestBean()
        bean.approveId = xszDataQueryTravelDetailBean.approveId
        bean.businessId = xszDataQueryTravelDetailBean.businessId
        bean.companyCode = xszDataQueryTravelDetailBean.companyCode
        bean.userCode = xszDataQueryTravelDetailBean.userCode
        bean.employeeCode = xszDataQueryTravelDetailBean.employeeCode
        bean.plannedTravelEndTime = xszDataQueryTravelDetailBean.plannedTravelEndTime
        bean.plannedTravelStartTime = xszDataQueryTravelDetailBean.plannedTravelStartTime
        bean.plannedTravelTime = xszDataQueryTravelDetailBean.plannedTravelTime
        bean.businessSource = xszDataQueryTravelDetailBean.businessSource
        // The cast to a non-null type throws if messageTravelInfo is null.
        bean.messageTravelInfo = xszDataQueryTravelDetailBean.messageTravelInfo as XszMessageTravelInfoBean
        // destinationCityNew and departureCityNew map to destinationCity and departureCity, and
        // this overload leaves initBusinessBeginTime and initBusinessEndTime unset.
        bean.destinationCity = xszDataQueryTravelDetailBean.destinationCityNew
        bean.destinationCityCode = xszDataQueryTravelDetailBean.destinationCityCode
        bean.departureCity = xszDataQueryTravelDetailBean.departureCityNew
        bean.departureCityCode = xszDataQueryTravelDetailBean.departureCityCode
        bean.travelReason = xszDataQueryTravelDetailBean.travelReason
        bean.tripCode = xszDataQueryTravelDetailBean.tripCode
        bean.referenceId = xszDataQueryTravelDetailBean.referenceId
        bean.messageTime = xszDataQueryTravelDetailBean.messageTime
        bean.messageCode = xszDataQueryTravelDetailBean.messageCode
        bean.registerSource = xszDataQueryTravelDetailBean.registerSource
        return bean
    }
}
