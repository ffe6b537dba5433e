package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 查询每月交易总额
 */
public class XszQueryTradingBillSumRequestBean extends BaseBean {
    /**
     * month : 2020-01
     */

    public String month;
    //用户编码
    public String userCode;

}
