/*
 * Payload for adding a channel, filled through public fields; applicationServer starts as "APP",
 * status is an int, and all string fields start null.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszAddChannelRequestBean extends BaseBean {
    public String userCode;

    public String companyCode;

    //，分割
    public String url;

    public String businessLine;

    //排序
    public String sort;

    //状态 0已开始 1未开始
    public int status;

    //渠道名称
    public String channelName;

    //接入码
    public String accessMode;

    //APP端、移动端
    public String applicationServer = "APP";

    //其他备注
    public String otherRemark;

}
