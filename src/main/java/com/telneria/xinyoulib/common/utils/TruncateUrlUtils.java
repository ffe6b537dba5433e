/*
 * Splits the query part of a url into a map from names to values.
 */
package com.telneria.xinyoulib.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 截取链接中 "?" 之后的参数
 */
public class TruncateUrlUtils {
    /**
     * a=1&b=2 形式的参数拆成 Map；没有 "?" 时整个串按参数解析
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        }
        int index = url.indexOf('?');
        String params = index >= 0 ? url.substring(index + 1) : url;
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' or with an empty name are skipped, and values are kept as written
            // without decoding; for example "?a=1&b&=2" yields only a mapped to 1.
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
