/*
 * Request body for the password change, carrying the new and the original password as plain
 * strings.
 */
package com.telneria.model.me.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

@SuppressWarnings("FieldCanBeLocal")
public class XszModifyPwdRequest extends BaseBean {

    public String newPassword;

    public String originalPassword;
}
