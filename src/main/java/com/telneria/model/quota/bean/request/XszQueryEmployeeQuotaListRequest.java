/*
 * Request body for the employee quota list. Date range and sort order are numeric codes sent
 * inside Strings, as the field comments list.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryEmployeeQuotaListRequest extends BaseBean {

    /** 公司Code */
    public String companyCode;
    /** 员工Code */
    public String employeeCode;
    /** 日期类型 0本月,1上月 */
    public String dateType;
    /** 交易方式编号 */
    public String quotaTypeCode;
    /** 顺序,0逆序,1正序 */
    public String orderType;
}
