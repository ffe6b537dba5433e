/*
 * Channel page query with pageSize preset to 100 and applicationServer to "APP端"; status and
 * pageNum stay null unless set.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryChannelPageRequestBean extends BaseBean {

    public String businessLine;

    //0 进行中（上线） 1 未开始（下线）
    public Integer status;

    //APP端、移动端
    public String applicationServer = "APP端";

    public Integer pageNum;

    public Integer pageSize = 100;

}
