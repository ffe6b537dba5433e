/*
 * Shows the "me" profile page from the in-memory user cache and wires its buttons to settings,
 * profile, invite, collection, assistant and scanner screens, plus two screens that first fetch a
 * ticket for CLIENTID_FL. The base class calls init, which registers the fragment with EventBus.
 * onViewCreated binds the layout, fills it through setData and attaches the click listeners. The
 * two event handlers refresh the view when the employee or avatar changes, and onDestroyView
 * unregisters, so no events reach a destroyed view. Every view update goes through mBinding, so it
 * needs onViewCreated to have run first.
 */
package com.telneria.model.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean;
import com.telneria.lib.common.module_base.event.XszCommonEvent;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment;
import com.telneria.lib.common.module_base.otherbusiness.GetTicketUtils;
import com.telneria.lib.common.module_base.otherbusiness.XszBusinessClientIdAndUrl;
import com.telneria.lib.common.module_base.ui.scan.XszCaptureActivity;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.PermissionsRequest;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.me.databinding.XszMeFragmentMeBinding;
import com.telneria.model.me.ui.activity.XszInviteNewColleagueActivity;
import com.telneria.model.me.ui.activity.XszSettingActivity;
import com.telneria.model.me.ui.activity.XszUserInfoActivity;
import com.lansavio.library.FuliRedEnvelopeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path, so other modules can get the fragment through ARouter without
 * a compile-time reference to the class.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/me/XszMeFragment")
public class XszMeFragment extends XszBaseMvpUrlFragment {

    /**
     * Set only in onViewCreated; setData and both event handlers read it, so they depend on that
     * assignment having happened.
     */
    private XszMeFragmentMeBinding mBinding;

    public static XszMeFragment newInstance() {
        XszMeFragment meFragment = new XszMeFragment();
        return meFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_me_fragment_me;
    }

    @Override
    protected void init() {
        // EventBus throws if a subscriber registers twice, so the check keeps repeated init calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init; without it, events would keep arriving and write
        // into the binding of a view that no longer exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast holds only while getLayoutId returns xsz_me_fragment_me, whose generated
        // binding class is XszMeFragmentMeBinding.
        mBinding = (XszMeFragmentMeBinding) getDataBinding();
        setData();

        mBinding.ivWhiteSetting.setOnClickListener(v -> startActivity(new Intent(getContext(), XszSettingActivity.class)));
        mBinding.constraintUserInfo.setOnClickListener(v -> startActivity(new Intent(getContext(), XszUserInfoActivity.class)));
        mBinding.tvInviteNewColleague.setOnClickListener(v -> startActivity(new Intent(getContext(), XszInviteNewColleagueActivity.class)));
        mBinding.tvIncomeSign.setOnClickListener(v -> {
            showLoaddingDialog();
            // The loading dialog opened above is closed in both callbacks, so it never stays up
            // after the ticket request ends.
            GetTicketUtils.getInstance().request(XszBusinessClientIdAndUrl.CLIENTID_FL, new GetTicketUtils.CallBack() {
                @Override
                public void onSuccess(String ticket, XszGetTicketResponseBean response) {
                    // The fetched ticket is the only credential handed to the helper for the
                    // salary-sign screen.
                    FuliRedEnvelopeHelper.getInstance().openSalarySign(getActivity(), ticket);
                    dismissLoadingDialog();
                }

                @Override
                public void onFail(String content) {
                    dismissLoadingDialog();
                    // On failure the server or client message arrives as content and is shown
                    // unchanged.
                    ToastUtils.showLocalToast(content);

                }
            });

        });
        mBinding.tvMyPackage.setOnClickListener(v -> {
            showLoaddingDialog();
            // Same ticket flow as the income-sign button, but the ticket opens the wallet instead.
            GetTicketUtils.getInstance().request(XszBusinessClientIdAndUrl.CLIENTID_FL, new GetTicketUtils.CallBack() {
                @Override
                public void onSuccess(String ticket, XszGetTicketResponseBean response) {
                    FuliRedEnvelopeHelper.getInstance().openWallet(getActivity(), ticket);
                    dismissLoadingDialog();
                }

                @Override
                public void onFail(String content) {
                    dismissLoadingDialog();
                    ToastUtils.showLocalToast(content);


                }
            });

        });
        mBinding.tvNewAssistant.setOnClickListener(v -> {
            // Without location permission, location and read-external-storage are requested
            // together, and the app navigates only after the grant; cancelling just shows a toast
            // asking for location permission.
            if (!PermissionsRequest.hasPermission_LOCATION(BaseApplication.getContext())) {
                PermissionsRequest.requestPermission_LOCATION_READEXTERNALSTORAGE(new PermissionsRequest.PermissionRequestCallback() {
                    @Override
                    public void onSuccess() {
                        ARouter.getInstance().build("/assistant/XszAssistantMainActivity").navigation();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast("请先授予定位权限！");
                    }
                });
            } else {
                // Permission is already held, so the app goes straight to the assistant screen.
                ARouter.getInstance().build("/assistant/XszAssistantMainActivity").navigation();
            }

        });
        mBinding.tvMyCollect.setOnClickListener(v->{
            ARouter.getInstance().build("/home/XszCollectActivity").navigation();
        });
        mBinding.ivWhiteScan.setOnClickListener(v -> {
            XszCaptureActivity.start();
        });
    }

    /**
     * Fills the header from RunMemoryCache. The company name is written before the null check, so
     * it still shows when no user info is cached. With user info, it is written again with a
     * fallback text ("not yet joined a company") when the name is empty.
     */
    private void setData() {
        XszUserInfo userInfo = RunMemoryCache.getInstance().getUserInfo();
        mBinding.tvCompanyName.setText(RunMemoryCache.getInstance().getCompanyName());

        if (null == userInfo) {
            return;
        }
        mBinding.tvUserName.setText(userInfo.name);
        // Only the exact string "1" picks the verified icon. Any other value, including null,
        // picks the unverified one.
        mBinding.ivRealName.setBackgroundResource("1".equals(userInfo.identityStatus) ? R.mipmap.xsz_icon_me_tran_has_real_name : R.mipmap.xsz_icon_me_tran_has_no_real_name);
        mBinding.tvCompanyName.setText(TextUtils.isEmpty(RunMemoryCache.getInstance().getCompanyName()) ? "暂未加入企业" : RunMemoryCache.getInstance().getCompanyName());

        // The default head image serves as both the placeholder and the error image, so a missing
        // or failed URL still shows an avatar.
        GlideUtils.getInstance().displayImage(userInfo.userLogoUrl, mBinding.ivUserLogo, R.mipmap.xsz_icon_normal_head, R.mipmap.xsz_icon_normal_head);
    }

    /**
     * Runs on the main thread because setData touches views; it reloads every header field after
     * an employee change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XszCommonEvent.ChangeEmployee event) {
        setData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XszCommonEvent.ChangeUserLogo event) {
        // Reloads only the avatar. Unlike setData, it reads userLogoUrl without a null check, so
        // it expects user info to be cached when the event arrives.
        GlideUtils.getInstance().displayImage(RunMemoryCache.getInstance().getUserInfo().userLogoUrl, mBinding.ivUserLogo, R.mipmap.xsz_icon_normal_head, R.mipmap.xsz_icon_normal_head);
    }
}
