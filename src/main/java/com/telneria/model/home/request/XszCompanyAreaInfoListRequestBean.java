/*
 * Area list query parameters; level starts as "province" and the other fields start null.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszCompanyAreaInfoListRequestBean extends BaseBean {
    public String companyCode;

    public String level = "province";

    public String cityTier;

    public String name;
}
