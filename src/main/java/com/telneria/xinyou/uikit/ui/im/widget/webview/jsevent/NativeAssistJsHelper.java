/*
 * Maps named JsBridge handlers on a BridgeWebView to native actions: hiding or showing the bottom
 * tab bar, logging out, dialing a number and clearing history. The constructor registers them
 * once, so the WebView must already exist when this helper is built. The view is held weakly,
 * while the context and callback are held strongly. Tab and logout requests go to the callback
 * when one is set. The phone request is parsed from JSON and routed through go2Call, which asks
 * for the call permission first when needed. None of the handlers answer the page through the
 * CallBackFunction.
 */
package com.telneria.xinyou.uikit.ui.im.widget.webview.jsevent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.common.permissions.RxPermissions;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Map;

public class NativeAssistJsHelper {
    private Context mContext;
    /**
     * Weak so the helper does not keep the WebView alive; it is read only once, during
     * registration in the constructor.
     */
    private WeakReference<BridgeWebView> mWebViewWeakReference;
    private NativeAssistJsCallback mNativeAssistJsCallback;

    public NativeAssistJsHelper(Context context, BridgeWebView webView,NativeAssistJsCallback callback) {
        this.mContext = context;
        this.mWebViewWeakReference = new WeakReference<>(webView);
        this.mNativeAssistJsCallback = callback;
        registerWebViewEvent();
    }

    private void registerWebViewEvent() {
        BridgeWebView webView = mWebViewWeakReference.get();
        // 隐藏底部导航
        webView.registerHandler("platformHideNavBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mNativeAssistJsCallback != null) {
                    mNativeAssistJsCallback.hidePagerBottomTab();
                }
            }
        });
        // 显示底部导航
        webView.registerHandler("platformShowNavBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mNativeAssistJsCallback != null) {
                    mNativeAssistJsCallback.displayPagerBottomTab();
                }
            }
        });
        // webview 退出登录
        webView.registerHandler("platformLogOut", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mNativeAssistJsCallback != null) {
                    mNativeAssistJsCallback.logOut();
                }
            }
        });
        // 拨打电话
        webView.registerHandler("platformCallPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects a JSON object of string values, e.g. {"phoneNum":"12345"} gives a map
                // whose phoneNum is 12345; a missing or empty phoneNum does nothing.
                Map<String, String> map = GsonUtils.fromJson(data, new TypeToken<Map<String, String>>() {
                }.getType());
                if (map != null && !TextUtils.isEmpty(map.get("phoneNum"))) {
                    go2Call(map.get("phoneNum"));
                }
            }
        });

        // 清除历史记录并显示底部导航
        webView.registerHandler("platformClearHistory", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Uses the WebView captured at registration, so the back stack is dropped and the
                // tab bar restored in one request.
                webView.clearHistory();
                if (mNativeAssistJsCallback != null) {
                    mNativeAssistJsCallback.displayPagerBottomTab();
                }
            }
        });
    }

    // 打电话
    private void go2Call(String phoneNum) {
        // Runtime permissions exist only from Android 6.0; on older versions CALL_PHONE is granted
        // at install, so the dial intent starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When CALL_PHONE is not held, RxPermissions makes the request, which needs mContext
            // to be an Activity. The subscriber starts the dial only if the permission is granted
            // and otherwise shows a permission-denied toast.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //先判断有没有权限 ，没有就在这里进行权限的申请
                new RxPermissions((Activity) mContext)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
                                } else {
                                    ToastUtils.showShort("权限被拒绝");
                                }
                            }
                        });
                // Returns so the dial does not also start before the user answers the permission
                // prompt.
                return;
            }
        }
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call,
        // e.g. 12345 becomes the URI tel:12345.
        mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));

    }


}
