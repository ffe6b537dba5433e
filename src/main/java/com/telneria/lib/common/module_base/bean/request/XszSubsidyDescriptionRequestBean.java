package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * <p>Profile: 补助说明Bean.</p>
 * <p>请求参数：</p>
 */
public class XszSubsidyDescriptionRequestBean extends BaseBean {
    /**
     * (必传)公司编码
     */
    public String companyCode;
    /**
     * (必传)用户编码
     */
    public String employeeCode;
}
