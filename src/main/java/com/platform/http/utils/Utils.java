package com.platform.http.utils;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Generic type helpers for the callbacks.
 */
public class Utils {

    /**
     * The class of a type, or of its i-th type argument when it is parameterized.
     */
    public static Class getClass(Type type, int i) {
        if (type instanceof ParameterizedType) {
            return getGenericClass((ParameterizedType) type, i);
        } else if (type instanceof TypeVariable) {
            return getClass(((TypeVariable) type).getBounds()[0], 0);
        } else {
            return (Class) type;
        }
    }

    private static Class getGenericClass(ParameterizedType parameterizedType, int i) {
        Type genericClass = parameterizedType.getActualTypeArguments()[i];
        if (genericClass instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) genericClass).getRawType();
        } else if (genericClass instanceof GenericArrayType) {
            return (Class) ((GenericArrayType) genericClass).getGenericComponentType();
        } else if (genericClass instanceof TypeVariable) {
            return getClass(((TypeVariable) genericClass).getBounds()[0], 0);
        } else if (genericClass instanceof WildcardType) {
            return getClass(((WildcardType) genericClass).getUpperBounds()[0], 0);
        }
        return (Class) genericClass;
    }

    /**
     * The i-th type argument of a parameterized type, else the type itself.
     */
    public static Type getParameterizedType(Type type, int i) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[i];
        }
        return type;
    }

    /**
     * The generic superclass of a callback class that carries its type argument.
     */
    public static Type findNeedType(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        while (type instanceof Class && type != Object.class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return type;
    }
}
