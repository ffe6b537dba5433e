/*
 * Holds the reply to a quota submission: status code and expandData as strings, respTime as a
 * Long.
 */
package com.telneria.model.quota.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszQuotaSubmitResponse implements IBaseResponseBean {

    /**
     * respStatus : 200
     * respTime : 1632905379573
     * expandData : 02_0000
     */

    public String respStatus;
    /**
     * Long because a value like 1632905379573 is larger than the int maximum of 2147483647.
     */
    public Long respTime;
    public String expandData;
}
