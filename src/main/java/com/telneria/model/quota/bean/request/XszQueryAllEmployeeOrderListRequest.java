package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * Every field is a String, including page, rows and amounts. payTimeOrderBy starts as "2"
 * (reverse, per its note); all others start null.
 */
public class XszQueryAllEmployeeOrderListRequest extends BaseBean {

    /** 租户code */
    public String clientId;
    /** 公司code */
    public String companyCode;
    /** 员工code */
    public String employeeCode;
    /** 用户code */
    public String userCode;
    /** 支付上界金额(元) */
    public String maxAmount;
    /** 支付下界金额(元) */
    public String minAmount;
    /** 页码 */
    public String page;
    /** 查询结束日期 */
    public String endPayTime;
    /** 查询起始日期 */
    public String startPayTime;
    /** 月份 */
    public String yearMonth;
    /** 是否已使用 0否,1是,空查询所有 */
    public String isUsed;
    /** 支付时间排序 0正序,1逆序,2倒序 */
    public String payTimeOrderBy = "2";
    /** 交易方式编码 */
    public String quotaTypeCode;
    /** 每页条数 */
    public String rows;
    /** 检索关键字 */
    public String keywords;
    /** 订单类型,2me 自己的订单,2team团队所有订单 */
    public String orderType;
}
