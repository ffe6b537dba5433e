/*
 * Maps Android permission strings to the short name, explanation text and icon shown when the SDK
 * asks the user for that permission. Several permissions share one name, text and icon, so a
 * prompt built from these entries looks the same for each of them. getSlPermissionEnum finds the
 * entry for a permission string and returns null when the permission is not listed.
 */
package com.obrenex.slSdk.enmu;

import android.Manifest;

import com.obrenex.slSdk.R;

/**
 * 权限信息获取
 */
public enum SlPermissionEnum {
    /**
     * 位置权限
     */
    SL_PERMISSION_ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, "定位", "将申请定位权限，获取您的位置信息", R.mipmap.slsdk_permission_ic_location),
    /**
     * The fine-location, Wi-Fi state, network state and Wi-Fi change entries reuse the
     * coarse-location name, text and icon, so all five lead to the same location prompt.
     */
    SL_PERMISSION_ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, "定位", "将申请定位权限，获取您的位置信息", R.mipmap.slsdk_permission_ic_location),
    SL_PERMISSION_ACCESS_WIFI_STATE(Manifest.permission.ACCESS_WIFI_STATE, "定位", "将申请定位权限，获取您的位置信息", R.mipmap.slsdk_permission_ic_location),
    SL_PERMISSION_ACCESS_NETWORK_STATE(Manifest.permission.ACCESS_NETWORK_STATE, "定位", "将申请定位权限，获取您的位置信息", R.mipmap.slsdk_permission_ic_location),
    SL_PERMISSION_CHANGE_WIFI_STATE(Manifest.permission.CHANGE_WIFI_STATE, "定位", "将申请定位权限，获取您的位置信息", R.mipmap.slsdk_permission_ic_location),

    /**
     * 读写权限
     */
    SL_PERMISSION_WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读写", "将申请存储卡读写权限，便于您可以快捷安全的更新软件", R.mipmap.slsdk_permission_ic_storage),
    /**
     * Read access reuses the write-storage name, text and icon, so both storage permissions show
     * one storage prompt.
     */
    SL_PERMISSION_READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, "读写", "将申请存储卡读写权限，便于您可以快捷安全的更新软件", R.mipmap.slsdk_permission_ic_storage),

    /**
     * 相机权限
     */
    SL_PERMISSION_CAMERA(Manifest.permission.CAMERA, "相机", "将申请摄像头权限，便于您能够扫码支付", R.mipmap.slsdk_permission_ic_camera),

    /**
     * 联系人权限
     */
    SL_PERMISSION_READ_CONTACTS(Manifest.permission.READ_CONTACTS, "联系人", "将申请访问联系人权限，便于您能够快速的为联系人进行电话费用充值", R.mipmap.slsdk_permission_ic_contacts),

    /**
     * 电话权限
     */
    SL_PERMISSION_CALL_PHONE(Manifest.permission.CALL_PHONE, "打电话", "将申请拨号权限，便于您可以快捷的通过非系统拨号来联系商家进行用餐预约服务", R.mipmap.slsdk_permission_ic_call),
    /**
     * Shares the phone icon with the phone-state and vibrate entries below.
     */
    SL_PERMISSION_MODIFY_AUDIO_SETTINGS(Manifest.permission.MODIFY_AUDIO_SETTINGS, "设置", "将申请读写系统权限，便于您在使用软件能够快速读取相关系统配置", R.mipmap.slsdk_permission_ic_phone),

    /**
     * 手机权限
     */
    SL_PERMISSION_READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, "设备", "将申请设备权限，便于将软件崩溃等信息收集并进行分析", R.mipmap.slsdk_permission_ic_phone),

    SL_PERMISSION_VIBRATE(Manifest.permission.VIBRATE, "震动", "将申请麦克风权限，便于您在支付成功后通过振动告知支付成功的结果", R.mipmap.slsdk_permission_ic_phone),
    /**
     * 麦克风权限
     */
    SL_PERMISSION_RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, "录音", "将申请麦克风权限，便于您通过语音进行便捷搜索", R.mipmap.slsdk_permission_ic_micro_phone),


    /**
     * 系统设置权限
     */
    SL_PERMISSION_WRITE_SETTINGS(Manifest.permission.WRITE_SETTINGS, "系统设置", "将申请系统设置权限，便于您通过开启GPS定位服务", R.mipmap.slsdk_permission_ic_micro_phone);

    /**
     * Each constant is one shared instance, so the setters below change these public values for
     * every caller in the process.
     */
    public String permission;
    public String permissionName;
    public String permissionDec;
    public int permissionIcon;

    SlPermissionEnum(String permission, String permissionName, String permissionDec, int permissionIcon) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionDec = permissionDec;
        this.permissionIcon = permissionIcon;
    }

    /**
     * 根据权限获取对应权限信息
     */
    public static SlPermissionEnum getSlPermissionEnum(String permission){
        // Entries are checked in declaration order and compared ignoring case. The first match
        // wins, and a null argument never matches.
        for (SlPermissionEnum permissionEnum:SlPermissionEnum.values()){
            if (permissionEnum.getPermission().equalsIgnoreCase(permission)){
                return permissionEnum;
            }
        }
        // Reached for any permission not listed, such as Manifest.permission.INTERNET, so callers
        // must handle a null result.
        return null;
    }

    public String getPermission() {
        return permission;
    }

    public String getPermissionDec() {
        return permissionDec;
    }

    public int getPermissionIcon() {
        return permissionIcon;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPermissionDec(String permissionDec) {
        this.permissionDec = permissionDec;
    }

    public void setPermissionIcon(int permissionIcon) {
        this.permissionIcon = permissionIcon;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }
}
