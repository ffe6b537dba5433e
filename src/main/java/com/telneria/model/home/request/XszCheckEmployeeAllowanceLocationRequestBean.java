/*
 * Carries user and company codes, the company's resident province, city and address, and latitude
 * and longitude, all held as strings.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszCheckEmployeeAllowanceLocationRequestBean extends BaseBean {

    public String userCode;

    public String companyCode;

    public String companyResidentProvince;

    public String companyResidentCity;

    public String companyResidentAddress;

    public String latitude;

    public String longitude;

}
