/*
 * Acts as the public facade of the SDK: a lazily created singleton that checks arguments and
 * forwards each request to a helper singleton. The helpers cover configuration, sharing, payment,
 * scanning, media picking, location, speech, local storage and status-bar styling. The application
 * field doubles as the initialization flag, so init must run before most other calls. Methods that
 * check it either throw SLException, report through a listener, or show a message and return,
 * depending on the method. Settings made through init and the setPlatform methods are stored in
 * SlHttpConfig and UmengUtils, and local key/value data is shared through the static
 * SlSpUtil.LOCAL_JSON_DATA map and its persisted copy.
 */
package com.obrenex.slSdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obrenex.slSdk.config.MimeType;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.enmu.SLVoiceEnum;
import com.obrenex.slSdk.enmu.SlEnvironmentEnum;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.imagePicker.ImagePicker;
import com.obrenex.slSdk.imagePicker.entity.LocalMedia;
import com.obrenex.slSdk.imagePreview.ImagePreview;
import com.obrenex.slSdk.keyBoard.SlLoadPayKeyboardDialog;
import com.obrenex.slSdk.listener.ISLLocationListener;
import com.obrenex.slSdk.listener.ISlListener;
import com.obrenex.slSdk.listener.SLCallBackListener;
import com.obrenex.slSdk.listener.SlReqPermissinListener;
import com.obrenex.slSdk.listener.SlShareListener;
import com.obrenex.slSdk.listener.SlUMShareListener;
import com.obrenex.slSdk.location.LocationService;
import com.obrenex.slSdk.model.SlShareDataModel;
import com.obrenex.slSdk.net.action.SlBigDataAction;
import com.obrenex.slSdk.pay.SlPayUtil;
import com.obrenex.slSdk.qrCode.CodeUtils;
import com.obrenex.slSdk.qrCode.QRCodeRouter;
import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;
import com.obrenex.slSdk.umeng.BndSlSharePopup;
import com.obrenex.slSdk.umeng.SlSharePopup;
import com.obrenex.slSdk.umeng.UmengUtils;
import com.obrenex.slSdk.utils.ImageUtils;
import com.obrenex.slSdk.utils.SlCheckParamsUtil;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.SlPermissionUtil;
import com.obrenex.slSdk.utils.SlPhoneUtil;
import com.obrenex.slSdk.utils.SlSpUtil;
import com.obrenex.slSdk.utils.SlSpeechUtil;
import com.obrenex.slSdk.utils.SlStatusBarUtils;
import com.obrenex.slSdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK 对外入口（单例）
 */
public class SLSDK {
    /**
     * Returned unchanged by getSlsdkVersion; it is a public non-final field, so any caller can
     * overwrite the value that method reports.
     */
    public String sdkVersion = "1.1.7.2"; // SDK版本号
    /**
     * volatile is what the double-checked locking in getInstance depends on, so that a thread
     * reading a non-null reference also sees the object's constructed state.
     */
    public static volatile SLSDK instance;
    /**
     * Assigned in init and read throughout as the initialization flag: null means init has not
     * run, and most entry points refuse to do their work until it is set.
     */
    public Application application;
    /**
     * Holds only the most recently opened pay-password dialog, so slPayPwdKeyBoardIsShowing
     * reports on that one alone.
     */
    public SlLoadPayKeyboardDialog payKeyboardDialog;

    /**
     * The first null test skips locking once the instance exists; the second test, made inside the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static SLSDK getInstance() {
        if (instance == null) {
            synchronized (SLSDK.class) {
                if (instance == null) {
                    instance = new SLSDK();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     */
    public SLSDK init(Application app, String appKey, String appSecret, String channelName) throws SLException {
        // A null application throws before any state changes, so a failed init leaves the SDK
        // uninitialized and every init-checked method keeps refusing.
        if (app == null) {
            SlLogUtil.e("application不能空!");
            throw new SLException("application不能空!");
        }

        // The application is stored first; the key is then saved and the location service is bound
        // to the application unconditionally, so init with an empty key still counts as
        // initialized.
        this.application = app;
        SlHttpConfig.getInstance().setAppKey(appKey);
        LocationService.getInstance().init(application);

        // The share-library builder runs only for a non-empty appKey, so a null or empty key skips
        // share setup even though SlHttpConfig already holds that key. Returning this lets the
        // setPlatform calls be chained.
        if (!TextUtils.isEmpty(appKey)) {
            UmengUtils.getInstance().createBuilder(app, appKey, channelName, appSecret).init();
        }
        return this;
    }

    /**
     * 初始化TTS
     */
    public SLSDK initTTs(Context context) throws SLException {
        // Checks run in order: a null context throws first, then a missing init shows a message
        // through SlHandlerUtil and throws, so speech is never set up before init.
        if (context == null) {
            SlLogUtil.e("上下文对象不能为空!");
            throw new SLException("上下文对象不能为空!");
        }
        if (application == null) {
            SlHandlerUtil.getInstance(context).showMsg("请初始化SDK， 调用init初始化");
            throw new SLException("请初始化SDK， 调用init初始化");
        }
        SlSpeechUtil.getInstance().initTTs(context);
        return this;
    }

    /**
     * 不建议使用
     */
    @Deprecated
    private SLSDK initSdk(Application app, String appKey, String appSecret, String channelName) throws SLException {
        if (app == null) {
            SlLogUtil.e("application不能空!");
            throw new SLException("application不能空!");
        }
        return init(app, appKey, appSecret, channelName);
    }

