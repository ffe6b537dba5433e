/*
 * Request body for the quota type query. dataType starts at 0 and searchOrderNum at false, while
 * the String fields start null.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryQuotaTypeRequest extends BaseBean {

    public String startTime;
    public String endTime;
    public String month;
    public String userCode;
    public String companyCode;
    public int dataType;
    public boolean searchOrderNum;
}
