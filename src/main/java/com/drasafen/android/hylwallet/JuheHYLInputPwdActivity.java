/*
 * Shows a payment-password screen whose digits are typed on a web keyboard page hosted in a pooled
 * bridge web view, while a native text view only shows one mask character per key press. The page
 * calls four registered bridge handlers to add, delete, hide or submit. The submit handler reads
 * the password and random key from the page, signs them with the charge data from the launching
 * intent, and sends them for verification. The verification callback either shows an error and
 * reloads the keyboard page or finishes with a result bundle. Panel slides and the input area's
 * bottom padding share one duration so they move together.
 */
package com.drasafen.android.hylwallet;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.smtt.sdk.WebView;
import com.drasafen.android.BindRequestHelper;
import com.drasafen.android.PayApi;
import com.drasafen.android.PayCallbacks;
import com.drasafen.android.PayStatusHelper;
import com.drasafen.android.R;
import com.drasafen.android.animation.BaseAnimationListener;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.PwdVerifykBean;
import com.drasafen.android.lib.base.AbsFmtMgrActivity;
import com.drasafen.android.lib.systembar.SystemBar;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.ChargeValidator;
import com.drasafen.android.util.JuheViewUtils;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.util.WebViewPool;
import com.drasafen.android.util.web.BaseWebChromeClient;
import com.drasafen.android.util.web.PayWebViewClient;
import com.drasafen.android.widget.dialog.AppDialogHelper;
import com.drasafen.android.widget.pwd.view.JuhePayPwdTextView;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Receives the charge, bizCode and acctCode in an "extras" bundle and answers in an "extras"
 * bundle. That bundle carries the verify flag plus the password, random key and encrypt type.
 */
public class JuheHYLInputPwdActivity extends AbsFmtMgrActivity implements View.OnClickListener, View.OnTouchListener, PayCallbacks.PwdVerifyCallback {
    static final String TAG = JuheHYLInputPwdActivity.class.getSimpleName();

    private FrameLayout pwdParentView;
    JuhePayPwdTextView pwdInput;
    private TextView tipsView;
    private View pwdContentView;
    FrameLayout container;
    LinearLayout pwdInputContainer;

    //H5密码键盘
    BridgeWebView webView;

    AppDialogHelper dialogHelper;
    BindRequestHelper pwdPresenter;

    Charge charge;
    String bizCode;
    String acctCode;
    String baseUrl;

    /**
     * These three stay empty strings until a complete submit reaches verification. They go into
     * the result bundle whether the screen closes as cancelled or as verified.
     */
    String password = "";
    String plugRandomKey = "";
    String encryptType = "";
    /**
     * Set when the show animation first starts and never cleared in this class. After that, later
     * page loads, such as the reload after an error, no longer show the loading dialog or bring
     * the panel up from onProgressChanged.
     */
    volatile boolean keyboardShown = false;

