/*
 * Builds request beans for the goout module's server calls and passes each one to setRequst from
 * BasePresenter. Each method follows the same path: it constructs a bean or reuses the one passed
 * in, fills company, employee or user codes from the RunMemoryCache singleton where needed, and
 * sets requestUrl from XszGooutHttpConfig. Most methods also set parseClass for the response type
 * before submitting. The presenter keeps no state between calls, so the methods can be called in
 * any order.
 */
package com.telneria.model.goout.base

import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.model.goout.bean.request.XsxQueryMessagePageRequestBean
import com.telneria.model.goout.bean.request.XszCheckSubsidyRequestBean
import com.telneria.model.goout.bean.request.XszGetAlloeanceQuotaRequestBean
import com.telneria.model.goout.bean.request.XszLoadCopyUsersRequestBean
import com.telneria.model.goout.bean.request.XszQueryTravelDateListBean
import com.telneria.model.goout.bean.request.XszQueryTravelDetailRequestBean
import com.telneria.model.goout.bean.respone.XszDataGetAlloeanceQuotaBean
import com.telneria.model.goout.bean.respone.XszDataLoadCopyUsersBean
import com.telneria.model.goout.bean.respone.XszDataQueryMessagePageBean
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDetailBean
import com.telneria.model.goout.bean.respone.XszDataSubmitTripRegisterBean
import com.telneria.model.goout.config.XszGooutHttpConfig

/**
 * view is handed to BasePresenter, and this class declares no fields of its own.
 */
class XszGooutPresenter(view: IBaseView) : BasePresenter(view) {


    /**
     * checkType is sent as its decimal string, so 2 becomes "2". The employee and company codes
     * are set after construction, inside apply.
     */
    fun checkSubsidy(actualDestinationCityCode: String, yearMonth: String, checkType: Int) {
        val xszCheckSubsidyRequestBean = XszCheckSubsidyRequestBean(actualDestinationCityCode, yearMonth, checkType.toString()).apply {
            employeeCode = RunMemoryCache.getInstance().getEmployeeCode()
            companyCode = RunMemoryCache.getInstance().getCompanyCode()
            requestUrl = XszGooutHttpConfig.checkSubsidy()
            // No response class is given for this request, unlike most of the others.
            parseClass = null
        }
        setRequst(xszCheckSubsidyRequestBean)

    }


    /**
     * @param actualDestinationCityCode 差旅目的地城市
     * @param actualTravelDuration 差旅时长
     * @param plannedTravelEndTime 行程截止时间
     * @param querySurplusQuotaFlag 是否查询补贴余额
     */
    fun getAlloeanceQuota(
        actualDestinationCityCode: String?, actualTravelDuration: String?,
        plannedTravelEndTime: String?, querySurplusQuotaFlag: Boolean, mealType: String?
    ) {
        // Arguments are positional. The fifth is always an empty string and the seventh is always
        // "1", while querySurplusQuotaFlag becomes "true" or "false".
        val xszGetAlloeanceQuotaRequestBean = XszGetAlloeanceQuotaRequestBean(
            RunMemoryCache.getInstance().getCompanyCode(),
            RunMemoryCache.getInstance().getEmployeeCode(),
            RunMemoryCache.getInstance().getUserCode(),
            actualDestinationCityCode,
            "",
            actualTravelDuration,
            1.toString(),
            plannedTravelEndTime,
            querySurplusQuotaFlag.toString(),
            mealType
        ).apply {
            requestUrl = XszGooutHttpConfig.getAlloeanceQuota()
            parseClass = XszDataGetAlloeanceQuotaBean::class.java
        }
        setRequst(xszGetAlloeanceQuotaRequestBean)
    }

    /**
     * @param approval 是否单据审批
     * @param tripCode 差旅单据号/出差申请单号
     */
    fun queryTravelDetail(tripCode: String?, approval: Boolean) {
        // tripCode may be null and is passed through as it is, while approval stays a Boolean in
        // the bean.
        val xszQueryTravelDetailRequestBean = XszQueryTravelDetailRequestBean(tripCode, approval).apply {
            requestUrl = XszGooutHttpConfig.queryTravelDetail()
            parseClass = XszDataQueryTravelDetailBean::class.java
        }
        setRequst(xszQueryTravelDetailRequestBean)
    }

    /**
     * 查询出差日期
     */
    fun queryTravelDateList(createStartTime: String, createEndTime: String) {
        val xszQueryTravelDateListBean = XszQueryTravelDateListBean(createStartTime, createEndTime).apply {
            companyCode = RunMemoryCache.getInstance().getCompanyCode()
            employeeCode = RunMemoryCache.getInstance().getEmployeeCode()
            // parseClass is not set here, so the bean keeps whatever value it starts with.
            requestUrl = XszGooutHttpConfig.queryTravelDateList()
        }
        setRequst(xszQueryTravelDateListBean)
    }


    /**
     * 差旅申请
     */
    fun submitTripRegister(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean) {
        // The caller's bean is changed in place, so any requestUrl or parseClass it already held
        // is overwritten before it is sent.
        xszGoOutApplyRequestBean.apply {
            requestUrl = XszGooutHttpConfig.submitTripRegister()
            parseClass = XszDataSubmitTripRegisterBean::class.java
        }
        setRequst(xszGoOutApplyRequestBean)
    }

    /**
     * 抄送人
     */
    fun loadCopyUsers(approveId: String, tripCode: String) {
        val xszLoadCopyUsersRequestBean = XszLoadCopyUsersRequestBean(approveId, tripCode).apply {
            requestUrl = XszGooutHttpConfig.loadCopyUsers()
            parseClass = XszDataLoadCopyUsersBean::class.java
        }
        setRequst(xszLoadCopyUsersRequestBean)
    }

    /**
     * @param isUsed 是否已读
     * @param pageNum 当前页
     * @param sourceType 来源
     * @param yearMonth 年月
     */
    fun queryMessagePage(sourceType: String, isUsed: String, yearMonth: String, pageNum: Int) {
        // The bean uses the no-arg constructor and is filled field by field in apply. isUsed is
        // stored in isUsedString, and row is fixed at 20, so each call asks for at most 20
        // messages of page pageNum.
        val messagePageRequestBean = XsxQueryMessagePageRequestBean().apply {
            this.sourceType = sourceType
            this.isUsedString = isUsed
            this.yearMonth = yearMonth
            this.pageNum = pageNum
            this.companyCode = RunMemoryCache.getInstance().getCompanyCode()
            this.userCode = RunMemoryCache.getInstance().getUserCode()
            this.row = 20
            requestUrl = XszGooutHttpConfig.queryMessagePage()
            parseClass = XszDataQueryMessagePageBean::class.java
        }
        setRequst(messagePageRequestBean)
    }

}
