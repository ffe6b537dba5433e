/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as lowercase hex. Any
 * failure, including null input, ends in the catch and returns an empty string.
 */
package com.lansavio.library.h5.utils;

import java.security.MessageDigest;

// md5加密
public class MD5Utils {
    public static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes("UTF-8"));
            hash = digest.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        StringBuffer hex = new StringBuffer("");
        for (int i = 0; i < hash.length; i++) {
            int in = hash[i];
            // Maps a signed byte to 0..255, e.g. -1 becomes 255, and zero-pads values below 16,
            // e.g. 10 becomes "0a", so each byte gives two digits.
            if (in < 0) {
                in = 256 + in;
            }
            if (in < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(in));
        }
        return hex.toString();
    }
}
