/*
 * Is the first forgotten-password screen. The user types a mobile number, and Next is enabled only
 * at 11 characters. Tapping it asks the presenter for a forgotten-password SMS. On success, the
 * msgId is parsed from the response and passed with the trimmed number and type 1 to
 * XszSendCodeActivity. On failure, the server message is shown.
 */
package com.telneria.model.login.ui.code;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.login.R;
import com.telneria.model.login.bean.response.XszLoginSendSmsVerificationResponse;
import com.telneria.model.login.databinding.XszLoginActivityVerificationCodeBinding;
import com.telneria.model.login.presenter.XszLoginCommonPresenter;
import com.telneria.model.login.ui.XszLoginBaseView;
import com.telneria.model.login.ui.sendcode.XszSendCodeActivity;

@CreatePresenter(presenter = XszLoginCommonPresenter.class)
public class XszVerificationCodeActivity extends XszLoginBaseView implements TextWatcher {
    private XszLoginActivityVerificationCodeBinding mBinding;
    @PresenterVariable
    XszLoginCommonPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with attach true into getContentView, because the inherited
        // getView returns 0 and supplies no layout.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_login_activity_verification_code, getContentView(), true);
        mBinding.xszLoginEdMobileNumber.addTextChangedListener(this);
        mBinding.xszLoginNext.setOnClickListener(v -> {
            // The loading dialog opens before the request, and onResponse closes it on both
            // success and failure.
            showLoaddingDialog();
            mPresenter.sendSmsVerificationByForgetPwd(mBinding.xszLoginEdMobileNumber.getText().toString().trim());
        });
    }

    @Override
    public void onResponse(boolean success, Class clazz, ResponseBean rspMsg) {
        super.onResponse(success, clazz, rspMsg);
        dismissLoadingDialog();
        if (success) {
            XszLoginSendSmsVerificationResponse responseBean =
                    JsonUitls.toModel(rspMsg.getData().toString(), XszLoginSendSmsVerificationResponse.class);
            ToastUtils.showToast("短信验证码发送成功");
            Bundle bundle =  new Bundle();
            // The number is read from the field again at response time and trimmed the same way as
            // the sent value.
            bundle.putString("XSZ_LOGIN_MOBILE_NUMBER",mBinding.xszLoginEdMobileNumber.getText().toString().trim());
            // These three extras are the only values handed to XszSendCodeActivity.
            bundle.putInt("XSZ_LOGIN_GET_CODE_TYPE",1);
            bundle.putString("XSZ_LOGIN_MSG_ID",responseBean.msgId);
            skipActivity(XszSendCodeActivity.class,bundle);
        } else {
            showToast(rspMsg.getMessage());
        }

    }

    /**
     * Left empty; only afterTextChanged affects the button.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Next is enabled only at exactly 11 characters. The length is measured after trimming,
        // as the sent value is trimmed.
        if (s.toString().trim().length()==11){
            mBinding.xszLoginNext.setEnabled(true);
        }else {
            mBinding.xszLoginNext.setEnabled(false);
        }
    }
}
