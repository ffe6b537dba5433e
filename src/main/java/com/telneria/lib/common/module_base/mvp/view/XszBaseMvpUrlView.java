/*
 * Custom view base that injects presenter providers in initPresenter into a PresenterDispatch and
 * unbinds it in onDestroy; the null check covers a view destroyed before initPresenter ran.
 */
package com.telneria.lib.common.module_base.mvp.view;

import com.telneria.lib.common.module_base.base.BaseView;
import com.telneria.lib.common.module_base.mvp.PresenterDispatch;
import com.telneria.lib.common.module_base.mvp.PresenterProviders;

/**
 * Description: View基类
 */
public abstract class XszBaseMvpUrlView extends BaseView {

    private PresenterDispatch presenterDispatch;

    @Override
    public void initPresenter() {
        super.initPresenter();
        PresenterProviders providers = PresenterProviders.inject(this);
        presenterDispatch = new PresenterDispatch(providers);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenterDispatch != null) presenterDispatch.unBind();
    }
}
