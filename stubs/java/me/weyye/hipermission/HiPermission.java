// Stand-in for HiPermission (me.weyye.hipermission, not served): checks the permissions the app holds;
// those not held are asked for through the foreground activity, and each answer is reported to the callback.
package me.weyye.hipermission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private static final int REQUEST_CODE = 0x4850;
    private static Activity sTop;
    private final Context mContext;
    private List<PermissionItem> mItems = new ArrayList<>();
    private int mStyle;

    private HiPermission(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mContext instanceof Application && sTop == null) {
            ((Application) mContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { sTop = a; }
                public void onActivityStarted(Activity a) { sTop = a; }
                public void onActivityResumed(Activity a) { sTop = a; }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) { if (sTop == a) sTop = null; }
            });
        }
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission style(int style) {
        // The style is only stored and never read here, whereas HiPermission uses it to style the
        // dialog it shows before asking.
        mStyle = style;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        mItems = items;
        return this;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void ask(String[] permissions) {
        if (sTop != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(sTop, permissions, REQUEST_CODE);
        }
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            String p = mItems.get(i).Permission;
            if (granted(p)) {
                callback.onGuarantee(p, i);
            } else {
                missing.add(p);
                // onDeny comes as soon as a permission is found missing, before the user has been
                // asked, whereas HiPermission reports each permission from the user's answer.
                callback.onDeny(p, i);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
        } else {
            ask(missing.toArray(new String[0]));
            // onClose follows the request at once, and onFinish never comes once any permission is
            // missing; in HiPermission, onClose marks the user closing its dialog.
            callback.onClose();
        }
    }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (granted(permission)) {
            callback.onGuarantee(permission, 0);
        } else {
            ask(new String[]{permission});
            callback.onDeny(permission, 0);
        }
    }
}
