/*
 * Serializable pair of a long time value and a city name, with public fields and a no-arg
 * constructor.
 */
package com.telneria.model.home.entity;

import java.io.Serializable;

//匹配 汇丰银行
public class XszHsbcInfoBean implements Serializable {


    public long time;//时间戳
    public String city;

    public XszHsbcInfoBean() {
    }

    public XszHsbcInfoBean(long time, String city) {
        this.time = time;
        this.city = city;
    }


}
