/*
 * Multi-type list row that carries either a layout type or a business type entry. The int
 * constructor sets a layout from the four constants. The string constructors fill the business
 * type name, code, children and an optional income type, but leave itemType at -1, the same value
 * as HomeTotalPay_Empty. rowsBean and extendMapBean are public and are not set by any constructor.
 */
package com.telneria.model.home.entity;

import com.telneria.lib.common.module_base.entity.XszExtendMapBean;
import com.telneria.model.home.response.XszQueryTradingBillPageBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class XszHomeTotalPayBean implements MultiItemEntity {
    public static final int HomeTotalPay_Empty = -1;
    public static final int HomeTotalPay_Head = 0;
    public static final int HomeTotalPay_Month_Head = 1;
    public static final int HomeTotalPay_Month_Content = 2;

    public XszQueryTradingBillPageBean.RowsBean rowsBean;
    public XszExtendMapBean extendMapBean;

    /**
     * The -1 default equals HomeTotalPay_Empty, and there is no setter, so only the int
     * constructor changes it.
     */
    private int itemType = -1;
    private String businessTypeName;
    private String businessTypeCode;
    private String children;
    /**
     * Income type is kept as a String here and is left null by the three-argument constructor.
     */
    private String incomeType;//收入类型

    public XszHomeTotalPayBean() {
    }

    public XszHomeTotalPayBean(int itemType) {
        this.itemType = itemType;
    }

    public XszHomeTotalPayBean(String businessTypeName, String businessTypeCode, String children) {
        this.businessTypeName = businessTypeName;
        this.businessTypeCode = businessTypeCode;
        this.children = children;
    }

    public XszHomeTotalPayBean(String businessTypeName, String businessTypeCode, String children, String incomeType) {
        this.businessTypeName = businessTypeName;
        this.businessTypeCode = businessTypeCode;
        this.children = children;
        this.incomeType = incomeType;
    }


    @Override
    public int getItemType() {
        return itemType;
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
