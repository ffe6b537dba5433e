/*
 * Captures the type argument a subclass supplies for T, keeping the full Type and its raw Class;
 * creating it other than through a subclass with a concrete argument fails the ParameterizedType
 * cast.
 */
package com.lansavio.ocr.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class DefaultTargetType<T> {
    private Type type;
    private Class<T> classType;

    public DefaultTargetType() {
        Type superClass = getClass().getGenericSuperclass();
        type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            // For an argument such as List<String>, classType becomes List while type keeps
            // List<String>.
            classType = (Class<T>) ((ParameterizedType) type).getRawType();
        } else {
            classType = (Class<T>) type;
        }
    }

    public Type getType() {
        return type;
    }

    public Class<T> getClassType() {
        return classType;
    }
}
