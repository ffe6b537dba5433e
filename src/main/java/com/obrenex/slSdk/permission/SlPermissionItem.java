/*
 * Serializable record of one permission to request, with a display name, a description and an icon
 * resource. Its fields are public and mutable.
 */
package com.obrenex.slSdk.permission;

import com.obrenex.slSdk.enmu.SlPermissionEnum;

import java.io.Serializable;

/**
 * 一项待申请的权限
 */
public class SlPermissionItem implements Serializable {
    public String PermissionName;
    public String Permission;
    public String PermissionDec;
    public int PermissionIconRes;

    public SlPermissionItem(String permission, String permissionName, String permissionDec, int permissionIconRes) {
        this.Permission = permission;
        this.PermissionName = permissionName;
        this.PermissionDec = permissionDec;
        this.PermissionIconRes = permissionIconRes;
    }

    /**
     * Copies all four values from the enum entry through the main constructor.
     */
    public SlPermissionItem(SlPermissionEnum permissionEnum) {
        this(permissionEnum.getPermission(), permissionEnum.getPermissionName(), permissionEnum.getPermissionDec(),
                permissionEnum.getPermissionIcon());
    }

    /**
     * Sets only the permission string; the name and description stay null and the icon resource
     * stays 0.
     */
    public SlPermissionItem(String permission) {
        this.Permission = permission;
    }
}
