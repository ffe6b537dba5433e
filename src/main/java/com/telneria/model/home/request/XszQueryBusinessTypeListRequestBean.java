/*
 * Business type list query; businessTypeLevel and isChildList start as "1", while the code, income
 * type and parent code start null.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryBusinessTypeListRequestBean extends BaseBean {

    public String businessTypeLevel = "1";
    public String isChildList = "1";
    public String businessTypeCode;
    public String incomeType;
    public String parentTypeCode;

}
