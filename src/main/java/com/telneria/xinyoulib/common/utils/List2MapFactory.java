/*
 * Builds a HashMap from a list, asking the callback for each element's key; a null list yields an
 * empty map.
 */
package com.telneria.xinyoulib.common.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表转 Map，键由回调给出（同键后者覆盖前者）
 */
public class List2MapFactory {
    public static <K, V> Map<K, V> convert(List<V> list, List2MapCallback<K, V> callback) {
        Map<K, V> map = new HashMap<>();
        if (list != null) {
            for (V v : list) {
                map.put(callback.getKey(v), v);
            }
        }
        return map;
    }

    /**
     * getKey is called once per element, in list order.
     */
    public interface List2MapCallback<K, V> {
        K getKey(V v);
    }
}
