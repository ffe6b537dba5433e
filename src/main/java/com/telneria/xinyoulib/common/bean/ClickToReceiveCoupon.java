/*
 * Coupon claim response; next2Detail is true only for status 200 or 701.
 */
package com.telneria.xinyoulib.common.bean;

public class ClickToReceiveCoupon {
    public int status;
    public String message;

    public boolean next2Detail() {
        return status == 200||status == 701;
    }
}
