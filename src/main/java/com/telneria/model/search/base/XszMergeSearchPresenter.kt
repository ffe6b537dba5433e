/*
 * Builds the request beans for a keyword search and for a hot search. Each bean gets its endpoint
 * from XszMergeSearchHttpConfig and is passed to the inherited setRequst. The presenter keeps no
 * fields, so every call stands alone.
 */
package com.telneria.model.search.base

import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.model.search.bean.request.XszHotSearchRequestBean
import com.telneria.model.search.bean.request.XszKeywordSearchRequestBean
import com.telneria.model.search.config.XszMergeSearchHttpConfig

/**
 * Des:  搜索联想的 请求
 */
class XszMergeSearchPresenter(view: IBaseView) : BasePresenter(view) {
    /**
     * 关键字搜索
     * @param page 第几页
     * @param pageSize 每页的条数
     * @param keyWords 关键字
     * @param moduleCode 搜索的模块code
     */
    fun keywordSearch(keyWords: String?, moduleCode: String, page: Int, pageSize: Int) {
        var keywordSearchRequestBean = XszKeywordSearchRequestBean();
        // The user code is read from RunMemoryCache each time the method is called. Hot search
        // sends no user code.
        keywordSearchRequestBean.userCode = RunMemoryCache.getInstance().userCode
        keywordSearchRequestBean.pageSize = pageSize
        keywordSearchRequestBean.keyWords = keyWords
        keywordSearchRequestBean.moduleCode = moduleCode
        // The page goes out as text while pageSize stays an Int, so page 2 is sent as "2".
        // Appending "" changes nothing.
        keywordSearchRequestBean.page = page.toString() + ""
        keywordSearchRequestBean.requestUrl = XszMergeSearchHttpConfig.keywordSearch()
        setRequst(keywordSearchRequestBean)
    }

    /**
     * 热门搜索
     * @param page 第几页
     * @param pageSize 每页数量
     */
    fun hotSearch(page: Int, pageSize: Int) {
        var xszHotSearchRequestBean = XszHotSearchRequestBean()
        xszHotSearchRequestBean.pageSize = pageSize
        // Unlike keyword search, the page is sent here as a number, and the request carries no
        // keywords or module code.
        xszHotSearchRequestBean.page = page
        xszHotSearchRequestBean.requestUrl = XszMergeSearchHttpConfig.hotSearch()
        setRequst(xszHotSearchRequestBean)
    }
}
