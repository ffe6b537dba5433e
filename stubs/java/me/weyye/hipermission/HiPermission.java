// Stand-in for HiPermission (me.weyye:hipermission, not served): asks Android for the missing permissions from the
// screen on top and reports each one granted or denied, then onFinish when all are granted, else onClose.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private static final int REQUEST_CODE = 0x4850;
    private final Context mContext;
    private List<PermissionItem> mItems = new ArrayList<>();

    private HiPermission(Context context) {
        mContext = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission style(int styleRes) {
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        mItems = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : mItems) {
            if (mContext.checkCallingOrSelfPermission(item.Permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.Permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        request(missing.toArray(new String[0]));
        boolean all = true;
        for (int i = 0; i < mItems.size(); i++) {
            if (mContext.checkCallingOrSelfPermission(mItems.get(i).Permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(mItems.get(i).Permission, i);
            } else {
                all = false;
                callback.onDeny(mItems.get(i).Permission, i);
            }
        }
        if (all) callback.onFinish();
        else callback.onClose();
    }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (mContext.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            request(new String[]{permission});
        }
        if (mContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGuarantee(permission, 0);
        } else {
            callback.onDeny(permission, 0);
        }
    }

    private void request(String[] permissions) {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            top.requestPermissions(permissions, REQUEST_CODE);
        }
    }
}
