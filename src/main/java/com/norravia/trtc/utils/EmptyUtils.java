/*
 * Checks emptiness by type in a fixed order: null first, then text length, then collection and map
 * emptiness, and finally any array through reflection. Any other object counts as non-empty.
 */
package com.norravia.trtc.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null, an empty text, collection, map or array all count as empty.
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Array.getLength also handles primitive arrays, so new int[0] is empty while a plain
        // Object is not.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }
}
