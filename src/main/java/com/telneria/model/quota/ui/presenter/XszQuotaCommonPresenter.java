/*
 * Builds the request beans for the quota and invoice screens and hands each one to the inherited
 * setRequst. Every method follows the same order: create or take a request, set its requestUrl
 * from XszQuotaHttpConfig, fill in fields, then call setRequst. The user, company and employee
 * identity fields are read from the RunMemoryCache singleton at call time, so they reflect whoever
 * is cached when the method runs. Four methods take a request the caller has already filled and
 * only set its URL before sending it.
 */
package com.telneria.model.quota.ui.presenter;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.quota.XszQuotaHttpConfig;
import com.telneria.model.quota.bean.request.XqzQueryStringDictionaryByKeyRequest;
import com.telneria.model.quota.bean.request.XszQueryAllEmployeeOrderListRequest;
import com.telneria.model.quota.bean.request.XszQueryEmployeeNoUsedInvoiceByOrderNoRequest;
import com.telneria.model.quota.bean.request.XszQueryEmployeeQuotaListRequest;
import com.telneria.model.quota.bean.request.XszQueryQuotaTypeRequest;
import com.telneria.model.quota.bean.request.XszQueryRecordDetailRequest;
import com.telneria.model.quota.bean.request.XszQueryUserAllInvoiceListRequest;
import com.telneria.model.quota.bean.request.XszQuotaGetQuotaTypeByCompanyCodeRequest;
import com.telneria.model.quota.bean.request.XszQuotaQueryAllListRequest;
import com.telneria.model.quota.bean.request.XszQuotaQueryPageByEmpCodeRequest;
import com.telneria.model.quota.bean.request.XszQuotaQueryQuotaTotalRequest;
import com.telneria.model.quota.bean.request.XszQuotaRepealProcessRequest;
import com.telneria.model.quota.bean.request.XszQuotaSaveOrderAndBillRequest;
import com.telneria.model.quota.bean.request.XszQuotaSubmitRequest;

public class XszQuotaCommonPresenter extends BasePresenter {

    /**
     * Dictionary-style keys; two of them are set as the carry tag on the plain BaseBean requests
     * below.
     */
    public static final String BIG_PAY_WAY = "BIG_PAY_WAY";
    public static final String BIGDATA_INVOICE_TYPE = "BIGDATA_INVOICE_TYPE";
    public static final String BIGDATA_INVOICE_CONSUME_TYPE = "BIGDATA_INVOICE_CONSUME_TYPE";
    public static final String SETUP_EDZNHX = "SETUP_EDZNHX";
    public static final String BUSINESS_ORDER_TYPE = "BUSINESS_ORDER_TYPE";


    /**
     * The view is passed straight to BasePresenter, which holds it for the requests sent from
     * here.
     */
    public XszQuotaCommonPresenter(IBaseView iView) {
        super(iView);
    }


    //订单查询
    public void queryEmployeeQuotaList(String orderType) {
        XszQueryEmployeeQuotaListRequest request = new XszQueryEmployeeQuotaListRequest();
        request.requestUrl = XszQuotaHttpConfig.queryEmployeeQuotaList();
        // Company and employee codes come from the runtime cache, so they must be populated before
        // this is called.
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.orderType = orderType;
        //1、消费时间，默认本月
        request.dateType = "1";
        setRequst(request);
    }


    /**
     * Shorthand for the two-argument form, with searchOrderNum set to false.
     */
    public void queryQuotaType(int dataType) {
        queryQuotaType(dataType,false);
    }

    // 查询订单类型（用于筛选）
    public void queryQuotaType(int dataType, boolean searchOrderNum) {
        XszQueryQuotaTypeRequest request = new XszQueryQuotaTypeRequest();
        request.requestUrl = XszQuotaHttpConfig.queryQuotaType();
        //用户code
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        //所属公司
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        //客户标识
        request.dataType = dataType;
        //查询订单数量
        request.searchOrderNum = searchOrderNum;
        // 帐单月份
        request.month = FormatUtil.getCurrentTimeForPattern("yyyyMM");
        setRequst(request);
    }

