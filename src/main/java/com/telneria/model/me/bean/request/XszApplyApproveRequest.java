/*
 * Request body that sends an application code and an integer status to the apply-approve endpoint.
 */
package com.telneria.model.me.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

@SuppressWarnings("FieldCanBeLocal")
public class XszApplyApproveRequest extends BaseBean {
    public String applyCode;
    public int applyStatus;
}
