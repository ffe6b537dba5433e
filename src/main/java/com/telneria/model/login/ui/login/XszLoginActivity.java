/*
 * Runs the login screen, which offers phone-number-and-password login, an SMS code request and
 * one-tap login. Password login is a chain of requests: login() calls checkIdentityStatus, an
 * "active" result requests the public key, and that response calls loginWithPwd. All results
 * return through onResponse, which picks a branch by request class. On a token, onResponse stores
 * it and requests user info, and it passes every other response to XszLoginAfterUtils along with
 * any invite from onNewIntent. A shared TextWatcher enables the buttons, and a LoginSuccess event
 * closes the screen.
 */
package com.telneria.model.login.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.request.XszGetPublicKeyRequestBean;
import com.telneria.lib.common.module_base.bean.response.XszGetPublicKeyResponseBean;
import com.telneria.lib.common.module_base.bean.response.XszInviteResponse;
import com.telneria.lib.common.module_base.bean.response.XszToken;
import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum;
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ServiceAndPrivacyH5Utils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.lib.onetablogin.XszOneTabLoginBean;
import com.telneria.lib.onetablogin.XszOneTabLoginUtils;
import com.telneria.model.login.R;
import com.telneria.model.login.Uitls.XszLoginAfterUtils;
import com.telneria.model.login.XszLoginCommonEvent;
import com.telneria.model.login.bean.requestbean.XszLoginCheckIdentityRequestBean;
import com.telneria.model.login.bean.requestbean.XszLoginLoginWithPwdRequestBean;
import com.telneria.model.login.bean.requestbean.XszLoginSendSmsVerificationRequest;
import com.telneria.model.login.bean.requestbean.XszOneTapAuthorizeRequest;
import com.telneria.model.login.bean.response.XszLoginCheckIdentityResponseBean;
import com.telneria.model.login.bean.response.XszLoginSendSmsVerificationResponse;
import com.telneria.model.login.databinding.XszLoginActivityLoginBinding;
import com.telneria.model.login.presenter.XszLoginCommonPresenter;
import com.telneria.model.login.ui.XszLoginBaseView;
import com.telneria.model.login.ui.code.XszVerificationCodeActivity;
import com.telneria.model.login.ui.joincompany.XszJoinCompanyActivity;
import com.telneria.model.login.ui.sendcode.XszSendCodeActivity;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@CreatePresenter(presenter = {
        XszLoginCommonPresenter.class,
        CommonPresenter.class
})
@com.alibaba.android.arouter.facade.annotation.Route(path = "/login/XszLoginActivity")
public class XszLoginActivity extends XszLoginBaseView implements TextWatcher {

    @PresenterVariable
    XszLoginCommonPresenter mXszLoginCommonPresenter;

    @PresenterVariable
    CommonPresenter mCommonPresenter;

    private XszLoginActivityLoginBinding mBinding;
    // MMKV key for the last phone number that received a token. It is written in onResponse and
    // read in onCreate to prefill the field.
    private final String USER_NAME = "USER_NAME";

    // Toggled by the eye icon. False means the password is masked.
    private boolean isShowPwd = false;

    // Set only in onNewIntent and passed to XszLoginAfterUtils for responses that onResponse does
    // not handle itself.
    private XszInviteResponse mXszInviteResponse;

    /**
     * 登录类型  验证码登录 密码登录
     */
    private int mLoginType;

    protected boolean isNeedNavigation() {
        return false;
    }

