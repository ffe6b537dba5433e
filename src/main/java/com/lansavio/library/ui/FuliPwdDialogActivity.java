/*
 * Runs a payment password dialog as a transparent activity that callers start for a result, either
 * with a ticket the view model exchanges for a token or with a FuliPwdBean that already holds one.
 * Once wallet balances arrive, updateWallet shows the amount and the selected wallet, plus either
 * a confirm button or a recharge button. Confirming reveals one of two keyboards: a bridged
 * WebView keyboard page for "WALLET_CUP_NEW" wallets, or a native number keyboard for other
 * wallets. The page reports key presses, deletes and the final encrypted password through
 * registered bridge handlers. With no params map, the password and random key are returned to the
 * caller; otherwise they go into the map and are sent with sendRedEnvelope, whose callback ends
 * the activity.
 */
package com.lansavio.library.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.http.TicketBean;
import com.lansavio.base.systembar.SystemBar;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.CompatUtils;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.constant.H5UrlConstant;
import com.lansavio.library.h5.ui.utils.WebUtils;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityFuliPwdDialogBinding;
import com.lansavio.library.ui.bean.FuliPwdBean;
import com.lansavio.library.ui.bean.WalletBalance;
import com.lansavio.library.ui.utils.H5WebChromeClient;
import com.lansavio.library.ui.utils.H5WebViewClient;
import com.lansavio.library.ui.utils.WalletPriceUtil;
import com.lansavio.library.ui.vm.WalletDisplay;
import com.lansavio.library.ui.vm.WalletViewModel;
import com.lansavio.library.view.FuliNumKeyBoardView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 涉及到密码输入的对话框
 */
public class FuliPwdDialogActivity extends BaseActivity<ActivityFuliPwdDialogBinding, WalletViewModel> implements WalletDisplay, View.OnClickListener {

    private String title;//标题
    /**
     * When non-empty, initialize exchanges it for a token through getTokenByTicket; when empty, a
     * FuliPwdBean extra must carry the token instead.
     */
    private String ticket;
    /**
     * Amount as a string. It can be replaced by the bean's amount in initialize or by paramsMap's
     * "totalAmt" entry in updateWallet, and it is formatted with "0.00" as the fallback.
     */
    private String totalAmt;
    /**
     * When null or empty, the fuliGetPwd handler returns the password to the caller instead of
     * sending it; updateWallet and getTokenByTicket add acctCode, acctType and userName to it.
     */
    private HashMap<String, String> paramsMap;//需要传递的红包类型参数
    /**
     * Mirrors the digits typed on the native keyboard, only to drive the masked display;
     * resetPwdText replaces it with a fresh buffer.
     */
    private StringBuffer pwdBuffer = new StringBuffer();
    /**
     * Main-thread handler used only for the delayed clear in resetPwdText.
     */
    private Handler handler = new Handler();
    /**
     * Starts true so that the first hideWebKeyBoard call in initialize is not skipped by its early
     * return; the show and hide animations flip it.
     */
    private boolean isWebKeyBoardShow = true;
    /**
     * Scratch copy of walletLayout's bottom margin, read again at the start of each
     * adjustDialogWindow call.
     */
    int bottomMargin;
    private boolean isFirstInit = true;
    /**
     * Selected wallet, null until the first balance result. Its account type picks which keyboard
     * is shown or hidden, and its account id becomes acctCode.
     */
    private WalletBalance walletBalance;
    /**
     * Pending error code from startByToken, -1 when absent; updateWallet consumes it on the first
     * wallet update.
     */
    private int errorType;
    private String errorMessage;
    /**
     * Created lazily; picking a wallet in it calls updateWallet, and dismissing it reopens the
     * wallet view without password input.
     */
    private WalletPaymentListDialog paymentListDialog;
    /**
     * Full balance list from the last successful load, handed to the payment list dialog; its
     * first entry is selected by default.
     */
    private List<WalletBalance> walletBalanceList;

