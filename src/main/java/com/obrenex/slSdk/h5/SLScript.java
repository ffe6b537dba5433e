package com.obrenex.slSdk.h5;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.base.SlBaseRspModel;
import com.obrenex.slSdk.constant.SLBusinessType;
import com.obrenex.slSdk.constant.SLConst;
import com.obrenex.slSdk.contacts.ContactsUtils;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.imagePicker.ImagePicker;
import com.obrenex.slSdk.imagePreview.ImagePreview;
import com.obrenex.slSdk.keyBoard.SlLoadPayKeyboardDialog;
import com.obrenex.slSdk.listener.IH5ScriptListener;
import com.obrenex.slSdk.listener.ISLLocationListener;
import com.obrenex.slSdk.listener.SLCallBackListener;
import com.obrenex.slSdk.listener.SlShareListener;
import com.obrenex.slSdk.listener.SlUMShareListener;
import com.obrenex.slSdk.location.LocationService;
import com.obrenex.slSdk.model.SLBaseModel;
import com.obrenex.slSdk.model.SLH5DynamicsApp;
import com.obrenex.slSdk.model.SlShareDataModel;
import com.obrenex.slSdk.pay.SlPayUtil;
import com.obrenex.slSdk.permission.SlPermissionsRequest;
import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;
import com.obrenex.slSdk.umeng.UmengUtils;
import com.obrenex.slSdk.utils.Base64Utils;
import com.obrenex.slSdk.utils.ImageUtils;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.SlSpUtil;
import com.obrenex.slSdk.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: h5脚本事件
 */
public class SLScript {
    public static final String JS_LABEL = "SLScript";
    /**
     * Receives a business-type code together with a ready-to-run script or raw JSON. It stays null
     * when the (Activity, WebView) constructor is used; paths that report only through the
     * listener then log and drop their result.
     */
    public IH5ScriptListener listener;

    /**
     * Held weakly so this bridge does not keep the WebView alive. A null field means listener
     * mode. A cleared reference still counts as present in isWebViewMissing, so invokeJsFunction
     * then drops the script without any message.
     */
    public WeakReference<WebView> webViewRef;
    /**
     * Held strongly and used for permission requests, SDK launches, toasts, content queries and
     * runOnUiThread; most bridge methods return early when it is null.
     */
    public Activity activity;

    /**
     * Built by startLocation and handed to the SDK by handlerLocation; slFinish unregisters it
     * before closing the activity.
     */
    public ISLLocationListener locationListener;
    /**
     * Pending scan callback: scanQrCode sets it and handleCodeScanResult reads and then clears it.
     * While it is null, a scan result is ignored.
     */
    public String scanCallback;
    /**
     * Pending photo callback: pickPhotos sets it. It is cleared by handleSelectPhotos on a failed
     * pick, or by the Base64 subscriber once the encoded images are delivered.
     */
    public String selectPhotosCallback;
    /**
     * Pending contact callback: pickContact sets it and handleGetContactsResult clears it after
     * replying.
     */
    public String contactsCallback;
    /**
     * Pending video callback: chooseVideos sets it and handleChooseVideos clears it after
     * replying.
     */
    public String chooseVideosCallback;
    /**
     * Kept in a field while slSaveImage runs, so the SDK callback can still reach it;
     * onSaveComplete sets it back to null.
     */
    public ImageUtils.ImageSaveListener imageSaveListener;
    /**
     * Payment callback set by slFuLiPayCodeCallback and toPayCallback and read by
     * handlerFlPayResult. It is reset to null only when the payment params fail to parse.
     */
    public String payCallback;
    /**
     * Ticket callback set by slGetTicketCallback before any validation and read by
     * handlerGetTicket.
     */
    public String ticketCallback;

    /**
     * Defaults for the location request. slSingleLocationCallback overwrites both, and
     * handlerLocation reads these fields when it starts the SDK request.
     */
    public int locationInterval = 2000;    //定位间隔
    public boolean singleLocationFlag = false; //是否单次定位

    public String getToPayCallback() {
        return payCallback;
    }

    public void setToPayCallback(String payCallback) {
        this.payCallback = payCallback;
    }

    /**
     * Static, so all instances share one dialog reference; each slOpenPayPwdKeyBoard call replaces
     * it with a new dialog.
     */
    public static SlLoadPayKeyboardDialog payKeyboardDialog;

