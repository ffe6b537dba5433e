/*
 * One company's quota summary for a user. It holds the company name and code, a consume quota and
 * a subsidy quota in the nested type, and flags for state and order-number lookup.
 */
package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryUserOtherCompanyQuotaBean extends BaseBean {
    /**
     * Public and read without a getter, unlike the other fields, and it reads false when unset.
     */
    public boolean state;
    private String companyName;
    private QuotaTypeLimitMonthly consumeQuota;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Declared after its accessors, which Java allows. It is separate from each nested quota's own
     * companyCode, so the values can differ.
     */
    private String companyCode;
    private QuotaTypeLimitMonthly subsidyQuota;
    /**
     * Outer flag, independent of the searchOrderNum inside each quota. Setting one leaves the
     * others unchanged.
     */
    private boolean searchOrderNum;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public QuotaTypeLimitMonthly getConsumeQuota() {
        return consumeQuota;
    }

    public void setConsumeQuota(QuotaTypeLimitMonthly mConsumeQuota) {
        this.consumeQuota = mConsumeQuota;
    }

    public boolean isSearchOrderNum() {
        return searchOrderNum;
    }

    public void setSearchOrderNum(boolean mSearchOrderNum) {
        this.searchOrderNum = mSearchOrderNum;
    }

    public QuotaTypeLimitMonthly getSubsidyQuota() {
        return subsidyQuota;
    }

    public void setSubsidyQuota(QuotaTypeLimitMonthly mSubsidyQuota) {
        this.subsidyQuota = mSubsidyQuota;
    }

    /**
     * Quota figures for one category: a company code, the available amount as a double, a data
     * type number and its own order-number flag. The numeric fields read 0 when unset.
     */
    public static class QuotaTypeLimitMonthly {
        private String companyCode;
        private double available;
        private int dataType;
        private boolean searchOrderNum;

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String mCompanyCode) {
            this.companyCode = mCompanyCode;
        }

        public double getAvailable() {
            return available;
        }

        public void setAvailable(double mMoney) {
            this.available = mMoney;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int mType) {
            this.dataType = mType;
        }

        public boolean isSearchOrderNum() {
            return searchOrderNum;
        }

        public void setSearchOrderNum(boolean mSearchOrderNum) {
            this.searchOrderNum = mSearchOrderNum;
        }
    }
}
