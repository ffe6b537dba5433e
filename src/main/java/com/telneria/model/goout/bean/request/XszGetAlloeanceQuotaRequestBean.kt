/*
 * Quota request parameters, all set through the constructor. The company, employee and user codes
 * and the surplus-quota flag must be non-null, while the other fields may be null.
 */
package com.telneria.model.goout.bean.request

import com.telneria.lib.common.module_base.base.BaseBean

class XszGetAlloeanceQuotaRequestBean(

    var companyCode: String,
    var employeeCode: String,
    var userCode: String,
    var actualDestinationCityCode: String?,
    var actualDestinationCityName: String?,
    var actualTravelDuration: String?,
    var checkAvailableQuotaStatus: String?,
    var plannedTravelEndTime: String?,
    var querySurplusQuotaFlag: String ,
    var mealType: String?,
    ) : BaseBean()
