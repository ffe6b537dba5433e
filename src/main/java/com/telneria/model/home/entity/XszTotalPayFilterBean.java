/*
 * Multi-type filter row whose itemType picks one of five layouts. Its other fields hold a title, a
 * business type entry or an amount range. The two-argument constructor sets a layout and a label.
 * The four-argument one fills business type data but leaves itemType at -1, which matches none of
 * the five constants until setItemType or the public field changes it. setSelect and setIncomeType
 * return this for chaining.
 */
package com.telneria.model.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class XszTotalPayFilterBean implements MultiItemEntity {
    public static final int titleType = 0;    //筛选
    public static final int fastFilter = 1;    //快速
    public static final int secondInputFilter = 2;    //二级筛选 输入框
    public static final int incomeFilter = 3;    //收入
    public static final int spendFilter = 4;    //支出

    public int itemType = -1;
    public boolean isSelect;

    private String businessTypeName;
    private String businessTypeCode;
    private String children;
    /**
     * Income type is an int here, unlike the String in XszHomeTotalPayBean.
     */
    private int incomeType;//收入类型

    /**
     * Both bounds stay strings and are neither parsed nor checked against each other here.
     */
    public String lowAmount;    //筛选总额条件
    public String highAmount;

    public XszTotalPayFilterBean() {
    }

    public XszTotalPayFilterBean(int itemType, String businessTypeName) {
        this.businessTypeName = businessTypeName;
        this.itemType = itemType;
    }

    public XszTotalPayFilterBean(String businessTypeName, String businessTypeCode, String children, int incomeType) {
        this.businessTypeName = businessTypeName;
        this.businessTypeCode = businessTypeCode;
        this.children = children;
        this.incomeType = incomeType;
    }

    public XszTotalPayFilterBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public int getIncomeType() {
        return incomeType;
    }

    public XszTotalPayFilterBean setIncomeType(int incomeType) {
        this.incomeType = incomeType;
        return this;
    }
}
