/*
 * Reads the app's own version name, returning "" when the package manager can't find the package.
 * Also checks whether the calling process is the main process: the running process whose pid
 * matches this one must carry exactly the package name. No match, or no process list, gives false.
 */
package com.telneria.lib.network.xxp.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package facts: version name and whether this is the UI process.
 */
public class PackageUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isUIProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
