/*
 * Monthly statistics filter with user, time range, business type, flow type and trading account,
 * all strings, so tradeFlowType is sent as text.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszMonthlyStatisticsRequestBean extends BaseBean {

    //用户编码
    public String userCode;
    //开始时间
    public String startTime;
    //结束时间
    public String endTime;
    //业务类型
    public String businessTypeCode;
    //资金流水类型：1收入2支出
    public String tradeFlowType;
    //交易账户
    public String tradeAccountCode;

}
