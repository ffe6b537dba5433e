/*
 * Prepares and launches a runtime-permission request screen. Callers get an instance from
 * create(context), may chain the setters for title, message, style, colour filter, animation and
 * custom items, then call requestPermissions or requestSinglePermission. Both methods return at
 * once on systems below API 23. Otherwise they drop permissions that are already granted and store
 * the callback. If anything remains, the callback goes to SlPermissionActivity through its static
 * setter and the options go in as intent extras keyed by SlConstantValue. Without custom items, a
 * default list is built from storage-write and camera permissions, with names from a string array
 * and the icons listed here.
 */
package com.obrenex.slSdk.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.enmu.SlPermissionEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SlHiPermission {

    /**
     * Used for resource lookups, permission checks and starting the request activity.
     */
    public final Context context;
    /**
     * Set only by the two request methods and read by startPermissionActivity, so a request method
     * must store it first.
     */
    public SlPermissionCallback callback;

    /**
     * 大标题
     */
    public String title;

    /**
     * 底部小字
     */
    public String message;

    /**
     * 样式ID，不传入使用默认样式
     */
    public int styleId = -1;

    /**
     * 所有的权限
     */
    public String[] permissions;

    /**
     * 小标题
     */
    public String[] permissionNames;

    /**
     * 权限图标
     */
    public int[] permissionIcons;

    /**
     * 滤镜颜色，不传入使用默认样式
     */
    public int colorFilter = 0;

    /**
     * 入场动画样式，不传入使用默认动画
     */
    public int animStyle = -1;

    /**
     * 请求权限的类型
     */
    public int permissionType;

    /**
     * 请求的权限列表
     */
    public List<SlPermissionItem> permissionItems;

    /**
     * 初始化所有权限信息
     */
    {
        // Parallel to permissionIcons and to the names loaded in the constructor, matched by
        // index: entry 0 is storage and entry 1 is camera.
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        permissionIcons = new int[]{
                R.mipmap.slsdk_permission_ic_storage,
                R.mipmap.slsdk_permission_ic_camera
        };
    }

    public SlHiPermission(Context context) {
        this.context = context;
        // The initializer block above has already run, so the permissions and icons exist before
        // the names are loaded from resources.
        permissionNames = context.getResources().getStringArray(
                R.array.slsdk_permissionNames);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 外部提供的API
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 实例化该类
     *
     * @param context "上下文"
     * @return SlHiPermission
     */
    public static SlHiPermission create(Context context) {
        return new SlHiPermission(context);
    }

    /**
     * 设置提示标题
     *
     * @param title 提示标题
     * @return SlHiPermission
     */
    public SlHiPermission setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置样式ID
     *
     * @param styleId 样式ID
     * @return SlHiPermission
     */
    public SlHiPermission setStyleId(int styleId) {
        this.styleId = styleId;
        return this;
    }

    /**
     * 设置提示文本
     *
     * @param message 提示文本
     * @return SlHiPermission
     */
    public SlHiPermission setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 设置颜色滤镜
     *
     * @param colorFilter 颜色滤镜
     * @return SlHiPermission
     */
    public SlHiPermission setColorFilter(int colorFilter) {
        this.colorFilter = colorFilter;
        return this;
    }

    /**
     * 开启权限申请的Activity
     */
    private void startPermissionActivity() {

        // The callback is handed over through a static setter because it is not placed in the
        // intent.
        SlPermissionActivity.setPermissionCallback(callback);

        Intent intent = new Intent(context, SlPermissionActivity.class);
        intent.putExtra(SlConstantValue.TITLE_KEY, title);
        intent.putExtra(SlConstantValue.PERMISSION_TYPE_KEY, permissionType);
        intent.putExtra(SlConstantValue.MESSAGE_KEY, message);
        intent.putExtra(SlConstantValue.COLOR_FILTER_KEY, colorFilter);
        intent.putExtra(SlConstantValue.STYLE_ID_KEY, styleId);
        intent.putExtra(SlConstantValue.ANIM_STYLE_KEY, animStyle);
        // The list's runtime type must be Serializable or this cast throws; ArrayList is, but a
        // list passed to setPermissionItems may not be.
        intent.putExtra(SlConstantValue.PERMISSIONS_KEY, (Serializable) permissionItems);
        // Needed so that a context that is not an Activity can start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置自定义的权限
     *
     * @param customItems 权限项目
     * @return SlHiPermission
     */
    public SlHiPermission setPermissionItems(List<SlPermissionItem> customItems) {
        // The list is kept, not copied, and requestPermissions removes granted entries from it, so
        // the caller's list changes.
        this.permissionItems = customItems;
        return this;
    }

    /**
     * 设置入场动画
     *
     * @param animStyle 样式
     * @return SlHiPermission
     */
    public SlHiPermission setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * 设置所有权限
     *
     * @return List
     */
    private List<SlPermissionItem> buildPermissionItems() {

        List<SlPermissionItem> data = new ArrayList<>();
        // Loops over permissionNames' length and indexes permissions and permissionIcons with the
        // same i, so those two arrays need at least as many entries.
        for (int i = 0; i < permissionNames.length; i++) {
            // A permission found in SlPermissionEnum is built from the enum entry; any other
            // permission is built from the parallel arrays.
            SlPermissionEnum slPermissionEnum = SlPermissionEnum.getSlPermissionEnum(permissions[i]);

            if (slPermissionEnum != null) {
                //在枚举里面，直接构建
                SlPermissionItem slPermissionItem = new SlPermissionItem(slPermissionEnum);
                data.add(slPermissionItem);
            } else {
                // The name from the array fills both text arguments.
                SlPermissionItem slPermissionItem = new SlPermissionItem(permissions[i],
                        permissionNames[i], permissionNames[i], permissionIcons[i]);
                data.add(slPermissionItem);
            }
        }

        return data;
    }

    /**
     * 检查某个权限是否授予
     *
     * @param context      上下文
     * @param slPermission 权限
     * @return true:启用 false:未启用
     */
    public static boolean hasPermission(Context context, String slPermission) {
        // True only when the system reports PERMISSION_GRANTED for this context.
        return ContextCompat.checkSelfPermission(context, slPermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求所有权限
     *
     * @param callback 权限回调
     */
    public void requestPermissions(SlPermissionCallback callback) {
        // Below API 23 permissions are granted at install time, so the callback finishes straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }

        // Defaults are built only when the list is null; an empty custom list is kept and ends in
        // onFinish.
        if (permissionItems == null) {
            // 用户没有自定义权限，使用默认权限
            permissionItems = new ArrayList<>();
            permissionItems.addAll(buildPermissionItems());
        }

        // 过滤掉已经允许的权限
        Iterator<SlPermissionItem> iterator = permissionItems.listIterator();
        // The iterator's own remove lets entries be dropped while looping. For example, if storage
        // is granted and camera is not, only camera is left and the activity opens for it.
        while (iterator.hasNext()) {
            SlPermissionItem item = iterator.next();

            if (hasPermission(context, item.Permission)) {
                iterator.remove();
            }
        }

        this.callback = callback;

        // 筛选后如果权限项仍然不为空,开启权限申请的Activity
        if (permissionItems.size() > 0) {
            startPermissionActivity();
        } else {
            // Everything is already granted, so no screen is shown.
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * 只请求某个权限
     *
     * @param slPermission 单个权限
     * @param callback     回调
     */
    public void requestSinglePermission(String slPermission, SlPermissionCallback callback) {
        // Success is reported through onGuarantee with the permission and 0, without opening the
        // screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                hasPermission(context, slPermission)) {
            // 如果当前系统不支持权限管理 || 当前权限已经授予, 则直接返回成功
            if (callback != null) {
                callback.onGuarantee(slPermission, 0);
            }
            return;
        }

        // permissionType keeps its int default of 0 unless this method sets it.
        this.callback = callback;
        // 设置为单个权限请求类型
        permissionType = SlPermissionActivity.PERMISSION_TYPE_SINGLE;
        // 只需要设置当前这个权限就可以了
        permissionItems = new ArrayList<>();
        // Replaces any earlier item list with a single item built from the permission string
        // alone.
        permissionItems.add(new SlPermissionItem(slPermission));

        // 开启Activity进行权限申请
        startPermissionActivity();
    }
}