    // Skips everything until onCreate has inflated the binding. Each new intent replaces the
    // invite, so an intent without the extra clears it while the views stay as they were. With an
    // invite, only the code-login group stays visible.
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mBinding == null) {
            return;
        }
        mXszInviteResponse = (XszInviteResponse) intent.getSerializableExtra("XszInviteResponse");
        if (mXszInviteResponse != null) {
            mBinding.xszLoginGroupCode.setVisibility(View.VISIBLE);
            mBinding.xszLoginBtnPwdLogin.setVisibility(View.GONE);
            mBinding.xszLoginGroupPwd.setVisibility(View.GONE);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflates into the base view's content container and attaches to it, rather than calling
        // setContentView.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_login_activity_login, getContentView(), true);
        // Prefilling happens before the text watchers are attached, so afterTextChanged does not
        // run for it. The code button is therefore disabled here, because the agreement box starts
        // unselected.
        String userName = MMKV.defaultMMKV().decodeString(USER_NAME);
        if (!TextUtils.isEmpty(userName)) {
            mBinding.xszLoginEdMobileNumber.setText(userName);
            mBinding.xszLoginEdMobileNumber.setSelection(userName.length());
            mBinding.xszLoginIvBlackClose.setVisibility(View.VISIBLE);
            mBinding.xszLoginBtnGetCode.setEnabled(false);
        }
        mBinding.xszLoginEdMobileNumber.addTextChangedListener(this);
        mBinding.xszLoginEdPwd.addTextChangedListener(this);
        // Clearing the text fires afterTextChanged, which hides this icon and disables both
        // buttons.
        mBinding.xszLoginIvBlackClose.setOnClickListener(view -> mBinding.xszLoginEdMobileNumber.setText(""));
        mBinding.xszLoginBtnPwdLogin.setOnClickListener(view -> {
            //切换到密码登录
            mBinding.xszLoginGroupCode.setVisibility(View.GONE);
            mBinding.xszLoginBtnPwdLogin.setVisibility(View.GONE);
            mBinding.xszLoginGroupPwd.setVisibility(View.VISIBLE);


        });
        mBinding.xszLoginBtnCodeLogin.setOnClickListener(view -> {
            mBinding.xszLoginGroupCode.setVisibility(View.VISIBLE);
            mBinding.xszLoginBtnPwdLogin.setVisibility(View.VISIBLE);
            mBinding.xszLoginGroupPwd.setVisibility(View.GONE);
        });
        // Swapping the transformation method moves the cursor, so each branch puts it back at the
        // end of the text.
        mBinding.xszLoginIvBlackEye.setOnClickListener(view -> {
            isShowPwd = !isShowPwd;
            if (isShowPwd) {
                mBinding.xszLoginEdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.xszLoginEdPwd.setSelection(mBinding.xszLoginEdPwd.getText().toString().length());
                mBinding.xszLoginIvBlackEye.setImageResource(R.mipmap.xsz_icon_black_eye_open);
            } else {
                mBinding.xszLoginEdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBinding.xszLoginEdPwd.setSelection(mBinding.xszLoginEdPwd.getText().toString().length());
                mBinding.xszLoginIvBlackEye.setImageResource(R.mipmap.xsz_icon_black_eye_close);

            }
        });
        mBinding.xszLoginBtnGetCode.setOnClickListener(view -> {

            // The button is enabled only for 11 characters with the agreement selected, but the
            // number's format is still checked here.
            if (!StringUtils.isMobileNO(mBinding.xszLoginEdMobileNumber.getText().toString().trim())) {
                showToast("手机号输入有误，请重新输入");
                return;
            }
            showLoaddingDialog();
            // The reply arrives in onResponse under XszLoginSendSmsVerificationRequest, which
            // opens the send-code screen with the number and msgId.
            mXszLoginCommonPresenter.sendSmsVerification(mBinding.xszLoginEdMobileNumber.getText().toString().trim());
        });
        mBinding.xszLoginBtnLogin.setOnClickListener(view -> {
            login();
        });
        mBinding.xszLoginBtnForgetPwd.setOnClickListener(view -> {
            startActivity(new Intent(getCtx(), XszVerificationCodeActivity.class));
        });
        mBinding.xszLoginLottieLoginRightTop.setAnimation("lottie/xsz_login_lottie_login_right_top.json");
        // A repeat count of -1 makes Lottie loop the animation without end.
        mBinding.xszLoginLottieLoginRightTop.setRepeatCount(-1);
        mBinding.xszLoginLottieLoginRightTop.playAnimation();
        mBinding.xszLoginBtnJoinCompany.setOnClickListener(view -> {
            startActivity(new Intent(getCtx(), XszJoinCompanyActivity.class));
        });

        // On success, the SDK token goes to oneTapAuthorize, and its response shares the
        // password-login branch in onResponse. onFailed does nothing, and no loading dialog has
        // been shown yet, so there is nothing to dismiss.
        XszOneTabLoginUtils.getInstall().setCallBack(new XszOneTabLoginUtils.CallBack() {
            @Override
            public void onSuccess(XszOneTabLoginBean loginBean) {
                showLoaddingDialog();
                mXszLoginCommonPresenter.oneTapAuthorize(loginBean.token);
            }

            @Override
            public void onFailed(String msg) {

            }
        }).init(this,  HttpConfig.ENV_NUMBER);

        mBinding.llLoginHint.setOnClickListener(v -> {
            mBinding.ivLoginSelector.setSelected(!mBinding.ivLoginSelector.isSelected());
            // Recomputes only the code button. For example, 11 characters with the box now
            // selected enables it. The login button is not touched, because login() checks the
            // agreement itself.
            mBinding.xszLoginBtnGetCode.setEnabled(mBinding.xszLoginEdMobileNumber.length() == 11 && mBinding.ivLoginSelector.isSelected());
        });

        mBinding.xszLoginTvUserAgreement.setOnClickListener(v -> {
            ServiceAndPrivacyH5Utils.jumpServiceH5();
        });
        mBinding.xszLoginTvPrivacyPolicy.setOnClickListener(v -> {
            ServiceAndPrivacyH5Utils.jumpPrivacyH5();
        });
    }

    // Checks the number and the agreement box but not the password, which the button already
    // requires to be at least 6 characters. Sets mLoginType to 1 so that the public-key response
    // goes on to loginWithPwd.
    private void login() {

        if (!StringUtils.isMobileNO(mBinding.xszLoginEdMobileNumber.getText().toString().trim())) {
            showToast("手机号输入有误，请重新输入");
            return;
        }
        if (!mBinding.ivLoginSelector.isSelected()) {
            showToast("请先阅读用户协议和隐私政策！");
            return;
        }
        showLoaddingDialog();
        mLoginType = 1;
        // The number is sent untrimmed here, though the format check above trimmed it.
        mXszLoginCommonPresenter.checkIdentityStatus(mBinding.xszLoginEdMobileNumber.getText().toString());
    }

    @Override
    public void onResponse(boolean isSuccess, Class clazz, ResponseBean responseBean) {
        super.onResponse(isSuccess, clazz, responseBean);
        if (isSuccess) {
            if (clazz == XszLoginCheckIdentityRequestBean.class) {
                XszLoginCheckIdentityResponseBean checkIdentityResponseBean = JsonUitls.toModel(responseBean.getData().toString(), XszLoginCheckIdentityResponseBean.class);
                // "empty" shows a message and "deactive" only closes the dialog. Any other status
                // changes nothing.
                if ("active".equals(checkIdentityResponseBean.status)) {
                    mCommonPresenter.getPublicKey();
                } else if ("empty".equals(checkIdentityResponseBean.status)) {
                    ToastUtils.showToast("账号不存在或已停用!");
                    dismissLoadingDialog();
                } else if ("deactive".equals(checkIdentityResponseBean.status)) {
                    dismissLoadingDialog();
                }
            } else if (clazz == XszGetPublicKeyRequestBean.class) {
                XszGetPublicKeyResponseBean getPublicKeyResponseBean = JsonUitls.toModel(responseBean.getData().toString(), XszGetPublicKeyResponseBean.class);
                // mLoginType is set only by login(), so a public-key response that arrives without
                // a password login first is ignored.
                if (mLoginType == 1) {
                    // The password is encrypted or sent with the server's encodedChar key.
                    mXszLoginCommonPresenter.loginWithPwd(mBinding.xszLoginEdMobileNumber.getText().toString(), mBinding.xszLoginEdPwd.getText().toString().trim(), getPublicKeyResponseBean.encodedChar);
                }
            } else if (clazz == XszLoginSendSmsVerificationRequest.class) {
                XszLoginSendSmsVerificationResponse response = JsonUitls.toModel(responseBean.getData().toString(), XszLoginSendSmsVerificationResponse.class);
                Bundle bundle = new Bundle();
                bundle.putString("XSZ_LOGIN_MOBILE_NUMBER", mBinding.xszLoginEdMobileNumber.getText().toString().trim());
                bundle.putString("XSZ_LOGIN_MSG_ID", response.msgId);
                // Navigates to the code-entry screen first, then dismisses the dialog.
                skipActivity(XszSendCodeActivity.class, bundle);
                dismissLoadingDialog();
            } else if (clazz == XszLoginLoginWithPwdRequestBean.class || clazz == XszOneTapAuthorizeRequest.class) {
                // Handles both password and one-tap tokens. They go into the in-memory cache and
                // are saved, then user info is requested. The loading dialog stays open through
                // that request.
                XszToken token = JsonUitls.toModel(responseBean.getData().toString(), XszToken.class);
                RunMemoryCache.getInstance().setAccessToken(token.access_token);
                RunMemoryCache.getInstance().setRefreshToken(token.refresh_token);
                token.save();
                mCommonPresenter.netGetUserInfo();
                // Stores the number even after a one-tap login, so the next launch prefills
                // whatever the field holds.
                MMKV.defaultMMKV().encode(USER_NAME, mBinding.xszLoginEdMobileNumber.getText().toString());
                // Fires the password-login event for one-tap logins too, since both share this
                // branch.
                BuryingPointManager.getInstance().onEvent(BuriedPointEnum.login_password_click, null);
            } else {
                // Every other class, including the user-info reply, goes here together with the
                // current invite, which may be null.
                XszLoginAfterUtils.getInstance().after(mCommonPresenter, clazz, responseBean, mXszInviteResponse);
            }
        } else {
            // Any failed request shows the server message and dismisses the dialog.
            ToastUtils.showLocalToast(responseBean.getMessage());
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the looping animation so it does not keep running after the screen is destroyed.
        if (mBinding.xszLoginLottieLoginRightTop != null) {
            mBinding.xszLoginLottieLoginRightTop.cancelAnimation();
            mBinding.xszLoginLottieLoginRightTop.clearAnimation();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so every edit re-evaluates both buttons. Example: an
        // 11-character number with password "12345" keeps login disabled, and typing a sixth
        // character enables it.
        mBinding.xszLoginIvBlackClose.setVisibility(mBinding.xszLoginEdMobileNumber.length() > 0 ? View.VISIBLE : View.GONE);
        if (mBinding.xszLoginEdMobileNumber.length() == 11) {
            //判断是否可以获取验证码
            mBinding.xszLoginBtnGetCode.setEnabled(mBinding.ivLoginSelector.isSelected());
            //判断密码是否已经输满6位
            mBinding.xszLoginBtnLogin.setEnabled(mBinding.xszLoginEdPwd.length() >= 6);
        } else {
            mBinding.xszLoginBtnGetCode.setEnabled(false);
            mBinding.xszLoginBtnLogin.setEnabled(false);
        }
    }

    // Elapsed time of the last back press. The initial -1 makes the first difference large, so the
    // first press always shows the toast.
    private long mBackTime = -1;

    @Override
    public void onBackPressed() {
        long now = SystemClock.elapsedRealtime();
        // Exits only if the second press comes within 2000 ms. A press at 10000 ms stores the
        // time, then a press at 11500 ms (a 1500 ms gap) ends the process. A press at 12500 ms
        // would only show the toast again.
        if (now - mBackTime >= 2000) {
            mBackTime = now;
            ToastUtils.showLocalToast(this, "再按一次退出应用");
        } else {
            // Ends the whole process, not just this activity.
            System.exit(0);
        }
    }

    // Closes this screen when another part of the login flow posts LoginSuccess.
    @Subscribe
    public void onEventMainThread(XszLoginCommonEvent.LoginSuccess loginSuccess) {
        if (loginSuccess != null) {
            finish();
        }
    }
}
