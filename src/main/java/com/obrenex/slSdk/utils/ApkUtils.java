/*
 * Checks whether a package is installed and launches it by package name. openApp first calls
 * checkApkExist, then asks the package manager for a launch intent, and shows a distinct
 * SlHandlerUtil toast for each failure.
 */
package com.obrenex.slSdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class ApkUtils {


    /**
     * 判断本地是否安装了对应的包名
     */

    public static boolean checkApkExist(Context context, String pName) {
        PackageManager packageManager = context.getPackageManager();
        // Collects the name of every installed package (flags 0) and searches that list. A null
        // package list leaves it empty, so the result is false.
        List<PackageInfo> sysApks = packageManager.getInstalledPackages(0);
        // 获取系统中安装的所有软件名称
        List<String> sysSorftWareNames = new ArrayList<>();

        if (sysApks != null) {
            for (int i = 0; i < sysApks.size(); i++) {
                String sysSorftWareName = sysApks.get(i).packageName;
                sysSorftWareNames.add(sysSorftWareName);
            }
        }

        return sysSorftWareNames.contains(pName);
    }

    public static void openApp(Context context, String pName) {
        if (!checkApkExist(context, pName)) {
            SlHandlerUtil.getInstance(context).showMsg("未安装应用!");
            return;
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pName);
        // A package with no launcher activity yields null here even when it is installed.
        if (launchIntent == null) {
            SlHandlerUtil.getInstance(context).showMsg("无法打开应用!");
            return;
        }
        context.startActivity(launchIntent);
    }


}
