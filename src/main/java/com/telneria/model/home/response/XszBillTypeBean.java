/*
 * Bill business type entry with name, code, children and incomeType, all strings. It can be built
 * empty and filled through setters, or through the three or four argument constructors, and the
 * getters return the stored values unchanged.
 */
package com.telneria.model.home.response;

public class XszBillTypeBean {
    /**
     * businessTypeName : 工资收入
     * businessTypeCode : wadKehiV1Uh
     * children : 0
     * incomeType : 1
     */

    private String businessTypeName;
    private String businessTypeCode;
    /**
     * Held as a String, so any numeric use needs parsing by the caller.
     */
    private String children;
    private String incomeType;

    public XszBillTypeBean() {
    }

    /**
     * Leaves incomeType null; use the four argument constructor when the income type is known.
     */
    public XszBillTypeBean(String businessTypeName, String businessTypeCode, String children) {
        this.businessTypeName = businessTypeName;
        this.businessTypeCode = businessTypeCode;
        this.children = children;
    }

    /**
     * Sets all four fields in one call.
     */
    public XszBillTypeBean(String businessTypeName, String businessTypeCode, String children, String incomeType) {
        this.businessTypeName = businessTypeName;
        this.businessTypeCode = businessTypeCode;
        this.children = children;
        this.incomeType = incomeType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    public void setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }
}
