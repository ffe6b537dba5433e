/*
 * Quota query by company code, data type and user code, all strings that stay null until set.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryUserOtherCompanyQuotaRequestBean extends BaseBean {
    public String companyCode;//公司Code
    public String dataType;
    public String userCode;
}
