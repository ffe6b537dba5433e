/*
 * Builds and verifies request signatures over string maps. generateSign sorts the keys, joins
 * non-empty pairs as key=value with '&', then hashes with HMAC under the key string as given, or
 * with MD5 after appending the Base64-decoded key. checkSign takes the key and the expected sign
 * from the map itself, strips ignored entries, regenerates the signature and compares the hex
 * strings.
 */
package com.obrenex.slSdk.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * 值校验
 */
public class SlCheckParamsUtil {
    public static final String TAG = "SLSDK-->ParamsUtil";

    /**
     * 生成签名
     *
     * @param parasMap  参数
     * @param signKey   密钥
     * @param algorithm 加密类型
     * @return String
     * @throws IOException
     */
    public static String generateSign(Map<String, String> parasMap, String signKey, String algorithm) throws IOException {
        // A null or empty map, or an empty key, yields null rather than a signature; checkSign
        // turns that null into false.
        if (null == parasMap || parasMap.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(signKey)) {
            return null;
        }
        String decodedKey = Base64Utils.decode(signKey);
        String[] keyArray = parasMap.keySet().toArray(new String[0]);
        // Sorting fixes the pair order regardless of map iteration order, so signer and verifier
        // build the same message.
        Arrays.sort(keyArray);

        StringBuilder message = new StringBuilder();
        for (String key : keyArray) {
            String value = parasMap.get(key);
            // Pairs with an empty key or value are dropped; {b=2, a=1, c=""} gives a=1&b=2.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                if (message.length() > 0) {
                    message.append("&").append(key).append("=").append(value);
                } else {
                    message.append(key).append("=").append(value);
                }
            }
        }

        byte[] encode;
        // Any other algorithm, null included, takes the MD5 branch, and only that branch uses the
        // decoded key, giving for example a=1&b=2&key=<decoded>.
        if ("hmac".equalsIgnoreCase(algorithm)) {
            encode = MD5Util.encryptHMAC(message.toString(), signKey);
        } else {
            message.append("&key=").append(decodedKey);
            String signTemp = message.toString();
            encode = MD5Util.MD5Encode(signTemp);
        }
        return MD5Util.byte2hex(encode);
    }

    /**
     * 签名校验
     *
     * @param param      参数
     * @param algorithm  加密类型
     * @param ignoreKeys 排除参数
     * @return Boolean
     */
    public static Boolean checkSign(Map<String, String> param, String algorithm, String[] ignoreKeys) {
        try {
            if (null == param || param.isEmpty()) {
                return false;
            }
            // Neither merSignKey nor sign is excluded automatically, so both enter the regenerated
            // message unless listed in ignoreKeys.
            String signKey = param.get("merSignKey");
            if (TextUtils.isEmpty(algorithm) || !("md5".equalsIgnoreCase(algorithm) || "hmac".equalsIgnoreCase(algorithm))) {
                algorithm = "md5";
            }

            String sign = param.get("sign");
            if (TextUtils.isEmpty(sign)) {
                return false;
            }
            if (null != ignoreKeys && ignoreKeys.length > 0) {
                for (String ignoreKey1 : ignoreKeys) {
                    // Removal mutates the caller's map, so ignored entries are gone after the
                    // call.
                    param.remove(ignoreKey1);
                }
            }

            String signGen = generateSign(param, signKey, algorithm);
            if (TextUtils.isEmpty(signGen)) {
                return false;
            }

            if (signGen.equals(sign)) {
                return true;
            }
        } catch (IOException e) {
            e.getMessage();
        }
        return false;
    }
}
