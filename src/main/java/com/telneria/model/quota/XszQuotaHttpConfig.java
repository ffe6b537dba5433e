/*
 * Builds the endpoint URLs for the quota feature's HTTP calls. Each method reads
 * HttpConfig.BASE_URL_API when it is called and appends a fixed service path, so no URL is stored
 * in this class. The only exception is queryQuotaType, which takes its whole URL from
 * HttpConfig.RequestUrl.
 */
package com.telneria.model.quota;

import com.telneria.lib.network.xxp.network.config.HttpConfig;

public class XszQuotaHttpConfig {

    /**
     * Most paths sit under allocation-elaboration, grouped by service such as
     * quotaTypeLimitMonthly, quotaOrder and quotaConsumeRecord.
     */
    public static String queryEmployeeQuotaList(){  return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaTypeLimitMonthly/v1/queryEmployeeQuotaList"; }

    /**
     * This URL comes from HttpConfig.RequestUrl rather than from a path here, so changing it
     * happens outside this class.
     */
    public static String queryQuotaType(){ return HttpConfig.RequestUrl.queryQuotaType(); }

    public static String queryAllEmployeeOrderList(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaOrder/v1/queryAllEmployeeOrderList"; }

    /**
     * Unlike most paths here, this one is under allocation-support; queryAllList below is too.
     */
    public static String queryStringDictionaryByKey(){ return HttpConfig.BASE_URL_API + "allocation-support/baseData/v1/queryStringDictionaryByKey"; }

    public static String queryUserAllInvoiceList(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaOrder/v1/queryUserAllInvoiceList"; }

    public static String queryEmployeeNoUsedInvoiceByOrderNo(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaOrder/v1/queryEmployeeNoUsedInvoiceByOrderNo"; }

    /**
     * These two paths end in the short segments type and consumeType rather than a query-style
     * method name.
     */
    public static String queryInvoiceTicketType(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaOrder/v1/type"; }

    public static String queryInvoiceConsumeType(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaOrder/v1/consumeType"; }

    /**
     * The one v2 path here; the other quotaOrder and quota service calls use v1 or, for submit,
     * v8.
     */
    public static String saveOrderAndBill(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaRememberOrder/v2/saveOrderAndBill"; }

    public static String queryAllList (){ return HttpConfig.BASE_URL_API + "allocation-support/personalizedSetting/v1/queryAllList"; }

    /**
     * Submit uses version v8 of the quotaConsumeRecord service, while queryRecordDetail,
     * queryPageByEmpCode and repealProcess on that same service use v1. The version is therefore
     * set per method.
     */
    public static String quotaSubmit(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaConsumeRecord/v8/submitApply"; }

    public static String queryRecordDetail(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaConsumeRecord/v1/queryRecordDetail"; }

    public static String getQuotaTypeByCompanyCode(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaTypeOfCompany/v1/getQuotaTypeByCompanyCode"; }

    public static String queryQuotaTotal(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaTypeLimitMonthly/v1/queryQuotaTotal"; }

    public static String queryPageByEmpCode(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaConsumeRecord/v1/queryPageByEmpCode"; }

    public static String repealProcess(){ return HttpConfig.BASE_URL_API + "allocation-elaboration/quotaConsumeRecord/v1/repealProcess"; }

}