    /**
     * 设置SDK网络环境
     */
    public void setSdkEnvironment(SlEnvironmentEnum slEnvironmentEnum) {
        // Stored in the shared SlHttpConfig with no init check, so this can be called before init.
        SlHttpConfig.getInstance().setEnvironment(slEnvironmentEnum);
    }

    /**
     * 设置调试模式
     */
    public void setDebug(boolean isDebug) {
        SlHttpConfig.getInstance().setDebug(isDebug);
    }

    /**
     * 设置黑色主题，传null时为false
     */
    public SLSDK setBlackStyle(Boolean isBlackStyle) {
        // Maps null to false, so SlHttpConfig always receives a definite value; for example,
        // setBlackStyle(null) stores false.
        isBlackStyle = (isBlackStyle == null) ? false : isBlackStyle;
        SlHttpConfig.getInstance().setBlackStyle(isBlackStyle);
        return this;
    }

    /**
     * 设置授权包名
     */
    public void setAuthorizedPkg(Context context) {
        // A null context is only logged and ignored; otherwise the caller's own package name is
        // stored as the authorized package.
        if (context == null) {
            SlLogUtil.i("context is null");
            return;
        }
        SlHttpConfig.getInstance().setAuthorizedPkg(context.getPackageName());
    }

    /**
     * 配置微信分享平台
     */
    public SLSDK setPlatformWeixin(String weixinKey, String weixinSecret) throws SLException {
        // Requires init because the application context is handed to the pay helper. The key and
        // the secret must both be non-empty, and a failure is logged, shown as a message, and
        // thrown.
        if (application == null) {
            SlLogUtil.e("Please init sdk, first!");
            throw new SLException("Please init SDK, first!");
        }
        if ((TextUtils.isEmpty(weixinKey) || TextUtils.isEmpty(weixinSecret))) {
            SlLogUtil.e("appKey/appSecret is not null");
            SlHandlerUtil.getInstance(application).showMsg("appKey/appSecret is not null");
            throw new SLException("appKey/appSecret is not null!");
        }
        // The key alone initializes the pay API, and then the key and secret configure the share
        // platform. Both steps happen only after validation passes, so a bad argument leaves
        // neither one configured.
        SlPayUtil.getInstance().initWxApi(application, weixinKey);
        UmengUtils.getInstance().configureWeixin(weixinKey, weixinSecret);
        return this;
    }

    /**
     * 配置新浪分享平台
     */
    public SLSDK setPlatformSina(String sinaKey, String sinaSecret, String sinaHost) throws SLException {
        if (application == null) {
            SlLogUtil.e("Please init sdk, first!");
            throw new SLException("Please init sdk, first!");
        }

        // All three values, including the host, must be non-empty before configureSinaWeibo runs;
        // any empty one is logged, shown and thrown.
        if ((TextUtils.isEmpty(sinaKey) || TextUtils.isEmpty(sinaSecret) || TextUtils.isEmpty(sinaHost))) {
            SlLogUtil.e("SLSDK", "appKey/appSecret/host is not null");
            SlHandlerUtil.getInstance(application).showMsg("appKey/appSecret/host is not null");
            throw new SLException("appKey/appSecret is not null!");
        }

        UmengUtils.getInstance().configureSinaWeibo(sinaKey, sinaSecret, sinaHost);
        return this;
    }

    /**
     * 配置qq空间分享平台
     */
    public SLSDK setPlatformQQZone(String qqZoneKey, String qqZoneSecret) throws SLException {
        if (application == null) {
            SlLogUtil.e("Please init sdk, first!");
            throw new SLException("Please init sdk, first!");
        }

        // Same pattern as the other keyed platforms: init first, then both values non-empty, then
        // configureQq.
        if ((TextUtils.isEmpty(qqZoneKey) || TextUtils.isEmpty(qqZoneSecret))) {
            SlLogUtil.e("SLSDK", "appKey/appSecret is not null");
            SlHandlerUtil.getInstance(application).showMsg("appKey/appSecret is not null");
            throw new SLException("appKey/appSecret is not null!");
        }

        UmengUtils.getInstance().configureQq(qqZoneKey, qqZoneSecret);
        return this;
    }

    /**
     * 开启复制链接平台
     */
    public SLSDK setPlatformBndCopyLink() throws SLException {
        // The copy-link, code and IM platforms take no keys; each needs only a completed init
        // before enabling itself in UmengUtils.
        if (application == null) {
            SlLogUtil.e("Please init sdk, first!");
            throw new SLException("Please init sdk, first!");
        }
        UmengUtils.getInstance().enableCopyLink();
        return this;
    }

    /**
     * 开启生成二维码平台
     */
    public SLSDK setPlatformBndCode() throws SLException {
        if (application == null) {
            SlLogUtil.e("Please init sdk, first!");
            throw new SLException("Please init sdk, first!");
        }
        UmengUtils.getInstance().enableCode();
        return this;
    }

    /**
     * 开启IM平台
     */
    public SLSDK setPlatformBndIM() throws SLException {
        if (application == null) {
            SlLogUtil.e("Please init sdk, first!");
            throw new SLException("Please init sdk, first!");
        }
        UmengUtils.getInstance().enableIm();
        return this;
    }

