/*
 * getPublicKey builds the key that encryptData then uses in a single doFinal call. PKCS#1 padding
 * caps the input at the modulus size minus 11 bytes, so a 2048-bit key (256 bytes) takes at most
 * 245 bytes, and larger input throws.
 */
package com.lansavio.library.h5.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a Base64 X.509 public key, PKCS#1 padding.
 */
public class RSAUtils {

    public static PublicKey getPublicKey(String publicKeyBase64) throws Exception {
        byte[] bytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
