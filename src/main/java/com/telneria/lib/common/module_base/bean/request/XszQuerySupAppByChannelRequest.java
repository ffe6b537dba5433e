/*
 * Supported-app query for one channel, which defaults to "android".
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQuerySupAppByChannelRequest extends BaseBean {
    public String channel = "android";
}
