/*
 * Shows whether the app may post notifications and, when it may not, lets the user tap through to
 * the system notification settings. The state is read again in every onResume, so the label and
 * arrow update when the user returns from the system settings.
 */
package com.telneria.model.me.ui.activity;

import android.view.View;

import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.NotificationUtils;
import com.telneria.model.me.R;
import com.telneria.model.me.databinding.XszMeActivityPushNotifyBinding;

/**
 * @Description: 推送设置
 */
public class XszPushSettingActivity extends XszBaseMvpUrlView {

    private XszMeActivityPushNotifyBinding mBinding;
    private NotificationUtils notificationUtils;

    /**
     * Last result of checkPushSwitchStatus; set in onResume and read by the row's click listener.
     */
    private boolean enabled;

    @Override
    protected int getView() {
        return R.layout.xsz_me_activity_push_notify;
    }

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_me_push_message_setting);
    }

    @Override
    public void init() {
        mBinding = (XszMeActivityPushNotifyBinding) getDataBinding();

        notificationUtils = new NotificationUtils(BaseApplication.getContext());

        mBinding.rlPushSetting.setOnClickListener(v -> {
            // The tap does nothing while notifications are on; it only opens the settings when
            // they are off.
            if (!enabled) {
                notificationUtils.openNotifySetting();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        enabled = notificationUtils.checkPushSwitchStatus();

        mBinding.tvState.setText(enabled ? "已开启" : "未开启");
        // The arrow is shown only while notifications are off, when the row can be tapped.
        mBinding.ivMore.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }

}
