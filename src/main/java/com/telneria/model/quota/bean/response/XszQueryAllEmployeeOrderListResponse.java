/*
 * Carries one page of employee orders: boxed paging counters that may be null, plus the orders
 * themselves in list.
 */
package com.telneria.model.quota.bean.response;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.network.xxp.network.IBaseResponseBean;

import java.util.List;

public class XszQueryAllEmployeeOrderListResponse implements IBaseResponseBean {
    public Integer pageNum;
    public Integer row;
    public Integer pages;
    public Integer total;
    public List<EmployeeOrder> list;
}
