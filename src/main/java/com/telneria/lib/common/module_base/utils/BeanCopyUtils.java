package com.telneria.lib.common.module_base.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies of beans, so that a screen can change its own without touching the cached ones.
 */
public class BeanCopyUtils {

    /** A deep copy of the list, each bean written to JSON and read back. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> copyList(List<T> list) {
        List<T> copy = new ArrayList<>();
        if (list != null) {
            for (T bean : list) {
                copy.add((T) JsonUitls.toModel(JsonUitls.modelToStr(bean), bean.getClass()));
            }
        }
        return copy;
    }
}
