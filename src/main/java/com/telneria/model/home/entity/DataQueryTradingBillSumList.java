/*
 * Plain getter and setter holder for one month's totals. Spending and income are double values and
 * the month is a string. Nothing is validated, and unset fields keep Java's defaults of zero and
 * null.
 */
package com.telneria.model.home.entity;

/**
 * 每月流水Bean
 */
public class DataQueryTradingBillSumList {

    private double paySummary; //本月支出
    private double incomeSummary; //本月收入
    private String orderPayDate; //月份


    public double getPaySummary() {
        return paySummary;
    }

    public void setPaySummary(double paySummary) {
        this.paySummary = paySummary;
    }

    public double getIncomeSummary() {
        return incomeSummary;
    }

    public void setIncomeSummary(double incomeSummary) {
        this.incomeSummary = incomeSummary;
    }

    public String getOrderPayDate() {
        return orderPayDate;
    }

    public void setOrderPayDate(String orderPayDate) {
        this.orderPayDate = orderPayDate;
    }
}
