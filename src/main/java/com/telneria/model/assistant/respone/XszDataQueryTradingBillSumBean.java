/*
 * Response holding pay and income summaries as strings, each initialized to "0.00".
 */
package com.telneria.model.assistant.respone;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszDataQueryTradingBillSumBean implements IBaseResponseBean {
    public String paySummary="0.00";
    public String incomeSummary="0.00";
}
