/*
 * Carries an allowance quota record: amounts and available quotas, quota type codes, employee and
 * company codes, destination city, travel duration, planned end time, rule tips and flags. Two
 * nested objects hold the permanent residence and the company's allowance configuration. All three
 * classes implement Serializable, so a whole instance, nested objects included, can be written
 * with ObjectOutputStream. Apart from the int-taking setters for the four amounts, every member is
 * a plain getter or setter over its field.
 */
package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to deserialize.
 */
public class XszDataGetAlloeanceQuotaBean implements Serializable {


    /**
     * Primitive int; unset reads 0, which callers cannot tell apart from an explicit 0.
     */
    private int allowanceType;
    private String parentQuotaTypeCode; //常驻城市额
    private double allowanceAmount;//当前差旅单额度

    private double actualAllowanceAmount;//当前时间剩余差旅补贴额度

    private String employeeCode;
    /**
     * mealAvailableQuota and travelAvailableQuota are doubles but, like the two allowance amounts,
     * are assigned through int setters.
     */
    private double mealAvailableQuota;
    private String actualDestinationCityName;
    /**
     * Nested object that stays null until set, so reading getPermanentResidence().getName() needs
     * a null check.
     */
    private PermanentResidenceBean permanentResidence;
    private String quotaTypeCode;


    private String companyCode;

    private String yearMonth;
    /**
     * Primitive int, so a record without a duration reports 0 rather than null.
     */
    private int actualTravelDuration;

    private String actualDestinationCityCode;
    private String allowanceTypeName;
    private String ruleTips;

    /**
     * Company-level configuration nested in the quota record; null until set.
     */
    private AllowanceCompanyConfigBean allowanceCompanyConfig;
    /**
     * Set independently of permanentResidence; nothing here keeps the flag and the object in step.
     */
    private boolean permanentResidenceFlag;

    private double travelAvailableQuota;

    private String plannedTravelEndTime;//预计返回时间

    /**
     * Stored on its own; nothing here derives it from travelAvailableQuota or the other amounts.
     */
    private boolean insufficientQuotaFlag;//额度不足标识


    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getActualDestinationCityName() {
        return actualDestinationCityName;
    }

