package com.telneria.model.search.bean.request

import com.telneria.lib.common.module_base.base.BaseBean

/**
 * 热门搜索: the page of hot words.
 */
class XszHotSearchRequestBean : BaseBean() {
    var page: Int = 0
    var pageSize: Int = 0
}
