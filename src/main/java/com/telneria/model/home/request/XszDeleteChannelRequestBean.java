/*
 * Identifies the channel to delete by its channelCode alone.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszDeleteChannelRequestBean extends BaseBean {
    public String channelCode;

}
