package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * queryQuotaType: the user's quota types of one month ("yyyyMM") in one company.
 */
public class XszRequestQueryQuotaTypeBean extends BaseBean {
    public String userCode;
    public String companyCode;
    public String month;
    public int dataType;
}
