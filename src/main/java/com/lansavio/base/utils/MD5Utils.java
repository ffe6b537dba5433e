/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters. Empty or null input returns "" rather than the digest of an empty string, and any
 * failure also returns "".
 */
package com.lansavio.base.utils;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * MD5 工具类
 */
public class MD5Utils {

    /**
     * 计算字符串的 md5 值（十六进制小写）
     */
    public static String md5(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        MessageDigest localMessageDigest;
        try {
            localMessageDigest = MessageDigest.getInstance("MD5");
            localMessageDigest.update(paramString.getBytes("UTF-8"));
            byte[] arrayOfByte = localMessageDigest.digest();
            StringBuffer localStringBuffer = new StringBuffer("");
            for (int i = 0; i < arrayOfByte.length; i++) {
                // Java bytes are signed, so adding 256 maps them to 0..255; byte -1 becomes 255,
                // which prints as "ff".
                int j = arrayOfByte[i];
                if (j < 0)
                    j = j + 256;
                // Values below 16 need a leading zero to keep two digits per byte; 10 prints as
                // "0a", not "a".
                if (j < 16)
                    localStringBuffer.append("0");
                localStringBuffer.append(Integer.toHexString(j));
            }
            String str = localStringBuffer.toString();
            return str;
        } catch (Exception localNoSuchAlgorithmException) {
            localNoSuchAlgorithmException.printStackTrace();
        }
        return "";
    }

}
