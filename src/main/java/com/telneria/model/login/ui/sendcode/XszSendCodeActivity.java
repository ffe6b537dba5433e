/*
 * Handles the verification-code screen: the user types a six-character code into one input, the
 * code is echoed into six boxes, and a full code sends a request whose kind depends on the code
 * type in the Intent. For type 0, the returned tokens are cached and saved, user info is fetched,
 * and the screen finishes on a LoginSuccess event. For other types, the verify response is
 * forwarded to XszSetNewPwdActivity. A 60-second countdown gates resending the SMS, and a resend
 * replaces mMsgId. A failed request resets the input and the boxes for another try.
 */
package com.telneria.model.login.ui.sendcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieDrawable;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.response.XszToken;
import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum;
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.utils.CountDownTimerUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.login.R;
import com.telneria.model.login.Uitls.XszLoginAfterUtils;
import com.telneria.model.login.XszLoginCommonEvent;
import com.telneria.model.login.bean.requestbean.XszLoginAuthorizeAndGetTokenByVerifyCodeRequest;
import com.telneria.model.login.bean.requestbean.XszLoginSendSmsVerificationRequest;
import com.telneria.model.login.bean.requestbean.XszLoginVerifyCodeBySequenceRequest;
import com.telneria.model.login.bean.response.XszLoginSendSmsVerificationResponse;
import com.telneria.model.login.bean.response.XszLoginVerifyCodeBySequenceResponse;
import com.telneria.model.login.databinding.XszLoginActivitySendCodeBinding;
import com.telneria.model.login.presenter.XszLoginCommonPresenter;
import com.telneria.model.login.ui.XszLoginBaseView;
import com.telneria.model.login.ui.setnewpwd.XszSetNewPwdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述: 短信验证码页面
 */
@CreatePresenter(presenter = {XszLoginCommonPresenter.class,CommonPresenter.class})
public class XszSendCodeActivity extends XszLoginBaseView implements TextWatcher, CountDownTimerUtils.FinishCallBack {
    private XszLoginActivitySendCodeBinding mBinding;
    @PresenterVariable
    XszLoginCommonPresenter mPresenter;
    @PresenterVariable
    CommonPresenter mCommonPresenter;
    // The phone number, SMS message id and code type come from Intent extras in onCreate; a
    // successful resend also replaces mMsgId.
    private String mMobileNumber;
    private String mMsgId;
    // A value of 0 (also the default when the extra is missing) selects the token flow and the
    // Lottie animation; any other value selects the verify-and-set-new-password flow.
    private int mCodeType;
    private CountDownTimerUtils mCountDownTimerUtils;
    @Override
    protected boolean isNeedNavigation() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration is guarded because EventBus rejects registering the same subscriber
        // twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_login_activity_send_code, getContentView(), true);
        mMobileNumber = getIntent().getStringExtra("XSZ_LOGIN_MOBILE_NUMBER");
        mMsgId = getIntent().getStringExtra("XSZ_LOGIN_MSG_ID");
        mCodeType = getIntent().getIntExtra("XSZ_LOGIN_GET_CODE_TYPE", 0);
        mBinding.xszLoginTvMobileCode.setText("+86 " + mMobileNumber);
        mBinding.xszLoginEdCode.addTextChangedListener(this);
        // The cursor is hidden because the typed characters are shown in the six boxes.
        mBinding.xszLoginEdCode.setCursorVisible(false);
        if (mCodeType == 0) {
            mBinding.xszLoginLottieLoginRightTop.setAnimation("lottie/xsz_login_lottie_login_right_top.json");
            mBinding.xszLoginLottieLoginRightTop.setRepeatCount(LottieDrawable.INFINITE);
            mBinding.xszLoginLottieLoginRightTop.playAnimation();
        }

        mBinding.ivReturn.setOnClickListener(view ->finish());

