/*
 * Carries one page of an employee's invoices: pages, row, total and current are boxed paging
 * values that may be null, and records holds the invoices.
 */
package com.telneria.model.quota.bean.response;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.network.xxp.network.IBaseResponseBean;

import java.util.List;

public class XszQueryUserAllInvoiceListResponse implements IBaseResponseBean {
    public Integer pages;
    public Integer row;
    public Integer total;
    public Integer current;
    public List<EmployeeInvoice> records;

}
