/*
 * Serializable response for a red envelope: code, success flag, message and timestamp, with
 * details in DataBean and the listed users as Item entries.
 */
package com.telneria.xinyoulib.common.bean;

import java.io.Serializable;
import java.util.List;

public class EnvelopeInfo implements Serializable{
    public int code;
    public boolean success;
    public String message;
    public long timestamp;
    public DataBean data;

    public static class DataBean implements Serializable{
            public int id;
        public int type;
            public int receiveWay;
        public int redCoverTheme;

        public double totalAmount;
        public int quantity;
        public String createId;
        public String createName;
        public String createAvatar;
        public String createTime;
        public int status;
        public Object singleAmount;
        public Object endCreateTime;
        public Object staCreateTime;

        public String password;
        public String[] userIds;
        public String greetings;
        public List<EnvelopeInfo.Item> users;

        /**
         * Overwrites this bean's fields with those of a SnatchResult entry. redCoverTheme,
         * greetings and users are not copied and keep their earlier values. userIds is assigned by
         * reference, so both beans share one array.
         */
        public void copyFromSnatchResult(SnatchResult.DataBean bean) {
            id = bean.id;
            type = bean.type;
            receiveWay = bean.receiveWay;
            totalAmount = bean.totalAmount;
            quantity = bean.quantity;
            createId = bean.createId;
            createName = bean.createName;
            createAvatar = bean.createAvatar;
            createTime = bean.createTime;
            status=bean.status;
            userIds=bean.userIds;

            singleAmount=bean.singleAmount;
            password = bean.password;

            staCreateTime = bean.staCreateTime;
            endCreateTime = bean.endCreateTime;
        }
    }

    /**
     * One user entry with id, name and avatar; hasMoreItem is a flag carried on each entry.
     */
    public static class Item implements Serializable {
        public String id;
        public String userName;
        public String avatar;

        public boolean hasMoreItem;
    }
}
