/*
 * App upgrade info for one channel. The Integer and Long fields are boxed, so a missing value is
 * null, and unboxing it throws NullPointerException.
 */
package com.telneria.lib.common.module_base.bean.response;

/**
 * App升级数据实体
 */
public class XszQuerySupAppByChannelResponse {
    public String url;
    public Integer enable; // 是否开启app升级
    public String version;
    public String notice;
    public String channel;
    public String issueTime;
    public String remark;
    public String protocolVersion;
    public Integer id;
    public Long createTime;
    public String createBy;
    public Long updateTime;
    public String updateBy;
    public Integer isConstraint; // 0：不强制更新。1：强制更新
}
