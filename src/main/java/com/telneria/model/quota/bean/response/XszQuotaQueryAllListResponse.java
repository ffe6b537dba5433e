/*
 * Holds one personalized setting entry tied to an employee, user and module; every field except id
 * is a String, so enable arrives as text such as "1" rather than as a number.
 */
package com.telneria.model.quota.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszQuotaQueryAllListResponse implements IBaseResponseBean {

    /**
     * personalizedValue : 1
     * enable : 1
     * employeeCode : 000
     * userCode : 111
     * id : 1
     * moduleCode : 111
     * companyCode : 000
     * personalizedCode : 111
     */

    public String personalizedValue;
    public String enable;
    public String employeeCode;
    public String userCode;
    public Integer id;
    public String moduleCode;
    public String companyCode;
    public String personalizedCode;
}
