/*
 * Request parameters for a paged message query. The page number starts at 1, and the string
 * filters default to empty.
 */
package com.telneria.model.goout.bean.request

import com.telneria.lib.common.module_base.base.BaseBean

class XsxQueryMessagePageRequestBean : BaseBean() {
    var pageNum = 1
    var row = 0
    var sourceType: String? = ""
    var isUsedString: String? =""
    var yearMonth: String? =""
    var companyCode: String? =""//企业编码
    var userCode: String? = ""//员工编码用户编码
}
