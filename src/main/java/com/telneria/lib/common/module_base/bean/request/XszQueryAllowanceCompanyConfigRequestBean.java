/*
 * Allowance company configuration query, keyed only by the company code string.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryAllowanceCompanyConfigRequestBean extends BaseBean {
    public String companyCode;//公司Code
}
