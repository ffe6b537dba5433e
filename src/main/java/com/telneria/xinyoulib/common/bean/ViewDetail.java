/*
 * Envelope detail data that mirrors most of SnatchResult.DataBean's fields, with several typed
 * Object here, plus isExitList. It reuses DataBean's RedEnvelopeDetailsBean for receiver entries.
 * formatedSpentTime and isLucky repeat the DataBean versions, so a change to one should be made to
 * both to keep the output the same.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

public class ViewDetail {

    public int id;
    public String createId;
    public String createName;
    public String createAvatar;
    public int status;
    public int quantity;
    public double totalAmount;
    public Object receiveAmount;
    public Object singleAmount;
    public Object password;
    public int type;
    public Object userIds;
    public String greetings;
    public int receiveWay;
    public int useTime;
    public String createTime;
    public Object endCreateTime;
    public Object staCreateTime;
    public int isExitList;
    public List<SnatchResult.DataBean.RedEnvelopeDetailsBean> redEnvelopeDetails;


    /**
     * Follows the same rules as SnatchResult.DataBean.formatedSpentTime. For example, 59 gives
     * "59秒抢完", 60 gives "1分0秒抢完" and 3600 gives "1小时抢完", because zero minute and second parts are
     * dropped only in the hour branch.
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
                int leftSeconds = useTime % 60;
                spend = totalMinutes + "分" + leftSeconds + "秒抢完";
            } else {
                // 大于一小时,格式化为 xx小时xx分xx秒 格式
                int totalHours = totalMinutes / 60;
                int finalMinutes = totalMinutes % 60;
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

}
