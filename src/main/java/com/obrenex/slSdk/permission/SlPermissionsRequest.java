/*
 * Checks and requests fixed groups of Android permissions. The has methods return true only when
 * every permission in a group is held, as reported by SlHiPermission.hasPermission. Each request
 * shortcut calls requestPermissions without tips, SDK limits or reasons. requestPermissions builds
 * SlPermissionItem objects, starts SlHiPermission with them and maps its two summary callbacks
 * onto PermissionRequestCallback. Per-permission results are dropped.
 */
package com.obrenex.slSdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 各功能所需权限的检查与申请，经 SlHiPermission
 */
public class SlPermissionsRequest {
    /**
     * Fine and coarse location are checked and requested together, so hasLocationPermission is
     * false if either one is missing.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};
    private static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS};

    /**
     * onSuccess is driven by SlPermissionCallback.onFinish and onCancel by onClose.
     */
    public interface PermissionRequestCallback {
        void onSuccess();

        void onCancel();
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null array counts as nothing missing, and an empty array also returns true.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            // Stops at the first permission that is not held.
            if (!SlHiPermission.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasLocationPermission(Context context) {
        return hasPermissions(context, LOCATION);
    }

    public static boolean hasCameraPermission(Context context) {
        return hasPermissions(context, CAMERA);
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermissions(context, STORAGE);
    }

    public static boolean hasCallPhonePermission(Context context) {
        return hasPermissions(context, CALL_PHONE);
    }

    public static boolean hasContactsPermission(Context context) {
        return hasPermissions(context, CONTACTS);
    }

    public static void requestLocationPermission(Activity activity, PermissionRequestCallback callback) {
        requestPermissions(activity, LOCATION, null, null, null, 0, callback);
    }

    public static void requestCameraPermission(Activity activity, PermissionRequestCallback callback) {
        requestPermissions(activity, CAMERA, null, null, null, 0, callback);
    }

    public static void requestStoragePermission(Activity activity, PermissionRequestCallback callback) {
        requestPermissions(activity, STORAGE, null, null, null, 0, callback);
    }

    public static void requestCallPhonePermission(Activity activity, PermissionRequestCallback callback) {
        requestPermissions(activity, CALL_PHONE, null, null, null, 0, callback);
    }

    public static void requestContactsPermission(Activity activity, PermissionRequestCallback callback) {
        requestPermissions(activity, CONTACTS, null, null, null, 0, callback);
    }

    /**
     * deniedTips 为各权限的名称，reasons 为申请说明；minSdkVersions 中高于当前系统的权限不申请
     */
    public static void requestPermissions(Context context, String[] permissions, String[] deniedTips, int[] minSdkVersions,
                                          String[] reasons, int limitNum, final PermissionRequestCallback callback) {
        List<SlPermissionItem> items = new ArrayList<>();
        // permissions must not be null. deniedTips, minSdkVersions and reasons may each be null or
        // shorter than permissions, and a default is then used for each index they lack.
        for (int i = 0; i < permissions.length; i++) {
            // Skips a permission whose minimum SDK is above the running one. For example,
            // minSdkVersions {0, 33} on API 30 keeps the first permission and drops the second.
            if (minSdkVersions != null && i < minSdkVersions.length && minSdkVersions[i] > android.os.Build.VERSION.SDK_INT) {
                continue;
            }
            // The name falls back to the permission string and the reason falls back to the name.
            // With deniedTips and reasons both null, both become the raw permission string.
            String name = deniedTips != null && i < deniedTips.length ? deniedTips[i] : permissions[i];
            String reason = reasons != null && i < reasons.length ? reasons[i] : name;
            // Every item gets icon resource 0.
            items.add(new SlPermissionItem(permissions[i], name, reason, 0));
        }
        // The list may be empty when every permission was skipped by SDK level; it is still passed
        // to SlHiPermission.
        SlHiPermission.create(context).setPermissionItems(items).requestPermissions(new SlPermissionCallback() {
            @Override
            public void onClose() {
                // callback may be null, and the outcome is then dropped.
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // Per-permission outcomes are not forwarded to the caller.
            @Override
            public void onDeny(String permission, int position) {
            }

            @Override
            public void onGuarantee(String permission, int position) {
            }
        });
    }
}
