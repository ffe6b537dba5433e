/*
 * Holds one allowance configuration for a city tier and a set of positions, with per-day meal and
 * travel amounts. cityTier drives the logic. getRealCityTier turns it into a display label, and
 * getCityLevel turns it into a number. compareTo sorts configs by that number, so the all-cities
 * entry comes first and the other-cities entry comes last. The two amount getters turn null into
 * an empty string, so callers can display them directly.
 */
package com.telneria.lib.common.module_base.bean.response;

import android.text.TextUtils;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

/**
 * @描述: 供应商补助配置实体
 */
public class XszEmployeeAllowanceConfigBean implements IBaseResponseBean, Comparable<XszEmployeeAllowanceConfigBean> {

    /**
     * The cityTier value that getRealCityTier maps to the all-cities label.
     */
    public static String Empty = "empty";

    private String allowanceConfigCode;//Code
    private String companyCode;//公司Code
    private String cityTier;//城市等级：1级；2级；3级；4级；5级；other
    private String positionCodes;//职位Codes 逗号分割
    private String mealAmountPerDay;//餐补额度
    private String travelAmountPerDay;//出差餐补额度
    private String positionNames;//职位名称 逗号分割
    private String allowanceConfigStatus;//配置状态：0-未生效 1-已生效
    private long createTime;//创建日期
    private String isValidity;//是否生效 0/1
    private long validityTime;

    public String getAllowanceConfigStatus() {
        return allowanceConfigStatus;
    }

    public void setAllowanceConfigStatus(String allowanceConfigStatus) {
        this.allowanceConfigStatus = allowanceConfigStatus;
    }

    public String getAllowanceConfigCode() {
        return allowanceConfigCode;
    }

    public void setAllowanceConfigCode(String allowanceConfigCode) {
        this.allowanceConfigCode = allowanceConfigCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCityTier() {
        return cityTier;
    }

    /**
     * Maps cityTier to a Chinese label: "empty" gives the all-cities label, "1" to "5" give the
     * tier labels, and "other" gives the other-cities label. Any other value, null included,
     * returns an empty string, because TextUtils.equals returns false instead of throwing when one
     * side is null.
     */
    public String getRealCityTier() {
        if (TextUtils.equals(Empty, cityTier)) {
            return "全部城市";
        } else if (TextUtils.equals("1", cityTier)) {
            return "一线城市";
        } else if (TextUtils.equals("2", cityTier)) {
            return "二线城市";
        } else if (TextUtils.equals("3", cityTier)) {
            return "三线城市";
        } else if (TextUtils.equals("4", cityTier)) {
            return "四线城市";
        } else if (TextUtils.equals("5", cityTier)) {
            return "五线城市";
        } else if (TextUtils.equals("other", cityTier)) {
            return "其他城市";
        } else {
            return "";
        }
    }

    /**
     * Numeric sort key. "empty" gives -1, "other" gives 6, and any other value is parsed, so "3"
     * gives 3. A null or non-numeric cityTier makes Integer.parseInt throw NumberFormatException.
     */
    public int getCityLevel() {
        if (TextUtils.equals("empty", cityTier)) {
            return -1;
        } else if (TextUtils.equals("other", cityTier)) {
            return 6;
        } else {
            return Integer.parseInt(cityTier);
        }
    }

    public void setCityTier(String cityTier) {
        this.cityTier = cityTier;
    }

    public String getPositionCodes() {
        return positionCodes;
    }

    public void setPositionCodes(String positionCodes) {
        this.positionCodes = positionCodes;
    }

    public String getMealAmountPerDay() {
        // Null or empty amounts come back as "", so this getter never returns null.
        return TextUtils.isEmpty(mealAmountPerDay) ? "" : mealAmountPerDay;
    }

    public void setMealAmountPerDay(String mealAmountPerDay) {
        this.mealAmountPerDay = mealAmountPerDay;
    }

    public String getTravelAmountPerDay() {
        return TextUtils.isEmpty(travelAmountPerDay) ? "" : travelAmountPerDay;
    }

    public void setTravelAmountPerDay(String travelAmountPerDay) {
        this.travelAmountPerDay = travelAmountPerDay;
    }

    public String getPositionNames() {
        return positionNames;
    }

    public void setPositionNames(String positionNames) {
        this.positionNames = positionNames;
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getIsValidity() {
        return isValidity;
    }

    public void setIsValidity(String isValidity) {
        this.isValidity = isValidity;
    }

    public long getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(long validityTime) {
        this.validityTime = validityTime;
    }

    /**
     * Sorts in ascending order of city level. Comparing "2" with "other" gives 2 - 6 = -4, so the
     * tier-2 config sorts before the other-cities one. A tier that cannot be parsed throws here
     * through getCityLevel.
     */
    @Override
    public int compareTo(XszEmployeeAllowanceConfigBean o) {
        return this.getCityLevel() - o.getCityLevel();
    }
}
