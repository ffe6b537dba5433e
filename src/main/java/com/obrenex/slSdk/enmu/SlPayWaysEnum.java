/*
 * Describes each payment method by a way key, a channel code, a display name and an icon resource.
 * Static lookups map a way key to the other three values. Each lookup walks values() in
 * declaration order, compares keys ignoring case, and returns a fixed fallback when none match.
 */
package com.obrenex.slSdk.enmu;

import com.obrenex.slSdk.R;

/**
 * 支付方式
 */
public enum SlPayWaysEnum {

    /**
     * 微信
     */
    SL_PAY_WX("SL_WX", "8200", "微信支付", R.mipmap.slsdk_pay_wx),
    /**
     * 支付宝
     */
    SL_PAY_ALI("SL_ALI", "9200", "支付宝支付", R.mipmap.slsdk_pay_ali),
    /**
     * 自有钱包支付
     */
    SL_PAY("SL_PAY", "0", "示例钱包支付", R.mipmap.slsdk_pay_xqc);


    /**
     * Enum constants are single shared instances, so these public fields and the setters below
     * change the values every caller in the process sees.
     */
    public String payWay;
    public String payCode;
    public String payName;
    public int payIcon;

    SlPayWaysEnum(String payWay, String payCode, String payName, int payIcon) {
        this.payWay = payWay;
        this.payCode = payCode;
        this.payName = payName;
        this.payIcon = payIcon;
    }

    /**
     * 根据支付方式获取 支付渠道值
     * @param payWay
     * @return
     */
    public static String getSlPayCode(String payWay){
        // A null or unknown payWay matches nothing, because equalsIgnoreCase returns false for
        // null, and the method falls through to "-1". For example, "sl_wx" matches SL_WX and
        // returns "8200".
        for (SlPayWaysEnum payWaysEnum : SlPayWaysEnum.values()) {
            if (payWaysEnum.getPayWay().equalsIgnoreCase(payWay)) {
                return payWaysEnum.getPayCode();
            }
        }
        return "-1";
    }

    /**
     * 根据支付方式获取 支付方式名称
     * @param payWay
     * @return
     */
    public static String getSlPayName(String payWay){
        for (SlPayWaysEnum payWaysEnum : SlPayWaysEnum.values()) {
            if (payWaysEnum.getPayWay().equalsIgnoreCase(payWay)) {
                return payWaysEnum.getPayName();
            }
        }
        // Fallback name for a key that matches no entry, including null.
        return "unknow";
    }

    /**
     * 根据支付方式获取 支付方式图标
     * @param payWay
     * @return
     */
    public static int getSlPayIcon(String payWay){
        for (SlPayWaysEnum payWaysEnum : SlPayWaysEnum.values()) {
            if (payWaysEnum.getPayWay().equalsIgnoreCase(payWay)) {
                return payWaysEnum.getPayIcon();
            }
        }
        // -1 is returned when no entry matches, so check for it before using the result as a
        // drawable resource id.
        return -1;
    }

    public String getPayCode() {
        return payCode;
    }

    public int getPayIcon() {
        return payIcon;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayIcon(int payIcon) {
        this.payIcon = payIcon;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
