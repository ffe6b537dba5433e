/*
 * Extracts query parameters from a URL into a HashMap and reads values from such a map, using ""
 * for anything absent.
 */
package com.drasafen.android.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL参数解析工具类
 * 用于解析URL中"?"之后的查询参数
 */
public final class UrlParamParser {

    /**
     * 解析URL中的查询参数，返回Map结构
     * 先按"&"和"="拆分，再对每个键和值进行两次解码；不含"?"时返回空Map
     * @param url 包含查询参数的URL
     * @return 解析后的参数Map
     */
    public static Map<String, String> parseQuery(String url) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return map;
        }
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            // Only the part between the first and second "?" is used: "a?x=1?y=2" keeps "x=1". The
            // split drops a trailing empty part, so "page?" gives one part and an empty map.
            String[] urlParts = url.split("[?]");
            if (url.length() > 1 && urlParts.length > 1 && urlParts[1] != null) {
                url = urlParts[1];
            } else {
                url = null;
            }
        }

        if (TextUtils.isEmpty(url) || url.length() == 0) {
            return map;
        }

        String attr_array[] = url.split("[&]");
        for (String s : attr_array) {
            // The limit of 2 splits at the first "=" only, so "k=a=b" gives the value "a=b".
            String[] keyValue = s.split("[=]", 2);
            // Decoding twice turns "%2520" into "%20" and then into a space, and each "+" becomes
            // a space. A later duplicate key overwrites the earlier one.
            String key = safeUrlDecode(safeUrlDecode(keyValue[0], "utf-8"), "utf-8");
            if (keyValue.length > 1) {
                map.put(key, safeUrlDecode(safeUrlDecode(keyValue[1], "utf-8"), "utf-8"));
            } else if (!key.equals("")) {
                map.put(key, "");
            }
        }
        return map;
    }

    /**
     * 安全地从Map中获取值
     */
    public static String getMapValue(String key, Map<String, String> map) {
        if (CollectionUtil.isEmpty(map)) {
            return "";
        } else {
            // On API 24 and above, getOrDefault returns a stored null as null. The older branch
            // turns a null value into "". parseQuery never stores null, so its maps behave the
            // same in both branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return map.getOrDefault(key, "");
            } else {
                if (map.get(key) == null) {
                    return "";
                } else {
                    return map.get(key);
                }
            }
        }
    }

    /**
     * 安全地进行URL解码
     */
    private static String safeUrlDecode(String str, String enc) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLDecoder.decode(str, enc);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return str;
        }
    }
}
