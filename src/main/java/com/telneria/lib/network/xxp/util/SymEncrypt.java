/*
 * DES encryption of strings and decryption back to strings with a textual key. The key's bytes are
 * first fitted to exactly 8 bytes by getKey, and both directions use the platform's default DES
 * cipher settings. Any exception is printed and yields null.
 */
package com.telneria.lib.network.xxp.util;

import android.text.TextUtils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SymEncrypt {

    /**
     * Fills 8 bytes by cycling through the key: "abc" gives a,b,c,a,b,c,a,b. Keys longer than 8
     * bytes keep only their first 8. An empty array throws on the first read.
     */
    public static Key getKey (byte[] arrBtKey, String algorithm) {
        byte[] arrB = new byte[8];
        for (int i = 0, j = 0; j < 8; ) {
            arrB[j] = arrBtKey[i];
            i++;
            j++;
            if (i > arrBtKey.length - 1) {
                i = 0;
            }
        }
        return new SecretKeySpec(arrB, algorithm);
    }

    /**
     * 对数据进行加密
     *
     * @param data 需要进行加密的数据
     * @param key  加密的key
     * */
    public static byte[] encrypt(String data, String key) {
        // Null or empty data returns null without touching the cipher.
        if (TextUtils.isEmpty(data)) return null;
        byte[] encryptedData = null;
        try {
            Key deskey = getKey(key.getBytes(), "DES");
            // 加密对象
            Cipher cipher = Cipher.getInstance("DES");
            //加密
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            // Both getBytes here and new String in decrypt use the platform default charset, so
            // both ends must share it for the text to round-trip.
            encryptedData = cipher.doFinal(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedData;
    }

    public static String decrypt(byte[] encryptedData, String key) {
        String decryptedData = null;
        try {
            Key deskey = getKey(key.getBytes(), "DES");
            Cipher decryptCipher = Cipher.getInstance("DES");
            decryptCipher.init(Cipher.DECRYPT_MODE, deskey);
            decryptedData = new String(decryptCipher.doFinal(encryptedData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedData;
    }

}
