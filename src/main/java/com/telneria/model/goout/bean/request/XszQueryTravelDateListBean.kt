/*
 * Request with a creation time range; company and employee codes default to empty until set.
 */
package com.telneria.model.goout.bean.request

import com.telneria.lib.common.module_base.base.BaseBean

class XszQueryTravelDateListBean(var createStartTime : String,var createEndTime:String): BaseBean() {
    var companyCode = ""
    var employeeCode = ""
}
