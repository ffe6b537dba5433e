/*
 * Runs one-tap phone-number login through PhoneNumberAuthHelper from a lazily created singleton.
 * init registers a token listener, picks the SDK secret by environment type, and installs a custom
 * layout and UI config. It then asks for the login token at once, so setCallBack has to come
 * first: getInstall().setCallBack(cb).init(context, 4). Token results reach the caller only
 * through the stored CallBack, which is null-checked before each use.
 */
package com.telneria.lib.onetablogin;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.LogUtils;
import com.telneria.lib.common.module_base.utils.ServiceAndPrivacyH5Utils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class XszOneTabLoginUtils {

    /**
     * mobile-authsdk-app 密钥     测试
     */
    private static final String TOKEN_TEST = "YOUR_AUTH_SDK_SECRET_TEST";
    /**
     * mobile-authsdk-app 密钥     正式
     */
    private static final String TOKEN_ONLINE = "YOUR_AUTH_SDK_SECRET_ONLINE";

    /**
     * mobile-authsdk-app 密钥     开发
     */
    private static final String TOKEN_DEV = "YOUR_AUTH_SDK_SECRET_DEV";

    /**
     * mobile-authsdk-app 密钥     beta
     */
    private static final String TOKEN_BETA = "YOUR_AUTH_SDK_SECRET_BETA";


    private AuthUIConfig mAuthUIConfig;

    /**
     * onSuccess gets the bean parsed from the success JSON; onFailed gets the raw failure string
     * unchanged.
     */
    public interface CallBack {
        void onSuccess(XszOneTabLoginBean tokenRet);

        void onFailed(String error);
    }

    private CallBack mCallBack;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    private static XszOneTabLoginUtils install = null;


    private XszOneTabLoginUtils() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check inside the
     * class lock stops two threads from both creating one.
     */
    public static XszOneTabLoginUtils getInstall() {
        if (install == null) {
            synchronized (XszOneTabLoginUtils.class) {
                if (install == null) {
                    install = new XszOneTabLoginUtils();
                }
            }
        }
        return install;
    }

    /**
     * 初始化  type 1开发  2测试   3beta   4正式
     *
     * @param context
     */
    public void init(Context context, int type) {
        LogUtils.d("========= 授权init： " + type);
        // On token success the JSON is parsed with TokenRet. Code 600001 is only logged as the
        // page opening. Code 600000 delivers the bean to the callback, closes the login page and
        // removes the listener. Parsing exceptions are printed and swallowed.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                LogUtils.d("========= 授权成功");
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtils.d("========= 唤起授权页成功： " + tokenRet.getCode());
                    }

                    if ("600000".equals(tokenRet.getCode())) {
                        LogUtils.d("========= 获取token成功： " + tokenRet.getCode());
                        if (mCallBack != null) {
                            mCallBack.onSuccess(JsonUitls.toModel(s, XszOneTabLoginBean.class));
                        }
                        mPhoneNumberAuthHelper.quitLoginPage();
                        // After this, later results from this helper no longer reach the listener.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtils.d("========= 授权失败： " + s);
                if (mCallBack != null) {
                    mCallBack.onFailed(s);
                }

            }
        });
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);
        // Type 1 is dev, 2 test, 3 beta and 4 online; any other value skips setAuthSDKInfo.
        if (type == 1) {
            mPhoneNumberAuthHelper.setAuthSDKInfo(TOKEN_DEV);
        } else if (type == 2) {
            mPhoneNumberAuthHelper.setAuthSDKInfo(TOKEN_TEST);
        } else if (type == 3) {
            mPhoneNumberAuthHelper.setAuthSDKInfo(TOKEN_BETA);
        } else if (type == 4) {
            mPhoneNumberAuthHelper.setAuthSDKInfo(TOKEN_ONLINE);
        }


        //添加自定义view
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        // Removing earlier custom configs first keeps a repeated init from stacking a second copy
        // of the custom layout.
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        // The custom layout loops a Lottie animation from assets with no end and wires the close
        // button.
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.xsz_one_tab_custom,
                        new AbstractPnsViewDelegate() {
                            @Override
                            public void onViewCreated(View view) {

                                LottieAnimationView mLottie = view.findViewById(R.id.xsz_lottie_login_right_top);
                                mLottie.setAnimation("lottie/xsz_login_lottie_login_right_top.json");
                                mLottie.setRepeatCount(ValueAnimator.INFINITE);
                                mLottie.playAnimation();
                                // The close button only quits the login page; no CallBack method
                                // is called.
                                view.findViewById(R.id.ivClose).setOnClickListener(view1 -> {
                                    if (mPhoneNumberAuthHelper != null) {
                                        mPhoneNumberAuthHelper.quitLoginPage();
                                    }
                                });
                            }
                        })
                .build());


        // The Y offsets stack the page top to bottom: number field 252, slogan 292, login button
        // 352, privacy text 442. setPrivacyState(true) starts with the agreement checkbox ticked.
        mAuthUIConfig = new AuthUIConfig.Builder()
                .setAppPrivacyOne("服务协议", ServiceAndPrivacyH5Utils.getServiceUrl())
                .setAppPrivacyTwo("隐私政策", ServiceAndPrivacyH5Utils.getPrivacyUrl())
                .setPrivacyOffsetY(442)
                .setPrivacyTextSize(12)
                .setWebNavColor(Color.parseColor("#ffffff"))
                .setWebViewStatusBarColor(Color.parseColor("#ff0000"))
                .setPrivacyState(true)//默认勾选协议
                .setCheckedImgPath("xsz_one_tab_login_select")
                //状态栏
                .setStatusBarHidden(false)
                .setLightColor(true)//是否为浅色主题
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setStatusBarColor(Color.parseColor("#00000000"))//状态栏颜色
                //导航条
                .setNavHidden(true)
                //slogan
                .setSloganOffsetY(292)
                .setSloganHidden(false)
                .setSloganTextSize(12)
                .setSloganTextColor(Color.parseColor("#949BA4"))
                //切换按钮
                .setSwitchAccHidden(true)
                //登录按钮
                .setLogBtnTextSize(17)
                .setLogBtnOffsetY(352)
                .setLogBtnMarginLeftAndRight(28)
                .setLogBtnBackgroundPath("xsz_button_bg_blue_normal")
                //号码栏
                .setNumberSize(25)
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)//手机号码栏居中模式
                .setNumFieldOffsetY(252)//手机号码栏距离顶部距离
                .create();


        // The UI config is set before getLoginToken so the page it opens uses these settings.
        mPhoneNumberAuthHelper.setAuthUIConfig(mAuthUIConfig);

        // Results for this request come back through the listener registered at the top of init.
        mPhoneNumberAuthHelper.getLoginToken(context, 2000);

    }

    /**
     * Returns this so it can be chained before init, as init immediately requests the token.
     */
    public XszOneTabLoginUtils setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }


}
