/*
 * Registers JavaScript bridge handlers on a BridgeWebView as soon as it is constructed. They let
 * the page read cached session values, pick or shoot one cropped image, and open a share dialog
 * whose entries come from a JSON payload. Two stored callbacks track the pending image and share
 * requests. onActivityResult routes results between them: while a share is pending, any result
 * other than 188 goes to the share SDK. Request code 188 with RESULT_OK returns the image to the
 * page as a JSON object holding the Base64 data.
 */
package com.telneria.lib.common.module_base.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.telneria.lib.common.module_base.ui.webview.bean.XszDataXszShare;
import com.telneria.lib.common.module_base.utils.Base64Util;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.widget.dialog.XszShareDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.platform.h5.pulgin.utils.GlideEngine;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.List;

public class XszWebBridge {
    /**
     * JSON property name under which the Base64 image is returned to the page.
     */
    public static final String KEY_DATA = "data";

    private WeakReference<BridgeWebView> webViewWeakReference;
    /**
     * The image picker casts this to H5WebActivity, and onActivityResult casts it to Activity.
     */
    protected Context context;

    public XszWebBridge(Context context, BridgeWebView webView) {
        this.context = context;
        webViewWeakReference = new WeakReference<>(webView);
        // Registration runs inside the constructor, so the web view passed in must be non-null.
        initData();
    }

    private void initData() {
        webViewWeakReference.get().registerHandler("getAccessToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(RunMemoryCache.getInstance().getAccessToken());
            }
        });
        webViewWeakReference.get().registerHandler("getCompanyId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(RunMemoryCache.getInstance().getCompanyId());
            }
        });
        webViewWeakReference.get().registerHandler("getUserId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(RunMemoryCache.getInstance().getUserId());
            }
        });

        webViewWeakReference.get().registerHandler("platformCamera", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                System.out.println("========== webViewWeakReference platformCamera");
                // Stored before the picker opens; a later call replaces it.
                mPlatformCameraFunction = function;
                // Unlike the gallery-only picker in XqfRegisterHandler, this shows the camera
                // button as well.
                PictureSelector.create((H5WebActivity) context)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)// 单选
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)// 是否压缩 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .forResult(188);


            }
        });

        webViewWeakReference.get().registerHandler("xszShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                XszDataXszShare xszDataXszShare = new Gson().fromJson(data, XszDataXszShare.class);
                // Gson yields null for a null or empty payload, so such a request opens nothing
                // and stores no callback.
                if (xszDataXszShare == null) return;
                // This callback is never invoked here; onActivityResult only checks whether it is
                // set, to tell share results apart.
                mShareCallBackFunction = function;
                List<String> platforms = xszDataXszShare.platforms;
                // All three entries start hidden and are turned on only by the branches below.
                XszShareDialog xszShareDialog = new XszShareDialog(context).setShowOnlyShareItem()
                        .showWeChatShare(false).showWeChatCircleShare(false).showImShare(false);
                // A missing or empty platforms list turns on all three entries.
                if (CommonUtils.isListEmpty(xszDataXszShare.platforms)) {
                    xszShareDialog.showWeChatShare(true);
                    xszShareDialog.setOnClickWeChatShare(xszDataXszShare.url, xszDataXszShare.title, xszDataXszShare.content, xszDataXszShare.imageUrl, true);
                    xszShareDialog.showWeChatCircleShare(true);
                    xszShareDialog.setOnClickWeChatCircleShare(xszDataXszShare.url, xszDataXszShare.title, xszDataXszShare.content, xszDataXszShare.imageUrl, true);
                    xszShareDialog.showImShare(true);
                    // The IM entry takes title before url, which is a different argument order
                    // from the WeChat calls.
                    xszShareDialog.setOnClickImShare(3, xszDataXszShare.title, xszDataXszShare.url, xszDataXszShare.imageUrl, xszDataXszShare.content, true);
                } else {
                    // Unknown identifiers are skipped, and a repeated identifier only sets the
                    // same entry again.
                    for (String platform : platforms) {
                        if ("WEIXIN".equals(platform)) {
                            xszShareDialog.showWeChatShare(true);
                            xszShareDialog.setOnClickWeChatShare(xszDataXszShare.url, xszDataXszShare.title, xszDataXszShare.content, xszDataXszShare.imageUrl, true);
                        } else if ("WEIXIN_CIRCLE".equals(platform)) {
                            xszShareDialog.showWeChatCircleShare(true);
                            xszShareDialog.setOnClickWeChatCircleShare(xszDataXszShare.url, xszDataXszShare.title, xszDataXszShare.content, xszDataXszShare.imageUrl, true);
                        } else if ("ZTIM".equals(platform)) {
                            xszShareDialog.showImShare(true);
                            xszShareDialog.setOnClickImShare(3, xszDataXszShare.title, xszDataXszShare.url, xszDataXszShare.imageUrl, xszDataXszShare.content, true);
                        }
                    }
                }
                xszShareDialog.show();
            }
        });
    }

    private CallBackFunction mPlatformCameraFunction;
    private CallBackFunction mShareCallBackFunction;


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pending share claims every non-188 result for UMShareAPI and then clears itself;
        // request code 188 still falls through to image handling.
        if (mShareCallBackFunction != null && requestCode != 188) {
            // 分享
            UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
            mShareCallBackFunction = null;
            return;
        }
        Activity activity = (Activity) context;
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> images;
            images = PictureSelector.obtainMultipleResult(data);
            // Uses the first selected item's compressed file; without one, the page gets null
            // instead of a JSON object.
            if (images != null && images.get(0) != null && images.get(0).getCompressPath() != null) {
                String path = images.get(0).getCompressPath();
                if (mPlatformCameraFunction != null) {
                    JsonObject result = new JsonObject();
                    result.addProperty(KEY_DATA, Base64Util.bitmapToBase64(BitmapFactory.decodeFile(path)));
                    mPlatformCameraFunction.onCallBack(result.toString());
                }
            } else {
                if (mPlatformCameraFunction != null) {
                    mPlatformCameraFunction.onCallBack(null);
                }
            }
            // Cleared only on an OK 188 result, so a cancelled pick leaves the callback waiting
            // for a later result.
            mPlatformCameraFunction = null;
        }
    }
}
