/*
 * Parameters for a paged message query; every field is nullable and starts as null.
 */
package com.telneria.model.assistant.request

import com.telneria.lib.common.module_base.base.BaseBean

class XszQueryMessagePageRequestBean : BaseBean() {
    // 公司编码(当前公司)
    var companyCode: String? = null

    var row: Int? = null

    // 用户编码
    var userCode: String? = null

    /**
     * Reached only through the explicit isUsedString and setUsedString functions rather than a
     * property.
     */
    private var isUsedString: String? = null

    fun isUsedString(): String? {
        return isUsedString
    }

    fun setUsedString(usedString: String?) {
        isUsedString = usedString
    }

    var yearMonth: String? = null
    var sourceType: String? = null
}
