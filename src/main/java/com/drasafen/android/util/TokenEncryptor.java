/*
 * Builds an encrypted token. It hashes the token with SECRET_KEY through Md5Util.md5, appends
 * "##&&&" and the current time in milliseconds, RSA-encrypts the result with the embedded public
 * key, and returns it as Base64. Any failure gives "".
 */
package com.drasafen.android.util;

import android.util.Base64;

/**
 * 支付Token加密工具类
 * 使用RSA公钥加密构建安全令牌
 */
public final class TokenEncryptor {

    private static String SECRET_KEY = "TOKEN_SALT_PLACEHOLDER";

    /**
     * 加密Token
     * @param token 待加密的原始Token
     * @return 加密后的Base64字符串，失败返回空字符串
     */
    public static synchronized String encrypt(String token) {
        try {
            String sign = Md5Util.md5(token + SECRET_KEY);
            long now = System.currentTimeMillis();
            String encryptedToken = sign + "##&&&" + now;
            // Flag 0 is Base64.DEFAULT, so the output can contain line breaks. The current time
            // makes each call return a different value for the same token.
            return Base64.encodeToString(RsaCipher.encryptWithPublicKey(encryptedToken.getBytes(), RsaCipher.parsePublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbFKoIqU+V7H0gFgVH6649W+kw8ye/mP30Nfv+x4PD8yFW8rvlsI6DJCYWvtgT9XFYuwHuFMPdQAVznKozd0Xjwai8WPGA5pS/EKWQNHWSWMYiPu5mU5iqzAhm/AkANpxGhMjviNdsJTeRTisOxWQPIQljFPZsBXTwmQm5bt5LyQIDAQAB")), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
