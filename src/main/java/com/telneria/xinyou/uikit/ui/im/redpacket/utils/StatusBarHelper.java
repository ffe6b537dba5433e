package com.telneria.xinyou.uikit.ui.im.redpacket.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Status bar: light mode and height from QMUI; whether content can draw under a translucent bar.
 */
public class StatusBarHelper {

    public static boolean supportTranslucent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean setStatusBarLightMode(Activity activity) {
        return QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    public static int getStatusbarHeight(Context context) {
        return QMUIStatusBarHelper.getStatusbarHeight(context);
    }
}
