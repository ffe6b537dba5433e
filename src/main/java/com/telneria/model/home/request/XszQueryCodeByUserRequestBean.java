/*
 * Carries only a userCode for a code lookup by user.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryCodeByUserRequestBean extends BaseBean {

    public String userCode;
}
