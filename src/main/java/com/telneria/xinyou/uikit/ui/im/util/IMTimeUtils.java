/*
 * Formats message timestamps for the chat list and decides which messages in a list show a time
 * label.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

import java.util.Calendar;
import java.util.List;

public class IMTimeUtils {
    private static final long time_mask_base = 0;

    public static String getChatTime(long timesamp) {
        String result = "";
        String temp = TimeUtils.millis2String(timesamp, "HH:mm");
        // Today shows hour and minute only, yesterday adds a fixed prefix, and an older date shows
        // month and day, plus the year if it is not the current one.
        if (TimeUtils.isToday(timesamp)) {
            result = temp;
        } else if (isYesterday(timesamp)) {
            result = "昨天" + temp;
        } else {
            result = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy").equals(TimeUtils.millis2String(timesamp, "yyyy"))
                    ? TimeUtils.millis2String(timesamp, "MM月dd日HH:mm") : TimeUtils.millis2String(timesamp, "yyyy年MM月dd日HH:mm");
        }
        return result;
    }

    private static boolean isYesterday(long timesamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();
        // Yesterday is the span from local midnight minus 24 hours up to, but not including,
        // midnight; 23:59 yesterday matches and today's 00:00 does not.
        return timesamp >= (today - 24 * 60 * 60 * 1000) && timesamp < today;
    }

    /**
     * 根据IM需触发语序重新规划时间逻辑
     */
    public static void convertTime(List<XYIMMessage> imMessages) {
        // Precondition: the list is not empty, or get(0) throws. The first message always gets a
        // label.
        imMessages.get(0).setTimeShow(true);
        int lastPosition = 0;
        for (int position = 0; position < imMessages.size(); position++) {
            XYIMMessage message = imMessages.get(position);
            long timestamp = message.getTime();
            // Messages already marked are skipped and never become the comparison point. Each
            // other message is compared with the last unmarked one, or the first message, and then
            // becomes the new comparison point whatever the result.
            if (!message.isTimeShow() && position > lastPosition) {
                long pi = -TimeUtils.getTimeSpan(timestamp, imMessages.get(lastPosition).getTime(), TimeConstants.MIN);
                if (pi >= 10) {//消息间的时间不少于10分钟显示时间戳
                    message.setTimeShow(true);
                } else {
                    message.setTimeShow(false);
                }
                lastPosition = position;
            }
        }
    }

}
