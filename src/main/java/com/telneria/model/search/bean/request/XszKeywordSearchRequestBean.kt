package com.telneria.model.search.bean.request

import com.telneria.lib.common.module_base.base.BaseBean

/**
 * 关键字搜索: the keyword, the module to search (all|bill|allowance|quota) and the page.
 */
class XszKeywordSearchRequestBean : BaseBean() {
    var userCode: String? = null
    var keyWords: String? = null
    var moduleCode: String? = null
    var page: String? = null
    var pageSize: Int = 0
}
