/*
 * Keeps the app in the foreground with a visible notification while the service is started. Each
 * start command builds a notification titled with the app label and showing the app icon, whose
 * tap opens RTCActivity, and then promotes the service to the foreground. Binding is not
 * supported, and onDestroy takes the service out of the foreground.
 */
package com.norravia.trtc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.norravia.trtc.mvp.RTCActivity;

public class CaptureScreenService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //创建通知渠道
        createNotificationChannel();
        // After the notification work, the start mode comes from the default Service
        // implementation.
        return super.onStartCommand(intent, flags, startId);
    }

    private void createNotificationChannel() {
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent(this, RTCActivity.class); //点击后跳转的界面
        PackageManager packageManager = this.getPackageManager();
        String applicationName = packageManager.getApplicationLabel(applicationInfo).toString();

        // The explicit intent and request code 0 are the same on every start command, so repeated
        // starts resolve to the same PendingIntent.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setContentTitle(applicationName)
                .setSmallIcon(applicationInfo.icon)
                .setContentText("点击进入会议页面..")
                .setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("TelneriaXwl");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android O the channel must exist before the notification is posted, so it is
            // created before startForeground. Creating a channel whose id already exists does not
            // add a second channel, so repeated start commands are harmless here.
            NotificationChannel channel = new NotificationChannel("TelneriaXwl", "2002", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // Id 110 identifies this foreground notification; the stopForeground(true) call in
        // onDestroy removes it.
        startForeground(110, notification);
    }


    @Override
    public void onDestroy() {
        stopForeground(true);// 停止前台服务--参数：表示是否移除之前的通知
        Log.e("TAG", "onDestroy");
        super.onDestroy();
    }
}
