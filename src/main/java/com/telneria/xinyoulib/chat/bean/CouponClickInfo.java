/*
 * Holds a coupon id and content; only a judgeGain equal to 1 means the coupon needs receiving.
 */
package com.telneria.xinyoulib.chat.bean;

public class CouponClickInfo {
    public String couponId;

    //为1时需要领取
    public int judgeGain;

    public String content;

    public boolean isNeedReceive(){
        return judgeGain == 1;
    }

}
