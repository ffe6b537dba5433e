/*
 * Encrypts login passwords. The salted MD5 hex of the password is joined by a fixed separator to a
 * time value, passed to RSAUtils.encryptData with one of two embedded public keys, and
 * Base64-encoded with line breaks. The two methods differ only in the key and the time form: a
 * formatted clock string or epoch milliseconds. Both methods are synchronized on the class, and
 * any exception gives an empty string.
 */
package com.lansavio.library.h5.utils;

import android.util.Base64;

import com.lansavio.base.utils.TimeUtils;

public class PwdEncryptUtils {

    private static String MD5KEY_SALT = "xqc1254548787244";
    private static final String KEY_CONSTANT = "##&&&";

    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCA3+uOOSPIfCszVdz6NPHhjgfSCNoPPUWmDcKWSW5yepiDw6Met7XKy2ETLbUCBcTTJXMqZNTh2I4b72oQgcF62JTzuV1faCJUQTM73vJUwxbXJKTGBIn2dZYHGG35whdgqL5dcL53oU7cUaXqXHCn5rfJVo7FHnC+ePEKAtSGzQIDAQAB";
    public static final String RSA_PUBLIC_KEY_FOR_WHITE_STRIP = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbFKoIqU+V7H0gFgVH6649W+kw8ye/mP30Nfv+x4PD8yFW8rvlsI6DJCYWvtgT9XFYuwHuFMPdQAVznKozd0Xjwai8WPGA5pS/EKWQNHWSWMYiPu5mU5iqzAhm/AkANpxGhMjviNdsJTeRTisOxWQPIQljFPZsBXTwmQm5bt5LyQIDAQAB";

    /**
     * 登录密码加密
     *
     * @param pwd 密码
     * @return 加密之后的
     */
    public static synchronized String loginPwdEncrypt(final String pwd) {
        try {
            // The plaintext is the 32-digit hex digest, then "##&&&", then the time as yyyy-MM-dd
            // HH:mm:ss, so the same password encrypts differently over time. getBytes uses the
            // platform default charset.
            return Base64.encodeToString(RSAUtils.encryptData((MD5Utils.md5(pwd + MD5KEY_SALT) + KEY_CONSTANT +
                            TimeUtils.getTime("yyyy-MM-dd HH:mm:ss")).getBytes(),
                    RSAUtils.getPublicKey(RSA_PUBLIC_KEY)), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 给小白条的登录密码加密的
     *
     * @param pwd 密码
     * @return 加密之后的
     */
    public static synchronized String loginPwdEncryptForWhiteStrip(final String pwd) {
        try {
            // Same layout as loginPwdEncrypt, but the time is epoch milliseconds and the second
            // public key is used.
            return Base64.encodeToString(RSAUtils.encryptData((MD5Utils.md5(pwd + MD5KEY_SALT) + KEY_CONSTANT +
                            System.currentTimeMillis()).getBytes(),
                    RSAUtils.getPublicKey(RSA_PUBLIC_KEY_FOR_WHITE_STRIP)), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
