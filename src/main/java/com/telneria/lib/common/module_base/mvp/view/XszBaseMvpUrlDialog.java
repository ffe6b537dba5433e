/*
 * Dialog base that, in initPresenter, fills mPresenter through ReflectionUtils and wraps providers
 * injected for this dialog in a PresenterDispatch, then unbinds that dispatch when the dialog
 * stops. Nothing is bound until initPresenter runs.
 */
package com.telneria.lib.common.module_base.mvp.view;

import android.content.Context;

import com.telneria.lib.common.module_base.base.BaseDialog;
import com.telneria.lib.common.module_base.mvp.PresenterDispatch;
import com.telneria.lib.common.module_base.mvp.PresenterProviders;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;
import com.telneria.lib.common.module_base.utils.ReflectionUtils;

/**
 * Description: View基类
 */
public abstract class XszBaseMvpUrlDialog<P extends BasePresenter> extends BaseDialog {

    protected P mPresenter;

    private PresenterDispatch presenterDispatch;

    public XszBaseMvpUrlDialog(Context context) {
        super(context);
    }

    public XszBaseMvpUrlDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        mPresenter = ReflectionUtils.createPresenter(this);
        PresenterProviders providers = PresenterProviders.inject(this);
        presenterDispatch = new PresenterDispatch(providers);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a dialog stopped before initPresenter ran, when there is no
        // dispatch to unbind.
        if (presenterDispatch != null) presenterDispatch.unBind();
    }
}
