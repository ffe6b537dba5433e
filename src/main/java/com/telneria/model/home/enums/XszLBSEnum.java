/*
 * Pairs each repayment kind with its string code: the first three use prefixed codes and the last
 * three the older unprefixed ones.
 */
package com.telneria.model.home.enums;

public enum XszLBSEnum {

    LBSType("SUBSIDY_LBS"),//外出补贴LBS还款
    GWCType("SUBSIDY_GWC"),//集团卡消费还款
    TravelOrderType("SUBSIDY_TRAVELORDER"),//差旅服务费还款

    OldLBSType("LBS"),//外出补贴LBS还款
    OldGWCType("GWC"),//集团卡消费还款
    OldTravelOrderType("TravelOrder");//差旅服务费还款

    private String value;
    XszLBSEnum(String value) {
        this.value = value;
    }

    public String value(){
        return value;
    }
}
