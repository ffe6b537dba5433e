/*
 * Models one module's result for a keyword search: the module code and name, total and page
 * counts, and a data list. The list is typed List<Any>, and the three nested classes describe
 * trading bill, travel allowance and quota record rows, but nothing in this file links data
 * elements to them.
 */
package com.telneria.model.search.bean.respone

import java.math.BigDecimal

class XszDataKeywordSearchBean {
    /**
     * moduleCode : EXPENSE
     * moduleName : 报销单
     * total : 3
     * pages : 1
     * data : [{"businessName":null,"orderCode":"2023110823484491189252714","remark":"sdfizdsf12","orderCreateTime":"2023-11-08 23:49:01","goodsName":"hhkigl'j'dfoi;dk;j","userName":"测试用户","userCode":"000000000000000000","payAmountReal":1,"signStatus":null,"tradeFlowType":1,"payAmount":1,"businessTypeName":"火车票预订","businessTypeCode":"TRAIN_RESERVATION","orderPayTime":"2023-11-09 10:47:47","dataType":"EXPENSE","id":"2023110823484491189252714_BOOKING"}]
     * keyword : 2023110823484491189252714
     */
        var moduleCode: String? = null
        var moduleName: String? = null
        var total = 0
        var pages = 0
        /**
         * Null until set, and each element has to be cast or converted before a caller can read
         * its fields.
         */
        var data: List<Any>? = null

    /**
     * Row for a trading bill match. All fields are nullable, tradeFlowType starts at 1 and the
     * paid amount at 0.0, while the original amount is a BigDecimal.
     */
    class TradingBillSearchDTO {
        var signStatus: String? = null
        var tradeFlowType: Int? = 1
        var businessName: String? = null

        var businessTypeName: String? = null

        var orderCreateTime: String? = null

        var orderPayTime: String? = null

        /**
         * 原始金额
         */
        var payAmount: BigDecimal? = null

        /**
         *实际支付金额
         */
        var payAmountReal: Double? = 0.0

        var goodsName: String? = null

        var userCode: String? = null

        var userName: String? = null

        var remark: String? = null

        var dataType: String? = null

        var businessTypeCode: String? = null
        var orderCode: String? = null

        var id: String? = null
    }

    /**
     * Row for a travel allowance match. approveType and both allowance amounts are non-null with
     * zero defaults, and the trip and subsidy codes start as empty strings rather than null.
     */
    class TravelAllowanceSearchDTO {
        var departureCity: String? = null
        var destinationCity: String? = null
        var travelReason: String? = null
        var approveType = 0
        var travelAllowance = 0.0
        var signStatus: String? = null
        var remark: String? = null
        var actualTravelTime: String? = null

        //关联交易id
        var tripCode: String? = ""

        //补贴id
        var subsidiesCode: String? = ""

        var plannedTravelStartTime: String? = null
        var plannedTravelTime: String? = null
        var actualDepartureCity: String? = null
        var actualDestinationCity: String? = null

        var mealAllowance = 0.0

    }

    /**
     * Row for a quota record match. The quota balances are BigDecimal but changeQuota is a String,
     * status starts at 1 and verifyStatus starts at 0.
     */
    class QuotaRecordSearchDTO {
        var id: String? = null
        var applyCause: String? = null
        var afterQuota: BigDecimal? = null
        var changeQuota: String? = null
        var validQuota: BigDecimal? = null
        var status = 1
        var orderTime: String? = null
        var orderCount: String? = null
        var orderSource: String? = null
        var orderStatus: String? = null
        var verifyStatus = 0
        var sellerName: String? = null
        var remark_: String? = null
        var consume_type: String? = null
        var purchaser: String? = null
        var seller: String? = null
        var invoice_content: String? = null
        var keepAccountsAmount = 0.0
        var qcrecordCode: String? = null
        var orderTitle: String? = null
        var quotaTypeCode: String? = null
        var quotaTypeName: String? = null

    }

}
