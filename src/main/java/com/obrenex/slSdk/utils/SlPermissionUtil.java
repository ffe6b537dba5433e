/*
 * Wraps SlPermissionsRequest in one shared instance. It checks permissions, and when
 * hasPermissions returns false it starts a request. The request's callback is then passed on as
 * the listener's onSuccess or onFail. The shorter overloads fill deniedTips, minSdkVersions and
 * reasons with null and set limitNum to 0.
 */
package com.obrenex.slSdk.utils;

import android.content.Context;

import com.obrenex.slSdk.listener.SlReqPermissinListener;
import com.obrenex.slSdk.permission.SlPermissionsRequest;

public class SlPermissionUtil {

    public final String logTag = "SlPermissionUtil-->";

    public static SlPermissionUtil instance = null;

    public SlPermissionUtil() {
    }

    public static SlPermissionUtil getInstance() {
        // Locking on the class stops two threads from each creating an instance.
        synchronized (SlPermissionUtil.class) {
            if (null == instance) {
                instance = new SlPermissionUtil();
            }
            return instance;
        }
    }

    public boolean appHasPermissions(Context context, String[] permissions) {

        return SlPermissionsRequest.hasPermissions(context, permissions);

    }

    public void requestPermissions(Context context, String[] permissions,
                                   SlReqPermissinListener listener) {
        this.requestPermissions(context, permissions, null, null, null, listener);
    }

    public void requestPermissions(Context context, String[] permissions, String[] deniedTips,
                                   int[] minSdkVersions, String[] reasons,
                                   SlReqPermissinListener listener) {
        this.requestPermissions(context, permissions, deniedTips, minSdkVersions, reasons, 0,
                listener);
    }

    public void requestPermissions(Context context, String[] permissions, String[] deniedTips,
                                   int[] minSdkVersions, String[] reasons, int limitNum,
                                   final SlReqPermissinListener listener) {
        boolean hasPermission = SlPermissionsRequest.hasPermissions(context, permissions);
        // When the permissions are already granted, onSuccess is called at once without any
        // request.
        if (hasPermission) {
            if (null != listener) {
                listener.onSuccess();
            }
        } else {
            SlPermissionsRequest.requestPermissions(context, permissions, deniedTips, minSdkVersions,
                    reasons, limitNum, new SlPermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onCancel() {
                    // A cancel is reported as a fixed failure message. The listener may be null,
                    // so every callback checks it first.
                    if (null != listener) {
                        listener.onFail("用户拒绝了获取权限");
                    }
                }

                @Override
                public void onSuccess() {
                    if (null != listener) {
                        listener.onSuccess();
                    }
                }
            });
        }
    }
}
