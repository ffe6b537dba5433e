/*
 * Event-tracking request that names the user, event, uuid, company and cookie ids, with a
 * free-form properties map for extra values.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

import java.util.Map;

public class XszOnEventRequestBean extends BaseBean {
    public String openId;
    public String userId;
    public String eventId;
    public String eventDesc;
    public String eventType;
    public String uuid;

    public Map<String,Object> properties;
    public String companyId;
    public String cookieId;
}
