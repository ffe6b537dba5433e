package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 查询分页交易列表
 */
public class XszQueryTradingBillPageRequestBean extends BaseBean {
    /**
     * endTime : 2020-01-15
     * startTime : 2020-01-15
     * businessTypeCode : 2  明细类型
     * payWay : NETWORK    支付方式
     * orderPayTimeOrderBy  : 1  支付时间是否按顺序排序  0 降序  1 升序
     */
    //资金流水类型：1收入2支出
    public String tradeFlowType;

    /**
     * The sample dates are yyyy-MM-dd text, and start and end may be the same day.
     */
    public String endTime;

    public String startTime;

    public String businessTypeCode;

    public String payWay;

    //支付时间是否按顺序排序  0 降序  1 升序
    public String orderPayTimeOrderBy = "1";

    /**
     * page and rows are boxed and have no default. Only the sort order is preset, to "1", which is
     * ascending.
     */
    public Integer page;

    public Integer rows;

    //用户编码
    public String userCode;
}
