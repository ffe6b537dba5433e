/*
 * Message page query; row is a nullable Integer, yearMonth holds a year and month string, and
 * isUsedString travels beside user, company and source type.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryMessagePageRequestBean extends BaseBean {
    /**
     * userCode : 9571317646239749
     * companyCode : 2270203334939141
     * sourceType : 1
     * isUsed : 1
     */

    public String userCode;
    public String companyCode;
    public String sourceType;
    public String isUsedString;
    public Integer row;
    //月份格式 2022-08
    public String yearMonth;

}
