/*
 * Collects the user's payment password in a dialog and checks it against the server. It returns
 * RESULT_OK to the caller only when the check reports state "1", and RESULT_CANCELED when the user
 * cancels, closes or backs out. initData and onNewIntent both read the Charge extra, pick the
 * request base URL and open the dialog. onPasswordEntered signs and sends the request, and
 * onPwdVerify receives the answer through the PwdVerifyCallback interface. All these paths share
 * the dialog field, which is replaced rather than reused each time the dialog is shown.
 */
package com.drasafen.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.PwdVerifykBean;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.ChargeValidator;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.util.TokenEncryptor;
import com.drasafen.android.widget.pwd.BasePwdDialog;
import com.drasafen.android.widget.pwd.PwdInputDialog;

import java.util.TreeMap;

public class PayVerifyActivity extends BaseJHActivity implements PayCallbacks.PwdVerifyCallback {
    private Charge charge;
    private String baseUrl;
    private BindRequestHelper verifyRequest;
    private PwdInputDialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_verify_jh;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        charge = getIntent().getParcelableExtra("charge");
        // An empty base URL in the charge falls back to the build-type default, so the charge may
        // omit it.
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();

        verifyRequest = new BindRequestHelper();
        showPwdDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent on the next line returns the new extras instead of
        // the ones the activity started with.
        setIntent(intent);
        charge = getIntent().getParcelableExtra("charge");
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
        verifyRequest = new BindRequestHelper();
        // The old dialog is dismissed before a new one is built, so only one password dialog is on
        // screen for the current charge.
        dismissPwdDialog();
        showPwdDialog();
    }

    private void showPwdDialog() {
        dialog = new PwdInputDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissDialog();
                dismissPwdDialog();
                finishWithCancel();
            }
        });
        dialog.setCancelable(true);
        dialog.setListener(new BasePwdDialog.PwdDialogCallback() {
            @Override
            public void onForget() {
                dismissPwdDialog();
                LoggerUtil.e("onForgetPwd >>> onForgetPwd");
                Intent intent = new Intent(PayVerifyActivity.this, ForgetPayPwdActivity.class);
                intent.putExtra("charge", charge);
                startActivity(intent);
                finish();
            }

            @Override
            public void onPasswordEntered(String pwd) {
                // Entry is ignored while the network warning dialog is showing, so no request is
                // sent in that state.
                if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                    return;
                }
                // Passwords shorter than six characters are rejected locally with a hint and are
                // never sent.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    showUserMsg("1", getString(R.string.pay_pwd_tips));
                    return;
                }
                // TreeMap keeps its keys in ascending order, so the parameters reach the signer in
                // a fixed order whatever the insertion order.
                TreeMap<String, String> treeMap = new TreeMap<>();
                treeMap.put("agentNo", charge.getAgentNo());
                treeMap.put("userOpenId", charge.getUserOpenId());
                treeMap.put("companyOpenId", charge.getCompanyOpenId());
                //密码加密
                treeMap.put("password", TokenEncryptor.encrypt(pwd));
                treeMap = ChargeValidator.putStandbyParams(treeMap, charge);
                String sign = SignUtil.generateSign(treeMap, charge.getAgentSignKey());
                // The sign is computed before "sign" is put into the map, so the signature covers
                // every other parameter but not itself.
                treeMap.put("sign", sign);
                showDialog();
                verifyRequest.requestPwdVerify(baseUrl, treeMap, PayVerifyActivity.this);
            }

            @Override
            public void onClose() {
                dismissPwdDialog();
                finishWithCancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onPwdVerify(boolean success, String message, PwdVerifykBean result) {
        dismissDialog();
        if (success) {
            // A successful request is not enough. Only a result state of "1" counts as a correct
            // password; any other state keeps the dialog open and shows the message.
            if ("1".equals(result.getState())) {
                LoggerUtil.e(" 支付密码校验成功-");
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                dialog.showError(message);
            }
        } else {
            dialog.showError(message);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissDialog();
        dismissPwdDialog();
        finishWithCancel();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        dismissPwdDialog();
        super.onDestroy();
    }

    private void dismissPwdDialog() {
        // The field is cleared only when the dialog was showing; a dialog that is no longer
        // showing keeps its reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void finishWithCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    // 网络类型为 1、2、3 时关闭网络提示，否则显示
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int netType) {
        if (netType == 1 ||
                netType == 2 ||
                netType == 3) {
            closeNetworkMonitorDialog();
        } else {
            showNetworkMonitorDialog();
        }
    }

}
