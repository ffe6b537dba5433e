/*
 * Monthly statistics result: summary as a double and Status as a string.
 */
package com.telneria.model.home.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszMonthlyStatisticsResponseBean implements IBaseResponseBean {

    public double summary;

    public String Status;
}
