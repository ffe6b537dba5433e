/*
 * Request body with company, employee and data type, all Strings left null until set.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQuotaGetQuotaTypeByCompanyCodeRequest extends BaseBean {

    public String companyCode;
    public String employeeCode;
    public String dataType;
}
