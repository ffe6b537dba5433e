/*
 * Channel sort update for a user and company, carrying validIds and unlessIds as two separate id
 * lists.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

import java.util.List;

public class XszUpdateMyChannelSortRequestBean extends BaseBean {

    public String userCode;
    public String companyCode;
    public List<String> validIds;

    public List<String> unlessIds;

}
