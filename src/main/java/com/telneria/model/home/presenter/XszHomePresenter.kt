/*
 * Builds the home module's network requests and hands each one to the base presenter. Every public
 * method fills a request bean with an endpoint from XszHomeHttpConfig and, for most calls, the
 * current user and company codes from RunMemoryCache, then passes it to setRequst. The presenter
 * keeps no fields of its own. The one piece of shared state it touches is
 * XszHomeConst.sUnCollectMap, which saveCard and deleteCard update for each message code they
 * send. Calls can be made in any order, but identity codes are read from the cache at call time,
 * so the cache must already hold the signed-in user.
 */
package com.telneria.model.home.presenter

import android.text.TextUtils
import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.model.home.XszHomeConst
import com.telneria.model.home.XszHomeHttpConfig
import com.telneria.model.home.request.XszAddChannelRequestBean
import com.telneria.model.home.request.XszCheckEmployeeAllowanceLocationRequestBean
import com.telneria.model.home.request.XszCollectionPagesRequestBean
import com.telneria.model.home.request.XszCompanyAreaInfoListRequestBean
import com.telneria.model.home.request.XszCountTravelAllowanceRequestBean
import com.telneria.model.home.request.XszDeleteChannelRequestBean
import com.telneria.model.home.request.XszGetAllAplPendingListRequestBean
import com.telneria.model.home.request.XszGetAlloeanceQuotaRequestBean
import com.telneria.model.home.request.XszHomeDeleteCardRequestBean
import com.telneria.model.home.request.XszHomeSaveCardRequestBean
import com.telneria.model.home.request.XszLoadCopyUsersRequestBean
import com.telneria.model.home.request.XszMonthlyStatisticsRequestBean
import com.telneria.model.home.request.XszQueryBusinessTypeListRequestBean
import com.telneria.model.home.request.XszQueryCardPageRequestBean
import com.telneria.model.home.request.XszQueryChannelListRequestBean
import com.telneria.model.home.request.XszQueryChannelPageRequestBean
import com.telneria.model.home.request.XszQueryCodeByUserRequestBean
import com.telneria.model.home.request.XszQueryGrayAppConfigRequestBean
import com.telneria.model.home.request.XszQueryHomeCardRequestBean
import com.telneria.model.home.request.XszQueryMessagePageRequestBean
import com.telneria.model.home.request.XszQueryTradingBillPageRequestBean
import com.telneria.model.home.request.XszQueryTradingBillSumRequestBean
import com.telneria.model.home.request.XszQueryTravelSubsAllRequestBean
import com.telneria.model.home.request.XszQueryTravelTimeRequestBean
import com.telneria.model.home.request.XszRecommendHotNewsRequestBean
import com.telneria.model.home.request.XszRecommendNewsRequestBean
import com.telneria.model.home.request.XszUpdateChannelRequestBean
import com.telneria.model.home.request.XszUpdateMyChannelSortRequestBean

/**
 * The view given to the constructor goes straight to BasePresenter. Apart from queryGrayAppConfig,
 * every method sends through the same mCommomModel.
 */
class XszHomePresenter(view: IBaseView) : BasePresenter(view) {

    /**
     * Sends a bean that holds only its URL, with no user or company code. recommendNews works the
     * same way.
     */
    fun recommendHotNews() {
        val requestBean = XszRecommendHotNewsRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.recommendHotNews()
        setRequst(requestBean, mCommomModel)
    }

