/*
 * Lets the user change the login password with three fields (original, new, and new again), each
 * with an eye icon that toggles plain display. The confirm button is enabled only while all three
 * fields hold at least six characters. modify then checks the format and that the two new entries
 * match before asking for a public key. The two requests are chained: modifyPwd is only sent from
 * the public key reply, together with the key's encodedChar. A successful change logs the user
 * out, opens the login route and closes this screen.
 */
package com.telneria.model.me.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.request.XszGetPublicKeyRequestBean;
import com.telneria.lib.common.module_base.bean.response.XszGetPublicKeyResponseBean;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.me.R;
import com.telneria.model.me.bean.request.XszModifyPwdRequest;
import com.telneria.model.me.databinding.XszMeActivityModifyPwdBinding;
import com.telneria.model.me.presenter.XszMeCommonPresenter;

@CreatePresenter(presenter = {XszMeCommonPresenter.class, CommonPresenter.class})
public class XszModifyPwdActivity extends XszBaseMvpUrlView implements TextWatcher {

    @PresenterVariable
    XszMeCommonPresenter mXszMeCommonPresenter;

    @PresenterVariable
    CommonPresenter mCommonPresenter;

    private XszMeActivityModifyPwdBinding mBinding;

    // Per-field display flags, false (hidden) at start; each eye listener flips its flag in place
    // and passes the new value to changeEdShow.
    private boolean isShowPwd;
    private boolean isShowPwdNew;
    private boolean isShowPwdNewAgain;

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_me_change_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_me_activity_modify_pwd, getContentView(), true);

        mBinding.edOriginalPwd.addTextChangedListener(this);
        mBinding.edNewPwd.addTextChangedListener(this);
        mBinding.edNewAgainPwd.addTextChangedListener(this);

        mBinding.btnSureModify.setOnClickListener(v -> modify());
        mBinding.ivOriginalEye.setOnClickListener(v -> {
            changeEdShow(isShowPwd = !isShowPwd, mBinding.edOriginalPwd, mBinding.ivOriginalEye);
        });
        mBinding.ivNewPwdEye.setOnClickListener(v -> {
            changeEdShow(isShowPwdNew = !isShowPwdNew, mBinding.edNewPwd, mBinding.ivNewPwdEye);

        });
        mBinding.ivNewPwdAgainEye.setOnClickListener(v -> {
            changeEdShow(isShowPwdNewAgain = !isShowPwdNewAgain, mBinding.edNewAgainPwd, mBinding.ivNewPwdAgainEye);
        });
    }

    // Switches the field between plain and masked display and sets the matching eye icon; both
    // branches put the cursor back at the end of the text after the switch.
    private void changeEdShow(boolean isShowPwd, EditText pwdEd, ImageView pwdIv) {
        if (isShowPwd) {
            pwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 显示密码
            pwdEd.setSelection(pwdEd.getText().toString().length());
            pwdIv.setImageResource(R.mipmap.xsz_icon_black_eye_open);
        } else {
            pwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance()); // 隐藏密码
            pwdEd.setSelection(pwdEd.getText().toString().length());
            pwdIv.setImageResource(R.mipmap.xsz_icon_black_eye_close);
        }
    }

    private void modify() {

        // Both new entries must pass passwordFormat before they are compared; the original
        // password is only held to the six-character minimum that enables the button.
        if (StringUtils.passwordFormat(mBinding.edNewPwd.getText().toString()) && StringUtils.passwordFormat(mBinding.edNewAgainPwd.getText().toString())) {
            if (!mBinding.edNewPwd.getText().toString().equals(mBinding.edNewAgainPwd.getText().toString())) {
                ToastUtils.showLocalToast(R.string.xsz_me_change_pwd_diff);
                return;
            }

            // A public key is fetched on every attempt; modifyPwd waits for its reply in
            // onResponse.
            mCommonPresenter.getPublicKey();
        } else {
            ToastUtils.showLocalToast(R.string.xsz_me_pwd_format_error);
        }
    }

    @Override
    public void onResponse(boolean isSuccess, Class resClass, ResponseBean responseBean) {
        super.onResponse(isSuccess, resClass, responseBean);
        // Failed replies get no handling in this method beyond the super call.
        if (isSuccess) {
            if (resClass == XszGetPublicKeyRequestBean.class) {
                XszGetPublicKeyResponseBean bean = JsonUitls.toModel(responseBean.getData().toString(), XszGetPublicKeyResponseBean.class);
                // Passwords are read from the fields when the key reply arrives, so edits made
                // after tapping confirm are what get sent.
                mXszMeCommonPresenter.modifyPwd(mBinding.edOriginalPwd.getText().toString(), mBinding.edNewPwd.getText().toString(), bean.encodedChar);
            } else if (resClass == XszModifyPwdRequest.class) {
                ToastUtils.showLocalToast("修改成功！为了安全请重新登录！");
                // Logs out before opening the login route, and finish removes this screen from the
                // back stack.
                CommonUtils.logOut();
                ARouter.getInstance().build("/login/XszLoginActivity").navigation();
                finish();
            }
        }
    }

    @Override
    protected int getView() {
        return 0;
    }

    @Override
    public void init() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        mBinding.ivOriginalEye.setVisibility(mBinding.edOriginalPwd.length() > 0 ? View.VISIBLE : View.GONE);
        mBinding.ivNewPwdEye.setVisibility(mBinding.edNewPwd.length() > 0 ? View.VISIBLE : View.GONE);
        mBinding.ivNewPwdAgainEye.setVisibility(mBinding.edNewAgainPwd.length() > 0 ? View.VISIBLE : View.GONE);

        mBinding.btnSureModify.setEnabled(mBinding.edOriginalPwd.length() >= 6 && mBinding.edNewPwd.length() >= 6 && mBinding.edNewAgainPwd.length() >= 6);
    }
}
