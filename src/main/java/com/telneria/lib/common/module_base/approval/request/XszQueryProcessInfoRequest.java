/*
 * Request holding one businessType code for a process-info query; the three constants are the
 * approval business types its comments name.
 */
package com.telneria.lib.common.module_base.approval.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryProcessInfoRequest extends BaseBean {
    // 申请审批
    public static final String APPROVAL_APPLY = "12";
    // 外出申请审批
    public static final String APPROVAL_GO_OUT = "13";
    // 名片套餐申请审批
    public static final String APPROVAL_QUOTA = "14";
    public String businessType;
}