        // Counts down 60 000 ms in 1 000 ms steps and drives tvGetVerificationCode; it starts at
        // once here and restarts after each resend.
        mCountDownTimerUtils = new CountDownTimerUtils(60 * 1000, 1000, mBinding.tvGetVerificationCode);
        mCountDownTimerUtils.start();
        mCountDownTimerUtils.setCallBack(this);
        mBinding.tvGetVerificationCode.setOnClickListener(view -> {
            // The resend's response sets mMsgId in onResponse, so a code typed afterwards is
            // submitted with the newest message id.
            mPresenter.sendSmsVerification(mMobileNumber);
            mCountDownTimerUtils.start();
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Highlights the box the next character will land in. With 2 characters typed, the
        // argument is 3 and box 3 turns blue. At 6 characters the argument is 7, which
        // setTvCodeBackground ignores, so box 6 stays highlighted.
        setTvCodeBackground(mBinding.xszLoginEdCode.length()+1);
        // Clears the box just past the typed text so that a deleted character disappears: going
        // from 4 characters to 3 calls clearText(3), which empties box 4.
        clearText(mBinding.xszLoginEdCode.length());
        if (mBinding.xszLoginEdCode.length() == 0) {
            return;
        }
        if (mBinding.xszLoginEdCode.length() >= 1) {
            mBinding.xszLoginTvCode1.setText("" + editable.charAt(0));
        }
        if (mBinding.xszLoginEdCode.length() >= 2) {
            mBinding.xszLoginTvCode2.setText("" + editable.charAt(1));
        }
        if (mBinding.xszLoginEdCode.length() >= 3) {
            mBinding.xszLoginTvCode3.setText("" + editable.charAt(2));
        }
        if (mBinding.xszLoginEdCode.length() >= 4) {
            mBinding.xszLoginTvCode4.setText("" + editable.charAt(3));
        }
        if (mBinding.xszLoginEdCode.length() >= 5) {
            mBinding.xszLoginTvCode5.setText("" + editable.charAt(4));
        }
        // Reaching exactly six characters fills the last box and submits the code.
        if (mBinding.xszLoginEdCode.length() == 6) {
            mBinding.xszLoginTvCode6.setText("" + editable.charAt(5));
            request();
        }
    }

    /**
     * 清空输入框
     */
    private void clearText(int i) {
        // Each call empties only the box at position i+1. The i >= 5 branch also runs for a full
        // six-character input, and afterTextChanged then rewrites box 6 right away.
        if (i >= 5) {
            mBinding.xszLoginTvCode6.setText("");
        } else if (i >= 4) {
            mBinding.xszLoginTvCode5.setText("");
        } else if (i >= 3) {
            mBinding.xszLoginTvCode4.setText("");
        } else if (i >= 2) {
            mBinding.xszLoginTvCode3.setText("");
        } else if (i >= 1) {
            mBinding.xszLoginTvCode2.setText("");
        } else if (i >= 0) {
            mBinding.xszLoginTvCode1.setText("");
        }
    }

    /**
     * 设置验证码框选中状态
     */
    private void setTvCodeBackground(int i) {
        // The argument i runs from 1 to 6 and names the box to highlight; larger values leave
        // every background unchanged.
        if (i > 6) {
            return;
        }
        // All six boxes are reset to gray first, so after the switch only one box is blue.
        mBinding.xszLoginTvCode1.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_gray);
        mBinding.xszLoginTvCode2.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_gray);
        mBinding.xszLoginTvCode3.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_gray);
        mBinding.xszLoginTvCode4.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_gray);
        mBinding.xszLoginTvCode5.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_gray);
        mBinding.xszLoginTvCode6.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_gray);
        switch (i) {
            case 1:
                mBinding.xszLoginTvCode1.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_blue);
                break;
            case 2:
                mBinding.xszLoginTvCode2.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_blue);
                break;
            case 3:
                mBinding.xszLoginTvCode3.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_blue);
                break;
            case 4:
                mBinding.xszLoginTvCode4.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_blue);
                break;
            case 5:
                mBinding.xszLoginTvCode5.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_blue);
                break;
            case 6:
                mBinding.xszLoginTvCode6.setBackgroundResource(R.drawable.xsz_login_bg_white_stroke_blue);
                break;
        }
    }

    // The loading dialog shown here stays up until onResponse dismisses it, or until the token
    // path hands over to the user-info request.
    private void request() {
        showLoaddingDialog();
        if (mCodeType == 0) {
            mPresenter.authorizeAndGetTokenByVerifyCode(mMobileNumber, mBinding.xszLoginEdCode.getText().toString(), mMsgId);
        } else {
            mPresenter.verifyCodeBySequence(mMobileNumber, mBinding.xszLoginEdCode.getText().toString(), mMsgId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops it from ticking against this screen's view after the
        // screen is destroyed.
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.cancel();
        }
        // The animation is only started for code type 0, so it is only stopped in that case.
        if (mCodeType == 0 && null != mBinding.xszLoginLottieLoginRightTop) {
            mBinding.xszLoginLottieLoginRightTop.cancelAnimation();
            mBinding.xszLoginLottieLoginRightTop.clearAnimation();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onResponse(boolean success, Class clazz, ResponseBean response) {
        super.onResponse(success, clazz, response);
        // Responses are told apart by the request class that produced them.
        if (success) {
            if (clazz == XszLoginSendSmsVerificationRequest.class) {
                XszLoginSendSmsVerificationResponse xszLoginSendSmsVerificationResponse = JsonUitls.toModel(response.getData().toString(), XszLoginSendSmsVerificationResponse.class);
                mMsgId = xszLoginSendSmsVerificationResponse.msgId;
                ToastUtils.showToast("短信验证码发送成功");
                dismissLoadingDialog();
            } else if (clazz == XszLoginAuthorizeAndGetTokenByVerifyCodeRequest.class) {
                XszToken xszToken = JsonUitls.toModel(response.getData().toString(), XszToken.class);
                // The tokens go into the in-memory cache for immediate use and are also saved
                // through XszToken.save().
                RunMemoryCache.getInstance().setAccessToken(xszToken.access_token);
                RunMemoryCache.getInstance().setRefreshToken(xszToken.refresh_token);
                xszToken.save();
                // No dismiss runs on this path, so the loading dialog stays shown while user info
                // is fetched.
                showLoaddingDialog();
                mCommonPresenter.netGetUserInfo();
                BuryingPointManager.getInstance().onEvent(BuriedPointEnum.login_verifyCode_click,null);
            } else if(clazz == XszLoginVerifyCodeBySequenceRequest.class) {
                XszLoginVerifyCodeBySequenceResponse xszLoginVerifyCodeBySequenceResponse = JsonUitls.toModel(response.getData().toString(), XszLoginVerifyCodeBySequenceResponse.class);
                Intent intent = new Intent(this,XszSetNewPwdActivity.class);
                // The new-password screen receives the verify response together with the phone
                // number and the current message id.
                intent.putExtra("XszLoginVerifyCodeBySequenceResponse",xszLoginVerifyCodeBySequenceResponse);
                intent.putExtra("XSZ_LOGIN_MOBILE_NUMBER",mMobileNumber);
                intent.putExtra("XSZ_LOGIN_MSG_ID",mMsgId);
                dismissLoadingDialog();
                startActivity(intent);
            } else {
                // A successful response of any other request class is handed to XszLoginAfterUtils
                // together with mCommonPresenter.
                XszLoginAfterUtils.getInstance().after(mCommonPresenter, clazz, response);
            }
        } else {
            ToastUtils.showLocalToast(response.getMessage());
            dismissLoadingDialog();
            // These calls clear all six boxes, and then the first box is highlighted and the input
            // emptied. Emptying the input fires afterTextChanged again with length 0, which
            // repeats the first-box highlight and clear.
            clearText(0);
            clearText(1);
            clearText(2);
            clearText(3);
            clearText(4);
            clearText(5);
            setTvCodeBackground(1);
            mBinding.xszLoginEdCode.setText("");
        }
    }
    // Any non-null LoginSuccess event posted on EventBus finishes this screen.
    @Subscribe
    public void onEventMainThread(XszLoginCommonEvent.LoginSuccess msg) {
        if (null != msg) {
            finish();
        }
    }
}
