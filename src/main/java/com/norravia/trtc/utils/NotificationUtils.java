/*
 * Posts and cancels the ongoing notifications shown during a call or a meeting.
 * creatCallNotification and creatMeetNotification pass a fixed channel id, channel name, body,
 * ticker suffix, notification id and target activity to creatNotification. That method checks
 * whether posting is allowed, creates a low-importance channel on Android O and later, and posts a
 * notification whose tap opens the target activity. The cancel methods remove it by the same
 * static id.
 */
package com.norravia.trtc.utils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.mvp.RTCCallActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationUtils {

    public static final String MESSAGE_MESSAGE_VIDEO_CALL_CHANNEID = "Meet_Call";
    public static final String MESSAGE_MESSAGE_VIDEO_CALL = "2001";
    /**
     * Used both as the call notification id and as its PendingIntent request code, and
     * cancelCallNotification cancels by this same field.
     */
    public static int MESSAGE_MESSAGE_VIDEO_CALL_RANDOW_ID = 0x1001;
    public static final String MESSAGE_MESSAGE_VIDEO_CALL_CONTENT = "点击进入通话页面..";
    public static final String MESSAGE_MESSAGE_VIDEO_CALL_TICKY = "正在通话..";

    //2002 会议
    public static final String MESSAGE_MESSAGE_VIDEO_MEET_CHANNEID = "Meet_Meet";
    public static final String MESSAGE_MESSAGE_VIDEO_MEET = "2002";
    public static int MESSAGE_MESSAGE_VIDEO_MEET_RANDOW_ID = 0x1004;
    public static final String MESSAGE_MESSAGE_VIDEO_MEET_CONTENT = "点击进入会议页面..";
    public static final String MESSAGE_MESSAGE_VIDEO_MEET_TICKY = "正在会议中..";


    /**
     * Android N and later ask NotificationManager directly. KitKat through M read the
     * OP_POST_NOTIFICATION op through reflection, and anything older counts as enabled.
     */
    private static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the argument given to get is ignored. The op code it
                // holds is then checked against this app's uid and package.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled, and any other mode disables posting.
                return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException e) {
            } catch (NoSuchMethodException e) {
            } catch (NoSuchFieldException e) {
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            } catch (RuntimeException e) {
            }
        }
        // Reached below KitKat or when a reflection step throws. The check then defaults to
        // enabled, so posting is still attempted.
        return true;
    }

    /**
     * 创建通话中通知
     */
    public static void creatCallNotification(Context context) {
        // Example: channel Meet_Call named 2001, body MESSAGE_MESSAGE_VIDEO_CALL_CONTENT, a ticker
        // of app label, colon and MESSAGE_MESSAGE_VIDEO_CALL_TICKY, id 0x1001, and a tap opens
        // RTCCallActivity.
        creatNotification(context, MESSAGE_MESSAGE_VIDEO_CALL_CHANNEID, MESSAGE_MESSAGE_VIDEO_CALL, MESSAGE_MESSAGE_VIDEO_CALL_CONTENT, MESSAGE_MESSAGE_VIDEO_CALL_TICKY, MESSAGE_MESSAGE_VIDEO_CALL_RANDOW_ID, RTCCallActivity.class);
    }

    /**
     * 创建会议中通知
     */
    public static void creatMeetNotification(Context context) {
        creatNotification(context, MESSAGE_MESSAGE_VIDEO_MEET_CHANNEID, MESSAGE_MESSAGE_VIDEO_MEET, MESSAGE_MESSAGE_VIDEO_MEET_CONTENT, MESSAGE_MESSAGE_VIDEO_MEET_TICKY, MESSAGE_MESSAGE_VIDEO_MEET_RANDOW_ID, RTCActivity.class);
    }


    public static void cancelCallNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        notificationManager.cancel(MESSAGE_MESSAGE_VIDEO_CALL_RANDOW_ID);
    }


    public static void cancelMeetNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        notificationManager.cancel(MESSAGE_MESSAGE_VIDEO_MEET_RANDOW_ID);

    }


    /**
     * Notification 的创建
     * { } 代码块操作 本来是一长串 多个参数的 重复的代码提取出来
     *
     * @param context              上下文
     * @param channelID            创建的id
     * @param message              通知渠道名称
     * @param showMessage          默认的简述
     * @param content              滚动提示内容
     * @param notificationRandomId 通知id
     * @param clz                  点击通知后打开的 Activity
     */
    public static void creatNotification(Context context, String channelID, String message, String showMessage, String content, int notificationRandomId, Class<?> clz) {
        // When posting is disabled nothing is created, not even the channel.
        if (!isNotificationEnabled(context))
            return;

        NotificationCompat.Builder builder = null;
        Intent intent = new Intent(context, clz);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a notification needs a channel. The message argument names the channel,
        // and IMPORTANCE_LOW keeps it from making sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0通知显示
            NotificationChannel notificationChannel = new NotificationChannel(channelID, message, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLightColor(Color.WHITE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);//未指定渠道ID会报错无法显示
            builder = new NotificationCompat.Builder(context, channelID);
        } else {
            // Before O the builder takes no channel, and channelID goes unused.
            builder = new NotificationCompat.Builder(context);
        }
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = context.getApplicationInfo();
        // From here message holds the app label, used for the title and the ticker. The caller's
        // message served only as the channel name.
        message = pm.getApplicationLabel(ai).toString();
        // setFlags 每次都会覆盖之前的标记, 最终只有 Intent.FLAG_ACTIVITY_CLEAR_TOP 生效,
        // 如果存在该Activity实例，会把它之上的都Finish掉，然后你可以在onCreate()或onNewIntent方法中获取到该Intent。
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The notification id doubles as the request code. FLAG_CANCEL_CURRENT replaces any
        // earlier PendingIntent for the same code and intent, so each post carries a fresh intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                notificationRandomId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // showMessage becomes the body, while content appears only in the ticker after the app
        // label and a colon. The small icon is the application icon from ApplicationInfo.
        Notification notification = builder.setContentTitle(message)
                .setContentText(showMessage)
                .setContentIntent(pendingIntent)
                .setTicker(message + ":" + content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(8)
                .setSound(null, AudioManager.STREAM_VOICE_CALL)
                .setSmallIcon(ai.icon).build();

        // The ongoing flag keeps the user from swiping it away, so it stays until one of the
        // cancel methods removes it by id.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // 发布通知
        notificationManager.notify(notificationRandomId, notification);
    }
}
