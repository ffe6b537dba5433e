/*
 * Builds the assistant module's endpoint URLs by appending fixed paths to base addresses from
 * HttpConfig. They are functions rather than constants, so the concatenation runs on every call.
 */
package com.telneria.model.assistant.config

import com.telneria.lib.network.xxp.network.config.HttpConfig

object XszAssistantHttpConfig {

    /**
     * 热门问题
     */
    fun queryIssueTypeFaqList(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/issueType/v1/queryIssueTypeFaqList";
    }

    /***全部的待办**/
    fun getAllAplPendingList(): String {
        // The three to-do endpoints share one service path and differ only in the list scope.
        return HttpConfig.BASE_URL_API + "allocation-service/assistant/app/v1/getAllAplPendingList"
    }

    /*/外出待办*/
    fun getOutsideAplPendingList(): String {
        return HttpConfig.BASE_URL_API + "allocation-service/assistant/app/v1/getOutsideAplPendingList";
    }

    /*额度待办*/
    fun getQuotaAplPendingList(): String {
        return HttpConfig.BASE_URL_API + "allocation-service/assistant/app/v1/getQuotaAplPendingList";
    }

    /*/全部资讯*/
    fun getQueryCardPage(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessage/v1/queryCardPage";
    }

    /*/热门问题详情*/
    fun getHotproblemDetailUrl(): String {
        // This one uses BASE_URL, not BASE_URL_API, and ends with an open id= query parameter.
        // Callers append the problem id directly to the returned string.
        return HttpConfig.BASE_URL + "galaxy-h5/problem-details/ProblemDetails?id="
    }

    /**
     * 消息列表
     */
    fun queryMessagePage(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessage/v1/queryMessagePage";
    }

    /*获取工资账单的*/
    fun queryTradingBillList(): String {
        return HttpConfig.BASE_URL_API + "allocation-service/tradingBill/app/v1/queryTradingBillList"
    }
}
