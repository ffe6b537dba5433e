/*
 * Screen that only hosts XszMeFragment: it uses the xsz_me_activity_me layout and hides the base
 * view's navigation.
 */
package com.telneria.model.me;

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;

public class XszMeActivity extends XszBaseMvpUrlView {

    @Override
    protected int getView() {
        return R.layout.xsz_me_activity_me;
    }

    @Override
    public void init() {
        // commitNow applies the replace at once, so the fragment is attached to R.id.container by
        // the time init returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, XszMeFragment.newInstance()).commitNow();
    }

    @Override
    protected boolean isNeedNavigation() {
        return false;
    }

}
