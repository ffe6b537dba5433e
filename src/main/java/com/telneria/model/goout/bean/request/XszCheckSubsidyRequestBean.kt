/*
 * Request carrying a destination city code, a year-month and a check type; company and employee
 * codes stay empty until set.
 */
package com.telneria.model.goout.bean.request

import com.telneria.lib.common.module_base.base.BaseBean

class XszCheckSubsidyRequestBean(var actualDestinationCityCode : String,var yearMonth:String,var checkType:String): BaseBean() {
    var companyCode = ""
    var employeeCode = ""
}
