/*
 * Hashes the string's UTF-8 bytes with MD5 and returns the 32-character lowercase hex digest. If
 * anything fails, including a null input, the exception is printed and an empty string is
 * returned.
 */
package com.drasafen.android.util;

import java.security.MessageDigest;

public final class Md5Util {
    public static String md5(String string) {
        String result = "";

        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(string.getBytes("UTF-8"));
            byte[] digest=digester.digest();
            StringBuffer hexString = new StringBuffer("");
            int offset = 0;
            for (int i = 0; i < digest.length; ++i) {
                // Adding 256 maps a negative byte into 0–255, so -1 becomes 255 and prints "ff". A
                // value under 16 gets a leading zero, so 10 prints "0a".
                offset = digest[i];
                if (offset < 0) {
                    offset += 256;
                }

                if (offset < 16) {
                    hexString.append("0");
                }

                hexString.append(Integer.toHexString(offset));
            }
            result = hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