    // 筛选数据的查询
    public void queryAllEmployeeOrderList(String quotaTypeCode, String orderType, String clientId, String isUsed,
                                          String yearMonth, String page, String keywords, String minAmount, String maxAmount,
                                          String startPayTime, String endPayTime) {
        XszQueryAllEmployeeOrderListRequest querAllEmployeeOrderListRequest = new XszQueryAllEmployeeOrderListRequest();
        querAllEmployeeOrderListRequest.requestUrl = XszQuotaHttpConfig.queryAllEmployeeOrderList();
        querAllEmployeeOrderListRequest.userCode = RunMemoryCache.getInstance().getUserCode();
        querAllEmployeeOrderListRequest.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        querAllEmployeeOrderListRequest.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        querAllEmployeeOrderListRequest.orderType = orderType;
        querAllEmployeeOrderListRequest.quotaTypeCode = quotaTypeCode;
        querAllEmployeeOrderListRequest.clientId = clientId;
        // Page size is fixed at 20 rows; only the page number comes from the caller, already as a
        // string.
        querAllEmployeeOrderListRequest.rows = "20";
        querAllEmployeeOrderListRequest.page = page;
        querAllEmployeeOrderListRequest.keywords = keywords;
        querAllEmployeeOrderListRequest.minAmount = minAmount;
        querAllEmployeeOrderListRequest.maxAmount = maxAmount;
        querAllEmployeeOrderListRequest.payTimeOrderBy = "2";
        querAllEmployeeOrderListRequest.isUsed = isUsed;
        // TextUtils.isEmpty treats null and "" alike. With an empty yearMonth the start and end
        // pay times are sent and yearMonth is left unset. With a non-empty yearMonth it alone is
        // sent and any start or end values are dropped.
        if(TextUtils.isEmpty(yearMonth)){
            querAllEmployeeOrderListRequest.startPayTime = startPayTime;
            querAllEmployeeOrderListRequest.endPayTime = endPayTime;
        }else{
            querAllEmployeeOrderListRequest.yearMonth = yearMonth;
        }
        setRequst(querAllEmployeeOrderListRequest);
    }


    //通过key获取字典值
    public void queryStringDictionaryByKey(String totp) {
        XqzQueryStringDictionaryByKeyRequest request = new XqzQueryStringDictionaryByKeyRequest();
        // The key is added to the URL as an extra path segment after a slash rather than as a
        // field. Passing null would add the literal text "null".
        request.requestUrl = XszQuotaHttpConfig.queryStringDictionaryByKey() + "/" + totp;
        setRequst(request);
    }


    /**
     * 查询用户的所有发票
     * @param isUsed  选填，默认查所有n0：未使用，1：已使用
     */
    public void queryUserAllInvoiceList(int page ,  String order, String isUsed,String type,String consumeTypeId,
    String minAmount,String maxAmount,String startTime,String endTime,String yearMonth) {
        XszQueryUserAllInvoiceListRequest request = new XszQueryUserAllInvoiceListRequest();
        request.requestUrl = XszQuotaHttpConfig.queryUserAllInvoiceList();
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.order = order;
        request.isUsed = isUsed;
        request.type = type;
        request.rows = "20";
        // The int page is turned into the string field by concatenation, so page 3 is sent as "3".
        request.page = page+"";
        request.consumeTypeId = consumeTypeId;
        request.minAmount = minAmount;
        request.maxAmount = maxAmount;
        // Same rule as the order list: a non-empty yearMonth takes the place of the startTime and
        // endTime range.
        if(TextUtils.isEmpty(yearMonth)){
            request.startTime = startTime;
            request.endTime = endTime;
        }else{
            request.yearMonth = yearMonth;
        }
        setRequst(request);
    }

