/*
 * Shows a full-screen dialog where the user enters a six-character payment password on a keyboard
 * view, then either cancels or confirms. SlKeyboardUtil receives the password view, the keyboard
 * view and this dialog, the last as its PayDialogListener for showing and hiding the keyboard.
 * Cancelling and confirming both report to SLCallBackListener with a JSON string holding status,
 * msg and data, then close the dialog. On confirm, the password is salted, hashed, joined to a
 * timestamp, RSA-encrypted and Base64-encoded before it is sent.
 */
package com.obrenex.slSdk.keyBoard;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.listener.SLCallBackListener;
import com.obrenex.slSdk.utils.MD5Util;
import com.drasafen.android.util.RsaCipher;
import com.google.gson.JsonObject;

/**
 * 支付密码键盘弹框
 */
public class SlLoadPayKeyboardDialog extends Dialog implements PayDialogListener {

    public Context context;
    public SLCallBackListener callbackListener;
    public SlPasswordView passwordView;
    public SlKeyboardUtil keyboardUtil;
    public KeyboardView keyboardView;

    /**
     * 加密时使用
     */
    public final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbFKoIqU+V7H0gFgVH6649W+kw8ye/mP30Nfv+x4PD8yFW8rvlsI6DJCYWvtgT9XFYuwHuFMPdQAVznKozd0Xjwai8WPGA5pS/EKWQNHWSWMYiPu5mU5iqzAhm/AkANpxGhMjviNdsJTeRTisOxWQPIQljFPZsBXTwmQm5bt5LyQIDAQAB";
    /**
     * 加密时使用
     */
    public String signSalt = "xqc1254548787244";
    /**
     * Placed between the hashed password and the timestamp in the plaintext that gets encrypted.
     */
    public final String fieldSeparator = "##&&&";


    /**
     * @param context 上下文
     * @param listener 支付结果回调
     */
    public SlLoadPayKeyboardDialog(Context context,SLCallBackListener listener) {
        // Uses the SDK's slsdk_loadingStyle theme.
        this(context, R.style.slsdk_loadingStyle,listener);
    }

    public SlLoadPayKeyboardDialog(Context context, int themeResId,SLCallBackListener listener) {
        super(context, themeResId);
        this.context = context;
        callbackListener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.slsdk_pay_pwd_dialog);
        // Runs after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        keyboardView = findViewById(R.id.dialog_keyboard_view);
        passwordView = findViewById(R.id.dialog_password);
        // Passing this dialog lets SlKeyboardUtil call showKeyboard and hideKeyboard below.
        keyboardUtil = new SlKeyboardUtil(context, passwordView, keyboardView, this).init(true);
        // The back key does not close the dialog; the close button reports a cancel before
        // dismissing.
        setCancelable(false);
        findViewById(R.id.slsdk_pay_pwd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackListener.onCallbackFail(buildResultJson("0", "取消", "取消支付"));
                dismiss();
            }
        });

        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordView != null && callbackListener != null) {
                    // Any length other than 6, shorter or longer, shows a toast and returns, so
                    // the dialog stays open.
                    if (passwordView.getText().length() != 6) {
                        Toast.makeText(context, "请输入六位密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String pwd = passwordView.getText().toString();
                    // The result code is 1011 and the status is "1"; if encryption throws, data is
                    // an empty string and this still reports success.
                    callbackListener.onCallbackSuccess(1011,buildResultJson("1", "成功", encryptPassword(pwd)));
                }
                // Also reached when passwordView or the listener is null.
                dismiss();
            }
        });
    }

    @Override
    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideKeyboard() {
        // INVISIBLE hides the keyboard but keeps its layout space.
        keyboardView.setVisibility(View.INVISIBLE);
    }

    private String buildResultJson(String status, String msg, Object data) {
        // 使用Gson库将对象转换为JSON字符串
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("status", status);
        resultJson.addProperty("msg", msg);
        // String.valueOf writes a null data value as the text "null".
        resultJson.addProperty("data", String.valueOf(data));

        String jsonStr = resultJson.toString();
        return jsonStr;
    }


    /**
     * 加密
     * @param password 密码
     * @return 加密后的Base64字符串，失败时为空串
     */
    private synchronized String encryptPassword(String password) {
        try {
            // The plaintext is MD5Util's digest of the trimmed password plus signSalt, then
            // "##&&&", then the current milliseconds. This gives two submissions of the same
            // password different plaintexts. getBytes uses the platform's default charset.
            byte[] encryptByte = RsaCipher.encryptWithPublicKey((MD5Util.md5(password.trim() + signSalt) + fieldSeparator + System.currentTimeMillis()).getBytes(), RsaCipher.parsePublicKey(publicKey));
            // DEFAULT flags make Android's Base64 insert line breaks and end the output with a
            // newline.
            String afterencrypt = android.util.Base64.encodeToString(encryptByte, android.util.Base64.DEFAULT);
            return afterencrypt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure prints its stack trace and returns the empty string.
        return "";
    }

}
