/*
 * Builds the settings screen by wiring buttons to other screens: password change, about, account
 * cancellation and push settings, plus logout and a sound switch. Logout asks for confirmation in
 * a dialog that is built on first use and then reused. Confirming clears the session, routes to
 * the login screen and closes settings. The switch shows and writes the player state held by
 * XszMediaPlayerUtil.
 */
package com.telneria.model.me.ui.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.XszMediaPlayerUtil;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.model.me.R;
import com.telneria.model.me.databinding.XszMeActivitySettingBinding;

public class XszSettingActivity extends XszBaseMvpUrlView {

    private XszMeActivitySettingBinding mBinding;

    @Override
    protected int getView() {
        return 0;
    }

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_setting);
    }

    @Override
    public void init() {

    }

    /**
     * Built lazily by the exit button and kept, so repeated taps show the same dialog.
     */
    private XszCommonHintDialog mLogOutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_me_activity_setting, getContentView(), true);
        mBinding.tvMeChangePwd.setOnClickListener(view -> {
            skipActivity(XszModifyPwdActivity.class);
        });
        mBinding.tvSetting.setOnClickListener(view -> {
            skipActivity(XszAboutActivity.class);
        });
        mBinding.btnExit.setOnClickListener(view -> {
            if (mLogOutDialog == null) {
                mLogOutDialog = new XszCommonHintDialog.Builder(getAty())
                        .setTvContent("退出登录")
                        .setSureListener(view1 -> {
                            view1.dismiss();
                            CommonUtils.logOut();
                            ARouter.getInstance().build("/login/XszLoginActivity").navigation();
                            finish();
                        }).build();
            }
            mLogOutDialog.show();
        });
        mBinding.btnCancellation.setOnClickListener(view -> {
            skipActivity(XszCancelAccountActivity.class);
        });

        // The initial state is set before the listener is attached, so setting it does not write
        // back through setPlayerState.
        mBinding.switchView.setChecked(XszMediaPlayerUtil.getInstance().getPlayerState(true));
        mBinding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every toggle writes the new checked value straight to the shared player state.
                XszMediaPlayerUtil.getInstance().setPlayerState(b);
            }
        });
        mBinding.tvPushSetting.setOnClickListener(view -> {
            skipActivity(XszPushSettingActivity.class);
        });
    }

}