    /**
     * 已废弃，参数不再使用
     */
    @Deprecated
    public SLSDK setPlatformBndIM(String zhidsJosn, String extras) throws SLException {
        // Both arguments are ignored; the call behaves exactly like the no-argument
        // setPlatformBndIM, including its init check.
        return setPlatformBndIM();
    }

    /**
     * 配置钉钉分享平台
     */
    public SLSDK setPlatformDing(String dingAppKey) throws SLException {
        if (application == null) {
            SlLogUtil.e("Please init sdk, first!");
            throw new SLException("Please init SDK, first!");
        }
        // Only one key is needed here; an empty one is rejected the same way as for the other
        // platforms, with a shown message and an exception.
        if (TextUtils.isEmpty(dingAppKey)) {
            SlLogUtil.e("appKey is not null");
            SlHandlerUtil.getInstance(application).showMsg("appKey/appSecret is not null");
            throw new SLException("appKey/appSecret is not null!");
        }
        UmengUtils.getInstance().configureDingTalk(dingAppKey);
        return this;
    }

    /**
     * 开启APP所需权限
     *
     * @param permissions     请求的权限
     * @param slRequsetShareListener 回调监听
     */
    @Deprecated
    public void requestPermissions(Context mContext, String[] permissions, String[] permissionsName, int[] permissionIds, String[] permissionDescribe, SlReqPermissinListener slRequsetShareListener) {
        // Delegates to the full overload with deniedNum set to 0.
        requestPermissions(mContext, permissions, permissionsName, permissionIds, permissionDescribe, 0, slRequsetShareListener);
    }

    /**
     * 开启APP所需权限
     *
     * @param permissions     请求的权限
     * @param slRequsetShareListener 回调监听
     */
    public void requestPermissions(Context mContext, String[] permissions, String[] permissionsName, int[] permissionIds, String[] permissionDescribe, int deniedNum, SlReqPermissinListener slRequsetShareListener) {
        // All arrays and deniedNum are passed through unchanged; the outcome arrives through the
        // listener rather than as a return value.
        SlPermissionUtil.getInstance().requestPermissions(mContext, permissions, permissionsName, permissionIds, permissionDescribe, deniedNum, slRequsetShareListener);
    }

    /**
     * 调起原生支付键盘
     *
     * @param context         上下文
     * @param tpPwdListener 回调
     */
    public void slOpenPayPwdKeyBoard(Context context, SLCallBackListener tpPwdListener) {
        if (payKeyboardDialog != null) {
            payKeyboardDialog = null;
        }
        // A new dialog is built on every call and replaces the tracked reference; the earlier
        // dialog object is not touched here.
        payKeyboardDialog = new SlLoadPayKeyboardDialog(context, tpPwdListener);
        payKeyboardDialog.show();
    }

    /**
     * 支付密码键盘是否在显示
     *
     * @return 是否显示
     */
    public boolean slPayPwdKeyBoardIsShowing() {
        // Returns false when no keyboard has been opened through slOpenPayPwdKeyBoard.
        if (payKeyboardDialog != null) {
            return payKeyboardDialog.isShowing();
        }
        return false;
    }

    /**
     * 注册商品详情页
     */
    public void registerGoodsDetailActivity(Class activityClass) {
        // Stores the activity class in SlHandlerUtil, obtained with the application from init. The
        // login, shop and second goods-detail register methods below follow the same pattern.
        SlHandlerUtil.getInstance(application).setGoodsDetailActivity(activityClass);
    }

    /**
     * 注册登录页
     */
    public void registerLoginActivity(Class activityClass) {
        SlHandlerUtil.getInstance(application).setLoginActivity(activityClass);
    }

    /**
     * 注册店铺详情页
     */
    public void registerShopDetailActivity(Class activityClass) {
        SlHandlerUtil.getInstance(application).setShopDetailActivity(activityClass);
    }

    /**
     * 注册淘宝商品详情页
     */
    public void registerTbGDetailActivity(Class activityClass) {
        SlHandlerUtil.getInstance(application).setTbGoodsDetailActivity(activityClass);
    }

    /**
     * 存储数据
     */
    public void slSaveData(Map<String, Object> data) {
        // Both overloads hand the data to SlSpUtil.setLocalJsonData; one takes a ready map and the
        // other a JSON string.
        SlSpUtil.setLocalJsonData(data);
    }

    /**
     * 存储数据
     */
    public void slSaveData(String spValueJosn) {
        SlSpUtil.setLocalJsonData(spValueJosn);
    }

    /**
     * 清除数据
     *
     * @return true
     */
    public Boolean slClearData(Context context, String[] keys) {
        // With a non-empty key array, each key is removed from the in-memory map and from the
        // persisted map. The store is then cleared and rewritten only if entries remain. Example:
        // stored {a,b,c} with keys [a] gives a cleared store with {b,c} saved again; keys [a,b,c]
        // leave the store cleared and empty.
        if (keys != null && !keys.equals("undefined") && keys.length > 0) {
            if (SlSpUtil.LOCAL_JSON_DATA != null) {
                for (String key : keys) {
                    SlSpUtil.LOCAL_JSON_DATA.remove(key);
                }
            }
            // The readObject result is cast unchecked to a map; when nothing is persisted it is
            // null, and only the in-memory removal takes effect.
            Map<String, Object> localDatas = (Map<String, Object>) SlSpUtil.readObject(context);
            if (localDatas != null) {
                for (String key : keys) {
                    localDatas.remove(key);
                }
                SlSpUtil.clear(context);
                if (localDatas.size() > 0) {
                    slSaveData(localDatas);
                }
            }
        } else {
            // 清除所有本地数据
            if (SlSpUtil.LOCAL_JSON_DATA != null) {
                // A null or empty key array clears both the in-memory map and the store, but only
                // when the in-memory map exists; if that map is null, nothing is cleared.
                SlSpUtil.LOCAL_JSON_DATA.clear();
                SlSpUtil.clear(context);
            }
        }
        // The result is always true, whatever was removed.
        return true;
    }

