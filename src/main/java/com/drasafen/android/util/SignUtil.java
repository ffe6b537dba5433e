/*
 * Builds an uppercase MD5 request signature from a parameter map and a key. generateSign sorts the
 * parameters, joins the non-empty ones as k=v&, appends key=..., logs the source with the key
 * masked, and hashes it with toMd5Hex.
 */
package com.drasafen.android.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 签名工具类，用于生成API请求签名
 * 签名算法：按参数名ASCII码从小到大排序后拼接，再进行MD5签名
 */
public final class SignUtil {

    /**
     * 将数据转换为MD5 32位小写字符串
     *
     * @param data 原始数据
     * @return MD5加密后的字符串
     */
    private static String toMd5Hex(String data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data.getBytes());
            byte[] b = md.digest();
            char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            char[] cs = new char[b.length * 2];
            int idx = 0;
            // Writes the high nibble and then the low nibble of each byte as lowercase hex, giving
            // 32 characters for a 16-byte digest.
            for (byte b0 : b) {
                // The byte widens to int with sign extension, so the & 0xf is what limits the
                // index: (byte)0xAB shifted gives a large value, and masking leaves 0xA, which is
                // 'a'.
                cs[idx++] = HEX_DIGITS[b0 >>> 4 & 0xf];
                cs[idx++] = HEX_DIGITS[b0 & 0xf];
            }

            return new String(cs);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据参数和密钥生成API签名
     *
     * @param params API请求参数map，会按参数名排序后进行签名
     * @param key    商户签名密钥
     * @return 签名结果字符串（大写）
     */
    public static String generateSign(Map<String, String> params, String key) {
        Map<String, String> tree = new TreeMap<String, String>();
        // Removes any existing sign entry from the caller's own map, so an old signature is never
        // signed again.
        params.remove("sign");
        for (Map.Entry<String, String> mEntry : params.entrySet())
            tree.put(mEntry.getKey(), mEntry.getValue());
        String signSrc = "";
        Set<String> keys = tree.keySet();
        for (String string : keys) {

            if (tree.get(string) == null || "".equals(tree.get(string)))
                continue;
            signSrc += String.format("%s=%s&", string, tree.get(string));
        }
        // The key is appended after the sorted pairs, not sorted among them.
        signSrc += "key=" + key;
        // 日志中隐去签名密钥
        LoggerUtil.e("签名数据===============signSrc = " + signSrc.substring(0, signSrc.length() - String.valueOf(key).length()) + "***");

        String sign = toMd5Hex(signSrc).toUpperCase();
        LoggerUtil.e("签名============= sign = " + sign);

        return sign;
    }
}