    /**
     * Empties the mask text. It is kept in one field so clearPwdDelayed can remove a pending post
     * before adding a new one.
     */
    private Runnable clearPwdRunnable = new Runnable() {
        @Override
        public final void run() {
            if (pwdInput != null) {
                pwdInput.setText("");
            }
        }
    };

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_color_trans;
    }

    @Override
    protected void initSystemBar() {
        super.initSystemBar();
        SystemBar.with(this).fitsSystemWindows(false).autoDarkModeEnable(true).init();
    }


    @Override
    public int getLayoutId() {
        return R.layout.juhe_pay_activity_hyl_input_pwd;
    }

    @Override
    public void initView() {
        // Makes the window not interact with the system input method, so input comes only from the
        // web keyboard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        container = findViewById(R.id.fl_container);

        pwdParentView = findViewById(R.id.fl_hyl_pwd_parent_view);
        pwdInputContainer = findViewById(R.id.ll_pwd_input_container);
        // Hidden until the keyboard page finishes loading; onProgressChanged makes it visible at
        // progress 100.
        pwdInputContainer.setVisibility(View.INVISIBLE);
        //间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pwdParentView.getLayoutParams();
        int margin = getResources().getDimensionPixelOffset(R.dimen.juhe_pay_sdk_dp_25);
        layoutParams.setMargins(margin, margin, margin, margin);
        pwdParentView.setLayoutParams(layoutParams);

        // Inflated without a parent and added to pwd_frame below. Touches on it or on the mask
        // text open the keyboard panel through onTouch.
        pwdContentView = LayoutInflater.from(this).inflate(R.layout.juhe_pay_contentview_pwd_input, null);
        pwdInput = pwdContentView.findViewById(R.id.pwd_textView);
        pwdContentView.setOnTouchListener(this);
        pwdInput.setOnTouchListener(this);
        tipsView = pwdContentView.findViewById(R.id.tv_tips);
        tipsView.setVisibility(View.INVISIBLE);

        FrameLayout pwdFrameView = findViewById(R.id.pwd_frame);
        pwdFrameView.addView(pwdContentView);
        TextView pwdTitle = findViewById(R.id.pwd_title);
        pwdTitle.setText("请输入银联网络支付密码");

        TextView forgetView = findViewById(R.id.pwd_forget);
        ImageView cancelView = findViewById(R.id.pwd_cancel);
        forgetView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // Taken from a shared pool. resetPwdState hands it back with the same four handler names
        // registered below.
        webView = WebViewPool.getInstance().obtainWebView(this);

        // Fixed keyboard height of 210 dp converted to pixels; the width fills the container.
        FrameLayout.LayoutParams webViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                JuheViewUtils.dp2px(this, 210.0F)
        );

        container.addView(webView, webViewParams);

        webView.requestFocus();

        webView.setWebViewClient(new PayWebViewClient(this, webView) {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                LoggerUtil.e(TAG + " >>> onPageStarted url = " + s);
            }
        });

        BaseWebChromeClient baseWebChromeClient = new BaseWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);

                // Once the panel has been shown, progress events are ignored entirely.
                if (keyboardShown) {
                    return;
                }

                // Progress below 100 keeps the loading dialog up. At 100 the dialog goes, and the
                // show is posted to the handler rather than run inside the client callback.
                if (i < 100) {
                    showDialog(true);
                } else {
                    dismissDialog();
                    mHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            pwdInputContainer.setVisibility(View.VISIBLE);
                            showKeyboardPanel();
                        }
                    });

                }
            }
        };

        webView.setWebChromeClient(baseWebChromeClient);
        // Called by the page for each digit key. The digit stays in the page; only a mask
        // character is added here.
        webView.registerHandler("fuliEnterPwd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LoggerUtil.e("fuliEnterPwd data = " + data);
                webView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

                showTips(false, "");
                pwdInput.append("*");
                // When the mask reaches the view's maximum length, for example six characters for
                // a maximum of six, the panel slides away. Submitting is left to the page calling
                // fuliGetPwd.
                if (!TextUtils.isEmpty(pwdInput.getText()) && pwdInput.getText().length() >= pwdInput.getPwdMaxLength()) {
                    hideKeyboardPanel();
                }
            }
        });

        webView.registerHandler("fuliDeletePwd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                webView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

                showTips(false, "");
                // Guards the substring below, which would throw on empty text. A delete with
                // nothing typed only clears the tip.
                if (TextUtils.isEmpty(pwdInput.getText())) {
                    return;
                }
                String text = pwdInput.getText().toString();
                String subString = text.substring(0, text.length() - 1);
                pwdInput.setText(subString);
            }
        });

        webView.registerHandler("fuliHideKeyBoard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                webView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                hideKeyboardPanel();
            }

        });

        webView.registerHandler("fuliGetPwd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                hideKeyboardPanel();
                showTips(false, "");

                try {
                    // The payload is JSON whose "value" member is itself a JSON string holding
                    // "password" and "randomKey". A parse failure or missing member lands in the
                    // catch block below.
                    String dataBase64 = new JSONObject(data).getString("value");
                    JSONObject jsonObject = new JSONObject(dataBase64);
                    String password = jsonObject.getString("password");
                    String randomKey = jsonObject.getString("randomKey");

                    // An empty password or key is handled like a broken payload. The tip is shown,
                    // showTips reloads the page, and the mask is cleared now and again 100 ms
                    // later.
                    if (TextUtils.isEmpty(password) || TextUtils.isEmpty(randomKey)) {
                        clearPwdDelayed();
                        showUserMsg("2", "密码控件异常");
                        showTips(true, "密码控件异常");
                        if (pwdInput != null) {
                            pwdInput.setText("");
                        }
                        return;
                    }

                    if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(randomKey)) {
                        // Stored in the activity fields so closeWithResult can return them.
                        JuheHYLInputPwdActivity.this.password = password;
                        plugRandomKey = randomKey;
                        encryptType = "1";

                        // A TreeMap keeps the keys sorted, which gives the signing call a fixed
                        // parameter order.
                        TreeMap<String, String> treeMap = new TreeMap<>();
                        treeMap.put("agentNo", charge.getAgentNo());
                        treeMap.put("userOpenId", charge.getUserOpenId());
                        treeMap.put("companyOpenId", charge.getCompanyOpenId());
                        treeMap.put("password", password);
                        treeMap.put("bizCode", bizCode);
                        treeMap.put("acctCode", acctCode);
                        treeMap.put(PayStatusHelper.plugRandomKeyKey, randomKey);
                        treeMap.put(PayStatusHelper.encryptTypeKey, "1");

                        // The charge's extra parameters are merged in first so the signature
                        // covers them. "sign" is added afterwards, so it is not part of the signed
                        // set.
                        TreeMap<String, String> treeMapResult = ChargeValidator.putStandbyParams(treeMap, charge);
                        String sign = SignUtil.generateSign(treeMapResult, charge.getAgentSignKey());
                        treeMapResult.put("sign", sign);

                        showDialog(false);
                        showTips(false, "");

                        // The answer arrives in onPwdVerify on this activity, which dismisses the
                        // progress dialog shown above.
                        pwdPresenter.verifyPwd(baseUrl, treeMapResult, JuheHYLInputPwdActivity.this);
                    } else {
                        clearPwdDelayed();
                        showUserMsg("2", "密码控件异常");
                    }

                } catch (Exception e) {
                    // Same recovery as the empty-field case: tip shown, page reloaded, mask
                    // cleared now and again after 100 ms.
                    e.printStackTrace();
                    clearPwdDelayed();
                    showTips(true, "密码控件异常");
                    showUserMsg("2", "密码控件异常");
                    if (pwdInput != null) {
                        pwdInput.setText("");
                    }
                }
            }
        });
        // The keyboard address configured in PayApi is used when set; otherwise the built-in
        // default is used.
        String url = TextUtils.isEmpty(PayApi.getHylH5KeyboardUrl()) ? "https://keyboard.example/#/sdk" : PayApi.getHylH5KeyboardUrl();
        webView.loadUrl(url);
    }

    @Override
    public void initData() {
        pwdPresenter = new BindRequestHelper();

        Intent intent = getIntent();
        // Without the extras bundle there is no charge to sign with, so the screen closes as
        // cancelled at once.
        Bundle bundle = intent.getBundleExtra("extras");
        if (bundle == null) {
            closeWithResult(true, false);
            return;
        }

        charge = bundle.getParcelable("charge");
        bizCode = bundle.getString("bizCode");
        acctCode = bundle.getString("acctCode");
        // The charge's own base URL wins. A null charge or empty URL falls back to the build-type
        // environment URL.
        baseUrl = charge != null && !TextUtils.isEmpty(charge.getBaseUrl()) ? charge.getBaseUrl() : PayApi.getBuildTypesEnvBaseUrl();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Returns the pooled web view even when the activity is destroyed without going through
        // closeWithResult.
        resetPwdState();
    }

    /**
     * Clears the mask, detaches the web view from the container and returns it to the pool
     * together with the handler names it registered.
     */
    private void resetPwdState() {
        pwdInput.setText("");
        container.removeAllViews();
        if (webView != null) {
            WebViewPool.getInstance().recycleWebView(webView, "fuliEnterPwd", "fuliDeletePwd", "fuliHideKeyBoard", "fuliGetPwd");
        }
    }

    @Override
    public void onBackPressedSupport() {
        //键盘面板如果可见，先收键盘
        if (container.getVisibility() == View.VISIBLE) {
            // While the keyboard panel is visible, back only hides it. Once it is hidden, back
            // closes the screen as cancelled.
            hideKeyboardPanel();
        } else {
            //否则关闭
            closeWithResult(true, false);
        }
    }

    /**
     * With show false the tip is blanked and hidden. With show true the message is shown, the
     * keyboard page reloaded and the mask cleared, so entry starts over.
     */
    private void showTips(boolean show, String message) {
        if (tipsView != null) {
            tipsView.setText(!show ? "" : message);
            tipsView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }

        if (show) {
            webView.reload();
            if (pwdInput != null) {
                pwdInput.setText("");
            }
        }

    }

    /**
     * isCancel picks RESULT_CANCELED or RESULT_OK, and success fills pwdVerifySuccess. The pooled
     * web view is released before finishing.
     */
    private void closeWithResult(boolean isCancel, boolean success) {
        resetPwdState();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("pwdVerifySuccess", success);
        bundle.putString("password", password);
        bundle.putString("plugRandomKey", plugRandomKey);
        bundle.putString("encryptType", encryptType);

        intent.putExtra("extras", bundle);
        setResult(isCancel ? RESULT_CANCELED : RESULT_OK, intent);
        finish();
    }

    /**
     * Set true only once the show animation has actually started, and false when either animation
     * ends.
     */
    private boolean animating = false;
    /**
     * Bottom padding of the input area, sampled at the start of each slide. The padding animators
     * add 75 dp to it or subtract 75 dp from it.
     */
    int paddingBottom = 0;

    //显示动画
    final void showKeyboardPanel() {
        // Returns at once while the container is visible or a show animation runs, so repeated
        // touches start no second slide.
        if (container.getVisibility() == View.VISIBLE) {
            return;
        }
        if (animating) {
            return;
        }

        container.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        webView.requestFocus();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.juhe_slide_bottom_to_top_show);
        animation.setFillAfter(true);
        animation.setAnimationListener(new BaseAnimationListener() {
            @Override
            public final void onAnimationStarted(Animation startedAnimation) {
                super.onAnimationStarted(startedAnimation);
                // Example: if 75 dp resolves to 200 px and the bottom padding is 40 px, halfway
                // through it is 40 + 200 × 0.5 = 140 px. It ends at 240 px, which lifts the input
                // area above the panel.
                animating = true;
                keyboardShown = true;
                final int padding = JuheViewUtils.dp2px(JuheHYLInputPwdActivity.this, 75.0F);

                paddingBottom = pwdInputContainer.getPaddingBottom();
                final boolean isHide = false;

                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
                valueAnimator.setInterpolator(new LinearInterpolator());
                // Matching the slide's duration keeps the padding change in step with the panel
                // movement.
                valueAnimator.setDuration(startedAnimation.getDuration());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator animator) {
                        float value = (Float) animator.getAnimatedValue();
                        float paddingChange = padding * value;
                        int paddingR = (int) (isHide ? (paddingBottom - paddingChange) : (paddingBottom + paddingChange));
                        // Clamps at zero for the hide path. Starting at 240 px and removing 200 px
                        // ends at 40 px, but starting at 40 px would go negative without this.
                        paddingR = paddingR < 0 ? 0 : paddingR;

                        pwdInputContainer.setPadding(pwdInputContainer.getPaddingLeft(), pwdInputContainer.getPaddingTop(), pwdInputContainer.getPaddingRight(), paddingR);
                    }
                });

                valueAnimator.start();
            }

            @Override
            public final void onAnimationEnded() {
                animating = false;
                container.setVisibility(View.VISIBLE);
            }
        });
        container.startAnimation(animation);
    }

    //隐藏动画
    final void hideKeyboardPanel() {
        // Skips when the panel is not visible. The container only becomes invisible when the hide
        // animation ends.
        if (container.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.juhe_slide_top_to_bottom_hide);
        animation.setFillAfter(true);
        animation.setAnimationListener(new BaseAnimationListener() {
            @Override
            public final void onAnimationStarted(Animation startedAnimation) {

                super.onAnimationStarted(startedAnimation);
                final int padding = JuheViewUtils.dp2px(JuheHYLInputPwdActivity.this, 75.0F);

                // Reads the padding raised by the last show, so a show followed by a hide returns
                // to about the starting padding.
                paddingBottom = pwdInputContainer.getPaddingBottom();
                final boolean isHide = true;

                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(startedAnimation.getDuration());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator animator) {
                        float value = (Float) animator.getAnimatedValue();
                        float paddingChange = padding * value;
                        int paddingR = (int) (isHide ? (paddingBottom - paddingChange) : (paddingBottom + paddingChange));
                        paddingR = paddingR < 0 ? 0 : paddingR;

                        pwdInputContainer.setPadding(pwdInputContainer.getPaddingLeft(), pwdInputContainer.getPaddingTop(), pwdInputContainer.getPaddingRight(), paddingR);
                    }
                });

                valueAnimator.start();

            }

            @Override
            public final void onAnimationEnded() {
                // The fill-after animation leaves the panel off screen. Marking it invisible lets
                // showKeyboardPanel run again and lets back close the screen.
                container.setVisibility(View.INVISIBLE);
                animating = false;
            }
        });
        container.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // The forgotten-password dialog is created once and reused; both of its buttons only
        // dismiss it.
        if (v.getId() == R.id.pwd_forget) {
            if (dialogHelper == null) {
                dialogHelper = new AppDialogHelper(this);
            }

            dialogHelper.showDialog(getResources().getString(R.string.juhe_pay_hyl_forget_pwd_tips), "知道了", new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    dialogHelper.dismiss();
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    dialogHelper.dismiss();
                }
            });


        } else if (v.getId() == R.id.pwd_cancel) {
            // The close icon cancels with pwdVerifySuccess false.
            closeWithResult(true, false);
        }
    }

    //密码校验结果返回
    @Override
    public final void onPwdVerify(boolean success, String msg, PwdVerifykBean bean) {
        // Runs for every outcome: the dialog from the submit step is dismissed and the mask is
        // cleared.
        dismissDialog();
        if (pwdInput != null) {
            pwdInput.setText("");
        }
        //校验失败
        if (!success) {
            // Three failures share one pattern, a user message plus a tip that reloads the
            // keyboard page: a failed call, a missing bean, and a state other than "1". Each uses
            // the server message when it is not empty, otherwise its own default.
            showUserMsg("", TextUtils.isEmpty(msg) ? "密码校验失败" : msg);
            showTips(true, TextUtils.isEmpty(msg) ? "密码校验失败" : msg);
            return;
        }

        //校验异常
        if (bean == null) {
            showUserMsg("", TextUtils.isEmpty(msg) ? "密码校验异常" : msg);
            showTips(true, TextUtils.isEmpty(msg) ? "密码校验异常" : msg);
            return;
        }

        if (!TextUtils.equals("1", bean.getState())) {
            showUserMsg("", TextUtils.isEmpty(msg) ? "密码错误" : msg);
            showTips(true, TextUtils.isEmpty(msg) ? "密码错误" : msg);
            return;
        }
        showTips(false, "");
        // Only state "1" returns RESULT_OK, with pwdVerifySuccess true and the stored password
        // fields.
        closeWithResult(false, true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // showKeyboardPanel ignores calls while the panel is visible or animating, so repeated
        // touches are harmless.
        if (view == pwdContentView) {
            showKeyboardPanel();
        }

        if (view.getId() == R.id.pwd_textView) {
            showKeyboardPanel();
        }

        // Returning false leaves the event to the view's normal handling.
        return false;
    }

    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int networkType) {
        // Types 1, 2 and 3 close the network dialog. Any other reported type, including 5, shows
        // it.
        if (networkType != 1 && networkType != 2 && networkType != 3) {
            showNetworkMonitorDialog();
            return;
        }
        closeNetworkMonitorDialog();
    }

    final void clearPwdDelayed() {
        // Removing the pending post first means repeated calls clear the text only once, 100 ms
        // after the last call.
        mHandler.removeCallbacks(clearPwdRunnable);
        mHandler.postDelayed(clearPwdRunnable, 100L);
    }

}
