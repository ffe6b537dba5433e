/*
 * Carries message type, user code and company code as string request fields.
 */
package com.telneria.model.assistant.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryCardPageRequestBean extends BaseBean {
    public String messageType;
    public String userCode;
    public String companyCode;
}
