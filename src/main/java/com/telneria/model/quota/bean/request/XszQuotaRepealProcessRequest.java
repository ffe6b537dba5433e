package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * Carries only qcrecordCode, like XszQueryRecordDetailRequest.
 */
public class XszQuotaRepealProcessRequest extends BaseBean {

    /** 配额记录编码 */
    public String qcrecordCode;
}
