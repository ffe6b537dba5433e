/*
 * Hosts the collection-code activation screen by wrapping a single ActivateCollectionCodeFragment
 * in this activity's container, forwarding the "charge" Parcelable it received in its Intent.
 * initView reads the extra and the back view, and initListener then uses both, so it relies on
 * initView having run first. A sticky network monitor callback shows or closes the base class's
 * network dialog according to the reported type.
 */
package com.drasafen.android.activecolleccode;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.drasafen.android.R;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.lib.base.AbsFmtMgrActivity;
import com.drasafen.android.lib.fmtmgr.core.anim.DefaultHorizontalAnimator;
import com.drasafen.android.lib.fmtmgr.core.anim.FragmentAnimator;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;

public class ActivateCollectionCodeWrapActivity extends AbsFmtMgrActivity {
    private Charge charge;
    private FrameLayout backView;

    @Override
    public int getLayoutId() {
        return R.layout.activate_collection_qr_code_wrap;
    }


    @Override
    public void initView() {
        // May be null when the Intent carries no "charge" extra; initListener checks for that
        // before copying it into the fragment's arguments.
        charge = getIntent().getParcelableExtra("charge");
        backView = findViewById(R.id.fl_back);
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        backView.setOnClickListener((v) -> {
            onBackPressed();
        });
        // The bundle is always created, so the fragment receives arguments even when there is no
        // charge.
        Bundle bundle = new Bundle();
        if (charge != null) {
            bundle.putParcelable("charge", charge);
        }
        ActivateCollectionCodeFragment fragment = ActivateCollectionCodeFragment.newInstance(bundle);
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


    /**
     * Types 1, 2 and 3 close the dialog; every other value, including 5, which is also subscribed
     * here, shows it.
     */
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int type) {
        if (type == 1
                || type == 2
                || type == 3) {
            closeNetworkMonitorDialog();
        } else {
            showNetworkMonitorDialog();
        }
    }

}
