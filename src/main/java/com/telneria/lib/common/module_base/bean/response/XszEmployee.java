/*
 * Employee record for a user that ties a user code to one company, department and position, with
 * display names, a logo URL and licence details.
 */
package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszEmployee implements IBaseResponseBean {

    public String userCode;
    public String employeeCode;
    public String employeeName;
    public String companyName;
    public String companyCode;
    public String deptName;
    public String deptCode;
    public String positionCode;
    public String positionName;
    public String companyShortName;
    public String logoUrl;
    public String companyType;
    public String businessLicenseCode;

    public String counseleorEmployeeCode;
    /**
     * currentCompany and isSelectCurrentCompany are separate booleans. Setting one leaves the
     * other unchanged, and both read false when unset.
     */
    public boolean currentCompany;


    public boolean isSelectCurrentCompany;
}
