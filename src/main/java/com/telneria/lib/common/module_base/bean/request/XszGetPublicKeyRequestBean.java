/*
 * Public-key request bean whose two client fields are already set, so a bare new instance can be
 * sent as it is.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszGetPublicKeyRequestBean extends BaseBean {
    public String clientCode = "YOUR_CLIENT_ID";
    public String clientSecret = "YOUR_CLIENT_SECRET";
}
