/*
 * Paged records request for one employee. pageNum and row are Integer wrappers, so they stay null,
 * not zero, until set.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQuotaQueryPageByEmpCodeRequest extends BaseBean {

    public String companyCode;
    public String employeeCode;
    public String quotaTypeCode;
    public Integer pageNum;
    public Integer row;
    public String yearMoth;
    public String beginDate;
    public String endDate;
    public String status;

}
