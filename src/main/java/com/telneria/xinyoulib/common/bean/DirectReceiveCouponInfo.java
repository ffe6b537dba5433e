/*
 * Response to a direct coupon claim: status, message and timestamp, with the coupon in data.
 * isSucccess treats only status 200 as success.
 */
package com.telneria.xinyoulib.common.bean;

public class DirectReceiveCouponInfo {
    public int status;
    public String message;
    public long timestamp;

    public CouponInfo data;

    public boolean isSucccess() {
        return status == 200;
    }

    /**
     * Each of the three is* checks compares actType with one code, so any other actType value
     * makes all three false.
     */
    public static class CouponInfo {
        public int id;
        public String actName;               //活动名称
        public int actRange;

        public int actType;                  //  0:满减券，1:折扣券，2:包邮券
        public double actTypeExt;
        public String actRangeExt;
        public int businessLine;
        public int limitCondition;
        public int showType;
        public int scopeChannel;
        public String couponDescribe;
        public int minAmount;
        public int provideCount;
        public String releaseStartTime;
        public String releaseEndTime;
        public String effectiveStartTime;
        public String uneffectiveEndTime;
        public String couponImgUrl;           //图片网络地址
        public int couponStatus;
        public int isGet;

        public boolean isFreeMailCoupon(){
            return 2 == actType;
        }

        public boolean isDiscountCoupon(){
            return 1 == actType;
        }

        public boolean isFullReductieCoupon(){
            return 0 == actType;
        }


    }

}
