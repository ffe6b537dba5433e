/*
 * Channel update payload with the same fields as the add request, except that status is a String
 * here rather than an int.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszUpdateChannelRequestBean extends BaseBean {

    public String userCode;

    public String companyCode;

    //，分割
    public String url;

    public String businessLine;

    //排序
    public String sort;

    //状态 0启用 1关闭
    public String status;

    //渠道名称
    public String channelName;

    //接入码
    public String accessMode;

    //APP端、移动端
    public String applicationServer = "APP";

    //其他备注
    public String otherRemark;
}
