/*
 * Reports whether this app may post notifications, using the application context, and opens the
 * system screen where the user turns them on for this package.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;

/**
 * The app's notification permission: asked of the system, and its settings page opened.
 */
public class IMSystemUtils {

    public static boolean hasNotifycationPermission() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }

    /**
     * The settings screen reports no choice back, so once requestCode returns to the activity the
     * state is known only by calling hasNotifycationPermission again.
     */
    public static void requestNotifycationPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }
}
