/*
 * Travel time query keyed by user and company code.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryTravelTimeRequestBean extends BaseBean {

    public String userCode;

    public String companyCode;
}
