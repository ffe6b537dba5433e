/*
 * Exposes native actions to the page in a BridgeWebView through named JavaScript bridge handlers.
 * The page can close the host activity, step back through its history, read cached session values,
 * pick and crop one gallery image, and open another H5 page. The web view is held weakly and
 * fetched again inside each handler. The image handler only launches the picker and stores the
 * page's callback. The host activity has to pass its onActivityResult here, where request code 188
 * sends the Base64 image to that stored callback and then clears it.
 */
package com.telneria.lib.common.module_base.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.telneria.lib.common.module_base.utils.Base64Util;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.platform.h5.pulgin.utils.GlideEngine;

import java.lang.ref.WeakReference;
import java.util.List;

public class XqfRegisterHandler {
    /**
     * Handlers finish this context only when it is an Activity, but platformCamera casts it to
     * H5WebActivity, so that handler needs that exact type.
     */
    private Context context;


    /**
     * Weak so this object does not keep the web view alive; get() returns null once the view is
     * collected.
     */
    private WeakReference<BridgeWebView> webViewWeakReference;


    public XqfRegisterHandler(Context context, BridgeWebView mWebView) {
        this.context = context;
        webViewWeakReference = new WeakReference<>(mWebView);
    }


    /**
     * Nothing is exposed to the page until this runs, and the web view must still be reachable
     * when it does.
     */
    public void refisterHangler() {
        webViewWeakReference.get().registerHandler("platformPop", (data, function) -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        //webview 返回上一页
        webViewWeakReference.get().registerHandler("platformBack", (s, function) -> {
            // Walks back through web history first and closes the activity only when no earlier
            // page exists.
            if (webViewWeakReference.get().canGoBack()) {
                webViewWeakReference.get().goBack();
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        //webview 获取 token（只交给本应用地址下的页面）
        webViewWeakReference.get().registerHandler("getAccessToken", (data, function) -> {
            // The token goes only to a page whose current URL starts with HttpConfig.BASE_URL; a
            // page on any other address, or with no URL, gets null.
            String pageUrl = webViewWeakReference.get().getUrl();
            function.onCallBack(pageUrl != null && pageUrl.startsWith(HttpConfig.BASE_URL) ? RunMemoryCache.getInstance().getAccessToken() : null);
        });
        //webview 获取公司id
        webViewWeakReference.get().registerHandler("getCompanyId", (data, function) -> {
            function.onCallBack(RunMemoryCache.getInstance().getCompanyCode());
        });
        //webview 获取用户id
        webViewWeakReference.get().registerHandler("getUserId", (data, function) -> {
            function.onCallBack(RunMemoryCache.getInstance().getUserCode());
        });
        //销毁页面
        webViewWeakReference.get().registerHandler("finish", (data, function) -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });

        webViewWeakReference.get().registerHandler("platformCamera", (data, function) -> {
            // Single pick with compression and free-form cropping, without the camera button; the
            // result comes back later through onActivityResult with request code 188.
            PictureSelector.create((H5WebActivity) context)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(1)// 单选
                    .isCompress(true)// 是否压缩 true or false
                    .isEnableCrop(true)// 是否裁剪 true or false
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                    .forResult(188);//结果回调onActivityResult code
            // Only one pending callback is kept, so a second call before the first result replaces
            // the earlier callback.
            mCallBackFunction = function;
        });

        //跳转到自定义 webview
        webViewWeakReference.get().registerHandler("platformToCustomizeWebview", (data, function) -> {
            if (TextUtils.isEmpty(data)) return;
            DataPlatformToCustomizeWebview dataPlatformToCustomizeWebview = new Gson().fromJson(data, DataPlatformToCustomizeWebview.class);
            String url = dataPlatformToCustomizeWebview.getUrl();
            String isOst = dataPlatformToCustomizeWebview.getIsOst();
            // When isOst is "1" nothing opens; any other value, including null, opens a new
            // H5WebActivity.
            if (!"1".equals(isOst)) {
                DynamicsAppSample appSample = new DynamicsAppSample();
                appSample.setUrl(url);
                String title = dataPlatformToCustomizeWebview.getTitle();
                appSample.setTitle(TextUtils.isEmpty(title) ? "" : title);
                String statusColor = dataPlatformToCustomizeWebview.getStatusColor();
                appSample.setStatusColor(!TextUtils.isEmpty(statusColor) ? statusColor : "");
                int style = dataPlatformToCustomizeWebview.getStyle();
                // Style 0 stays 0 and any other value becomes 1, e.g. 2 gives 1.
                H5WebActivity.start(appSample, style == 0 ? 0 : 1);
            }

        });
    }

    /**
     * Set by platformCamera and read once by onActivityResult.
     */
    private CallBackFunction mCallBackFunction;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = (Activity) context;
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> images;
            images = PictureSelector.obtainMultipleResult(data);
            // Decodes the first item's compressed file and Base64-encodes it; if there is no
            // compressed path, the page gets null instead.
            if (images != null && images.get(0) != null && images.get(0).getCompressPath() != null) {
                String path = images.get(0).getCompressPath();
                if (mCallBackFunction != null) {
                    mCallBackFunction.onCallBack(Base64Util.bitmapToBase64(BitmapFactory.decodeFile(path)));
                }
            } else {
                if (mCallBackFunction != null) {
                    mCallBackFunction.onCallBack(null);
                }
            }
        }
        // Cleared after every result, including cancelled picks and other request codes, so a
        // pending image callback is dropped once any result arrives.
        mCallBackFunction = null;
    }


}
