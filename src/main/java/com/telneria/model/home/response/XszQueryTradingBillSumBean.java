/*
 * Public-field response holding orderPayDate as text and the paySummary and incomeSummary totals
 * as doubles, which read 0.0 until set.
 */
package com.telneria.model.home.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszQueryTradingBillSumBean implements IBaseResponseBean {
    public String orderPayDate;
    public double paySummary;
    public double incomeSummary;

}
