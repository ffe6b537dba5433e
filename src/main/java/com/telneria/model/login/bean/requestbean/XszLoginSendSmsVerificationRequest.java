/*
 * Flat request body carrying a mobile number and a purpose string.
 */
package com.telneria.model.login.bean.requestbean;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszLoginSendSmsVerificationRequest extends BaseBean {
    public String mobile;
    public String purpose;
}
