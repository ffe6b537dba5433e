/*
 * Wraps the runtime permission check and a two-button dialog, built with DialogUtils, for a
 * refused permission. Cancelling closes the dialog and notifies an optional listener. Confirming
 * closes it and opens this app's system details page, where the user can grant the permission by
 * hand. launchAppDetailsSettings can also be called on its own.
 */
package com.norravia.trtc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Permission checks, and the dialog that sends the user to the app's settings.
 */
public class PermissionChecker {

    public interface OnPermissionDialogListener {
        void cancel();
    }

    /**
     * Any result other than PERMISSION_GRANTED gives false.
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Cancel closes the dialog and tells the listener (if any); confirm opens the settings. */
    public static void showPermissionDialog(Activity activity, String content, OnPermissionDialogListener listener) {
        // A one-element array lets the lambdas below reach the dialog, which exists only once
        // create returns. The lambdas run later, on clicks, by which time the slot is filled.
        Dialog[] dialog = new Dialog[1];
        dialog[0] = new DialogUtils.Builder()
                .setContent(content)
                .setConfirmText("去设置")
                .setCancelListener(v -> {
                    dialog[0].dismiss();
                    if (listener != null) {
                        listener.cancel();
                    }
                })
                .setComfirListener(v -> {
                    dialog[0].dismiss();
                    launchAppDetailsSettings(activity);
                })
                .create(activity);
        dialog[0].show();
    }

    public static void launchAppDetailsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
