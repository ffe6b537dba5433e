/*
 * Channel list query for one user and company; applicationServer is preset to "APP端".
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryChannelListRequestBean extends BaseBean {
    public String userCode;
    public String companyCode;
    //APP端
    public String applicationServer = "APP端";
}
