/*
 * Flat request body of five public strings, each null until the caller sets it.
 */
package com.telneria.model.login.bean.requestbean;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszLoginVerifyCodeBySequenceRequest extends BaseBean {
    public String mobile;
    public String verifyCode;
    public String purpose;
    public String msgId;
    public String code;
}
