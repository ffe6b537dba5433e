/*
 * Builds presenters for a view by reflection. inject first walks the view's class chain,
 * constructs each @CreatePresenter class once through newPresenter and keeps it in a
 * PresenterStore keyed by class name. It then scans the same chain for @PresenterVariable fields
 * and assigns each a stored presenter of a matching type. The providers object is returned so the
 * caller can still reach every presenter through the store. A constructor or field-access failure
 * surfaces as IllegalStateException.
 */
package com.telneria.lib.common.module_base.mvp;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Makes the presenters a view names in @CreatePresenter, each with the view, and sets them into the
 * view's @PresenterVariable fields.
 */
public class PresenterProviders {
    private final PresenterStore mPresenterStore = new PresenterStore();

    /**
     * create must run before injectFields, because injection only looks at presenters already in
     * the store.
     */
    public static PresenterProviders inject(Object view) {
        PresenterProviders providers = new PresenterProviders();
        providers.create(view);
        providers.injectFields(view);
        return providers;
    }

    public PresenterStore getPresenterStore() {
        return mPresenterStore;
    }

    private void create(Object view) {
        // Walks from the concrete class up to, but not including, Object, so superclass
        // annotations count too; a presenter class named again higher up is skipped by the null
        // check below.
        for (Class<?> c = view.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            CreatePresenter annotation = c.getAnnotation(CreatePresenter.class);
            if (annotation == null) continue;
            for (Class<?> presenterClass : annotation.presenter()) {
                if (mPresenterStore.get(presenterClass.getName()) == null) {
                    mPresenterStore.put(presenterClass.getName(), newPresenter(presenterClass, view));
                }
            }
        }
    }

    /**
     * Uses the first public one-argument constructor whose parameter type accepts the view; the
     * order of getConstructors is not fixed, so two fitting constructors leave the choice open.
     */
    static BasePresenter newPresenter(Class<?> presenterClass, Object view) {
        for (Constructor<?> constructor : presenterClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 1 && types[0].isInstance(view)) {
                try {
                    return (BasePresenter) constructor.newInstance(view);
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create " + presenterClass.getName(), e);
                }
            }
        }
        throw new IllegalStateException(presenterClass.getName() + " has no constructor taking " + view.getClass().getName());
    }

    private void injectFields(Object view) {
        for (Class<?> c = view.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(PresenterVariable.class) == null) continue;
                // HashMap order decides which presenter a field gets when several fit its type;
                // the break stops at the first match.
                for (BasePresenter presenter : mPresenterStore.getMap().values()) {
                    if (field.getType().isInstance(presenter)) {
                        try {
                            // Needed because annotated fields may be package-private or private.
                            field.setAccessible(true);
                            field.set(view, presenter);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                        break;
                    }
                }
            }
        }
    }
}
