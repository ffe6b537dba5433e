/*
 * Holds one context, which it uses to ask whether the app's notifications are enabled and to open
 * the system page where the user turns them on or off.
 */
package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the system page where the user switches it.
 */
public class NotificationUtils {
    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public boolean checkPushSwitchStatus() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void openNotifySetting() {
        // The package extra tells the settings page which app to show. NEW_TASK lets the launch
        // work when the held context is not an activity.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
