/*
 * Builds the keyword-search and hot-search endpoint URLs by appending a fixed path to
 * HttpConfig.BASE_URL_API each time a function is called.
 */
package com.telneria.model.search.config

import com.telneria.lib.network.xxp.network.config.HttpConfig

object XszMergeSearchHttpConfig {

    /**
     * 获取关键字搜索接口
     */
    fun keywordSearch(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/searchCenter/app/v1/keywordSearch"
    }

    /**
     * 获取热点搜索词
     */
    fun hotSearch(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/searchCenter/app/v1/hotSearch"
    }

}