    /**
     * Listener mode: webViewRef stays null, so replies go through the listener and
     * invokeJsFunction only logs.
     */
    public SLScript(Activity activity,IH5ScriptListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * WebView mode without a listener: replies that go through invokeJsFunction reach the page,
     * while listener-only paths log and stop.
     */
    public SLScript(Activity activity, WebView webView) {
        this.activity = activity;
        this.webViewRef = new WeakReference<WebView>(webView);
    }

    public SLScript(Activity activity, WebView webView,IH5ScriptListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.webViewRef = new WeakReference<WebView>(webView);
    }

    public void setIh5ScriptListener(IH5ScriptListener listener) {
        this.listener = listener;
    }

    /**
     * 用户h5保存json
     *
     * @param jsonString
     */
    @JavascriptInterface
    public void slSaveJson(String jsonString, String callback) {
        // Merges the page's JSON object into the shared store, writes the whole store to disk and
        // replies with the full store. Example: store {"a":1} plus input {"a":2,"b":3} gives
        // {"a":2,"b":3}, because putAll lets the newer value win on a duplicate key.
        try {
            SlLogUtil.i("slSaveJson jsonParams:" + jsonString);
            // Returns null for text it cannot read as a JSON object; the next branch then replies
            // with a failure that carries the store unchanged.
            Map<String, Object> jsonHashMap = StringUtils.getJsonHashMap(jsonString);
            if (jsonHashMap == null) {
                SlLogUtil.e("存储数据失败");
                listener.onH5Fail(jsFunctionCallback(callback, buildMapResult("0", "获取失败", SlSpUtil.LOCAL_JSON_DATA)));
                return;
            }
            // Created lazily, so the first save works even before slGainJson has loaded anything
            // from storage.
            if (SlSpUtil.LOCAL_JSON_DATA == null) {
                SlSpUtil.LOCAL_JSON_DATA = new HashMap<String, Object>();
            }
            SlSpUtil.LOCAL_JSON_DATA.putAll(jsonHashMap);
            // Both branches act the same: they persist the store and report through the listener,
            // even when a WebView is present.
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                // Writes the whole merged map, not only the new keys, so the readObject call in
                // slGainJson can restore every key saved so far.
                SlSpUtil.saveObject(activity, SlSpUtil.LOCAL_JSON_DATA);
                this.listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SAVE_JSON_DATA, jsFunctionCallback(callback,
                        buildMapResult("1", "获取成功", SlSpUtil.LOCAL_JSON_DATA)));
            } else {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                SlSpUtil.saveObject(activity, SlSpUtil.LOCAL_JSON_DATA);
                this.listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SAVE_JSON_DATA, jsFunctionCallback(callback,
                        buildMapResult("1", "获取成功", SlSpUtil.LOCAL_JSON_DATA)));
            }
        } catch (JsonSyntaxException e) {
            SlLogUtil.e(e.getMessage());
            listener.onH5Fail(jsFunctionCallback(callback,
                    buildMapResult("0", "获取失败", SlSpUtil.LOCAL_JSON_DATA)));
        }
    }

    /**
     * 获取h5保存的json
     *
     * @param callback
     */
    @JavascriptInterface
    public void slGainJson(String[] jsonStrArray, String callback) {
        try {
            Map<String, Object> map = new HashMap<>();
            // Reloads from storage only when the in-memory map is null or empty, for example after
            // a process restart. A non-empty map in memory is taken as current.
            if (SlSpUtil.LOCAL_JSON_DATA == null || SlSpUtil.LOCAL_JSON_DATA.size() == 0) {
                SlSpUtil.LOCAL_JSON_DATA = (Map<String, Object>) SlSpUtil.readObject(activity);
            }
            if (jsonStrArray != null && !jsonStrArray.equals("undefined")) {
                if (jsonStrArray.length > 0) {
                    if (SlSpUtil.LOCAL_JSON_DATA != null) {
                        // Copies each requested key. A key that is absent maps to null, so keys
                        // ["a","z"] over {"a":1} yield {"a":1,"z":null}.
                        for (String key : jsonStrArray) {
                            SlLogUtil.i("slGainJson key: "+key);
                            map.put(key, SlSpUtil.LOCAL_JSON_DATA.get(key));
                        }
                    }
                }
            }
            SlLogUtil.i("slGainJson DATA: "+SlSpUtil.LOCAL_JSON_DATA);
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                // When no keys were requested, or the store is still null, map stays empty and the
                // reply carries the whole store instead.
                this.listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_GET_JSON_DATA, jsFunctionCallback(callback,
                        buildMapResult("1", "获取成功", map.isEmpty() ? SlSpUtil.LOCAL_JSON_DATA : map)));
            } else {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                this.listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_GET_JSON_DATA, jsFunctionCallback(callback,
                        buildMapResult("1", "获取成功", map.isEmpty() ? SlSpUtil.LOCAL_JSON_DATA : map)));
            }
        } catch (JsonSyntaxException e) {
            SlLogUtil.e(e.getMessage());
            listener.onH5Fail(jsFunctionCallback(callback,
                    buildMapResult("0", "获取失败", SlSpUtil.LOCAL_JSON_DATA)));
        }
    }

    /**
     * 清除webview cookie
     *
     * @param callback
     */
    @JavascriptInterface
    public void slClearWebCookie(String callback) {
        try {
            // Sets up the legacy cookie sync manager, which older Android versions need before
            // CookieManager is used. removeAllCookie then clears the cookies of every site, not
            // only this page.
            CookieSyncManager.createInstance(activity);
            CookieManager.getInstance().removeAllCookie();
            // The listener-mode reply uses status "-1" and the WebView-mode reply uses "0"; both
            // go through the listener.
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                this.listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_CLEAR_WEB_COOKIE, jsFunctionCallback(callback,
                        buildJsonResult("-1", "cookie已清除", "")));
            } else {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                this.listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_CLEAR_WEB_COOKIE, jsFunctionCallback(callback,
                        buildJsonResult("0", "cookie已清除", "")));
            }
        } catch (JsonSyntaxException e) {
            SlLogUtil.e(e.getMessage());
            if (listener != null) {
                SlLogUtil.e("IH5ScriptListener is not null");
                listener.onH5Fail(e.getMessage());
            }
        }
    }

    /**
     * 自定义h5 webviews
     *
     * @param jsonString 视线跳转的h5链接
     */
    @JavascriptInterface
    public void slToCustomizeWebview(String jsonString) {
        try {
            // Hands the raw jsonString to the listener unchanged, so the host is responsible for
            // parsing and opening the page.
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                this.listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_OPEN_CUSTOMIZE_WEB,jsonString);
            } else {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                this.listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_OPEN_CUSTOMIZE_WEB, jsonString);
            }
        } catch (JsonSyntaxException e) {
            SlLogUtil.e(e.getMessage());
            if (listener != null) {
                SlLogUtil.e("IH5ScriptListener is not null");
                listener.onH5Fail(e.getMessage());
            }
        }
    }

    /**
     * 自定义h5 webviews
     *
     * @param jsonString 视线跳转的h5链接
     */
    @JavascriptInterface
    public void slNewWebToURLVC(String jsonString) {
        try {
            // Listener mode wraps the parsed SLH5DynamicsApp in a status "1" model for the host.
            // WebView mode instead loads its url in this same WebView. Gson returns null for empty
            // input, and then nothing happens.
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                SLBaseModel model = new SLBaseModel();
                model.setStatus("1");
                model.setMsg("成功");
                model.setData(new Gson().fromJson(jsonString,SLH5DynamicsApp.class));
                this.listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_OPEN_WEB,
                        toJsonModel(model));
            } else {
                SLH5DynamicsApp bean = new Gson().fromJson(jsonString,SLH5DynamicsApp.class);
                if (bean!=null) {
                    final String url = bean.getUrl();
                    // WebView calls must run on the UI thread, while bridge methods are called on
                    // a separate JavaScript thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webViewRef.get() != null) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                    webViewRef.get().loadUrl(url);
                                } else {
                                    webViewRef.get().loadUrl(url);
                                }
                            }
                        }
                    });
                }
            }
        } catch (JsonSyntaxException e) {
            SlLogUtil.e(e.getMessage());
        }
    }

    /**
     * finish当前web activity
     */
    @JavascriptInterface
    public void slFinish() {
        try {
            // Guards against finishing an activity that is already finishing or destroyed. The SDK
            // drops the location listener first, and a failed unregister is ignored so that finish
            // still runs.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                try {
                    SLSDK.getInstance().unregisterLocationListener(locationListener);
                } catch (SLException e) {
                }
                activity.finish();
            } else {
                SlLogUtil.e("activity is not null");
            }
        } catch (JsonSyntaxException e) {
            SlLogUtil.e(e.getMessage());
        }
    }

    /**
     * 定位并返回位置信息
     */
    @JavascriptInterface
    public void slSingleLocationCallback(int locationInterval, boolean singleLocationFlag,String callback) {
        // Needs a non-null activity and an initialised LocationService; without the service, a
        // toast is shown and no reply reaches the page.
        Message msg = messageHandler.obtainMessage();
        if (activity == null) {
            SlLogUtil.e("上下文不能为空！");
            return;
        }
        if (!LocationService.getInstance().isInitialized()) {
            msg.obj = "请先调用SLSDK.init方法初始化！";
            messageHandler.sendMessage(msg);
            return;
        }
        // Stored in the fields because handlerLocation reads the fields, not startLocation's
        // parameters. Without these two lines the previous request's interval and flag would be
        // used.
        this.locationInterval=locationInterval;
        this.singleLocationFlag=singleLocationFlag;
        // Starts at once when location permission is held; otherwise it asks first and starts only
        // from onSuccess.
        if (SlPermissionsRequest.hasLocationPermission(activity)) {
            startLocation(locationInterval, this.singleLocationFlag, callback);
        } else {
            SlPermissionsRequest.requestLocationPermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    startLocation(locationInterval, SLScript.this.singleLocationFlag, callback);
                }

                @Override
                public void onCancel() {
                    // On denial the page still gets a status "0" reply, with the message used for
                    // a timeout, besides the toast.
                    msg.obj = "授予权限失败!";
                    messageHandler.sendMessage(msg);
                    H5LocationData locationData = new H5LocationData();
                    locationData.setStatus("0");
                    locationData.setData(null);
                    locationData.setMsg("定位超时");
                    if (isWebViewMissing()) {
                        if (listener == null) {
                            SlLogUtil.e("IH5ScriptListener is not null");
                            return;
                        }
                        listener.onH5Fail(jsFunctionCallback(callback, new Gson().toJson(locationData)));
                    } else {
                        invokeJsFunction(callback, new Gson().toJson(locationData));
                    }
                }
            });
        }
    }

    /**
     * 用于打开二维码扫描页面，同时返回扫描后的结果。
     */
    @JavascriptInterface
    public void slNewQrCodeScanCallback(final String headwayText/*顶部推荐语*/,String callback) {
        // A non-empty headwayText makes scanQrCode use slQrCodeScan2 and the REQUEST_NEW_QR code,
        // whose result arrives as result_type 4 in handleCodeScanResult.
        if (activity == null) {
            SlLogUtil.e("上下文不能为空！");
            return;
        }
        // Pattern shared by most bridge methods: act at once if the permission is granted,
        // otherwise request it and run the same action from onSuccess. Denial only shows a toast,
        // so the page callback is not called.
        if (SlPermissionsRequest.hasCameraPermission(activity)) {
            scanQrCode(headwayText,null,callback);
        } else {
            SlPermissionsRequest.requestCameraPermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    scanQrCode(headwayText,null,callback);
                }

                @Override
                public void onCancel() {
                    Message msg = messageHandler.obtainMessage();
                    msg.obj = "授予权限失败!";
                    messageHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * 用于打开二维码扫描页面，同时返回扫描后的结果。
     */
    @JavascriptInterface
    public void slScanAddButton(final String buttonText, final String callback) {
        // Passes buttonText as the second argument, so scanQrCode opens the scanner that carries
        // the button text under REQUEST_QR.
        if (activity == null) {
            SlLogUtil.e("上下文不能为空！");
            return;
        }
        if (SlPermissionsRequest.hasCameraPermission(activity)) {
            scanQrCode(null,buttonText, callback);
        } else {
            SlPermissionsRequest.requestCameraPermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    scanQrCode(null,buttonText, callback);
                }

                @Override
                public void onCancel() {
                    Message msg = messageHandler.obtainMessage();
                    msg.obj = "授予权限失败!";
                    messageHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * 扫码，同时返回扫描后的结果。
     */
    @JavascriptInterface
    public void slQrCodeScanCallback(String callback) {
        // With no texts, scanQrCode opens the plain scanner under REQUEST_QR.
        if (activity == null) {
            SlLogUtil.e("上下文不能为空！");
            return;
        }
        if (SlPermissionsRequest.hasCameraPermission(activity)) {
            scanQrCode((String) null,  (String) null, callback);
        } else {
            SlPermissionsRequest.requestCameraPermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    scanQrCode(null, null, callback);
                }

                @Override
                public void onCancel() {
                    Message msg = messageHandler.obtainMessage();
                    msg.obj = "授予权限失败!";
                    messageHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * 分享，并返回分享至IM的结果
     *
     * @param shareJson 分享数据json
     * @param platforms 分享平台
     */
    @JavascriptInterface
    public void slCodeShareCallback(String shareJson, String[] platforms) {
        try {
            // Passes 1 as the mode argument to slCodeShare, where slNewUmShareCallback passes 0.
            // The share data is parsed to a map that is null when shareJson is unreadable. Only
            // onShareToIm reports back; the other share events are left empty.
            String[] finalPlatforms = platforms != null && platforms.equals("undefined") ? null : platforms;
            SLSDK.getInstance().slCodeShare(activity, finalPlatforms, 1, StringUtils.getJsonHashMap(shareJson),
                    new SlUMShareListener() {

                        @Override
                        public void onShareToIm(String result) {
                            // An unreadable IM result becomes an onH5Fail message. A readable one
                            // is wrapped in a status "1" model whose data is the parsed map.
                            Map<String, Object> resultMap = StringUtils.getJsonHashMap(result);
                            if (resultMap == null) {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Fail("分享至IM失败");
                                return;
                            }
                            SLBaseModel model = new SLBaseModel();
                            model.setStatus("1");
                            model.setMsg("分享至IM成功");
                            model.setData(resultMap);
                            if (isWebViewMissing()) {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SHARE_IM,
                                        toJsonModel(model));
                            } else {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SHARE_IM,
                                        toJsonModel(model));
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onSaveImgSuccess(String url) {
                        }

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }
                    });
        } catch (SLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用 sl 本地分享框，并返回数据
     *
     * @param shareJson  分享数据json
     * @param callback   分享的页面的回调事件
     */
    @JavascriptInterface
    public void slNewUmShareCallback(String shareJson, final String callback) {
        try {
            // Checks run in order: non-empty text, parseable JSON object, a "platform" key, then a
            // "jumpUrl" key. The first failure shows a toast and returns without calling the page.
            if (TextUtils.isEmpty(shareJson)) {
                SlHandlerUtil.getInstance(activity).showMsg("分享数据/平台不能为空！");
                return;
            }
            Map<String,Object> map = StringUtils.getJsonHashMap(shareJson);
            if (map==null) {
                SlHandlerUtil.getInstance(activity).showMsg("分享数据/平台不能为空！");
                return;
            }
            Object plat = map.get("platform");
            if (plat==null) {
                SlHandlerUtil.getInstance(activity).showMsg("分享平台不能为空！");
                return;
            }
            // The platform value is split on commas, so "a,b" gives ["a","b"]; a value without
            // commas gives a single entry.
            String[] platForms = String.valueOf(plat).split(",");
            Object pageUrl = map.get("jumpUrl");
            if (pageUrl==null) {
                SlHandlerUtil.getInstance(activity).showMsg("分享跳转地址不能为空！");
                return;
            }
            Object imageUrl = map.get("imageUrl");
            Object text = map.get("content");
            Object title = map.get("title");
            Object baseImgUrl = map.get("baseImg");
            // The whole parsed map is passed on, so the SDK receives every field the page sent,
            // not only the ones checked above.
            SLSDK.getInstance().slCodeShare(activity, platForms, 0, map,
                    new SlUMShareListener() {

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // A completed share replies with status "1": to the listener as type
                            // 1007 in listener mode, and to the page directly in WebView mode.
                            if (isWebViewMissing()) {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Success(1007, jsFunctionCallback(
                                        callback, buildJsonResult("1", "分享成功", null))
                                );
                            } else {
                                invokeJsFunction(callback, buildJsonResult("1", "保存成功", null));
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            // A cancel reaches only the listener and names the platform; onStart
                            // and onError report nothing.
                            if (listener != null) {
                                listener.onH5Fail(share_media.getName() + ", 取消分享");
                            }
                        }

                        @Override
                        public void onSaveImgSuccess(String url) {
                            // Called when the SDK saved the share image; the saved url goes back
                            // as data with status "1".
                            if (isWebViewMissing()) {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SAVE_PHOTO, jsFunctionCallback(
                                        callback, buildJsonResult("1", "保存成功", url))
                                );
                            } else {
                                invokeJsFunction(callback, buildJsonResult("1", "保存成功", url));
                            }
                        }

                        @Override
                        public void onShareToIm(String result) {
                            // Gson parses the IM result into SlShareDataModel and returns null for
                            // empty input, which becomes an onH5Fail.
                            SlShareDataModel sdm = new Gson().fromJson(result,SlShareDataModel.class);
                            if (sdm == null) {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Fail("分享至IM失败");
                                return;
                            }
                            SLBaseModel model = new SLBaseModel();
                            model.setStatus("1");
                            model.setMsg("分享至IM成功");
                            model.setData(sdm);
                            if (isWebViewMissing()) {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SHARE_IM,
                                        toJsonModel(model));
                            } else {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SHARE_IM,
                                        toJsonModel(model));
                            }
                        }
                    });
        } catch (SLException e) {
            SlHandlerUtil.getInstance(activity).showMsg("分享异常");
        }
    }

    /**
     * 调用 sl 本地分享框，并返回数据
     *
     * @param platforms  分享平台
     * @param pageUrl    分享跳转界面地址
     * @param text       分享文案
     * @param title      分享标题
     * @param imageUrl   分享图片地址
     */
    @JavascriptInterface
    public void slUmShareCallback(String[] platforms, String pageUrl, final String text, String title, String imageUrl) {
        try {
            // JavaScript passes the literal text "undefined" for arguments it omits, so pageUrl,
            // title and imageUrl are mapped to null. text must be non-empty, otherwise a toast is
            // shown and the share is aborted.
            if (TextUtils.equals(pageUrl, "undefined")) {
                pageUrl = null;
            }
            if (TextUtils.isEmpty(text)) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "content is null";
                messageHandler.sendMessage(msg);
                return;
            }
            if (TextUtils.equals(title, "undefined")) {
                title = null;
            }
            if (TextUtils.equals(imageUrl, "undefined")) {
                imageUrl = null;
            }
            String finalPageUrl = pageUrl;
            String finalTitle = title;
            String finalImageUrl = imageUrl;
            SLSDK.getInstance().umengShare(activity, platforms, finalPageUrl, text, finalTitle, finalImageUrl,
                    new SlUMShareListener() {

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }
                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // Errors and cancels reach only the listener, with the platform name
                            // and the throwable's message; onResult and onSaveImgSuccess report
                            // nothing.
                            if (listener != null) {
                                listener.onH5Fail(share_media.getName() + ", error: " + throwable.getMessage());
                            }
                        }
                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            if (listener != null) {
                                listener.onH5Fail(share_media.getName() + ", 取消分享");
                            }
                        }
                        @Override
                        public void onSaveImgSuccess(String url) {
                        }
                        @Override
                        public void onShareToIm(String result) {
                            SlShareDataModel sdm = new Gson().fromJson(result,SlShareDataModel.class);
                            if (sdm == null) {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Fail("分享至IM失败");
                                return;
                            }
                            SLBaseModel model = new SLBaseModel();
                            model.setStatus("1");
                            model.setMsg("分享至IM成功");
                            model.setData(sdm);
                            if (isWebViewMissing()) {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SHARE_IM,
                                        toJsonModel(model));
                            } else {
                                if (listener == null) {
                                    SlLogUtil.e("IH5ScriptListener is not null");
                                    return;
                                }
                                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SHARE_IM,
                                        toJsonModel(model));
                            }
                        }
                    }
            );
        } catch (SLException e) {
            SlHandlerUtil.getInstance(activity).showMsg("分享异常");
        }
    }

    /**
     * 跳转H5原生——自提码页面
     *
     * @param params
     * @param callback
     */
    @JavascriptInterface
    public void slJumpToDetailCallback(String params, String callback) {
        // The boolean returned by slJumpToDetailActivity decides between status "1" and "0". An
        // unreadable params string gives a null map, which is passed on as it is.
        Map<String, Object> map = StringUtils.getJsonHashMap(params);
        if (SLSDK.getInstance().slJumpToDetailActivity(activity, map)) {
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_TO_DETAIL_ACTIVITY,
                        jsFunctionCallback(callback, buildJsonResult("1", "获取成功", null)));
            } else {
                invokeJsFunction(callback, buildJsonResult("1", "获取成功", null));
            }
        } else {
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_TO_DETAIL_ACTIVITY,
                        jsFunctionCallback(callback, buildJsonResult("0", "获取失败", null)));
            } else {
                invokeJsFunction(callback, buildJsonResult("0", "获取失败", null));
            }
        }
    }

    /**
     * 调用 sl 本地分享框，并返回数据
     *
     * @param code 分享码
     * @param callback 分享的页面的回调事件
     */
    @JavascriptInterface
    public void slShareCodeToClipboard(String code, final String callback) {
        try {
            // One Message is obtained here and sent on at most one path, because an Android
            // Message must not be sent twice.
            final Message msg = messageHandler.obtainMessage();
            // The share SDK must be initialised, and code must be neither empty nor the literal
            // "undefined"; each failed check shows a toast and returns without calling the page.
            if (!UmengUtils.getInstance().isInitialized()) {
                msg.obj = "请先调用SLSDK.init方法初始化！";
                messageHandler.sendMessage(msg);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                msg.obj = "参数不能为空";
                messageHandler.sendMessage(msg);
                return;
            }
            if (TextUtils.equals(code, "undefined")) {
                msg.obj = "参数("+code+")";
                messageHandler.sendMessage(msg);
                return;
            }
            SLSDK.getInstance().slShareCodeToClipboard(activity, code, new SlShareListener() {
                @Override
                public void onShareCodeSuccess(boolean isClipboardEmpty, String shareCode) {
                    // Counts as success when the clipboard was empty or the code contains a ¥
                    // sign: "x¥y¥" matches, while "xy" with a non-empty clipboard is reported as a
                    // failure.
                    if (isClipboardEmpty || shareCode.matches("^.*\\¥[\\s\\S]*\\¥*$")){
                        notifyH5Success(shareCode, callback);
                    }else if (isWebViewMissing()) {
                        if (listener != null) {
                            listener.onH5Fail(jsFunctionCallback(callback,
                                    buildJsonResult("0", "短口令产生失败", "短口令产生异常！")));
                        }
                    } else {
                        invokeJsFunction(callback, buildJsonResult("0", "短口令产生失败", "短口令产生异常！"));
                    }
                }

                @Override
                public void onShareCodeFail(SLException e) {
                    // The error text goes to a toast and also into the failure reply, so the page
                    // and the user both see it.
                    msg.obj = "短口令分享失败, error: " + e.getMessage();
                    messageHandler.sendMessage(msg);
                    if (isWebViewMissing()) {
                        if (listener != null) {
                            listener.onH5Fail(jsFunctionCallback(callback,
                                    buildJsonResult("0", "短口令产生失败", "短口令分享失败, error: " + e.getMessage())));
                        }
                    } else {
                        invokeJsFunction(callback, buildJsonResult("0", "短口令产生失败", "短口令分享失败, error: " + e.getMessage()));
                    }
                }
            });
        } catch (SLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 调用 sl 本地分享框，并返回数据
     *
     * @param content      分享的内容
     * @param shareTitle   分享标题
     * @param shareContent 分享内容
     * @param shareUrl     分享链接
     * @param pictureUrl   分享图片地址
     */
    @JavascriptInterface
    public void slShareCodeToClipboard1(String content, String shareTitle, String shareContent, String shareUrl,
                                       String pictureUrl) {
        Message msg = messageHandler.obtainMessage();
        if (!UmengUtils.getInstance().isInitialized()) {
            msg.obj = "请先调用SLSDK.init方法初始化！";
            messageHandler.sendMessage(msg);
            return;
        }
        // The outcome only shows as a toast; this method takes no page callback.
        boolean isCopy = SlShareCodeUtils.getInstance().copyShareCode(activity, content, shareTitle, shareContent,
                shareUrl, pictureUrl);
        if (isCopy) {
            msg.obj = "口令已复制到剪切板，请到相关app中粘贴";
        } else {
            msg.obj = "口令分享失败";
        }
        messageHandler.sendMessage(msg);
    }

    /**
     * 消息处理
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 从第一张开始展示图片列表
     *
     * @param imgUrls 图片列表（json）
     */
    @JavascriptInterface
    public void slImagePreview(String imgUrls) {
        if (activity == null) {
            SlLogUtil.e("上下文不能为空！");
            return;
        }
        // Opens the preview at index 0; the two-argument overload checks the permission again,
        // which passes at once once it has been granted.
        if (SlPermissionsRequest.hasStoragePermission(activity)) {
            slImagePreview(imgUrls, 0);
        } else {
            SlPermissionsRequest.requestStoragePermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    slImagePreview(imgUrls, 0);
                }

                @Override
                public void onCancel() {
                    Message msg = messageHandler.obtainMessage();
                    msg.obj = "授予权限失败!";
                    messageHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * 展示划过的图片列表
     *
     * @param imgUrls  图片列表（json）
     * @param curIndex 当前位置
     */
    @JavascriptInterface
    public void slImagePreview(String imgUrls, int curIndex) {
        // An empty list returns without a toast or a reply.
        if (TextUtils.isEmpty(imgUrls)) {
            return;
        }
        if (activity == null) {
            SlLogUtil.e("上下文不能为空！");
            return;
        }
        if (SlPermissionsRequest.hasStoragePermission(activity)) {
            previewImages(imgUrls, curIndex);
        } else {
            SlPermissionsRequest.requestStoragePermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    previewImages(imgUrls, curIndex);
                }

                @Override
                public void onCancel() {
                    Message msg = messageHandler.obtainMessage();
                    msg.obj = "授予权限失败!";
                    messageHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Expects a JSON array of strings: ["a.jpg","b.jpg"] with curIndex 1 opens on the second
     * image. Gson builds an ArrayList for a List type, which this assignment relies on, and
     * malformed JSON throws JsonSyntaxException to the caller.
     */
    private void previewImages(String imgList, int curIndex) {
        ArrayList<String> imgs = new Gson().fromJson(imgList,
                new TypeToken<List<String>>() {
                }.getType());
        ImagePreview.start(activity, imgs, curIndex);
    }

    /**
     * 保存图像
     */
    @JavascriptInterface
    public void slSavePhotoCallback(String url, String callback) {
        // Needs storage permission before savePhotoFromUrl runs; any exception is only printed, so
        // the page gets no reply in that case.
        try {
            if (activity == null) {
                SlLogUtil.e("上下文不能为空！");
                return;
            }
            if (SlPermissionsRequest.hasStoragePermission(activity)) {
                savePhotoFromUrl(url, callback);
            } else {
                SlPermissionsRequest.requestStoragePermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                    @Override
                    public void onSuccess() {
                        savePhotoFromUrl(url, callback);
                    }

                    @Override
                    public void onCancel() {
                        Message msg = messageHandler.obtainMessage();
                        msg.obj = "授予权限失败!";
                        messageHandler.sendMessage(msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开webview 相册，选择相册中的图片
     */
    @JavascriptInterface
    public void slSelectPhotosFromAlbumCallback(final int photoNum, final String callback) {
        // photoNum becomes the picker's maximum count; the result arrives through
        // handleSelectPhotos.
        if (activity == null) {
            SlLogUtil.e("上下文不能为空！");
            return;
        }
        if (SlPermissionsRequest.hasStoragePermission(activity)) {
            pickPhotos(photoNum, callback);
        } else {
            SlPermissionsRequest.requestStoragePermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    pickPhotos(photoNum, callback);
                }
                @Override
                public void onCancel() {
                    Message msg = messageHandler.obtainMessage();
                    msg.obj = "授予权限失败!";
                    messageHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * 跳转h5 contact.tel  拨打电话
     */
    @JavascriptInterface
    public void slCallUp(String phone) {
        try {
            if (activity == null) {
                SlLogUtil.e("上下文不能为空！");
                return;
            }
            // ACTION_DIAL opens the dialer with the number filled in, e.g. phone "123" gives
            // tel:123; the user still places the call.
            if (SlPermissionsRequest.hasCallPhonePermission(activity)) {
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    activity.startActivity(intent);
                }
            } else {
                SlPermissionsRequest.requestCallPhonePermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                    @Override
                    public void onSuccess() {
                        if (activity != null) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Message msg = messageHandler.obtainMessage();
                        msg.obj = "授予权限失败!";
                        messageHandler.sendMessage(msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开webview相册，选择相机中的视频
     */
    @JavascriptInterface
    public void slChooseVideos(final int maxSize, final String callback) {
        try {
            if (activity == null) {
                SlLogUtil.e("上下文不能为空！");
                return;
            }
            // maxSize is passed to the SDK as the video limit; the result arrives through
            // handleChooseVideos under REQUEST_CHOOSE_VIDEO.
            if (SlPermissionsRequest.hasStoragePermission(activity)) {
                chooseVideos(maxSize, callback);
            } else {
                SlPermissionsRequest.requestStoragePermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                    @Override
                    public void onSuccess() {
                        chooseVideos(maxSize, callback);
                    }
                    @Override
                    public void onCancel() {
                        Message msg = messageHandler.obtainMessage();
                        msg.obj = "授予权限失败!";
                        messageHandler.sendMessage(msg);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取联系人
     */
    @JavascriptInterface
    public void slGetContactsCallback(String callback) {
        try {
            if (activity == null) {
                SlLogUtil.e("上下文不能为空！");
                return;
            }
            // Opens the contact picker; the picked row comes back through handleGetContactsResult.
            if (SlPermissionsRequest.hasContactsPermission(activity)) {
                pickContact(callback);
            } else {
                SlPermissionsRequest.requestContactsPermission(activity, new SlPermissionsRequest.PermissionRequestCallback() {
                    @Override
                    public void onSuccess() {
                        pickContact(callback);
                    }

                    @Override
                    public void onCancel() {
                        Message msg = messageHandler.obtainMessage();
                        msg.obj = "授予权限失败!";
                        messageHandler.sendMessage(msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复福利支付码支付
     */
    @JavascriptInterface
    public void slFuLiPayCodeCallback(String params, String toPayCallback) {
        // The callback is stored before validation so that handlerFlPayResult can find it. When
        // params are not a JSON object it is cleared again and a status "0" reply goes out through
        // invokeJsFunction, which in listener mode only logs.
        setToPayCallback(toPayCallback);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            setToPayCallback(null);
            invokeJsFunction(toPayCallback, buildJsonResult("0","h5参数格式不对","{}"));
        } else {
            // fmtStrToMap turns the same params into the map the SDK expects; the result comes
            // back through handlerFlPayResult.
            SLSDK.getInstance().flQrcode(activity, StringUtils.fmtStrToMap(params));
        }
    }

    /**
     * 支付
     *
     * @param params
     * @param toPayCallback
     */
    @JavascriptInterface
    public void toPayCallback(String params, String toPayCallback) {
        // Same flow as slFuLiPayCodeCallback, but payment is started by SlPayUtil and not by the
        // SDK's QR code flow.
        setToPayCallback(toPayCallback);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            setToPayCallback(null);
            invokeJsFunction(toPayCallback, buildJsonResult("0","h5参数格式不对","{}"));
        } else {
            SlPayUtil.getInstance().startPayByParams(activity, StringUtils.fmtStrToMap(params));
        }
    }

    @JavascriptInterface
    public void slOpenPayPwdKeyBoard(String callback) {
        // The old dialog reference is dropped without dismissing it, and a new dialog replaces it.
        if (payKeyboardDialog != null) {
            payKeyboardDialog = null;
        }
        payKeyboardDialog = new SlLoadPayKeyboardDialog(activity, new SLCallBackListener() {
            @Override
            public void onCallbackFail(String s) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                listener.onH5Fail(jsFunctionCallback(callback, s));
            }

            @Override
            public void onCallbackSuccess(int i, Object o) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                // Success passes String.valueOf(o) as the script argument, so a null result
                // becomes the JavaScript literal null.
                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_PAY_KEYBOARD,
                        jsFunctionCallback(callback, String.valueOf(o)));
            }
        });
        payKeyboardDialog.show();
    }

    /**
     * 获取业务线短口令
     *
     * @param channel channel 业务线标识
     * @param callback      获取成功后执行h5回调
     */
    @JavascriptInterface
    public void slGetTicketCallback(String channel, String callback) {
        try {
            // Stored first, so handlerGetTicket can deliver the ticket later even if the checks
            // below stop this call.
            this.ticketCallback = callback;
            if (activity == null) {
                SlLogUtil.e("上下文不能为空！");
                return;
            }
            if (TextUtils.isEmpty(channel)) {
                SlLogUtil.e("业务线渠道不能为空！");
                Toast.makeText(activity, "业务线渠道不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                // Replies with raw JSON carrying the channel, not a script, so the host can start
                // the ticket flow; handlerGetTicket later wraps the ticket for the page.
                this.listener.onH5Success(
                        SLBusinessType.SLBUSINESSTYPE_GET_TICKET, buildJsonResult("1", "获取成功", channel));
            } else {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                this.listener.onH5Success(
                        SLBusinessType.SLBUSINESSTYPE_GET_TICKET, buildJsonResult("1", "获取成功", channel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在WebView中执行h5回调函数
     */
    public void invokeJsFunction(final String js, final String callback) {
        // Needs the WebView constructor; in listener mode it logs and returns, so any reply sent
        // through it is lost.
        if (webViewRef == null) {
            SlLogUtil.e("初始化时，请使用SLScript(Activity activity, WebView webView)构造函数");
            return;
        }
        // "undefined" or "object" means the page passed no usable callback, so the payload goes to
        // window.androidCallbackBridge instead. In that case the parameter named callback holds
        // the JSON argument and js holds the function expression.
        String function = "undefined".equals(js) || "object".equals(js) ?
                String.format("try{window.androidCallbackBridge(%s)}catch(err){alert(err)}", callback) :
                String.format("try{(%s)(%s)}catch(err){alert(err)}", js, callback);
        final String script = function;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webViewRef.get() != null) {
                    // Before KitKat only a javascript: URL can run a script; later versions use
                    // evaluateJavascript and ignore its return value.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        webViewRef.get().loadUrl("javascript:" + script);
                    } else {
                        webViewRef.get().evaluateJavascript(script, null);
                    }
                }
            }
        });
    }

    /**
     * 拼接h5回调函数的执行脚本
     */
    public String jsFunctionCallback(final String js, final String callback) {
        // Example: js "onScan" and callback '{"status":"1"}' give
        // try{(onScan)({"status":"1"})}catch(err){alert(err)}; the alert shows any error the page
        // script throws.
        String function = "undefined".equals(js) || "object".equals(js) ?
                String.format("try{window.androidCallbackBridge(%s)}catch(err){alert(err)}", callback) :
                String.format("try{(%s)(%s)}catch(err){alert(err)}", js, callback);
        // The javascript: prefix is added only for old versions, where the host has to run the
        // string with loadUrl.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            function = "javascript:" + function;
        }
        return function;
    }

    /**
     * True only when no WebView was given at construction; it does not check whether the weak
     * reference has since been cleared.
     */
    private boolean isWebViewMissing() {
        return webViewRef == null;
    }

    private void pickPhotos(int photoNum, String callback) {
        this.selectPhotosCallback = callback;
        // Opens the picker in mode 1, with a camera entry and no cropping, under
        // REQUEST_CHOOSE_PICTURE; handleSelectPhotos receives the result.
        ImagePicker.from(activity)
                .pickImages()
                .maxCount(photoNum)
                .mode(1)
                .showCamera(true)
                .crop(false)
                .start(SLConst.REQUEST_CHOOSE_PICTURE);
    }

    private void encodeImagesToBase64(List<String> imgs) {
        // Decoding and Base64 encoding run on an io thread, and delivery runs on the main thread
        // through observeOn, so large images do not block the UI.
        Observable.just(imgs)
                .map(new Function<List<String>, List<String>>() {
                    @Override
                    public List<String> apply(List<String> strings) throws Exception {
                        List<String> result = new ArrayList<>();
                        for (String item : strings) {
                            // A path that cannot be decoded is skipped, so the result list can be
                            // shorter than the list of picked paths.
                            Bitmap bm = BitmapFactory.decodeFile(item);
                            if (bm == null) {
                                continue;
                            }
                            //base64Img 把Bitmap图片编码成字符串
                            String base64Img = "data:image/png;base64," + Base64Utils.bitmapToBase64(bm);
                            result.add(base64Img);
                            // Recycling right after encoding frees the pixel memory before the
                            // next image is decoded.
                            bm.recycle();
                        }
                        SlLogUtil.e("result: " + new Gson().toJson(result));
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // Another result may have been delivered while encoding ran; with no
                        // pending callback the encoded images are discarded.
                        if (selectPhotosCallback == null) {
                            return;
                        }
                        if (isWebViewMissing()) {
                            if (listener == null) {
                                SlLogUtil.e("IH5ScriptListener is not null");
                                return;
                            }
                            SLBaseModel model = new SLBaseModel();
                            model.setStatus("1");
                            model.setMsg("选择图片成功");
                            model.setData(strings);
                            listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SELECT_PHOTO,
                                    jsFunctionCallback(selectPhotosCallback, toJsonModel(model))
                            );
                        } else {
                            SLBaseModel model = new SLBaseModel();
                            model.setStatus("1");
                            model.setMsg("选择图片成功");
                            model.setData(strings);
                            invokeJsFunction(selectPhotosCallback, toJsonModel(model));
                        }
                        selectPhotosCallback = null;
                    }
                });
    }

    @JavascriptInterface
    public void slSetStatusAttr(String json) {
        // The parsed map may be null when json is unreadable; it is passed to the SDK unchanged.
        SLSDK.getInstance().setStatusAttr(activity, StringUtils.getJsonHashMap(json));
    }

    /**
     * 启动定位服务
     *
     * @param locationInterval    定位间隔
     * @param singleLocationFlag    是否单次定位
     * @param callback              定位回调
     */
    private void startLocation(final int locationInterval, final boolean singleLocationFlag, final String callback) {
        // Each outcome first stops the SDK's location updates, so one request produces one reply
        // even when repeated updates are configured.
        locationListener = new ISLLocationListener() {
            @Override
            public void onLocationStart() {

            }

            @Override
            public void onError(String errMsg) {
                try {
                    SLSDK.getInstance().slMultiLocationStop();
                } catch (SLException e) {
                    e.printStackTrace();
                }
                H5LocationData locationData = new H5LocationData();
                locationData.setStatus("0");
                locationData.setData(null);
                locationData.setMsg("定位失败");
                if (isWebViewMissing()) {
                    if (listener == null) {
                        SlLogUtil.e("IH5ScriptListener is not null");
                        return;
                    }
                    // A location error is reported through onH5Success with status "0", while a
                    // timeout and an incomplete address use onH5Fail.
                    listener.onH5Success(
                            SLBusinessType.SLBUSINESSTYPE_SINGLE_LOCATION,
                            jsFunctionCallback(callback, new Gson().toJson(locationData))
                    );
                } else {
                    invokeJsFunction(callback, new Gson().toJson(locationData));
                }
            }

            @Override
            public void onGetLocationTimeOut(BDLocation location) {
                try {
                    SLSDK.getInstance().slMultiLocationStop();
                } catch (SLException e) {
                    e.printStackTrace();
                }
                H5LocationData locationData = new H5LocationData();
                locationData.setStatus("0");
                locationData.setData(null);
                locationData.setMsg("定位超时");
                if (isWebViewMissing()) {
                    if (listener == null) {
                        SlLogUtil.e("IH5ScriptListener is not null");
                        return;
                    }
                    listener.onH5Fail(jsFunctionCallback(callback, new Gson().toJson(locationData)));
                } else {
                    invokeJsFunction(callback, new Gson().toJson(locationData));
                }
            }

            @Override
            public void onReceiveLocation(BDLocation location) {
                try {
                    SLSDK.getInstance().slMultiLocationStop();
                } catch (SLException e) {
                    e.printStackTrace();
                }
                H5LocationData locationData = new H5LocationData();
                // Success needs all four of country, province, city and district to be non-empty;
                // otherwise a status "0" "定位失败" reply is sent.
                if (!TextUtils.isEmpty(location.getCountry()) &&
                        !TextUtils.isEmpty(location.getProvince()) &&
                        !TextUtils.isEmpty(location.getCity()) &&
                        !TextUtils.isEmpty(location.getDistrict())) {
                    SlLogUtil.i(" 定位成功：" + new Gson().toJson(location));
                    H5LocationData.Location data = new H5LocationData.Location();
                    // Coordinates are turned into strings by concatenation, e.g. 31.25 gives
                    // "31.25".
                    data.setLat(location.getLatitude() + "");
                    data.setLng(location.getLongitude() + "");
                    data.setAddress(location.getAddrStr());
                    data.setCity(location.getCity());
                    data.setProvince(location.getProvince());
                    data.setCountry(location.getCountry());
                    data.setDistrict(location.getDistrict());
                    data.setSematicDescription(location.getLocationDescribe());
                    if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                        List<H5LocationData.PoiInfoModel> poiList = new ArrayList<>();
                        // Every POI entry copies the area fields of the main fix and uses the POI
                        // name as its address.
                        for (int i = 0; i < location.getPoiList().size(); i++) {
                            H5LocationData.PoiInfoModel poiInfoModel = new H5LocationData.PoiInfoModel();
                            poiInfoModel.setCountry(location.getCountry());
                            poiInfoModel.setProvince(location.getProvince());
                            poiInfoModel.setCity(location.getCity());
                            poiInfoModel.setDistrict(location.getDistrict());
                            poiInfoModel.setAddress(location.getPoiList().get(i).getName());
                            poiList.add(poiInfoModel);
                        }
                        data.setPoiList(poiList);
                    }
                    locationData.setStatus("1");
                    locationData.setData(data);
                    locationData.setMsg("定位成功");
                    if (isWebViewMissing()) {
                        if (listener == null) {
                            SlLogUtil.e("IH5ScriptListener is not null");
                            return;
                        }
                        listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SINGLE_LOCATION,
                                jsFunctionCallback(callback, new Gson().toJson(locationData)));
                    } else {
                        invokeJsFunction(callback, new Gson().toJson(locationData));
                    }
                } else {
                    locationData.setStatus("0");
                    locationData.setData(null);
                    locationData.setMsg("定位失败");
                    if (isWebViewMissing()) {
                        if (listener == null) {
                            SlLogUtil.e("IH5ScriptListener is not null");
                            return;
                        }
                        listener.onH5Fail(jsFunctionCallback(callback, new Gson().toJson(locationData)));
                    } else {
                        invokeJsFunction(callback, new Gson().toJson(locationData));
                    }
                }
            }
        };
        handlerLocation();
    }

    /**
     * 开启定位
     */
    public void handlerLocation() {
        // The SDK call needs a FragmentActivity; with any other activity no request starts and the
        // callback never fires.
        if (activity instanceof FragmentActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SLSDK.getInstance().slSingleLocation((FragmentActivity) activity,
                                locationInterval, singleLocationFlag, locationListener);
                    } catch (SLException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 选择相机中的视频
     *
     * @param maxSize            最大选择视频条数
     * @param chooseVideosCallback 打开相册后的结果回调
     */
    private void chooseVideos(int maxSize, String chooseVideosCallback) {
        // The callback is stored before the SDK call; if the SDK throws, it stays set and no reply
        // is sent.
        this.chooseVideosCallback = chooseVideosCallback;
        try {
            SLSDK.getInstance().slChooseVideos(activity, maxSize, SLConst.REQUEST_CHOOSE_VIDEO);
        } catch (SLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫描二维码
     *
     * @param headwayText 顶部推荐语
     * @param buttonText  底部推荐语
     * @param callback    扫码结果回调
     */
    private void scanQrCode(String headwayText, String buttonText, String callback) {
        try {
            scanCallback = callback;
            // headwayText takes priority and selects REQUEST_NEW_QR; otherwise a non-empty
            // buttonText selects the scanner with a button, and with neither the plain scanner
            // opens.
            if (TextUtils.isEmpty(headwayText)) {
                if (TextUtils.isEmpty(buttonText)) {
                    SLSDK.getInstance().slQrCodeScan(activity, SLConst.REQUEST_QR);
                } else {
                    SLSDK.getInstance().slQrCodeScan(activity, buttonText, SLConst.REQUEST_QR);
                }
            } else {
                SLSDK.getInstance().slQrCodeScan2(activity, "将二维码放入框内，即可自动扫描", true, headwayText, SLConst.REQUEST_NEW_QR);
            }
        } catch (SLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择联系人
     */
    private void pickContact(String callback) {
        this.contactsCallback = callback;
        ContactsUtils.pickContact(activity, SLConst.REQUEST_CONTACTS);
    }

    /**
     * Maps result_type from the scanner's extras to a reply: 1 success, 2 failure, 3 manual entry,
     * 4 serialized result. data must be non-null. Any other type sends nothing but still clears
     * scanCallback.
     */
    public void handleCodeScanResult(Intent data) {
        if (scanCallback == null) {
            return;
        }
        Bundle b = data.getExtras();
        if (b == null) {
            scanCallback = null;
            return;
        }
        Object result = "";
        SLBaseModel model = new SLBaseModel();
        if (b.getInt("result_type") == 1) {
            result = b.getString("result_string");
            String results = b.getString("result_data");
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                model.setStatus("1");
                model.setMsg("扫码成功");
                // An empty result_string falls back to parsing result_data, so "" with result_data
                // {"k":"v"} returns data {"k":"v"}.
                model.setData(TextUtils.isEmpty((String) result) ? StringUtils.getJsonHashMap(results) : result);
                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_OPEN_QRCODE,
                        jsFunctionCallback(scanCallback, toJsonModel(model))
                );
            } else {
                model.setStatus("1");
                model.setMsg("扫码成功");
                model.setData(TextUtils.isEmpty((String) result) ? StringUtils.getJsonHashMap(results) : result);
                invokeJsFunction(scanCallback, toJsonModel(model));
            }
        } else if (b.getInt("result_type") == 2) {
            // This branch and the type 3 and type 4 branches call the listener without the null
            // check used for type 1.
            if (isWebViewMissing()) {
                model.setStatus("0");
                model.setMsg("扫码失败");
                model.setData(null);
                listener.onH5Fail(jsFunctionCallback(scanCallback, toJsonModel(model)));
            } else {
                model.setStatus("0");
                model.setMsg("扫码失败");
                model.setData(null);
                invokeJsFunction(scanCallback, toJsonModel(model));
            }
        } else if (b.getInt("result_type") == 3) {
            // Manual entry differs by mode: listener mode reports success with the MANUAL_QRCODE
            // type as data, and WebView mode reports a failure.
            if (isWebViewMissing()) {
                model.setStatus("1");
                model.setMsg("手动输入");
                model.setData(String.valueOf(SLBusinessType.SLBUSINESSTYPE_MANUAL_QRCODE));
                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_MANUAL_QRCODE,  jsFunctionCallback(scanCallback, toJsonModel(model)));
            } else {
                model.setStatus("0");
                model.setMsg("扫码失败");
                model.setData(null);
                invokeJsFunction(scanCallback, toJsonModel(model));
            }
        } else if (b.getInt("result_type") == 4) {
            result = b.getSerializable("result_string");
            if (result != null) {
                // An SlBaseRspModel is unwrapped to its data; any other Serializable is returned
                // as it is.
                if (result instanceof SlBaseRspModel) {
                    SlBaseRspModel baseRspModel = (SlBaseRspModel) result;
                    model.setStatus("1");
                    model.setMsg("扫码成功");
                    model.setData(baseRspModel == null ? null : baseRspModel.getData());
                } else {
                    model.setStatus("1");
                    model.setMsg("扫码成功");
                    model.setData(result);
                }
            } else {
                model.setStatus("0");
                model.setMsg("扫码失败");
                model.setData(null);
            }
            if (isWebViewMissing()) {
                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_OPEN_NEW_QRCODE,
                        jsFunctionCallback(scanCallback, toJsonModel(model)));
            } else {
                invokeJsFunction(scanCallback, toJsonModel(model));
            }
        }
        scanCallback = null;
    }

    public void handleChooseVideos(int resultCode, Intent data) {
        if (chooseVideosCallback == null) {
            return;
        }
        String status;
        String msg;
        Object results;
        // Any result code other than RESULT_OK counts as failure with empty data. A successful
        // result object is not a String, so buildJsonResult stores it as Gson-serialized text.
        if (resultCode == Activity.RESULT_OK) {
            status = "1";
            msg = "选择视频成功";
            results = SLSDK.getInstance().obtainGalleryPathResult(activity, data);
        } else {
            status = "0";
            msg = "选择视频失败";
            results = "";
        }
        if (isWebViewMissing()) {
            if (listener == null) {
                SlLogUtil.e("IH5ScriptListener can not be null");
                return;
            }
            listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SELECT_VIDEO,
                    jsFunctionCallback(chooseVideosCallback, buildJsonResult(status, msg, results)));
        } else {
            invokeJsFunction(chooseVideosCallback, buildJsonResult(status, msg, results));
        }
        chooseVideosCallback = null;
    }

    public void handlerFlPayResult(Intent data, int resultCode) {
        // Returns without a reply when no callback is stored or when data is null.
        if (TextUtils.isEmpty(payCallback) || payCallback == null) {
            SlLogUtil.e("回调function不能为空！");
            return;
        } else {
            SlLogUtil.i(" toPayCallback: " + payCallback);
        }
        if (data == null) {
            SlLogUtil.e("intent不能为空！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // A missing bundle returns with no reply.
            if (bundle == null) {
                return;
            }
            // The bundle must carry payState; every extra is copied into data so the page sees all
            // returned fields.
            String payState = bundle.getString("payState");
            //在这里获取后台返回的数据
            Map<String, Object> tempMap = new HashMap<>();
            for (String key : bundle.keySet()) {
                tempMap.put(key, bundle.get(key));
            }
            SlLogUtil.d(tempMap.get("amount")+" =amount, "+"== 支付成功： " + bundle.toString());
            String payStr;
            // Maps payState codes to labels, e.g. "1" gives "支付成功"; a code not listed here gives
            // an empty msg while status keeps the raw code.
            if (payState.equals("0")) {
                payStr = "待支付";
            } else if (payState.equals("1")) {
                payStr = "支付成功";
            } else if (payState.equals("2")) {
                payStr = "支付失败";
            } else if (payState.equals("3")) {
                payStr = "已冲正";
            } else if (payState.equals("4")) {
                payStr = "已撤销";
            } else if (payState.equals("5")) {
                payStr = "已转入退款";
            } else if (payState.equals("9")) {
                payStr = "交易关闭";
            } else if (payState.equals("10")) {
                payStr = "取消交易";
            } else {
                payStr = "";
            }
            map.put("msg", payStr);
            map.put("status", payState);
            map.put("data", tempMap);
        } else {
            SlLogUtil.w("支付失败");
            map.put("msg", "支付失败");
            map.put("status", "0");
            map.put("data", null);
        }
        // Both paths hand the built script to the listener instead of running it in the WebView.
        if (isWebViewMissing()) {
            if (listener == null) {
                SlLogUtil.e("IH5ScriptListener is not null");
                return;
            }
            listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_FL_PAY_RESULT,
                    jsFunctionCallback(payCallback, new Gson().toJson(map)));
        } else {
            if (listener == null) {
                SlLogUtil.e("IH5ScriptListener is not null");
                return;
            }
            listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_FL_PAY_RESULT,
                    jsFunctionCallback(payCallback, new Gson().toJson(map)));
        }
    }

    public void handlerGetTicket(Intent data) {
        if (TextUtils.isEmpty(ticketCallback) || ticketCallback == null) {
            SlLogUtil.e("回调function不能为空！");
            return;
        }
        if (data == null) {
            SlLogUtil.e("intent不能为空！");
            return;
        }
        // A missing extra gives null, which buildJsonResult turns into the text "null" through
        // Gson.
        String ticket = data.getStringExtra("ticket");
        if (isWebViewMissing()) {
            if (listener == null) {
                SlLogUtil.e("IH5ScriptListener is not null");
                return;
            }
            listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_GET_TICKET_SUCCESS, jsFunctionCallback(ticketCallback, buildJsonResult("1", "获取成功", ticket)));
        } else {
            if (listener == null) {
                SlLogUtil.e("IH5ScriptListener is not null");
                return;
            }
            listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_GET_TICKET_SUCCESS, jsFunctionCallback(ticketCallback, buildJsonResult("1", "获取成功", ticket)));
        }
    }

    /**
     * 选择联系人回调
     */
    public void handleGetContactsResult(Intent data) {
        // Reads the display name and number from the first row at the picked URI. Success uses
        // status "0" and failure "-1", unlike the "1"-for-success replies elsewhere.
        if (contactsCallback == null) {
            return;
        }
        String name;
        String phone;
        Cursor cursor = null;
        try {
            Uri contactData = data.getData();
            cursor = activity.getContentResolver().query(contactData, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // Emoji are filtered from the name and the phone is formatted by StringUtils; an
                // empty value becomes "".
                name = StringUtils.filterEmoji(name);
                phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("name", TextUtils.isEmpty(name) ? "" : name);
                jsonObject.addProperty("phone", TextUtils.isEmpty(phone) ? "" : StringUtils.formatPhoneNum(phone));
                if (isWebViewMissing()) {
                    if (listener == null) {
                        SlLogUtil.e("IH5ScriptListener is not null");
                        return;
                    }
                    listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_GET_CONTANCTS,
                            jsFunctionCallback(contactsCallback, buildJsonResult("0", "读取成功", jsonObject.toString()))
                    );
                } else {
                    invokeJsFunction(contactsCallback, buildJsonResult("0", "读取成功", jsonObject.toString()));
                }
            } else {
                if (!isWebViewMissing()) {
                    invokeJsFunction(contactsCallback, buildJsonResult("-1", "读取失败", ""));
                } else {
                    if (listener != null) {
                        listener.onH5Fail(jsFunctionCallback(contactsCallback, buildJsonResult("-1", "读取失败", "")));
                    } else {
                        SlLogUtil.e("IH5ScriptListener is not null");
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a null intent, becomes a status "-1" "读取异常" reply; the
            // finally block still closes the cursor.
            e.printStackTrace();
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                listener.onH5Fail(jsFunctionCallback(contactsCallback, buildJsonResult("-1", "读取异常", "")));
            } else {
                invokeJsFunction(contactsCallback, buildJsonResult("-1", "读取异常", ""));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        contactsCallback = null;
    }

    public void handleSelectPhotos(int resultCode, Intent data) {
        if (selectPhotosCallback == null) {
            return;
        }
        // On RESULT_OK the callback stays set until the asynchronous Base64 step delivers; a
        // failed pick replies at once and clears it.
        if (resultCode == Activity.RESULT_OK) {
            List<String> imgs = ImagePicker.obtainResult(activity, data);
            encodeImagesToBase64(imgs);
        } else {
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                listener.onH5Fail(jsFunctionCallback(selectPhotosCallback, buildJsonResult("0", "选择图片失败", "")));
            } else {
                invokeJsFunction(selectPhotosCallback, buildJsonResult("0", "选择图片失败", ""));
            }
            selectPhotosCallback = null;
        }
    }

    /**
     * 构建json
     *
     * @param status 1 成功
     * @param msg
     * @param data
     * @return
     */
    private String buildJsonResult(String status, String msg, Object data) {
        // data always ends up as a string property: buildJsonResult("1","ok",null) gives
        // {"status":"1","msg":"ok","data":"null"}, and an object is nested as escaped JSON text.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("msg", msg);
        if (data instanceof String) {
            jsonObject.addProperty("data", (String) data);
        } else {
            jsonObject.addProperty("data", new Gson().toJson(data));
        }
        SlLogUtil.e("result: " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Unlike buildJsonResult, the map is serialized as a nested JSON object rather than as a
     * string.
     */
    private String buildMapResult(String status, String msg, Map<String, Object> data) {
        Map result = new HashMap<>();
        result.put("status", status);
        result.put("msg", msg);
        result.put("data", data);
        return new Gson().toJson(result);
    }

    private void notifyH5Success(String shortCode, String callback) {
        // Both paths report through the listener, so a successful short code never reaches the
        // WebView directly.
        if (isWebViewMissing()) {
            if (listener == null) {
                SlLogUtil.e("IH5ScriptListener is not null");
                return;
            }
            listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SHARE_CODE,
                    jsFunctionCallback(callback, buildJsonResult("1", "获取成功", shortCode)));
        } else {
            if (listener == null) {
                SlLogUtil.e("IH5ScriptListener is not null");
                return;
            }
            listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SHARE_CODE,
                    jsFunctionCallback(callback, buildJsonResult("1", "获取成功", shortCode)));
        }

    }

    private void savePhotoFromUrl(String url, String callback) {
        // An empty url is reported with status "0" through onH5Success, not onH5Fail.
        if (TextUtils.isEmpty(url)) {
            if (isWebViewMissing()) {
                if (listener == null) {
                    SlLogUtil.e("IH5ScriptListener is not null");
                    return;
                }
                listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SAVE_PHOTO,
                        jsFunctionCallback(callback, buildJsonResult("0", "图片链接为空", null))
                );
            } else {
                invokeJsFunction(callback, buildJsonResult("0", "图片链接为空", null));
            }
            return;
        }
        imageSaveListener = new ImageUtils.ImageSaveListener() {
            @Override
            public void onSaveComplete(boolean saved, File file) {
                if (saved) {
                    if (isWebViewMissing()) {
                        if (listener == null) {
                            SlLogUtil.e("IH5ScriptListener is not null");
                            return;
                        }
                        listener.onH5Success(SLBusinessType.SLBUSINESSTYPE_SAVE_PHOTO,
                                jsFunctionCallback(callback, buildJsonResult("1", "保存成功", null))
                        );
                    } else {
                        invokeJsFunction(callback, buildJsonResult("1", "保存成功", null));
                    }
                } else {
                    if (isWebViewMissing()) {
                        // This branch calls the listener without a null check.
                        listener.onH5Fail(jsFunctionCallback(callback, buildJsonResult("0", "保存失败", null)));
                    } else {
                        invokeJsFunction(callback, buildJsonResult("0", "保存失败", null));
                    }
                }
                imageSaveListener = null;
            }
        };
        // Saving needs a FragmentActivity; otherwise nothing is saved and no reply is sent.
        if (activity instanceof FragmentActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SLSDK.getInstance().slSaveImage((FragmentActivity) activity, url, imageSaveListener);
                    } catch (SLException e) {
                        // An SDK exception is reported as a failed save through the same listener,
                        // so the page still gets a reply.
                        imageSaveListener.onSaveComplete(false, null);
                    }
                }
            });
        }
    }

    /**
     * Serializes the whole model, whose status, msg and data fields are set by each caller.
     */
    private String toJsonModel(SLBaseModel model) {
        return new Gson().toJson(model);
    }
}
