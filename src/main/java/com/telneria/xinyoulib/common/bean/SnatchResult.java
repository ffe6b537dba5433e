/*
 * Response to a snatch request: success flag, code and message, plus envelope data with a detail
 * entry for each receiver. isChangeRedPacketState groups the response codes defined on
 * XYRedPacketMessage. DataBean formats its useTime seconds as display text and flags luck-draw
 * envelopes.
 */
package com.telneria.xinyoulib.common.bean;

import com.telneria.xinyoulib.chat.bean.XYRedPacketMessage;

import java.io.Serializable;
import java.util.List;

public class SnatchResult {

    public boolean success;
    public int code;
    public String message;
    public DataBean data;
    public long timestamp;

    public static class DataBean implements Serializable {

        public int id;
        public String createId;
        public String createName;
        public String createAvatar;
        public int status;
        public int quantity;
        public double totalAmount;
        public double receiveAmount;
        public Object singleAmount;
        public String password;
        public int type;
        public String[] userIds;
        public String greetings;
        public int receiveWay;
        public int useTime;
        public String createTime;
        public Object endCreateTime;
        public Object staCreateTime;
        public List<RedEnvelopeDetailsBean> redEnvelopeDetails;

        /**
         * Turns useTime seconds into text in four bands. Zero or negative gives the fixed "0分钟抢完",
         * and under 60 gives seconds only. Under an hour gives minutes and seconds, for example
         * 125 gives "2分5秒抢完". Longer times show hours and drop zero parts, for example 3605 gives
         * "1小时5秒抢完".
         */
        public String formatedSpentTime() {
            String spend;
            if (useTime <= 0) {
                spend = "0分钟抢完";
            } else if (useTime < 60) {
                spend = useTime + "秒抢完";
            } else {
                // 大于60秒
                int totalMinutes = useTime / 60;

                if (totalMinutes < 60) {
                    // Here a zero remainder is still printed, so 120 gives "2分0秒抢完". The hour
                    // branch below omits zero parts instead.
                    int leftSeconds = useTime % 60;
                    spend = totalMinutes + "分" + leftSeconds + "秒抢完";
                } else {
                    // 大于一小时,格式化为 xx小时xx分xx秒 格式
                    int totalHours = totalMinutes / 60;
                    int finalMinutes = totalMinutes % 60;
                    // Equal to useTime % 60. For example, 3725 gives totalMinutes 62, totalHours
                    // 1, finalMinutes 2 and finalSeconds 5, so the text is "1小时2分5秒抢完".
                    int finalSeconds = useTime - (totalHours * 3600) - (finalMinutes * 60);
                    spend = totalHours + "小时" + (finalMinutes == 0 ? "" : finalMinutes + "分") + (finalSeconds == 0 ? "" : finalSeconds + "秒") + "抢完";
                }
            }
            return spend;
        }

        /**
         * True only when receiveWay is 2.
         */
        public boolean isLucky() {
            return receiveWay == 2;
        }

        public static class RedEnvelopeDetailsBean implements Serializable {

            public int id;
            public int redEnvelopeId;
            public double amount;
            public String receiverId;
            public String receiverName;
            public String receiverAvatar;
            public String receiveTime;
            public int status;
            public int bestLuck;
            public Object theEnd;

        }
    }

    /**
     * True when code equals any of the four XYRedPacketMessage constants for success, repeat,
     * empty and expired. Any other code returns false.
     */
    public boolean isChangeRedPacketState() {
        return code == XYRedPacketMessage.SUCCESS_STATE || code == XYRedPacketMessage.REPEAT_STATE || code == XYRedPacketMessage.EMPTY_STATE || code == XYRedPacketMessage.EXPIRED_STATE;
    }
}
