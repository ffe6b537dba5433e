/*
 * Request body pairing a company code with a module code.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQuotaQueryAllListRequest extends BaseBean {

    public String companyCode;
    public String moduleCode;
}
