/*
 * Builds H5 page URLs from search result beans and opens each one in H5WebActivity with a fixed
 * title. Each public jump method appends its bean fields to HttpConfig.BASE_URL as query values
 * without encoding, then passes the URL to jumpH5.
 */
package com.telneria.model.search.utils

import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity
import com.telneria.lib.network.xxp.network.config.HttpConfig
import com.telneria.model.search.bean.respone.XszDataKeywordSearchBean

object XszMergeSearchH5Utils {
    /**
     * Wraps the URL and title in a DynamicsAppSample from its Builder and starts H5WebActivity,
     * passing the extra argument 1 as it stands.
     */
    private fun jumpH5(url: String,title: String) {
        H5WebActivity.start(
            DynamicsAppSample.Builder()
                .setUrl(url).setTitle(title)
                .builder(), 1
        )
    }

    /**
     * 额度详情
     * qcrecordCode:额度编码
     *
     */
    fun jumpQuotaDetal(quotaRecordSearchDTO:XszDataKeywordSearchBean.QuotaRecordSearchDTO){
        // String concatenation writes a null qcrecordCode into the URL as the text "null".
        val url = HttpConfig.BASE_URL+"galaxy-h5/classify-quota/use-detail?" + "qcrecordCode=" + quotaRecordSearchDTO?.qcrecordCode
        jumpH5(url,"额度使用")
    }

    /**
     * 外出详情
     */
    fun jumpGooutDetal(travelAllowanceSearchDTO: XszDataKeywordSearchBean.TravelAllowanceSearchDTO){
        // tripCode and subsidiesCode are forced with !!, so a null in either throws
        // NullPointerException before navigation, while a null approveType is written as "null".
        val url = HttpConfig.BASE_URL+"galaxy-h5/outside/detail?"+ "tripCode=${travelAllowanceSearchDTO.tripCode!!}" + "&id=${travelAllowanceSearchDTO.subsidiesCode!!}"+"&taApproveType=${travelAllowanceSearchDTO?.approveType}"
        jumpH5(url,"外出详细")
    }

    /**
     * 账单详情
     */
    fun jumpBillDetail(tradingBillSearchDTO: XszDataKeywordSearchBean.TradingBillSearchDTO){
        // Kotlin's toString on a nullable value gives "null", so the URL is still built when
        // either field is missing.
        val type = tradingBillSearchDTO?.tradeFlowType.toString()
        val code = tradingBillSearchDTO?.orderCode.toString()
        val url = HttpConfig.BASE_URL+"galaxy-h5/notes/detail-notes?" + "tradeFlowType="+type+"&orderCode="+code
        jumpH5(url,"账单详情")
    }

    /**
     * 账单流水
     */
    fun jumpBillFlowDetail(tradingBillSearchDTO: XszDataKeywordSearchBean.TradingBillSearchDTO){
        val url = HttpConfig.BASE_URL+"galaxy-h5/bill/bill-list-desc?" + "id="+ tradingBillSearchDTO?.id
        jumpH5(url,"账单流水")
    }
}
