/*
 * Declares a single-method callback that receives one boolean result through isOk.
 */
package com.platform.h5.pulgin.utils.picture;

/**
 * Describe: 权限回调
 */
public interface PermissionsCallBack {
    void isOk(boolean isOk);
}
