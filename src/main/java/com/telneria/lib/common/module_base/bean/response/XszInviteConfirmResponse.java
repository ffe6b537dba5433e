/*
 * Response status holder. Its boxed fields stay null when absent, so unboxing them can throw
 * NullPointerException.
 */
package com.telneria.lib.common.module_base.bean.response;

public class XszInviteConfirmResponse {
    public Integer respCode; // 响应code码
    public String respStatus; // 响应状态
    public String respMsg; // 响应消息
    public Long respTime; // 响应时间戳
}
