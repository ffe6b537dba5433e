/*
 * Transparent activity that turns the intent extras from XyPaymentHelper into a Charge and hands
 * it to PayApi.createPayment. It reports the outcome through the static callback copied in
 * onCreate, so XyPaymentHelper.callBack must be set before this activity starts. The SDK result
 * arrives in onActivityResult under request code 1010, where either an explicit pay_state or the
 * pay_code decides the code passed to onResult. The activity then finishes. A failure to start the
 * payment reports -1 and finishes at once.
 */
package com.telneria.xinyou.uikit.ui.im.xlpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telneria.xinyou.uikit.R;
import com.drasafen.android.PayApi;
import com.drasafen.android.beans.Charge;

public class XyPolyPayment extends Activity {

    int ERR_CANCEL = 2;
    /**
     * Reported for start failures, missing result data and unknown pay codes.
     */
    int ERR_OTHER = -1;


    private XyPaymentHelper.PayCallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent window background, so the caller's screen shows behind this activity's
        // layout.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.xy_activity_poly_payment);

        callBack = XyPaymentHelper.callBack;

        Intent intent = getIntent();
        String amount = intent.getStringExtra("amount");
        String agentNo = intent.getStringExtra("agentNo");
        String agentSignKey = intent.getStringExtra("agentSignKey");
        String baseUrl = intent.getStringExtra("baseUrl");
        String companyOpenId = intent.getStringExtra("companyOpenId");
        String userOpenId = intent.getStringExtra("userOpenId");
        String outTradeNo = intent.getStringExtra("outTradeNo");
        String merchantId = intent.getStringExtra("merchantId");
        String merSignKey = intent.getStringExtra("merSignKey");
        String notifyUrl = intent.getStringExtra("notifyUrl");
        String feeType = intent.getStringExtra("feeType");
        String channelType = intent.getStringExtra("channelType");
        String combinePayEnabled = intent.getStringExtra("combinePayEnabled");
        // Any empty or non-true value yields false; parseBoolean ignores case, e.g. TRUE gives
        // true and yes gives false.
        boolean c = false;
        if (!TextUtils.isEmpty(combinePayEnabled)) {
            try {
                boolean b = Boolean.parseBoolean(combinePayEnabled);
                c = b;
            } catch (Exception e) {
                c = false;
            }
        }

        // The merchant order number doubles as the charge body; orderSummary from the first helper
        // overload is never read here.
        String body = outTradeNo;

        Charge charge = new Charge.Builder()
                .amount(amount)
                .agentNo(agentNo)
                .agentSignKey(agentSignKey)
                .baseUrl(baseUrl)
                .companyOpenId(companyOpenId)
                .userOpenId(userOpenId)
                .body(body)
                .outTradeNo(outTradeNo)
                .merchantId(merchantId)
                .merSignKey(merSignKey)
                .notifyUrl(notifyUrl)
                .feeType(feeType)
                .channelType(channelType)
                .combinePayEnabled(c)
                .build();
        try {
            PayApi.createPayment(this, charge);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onResult(ERR_OTHER, "其他错误");
            finish();
        }
    }

    /**
     * 这段代码放到唤起sdk的activity的onActivityResult方法中，注意requestCode
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored and the activity stays open.
        if (requestCode == 1010) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }

                String returnMsg = bundle.getString("pay_message");
                String returnCode = bundle.getString("pay_code");
                // pay_code is parsed before pay_state is checked, so it must be numeric even when
                // pay_state decides the result.
                int ret = Integer.parseInt(returnCode);
                String payState;
                // A non-empty pay_state takes precedence and is passed on as the code, e.g.
                // pay_state 3 gives onResult(3, message) whatever pay_code says.
                if (!TextUtils.isEmpty((payState = bundle.getString("pay_state")))) {
                    int state = Integer.parseInt(payState);
                    callBack.onResult(state, returnMsg);
                } else {//交易码 0支付成功，1支付失败，2支付取消
                    // Codes 0, 1 and 2 are forwarded unchanged with the SDK message; any other
                    // code, e.g. 7, becomes onResult(-1, other error).
                    switch (ret) {
                        case 0:
                            String amount = bundle.getString("amount");//交易金额
                            String tradeno = bundle.getString("tradeNo");//交易订单号
                            String outTradeNo = bundle.getString("outTradeNo");//商户订单号
                            String merchantId = bundle.getString("merchantId");
                            String payMethod = bundle.getString("pay_code");

                            callBack.onResult(ret, returnMsg);
                            break;
                        case 1:
                            callBack.onResult(ret, returnMsg);
                            break;
                        case 2:
                            callBack.onResult(ret, returnMsg);
                            break;
                        default:
                            callBack.onResult(ERR_OTHER, "其他错误");
                            break;
                    }
                }
                // Finishing after reporting closes the transparent activity, so control returns to
                // the caller's screen.
                finish();
            } else {
                // A result with no data or no extras is reported as -1 before finishing.
                callBack.onResult(ERR_OTHER, "其他错误");
                finish();
            }
        }
    }
}
