/*
 * Received-envelope summary: receiver name and avatar, the total amount and count, and a nested
 * bean for each received entry. The only logic is the isLucky check.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

/**
 * Note: 已领取列表
 */

public class ReceivedEnvelopes {

    public String receiverName;
    public String receiverAvatar;
    public double totalAmount;
    public int quantity;
    public List<RedEnvelopeDetailListBean> redEnvelopeDetailList;

    public static class RedEnvelopeDetailListBean {

        public int id;
        public int redEnvelopeId;
        public double amount;
        public String receiverId;
        public String receiverName;
        public String createId;
        public String createName;
        public String createAvatar;
        public int receiveWay;
        public String receiveTime;
        public int status;



        /**
         * True only when receiveWay is 2, the same code that SentEnvelopes labels as a luck-draw
         * envelope; 1, 3 or any other value returns false.
         */
        public boolean isLucky(){
            return receiveWay == 2;
        }

    }
}
