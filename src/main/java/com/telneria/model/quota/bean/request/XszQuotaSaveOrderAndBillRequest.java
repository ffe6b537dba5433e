/*
 * Request body that saves an order and its electronic bills in one call. checkedBill and
 * checkedOrder choose which parts are saved, and both start false. billType starts at 0 until set,
 * while its comment documents the values 1 and 2.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;

import java.util.List;

/**
 * Extends BaseBean like the other request bodies in this package, and adds the order, bill and
 * invoice-list fields.
 */
public class XszQuotaSaveOrderAndBillRequest extends BaseBean {

    /** 业务编码*/
    public String businessTypeCode;
    /** 金额 */
    public String money;
    /** 公司名称 */
    public String companyName;
    /** 公司编码 */
    public String companyCode;
    /** 交易方式编号 */
    public String quotaTypeCode;
    /** 订单名称 */
    public String orderTitle;
    /** 员工code */
    public String employeeCode;
    /** 交易时间 */
    public String orderTime;
    /** 用户编码 */
    public String userCode;
    /** 员工姓名 */
    public String userName;
    /** 1: 触发规则 2：生活方式 */
    public int billType;
    /** 是否保存电子发票 */
    public boolean checkedBill;
    /** 是否保存订单 */
    public boolean checkedOrder;
    /** 身份证号 */
    public String identityNumber;
    /** 订单类型,0me,1team,2:unter */
    public String orderType;
    /** 发票列表 */
    public List<EmployeeInvoice> invoiceNumList;

    public String remark;

    public String sellerName;
}
