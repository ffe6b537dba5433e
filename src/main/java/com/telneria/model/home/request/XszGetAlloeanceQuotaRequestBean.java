/*
 * Allowance quota query parameters, all strings; actualDestinationCityCode alone is initialized at
 * construction, so it starts non-null while the others start null.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszGetAlloeanceQuotaRequestBean extends BaseBean {

    public String companyCode;

    public String userCode;

    public String employeeCode;

    public String actualTravelDuration;

    public String plannedTravelEndTime;

    public String actualDestinationCityName;

    public String actualDestinationCityCode = "";

}
