/*
 * Travel subsidy query with approval type, creation window and paging; pageSize starts at 20.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 这是状态查询差旅补贴参数
 */
public class XszQueryTravelSubsAllRequestBean extends BaseBean {
    /**
     * userCode : 9524957636826114
     * trApproveType : 2
     * companyCode : 9524957636826114
     */

    public String userCode;

    public String trApproveType;
    //公司编码
    public String companyCode;

    public String createStartTime;

    public String createEndTime;

    /**
     * Nullable Integer, so the page number stays null until the caller assigns it.
     */
    public Integer pageNum;
    //每页数量
    public Integer pageSize = 20;

}
