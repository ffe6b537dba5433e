package com.drasafen.android.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.drasafen.android.R;
import com.drasafen.android.widget.dialog.AppDialogHelper;

/**
 * The dialog shown on SDK pages while the device is offline.
 */
public final class AppSettingsUtil {
    private AppSettingsUtil() {
    }

    /**
     * "Settings" opens the system network settings; "close" dismisses the dialog and, with
     * finishOnClose, finishes the page.
     */
    public static AppDialogHelper showNetworkMonitorDialog(final Activity activity, final boolean finishOnClose) {
        final AppDialogHelper helper = new AppDialogHelper(activity);
        helper.setCancelable(false);
        helper.showDialog(activity.getString(R.string.network_unavailable_jh), activity.getString(R.string.network_settings_jh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        }, activity.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.dismiss();
                if (finishOnClose) {
                    activity.finish();
                }
            }
        });
        return helper;
    }
}
