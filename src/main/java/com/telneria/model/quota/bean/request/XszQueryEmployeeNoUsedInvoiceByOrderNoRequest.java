/*
 * Request body for looking up an employee's unused invoices by order code. Every field is a public
 * String, so unset fields stay null.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryEmployeeNoUsedInvoiceByOrderNoRequest extends BaseBean {

    /**
     * 员工code
     */
    public String employeeCode;
    /**
     * 用户code
     */
    public String userCode;
    /**
     * 记一笔编码
     */
    public String orderCode;
    /**
     * 公司名称
     */
    public String companyName;

    public String order;
}
