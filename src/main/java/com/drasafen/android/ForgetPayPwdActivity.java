/*
 * Screen for a forgotten payment password. initData reads the Charge from the launching Intent and
 * picks the API base URL. The two buttons post signed JSON to api/v1/ious/sendSms and
 * api/v1/ious/checkCode through OkHttpUtils, with results returning through onSucceed and onError.
 * onSucceed opens SetNewPwdForgetActivity when its flag is true, and onError restarts the SMS
 * countdown when its flag is true. Network changes reported to networkMonitor open or close the
 * shared network dialog.
 */
package com.drasafen.android;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasafen.android.beans.Charge;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.ChargeValidator;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.widget.TimerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

import okhttp3.MediaType;

public class ForgetPayPwdActivity extends BaseJHActivity implements PayCallbacks.TwoStepCallback {

    private EditText phoneEdit;
    private EditText msgCodeEdit;
    private TimerView sendSmsTimer;
    private Button nextButton;
    private Charge charge;

    BindRequestHelper smsApi;
    private View backView;
    private TextView titleView;
    private Intent intent;
    private String baseUrl;
    private String mobile;
    private String smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_jh;
    }

    @Override
    public int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public void initView() {
        phoneEdit = findViewById(R.id.edt_phone_jh);
        msgCodeEdit = findViewById(R.id.edt_msgcode_jh);
        //获取短信验证码
        sendSmsTimer = findViewById(R.id.account_send_sms_jh);
        nextButton = findViewById(R.id.btn_next_jh);

        backView = findViewById(R.id.tool_back);
        titleView = findViewById(R.id.pwd_title_jh);

    }

    @Override
    public void initData() {

        smsApi = new BindRequestHelper();
        intent = getIntent();
        // The launching Intent must carry a Charge under "charge"; an empty base URL in it falls
        // back to PayApi.getBuildTypesEnvBaseUrl.
        charge = intent.getParcelableExtra("charge");
        if (TextUtils.isEmpty(charge.getBaseUrl())) {
            baseUrl = PayApi.getBuildTypesEnvBaseUrl();
        } else {
            baseUrl = charge.getBaseUrl();
        }
    }

    @Override
    public void initListener() {
        //退出页面
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //发送短信验证码
        sendSmsTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the network dialog is showing.
                if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                    return;
                }
                mobile = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showUserMsg("2", getString(R.string.input_mobile_no_jh));
                    return;
                }
                // TreeMap keeps the keys sorted, and the sign is computed before it is added, so
                // it is not part of its own input.
                TreeMap<String, String> params = new TreeMap<String, String>();
                params.put("agentNo", charge.getAgentNo());
                params.put("companyOpenId", charge.getCompanyOpenId());
                params.put("userOpenId", charge.getUserOpenId());
                params.put("mobile", mobile);
                params = ChargeValidator.putStandbyParams(params, charge);
                String sign = SignUtil.generateSign(params, charge.getAgentSignKey());
                params.put("sign", sign);
                showDialog();
                PayCallbacks.TwoStepCallback callback = ForgetPayPwdActivity.this;
                BindRequestHelper.prepareParams(params);
                LoggerUtil.e(baseUrl + "api/v1/ious/sendSms\n params = " + JsonUtil.toJson(params));
                try {
                    OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .url(baseUrl + "api/v1/ious/sendSms").build()
                            .execute(new BindRequestHelper.SendSmsCallback(smsApi, callback));
                } catch (Exception e) {
                    // An exception while building or sending is reported through onError with
                    // false, which shows the fixed message and leaves the countdown untouched.
                    if (callback != null) {
                        callback.onError(false, "服务端异常");
                    }
                }
            }
        });
        //下一步
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                    return;
                }
                mobile = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showUserMsg("2", getString(R.string.input_mobile_no_jh));
                    return;
                }
                smsCode = msgCodeEdit.getText().toString();
                // The code must be exactly six characters; "12345", for example, is rejected
                // before any request.
                if (TextUtils.isEmpty(smsCode) || smsCode.length() != 6) {
                    showUserMsg("2", getString(R.string.input_msg_code_jh));
                    return;
                }
                TreeMap<String, String> params = new TreeMap<String, String>();
                params.put("agentNo", charge.getAgentNo());
                params.put("companyOpenId", charge.getCompanyOpenId());
                params.put("userOpenId", charge.getUserOpenId());
                params.put("mobile", mobile);
                params.put("code", smsCode);
                params = ChargeValidator.putStandbyParams(params, charge);
                String sign = SignUtil.generateSign(params, charge.getAgentSignKey());
                params.put("sign", sign);
                showDialog();
                PayCallbacks.TwoStepCallback callback = ForgetPayPwdActivity.this;
                BindRequestHelper.prepareParams(params);
                LoggerUtil.e(baseUrl + "api/v1/ious/checkCode\n params = " + JsonUtil.toJson(params));
                try {
                    OkHttpUtils.postString().headers(ChargeValidator.buildHeaders()).content(JsonUtil.toJson(params))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .url(baseUrl + "api/v1/ious/checkCode").build()
                            .execute(new BindRequestHelper.CheckSmsCallback(smsApi, callback));
                } catch (Exception e) {
                    // Failure here goes through onSucceed with false, which shows the message and
                    // does not open the next screen.
                    if (callback != null) {
                        callback.onSucceed(false, "服务端异常");
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK also closes this screen, such as one from SetNewPwdForgetActivity started
        // with request 1010.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onSucceed(boolean sendSslCode, String msg) {
        dismissDialog();
        showUserMsg("2", sendSslCode ? getString(R.string.msg_code_succ_jh) : msg);
        // mobile and smsCode were captured when next was tapped and are passed on together with
        // the Charge.
        if (sendSslCode) {
            Intent intent = new Intent(this, SetNewPwdForgetActivity.class);
            intent.putExtra("charge", charge);
            intent.putExtra("openType", "forget");
            intent.putExtra("code", smsCode);
            intent.putExtra("mobile", mobile);
            startActivityForResult(intent, 1010);
        }
    }

    boolean hasSent = false;

    @Override
    public void onError(boolean sendStatus, String msg) {
        dismissDialog();
        // With sendStatus true, the countdown restarts from 60. The pending runnable is removed
        // first so two countdowns never run together, the button is made unclickable and the first
        // tick is posted after 1000 ms.
        if (sendStatus) {
            //重新开始60秒倒计时
            TimerView timer = sendSmsTimer;
            timer.handler.removeCallbacks(timer.countdownRunnable);
            timer.countdownSeconds = 60;
            // The current text is kept in placeholderText before the count replaces it.
            timer.placeholderText = timer.getText();
            timer.setClickable(false);
            timer.setText(String.valueOf(timer.countdownSeconds));
            timer.handler.postDelayed(timer.countdownRunnable, 1000L);
        }
        showUserMsg("2", sendStatus ? getString(R.string.msg_send_secc_jh) : msg);
    }


    @NetworkMonitor(netTypes = {3, 2, 5, 1},
            sticky = true)
    public void networkMonitor(int type) {
        // Types 1, 2 and 3 close the network dialog; any other reported type, including 5, opens
        // it.
        if (type != 1 && type != 2 && type != 3) {
            showNetworkMonitorDialog(); //其他网络类型时弹出网络提示
        } else {
            closeNetworkMonitorDialog();
        }
    }

}
