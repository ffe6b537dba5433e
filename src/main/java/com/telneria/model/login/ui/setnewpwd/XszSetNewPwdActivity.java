/*
 * Lets the user set a new password after verification, using two password fields, an eye toggle
 * for each, and a submit button. The submit button is enabled only while both fields hold at least
 * 6 characters. On submit the input is validated locally, then a public key is requested through
 * CommonPresenter. onResponse encrypts the trimmed password with that key and sends it to
 * XszLoginCommonPresenter.renewPassword, along with the mobile number from the intent and the
 * authentication code from the earlier verification response. Any other successful reply counts as
 * the renewal succeeding, and the user is sent to XszLoginActivity. The loading dialog stays open
 * from submit until the second reply or a failure.
 */
package com.telneria.model.login.ui.setnewpwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.request.XszGetPublicKeyRequestBean;
import com.telneria.lib.common.module_base.bean.response.XszGetPublicKeyResponseBean;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.XqcPwdEncryptUtils;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.login.R;
import com.telneria.model.login.bean.response.XszLoginVerifyCodeBySequenceResponse;
import com.telneria.model.login.databinding.XszLoginActivitySetNewPwdBinding;
import com.telneria.model.login.presenter.XszLoginCommonPresenter;
import com.telneria.model.login.ui.XszLoginBaseView;
import com.telneria.model.login.ui.login.XszLoginActivity;

@CreatePresenter(presenter = {XszLoginCommonPresenter.class, CommonPresenter.class})
public class XszSetNewPwdActivity extends XszLoginBaseView implements TextWatcher {

    @PresenterVariable
    CommonPresenter mCommonPresenter;

    @PresenterVariable
    XszLoginCommonPresenter mXszLoginCommonPresenter;

    private XszLoginActivitySetNewPwdBinding mBinding;
    // Each flag starts false, so both fields begin masked; each eye click flips the flag for its
    // own field only.
    private boolean isShowPwd = false;
    private boolean isShowPwdAgain = false;
    private String mMobileNumber;
    private String mMsgId;
    // The verification result passed in by the previous screen; its authentication_code is sent
    // with the renewal request.
    private XszLoginVerifyCodeBySequenceResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        response = (XszLoginVerifyCodeBySequenceResponse) getIntent().getSerializableExtra("XszLoginVerifyCodeBySequenceResponse");
        // Inflates into the base view's content container and attaches it there, so every mBinding
        // view exists before the listeners below are set.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_login_activity_set_new_pwd, getContentView(), true);
        mBinding.xszLoginEdPwd.addTextChangedListener(this);
        mBinding.xszLoginEdPwdAgain.addTextChangedListener(this);
        // The assignment inside the argument flips the flag before set runs, so set gets the new
        // state. On the first click, false becomes true and the text is shown in plain form.
        mBinding.xszLoginIvBlackEye.setOnClickListener(v -> set(isShowPwd = !isShowPwd, mBinding.xszLoginEdPwd, mBinding.xszLoginIvBlackEye));//设置新密码明文密文切换
        mBinding.xszLoginIvBlackEyeAgain.setOnClickListener(v -> set(isShowPwdAgain = !isShowPwdAgain, mBinding.xszLoginEdPwdAgain, mBinding.xszLoginIvBlackEyeAgain));//设置再次输入明文密文切换
        // The checks run in a fixed order (first password empty, its format, confirmation empty,
        // then mismatch), and the first one that fails shows a message and returns before any
        // network call.
        mBinding.xszLoginBtnSubmit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mBinding.xszLoginEdPwd.getText().toString())) {
                showToast("请输入密码");
                return;
            }
            if (!StringUtils.passwordFormat(mBinding.xszLoginEdPwd.getText().toString())) {
                ToastUtils.showLocalToast(R.string.xsz_login_new_pwd_rule);
                return;
            }

            if (TextUtils.isEmpty(mBinding.xszLoginEdPwdAgain.getText().toString())) {
                showToast("请输入确认密码");
                return;
            }

            // This is an exact, untrimmed comparison, so "abc123" and "abc123 " count as
            // different.
            if (!mBinding.xszLoginEdPwd.getText().toString().equals(mBinding.xszLoginEdPwdAgain.getText().toString())) {
                showToast("密码不一致！");
                return;
            }

            // This dialog is not closed here; onResponse closes it after the renewal reply or
            // after any failure.
            showLoaddingDialog();
            mCommonPresenter.getPublicKey();

        });

        // These are read after the listeners are set up, but they are only used in onResponse,
        // which cannot run before a submit click.
        mMobileNumber = getIntent().getStringExtra("XSZ_LOGIN_MOBILE_NUMBER");
        mMsgId = getIntent().getStringExtra("XSZ_LOGIN_MSG_ID");
    }

    // Routes replies by the request class: a public-key reply starts the second request, and any
    // other successful class is treated as the renewal result.
    @Override
    public void onResponse(boolean success, Class clazz, ResponseBean responseBean) {
        super.onResponse(success, clazz, responseBean);

        if (success) {
            // The reply data is parsed into a bean, and its encodedChar is the key for encrypting
            // the trimmed first password. The early return skips the dismiss below, so the dialog
            // stays open while renewPassword runs.
            if (clazz == XszGetPublicKeyRequestBean.class) {

                XszGetPublicKeyResponseBean xszGetPublicKeyResponseBean = JsonUitls.toModel(responseBean.getData().toString(), XszGetPublicKeyResponseBean.class);
                mXszLoginCommonPresenter.renewPassword(mMobileNumber, XqcPwdEncryptUtils.encryptByMd5AndPublicKey(mBinding.xszLoginEdPwd.getText().toString().trim(),
                        xszGetPublicKeyResponseBean.encodedChar), response.authentication_code);
                return;
            } else {
                showToast("修改成功！");
                skipActivity(XszLoginActivity.class);
            }
        } else {
            // A failure of either the public-key or the renewal request ends here with the
            // server's message, and then the dialog is dismissed.
            showToast(responseBean.getMessage());
        }

        // This runs for every response except a successful public-key reply, and closes the
        // dialog opened at submit.
        dismissLoadingDialog();

    }

    /**
     * 密码切换明文密文
     */
    private void set(boolean isShow, EditText mEd, ImageView mIv) {
        // Both branches move the cursor to after the last character, so typing continues at the
        // end after the mask changes.
        if (isShow) {
            mEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //显示密码
            mEd.setSelection(mEd.getText().toString().length());
            mIv.setImageResource(R.mipmap.xsz_icon_black_eye_open);
        } else {
            mEd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            mEd.setSelection(mEd.getText().toString().length());
            mIv.setImageResource(R.mipmap.xsz_icon_black_eye_close);
        }
    }

    /**
     * TextWatcher
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Both fields share this watcher, so each change re-checks both eyes and the button. For
    // example, with 6 and 5 characters the button stays disabled, and with 6 and 6 it becomes
    // enabled.
    @Override
    public void afterTextChanged(Editable s) {
        mBinding.xszLoginIvBlackEye.setVisibility(mBinding.xszLoginEdPwd.length() > 0 ? View.VISIBLE : View.GONE);
        mBinding.xszLoginIvBlackEyeAgain.setVisibility(mBinding.xszLoginEdPwdAgain.length() > 0 ? View.VISIBLE : View.GONE);
        if (mBinding.xszLoginEdPwd.length() >= 6 && mBinding.xszLoginEdPwdAgain.length() >= 6) {
            mBinding.xszLoginBtnSubmit.setEnabled(true);
        } else {
            mBinding.xszLoginBtnSubmit.setEnabled(false);
        }
    }
}
