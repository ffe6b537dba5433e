/*
 * Unbinds every presenter held in the store of the PresenterProviders given at construction, and
 * skips null entries.
 */
package com.telneria.lib.common.module_base.mvp;

import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;

import java.util.Map;

/**
 * @描述:presenter
 */
public class PresenterDispatch {
    /**
     * presenter的仓库
     **/
    private PresenterProviders mProviders;

    public PresenterDispatch(PresenterProviders providers) {
        mProviders = providers;
    }

    /**
     * 解绑所有的presenter
     */
    public <P extends BasePresenter> void unBind() {
        // The map is read again on each call, so presenters stored after construction are also
        // unbound.
        Map<String, BasePresenter> map = mProviders.getPresenterStore().getMap();

        for (Map.Entry<String, BasePresenter> entry : map.entrySet()) {
            BasePresenter presenter = entry.getValue();
            if (presenter == null) {
                continue;
            }
            presenter.unBind();
        }
    }
}
