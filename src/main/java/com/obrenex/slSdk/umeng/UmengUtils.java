/*
 * Wraps the Umeng SDK for startup, share-platform registration and sharing. InitBuilder, obtained
 * through createBuilder, collects settings. Its init() copies the push settings into static
 * fields, configures UMConfigure, marks the singleton initialized, and registers push when a
 * secret is given. The configure and enable methods record platforms in the static shareMediaMap,
 * which parseMedias uses to filter caller-supplied platform names. The three share methods refuse
 * to run until the initialized flag is set, then build a ShareAction and relay its callbacks to
 * the caller's listener through a weak reference.
 */
package com.obrenex.slSdk.umeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.umeng.push.UmengPush;
import com.obrenex.slSdk.utils.Base64Utils;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmengUtils {

    /**
     * Assigned only by the static init; InitBuilder.init keeps its own application and does not
     * write this field.
     */
    public static Application application;

    /**
     * Filled from the builder in InitBuilder.init; within this class they are only read back
     * through the getters below.
     */
    public static int sendPolicy;
    public static int displayMode;
    public static int retryCount;

    /**
     * Registry of enabled platforms, keyed by String.valueOf of each constant, with the constant
     * as value. It is static, so every instance and every later parseMedias call sees the same
     * set. Registering a platform twice just overwrites the same key.
     */
    public static Map<String, Object> shareMediaMap = new HashMap<>();

    /**
     * Returns the value it was given rather than the previous one.
     */
    public static int setSendPolicy(int sendPolicy) {
        UmengUtils.sendPolicy = sendPolicy;
        return sendPolicy;
    }

    public static int setDisplayMode(int displayMode) {
        UmengUtils.displayMode = displayMode;
        return displayMode;
    }

    public static int setRetryCount(int retryCount) {
        UmengUtils.retryCount = retryCount;
        return retryCount;
    }

    public static int getSendPolicy() {
        return sendPolicy;
    }

    public static int getDisplayMode() {
        return displayMode;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    /**
     * Lazily created by getInstance; being public and static, any code can also read or replace it
     * directly.
     */
    public static UmengUtils instance = null;

    /**
     * Set to true only by InitBuilder.init in this class. All three share methods check it before
     * doing anything.
     */
    public boolean initialized = false;

    /**
     * Creation happens under the class lock, so concurrent first calls produce one instance; the
     * return reads the field after the lock is released.
     */
    public static UmengUtils getInstance() {
        synchronized (UmengUtils.class) {
            if (instance == null) {
                instance = new UmengUtils();
            }
        }
        return instance;
    }


    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * 友盟初始化
     *
     * @param application    上下文
     * @param appKey         友盟项目APPKEY
     * @param channel        渠道名称
     * @param messageSecret  Umeng推送的Message_Secret
     */
    public static void init(Application application,
                            String appKey,
                            String channel,
                            String messageSecret) {
        // Only stores the application and calls UMConfigure.init with device type 1. It does not
        // set the initialized flag, so the share methods still report an error if this is the only
        // setup call.
        UmengUtils.application = application;
        UMConfigure.init(application, appKey, channel, 1, messageSecret);
    }
    // 微信配置
    public void configureWeixin(String appId, String appSecret) {
        // Both values must be non-empty; otherwise the method logs and returns, leaving the
        // platform unregistered and absent from parseMedias results.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            SlLogUtil.e("appKey/appSecret is not null");
            return;
        }
        // Registers both WEIXIN and WEIXIN_CIRCLE, because one credential pair serves both
        // targets.
        shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.WEIXIN), SL_SHARE_MEDIA.WEIXIN);
        shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.WEIXIN_CIRCLE), SL_SHARE_MEDIA.WEIXIN_CIRCLE);
        PlatformConfig.setWeixin(appId, appSecret);
    }

    // 微博配置
    public void configureSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        // All three values are required; if any is empty, nothing is registered.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(redirectUrl)) {
            SlLogUtil.e("appKey/appSecret is not null");
            return;
        }
        shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.SINA), SL_SHARE_MEDIA.SINA);
        PlatformConfig.setSinaWeibo(appKey, appSecret, redirectUrl);
    }

    //Q Q配置
    public void configureQq(String appId, String appKey) {
        // One credential pair enables both QQ and QZONE.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            SlLogUtil.e("appKey/appSecret is not null");
            return;
        }
        shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.QQ), SL_SHARE_MEDIA.QQ);
        shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.QZONE), SL_SHARE_MEDIA.QZONE);
        PlatformConfig.setQQZone(appId, appKey);
    }

    //钉钉
    public void configureDingTalk(String appKey) {
        // Needs only the key; if it is empty, DINGTALK stays out of the registry.
        if (TextUtils.isEmpty(appKey)) {
            SlLogUtil.e("appKey is not null");
            return;
        }
        shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.DINGTALK), SL_SHARE_MEDIA.DINGTALK);
        PlatformConfig.setDing(appKey);
    }

    //分享复制链接
    public void enableCopyLink() {
        // Needs no credentials, so the call only adds the map entry and touches no PlatformConfig.
        shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.BND_COPY_LINK), SL_SHARE_MEDIA.BND_COPY_LINK);
    }

    //分享IM
    public void enableIm() {
        shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.BND_IM), SL_SHARE_MEDIA.BND_IM);
    }

    //分享code
    public void enableCode() {
        shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.BND_CODE), SL_SHARE_MEDIA.BND_CODE);
    }

    /**
     * Empty body: calling it has no effect on the registry or the SDK.
     */
    public void prepare(Context context, Map<String, Object> snsConfig) {
    }

    /**
     * 过滤出已配置的分享平台，按配置跳过分享到IM
     */
    public static SL_SHARE_MEDIA[] parseMedias(List<String> medias) {
        // Null or empty input returns null rather than an empty array, so callers must check for
        // null. Non-empty input with no registered names yields a zero-length array.
        if (medias == null || medias.size() == 0) {
            return null;
        }
        List<String> shareMedias = new ArrayList<>();
        for (String media : medias) {
            // When SlHttpConfig.getInstance().isH5PageActive() returns true, BND_IM is dropped even if enableIm()
            // registered it, so a caller cannot opt back in per call.
            if (SlHttpConfig.getInstance().isH5PageActive() && TextUtils.equals(media, "BND_IM")) {
                continue;
            }
            // Asking for BND_SHARE_IMG registers it and BND_SAVE_IMG as a side effect. Because the
            // check happens per element, order matters on the first call:
            // ["BND_SAVE_IMG","BND_SHARE_IMG"] gives only [BND_SHARE_IMG], while any later call
            // returns both.
            if (TextUtils.equals(media, "BND_SHARE_IMG")) {
                shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.BND_SHARE_IMG), SL_SHARE_MEDIA.BND_SHARE_IMG);
                shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.BND_SAVE_IMG), SL_SHARE_MEDIA.BND_SAVE_IMG);
            }
            // Unregistered names are dropped silently. Input order and duplicates are kept: with
            // only QQ configured, ["QQ","SINA","QQ"] becomes [QQ, QQ].
            if (shareMediaMap.get(media) != null) {
                shareMedias.add(media);
            }
        }
        SL_SHARE_MEDIA[] platforms = new SL_SHARE_MEDIA[shareMedias.size()];
        for (int i = 0; i < shareMedias.size(); i++) {
            // Converts each surviving string back through valueOf, so a name that matched a map
            // key must also be accepted by valueOf.
            platforms[i] = SL_SHARE_MEDIA.valueOf(shareMedias.get(i));
        }
        return platforms;
    }

    /**
     * 过滤出已配置的分享平台，按配置跳过分享到IM
     */
    public static SL_SHARE_MEDIA[] parseMedias(String[] medias) {
        // Array overload that applies the same filtering, H5 rule for BND_IM and BND_SHARE_IMG
        // side effect as the List version.
        if (medias == null || medias.length == 0) {
            return null;
        }
        List<String> shareMedias = new ArrayList<>();
        for (String media : medias) {
            if (SlHttpConfig.getInstance().isH5PageActive() && TextUtils.equals(media, "BND_IM")) {
                continue;
            }
            if (TextUtils.equals(media, "BND_SHARE_IMG")) {
                shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.BND_SHARE_IMG), SL_SHARE_MEDIA.BND_SHARE_IMG);
                shareMediaMap.put(String.valueOf(SL_SHARE_MEDIA.BND_SAVE_IMG), SL_SHARE_MEDIA.BND_SAVE_IMG);
            }
            if (shareMediaMap.get(media) != null) {
                shareMedias.add(media);
            }
        }
        SL_SHARE_MEDIA[] platforms = new SL_SHARE_MEDIA[shareMedias.size()];
        for (int i = 0; i < shareMedias.size(); i++) {
            platforms[i] = SL_SHARE_MEDIA.valueOf(shareMedias.get(i));
        }
        return platforms;
    }

    /************************   分享接口      ****************************************/


    /**
     * @Description 友盟文本分享
     */
    public void shareText(final Activity activity,
                          SHARE_MEDIA shareMedia,
                          String text,
                          final UMShareListener shareListener) {
        // Without prior InitBuilder.init, the listener gets onError with an SLException
        // synchronously and no share starts. With no listener, the error is only logged.
        if (!UmengUtils.getInstance().isInitialized()) {
            if (shareListener != null) {
                shareListener.onError(shareMedia, new SLException("请先调用SLSDK.init方法初始化！"));
            } else {
                SlLogUtil.e("请先调用SLSDK.init方法初始化！");
            }
            return;
        }
        // The adapter below holds the listener only weakly. The caller must keep its own strong
        // reference; otherwise callbacks may be dropped silently once it is collected.
        final WeakReference<UMShareListener> weakListener = new WeakReference<>(shareListener);
        ShareAction shareAction = new ShareAction(activity);
        // Sets the target platform and text, then starts sharing. Every SDK callback is forwarded
        // unchanged while the listener is still reachable.
        shareAction.setPlatform(shareMedia)
                .withText(text)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (weakListener.get() != null) {
                            weakListener.get().onStart(share_media);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (weakListener.get() != null) {
                            weakListener.get().onResult(share_media);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (weakListener.get() != null) {
                            weakListener.get().onError(share_media, throwable);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (weakListener.get() != null) {
                            weakListener.get().onCancel(share_media);
                        }
                    }
                })
                .share();

    }

    // 图片分享，支持网络地址或Base64图片
    public void shareImage(final Activity activity,
                           SHARE_MEDIA shareMedia,
                           String image,
                           final UMShareListener shareListener) {
        if (!UmengUtils.getInstance().isInitialized()) {
            if (shareListener != null) {
                shareListener.onError(shareMedia, new SLException("请先调用SLSDK.init方法初始化！"));
            } else {
                SlLogUtil.e("请先调用SLSDK.init方法初始化！");
            }
            return;
        }
        final WeakReference<UMShareListener> weakListener = new WeakReference<>(shareListener);

        // An empty image reports onError with a plain Exception, not an SLException, and nothing
        // is shared.
        if (TextUtils.isEmpty(image)) {
            if (weakListener.get() != null) {
                weakListener.get().onError(shareMedia, new Exception("分享图片不为空"));
            }
            return;
        }

        UMImage uMimage;
        UMImage uMThumb;
        if (image.startsWith("http://") || image.startsWith("https://")) {
            uMimage = new UMImage(activity, image);
            uMThumb = new UMImage(activity, image);//缩略图
        } else {
            // For a data URI, everything up to and including the first comma is cut off, so
            // "data:image/png;base64,AAAA" becomes "AAAA". If there is no comma, indexOf gives -1
            // and substring(0) keeps the whole string.
            if (image.startsWith("data")) {
                image = image.substring(image.indexOf(",") + 1);
            }
            // The string is decoded twice, producing separate bitmaps for the image and for its
            // thumbnail.
            uMimage = new UMImage(activity, Base64Utils.base64ToBitmap(image));
            uMThumb = new UMImage(activity, Base64Utils.base64ToBitmap(image));//缩略图
        }
        // The thumbnail is the same picture as the main image, attached so the target platform has
        // a preview.
        uMimage.setThumb(uMThumb);
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(shareMedia)
                .withMedia(uMimage)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (weakListener.get() != null) {
                            weakListener.get().onStart(share_media);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (weakListener.get() != null) {
                            weakListener.get().onResult(share_media);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (weakListener.get() != null) {
                            weakListener.get().onError(share_media, throwable);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (weakListener.get() != null) {
                            weakListener.get().onCancel(share_media);
                        }
                    }
                })
                .share();

    }

    /**
     * 网页分享
     */
    public void shareWebPage(final Activity activity,
                             SHARE_MEDIA shareMedia,
                             String title,
                             String desc,
                             String image,
                             String webUrl,
                             final UMShareListener shareListener) {
        if (!UmengUtils.getInstance().isInitialized()) {
            if (shareListener != null) {
                shareListener.onError(shareMedia, new SLException("请先调用SLSDK.init方法初始化！"));
            } else {
                SlLogUtil.e("请先调用SLSDK.init方法初始化！");
            }
            return;
        }
        final WeakReference<UMShareListener> weakListener = new WeakReference<>(shareListener);

        // Here the image string goes to UMImage as given, with no data-URI or Base64 handling like
        // shareImage has.
        UMImage umImage = new UMImage(activity, image);
        // The thumbnail uses scale compression.
        umImage.compressStyle = UMImage.CompressStyle.SCALE;

        // The link itself carries the title, description and thumbnail; together they form the
        // single media item that is shared.
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setThumb(umImage);
        web.setDescription(desc);

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (weakListener.get() != null) {
                            weakListener.get().onStart(share_media);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (weakListener.get() != null) {
                            weakListener.get().onResult(share_media);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (weakListener.get() != null) {
                            weakListener.get().onError(share_media, throwable);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (weakListener.get() != null) {
                            weakListener.get().onCancel(share_media);
                        }
                    }
                })
                .share();

    }

    //创建构造者
    public InitBuilder createBuilder(Application application,
                                     String appKey,
                                     String channel,
                                     String messageSecret) {
        // The builder's constructor is private, so this is the way shown to get one. The four
        // arguments become its required settings.
        return new InitBuilder(application, appKey, channel, messageSecret);
    }

    //拓展构造类
    public static class InitBuilder {

        //上下文
        public Application application;

        /**
         * 推送发送策略
         */
        public int sendPolicy = 0;

        /**
         * 推送显示样式
         */
        public int displayMode = 0;

        /**
         * 推送最大重试次数
         */
        public int retryCount = 0;

        /**
         * 是否打印日志
         */
        public boolean logEnabled = true;

        /**
         * 是否加密
         */
        public boolean encryptEnabled = false;

        /**
         * 应用Id
         */
        public String appKey;

        /**
         * 渠道
         */
        public String channel;

        /**
         * 推送Secret
         */
        public String pushSecret;

        /**
         * 推送类型
         */
        public int pushType = 5;

        /**
         * 推送回调
         */
        public IUmengRegisterCallback registerCallback;

        /**
         * 消息处理
         */
        public UmengMessageHandler messageHandler;

        /**
         * 消息点击处理
         */
        public UmengNotificationClickHandler clickHandler;

        /**
         * 推送别名
         */
        public String pushAlias;

        /**
         * sendPolicy
         */
        public InitBuilder setSendPolicy(int sendPolicy) {
            // Stored by InitBuilder.init in the static sendPolicy; it is not passed to UMConfigure
            // or UmengPush here.
            this.sendPolicy = sendPolicy;
            return this;
        }

        /**
         * 是否加密
         */
        public InitBuilder setEncryptEnabled(boolean encryptEnabled) {
            // Applied through UMConfigure.setEncryptEnabled after UMConfigure.init; the default is
            // false.
            this.encryptEnabled = encryptEnabled;
            return this;
        }

        /**
         * Defaults to true, so logging stays on unless it is turned off here.
         */
        public InitBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * Despite its name, this value, default 5, is passed to setDisplayNotificationNumber
         * during push registration.
         */
        public InitBuilder setPushType(int type) {
            this.pushType = type;
            return this;
        }

        /**
         * Like displayMode, it only reaches the static field of the same name; the push
         * registration in init does not use it.
         */
        public InitBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public InitBuilder setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public InitBuilder setPushAlias(String pushAlias) {
            this.pushAlias = pushAlias;
            return this;
        }

        /**
         * Used only when pushSecret is non-empty, since push registration is skipped otherwise.
         * The same holds for the two handlers below.
         */
        public InitBuilder setRegisterCallback(IUmengRegisterCallback callback) {
            this.registerCallback = callback;
            return this;
        }

        public InitBuilder setMessageHandler(UmengMessageHandler handler) {
            this.messageHandler = handler;
            return this;
        }

        public InitBuilder setClickHandler(UmengNotificationClickHandler handler) {
            this.clickHandler = handler;
            return this;
        }

        /**
         * 私有构造
         */
        private InitBuilder(Application application,
                            String appKey,
                            String channel,
                            String pushSecret) {
            // The values are stored unchecked; an empty pushSecret later decides whether push is
            // registered.
            this.application = application;
            this.appKey = appKey;
            this.channel = channel;
            this.pushSecret = pushSecret;
        }

        // 初始化
        public void init() {

            // Copies the builder values into the static fields before any SDK call, so the getters
            // report them even if a later step throws.
            UmengUtils.setSendPolicy(sendPolicy);
            UmengUtils.setDisplayMode(displayMode);
            UmengUtils.setRetryCount(retryCount);

            // 初始化组件化基础库
            UMConfigure.init(this.application, this.appKey, this.channel, 1, this.pushSecret);

            // 日志开关
            UMConfigure.setLogEnabled(this.logEnabled);

            // 加密开关
            UMConfigure.setEncryptEnabled(encryptEnabled);

            // The flag is set after UMConfigure is configured and before push registration, so
            // sharing works whether or not push is set up.
            UmengUtils.getInstance().setInitialized(true);

            // Push is registered only with a non-empty secret. Without one, init still completes
            // and sharing remains available.
            if (!TextUtils.isEmpty(pushSecret)) {
                // 推送初始化
                UmengPush.getInstance(this.application)
                        // 注册推送回调
                        .setRegisterCallback(registerCallback)
                        // 设置通知保留条数
                        .setDisplayNotificationNumber(this.pushType)
                        // 设置资源包名
                        .setResourcePackageName(this.application.getPackageName())
                        // 消息处理
                        .setMessageHandler(messageHandler)
                        // 消息点击处理
                        .setNotificationClickHandler(clickHandler)
                        // 注册到Umeng推送后台
                        .register();
            }
        }
    }

}
