package com.lansavio.base.base;

import com.lansavio.base.base.activity.IBaseDisplay;

/**
 * Pairs attachView with detachView; BaseViewModel drops its view reference on detach.
 */
public interface IBaseViewModel {

    /**
     * Attach view display
     *
     * @param view {@link IBaseDisplay}
     */
    void attachView(IBaseDisplay view);

    /**
     * Detach view display
     */
    void detachView();
}
