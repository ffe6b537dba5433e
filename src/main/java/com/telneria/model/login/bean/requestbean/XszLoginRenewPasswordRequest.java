/*
 * Flat request body of two public fields: identity and password.
 */
package com.telneria.model.login.bean.requestbean;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszLoginRenewPasswordRequest extends BaseBean {
    public String identity;
    public String password;
}
