/*
 * Screen where the user enters a six-digit pay password twice and submits it, either as a first
 * setting or as a reset after a forgotten password, as chosen by the openType extra. The click
 * handler relies on charge, openType, baseUrl and presenter having been filled in by initData. A
 * valid submission builds a sorted, signed parameter map, posts it as JSON and shows a progress
 * dialog. The request callback is given this activity, whose onPwdResult closes the dialog and
 * reports the outcome.
 */
package com.drasafen.android;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drasafen.android.beans.Charge;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.ChargeValidator;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.util.TokenEncryptor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

import okhttp3.MediaType;

public class SetNewPwdForgetActivity extends BaseJHActivity implements PayCallbacks.ResultCallback {
    private Button doneButton;
    private EditText pwdEdit;
    private EditText rePwdEdit;

    private String openType;

    /**
     * Passed to each request callback together with this activity.
     */
    BindRequestHelper presenter;
    private String baseUrl;
    private String password;
    private String confirmPassword;
    private String mobile;
    private String verifyCode;
    private Charge charge;
    private View backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_pay_pwd_forget_jh;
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
    public void initView() {
        pwdEdit = findViewById(R.id.edt_pwd);
        rePwdEdit = findViewById(R.id.edt_repwd);
        doneButton = findViewById(R.id.btn_done_jh);
        backView = findViewById(R.id.tool_back);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        charge = intent.getParcelableExtra("charge");
        // openType is expected to be "set" or "forget". If the extra is missing, the equals call
        // below throws NullPointerException. Any other value passes here but throws
        // IllegalStateException on submit.
        openType = intent.getStringExtra("openType");

        // mobile and code are read only for the reset flow. For "set" they stay null and are never
        // sent.
        if (openType.equals("forget")) {
            mobile = intent.getStringExtra("mobile");
            verifyCode = intent.getStringExtra("code");
        }

        // A null or empty base URL in the charge falls back to the environment default from
        // PayApi.
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl())? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
        presenter = new BindRequestHelper();
    }

    @Override
    public void initListener() {
        // Back also returns RESULT_OK, the same code that a successful save sets in onPwdResult.
        backView.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        doneButton.setOnClickListener(v -> {
            // Clicks are ignored while the no-network dialog raised by networkMonitor is showing.
            if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) return;

            password = pwdEdit.getText().toString();
            confirmPassword = rePwdEdit.getText().toString();

            // The length must be exactly 6. For example, "12345" and "1234567" both get the same
            // prompt.
            if (TextUtils.isEmpty(password)|| password.length() != 6 ){
                showUserMsg("1", SetNewPwdForgetActivity.this.getString(R.string.pwd_pay_jh_cfm));
                return;
            }

            if (TextUtils.isEmpty(confirmPassword) || confirmPassword.length() != 6 ){
                showUserMsg("1", SetNewPwdForgetActivity.this.getString(R.string.pwd_pay_jh_cfm));
                return;
            }

            // The comparison runs only after both entries have passed the length check, and a
            // mismatch gets its own message.
            if (!TextUtils.equals(password, confirmPassword)) {
                showUserMsg("1", SetNewPwdForgetActivity.this.getString(R.string.makesure_same));
                return;
            }

            // A TreeMap keeps its keys in sorted order, so the map that is signed and serialized
            // has a stable key order.
            TreeMap<String, String> params = new TreeMap<>();
            params.put("agentNo",charge.getAgentNo());
            params.put("companyOpenId",charge.getCompanyOpenId());
            params.put("userOpenId",charge.getUserOpenId());
            // The password is encrypted once and sent as both password and affirmPassword, since
            // the two entries were already checked to be equal.
            String encryptedPwd = TokenEncryptor.encrypt(password);
            params.put("password",encryptedPwd);
            params.put("affirmPassword",encryptedPwd);

            // ChargeValidator merges further fields from the charge, and the map it returns is the
            // one that gets signed and sent.
            TreeMap<String, String> treeMap = ChargeValidator.putStandbyParams(params,charge);

            switch (openType) {
                case "set":
                    // The sign is computed after every other field is in the map, because
                    // generateSign sees only the fields present when it is called.
                    treeMap.put("sign", SignUtil.generateSign(treeMap, charge.getAgentSignKey()));
                    BindRequestHelper.prepareParams(treeMap);
                    LoggerUtil.e(baseUrl + "api/v1/ious/setPassword");
                    try {
                        OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(treeMap))
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .url(baseUrl + "api/v1/ious/setPassword").build()
                                .execute(new BindRequestHelper.SetPasswordCallback(presenter, SetNewPwdForgetActivity.this));
                    } catch (Exception e) {
                        // A synchronous failure while building or enqueuing the request is
                        // reported through onPwdResult. The return then skips showDialog, so no
                        // progress dialog is left open.
                        onPwdResult(false, "服务端异常");
                        return;
                    }
                    break;
                case "forget":
                    // mobile and code are added before signing so that generateSign receives them
                    // for the reset request.
                    treeMap.put("mobile",mobile);
                    treeMap.put("code",verifyCode);
                    treeMap.put("sign", SignUtil.generateSign(treeMap, charge.getAgentSignKey()));
                    BindRequestHelper.prepareParams(treeMap);
                    LoggerUtil.e(baseUrl + "api/v1/ious/forgetPassword");
                    try {
                        OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(treeMap))
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .url(baseUrl + "api/v1/ious/forgetPassword").build()
                                .execute(new BindRequestHelper.ForgetPasswordCallback(presenter, SetNewPwdForgetActivity.this));
                    } catch (Exception e) {
                        onPwdResult(false, "服务端异常");
                        return;
                    }
                    break;
                default:
                    // An unrecognised openType aborts the click with an exception before any
                    // dialog is shown.
                    throw new IllegalStateException("Unexpected value: " + openType);
            }
            // This is reached only after a request was handed to OkHttp, and onPwdResult later
            // dismisses the dialog.
            showDialog();
        });
    }

    @Override
    public final void onPwdResult(boolean success, String msg) {
        dismissDialog();
        showUserMsg(success ? "0" : "1", success ? getString(R.string.pwd_settled_jh) : msg);
        // On failure the screen stays open so the user can edit the entries and submit again.
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int netType) {
        // Types 1, 2 and 3 count as connected
        switch (netType) {
            case 1:
            case 2:
            case 3:
                closeNetworkMonitorDialog();
                break;
            // Any other type, such as the listed 5, shows the no-network dialog, which makes the
            // done button ignore clicks.
            default:
                showNetworkMonitorDialog();
                break;
        }
    }
}
