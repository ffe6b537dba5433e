/*
 * Company-level allowance settings returned by a query. They cover a payout period, time and
 * message, on/off and flow flags, auto-approval and reminder switches, recommendation settings,
 * and the company's home province and city. The class is a getter/setter holder with no logic. Its
 * flags come in mixed types: some are strings, such as isStart and multiCityAlloance, and others
 * are int or boolean. Callers need to check each field's declared type rather than assume one
 * convention.
 */
package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszQueryAllowanceCompanyConfigBean implements IBaseResponseBean {

    /**
     * period : month
     * time : 5
     * content : 您的xxx补贴足额打款
     * isStart : 1
     * allowanceFlowType : 0
     * autoAllowanceType : USE_COMPANY_PAY_TYPE
     * intelligentReminder : 1
     * isAutoApproval : 1
     * autoApprovalType : USE_COMPANY_PAY_TYPE
     * intelligentRecommend : 1
     * recommendCount : 1
     */

    private String period;
    /**
     * Kept as a string even though the sample value is a number, so callers must parse it
     * themselves.
     */
    private String time;
    private String content;
    /**
     * A string flag, so compare its text instead of treating it as a boolean.
     */
    private String isStart;
    /**
     * companyResidentProvince : 安徽
     * companyResidentProvinceCode : string
     * companyResidentCity : 滁州
     * companyResidentCityCode : string
     */

    private String companyResidentProvince;
    /**
     * Province and city each come as a name and a code in separate fields, and setting one does
     * not change the other.
     */
    private String companyResidentProvinceCode;
    private String companyResidentCity;
    private String companyResidentCityCode;

    public String getCompanyResidentProvince() {
        return companyResidentProvince;
    }

    public void setCompanyResidentProvince(String companyResidentProvince) {
        this.companyResidentProvince = companyResidentProvince;
    }

    public String getCompanyResidentProvinceCode() {
        return companyResidentProvinceCode;
    }

    public void setCompanyResidentProvinceCode(String companyResidentProvinceCode) {
        this.companyResidentProvinceCode = companyResidentProvinceCode;
    }

    public String getCompanyResidentCity() {
        return companyResidentCity;
    }

    public void setCompanyResidentCity(String companyResidentCity) {
        this.companyResidentCity = companyResidentCity;
    }

    public String getCompanyResidentCityCode() {
        return companyResidentCityCode;
    }

    public void setCompanyResidentCityCode(String companyResidentCityCode) {
        this.companyResidentCityCode = companyResidentCityCode;
    }

    /**
     * multiCityAlloance : true
     */

    private String multiCityAlloance;

    /**
     * Returned as a string, so a caller checking for the sample value true must compare text, not
     * read a boolean.
     */
    public String getMultiCityAlloance() {
        return multiCityAlloance;
    }

    public void setMultiCityAlloance(String multiCityAlloance) {
        this.multiCityAlloance = multiCityAlloance;
    }

    /**
     * allowanceFlowType : 0
     * autoAllowanceType : USE_COMPANY_PAY_TYPE
     * intelligentReminder : 1
     * isAutoApproval : 1
     * autoApprovalType : USE_COMPANY_PAY_TYPE
     * intelligentRecommend : 1
     * recommendCount : 1
     */

    private int allowanceFlowType;
    private String autoAllowanceType;
    /**
     * Int flags such as this one, isAutoApproval and travelRegister keep Java's default of 0 when
     * never set, so an unset value reads the same as an explicit 0.
     */
    private int intelligentReminder;
    private int isAutoApproval;
    private String autoApprovalType;
    private int travelRegister;
    private int recommendCount;
    /**
     * A boolean, unlike the int flags beside it, and it reads false when unset.
     */
    private boolean intelligentRecommend;

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public boolean isIntelligentRecommend() {
        return intelligentRecommend;
    }

    public void setIntelligentRecommend(boolean intelligentRecommend) {
        this.intelligentRecommend = intelligentRecommend;
    }

    /**
     * period is free text, such as month in the sample, and nothing here checks its value.
     */
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsStart() {
        return isStart;
    }

    public void setIsStart(String isStart) {
        this.isStart = isStart;
    }

    public int getAllowanceFlowType() {
        return allowanceFlowType;
    }

    public void setAllowanceFlowType(int allowanceFlowType) {
        this.allowanceFlowType = allowanceFlowType;
    }

    public String getAutoAllowanceType() {
        return autoAllowanceType;
    }

    public void setAutoAllowanceType(String autoAllowanceType) {
        this.autoAllowanceType = autoAllowanceType;
    }

    public int getIntelligentReminder() {
        return intelligentReminder;
    }

    public void setIntelligentReminder(int intelligentReminder) {
        this.intelligentReminder = intelligentReminder;
    }

    public int getIsAutoApproval() {
        return isAutoApproval;
    }

    public void setIsAutoApproval(int isAutoApproval) {
        this.isAutoApproval = isAutoApproval;
    }

    public String getAutoApprovalType() {
        return autoApprovalType;
    }

    public void setAutoApprovalType(String autoApprovalType) {
        this.autoApprovalType = autoApprovalType;
    }

    /**
     * travelRegister has no entry in the sample comments. Like the other int flags, it is 0 until
     * set.
     */
    public int getTravelRegister() {
        return travelRegister;
    }

    public void setTravelRegister(int travelRegister) {
        this.travelRegister = travelRegister;
    }
}
