/*
 * Builds a view's presenter by reflection. It walks up the view's class chain and looks for a
 * generic superclass whose type argument is a BasePresenter subclass. It then calls a public
 * one-argument constructor of that class that accepts the view. The first match wins, and null is
 * returned when nothing matches.
 */
package com.telneria.lib.common.module_base.utils;

import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the presenter named by a view's generic type argument (e.g. XszBaseMvpUrlDialog<P>).
 */
public class ReflectionUtils {

    @SuppressWarnings("unchecked")
    public static <P> P createPresenter(Object view) {
        for (Class<?> c = view.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) argument)) {
                    for (Constructor<?> constructor : ((Class<?>) argument).getConstructors()) {
                        Class<?>[] types = constructor.getParameterTypes();
                        // Only a constructor whose single parameter the view is an instance of is
                        // used. Any exception from the reflective call is rethrown as
                        // IllegalStateException.
                        if (types.length == 1 && types[0].isInstance(view)) {
                            try {
                                return (P) constructor.newInstance(view);
                            } catch (Exception e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
