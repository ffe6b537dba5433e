/*
 * Request body for the user's invoice list, combining paging, a date range or month, an amount
 * range, and usage, consume-type and type filters. Every field is a String, so page, rows and the
 * amounts are sent as text, and unset fields stay null. The type field chooses between the invoice
 * list and the other list, as its comment gives.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryUserAllInvoiceListRequest extends BaseBean {

    /** 用户code */
    public String userCode;
    /**
     * 员工code
     */
    public String employeeCode;
    /** 公司code */
    public String companyCode;
    /** 页码 */
    public String page;
    /** 每页条数 */
    public String rows;
    /** 0逆序,1正序,2倒序 */
    public String order;
    /** 结束 */
    public String endTime;
    /** 开始 */
    public String startTime;
    /** 月份 */
    public String yearMonth;
    /** 是否已记账(0否,1是)空查询所有 */
    public String isUsed;
    /** 交易方式 */
    public String consumeTypeId;
    /** 发票/小票 val=1获取发票列表，val=0获取生活方式列表 */
    public String type;
    /** 支付下界金额(元) */
    public String minAmount;
    /** 支付上界金额(元) */
    public String maxAmount;

}