    public void setActualDestinationCityName(String actualDestinationCityName) {
        this.actualDestinationCityName = actualDestinationCityName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getActualDestinationCityCode() {
        return actualDestinationCityCode;
    }

    public void setActualDestinationCityCode(String actualDestinationCityCode) {
        this.actualDestinationCityCode = actualDestinationCityCode;
    }

    public int getActualTravelDuration() {
        return actualTravelDuration;
    }

    public void setActualTravelDuration(int actualTravelDuration) {
        this.actualTravelDuration = actualTravelDuration;
    }


    public int getAllowanceType() {
        return allowanceType;
    }

    public void setAllowanceType(int allowanceType) {
        this.allowanceType = allowanceType;
    }

    public String getAllowanceTypeName() {
        return allowanceTypeName;
    }

    public void setAllowanceTypeName(String allowanceTypeName) {
        this.allowanceTypeName = allowanceTypeName;
    }

    public String getParentQuotaTypeCode() {
        return parentQuotaTypeCode;
    }

    public void setParentQuotaTypeCode(String parentQuotaTypeCode) {
        this.parentQuotaTypeCode = parentQuotaTypeCode;
    }

    public String getQuotaTypeCode() {
        return quotaTypeCode;
    }

    public void setQuotaTypeCode(String quotaTypeCode) {
        this.quotaTypeCode = quotaTypeCode;
    }

    public double getAllowanceAmount() {
        return allowanceAmount;
    }

    /**
     * Takes an int that widens to the double field; for example, 150 is stored and read back as
     * 150.0.
     */
    public void setAllowanceAmount(int allowanceAmount) {
        this.allowanceAmount = allowanceAmount;
    }

    public double getActualAllowanceAmount() {
        return actualAllowanceAmount;
    }

    /**
     * Uses the same int-to-double widening as setAllowanceAmount.
     */
    public void setActualAllowanceAmount(int actualAllowanceAmount) {
        this.actualAllowanceAmount = actualAllowanceAmount;
    }


    public double getMealAvailableQuota() {
        return mealAvailableQuota;
    }

    /**
     * Uses the same int-to-double widening as setAllowanceAmount.
     */
    public void setMealAvailableQuota(int mealAvailableQuota) {
        this.mealAvailableQuota = mealAvailableQuota;
    }

    public double getTravelAvailableQuota() {
        return travelAvailableQuota;
    }

    /**
     * Uses the same int-to-double widening as setAllowanceAmount.
     */
    public void setTravelAvailableQuota(int travelAvailableQuota) {
        this.travelAvailableQuota = travelAvailableQuota;
    }


    public PermanentResidenceBean getPermanentResidence() {
        return permanentResidence;
    }

    public void setPermanentResidence(PermanentResidenceBean permanentResidence) {
        this.permanentResidence = permanentResidence;
    }

    /**
     * Reports the flag only and does not look at whether permanentResidence is set.
     */
    public boolean isPermanentResidenceFlag() {
        return permanentResidenceFlag;
    }

    public void setPermanentResidenceFlag(boolean permanentResidenceFlag) {
        this.permanentResidenceFlag = permanentResidenceFlag;
    }

    public AllowanceCompanyConfigBean getAllowanceCompanyConfig() {
        return allowanceCompanyConfig;
    }

    public void setAllowanceCompanyConfig(AllowanceCompanyConfigBean allowanceCompanyConfig) {
        this.allowanceCompanyConfig = allowanceCompanyConfig;
    }

    public String getRuleTips() {
        return ruleTips;
    }

    public void setRuleTips(String ruleTips) {
        this.ruleTips = ruleTips;
    }

    /**
     * yearMonth is a plain String; nothing here parses or checks its format.
     */
    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getPlannedTravelEndTime() {
        return plannedTravelEndTime;
    }

    public void setPlannedTravelEndTime(String plannedTravelEndTime) {
        this.plannedTravelEndTime = plannedTravelEndTime;
    }

    public boolean isInsufficientQuotaFlag() {
        return insufficientQuotaFlag;
    }

    public void setInsufficientQuotaFlag(boolean insufficientQuotaFlag) {
        this.insufficientQuotaFlag = insufficientQuotaFlag;
    }

    /**
     * A static nested class, so it can be created without an outer instance. It must be
     * Serializable because the outer bean serializes this field, and a non-serializable value
     * there would throw NotSerializableException.
     */
    public static class PermanentResidenceBean implements Serializable {
        /**
         * Primitive, so an unset id reads 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Static nested configuration object; it is Serializable for the same reason as
     * PermanentResidenceBean, since the outer bean holds it in a field.
     */
    public static class AllowanceCompanyConfigBean implements Serializable {

        /**
         * Names and codes are separate fields with independent setters, so updating a name does
         * not update its code.
         */
        private String companyResidentProvince; //公司常驻省
        private String companyResidentProvinceCode; //公司常驻省code
        private String companyResidentCity; //公司常驻市
        private String companyResidentCityCode;//公司常驻市code
        private String companyCode;

        private int allowanceFlowType;
        private String multiCityAlloance;
        private String period;
        /**
         * Held as a String, so a check on it compares text rather than a boolean, and an unset
         * value is null.
         */
        private String isStart;
        private String autoAllowanceType;
        private String content;
        /**
         * intelligentReminder and isAutoApproval are stored as ints rather than booleans; unset
         * values read 0.
         */
        private int intelligentReminder;  //智能提示
        private int isAutoApproval;  //是否配置自动审批
        private String autoApprovalType; //自动审批的对象
        /**
         * The only boolean in this configuration; its getter is isIntelligentRecommend, as
         * JavaBean naming expects for booleans.
         */
        private boolean intelligentRecommend;
        private String time;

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

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getMultiCityAlloance() {
            return multiCityAlloance;
        }

        public void setMultiCityAlloance(String multiCityAlloance) {
            this.multiCityAlloance = multiCityAlloance;
        }

        public boolean isIntelligentRecommend() {
            return intelligentRecommend;
        }

        public void setIntelligentRecommend(boolean intelligentRecommend) {
            this.intelligentRecommend = intelligentRecommend;
        }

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

        /**
         * Keeps the "get" prefix because the field is a String, not a boolean.
         */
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
    }
}
