/*
 * Sent-envelope summary: creator, totals and a nested bean for each sent envelope. The nested bean
 * turns its numeric receiveWay and status codes into display text.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

/**
 * Note: 已发送列表
 */

public class SentEnvelopes {

    public String createName;
    public String createAvatar;
    public double totalAmount;
    public int quantity;
    public List<RedEnvelopeListBean> redEnvelopeList;

    public static class RedEnvelopeListBean {

        public int id;
        public String createId;
        public int status;
        public int quantity;
        public double totalAmount;
        public int drawQuantity;
        public Object singleAmount;
        public String createTime;
        public Object endCreateTime;
        public Object password;
        public int type;
        public Object userIds;
        public String greetings;
        public int receiveWay;
        public Object staCreateTime;


        /**
         * receiveWay 1 and 2 map to their labels. Both 3 and any unknown value give an empty
         * string, never null, so callers can show the result directly.
         */
        public String passRecieveWayToText() {
            switch (receiveWay) {
                case 1:
                    return "普通红包";
                case 2:
                    return "拼手气红包";
                case 3:
                    return "";
                default:
                    return "";
            }
        }

        /**
         * Joins a status prefix with the drawn/total count and the 个 unit. For example, status 2
         * with drawQuantity 5 and quantity 5 gives "已领完5/5个". An unknown status leaves the prefix
         * empty, as in "3/10个".
         */
        public String statusAndGetDes() {
            String prefix = "";
            switch (status) {
                case 1:
                    prefix = "已领取";
                    break;
                case 2:
                    prefix = "已领完";
                    break;
                case 3:
                    prefix = "已过期";
                    break;
                default:
                    break;
            }
            return prefix + (drawQuantity + "/" + quantity) + "个";
        }
    }
}
