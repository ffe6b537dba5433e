/*
 * Company and user codes plus a creation time window given as start and end strings.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 首页差补数量统计
 */
public class XszCountTravelAllowanceRequestBean extends BaseBean {

    public String companyCode;

    public String userCode;

    public String createStartTime;

    public String createEndTime;

}
