/*
 * Parses a Base64 X.509 public key into an RSA PublicKey and encrypts bytes with it using PKCS#1
 * v1.5 padding. The parsed key is passed to encryptWithPublicKey, which returns null instead of
 * throwing.
 */
package com.drasafen.android.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密工具类，支持公钥加密
 */
public final class RsaCipher {

    private static String ALGORITHM = "RSA";

    /**
     * 使用公钥对数据进行RSA加密
     * @param data   待加密的原始数据
     * @param publicKey RSA公钥
     * @return 加密后的字节数组，失败返回null
     */
    public static byte[] encryptWithPublicKey(byte[] data, PublicKey publicKey) {
        try {
            // With PKCS#1 padding, the input can be at most the modulus length minus 11 bytes.
            // Longer data makes doFinal throw, and the method then returns null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将Base64编码的公钥字符串解析为PublicKey对象
     * @param keyStr Base64编码的X509公钥字符串
     * @return RSA公钥对象
     * @throws Exception 解析失败时抛出
     */
    public static PublicKey parsePublicKey(String keyStr) throws Exception {
        // Malformed Base64 throws IllegalArgumentException. Like key-spec errors, it propagates to
        // the caller.
        byte[] keyBytes = Base64.decode(keyStr, Base64.DEFAULT);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        return KeyFactory.getInstance(ALGORITHM).generatePublic(x509KeySpec);
    }
}
