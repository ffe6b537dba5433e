/*
 * Short-lived activity that reads a list of SlPermissionItem from its intent and asks the system
 * for all their permissions in one request. It reports each result and then a summary to a
 * callback, and finishes. The callback lives in a static field set through setPermissionCallback
 * before the activity starts. The first result clears that field, so one callback serves one
 * request.
 */
package com.obrenex.slSdk.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.List;

/**
 * 向系统申请 SlHiPermission 传来的权限，结果交给 SlPermissionCallback
 */
public class SlPermissionActivity extends Activity {
    public static final int PERMISSION_TYPE_SINGLE = 1;
    public static final int PERMISSION_TYPE_MUTI = 2;
    private static final int REQUEST_CODE = 0x51;
    /**
     * Static, so it carries the callback from setPermissionCallback to the new activity instance,
     * and it stays referenced until a result arrives.
     */
    private static SlPermissionCallback permissionCallback;
    private List<SlPermissionItem> items;

    public static void setPermissionCallback(SlPermissionCallback callback) {
        permissionCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast of the extra. A missing or empty list finishes the activity at once
        // without calling any callback, and the static callback stays set.
        items = (List<SlPermissionItem>) getIntent().getSerializableExtra(SlConstantValue.PERMISSIONS_KEY);
        if (items == null || items.isEmpty()) {
            finish();
            return;
        }
        String[] permissions = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            permissions[i] = items.get(i).Permission;
        }
        // Permissions are requested in item order, so the positions reported later match indices
        // in the item list.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Taken and cleared before any callback runs, so a repeated result cannot reach the same
        // callback twice.
        SlPermissionCallback callback = permissionCallback;
        permissionCallback = null;
        // Starts false for an empty result (for example an interrupted request), which then
        // reports onClose.
        boolean allGranted = grantResults.length > 0 && grantResults.length == permissions.length;
        for (int i = 0; i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            // A single denial turns the summary into onClose, which is called after every
            // per-permission callback.
            allGranted &= granted;
            if (callback != null) {
                if (granted) {
                    callback.onGuarantee(permissions[i], i);
                } else {
                    callback.onDeny(permissions[i], i);
                }
            }
        }
        if (callback != null) {
            if (allGranted) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
        }
        // The activity finishes in every case, with or without a callback.
        finish();
    }
}
