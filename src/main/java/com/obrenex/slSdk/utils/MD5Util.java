/*
 * Produces MD5 and HmacMD5 digests and turns digest bytes into hex text. MD5Encode and encryptHMAC
 * return raw bytes, which bytesToHex (lowercase) or byte2hex (uppercase) can format. md5,
 * md5ToByte and registerSign hash and hex-encode in one step. They return "" or null when the
 * algorithm is unavailable.
 */
package com.obrenex.slSdk.utils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class MD5Util {
    /**
     * Lowercase hex digit for each value 0–15; byteToHex indexes it.
     */
    public static final String[] hexDigits = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String defaultKey = "YOUR_DEFAULT_KEY";

    /**
     * Returns the 16-byte digest of the UTF-8 text, or null after printing the stack trace if
     * anything fails.
     */
    public static byte[] MD5Encode(String origin)
    {
        byte[] resultString = null;
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = md.digest(origin.getBytes("utf-8"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return resultString ;
    }
    public static String bytesToHex(byte[] bytes)
    {
        // Each byte becomes two lowercase hex characters; bytes must not be null.
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
        {
            sb.append(byteToHex(b));
        }

        return sb.toString();
    }

    /*
         * 二进制转十六进制
         */
    public static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder();

        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            // 整数转成十六进制表示
            tmp = Integer.toHexString(b[n] & 0XFF);
            if (tmp.length() == 1) {// 每个字节8为，转成16进制标志，2个16进制位
                sb.append("0");
            }
            sb.append(tmp.toUpperCase());
        }
        return sb.toString();
    }

    public static String byteToHex(byte b)
    {
        int ret = b;
        if (ret < 0)
        {
            // Adding 256 moves the signed range into 0–255. For -1 this gives 255, then m = 15 and
            // n = 15, so the result is "ff".
            ret = ret + 256;
        }
        int m = ret / 16;
        int n = ret % 16;
        return hexDigits[m] + hexDigits[n];
    }
    public static byte[] encryptHMAC(String data, String key) {

        String HMAC_KEY = "HmacMD5";
        byte[] valid = null;

        try {
            // The key's UTF-8 bytes form the HmacMD5 key. The method returns the 16-byte MAC, or
            // null if key setup or encoding fails.
            SecretKey secretKey = new SecretKeySpec(key.getBytes("utf-8"),
                    HMAC_KEY);
            Mac mac;

            mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            valid = mac.doFinal(data.getBytes("utf-8"));

        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return valid;
    }
    public static String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            // getBytes() uses the platform default charset, which is UTF-8 on Android. The b <
            // 0x10 padding keeps every byte at two digits, so the result is always 32 lowercase
            // characters.
            byte[] bt = md.digest(string.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte aBt : bt) {
                int b = (0xFF & aBt);
                if (b < 0x10){
                    sb.append("0");
                }
                sb.append(Integer.toHexString(b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

    }
    public static byte[] md5ToByte(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            byte[] bt = md.digest(string.getBytes("UTF-8"));
            StringBuffer sb = new StringBuffer();
            for (byte aBt : bt) {
                int b = (0xFF & aBt);
                if (b < 0x10){
                    sb.append("0");
                }
                sb.append(Integer.toHexString(b));
            }
            // Returns the bytes of the 32-character hex string, not the 16 raw digest bytes that
            // MD5Encode gives.
            return sb.toString().getBytes();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

    }
    public static String registerSign(String phone){
        try {
            // Hashes a fixed prefix joined with the phone text, hex-encoded the same way as md5.
            String sign = "YOUR_SIGN_SALT" + phone;
            MessageDigest md = MessageDigest.getInstance("md5");
            byte[] bt = md.digest(sign.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte aBt : bt) {
                int b = (0xFF & aBt);
                if (b < 0x10){
                    sb.append("0");
                }
                sb.append(Integer.toHexString(b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

}