    public void queryEmployeeNoUsedInvoiceByOrderNo(String orderCode) {
        XszQueryEmployeeNoUsedInvoiceByOrderNoRequest request = new XszQueryEmployeeNoUsedInvoiceByOrderNoRequest();
        request.requestUrl = XszQuotaHttpConfig.queryEmployeeNoUsedInvoiceByOrderNo();
        // This request carries the company name rather than the company code that the other
        // queries use. The order field is fixed at "1".
        request.companyName = RunMemoryCache.getInstance().getCompanyName();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.order = "1";
        request.orderCode = orderCode;
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        setRequst(request);
    }

    public void queryInvoiceTicketType() {
        // A plain BaseBean is enough here because only the URL and carry are needed.
        BaseBean request = new BaseBean();
        request.requestUrl = XszQuotaHttpConfig.queryInvoiceTicketType();
        // Both this method and queryInvoiceConsumeType send a bare BaseBean. The carry value is
        // the only field that sets them apart besides the URL.
        request.carry = BIGDATA_INVOICE_TYPE;
        setRequst(request);
    }

    public void queryInvoiceConsumeType() {
        BaseBean request = new BaseBean();
        request.requestUrl = XszQuotaHttpConfig.queryInvoiceConsumeType();
        request.carry = BIGDATA_INVOICE_CONSUME_TYPE;
        setRequst(request);
    }

   //保存配额单和配额单对应发票信息
    public void saveOrderAndBill(XszQuotaSaveOrderAndBillRequest request) {
        // The caller's request object is changed in place: its requestUrl is overwritten before it
        // is sent.
        request.requestUrl = XszQuotaHttpConfig.saveOrderAndBill();
        setRequst(request);
    }

    //查询配额类型列表
    public void queryAllList(String moduleCode) {
        XszQuotaQueryAllListRequest request = new XszQuotaQueryAllListRequest();
        request.requestUrl = XszQuotaHttpConfig.queryAllList();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.moduleCode = moduleCode;
        setRequst(request);
    }


    //配额单提交
    public void quotaSubmit(XszQuotaSubmitRequest request) {
        request.requestUrl = XszQuotaHttpConfig.quotaSubmit();
        setRequst(request);
    }

    //查询配额单详情
    public void queryRecordDetail(String qcrecordCode) {
        XszQueryRecordDetailRequest request = new XszQueryRecordDetailRequest();
        request.requestUrl = XszQuotaHttpConfig.queryRecordDetail();
        request.qcrecordCode = qcrecordCode;
        setRequst(request);
    }

    //根据公司code查询配额类型目录树结构
    public void getQuotaTypeByCompanyCode() {
        XszQuotaGetQuotaTypeByCompanyCodeRequest request = new XszQuotaGetQuotaTypeByCompanyCodeRequest();
        request.requestUrl = XszQuotaHttpConfig.getQuotaTypeByCompanyCode();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        // 客户标识为该值时，只查询直属的配额类型
        request.dataType = "1";
        setRequst(request);
    }

    //查询配额总额度信息和剩余额度信息
    public void queryQuotaTotal(XszQuotaQueryQuotaTotalRequest request) {
        request.requestUrl = XszQuotaHttpConfig.queryQuotaTotal();
        setRequst(request);
    }


    //根据人员账号分页查询配额单列表
    public void queryPageByEmpCode(XszQuotaQueryPageByEmpCodeRequest requst) {
        // The caller builds the whole query, including any paging. Only the URL is added here.
        requst.requestUrl = XszQuotaHttpConfig.queryPageByEmpCode();
        setRequst(requst);
    }

    //撤销流程 传入配额流水code
    public void repealProcess(String qcrecordCode) {
        XszQuotaRepealProcessRequest request = new XszQuotaRepealProcessRequest();
        request.requestUrl = XszQuotaHttpConfig.repealProcess();
        request.qcrecordCode = qcrecordCode;
        setRequst(request);
    }
}
