/*
 * Request body with quota type, user and company, plus both a start and end time and a month
 * field.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQuotaQueryQuotaTotalRequest extends BaseBean {

    public String quotaTypeCode;
    public String startTime;
    public String endTime;
    public String userCode;
    public String companyCode;
    public String month;
}
