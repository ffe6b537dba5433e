/*
 * Sets up the app's third-party SDKs for one runtime environment number, in this order inside
 * init: IM, real-time calls, the red-envelope helper, Umeng share with the H5 service SDK, and the
 * pay SDK. The singleton holds the first Context it was given only weakly, and each step reads
 * that reference again. init therefore needs that context still reachable, or get() returns null.
 * The env value passes through to each SDK and selects the keys taken from XszBusinessKeyConst.
 */
package com.telneria.lib.common.module_base.otherbusiness;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.xscpay.PayUtil;
import com.telneria.xinyoulib.common.XinFriend;
import com.drasafen.android.PayApi;
import com.drasafen.android.SDKInitConfig;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.norravia.trtc.core.RTC;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.exception.SLException;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;

import java.lang.ref.WeakReference;

public class XszAppInitOtherBusinessUtils {
    /**
     * Weak so the singleton does not keep the context alive; the getApplicationContext calls in
     * initPay and initShare need it still reachable.
     */
    private WeakReference<Context> mContextWeakReference;

    private static XszAppInitOtherBusinessUtils install;

    private XszAppInitOtherBusinessUtils(Context context) {
        mContextWeakReference = new WeakReference<>(context);
    }

    /**
     * Double-checked creation; later calls ignore their context argument, so the first caller's
     * context is the one every step uses.
     */
    public static XszAppInitOtherBusinessUtils getInstall(Context context) {
        if (install == null) {
            synchronized (XszAppInitOtherBusinessUtils.class) {
                if (install == null)
                    install = new XszAppInitOtherBusinessUtils(context);
            }
        }
        return install;
    }

    /**
     * The env number is not checked here; each SDK and each key getter receives it as is.
     */
    public void init(int env) {
        initIm(env);
        initRTC(env);
        FuliRedEnvelopeHelper.getInstance().init(mContextWeakReference.get(), env, XszBusinessKeyConst.getBaiDuOcrAppKey(env), XszBusinessKeyConst.getBaiDuOcrSecretKey(env));
        initShare(env);
        initPay(env);
    }

    /**
     * The pay SDK's hosts follow the app's env: 1 (the development machine) is the local backend,
     * 2 test, 3 beta, any other the release hosts.
     */
    private void initPay(int env) {
        Context context = mContextWeakReference.get();
        // Example: env 2 maps to ENV_DEBUG, while env 0 or 7 matches none of 1, 2 or 3 and falls
        // to ENV_RELEASE.
        int payEnv = env == 1 ? PayApi.EnvType.ENV_LOCAL : env == 2 ? PayApi.EnvType.ENV_DEBUG
                : env == 3 ? PayApi.EnvType.ENV_OPEN : PayApi.EnvType.ENV_RELEASE;
        // The Application cast relies on getApplicationContext returning the process's Application
        // object, as it does in a normal Android app.
        PayApi.init(new SDKInitConfig.Builder()
                .Application((Application) context.getApplicationContext())
                .packageName(context.getPackageName())
                .setRuntimeEnv(payEnv)
                .showNetworkmonitorDialog(true)
                .build());
        // The same WeChat app key as the share setup is stored in PayUtil's static field, so code
        // reading it before init sees whatever it held before.
        PayUtil.PAY_WXAPPID = XszBusinessKeyConst.getWeiXinAppKey(env);
    }

    private void initIm(int env) {
        // Uses BaseApplication's context rather than the weak reference, so IM setup does not
        // depend on that reference.
        XinFriend.init(BaseApplication.getContext(), env, 123, false);
        // A call signal from the IM link rings this user on the screen in front.
        XYRtcManager.getInstance().setOnDispatchRtcFunctionMessageListener(res ->
                XYRtcManager.getInstance().wakeUpCall(ActivityUtils.getTopActivity(), res.getBody()));
        // Resolves the splash and main screen routes to their class names and hands them to
        // IMShareRoute; completion fills the destination that getName reads. Any failure, such as
        // an unknown route, is swallowed, leaving those screens unregistered while the rest of
        // init continues.
        try {
            Postcard loginPostcard = ARouter.getInstance().build("/login/SplashActivity");
            LogisticsCenter.completion(loginPostcard);
            IMShareRoute.registerLoginActivity(loginPostcard.getDestination().getName());

            Postcard mainPostcard = ARouter.getInstance().build("/home/XszMainActivity");
            LogisticsCenter.completion(mainPostcard);
            IMShareRoute.registerMainActivity(mainPostcard.getDestination().getName());
        } catch (Exception e) {
        }
    }

    private void initRTC(int env) {
        RTC.INITEVN(mContextWeakReference.get(), env, false);
    }

    private void initShare(int env) {
        UMConfigure.init(mContextWeakReference.get(), XszBusinessKeyConst.getUMengAppKey(env),
                UMUtils.getChannelByXML(mContextWeakReference.get()),
                UMConfigure.DEVICE_TYPE_PHONE, XszBusinessKeyConst.getUMengSecretKey(env));
        // The H5 service SDK shares through the same Umeng key and channel. Its third argument is a
        // push secret: the app handles no push messages, so none is registered. The WeChat key
        // gives it the WeChat share platform and WeChat pay.
        try {
            // An SLException here is swallowed, so the WeChat and QQ platform settings below still
            // run.
            SLSDK.getInstance().init((Application) mContextWeakReference.get().getApplicationContext(), XszBusinessKeyConst.getUMengAppKey(env),
                    "", UMUtils.getChannelByXML(mContextWeakReference.get()))
                    .setPlatformWeixin(XszBusinessKeyConst.getWeiXinAppKey(env), XszBusinessKeyConst.getWeiXinSecretKey(env));
        } catch (SLException e) {
        }
        // These share-platform keys are registered whether or not the H5 SDK init succeeded.
        PlatformConfig.setWeixin(XszBusinessKeyConst.getWeiXinAppKey(env), XszBusinessKeyConst.getWeiXinSecretKey(env));
        PlatformConfig.setQQZone(XszBusinessKeyConst.getQQAppKey(env), XszBusinessKeyConst.getQQSecretKey(env));
    }
}
