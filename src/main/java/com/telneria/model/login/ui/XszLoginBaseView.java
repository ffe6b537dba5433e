/*
 * Gives login screens a white title bar and status bar and a black back icon. getView returns 0
 * and init is empty, so each subclass supplies its own content.
 */
package com.telneria.model.login.ui;

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.model.login.R;

public class XszLoginBaseView extends XszBaseMvpUrlView {
    @Override
    protected int getView() {
        // A layout id of 0 means subclasses inflate their content themselves, as
        // XszVerificationCodeActivity does in onCreate.
        return 0;
    }

    @Override
    public void init() {

    }

    @Override
    protected int getTitleBgColor() {
        return android.R.color.white;
    }

    @Override
    protected int setStatusBarColor() {
        return android.R.color.white;
    }

    @Override
    protected int getNavigationIcon() {
        return R.mipmap.xsz_icon_black_return_blod;
    }
}
