/*
 * Response carrying a numeric summary total and a status string.
 */
package com.telneria.model.assistant.respone;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszMonthlyStatisticsResponseBean implements IBaseResponseBean {

    public double summary;
    public String Status;
}
