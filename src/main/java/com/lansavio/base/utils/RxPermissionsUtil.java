/*
 * Wraps the RxPermissions library with preset permission groups and a request flow that reports to
 * a listener. Every call builds a new RxPermissions on the activity, which must be a
 * FragmentActivity. For any other activity, request and shouldShowRequestPermissionRationale
 * return null, isGranted returns true, and check does nothing. check asks for all permissions as
 * one combined result and calls onSucceed 100 ms after a grant. After a denial it either offers a
 * dialog that restarts check, or a dialog that opens this app's system settings page and then
 * calls onFailed.
 */
package com.lansavio.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.lansavio.base.R;
import com.lansavio.base.dialog.AppDialogHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class RxPermissionsUtil {

    /**
     * These preset groups are passed as the varargs or array argument of the methods below;
     * CAMERA_STORAGE combines CAMERA and STORAGE.
     */
    public static final String[] PHONE = new String[]{"android.permission.CALL_PHONE"};
    public static final String[] STORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] CAMERA = new String[]{"android.permission.CAMERA"};
    public static final String[] AUDIO = new String[]{"android.permission.RECORD_AUDIO"};
    public static final String[] CAMERA_STORAGE = new String[]{"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Returns null rather than an empty observable for a non-FragmentActivity, so callers must
     * test the result before subscribing.
     */
    public static Observable<Boolean> request(Activity activity, final String... permissions) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        return new RxPermissions((FragmentActivity) activity).request(permissions);
    }

    public static Observable<Boolean> shouldShowRequestPermissionRationale(Activity activity, final String... permissions){
        if (!(activity instanceof  FragmentActivity)) {
            return null;
        }
        return new RxPermissions((FragmentActivity) activity).shouldShowRequestPermissionRationale(activity,permissions);
    }

    /**
     * For a non-FragmentActivity this reports true without asking the system.
     */
    public static boolean isGranted(Activity activity, final String permission){
        if (!(activity instanceof FragmentActivity)) {
            return true;
        }
        return new RxPermissions((FragmentActivity) activity).isGranted(permission);
    }

    public static void check(final Activity activity, final String[] permission, final OnPermissionRequestListener listener) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        RxPermissions mRxPermission = new RxPermissions((FragmentActivity)activity);
        mRxPermission
                .requestEachCombined(permission)
                .subscribe(permission1 -> {
                        if (permission1.granted) {
                            // The success callback is delayed 100 ms on the shared static handler;
                            // the listener may be null.
                            mHandler.postDelayed(() -> {
                                if (listener != null) {
                                    listener.onSucceed();
                                }
                            }, 100);
                            return;
                        }

                        // Oups permission denied！
                        if (permission1.shouldShowRequestPermissionRationale) {
                            // Each press of the dialog button runs check again. Another denial
                            // that still allows a rationale shows this dialog again, so the cycle
                            // repeats until a grant or a permanent denial.
                            showPermissionDialog(activity, (dialog, which) -> check(activity, permission, listener));
                        } else {
                            // onFailed is reported only from this button, after the settings
                            // screen has been started.
                            showLackPermissionDialog(activity, (dialog1, which) -> {
                                startAppSettings(activity);
                                if (listener != null) {
                                    listener.onFailed();
                                }
                            });
                        }
                });
    }

    /**
     * Shared by every check call; it only delays the onSucceed callback.
     */
    private static Handler mHandler = new Handler();

    /**
     * 权限再次申请
     */
    public static void showPermissionDialog(Context context, DialogInterface.OnClickListener listener) {
        AppDialogHelper baseDialogHelper = new AppDialogHelper(context);
        baseDialogHelper.showPromptDialog("", context.getString(R.string.permission_lack_again), view -> {
            baseDialogHelper.dismiss();
            if(listener != null){
                listener.onClick(baseDialogHelper, 0);
            }
        }, null);
    }

    /**
     * 权限不再提示 缺少权限
     */
    public static void showLackPermissionDialog(Context context, DialogInterface.OnClickListener listener) {
        AppDialogHelper baseDialogHelper = new AppDialogHelper(context);
        baseDialogHelper.showPromptDialog("", context.getString(R.string.permission_lack) ,view -> {
            baseDialogHelper.dismiss();
            if(listener != null){
                listener.onClick(baseDialogHelper, 0);
            }
        }, null);
    }

    /**
     * 跳转到应用详情界面
     */
    public static void startAppSettings(Context context) {
        // Opens the system details page for this app, addressed by the URI "package:" plus the
        // package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public interface OnPermissionRequestListener {
        void onSucceed();
        void onFailed();
    }

}
