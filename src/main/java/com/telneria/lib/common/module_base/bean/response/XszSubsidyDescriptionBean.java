/*
 * Holds a subsidy description: the company's resident province and city, stationProvince and
 * stationCity, and an allowance flow type. The four string getters never return null, so callers
 * can compare or concatenate the values without a null check.
 */
package com.telneria.lib.common.module_base.bean.response;

import android.text.TextUtils;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

/**
 * <p>
 * 补贴 描述信息
 * </p>
 */
public class XszSubsidyDescriptionBean implements IBaseResponseBean {

    /**
     * 公司常驻省
     */
    private String companyResidentProvince;
    /**
     * 公司常驻市
     */
    private String companyResidentCity;

    /**
     * 差旅补贴流程类型
     */
    private int allowanceFlowType;
    /**
     * 出发地省
     */
    private String stationProvince;
    /**
     * 出发地市
     */
    private String stationCity;

    /**
     * Maps both null and "" to "", so an unset province reads as an empty string.
     */
    public String getCompanyResidentProvince() {
        return TextUtils.isEmpty(companyResidentProvince) ? "" : companyResidentProvince;
    }

    public void setCompanyResidentProvince(String companyResidentProvince) {
        this.companyResidentProvince = companyResidentProvince;
    }

    public String getCompanyResidentCity() {
        return TextUtils.isEmpty(companyResidentCity) ? "" : companyResidentCity;
    }

    public void setCompanyResidentCity(String companyResidentCity) {
        this.companyResidentCity = companyResidentCity;
    }

    /**
     * Primitive int, so an instance whose flow type was never set reports 0.
     */
    public int getAllowanceFlowType() {
        return allowanceFlowType;
    }

    public void setAllowanceFlowType(int allowanceFlowType) {
        this.allowanceFlowType = allowanceFlowType;
    }

    /**
     * Follows the same null-to-empty rule as the company getters; for example, a null
     * stationProvince yields "".
     */
    public String getStationProvince() {
        return TextUtils.isEmpty(stationProvince) ? "" : stationProvince;
    }

    public void setStationProvince(String stationProvince) {
        this.stationProvince = stationProvince;
    }

    public String getStationCity() {
        return TextUtils.isEmpty(stationCity) ? "" : stationCity;
    }

    public void setStationCity(String stationCity) {
        this.stationCity = stationCity;
    }
}
