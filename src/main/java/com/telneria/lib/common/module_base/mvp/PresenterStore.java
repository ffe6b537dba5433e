/*
 * A HashMap of presenters keyed by class name; getMap returns the live map itself, so anything
 * changed through it is seen by put and get.
 */
package com.telneria.lib.common.module_base.mvp;

import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The presenters made for one view, by class name.
 */
public class PresenterStore {
    private final Map<String, BasePresenter> mMap = new HashMap<>();

    public void put(String key, BasePresenter presenter) {
        mMap.put(key, presenter);
    }

    public BasePresenter get(String key) {
        return mMap.get(key);
    }

    public Map<String, BasePresenter> getMap() {
        return mMap;
    }
}
