/*
 * Request bean for an IM ticket, carrying the client account, channel, business line, company id
 * and name, phone number, supported app and web version. Every field is a public String that stays
 * null until the caller sets it.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszGetIMTicketRequestBean extends BaseBean {


    /**
     * 小享在线客户账号
     */
    public String clientId;

    /**
     * 渠道 android、ios
     */
    public String channel;
    /**
     * 业务线
     */
    public String businessIndex;

    /**
     * 公司ID
     */
    public String companyId;
    /**
     * 公司名称
     */
    public String companyName;
    /**
     * 手机号
     */
    public String phoneNumber;

    /**
     * 平台支持的app的标识
     */
    public String supportApp;

    /**
     * 与web交互时的当前版本号
     */
    public String webVersion;
}