    /**
     * 启动FuliPwdDialogActivity
     */
    public static void start(Activity activity, String ticket, HashMap<String, String> paramsMap, int requestCode) {
        // No amount or title is passed on this path, so the shown amount can only come from
        // paramsMap's "totalAmt" entry when updateWallet runs.
        Intent intent = new Intent(activity, FuliPwdDialogActivity.class);
        intent.putExtra("ticket", ticket);
        intent.putExtra("paramsMap", paramsMap);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * 启动FuliPwdDialogActivity
     */
    public static void start(Activity activity, String ticket, String title, int requestCode) {
        // Delegates with an empty amount string and no params map, so the password ends up
        // returned to the caller rather than sent here.
        start(activity, ticket, "", title, requestCode);
    }

    /**
     * 启动FuliPwdDialogActivity
     */
    public static void start(Activity activity, String ticket, String totalAmt, String title, int requestCode) {
        // Carries no paramsMap, so the fuliGetPwd handler returns the password in the result
        // intent instead of sending it.
        Intent intent = new Intent(activity, FuliPwdDialogActivity.class);
        intent.putExtra("ticket", ticket);
        intent.putExtra("totalAmt", totalAmt);
        intent.putExtra("title", title);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * The bean must hold a TicketBean with an access token, or initialize cancels at once. errType
     * 1, 2 or 3 makes the first wallet update open the wrong-password, locked or recharge dialog;
     * any other value shows the normal view.
     */
    public static void startByToken(Activity activity, FuliPwdBean fuliPwdBean, int errType, String errMessage, int requestCode) {
        Intent intent = new Intent(activity, FuliPwdDialogActivity.class);
        intent.putExtra(FuliPwdBean.class.getSimpleName(), fuliPwdBean);
        intent.putExtra("errorType", errType);
        intent.putExtra("errorMessage", errMessage);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuli_pwd_dialog;
    }

    @Override
    protected void initSystemBar() {
        // The status bar is transparent and not fitted to system windows, so the dialog layout
        // draws over the whole screen.
        SystemBar.with(this).autoDarkModeEnable(false).fitsSystemWindows(false).statusBarColor(android.R.color.transparent).statusBarDarkFont(true).init();
    }

    @Override
    protected void initialize() {
        BaseApplication.getInstance().onCreate(getApplication());
        contentLayout.setBackgroundResource(android.R.color.transparent);
        // Hides the keyboard within 10 ms. At this point walletBalance is null, so the native
        // keyboard is the target and ends GONE. Because 10 is not above 50, the wallet layout is
        // not shifted.
        hideWebKeyBoard(10);

        // The Fade exit pairs with the scene transition option that every start method passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(new Fade(Fade.OUT));
        }
        title = getIntent().getStringExtra("title");
        ticket = getIntent().getStringExtra("ticket");
        totalAmt = getIntent().getStringExtra("totalAmt");
        errorType = getIntent().getIntExtra("errorType", -1);
        errorMessage = getIntent().getStringExtra("errorMessage");
        FuliPwdBean fuliPwdBean = getIntent().getParcelableExtra(FuliPwdBean.class.getSimpleName());
        paramsMap = (HashMap<String, String>) getIntent().getSerializableExtra("paramsMap");
        // The bridge handlers are registered before the keyboard page is loaded.
        initWebView();
        binder.webView.loadUrl(H5UrlConstant.getHylKeyboardUrl());
        // Exactly one of two token sources is used: a ticket to exchange, or a token already
        // inside the bean.
        if (!CheckEmptyUtil.isEmpty(ticket)) {
            getViewModel().getTokenByTicket(ticket);
        } else {
            // Without a usable token, the activity cancels and returns before any title or wallet
            // data is set.
            if (fuliPwdBean == null || fuliPwdBean.getTicketBean() == null || CheckEmptyUtil.isEmpty(fuliPwdBean.getTicketBean().getAccess_token())) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            totalAmt = fuliPwdBean.getTotalAmt();
            // Giving the token to the view model lets balances load straight away; the list comes
            // back through the getWalletBalance callback below.
            getViewModel().setTicketBean(fuliPwdBean.getTicketBean());
            getViewModel().getWalletBalance();
        }


        // An explicit title extra takes precedence over the bean's title.
        if (!CheckEmptyUtil.isEmpty(title)) {
            binder.viewTitleDesc.setText(title);
        } else if (fuliPwdBean != null && !CheckEmptyUtil.isEmpty(fuliPwdBean.getTitle())) {
            binder.viewTitleDesc.setText(fuliPwdBean.getTitle());
        }
    }


    @Override
    protected void initListener() {
        binder.viewDialogWalletLayout.setOnClickListener(v -> showPaymentListDialog());
        binder.closeBtn.setOnClickListener(this);
        binder.viewDialogConfirm.setOnClickListener(this);
        binder.pwdView.setOnClickListener(this);
        binder.viewDialogRecharge.setOnClickListener(this);
        // Each digit is appended and shown; once six are entered, resetPwdText clears both the
        // buffer and the display 100 ms later.
        binder.viewNumberKeyboard.setOnNumKeyBoardListener(new FuliNumKeyBoardView.OnNumKeyBoardListener() {
            @Override
            public void appendText(String text) {
                if (pwdBuffer == null) {
                    pwdBuffer = new StringBuffer();
                }
                pwdBuffer.append(text);
                binder.pwdView.setText(pwdBuffer.toString());
                if (pwdBuffer.length() >= 6) {
                    resetPwdText();
                }
            }

            @Override
            public void onDelete() {
                // Removes only the last character, and does nothing when the buffer is empty.
                if (pwdBuffer != null && pwdBuffer.length() > 0) {
                    pwdBuffer.delete(pwdBuffer.length() - 1, pwdBuffer.length());
                    binder.pwdView.setText(pwdBuffer.toString());
                }
            }
        });
    }

    /**
     * Sets up the WebView hosting the keyboard page with JS enabled, the project's client classes
     * and a default bridge handler, then registers the four named handlers the page calls.
     */
    private void initWebView() {
        WebUtils.initWebViewSettingsForJS(getContext(), binder.webView.getSettings());
        //支持JAVA与JS交号
        binder.webView.setWebViewClient(new H5WebViewClient(this, binder.webView) {

        });
        H5WebChromeClient webChromeClient = new H5WebChromeClient() {

        };
        binder.webView.setWebChromeClient(webChromeClient);
        binder.webView.setDefaultHandler(new DefaultHandler());
        // The page sends an event per key, not the digit itself, so a "*" is appended as a mask;
        // at six characters the keyboard is hidden.
        binder.webView.registerHandler("fuliEnterPwd", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                binder.pwdView.append("*");
                if (!CheckEmptyUtil.isEmpty(binder.pwdView.getText()) && binder.pwdView.getText().length() >= 6) {
                    hideWebKeyBoard();
                }
            }
        });
        // Returns early on empty text so that substring never receives an end index of -1.
        binder.webView.registerHandler("fuliDeletePwd", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if (CheckEmptyUtil.isEmpty(binder.pwdView.getText())) {
                    return;
                }
                String pwd = binder.pwdView.getText().toString();
                String targetPwd = pwd.substring(0, pwd.length() - 1);
                binder.pwdView.setText(targetPwd);
            }
        });
        binder.webView.registerHandler("fuliHideKeyBoard", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                hideWebKeyBoard();
            }
        });
        // Expects s to be JSON whose "value" field is itself a JSON string holding "password" and
        // "randomKey", for example {"value":"{\"password\":\"p\",\"randomKey\":\"k\"}"}.
        binder.webView.registerHandler("fuliGetPwd", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Clears the masked display before parsing, whatever the outcome.
                resetPwdText();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String jsonStr = jsonObject.getString("value");
                    JSONObject object = new JSONObject(jsonStr);
                    String password = object.getString("password");//返沪的密码控件密码
                    String randomKey = object.getString("randomKey");//控件使用的随机key
                    // An empty password or key shows a message; showMessageDialog finishes the
                    // activity once the user acknowledges it.
                    if (CheckEmptyUtil.isEmpty(password) || CheckEmptyUtil.isEmpty(randomKey)) {
                        showMessageDialog("密码控件异常！");
                        return;
                    }
                    // Caller-returns path: the bean carries the password, the key, the current
                    // token, encryptType "1", the account type, the amount, the selected account
                    // id if any and the title.
                    if (CheckEmptyUtil.isEmpty(paramsMap)) {
                        Intent intent = new Intent();
                        FuliPwdBean fuliPwdBean = new FuliPwdBean(password, randomKey, getViewModel().getTicketBean());
                        fuliPwdBean.setEncryptType("1");
                        fuliPwdBean.setAcctType("WALLET_CUP_NEW");
                        fuliPwdBean.setTotalAmt(totalAmt);
                        if (walletBalance != null) {
                            fuliPwdBean.setAcctCode(walletBalance.getAccountId());
                        }
                        fuliPwdBean.setTitle(title);
                        intent.putExtra(FuliPwdBean.class.getSimpleName(), fuliPwdBean);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    }
                    // Send path: the outcome arrives later in the sendRedEnvelope callback, which
                    // decides between finishing and showing an error.
                    paramsMap.put("password", password);
                    paramsMap.put("plugRandomKey", randomKey);
                    paramsMap.put("encryptType", "1");
                    getViewModel().sendRedEnvelope(paramsMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessageDialog("密码控件异常！");
                }
            }
        });
    }

    /**
     * Removing all pending callbacks first means repeated calls collapse into a single clear, 100
     * ms after the last call.
     */
    private void resetPwdText() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            pwdBuffer = new StringBuffer();
            binder.pwdView.setText("");
        }, 100);
    }


    /**
     * A null balance is ignored, leaving the previous selection and UI in place.
     */
    private void updateWallet(WalletBalance balance) {
        if (balance == null) {
            return;
        }
        this.walletBalance = balance;
        // When the map has its own "totalAmt", that value overrides the amount from the intent.
        if (!CheckEmptyUtil.isEmpty(paramsMap) && paramsMap.containsKey("totalAmt")) {
            totalAmt = paramsMap.get("totalAmt");
        }
        binder.viewDialogMoney.setText(WalletPriceUtil.formatAmount(totalAmt, "0.00"));
        // The account type picks the label and logo; for any other type, the label and logo keep
        // their previous values.
        if (TextUtils.equals(balance.getAccountType(), "WALLET_CUP_NEW")) {
            binder.viewDialogWallet.setText("好易联钱包（余额¥" + WalletPriceUtil.formatAmount(balance.getPayableBalance(), "0.00") + "）");
            binder.viewDialogLogo.setImageResource(R.mipmap.icon_account_yl);
        } else if (TextUtils.equals(balance.getAccountType(), "AC06")) {
            binder.viewDialogWallet.setText("华夏PDS钱包（余额¥" + WalletPriceUtil.formatAmount(balance.getPayableBalance(), "0.00") + "）");
            binder.viewDialogLogo.setImageResource(R.mipmap.icon_account_pds);
        } else if (TextUtils.equals(balance.getAccountType(), "AC02")) {
            binder.viewDialogWallet.setText("中信信托钱包（余额¥" + WalletPriceUtil.formatAmount(balance.getPayableBalance(), "0.00") + "）");
            binder.viewDialogLogo.setImageResource(R.mipmap.icon_account_zsy);
        }
        // When equalsMoney returns 1 for amount against payable balance, the tips and recharge
        // button replace the confirm button; any other return shows confirm.
        if (WalletPriceUtil.equalsMoney(totalAmt, balance.getPayableBalance() + "") == 1) {
            binder.viewDialogWalletTips.setVisibility(View.VISIBLE);
            binder.viewDialogConfirm.setVisibility(View.GONE);
            binder.viewDialogRecharge.setVisibility(View.VISIBLE);
        } else {
            binder.viewDialogWalletTips.setVisibility(View.INVISIBLE);
            binder.viewDialogConfirm.setVisibility(View.VISIBLE);
            binder.viewDialogRecharge.setVisibility(View.GONE);
        }

        // Records the selected account id so that the next send uses it.
        if (!CheckEmptyUtil.isEmpty(paramsMap)) {
            paramsMap.put("acctCode", balance.getAccountId());
            paramsMap.put("acctType", "WALLET_CUP_NEW");
        }
        // The error type from the intent is shown once; later wallet updates use the normal view.
        int pendingErrorType = errorType;
        errorType = -1;
        //密码有错，得填写正确的密码，显示错误原因
        if (pendingErrorType == 1) {
            showErrorPwdDialog(errorMessage);
            return;
        }
        //锁定密码，去忘记密码
        else if (pendingErrorType == 2) {
            showLockPwdDialog(errorMessage);
            return;
        }
        //需要充值
        else if (pendingErrorType == 3) {
            showRechargeDialog(errorMessage);
            return;
        }
        // Normal case: shows the wallet view with the buttons and no password input.
        showWalletDialogView(false);
    }

    @Override
    public void onClick(View v) {
        // Close finishes without calling setResult, so the caller receives the activity default,
        // RESULT_CANCELED.
        if (v == binder.closeBtn) {
            finish();
        } else if (v == binder.viewDialogConfirm) {
            // Swaps the buttons for the password display, sets the prompt title, and brings up the
            // keyboard that matches the wallet.
            binder.viewBtnLayout.setVisibility(View.INVISIBLE);
            binder.pwdView.setVisibility(View.VISIBLE);
            binder.viewTitle.setText("请输入密码");
            showWebKeyBoard();

        } else if (v == binder.pwdView) {
            showWebKeyBoard();
        } else if (v == binder.viewDialogRecharge) {
            // Recharge needs a token; without one, the click is ignored.
            if (getViewModel().getTicketBean() == null) {
                return;
            }
            hideWalletDialogView();
            FuliRedEnvelopeHelper.getInstance().openRecharge(this, getViewModel().getTicketBean());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 充值页返回
        if (requestCode == 4105) {
            // After a successful recharge, balances are reloaded so that updateWallet re-checks
            // the amount; any other result cancels and closes.
            if (resultCode == Activity.RESULT_OK) {
                getViewModel().getWalletBalance();
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending clear so that it cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void simulateTouchEvent(float x, float y) {
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            MotionEvent motionEvent = MotionEvent.obtain(uptimeMillis,
                    uptimeMillis, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent motionEvent1 = MotionEvent.obtain(uptimeMillis + 1000,
                    uptimeMillis + 1000, MotionEvent.ACTION_UP, x, y, 0);
            binder.getRoot().dispatchTouchEvent(motionEvent);
            binder.getRoot().dispatchTouchEvent(motionEvent1);
            motionEvent.recycle();
            motionEvent1.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the web keyboard for "WALLET_CUP_NEW" wallets and the native one otherwise. The touch
     * listener that returns false undoes the hide path's listener, which consumes all touches.
     */
    private void showWebKeyBoard() {
        View targetView = null;
        if (walletBalance != null && TextUtils.equals(walletBalance.getAccountType(), "WALLET_CUP_NEW")) {
            targetView = binder.webView;
            binder.viewNumberKeyboard.setVisibility(View.GONE);
            targetView.setVisibility(View.VISIBLE);
            targetView.setOnTouchListener((v, event) -> false);
            targetView.requestFocus();
        } else {
            targetView = binder.viewNumberKeyboard;
            binder.webView.setVisibility(View.GONE);
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.web_ketboard_show);
        animation.setFillAfter(true);

        View finalTargetView = targetView;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                finalTargetView.setVisibility(View.VISIBLE);
                // The layout is lifted only when the keyboard was hidden, so that repeated shows
                // do not stack extra margin.
                if (!isWebKeyBoardShow) {
                    adjustDialogWindow(true, animation.getDuration());
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isWebKeyBoardShow = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        targetView.startAnimation(animation);
    }

    private void hideWebKeyBoard() {
        hideWebKeyBoard(500);
    }

    private void hideWebKeyBoard(long durationMillis) {
        // Already hidden, so nothing happens and the margin stays unchanged.
        if (!isWebKeyBoardShow) {
            return;
        }

        View targetView = null;
        if (walletBalance != null && TextUtils.equals(walletBalance.getAccountType(), "WALLET_CUP_NEW")) {
            targetView = binder.webView;
        } else {
            targetView = binder.viewNumberKeyboard;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.web_ketboard_hide);
        animation.setFillAfter(true);
        // The caller's duration overrides the one in the animation resource: 500 ms by default and
        // 10 ms from initialize.
        animation.setDuration(durationMillis);
        View finalTargetView = targetView;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isWebKeyBoardShow = false;
                // Very short hides (50 ms or less) skip the margin shift, which keeps the first
                // hide from moving the layout.
                if (durationMillis > 50) {
                    adjustDialogWindow(false, animation.getDuration());
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isFirstInit && finalTargetView instanceof BridgeWebView) {
                }
                isFirstInit = false;
                // WebView键盘隐藏后拦截触屏
                if (finalTargetView instanceof BridgeWebView) {
                    // The WebView stays in its final animated state and remains visible, so it
                    // must swallow touches; the native keyboard is simply set to GONE.
                    finalTargetView.setOnTouchListener((v, event) -> true);
                } else {
                    finalTargetView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        targetView.startAnimation(animation);
    }

    /**
     * Moves walletLayout's bottom margin by 75 dp over the animation's duration. For example, with
     * a starting margin of 0 and dp2px giving 150 px, a show animates 0 to 150 and a later hide
     * animates 150 back to 0. The show and hide calls must alternate, which the isWebKeyBoardShow
     * checks enforce.
     */
    private void adjustDialogWindow(boolean show, long duration) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binder.walletLayout.getLayoutParams();
        bottomMargin = layoutParams.bottomMargin;
        int keyBoardHeight = CompatUtils.dp2px(getContext(), 75);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animator -> {
            float ratio = keyBoardHeight * (float) animator.getAnimatedValue();
            if (show) {
                layoutParams.bottomMargin = (int) (bottomMargin + ratio);
            } else {
                layoutParams.bottomMargin = (int) (bottomMargin - ratio);
            }

            binder.walletLayout.setLayoutParams(layoutParams);
        });
        valueAnimator.start();
    }

    /**
     * Makes the root and the wallet panel visible with an entry animation. It then shows either
     * the password input with its keyboard or the buttons, hiding the keyboard if it is up.
     */
    private void showWalletDialogView(boolean showPwdInput) {
        binder.getRoot().setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.web_dialog_show);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        binder.walletLayout.startAnimation(animation);
        binder.walletLayout.setVisibility(View.VISIBLE);
        if (showPwdInput) {
            binder.viewBtnLayout.setVisibility(View.INVISIBLE);
            binder.pwdView.setVisibility(View.VISIBLE);
            binder.viewTitle.setText("请输入密码");
            if (!isWebKeyBoardShow) {
                showWebKeyBoard();
            }
        } else {
            if (isWebKeyBoardShow) {
                hideWebKeyBoard();
            }
            binder.viewBtnLayout.setVisibility(View.VISIBLE);
            binder.pwdView.setVisibility(View.INVISIBLE);
            binder.viewTitle.setText("");
        }
    }

    /**
     * Only plays the exit animation; fillAfter keeps its end state, and the visibility flags are
     * not changed.
     */
    private void hideWalletDialogView() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.web_dialog_hide);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        binder.walletLayout.startAnimation(animation);
    }

    /**
     * Retry dialog: "确定" reopens the panel with password input, and the second button leads to the
     * forgot-password notice.
     */
    private void showErrorPwdDialog(String msg) {
        hideWalletDialogView();
        AppDialogHelper appDialogHelper = new AppDialogHelper(this);
        appDialogHelper.setCancelable(false);
        appDialogHelper.setCanceledOnTouchOutside(false);
        appDialogHelper.showDialog(CheckEmptyUtil.isEmpty(msg) ? getString(R.string.fuli_error_pwd_tips) : msg, "确定", view1 -> {
            appDialogHelper.dismiss();
            showWalletDialogView(true);
        }, "忘记密码", view1 -> {
            appDialogHelper.dismiss();
            showForgetPwdDialog();
        });
    }

    /**
     * For a locked password, the only way forward is the forgot-password notice.
     */
    private void showLockPwdDialog(String msg) {
        hideWalletDialogView();
        AppDialogHelper appDialogHelper = new AppDialogHelper(this);
        appDialogHelper.setCancelable(false);
        appDialogHelper.setCanceledOnTouchOutside(false);
        appDialogHelper.showDialog(CheckEmptyUtil.isEmpty(msg) ? getString(R.string.fuli_lock_pwd_tips) : msg, "忘记密码", view1 -> {
            appDialogHelper.dismiss();
            showForgetPwdDialog();
        });
    }

    /**
     * Terminal notice: confirming it closes the activity with RESULT_CANCELED.
     */
    private void showForgetPwdDialog() {
        AppDialogHelper appDialogHelper = new AppDialogHelper(this);
        appDialogHelper.setCancelable(false);
        appDialogHelper.setCanceledOnTouchOutside(false);
        hideWalletDialogView();
        appDialogHelper.showDialog(getString(R.string.fuli_hyl_forget_tips), false, "确定", view -> {
            appDialogHelper.dismiss();
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    /**
     * Terminal message: it finishes without setting a result, and the dialog cannot be dismissed
     * by back or outside touches.
     */
    private void showMessageDialog(String msg) {
        AppDialogHelper appDialogHelper = new AppDialogHelper(this);
        appDialogHelper.setCancelable(false);
        appDialogHelper.setCanceledOnTouchOutside(false);
        hideWalletDialogView();
        appDialogHelper.showDialog(msg, "知道了", view -> {
            appDialogHelper.dismiss();
            finish();
        });
    }

    /**
     * The first button opens recharge without finishing, and the cancel button closes with
     * RESULT_CANCELED.
     */
    private void showRechargeDialog(String msg) {
        hideWalletDialogView();
        AppDialogHelper appDialogHelper = new AppDialogHelper(this);
        appDialogHelper.setCancelable(false);
        appDialogHelper.setCanceledOnTouchOutside(false);
        appDialogHelper.showDialog(CheckEmptyUtil.isEmpty(msg) ? getString(R.string.fuli_recharge_tips) : msg, "前往充值", view -> {
            appDialogHelper.dismiss();
            FuliRedEnvelopeHelper.getInstance().openRecharge(this, getViewModel().getTicketBean());
        }, "取消", view -> {
            appDialogHelper.dismiss();
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    /**
     * The data is refreshed on every call, even while the popup is already showing. When it is not
     * showing, the password is cleared, the keyboard is hidden and the panel is hidden before the
     * popup appears.
     */
    private void showPaymentListDialog() {
        if (paymentListDialog == null) {
            paymentListDialog = new WalletPaymentListDialog(this, this::updateWallet);
            paymentListDialog.setOnDismissListener(() -> showWalletDialogView(false));
        }
        paymentListDialog.updateData(totalAmt, walletBalanceList);
        if (paymentListDialog.isShowing()) {
            return;
        }
        resetPwdText();
        if (isWebKeyBoardShow) {
            hideWebKeyBoard();
        }
        hideWalletDialogView();
        paymentListDialog.showAtLocation(binder.walletLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * On success, only the real name is stored, and only when a params map exists; on failure, a
     * closing message dialog is shown.
     */
    @Override
    public void getTokenByTicket(boolean result, String msg, TicketBean ticketBean) {
        if (result) {
            if (!CheckEmptyUtil.isEmpty(paramsMap)) {
                paramsMap.put("userName", ticketBean.getRealName());
            }
        } else {
            showMessageDialog(msg);
        }
    }

    /**
     * An empty list counts as a failure; otherwise the first entry becomes the selected wallet.
     */
    @Override
    public void getWalletBalance(boolean result, String msg, List<WalletBalance> balanceList) {
        if (result && !CheckEmptyUtil.isEmpty(balanceList)) {
            walletBalanceList = balanceList;
            updateWallet(balanceList.get(0));
        } else {
            showMessageDialog(msg);
        }
    }

    @Override
    public void sendRedEnvelope(boolean result, int requestCode, String msg, WalletBalance balance) {
        // The outcome is treated as success when result is true or requestCode equals 200. Failure
        // messages containing both the words for password and error open the retry dialog; any
        // other failure closes the activity after the message.
        if (!result && requestCode != 200) {
            if (!CheckEmptyUtil.isEmpty(msg) && msg.contains("密码") && msg.contains("错误")) {
                showErrorPwdDialog(msg);
            } else {
                showMessageDialog(msg);
            }
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
