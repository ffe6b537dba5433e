/*
 * Wraps the HiPermission library for a fixed set of Android runtime permission groups. The
 * hasPermission_* methods check string arrays directly through the Context. The
 * requestPermission_* methods pass a matching list of labelled PermissionItem entries to
 * requestPermission, which hands them to one shared HiPermission instance. The library reports
 * back through one of two adapters that turn its callbacks into a single onSuccess or onCancel on
 * the caller's PermissionRequestCallback: PermissionRequestListener for multi-permission requests,
 * and SiglePermissionListener for one permission via checkPermission.
 */
package com.telneria.lib.common.module_base.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.network.xxp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * 获取权限封装
 */
public class PermissionsRequest {
    private static final String TAG = PermissionsRequest.class.getSimpleName();
    /**
     * Permission name arrays read by the hasPermission_* methods; every name in an array must be
     * granted for the matching check to pass.
     */
    private static String[] sPermissions_CAMERA_READPHONESTATE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
    };
    private static String[] sPermissions_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    private static String[] sPermissions_LOCATION_READEXTERNALSTORAGE = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    private static String[] sPermissions_READ_WRITE_EXTERNALSTORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private static String[] sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * One styled instance shared by every request. It is built during class initialisation from
     * BaseApplication.getContext(), so the application context must already be set when this class
     * is first touched. Each requestPermission call replaces the item list on this same instance
     * before starting the check.
     */
    private static HiPermission hiPermission = HiPermission.create(BaseApplication.getContext())
            .style(R.style.PermissionStyle);
    private static List<PermissionItem> Camera = new ArrayList<PermissionItem>() {
        {
            add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        }
    };
    /**
     * Item lists handed to HiPermission; each entry pairs a permission with the label and icon the
     * library's dialog shows for it.
     */
    private static List<PermissionItem> LOCATION_READEXTERNALSTORAGE = new ArrayList<PermissionItem>() {
        {
            add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));
            add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "网络定位", R.drawable.permission_ic_location));
            add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.permission_ic_storage));
        }
    };
    private static List<PermissionItem> LOCATION = new ArrayList<PermissionItem>() {
        {
            add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));
            add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "网络定位", R.drawable.permission_ic_location));
        }
    };
    private static List<PermissionItem> CAMERA_READPHONESTATE = new ArrayList<PermissionItem>() {
        {
            add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
            add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "读取手机状态", R.drawable.permission_ic_phone));
            add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入存储", R.drawable.permission_ic_storage));
        }
    };
    private static List<PermissionItem> CAMERA_READ_WRITE_STORAGE = new ArrayList<PermissionItem>() {
        {
            add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
            add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.permission_ic_storage));
            add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入存储", R.drawable.permission_ic_storage));
        }
    };
    private static List<PermissionItem> LIST_READ_EXTERNAL_STORAGE = new ArrayList<PermissionItem>() {
        {
            add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.permission_ic_storage));
            add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入存储", R.drawable.permission_ic_storage));
        }
    };

    /**
     * 判断是否有定位、读取存储和电话权限
     */
    public static boolean hasPermission_LOCATION_READEXTERNALSTORAGE(Context context) {
        // Stops at the first permission not granted. For example, with fine location granted and
        // coarse location denied, the loop returns false on the second entry, so true means every
        // entry in the array is granted.
        for (String str : sPermissions_LOCATION_READEXTERNALSTORAGE) {
            if (context.checkCallingOrSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请定位和读取存储权限
     */
    public static void requestPermission_LOCATION_READEXTERNALSTORAGE(PermissionRequestCallback callback) {
        requestPermission(LOCATION_READEXTERNALSTORAGE, callback);
    }


    /**
     * 申请定位权限
     */
    public static void requestPermission_LOCATION(PermissionRequestCallback callback) {
        requestPermission(LOCATION, callback);
    }

    /**
     * 判断是否有定位权限
     */
    public static boolean hasPermission_LOCATION(Context context) {
        for (String str : sPermissions_LOCATION) {
            if (context.checkCallingOrSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否有拍照和电话权限
     */
    public static boolean hasPermission_CAMERA_READPHONESTATE(Context context) {
        for (String str : sPermissions_CAMERA_READPHONESTATE) {
            if (context.checkCallingOrSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否有拍照和存储权限
     */
    public static boolean hasPermission_CAMERA_READ_WRITE_STORAGE(Context context) {
        // Same all-or-nothing loop, here over camera, write storage and read storage.
        for (String str : sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE) {
            if (context.checkCallingOrSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否有读写存储权限
     */
    public static boolean hasPermission_READ_WIRITE_STORAGE(Context context) {
        for (String str : sPermissions_READ_WRITE_EXTERNALSTORAGE) {
            if (context.checkCallingOrSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请拍照、电话和写入存储权限
     */
    public static void requestPermission_CAMERA_READPHONESTATE(PermissionRequestCallback callback) {
        requestPermission(CAMERA_READPHONESTATE, callback);
    }

    /**
     * 申请拍照和存储权限
     */
    public static void requestPermission_CAMERA_READ_WRITE_STORAGE(PermissionRequestCallback callback) {
        requestPermission(CAMERA_READ_WRITE_STORAGE, callback);
    }

    /**
     * 申请读写存储权限
     */
    public static void requestPermission_READ_WIRITE_STORAGE(PermissionRequestCallback callback) {
        requestPermission(LIST_READ_EXTERNAL_STORAGE, callback);
    }

    /**
     * 申请权限
     */
    public static void requestPermission(List<PermissionItem> permissionItems, PermissionRequestCallback callback) {
        // A null or empty list returns here without touching the callback, so the caller gets
        // neither onSuccess nor onCancel.
        if (permissionItems == null || permissionItems.size() == 0) {
            return;
        }
        // permissions(...) must run before checkMutiPermission so the shared instance checks this
        // list; the listener wraps the caller's callback.
        hiPermission
                .permissions(permissionItems)
                .checkMutiPermission(new PermissionRequestListener(callback));
    }

    /**
     * 检查权限
     */
    public static void checkPermission(Context context, final String permission, final PermissionRequestCallback callback) {
        // On this single-permission path the outcome comes through onDeny or onGuarantee on
        // SiglePermissionListener rather than through onClose or onFinish.
        hiPermission.checkSinglePermission(
                permission,
                new SiglePermissionListener(callback));
    }

    /**
     * Adapter for the multi-permission check. Only onClose and onFinish reach the caller, mapped
     * to onCancel and onSuccess; the per-item onDeny and onGuarantee are only logged.
     */
    private static class PermissionRequestListener implements PermissionCallback {

        private PermissionRequestCallback mCallback;

        public PermissionRequestListener(PermissionRequestCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onClose() {
            LogUtil.i(TAG, "onClose === " + mCallback);
            // The callback is cleared after it fires, so once onCancel or onSuccess has run for
            // this listener, later calls of either method only log.
            if (mCallback != null) {
                mCallback.onCancel();
                mCallback = null;
            }
        }

        @Override
        public void onFinish() {
            LogUtil.i(TAG, "onFinish === " + mCallback);
            if (mCallback != null) {
                mCallback.onSuccess();
                mCallback = null;
            }
        }

        /**
         * A per-item result does not end the request; the overall result arrives through onClose
         * or onFinish.
         */
        @Override
        public void onDeny(String s, int i) {
            LogUtil.i(TAG, "拒绝了" + i);
        }

        @Override
        public void onGuarantee(String s, int i) {
            LogUtil.i(TAG, "保证了" + s);
        }
    }

    /**
     * Adapter for checkSinglePermission, mapping the other way round from
     * PermissionRequestListener: onDeny maps to onCancel and onGuarantee to onSuccess, while
     * onClose and onFinish only log.
     */
    private static class SiglePermissionListener implements PermissionCallback {

        private PermissionRequestCallback mCallback;

        public SiglePermissionListener(PermissionRequestCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onClose() {
            LogUtil.i(TAG, "onClose === " + mCallback);
        }

        @Override
        public void onFinish() {
            LogUtil.i(TAG, "onFinish === " + mCallback);
        }

        @Override
        public void onDeny(String s, int i) {
            LogUtil.i(TAG, "拒绝了" + i);
            // Clearing mCallback lets the first of onDeny or onGuarantee decide the result; any
            // later call only logs.
            if (mCallback != null) {
                mCallback.onCancel();
                mCallback = null;
            }
        }

        @Override
        public void onGuarantee(String s, int i) {
            LogUtil.i(TAG, "保证了" + s);
            if (mCallback != null) {
                mCallback.onSuccess();
                mCallback = null;
            }
        }
    }

    /**
     * Caller-facing result: each listener calls at most one of these methods, and only once.
     */
    public interface PermissionRequestCallback {
        void onSuccess();

        void onCancel();
    }
}
