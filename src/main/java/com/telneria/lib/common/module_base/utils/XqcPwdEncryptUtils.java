/*
 * Hashes the password plus a fixed salt with MD5, RSA-encrypts the hash's bytes with the given
 * public key and returns the result as unwrapped Base64; any failure yields an empty string.
 */
package com.telneria.lib.common.module_base.utils;

import android.util.Base64;

import com.lansavio.library.h5.utils.MD5Utils;
import com.lansavio.library.h5.utils.RSAUtils;

/**
 * 密码加密工具类
 */
public class XqcPwdEncryptUtils {
    private static String MD5KEY_LOGINPWD = "MD5_LOGIN_SALT_PLACEHOLDER";

    /**
     * 对password经过md5->rsa加密
     * @param password
     * @param rsaPublic 公钥
     * @return
     */
    public synchronized static String encryptByMd5AndPublicKey(String password, String rsaPublic) {
        String newPassword = "";
        try {
            // getBytes uses the platform default charset; the class lock serializes concurrent
            // callers.
            newPassword = Base64.encodeToString(RSAUtils.encryptData(MD5Utils.md5(password + MD5KEY_LOGINPWD).getBytes(), RSAUtils.getPublicKey(rsaPublic)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPassword;
    }
}
