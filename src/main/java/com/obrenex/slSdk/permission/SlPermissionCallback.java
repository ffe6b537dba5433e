/*
 * Receives per-permission outcomes by position, then one summary call, from SlPermissionActivity.
 */
package com.obrenex.slSdk.permission;

import java.io.Serializable;

/**
 * 权限申请结果
 */
public interface SlPermissionCallback extends Serializable {
    /** 用户关闭申请，仍有权限未授予 */
    void onClose();

    /** 申请的权限都已授予 */
    void onFinish();

    /**
     * position is the index in the permission array the result was reported for.
     */
    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
