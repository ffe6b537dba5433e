/*
 * Builds the assistant module's network requests. Each method fills a request bean with its
 * parameters and an endpoint from XszAssistantHttpConfig, then passes it to the inherited
 * setRequst. Some methods also set parseClass to name the response type the reply is parsed into.
 * User and company codes come from the RunMemoryCache singleton, so they must be stored there
 * before these calls. The last two methods pass mCommomModel to setRequst explicitly, while the
 * rest use the single-argument form.
 */
package com.telneria.model.assistant.base

import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.model.assistant.config.XszAssistantHttpConfig
import com.telneria.model.home.request.XszGetAllAplPendingListRequestBean
import com.telneria.model.assistant.request.XszMonthlyStatisticsRequestBean
import com.telneria.model.assistant.request.XszQueryCardPageRequestBean
import com.telneria.model.assistant.request.XszQueryIssueTypeFaqListRequestBean
import com.telneria.model.assistant.request.XszQueryMessagePageRequestBean
import com.telneria.model.assistant.respone.XszDataQueryCardPageExpendBillBean
import com.telneria.model.assistant.respone.XszDataQueryIssueTypeFaqListBean

class XszAssistantPresenter(view: IBaseView) : BasePresenter(view) {

    /**
     *  问题类型 纠错类型 请求接口
     */
    fun queryIssueTypeFaqList() {
        val bean = XszQueryIssueTypeFaqListRequestBean()
        bean.requestUrl = XszAssistantHttpConfig.queryIssueTypeFaqList()
        bean.parseClass = XszDataQueryIssueTypeFaqListBean::class.java
        setRequst(bean)
    }

    /**
     *  获取所有差旅申请 请求接口
     */
    fun getAllAplPendingList(page: Int, size: Int) {
        // The three pending-list methods share this bean type and differ only in the endpoint;
        // none of them sets a parseClass.
        val bean = XszGetAllAplPendingListRequestBean()
        bean.page = page
        bean.size = size
        bean.requestUrl = XszAssistantHttpConfig.getAllAplPendingList()
        setRequst(bean)
    }

    /**
     *  获取所有外出申请与报销申请 请求接口
     */
    fun getOutsideAplPendingList(page: Int, size: Int) {
        val bean = XszGetAllAplPendingListRequestBean()
        bean.page = page
        bean.size = size
        bean.requestUrl = XszAssistantHttpConfig.getOutsideAplPendingList()
        setRequst(bean)
    }

    /**
     *  获取所有定额逐笔报销申请 请求接口
     */
    fun getQuotaAplPendingList(page: Int, size: Int) {
        val bean = XszGetAllAplPendingListRequestBean()
        bean.page = page
        bean.size = size
        bean.requestUrl = XszAssistantHttpConfig.getQuotaAplPendingList()
        setRequst(bean)
    }

    /**
     *  收支记录 请求接口
     */
    fun getQueryCardPage() {
        val bean = XszQueryCardPageRequestBean()
        bean.companyCode = RunMemoryCache.getInstance().companyCode
        bean.userCode = RunMemoryCache.getInstance().userCode
        // Sent as the same fixed value on every call.
        bean.messageType = "INCOME_EXPEND_BILL"

        bean.requestUrl = XszAssistantHttpConfig.getQueryCardPage()
        bean.parseClass = XszDataQueryCardPageExpendBillBean::class.java

        setRequst(bean)
    }

    /**
     * 薪助手---外出补贴---最新外出（查询外出相关数据）
     * @param raw 返回数据条数
     */
    fun queryMessagePage(raw: Int, yearMonth: String) {
        val requestBean = XszQueryMessagePageRequestBean()
        requestBean.requestUrl = XszAssistantHttpConfig.queryMessagePage()
        requestBean.userCode = RunMemoryCache.getInstance().userCode
        requestBean.companyCode = RunMemoryCache.getInstance().companyCode

        // The source types go out as one comma-separated string, and the caller's raw value
        // becomes the row count.
        requestBean.sourceType = "GWC,TravelOrder,LBS"
        requestBean.yearMonth = yearMonth
        requestBean.row = raw
        setRequst(requestBean, mCommomModel)
    }

    /**
     * 余额查询  查询交易流水表
     */
    fun queryTradingBillList(startTime: String, tradeFlowType: String) {
        val requestBean = XszMonthlyStatisticsRequestBean()
        requestBean.userCode = RunMemoryCache.getInstance().userCode
        requestBean.startTime = startTime
        requestBean.tradeFlowType = tradeFlowType

        requestBean.requestUrl = XszAssistantHttpConfig.queryTradingBillList()
        // tradeFlowType is sent as a request field and also stored in carry on the same bean.
        requestBean.carry = tradeFlowType
        setRequst(requestBean, mCommomModel)
    }

}
