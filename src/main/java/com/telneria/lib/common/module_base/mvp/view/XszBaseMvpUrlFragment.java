/*
 * Fragment base that injects presenter providers in initPresenter, wraps them in a
 * PresenterDispatch and unbinds it in onDestroyView, unless a subclass makes isUnbind return
 * false.
 */
package com.telneria.lib.common.module_base.mvp.view;

import com.telneria.lib.common.module_base.base.BaseFragment;
import com.telneria.lib.common.module_base.mvp.PresenterDispatch;
import com.telneria.lib.common.module_base.mvp.PresenterProviders;

/**
 * Description: View基类
 */
public abstract class XszBaseMvpUrlFragment extends BaseFragment {

    private PresenterDispatch presenterDispatch;

    @Override
    public void initPresenter() {
        super.initPresenter();
        PresenterProviders providers = PresenterProviders.inject(this);
        presenterDispatch = new PresenterDispatch(providers);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isUnbind() && presenterDispatch != null)
            presenterDispatch.unBind();
    }

    /**
     * Subclass hook: returning false keeps the dispatch bound after the view is destroyed.
     */
    protected boolean isUnbind() {
        return true;
    }
}