    fun recommendNews() {
        val requestBean = XszRecommendNewsRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.recommendNews()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * The server picks the cards from the cached user and company codes alone.
     */
    fun queryHomeCard() {
        val requestBean = XszQueryHomeCardRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryHomeCard()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Leaves messageType unset and passes the exclusion list as given. queryCardPageByMessageType
     * does the reverse: it sets messageType and leaves the list unset. No row count is set in
     * either case, so page size is left to the bean.
     */
    fun queryCardPage(currentPage: Int, neMessageCodeList: List<String>) {
        val requestBean = XszQueryCardPageRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryCardPage()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.pageNum = currentPage
        requestBean.neMessageCodeList = neMessageCodeList
        setRequst(requestBean, mCommomModel)
    }

    fun queryCardPageByMessageType(currentPage: Int, messageType: String) {
        val requestBean = XszQueryCardPageRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryCardPage()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.messageType = messageType
        requestBean.pageNum = currentPage
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Builds a fresh bean instead of sending the caller's. Only the two destination-city fields,
     * the duration, the planned end time and carry are copied from it, so anything else set on the
     * argument is dropped. User, company and employee codes always come from the cache.
     */
    fun getAlloeanceQuota(bean: XszGetAlloeanceQuotaRequestBean) {
        val requestBean = XszGetAlloeanceQuotaRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.getAlloeanceQuota()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.employeeCode = RunMemoryCache.getInstance().getEmployeeCode()
        requestBean.actualDestinationCityCode = bean.actualDestinationCityCode
        requestBean.actualDestinationCityName = bean.actualDestinationCityName
        requestBean.actualTravelDuration = bean.actualTravelDuration
        requestBean.plannedTravelEndTime = bean.plannedTravelEndTime
        requestBean.carry = bean.carry
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Edits the caller's bean in place, so the caller sees the URL, reason and identity fields set
     * here after the call.
     */
    fun submitTripRegister(requestBean: XszGoOutApplyRequestBean, position: Any) {
        requestBean.requestUrl = XszHomeHttpConfig.submitTripRegister()
        // Allowance type 1 is a delivery trip, anything else a business meeting
        var travelReason = "商务洽谈"
        // Case 2 assigns the same text as the default, so only value 1 changes the reason. For
        // example, 3 keeps the default.
        when (requestBean.allowanceType) {
            1 -> travelReason = "外出派送"
            2 -> travelReason = "商务洽谈"
        }
        requestBean.travelReason = travelReason
        // The cached user code goes into both tripPerson and userCode.
        requestBean.tripPerson = RunMemoryCache.getInstance().getUserCode()
        requestBean.employeeCode = RunMemoryCache.getInstance().getEmployeeCode()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        // The one cached company code fills companyCode, companyId and businessId alike.
        requestBean.companyId = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.businessId = RunMemoryCache.getInstance().getCompanyCode()
        // The caller's list position, or the card itself, goes in carry so that it travels with this request.
        requestBean.carry = position
        setRequst(requestBean, mCommomModel)
    }

    /**
     * cityTier is nullable and is passed on unchanged, null included.
     */
    fun getCompanyAreaInfoList(cityTier: String?) {
        val requestBean = XszCompanyAreaInfoListRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryCompanyAreaInfoList()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.cityTier = cityTier
        // The same tier is also put in carry, so the bean holds it twice: once as a query field
        // and once as its carried value.
        requestBean.carry = cityTier
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Both time bounds are sent exactly as the caller formats them. No parsing or range check
     * happens here.
     */
    fun countTravelAllowance(createStartTime: String, createEndTime: String) {
        val requestBean = XszCountTravelAllowanceRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.countTravelAllowance()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.createStartTime = createStartTime
        requestBean.createEndTime = createEndTime
        setRequst(requestBean, mCommomModel)
    }

    /**
     * The parameter named raw goes into the bean's row field, and isUsedString is sent as a filter
     * and also stored in carry.
     */
    fun queryMessagePage(raw: Int, yearMonth: String, isUsedString: String) {
        val requestBean = XszQueryMessagePageRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryMessagePage()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        // A fixed comma-separated list of three source types, sent on every call whatever the
        // arguments.
        requestBean.sourceType = "GWC,TravelOrder,LBS"
        requestBean.isUsedString = isUsedString
        requestBean.yearMonth = yearMonth
        requestBean.row = raw
        requestBean.carry = isUsedString
        setRequst(requestBean, mCommomModel)
    }

    /**
     * carry is nullable and is copied as given. The start and end times go into the
     * createStartTime and createEndTime fields.
     */
    fun queryTravelSubsAll(pageNum: Int, startTime: String, endTime: String, carry: Any?) {
        val requestBean = XszQueryTravelSubsAllRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryTravelSubsAll()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.createStartTime = startTime
        requestBean.createEndTime = endTime
        requestBean.pageNum = pageNum
        requestBean.carry = carry
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Sets no user or company code. The request is keyed only by trip code and approval id, and
     * the integer sign is kept in carry.
     */
    fun loadCopyUsers(tripCode: String, approveId: String, sign: Int) {
        val requestBean = XszLoadCopyUsersRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.loadCopyUsers()
        requestBean.tripCode = tripCode
        requestBean.approveId = approveId
        requestBean.carry = sign
        setRequst(requestBean, mCommomModel)
    }

    /**
     * articleTitle is accepted but not written to the bean. position goes into carry.
     */
    fun saveCard(messageCode: String, collectionType: String, articleTitle: String, position: Int) {
        val requestBean = XszHomeSaveCardRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.save()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.messageCode = messageCode
        requestBean.collectionType = collectionType
        requestBean.carry = position
        // For the INDIVIDUALTAX_NEWS collection type, companyCode is cleared to null, so the
        // collection is tied to the user alone. Every other type gets the cached company code.
        // deleteCard and collectionPages apply the same rule.
        if (TextUtils.equals(XszHomeConst.INDIVIDUALTAX_NEWS, collectionType)) {
            requestBean.companyCode = null
        } else {
            requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        }
        setRequst(requestBean, mCommomModel)
        // The code is removed from the shared uncollect map right after the request is handed off.
        // No result is checked here.
        XszHomeConst.sUnCollectMap.remove(messageCode)
    }

    /**
     * Takes a list of message codes together with an isDeleteAll flag. articleTitle is accepted
     * but not written to the bean.
     */
    fun deleteCard(
        messageCode: List<String>,
        collectionType: String,
        articleTitle: String,
        isDeleteAll: Boolean,
        position: Int
    ) {
        val requestBean = XszHomeDeleteCardRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.delete()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.messageCodes = messageCode
        requestBean.collectionType = collectionType
        requestBean.isDeleteAll = isDeleteAll
        requestBean.carry = position
        if (TextUtils.equals(XszHomeConst.INDIVIDUALTAX_NEWS, collectionType)) {
            requestBean.companyCode = null
        } else {
            requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        }
        setRequst(requestBean, mCommomModel)
        // Every code in the list is marked false in the shared map as soon as the request is
        // issued. An empty list sends the request but leaves the map untouched.
        messageCode.forEach {
            XszHomeConst.sUnCollectMap.put(it, false)
        }
    }

    /**
     * Unlike the other paged calls, this bean takes page number and row count as strings.
     */
    fun collectionPages(pageNum: Int, collectionType: String) {
        val requestBean = XszCollectionPagesRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.collectionPage()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        // Page size is fixed at ten rows, so page 3 covers items 21 to 30 when numbering starts at
        // 1.
        requestBean.row = "10"
        requestBean.pageNum = pageNum.toString()
        requestBean.collectionType = collectionType
        if(TextUtils.equals(XszHomeConst.INDIVIDUALTAX_NEWS, collectionType)){
            requestBean.companyCode = null
        }else{
            requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        }
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Sends only the cached user and company codes, with no filter of its own.
     */
    fun queryChannelList() {
        val requestBean = XszQueryChannelListRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryChannelList()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Keeps the caller's channel fields and overwrites URL, user and company code on the same
     * object. updateChannel does the same.
     */
    fun addChannel(requestBean: XszAddChannelRequestBean) {
        requestBean.requestUrl = XszHomeHttpConfig.addChannel()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        setRequst(requestBean, mCommomModel)
    }

    fun updateChannel(requestBean: XszUpdateChannelRequestBean) {
        requestBean.requestUrl = XszHomeHttpConfig.updateChannel()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Sends only the channel code, with no user or company code.
     */
    fun deleteChannel(channelCode: String) {
        val requestBean = XszDeleteChannelRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.deleteChannel()
        requestBean.channelCode = channelCode
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Adds only the URL, so paging and filter fields must already be set by the caller.
     */
    fun queryChannelPage(requestBean: XszQueryChannelPageRequestBean) {
        requestBean.requestUrl = XszHomeHttpConfig.queryChannelPage()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Both id lists are sent as given, with the cached company and user codes. Nothing here checks
     * that an id is absent from the other list.
     */
    fun updateMyChannelSort(validIds: List<String>, unlessIds: List<String>) {
        val requestBean = XszUpdateMyChannelSortRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.updateMyChannelSort()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.validIds = validIds
        requestBean.unlessIds = unlessIds
        setRequst(requestBean, mCommomModel)
    }

    fun queryGrayAppConfig() {
        val requestBean = XszQueryGrayAppConfigRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryGrayAppConfig()
        // Uses the setRequst overload without a model argument, unlike every other method here.
        // The bean carries only its URL.
        setRequst(requestBean)
    }

    /**
     * Identified by the cached user code alone, with no company code.
     */
    fun queryCodeByUser() {
        val requestBean = XszQueryCodeByUserRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryCodeByUser()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Sends no identity or filter fields, only the URL.
     */
    fun queryBusinessTypeList() {
        val requestBean = XszQueryBusinessTypeListRequestBean()
        requestBean.requestUrl = XszHomeHttpConfig.queryBusinessTypeList()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * businessTypeCode and tradeFlowType may be null and are copied as they are. The URL is set
     * last, but since setRequst runs after it, the order of these assignments does not matter.
     */
    fun queryTradingBillPage(
        currentPage: Int,
        startTime: String,
        endTime: String,
        businessTypeCode: String?,
        tradeFlowType: String?
    ) {
        val requestBean = XszQueryTradingBillPageRequestBean()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.page = currentPage
        // Fixed at 100 rows per page, so page 2 covers rows 101 to 200 if pages start at 1.
        requestBean.rows = 100
        requestBean.startTime = startTime
        requestBean.endTime = endTime
        requestBean.tradeFlowType = tradeFlowType
        requestBean.businessTypeCode = businessTypeCode
        requestBean.requestUrl = XszHomeHttpConfig.queryTradingBillPage()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Sets no user or company code. The request is keyed only by the page.
     */
    fun getAllAplPendingList(
        currentPage: Int
    ) {
        val requestBean = XszGetAllAplPendingListRequestBean()
        requestBean.page = currentPage
        // Page size is fixed at 50 pending items per request.
        requestBean.size = 50
        requestBean.requestUrl = XszHomeHttpConfig.getAllAplPendingList()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Overwrites the company code, user code and URL on the caller's bean. Location fields set by
     * the caller are kept.
     */
    fun checkEmployeeAllowanceLocation(requestBean: XszCheckEmployeeAllowanceLocationRequestBean) {
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.requestUrl = XszHomeHttpConfig.checkEmployeeAllowanceLocation()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Sends only the cached company and user codes.
     */
    fun queryTravelTime() {
        val requestBean = XszQueryTravelTimeRequestBean()
        requestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.requestUrl = XszHomeHttpConfig.queryTravelTime()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * The month string is sent as given, with the cached user code and no company code.
     */
    fun queryTradingBillSum(month: String) {
        val requestBean = XszQueryTradingBillSumRequestBean()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.month = month
        requestBean.requestUrl = XszHomeHttpConfig.queryTradingBillSum()
        setRequst(requestBean, mCommomModel)
    }

    /**
     * Sends a monthly statistics bean to the trading bill list endpoint.
     */
    fun queryTradingBillList(startTime: String, tradeFlowType: String) {
        val requestBean = XszMonthlyStatisticsRequestBean()
        requestBean.userCode = RunMemoryCache.getInstance().getUserCode()
        requestBean.startTime = startTime
        requestBean.tradeFlowType = tradeFlowType
        requestBean.requestUrl = XszHomeHttpConfig.queryTradingBillList()
        // tradeFlowType is kept in carry as well as sent as a field, in the same way as cityTier
        // in getCompanyAreaInfoList.
        requestBean.carry = tradeFlowType
        setRequst(requestBean, mCommomModel)
    }
}
