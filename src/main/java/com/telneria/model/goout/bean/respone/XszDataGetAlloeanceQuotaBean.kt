/*
 * Carries a quota and allowance result for one employee, company and month: available travel and
 * meal quotas, computed allowance amounts, residence data and a nested company allowance
 * configuration. Numeric and flag fields default to zero or false instead of null, so a missing
 * value cannot be told apart from a real zero. Unlike Data, this class is not Serializable.
 */
package com.telneria.model.goout.bean.respone

class XszDataGetAlloeanceQuotaBean {
    var yearMonth: String? = null
    var companyCode: String? = null
    var employeeCode: String? = null
    var quotaTypeCode: String? = null
    var travelAvailableQuota = 0.0
    var mealAvailableQuota = 0.0
    var actualDestinationCityCode: String? = null
    var actualDestinationCityName: String? = null
    var actualTravelDuration = 0
    var plannedTravelEndTime: String? = null
    var actualAllowanceAmount = 0.0
    var allowanceAmount = 0.0
    var permanentResidenceFlag /*是否长住地*/ = false
    var permanentResidence: PermanentResidenceBean? = null //长驻地城市
    var insufficientQuotaFlag = false
    var allowanceType /*出差类型*/ = 0
    var allowanceTypeName: String? = null
    var parentQuotaTypeCode: String? = null
    var ruleTips: String? = null
    var allowanceCompanyConfig: AllowanceCompanyConfigBean? = null

    /**
     * Nested rather than inner, so it can be created without an outer instance.
     */
    class PermanentResidenceBean {
        var id = 0
        var name: String? = null
    }

    class AllowanceCompanyConfigBean {
        var companyCode: String? = null
        var time: String? = null
        var period: String? = null
        var isStart: String? = null
        var autoApprovalType /*自动审批类型*/: String? = null
        /**
         * Unlike isStart, which is a String, these approval and reminder switches are Ints, and
         * isIntelligentRecommend is a Boolean.
         */
        var intelligentReminder /*智能提醒*/: Int = 0
        var isAutoApproval /*是否自动审批*/: Int = 0
        var autoAllowanceType: String? = null //自动设置补助类型
        var allowanceFlowType: Int = 0
        var companyResidentProvince: String? = null //公司驻在省
        var companyResidentCity /*公司驻在市*/: String? = null
        var companyResidentProvinceCode: String? = null
        var companyResidentCityCode: String? = null //公司驻在市 code
        var multiCityAlloance: String? = null
        var content: String? = null
        var isIntelligentRecommend /*是否开启智能推荐*/ = false
    }
}