    /**
     * 根据key获取数据
     *
     * @param key keys数组
     */
    public Map<String, Object> slGainData(String[] key, Context context) {
        // Keys are looked up in the in-memory map only, and each requested key is put even when it
        // is absent. For example, keys [a,b] against {a:1} return {a:1, b:null}.
        Map<String, Object> map = new HashMap<>();
        if (key != null && !key.equals("undefined") && key.length > 0) {
            if (SlSpUtil.LOCAL_JSON_DATA != null && !SlSpUtil.LOCAL_JSON_DATA.isEmpty()) {
                for (String aKey : key) {
                    map.put(aKey, SlSpUtil.LOCAL_JSON_DATA.get(aKey));
                }
            }
        }
        // An empty result (null or empty keys, or an empty in-memory map) falls back to the whole
        // shared map. The map is reloaded from storage first when it exists but is empty. The
        // returned object is SlSpUtil.LOCAL_JSON_DATA itself, so caller edits change the shared
        // state, and it is null when that map was never set.
        if (map.size() > 0) {
            return map;
        } else {
            if (SlSpUtil.LOCAL_JSON_DATA != null && SlSpUtil.LOCAL_JSON_DATA.size() == 0) {
                SlSpUtil.LOCAL_JSON_DATA = (Map<String, Object>) SlSpUtil.readObject(context);
            }
            return SlSpUtil.LOCAL_JSON_DATA;
        }
    }

    /**
     * 展示H5页面，须在主线程调用
     *
     * @param context         上下文
     * @param setEventPath    setEventPath
     * @param requestURLParam requestURLParam
     */
    public void slLoadH5(Context context, Map<String, Object> setEventPath, String requestURLParam) {
        if (context == null) {
            SlLogUtil.i("context is null");
            return;
        }
        // Main-thread detection compares the current thread's name with "main", the name Android
        // gives the UI thread. Off that thread the page is not opened and only a message is shown.
        if (Thread.currentThread().getName().equalsIgnoreCase("main")) {
            SlHandlerUtil.getInstance(context).routerH5Activity(setEventPath, requestURLParam);
        } else {
            SlLogUtil.i("The method must be used in the main thread!");
            SlHandlerUtil.getInstance(context).showMsg("The method must be used in the main thread!");
        }
    }

    /**
     * 商品详情页面跳转
     *
     * @param context          上下文
     * @param setEventDataJson 需要用到的参数
     */
    public Boolean slJumpToDetailActivity(Context context, Map<String, Object> setEventDataJson) {
        // The Boolean comes straight from SlHandlerUtil.isSetDetailActivity for this event data;
        // no init or null check happens here.
        return SlHandlerUtil.getInstance(context).isSetDetailActivity(setEventDataJson);
    }

    /**
     * 自定义分享，不带base64图片数据
     */
    public void umengShare(Activity context, String[] platform, String title, String content, String shareUrl, String ImagUrl, SlUMShareListener slShareListener) throws SLException {
        // Forwards with a null base64 image, so passing BND_SHARE_IMG or BND_SAVE_IMG through this
        // overload always fails the image check in the full version.
        umengShare(context, platform, title, content, shareUrl, ImagUrl, null, slShareListener);
    }

