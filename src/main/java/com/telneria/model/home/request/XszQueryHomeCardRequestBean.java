/*
 * Home card query keyed by user and company code, both null until set.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryHomeCardRequestBean extends BaseBean {

    /**
     * userCode : 9524957636826114
     * companyCode : 9524957636826114
     */

    public String userCode;
    public String companyCode;
}
