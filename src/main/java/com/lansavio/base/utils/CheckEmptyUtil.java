package com.lansavio.base.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks for the types the library passes: text, collections, maps and arrays.
 */
public class CheckEmptyUtil {

    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o instanceof Object[]) return ((Object[]) o).length == 0;
        return false;
    }
}