    /**
     * 分享码分享，未传平台时读取分享数据中的 platform 字段
     */
    public void slCodeShare(Activity activity, String[] platform, Integer shareType, Map<String, Object> shareData,
                            SlUMShareListener slShareListener) throws SLException {
        // Every failure, including the SLExceptions raised here for a null activity or empty share
        // data, is caught below and rethrown wrapped in a new SLException.
        try {
            if (activity == null) throw new SLException("activity can not be null!");
            if (shareData == null) throw new SLException("share content is null!");
            if (shareData.isEmpty()) throw new SLException("share content is null!");
            // A null shareType defaults to mode 0.
            if (shareType == null) shareType = 0;
            // Without explicit platforms, the comma-separated "platform" entry of shareData is
            // used; for example, "A,B" becomes [A, B]. If that entry is absent, platform stays as
            // given and the checks below throw.
            if (platform == null || platform.length == 0) {
                Object platformValue = shareData.get("platform");
                String[] platforms = platformValue != null ? String.valueOf(platformValue).split(",") : null;
                if (platforms != null && platforms.length > 0) platform = platforms;
            }
            if (platform == null) throw new SLException("platform can not be null!");
            if (platform.length == 0) throw new SLException("please add platform");
            // baseImg is optional: when present, its string form becomes the popup's image path;
            // otherwise null is passed.
            Object baseImg = shareData.get("baseImg");
            // The share object pairs the raw shareData with the medias that UmengUtils.parseMedias
            // builds from the platform codes.
            BndSlSharePopup.BndSlShare share = new BndSlSharePopup.BndSlShare(shareData, UmengUtils.parseMedias(platform));

            new BndSlSharePopup(activity)
                    .applyShare(share)
                    .setShareListener(slShareListener)
                    .setShareMode(shareType.intValue())
                    .setImagePath(baseImg != null ? String.valueOf(baseImg) : null)
                    .showPopupWindow();
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 通用分享
     */
    public void slShareCodeToClipboard(Context context, Map<String, Object> paramsJson, SlShareListener slShareListener) throws SLException {
        // Only a missing listener is thrown, since there is nowhere else to report it. Every later
        // problem goes to onShareCodeFail, and the method returns without making a request.
        if (slShareListener == null) throw new SLException("ShareListener can not be null!");
        if (application == null) {
            slShareListener.onShareCodeFail(new SLException("请先init初始化!"));
            return;
        }
        if (context == null) {
            slShareListener.onShareCodeFail(new SLException("Context can not be null!"));
            return;
        }
        if (paramsJson == null) {
            slShareListener.onShareCodeFail(new SLException("paramsJson can not be null!"));
            return;
        }
        // Reached only after init, context and params have all passed; the result comes back
        // through the listener.
        SlShareCodeUtils.getInstance().requestShareCode(context, paramsJson, true, slShareListener);
    }

    /**
     * 通用分享，参数为json字符串
     */
    public void slShareCodeToClipboard(Context context, String paramsJson, SlShareListener slShareListener) throws SLException {
        if (slShareListener == null) throw new SLException("ShareListener can not be null!");
        if (application == null) {
            slShareListener.onShareCodeFail(new SLException("请先init初始化!"));
            return;
        }
        if (context == null) {
            slShareListener.onShareCodeFail(new SLException("Context can not be null!"));
            return;
        }
        // A non-empty JSON string is converted to a map and handed to the map overload, which
        // repeats the listener, init and context checks. Empty or null text fails through the
        // listener instead.
        if (!TextUtils.isEmpty(paramsJson) && paramsJson != null) {
            slShareCodeToClipboard(context, StringUtils.getJsonHashMap(paramsJson), slShareListener);
            return;
        }
        slShareListener.onShareCodeFail(new SLException("paramsJson can not be null!"));
    }

    /**
     * 按类型播报
     */
    private void speakTts(Context context, SLVoiceEnum speakType, String speakTexts) {
        if (application == null) {
            Toast.makeText(context, "请初始化SDK， 调用init初始化", Toast.LENGTH_SHORT).show();
            return;
        }
        SlSpeechUtil.getInstance().speek(context, speakType, speakTexts);
    }

    /**
     * 文字播报
     */
    public void slTextBroadcast(Context context, String speakContent) {
        // Before init, a short toast is shown and nothing is spoken; whether initTTs has run is
        // not checked here.
        if (application == null) {
            Toast.makeText(context, "请初始化SDK， 调用init初始化", Toast.LENGTH_SHORT).show();
            return;
        }
        SlSpeechUtil.getInstance().speek(context, speakContent);
    }

    /**
     * 暂停播放
     */
    public void pauseTTS() {
        // Pause and release skip the init check and go straight to SlSpeechUtil.
        SlSpeechUtil.getInstance().pause();
    }

    /**
     * 释放TTS
     */
    public void releaseTTS() {
        SlSpeechUtil.getInstance().release();
    }

    /**
     * 收银台支付
     *
     * @param activity        activity
     * @param showProgress    是否显示进度
     * @param slCallBackListener 回调
     */
    @Deprecated
    public void slpayCash(final Activity activity, String outerOrderId, String tradeNum, String payNum, String orderTitle, String DisplayParams, String payNo, String NonceStr, String extraInfo, String remark, Boolean showProgress, final SLCallBackListener slCallBackListener) {
        // The deprecated overloads that carry showProgress go to the WithOptions variants of
        // SlPayUtil. The current overloads omit it and call startCashier and startWebPay; none of
        // the four validates arguments here.
        SlPayUtil.getInstance().startCashierWithOptions(activity, outerOrderId, tradeNum, payNum, orderTitle, DisplayParams, payNo, NonceStr, extraInfo, remark, showProgress, slCallBackListener);
    }

    /**
     * 收银台支付
     *
     * @param activity        activity
     * @param slCallBackListener 回调
     */
    public void slpayCash(final Activity activity, String outerOrderId, String tradeNum, String payNum, String orderTitle, String DisplayParams, String payNo, String NonceStr, String extraInfo, String remark, final SLCallBackListener slCallBackListener) {
        SlPayUtil.getInstance().startCashier(activity, outerOrderId, tradeNum, payNum, orderTitle, DisplayParams, payNo, NonceStr, extraInfo, remark, slCallBackListener);
    }

    /**
     * web支付
     *
     * @param activity        activity
     * @param webURL          支付链接
     * @param params          参数
     * @param showProgress    Boolean
     * @param slCallback      回调
     */
    @Deprecated
    public void slpayCash(Activity activity, String webURL, Map<String, String> params, Boolean showProgress, SLCallBackListener slCallback) {
        SlPayUtil.getInstance().startWebPayWithOptions(activity, webURL, params, showProgress, slCallback);
    }

    /**
     * web支付
     *
     * @param activity   activity
     * @param webURL     支付链接
     * @param params     参数
     * @param slCallback 回调
     */
    public void slpayCash(Activity activity, String webURL, Map<String, String> params, SLCallBackListener slCallback) {
        SlPayUtil.getInstance().startWebPay(activity, webURL, params, slCallback);
    }

    /**
     * 二维码扫描
     *
     * @param activity    activity
     * @param requestCode 回调码
     */
    public void slQrCodeScan(Activity activity, int requestCode) throws SLException {
        try {
            // The init and activity checks throw inside the try, so they reach the caller wrapped
            // in a second SLException, like any failure from QRCodeRouter.
            if (application == null) throw new SLException("请先init初始化!");
            if (activity == null) throw new SLException("Activity can not be null!");
            QRCodeRouter.startScan(activity, requestCode);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 二维码扫描，可设置标题和左侧按钮
     *
     * @param activity    activity
     * @param requestCode 回调码
     */
    public void slQrCodeScan2(Activity activity, String title, boolean hideToLeft, String btLeftText, int requestCode) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            if (activity == null) throw new SLException("Activity can not be null!");
            // title, hideToLeft and btLeftText go unchanged to QRCodeRouter.startScanWithTitle
            // after the same init and activity checks.
            QRCodeRouter.startScanWithTitle(activity, title, hideToLeft, btLeftText, requestCode);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 二维码扫描
     *
     * @param activity    activity
     * @param hintString  提示文字，为空时使用默认扫描
     * @param requestCode 回调码
     */
    public void slQrCodeScan(Activity activity, String hintString, int requestCode) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            if (activity == null) throw new SLException("Activity can not be null!");
            // An empty or null hint falls back to the plain scan, the same path as the
            // two-argument overload.
            if (TextUtils.isEmpty(hintString)) {
                QRCodeRouter.startScan(activity, requestCode);
            } else {
                QRCodeRouter.startScanWithHint(activity, hintString, requestCode);
            }
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 调起相机
     *
     * @param context     Activity
     * @param requestCode 回调码
     */
    public void slOpenCamera(Activity context, int requestCode) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            if (context == null) throw new SLException("Activity can not be null!");
            // Opens the camera with no preselected media; the cast gives the null argument a List
            // type so that overload resolution binds it to a List parameter of selectionMedia.
            ImagePicker.create(context).openCamera().selectionMedia((List<LocalMedia>) null).forResult(requestCode);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 调起相册
     *
     * @param context     Activity
     * @param maxSelNum   限制选择数量，小于0时为1
     * @param requestCode 回调码
     */
    public void slSelectPhotosFromAlbum(Activity context, int maxSelNum, int requestCode, ArrayList<LocalMedia> selectList) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            if (context == null) throw new SLException("Activity can not be null!");
            // Only negative counts are raised to 1, while zero passes through: -3 becomes 1, 0
            // stays 0, and 9 stays 9. selectList is passed on as the preselection.
            maxSelNum = (maxSelNum < 0) ? 1 : maxSelNum;
            ImagePicker.create(context).openGallery().maxSelectNum(maxSelNum).selectionMedia(selectList).forResult(requestCode);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 选择视频
     *
     * @param activity    activity
     * @param maxSelect   最多选择数量，小于0时为1
     * @param requestCode 回调码
     */
    public void slChooseVideos(Activity activity, int maxSelect, int requestCode) throws SLException {
        try {
            // No init check is made here, unlike the photo and camera entry points. Only video
            // MIME types are offered, and the same negative-to-1 rule applies to maxSelect.
            if (activity == null) throw new SLException("activity can not be null!");
            maxSelect = (maxSelect < 0) ? 1 : maxSelect;
            ImagePicker.create(activity)
                    .choose(MimeType.ofVideo())
                    .singleMediaType(true)
                    .maxSelectNum(maxSelect)
                    .forResult(requestCode);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 本地图片预览
     *
     * @param activity      activity
     * @param localPosition 预览位置
     * @param selectList    selectList
     * @param localList     本地图片列表
     */
    public void slLocalPicturePreview(Activity activity, int localPosition, String selectList, List<LocalMedia> localList) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            if (activity == null) throw new SLException("Activity can not be null!");
            // Only SLException is caught and rewrapped here, so runtime errors from
            // ImagePicker.preview reach the caller unwrapped.
            if (localList == null) throw new SLException("Media list can not be null!");
            ImagePicker.create(activity).preview(localPosition, selectList, localList);
        } catch (SLException e) {
            throw new SLException(e);
        }
    }


    /**
     * 预览图片列表
     *
     * @param context 上下文
     * @param map     图片地址列表
     */
    public void slImagePreview(Context context, ArrayList<String> map) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            if (context == null) throw new SLException("Context can not be null!");
            // A null or empty list is rejected before ImagePreview is opened.
            if (map == null || map.size() == 0) throw new SLException("Image list can not be null!");
            ImagePreview.show(context, map);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 生成二维码图片
     *
     * @param data 二维码数据
     */
    public Bitmap makeQrCode(String data, int sizeWidth, int sizeHigh, Bitmap fromBitmap) {
        // No init check; every argument, including the optional source bitmap, goes straight to
        // CodeUtils.createImage, whose result is returned.
        return CodeUtils.getInstance().createImage(data, sizeWidth, sizeHigh, fromBitmap);
    }

    public void flQrcode(Context reactContext, HashMap<String, String> map) {
        // Passes the map to SlPayUtil.startQrPay without validation or an init check.
        SlPayUtil.getInstance().startQrPay(reactContext, map);
    }

    /**
     * 获取相册返回的LocalMedia列表
     *
     * @param data
     * @return
     */
    public List<LocalMedia> obtainGalleryResult(Intent data) {
        // This and the two helpers below read the same picker result Intent as media objects, file
        // paths or Uris; each is a plain delegation to ImagePicker and needs no init.
        return ImagePicker.obtainMultipleResult(data);
    }

    public List<String> obtainGalleryPathResult(Context context, Intent data) {
        return ImagePicker.obtainPathResult(context, data);
    }


    public List<Uri> obtainGalleryUirResult(Context context, Intent data) {
        return ImagePicker.obtainUriResult(context, data);
    }

    /**
     * 获取SDK的版本值
     *
     * @return 版本号
     */
    public String getSlsdkVersion() {
        return sdkVersion;
    }

    /**
     * 保存图片
     */
    public void slSaveImage(FragmentActivity act, String base64ImageUrl, ImageUtils.ImageSaveListener listener) throws SLException {
        try {
            // On any failure, the listener is first told the save failed with
            // onSaveComplete(false, null), and then the error is rethrown wrapped. The Fragment
            // overload below only rethrows.
            if (act == null) throw new SLException("activity can not be null!");
            ImageUtils.saveImage(act, base64ImageUrl, listener);
        } catch (Exception e) {
            listener.onSaveComplete(false, null);
            throw new SLException(e);
        }
    }

    /**
     * 保存图片
     */
    public void slSaveImage(Fragment fragment, String base64ImageUrl, ImageUtils.ImageSaveListener listener) throws SLException {
        try {
            if (fragment == null) throw new SLException("fragment can not be null!");
            ImageUtils.saveImage(fragment, base64ImageUrl, listener);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 自定义分享，保存/分享图片平台需要base64图片数据
     */
    public void umengShare(Activity context, String[] platform, String title, String content, String shareUrl,
                           String ImagUrl, String base64ImageStr, SlUMShareListener slShareListener) throws SLException {
        try {
            // Validation order is activity, platform array, then each platform code. The two image
            // platforms need non-empty base64 data, so ["BND_SAVE_IMG"] with an empty base64
            // string throws before content is checked.
            if (context == null) throw new SLException("activity can not be null!");
            if (platform == null) throw new SLException("platform can not be null!");
            if (platform.length == 0) throw new SLException("please add platform");
            for (String _platform : platform) {
                if ((TextUtils.equals(_platform, "BND_SHARE_IMG") || TextUtils.equals(_platform, "BND_SAVE_IMG"))
                        && TextUtils.isEmpty(base64ImageStr)) {
                    throw new SLException("save image platform, please take base64 image data!");
                }
            }
            // The literal string "undefined" is treated as absent for the title, link and image
            // URL, which become null. content gets no such mapping and must be non-empty.
            if (TextUtils.equals(title, "undefined")) title = null;
            if (TextUtils.isEmpty(content)) {
                throw new SLException("content is null");
            }
            if (TextUtils.equals(shareUrl, "undefined")) shareUrl = null;
            if (TextUtils.equals(ImagUrl, "undefined")) ImagUrl = null;

            // The cleaned fields build the share model, and the platform codes become medias
            // through UmengUtils.parseMedias; the popup then opens with the base64 image attached.
            SlShareDataModel data = new SlShareDataModel(title, content, ImagUrl, shareUrl);
            SlSharePopup.SlShare share = new SlSharePopup.SlShare(data, UmengUtils.parseMedias(platform));

            new SlSharePopup(context)
                    .setShare(share)
                    .setImageData(base64ImageStr)
                    .setShareListener(slShareListener)
                    .showPopupWindow();
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 开启单次定位
     *
     * @param activity             activity
     * @param locatationType       locatationType
     * @param isReLocation         isReLocation
     * @param onLocationBackListen onLocationBackListen
     */
    public void slSingleLocation(FragmentActivity activity, int locatationType, boolean isReLocation, ISLLocationListener onLocationBackListen) throws SLException {
        try {
            // A null activity throws, but a missing init only shows a message and returns
            // normally, so the caller gets neither an exception nor a callback.
            if (activity == null) throw new SLException("activity is not null!");
            if (application == null) {
                SlHandlerUtil.getInstance(activity).showMsg("请初始化SDK， 调用init初始化");
                return;
            }
            if (null == onLocationBackListen)
                throw new SLException("ISLLocationListener is not null!");
            // 已注册过的监听先移除再重新注册
            if (LocationService.getInstance().hasListener(onLocationBackListen)) {
                LocationService.getInstance().removeListener(onLocationBackListen);
            }

            // The listener is registered before GPS is checked, so it stays registered even if
            // opening GPS fails.
            registerLocationListener(onLocationBackListen);

            // Only when SlPhoneUtil reports success does the permission-checked location request
            // start; on failure, only the message passed to onFail is shown.
            SlPhoneUtil.openGps(activity, new ISlListener() {
                @Override
                public void onSuccess() {
                    LocationService.getInstance().requestLocationWithPermission(activity, locatationType, isReLocation, onLocationBackListen);
                }

                @Override
                public void onFail(String msg) {
                    SlHandlerUtil.getInstance(activity).showMsg(msg);
                }
            });
        } catch (Exception e) {
            throw new SLException(e);
        }

    }

    /**
     * 开启多次定位，activity须为FragmentActivity
     *
     * @param activity activity
     */
    public void slMultiLocationStart(Activity activity) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            if (activity == null) throw new SLException("activity is not null!");
            // The cast throws ClassCastException for an Activity that is not a FragmentActivity,
            // and the catch turns that into an SLException.
            LocationService.getInstance().startLocationWithPermission((FragmentActivity) activity);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 判断定位是否打开
     *
     * @return true/false
     */
    public boolean isLocationStarted() throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            // Before init this throws rather than returning false.
            return LocationService.getInstance().isStarted();
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 添加定位监听
     *
     * @param locationListener ISLLocationListener
     * @return true/false
     */
    public boolean registerLocationListener(ISLLocationListener locationListener) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            // Returns whatever LocationService.addListener reports; slSingleLocation also
            // registers through here, so registration needs init too.
            return LocationService.getInstance().addListener(locationListener);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 移除定位监听
     *
     * @param locationListener ISLLocationListener
     */
    public void unregisterLocationListener(ISLLocationListener locationListener) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            LocationService.getInstance().removeListener(locationListener);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 是否有了locationListener
     *
     * @param locationListener ISLLocationListener
     * @return true/false
     */
    public boolean hasRegisterLocationListener(ISLLocationListener locationListener) throws SLException {
        try {
            // Unlike the other listener methods, this one needs no init.
            return LocationService.getInstance().hasListener(locationListener);
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 停止定位
     */
    public void slMultiLocationStop() throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            LocationService.getInstance().stopLocation();
        } catch (Exception e) {
            throw new SLException(e);
        }
    }

    /**
     * 设置StatusBar属性
     *
     * @param activity activity
     * @param p        属性值
     */
    public void setStatusAttr(Activity activity, Map<String, Object> p) {
        if (activity == null) {
            SlLogUtil.e("activity is null");
            return;
        }

        // p is passed through untouched; a null activity is only logged.
        SlStatusBarUtils.setStatusAttr(activity, p);
    }

    /**
     * 设置StatusBar 白底黑字
     *
     * @param activity activity
     */
    public void setStatusDarkMode(Activity activity) {
        if (activity == null) {
            SlLogUtil.e("activity is null");
            return;
        }

        // Delegates to SlStatusBarUtils.setLightMode for the white-background, dark-text bar named
        // in its comment; setStatusLightMode below calls setDarkMode for the reverse.
        SlStatusBarUtils.setLightMode(activity);
    }

    /**
     * 设置StatusBar 黑底白字
     *
     * @param activity activity
     */
    public void setStatusLightMode(Activity activity) {
        if (activity == null) {
            SlLogUtil.e("activity is null");
            return;
        }

        SlStatusBarUtils.setDarkMode(activity);
    }

    /**
     * 判断签名
     */
    public static Boolean slCheckParmas(Map<String, String> paramsMap, String bndApiKey, String[] ignoreParam) {
        // Static, so it works without getInstance or init; the result comes from
        // SlCheckParamsUtil.checkSign applied to the map, the key and ignoreParam.
        return SlCheckParamsUtil.checkSign(paramsMap, bndApiKey, ignoreParam);
    }

    /**
     * 分享码生成
     */
    private void shareCodeInternal(Context context, String title, String skuId, String channelId, String activityId, String shortDescription, SlShareListener slShareListener) throws SLException {
        try {
            if (application == null) throw new SLException("请先init初始化!");
            if (slShareListener == null)
                throw new SLException("ShareListener can not be null!");
            if (context == null) throw new SLException("Context can not be null!");
            if (TextUtils.isEmpty(title)) throw new SLException("Title can not be null!");
            if (TextUtils.isEmpty(skuId)) throw new SLException("SkuId can not be null!");
            if (TextUtils.isEmpty(channelId))
                throw new SLException("ChannelId can not be null!");
            slShareListener.onShareCodeSuccess(SlShareCodeUtils.getInstance().copyShareCode(context, title, skuId, channelId, activityId, shortDescription), null);
        } catch (Exception e) {
            if (slShareListener == null) throw new SLException(e);
            slShareListener.onShareCodeFail(new SLException(e));
        }
    }

    /**
     * 解析分享码
     */
    public void slDecodeShareCode(Context context, String shareCode, String userId, SlShareListener slShareListener) throws SLException {
        // No argument or init checks are made here; the outcome is left to SlShareCodeUtils and
        // reported through the listener.
        SlShareCodeUtils.getInstance().queryShareCode(context, shareCode, userId, slShareListener);
    }

    /**
     * 获取设备id
     */
    private String getDeviceId(Context context) {
        return SlPhoneUtil.getDeviceId(context);
    }

    /**
     * 上报埋点数据，设备id取自当前设备
     */
    private void trackEvent(Context context, String eventCode, String eventName, String pageName, Map<String, Object> params, String remark) {
        sendTrackEvent(eventCode, eventName, pageName, SlPhoneUtil.getDeviceId(context), params, remark);
    }

    /**
     * 上报埋点数据
     */
    private void sendTrackEvent(String eventCode, String eventName, String pageName, String deviceId, Map<String, Object> params, String remark) {
        SlBigDataAction.getInstance().uploadEvent(eventCode, eventName, pageName, deviceId, params, remark);
    }

    /**
     * 判断是否已拥有权限
     */
    private boolean hasPermissions(Context context, String[] permissions) {
        return SlPermissionUtil.getInstance().appHasPermissions(context, permissions);
    }
}
