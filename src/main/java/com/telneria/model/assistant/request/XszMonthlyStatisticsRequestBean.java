/*
 * Monthly statistics request fields, all strings: a time range, trade flow type, business type,
 * account and user codes.
 */
package com.telneria.model.assistant.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszMonthlyStatisticsRequestBean extends BaseBean {
    public String startTime;
    public String endTime;
    public String tradeFlowType;
    public String businessTypeCode;
    public String tradeAccountCode;
    public String userCode;
}
