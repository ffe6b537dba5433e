/*
 * Request body that names the company to switch the current company to.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class ChangeCurrentCompanyRequestBean extends BaseBean {
    public String companyCode;
}
