/*
 * Registers one H5JSBridgeHandler per constant of HandlerNameArray on a BridgeWebView, so each
 * named call from the page reaches its own handler, and keeps those handlers so activity results
 * can be fanned out to them. The two-argument registerHandler wraps a BaseDisplay in a
 * WalletDisplay and attaches a fresh WebViewModel before delegating to the three-argument one.
 * notifyActivityResult has to be forwarded from the host's onActivityResult after registration,
 * since only handlers in bridgeHandlerList receive it.
 */
package com.lansavio.library.h5;

import android.content.Intent;

import com.lansavio.base.constant.Constant;
import com.lansavio.base.utils.L;
import com.lansavio.library.h5.ui.WalletDisplay;
import com.lansavio.library.h5.ui.vm.WebViewModel;
import com.lansavio.ocr.OCRManager;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class H5JSBridgeHandlerHelper {
    /**
     * HandlerNameArray 与 H5 约定好的 JSBridge handler name
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HandlerNameArray {
        //H5交互,网页回调
        String NAME_WALLET_WEB_CALLBACK = "webCallback";
        //H5交互,平台栈操作 pop
        String NAME_PLATFORM_POP = "platformPop";
        //H5交互,平台栈操作 back
        String NAME_PLATFORM_BACK = "platformBack";
        //H5交互,打开其他网页
        String NAME_H5_OPEN_OTHER_WEB = "fuliH5OpenOtherWeb";
        //H5交互,设置状态栏字体颜色
        String NAME_PLATFORM_STATUS_COLOR = "platformStatusColor";
        //H5交互,充值完成
        String NAME_FULITOPUPCOMPLETE = "fuliTopupComplete";
        //H5交互,获取当前的sdk版本号
        String NAME_GET_SDK_VERSION = "getSDKVersion";
        //H5交互,获取app的版本等信息
        String NAME_GET_DEVICE_INFO = "getDeviceInfo";
        //H5交互,获取状态栏的高度
        String NAME_GET_STATUS_BAR_HEIGHT = "getStatusBarHeight";
        //H5交互，H5拉起OCR
        String NAME_PLATFORM_OCR = "platformOCR";
        //H5交互，H5拉起相机
        String NAME_PLATFORM_CAMERA = "platformCamera";

        //H5交互，H5拉起在线office办公
        String NAME_PLATFORM_OFFICE_ONLINE = "platformOfficeOnline";

        //H5交互，H5拉起至新开的h5窗口
        String NAME_PLATFORM_TO_NEW_WEB_VIEW = "platformToCustomizeWebview";

        //H5交互，获取定位
        String NAME_PLATFORM_LOCATION_ZT = "location";

        //H5交互,控制网页全屏沉浸式
        String NAME_FULI_SET_WEB_IMMERSIVE = "fuliH5SetWebImmersive";

        //H5交互,支付密码加密
        String NAME_PLATFORM_PAY_PWD_ENCRYPT = "platformPayPwdEncrypt";

        //H5交互,签名
        String NAME_PLATFORM_SIGN = "fuliSign";

        //H5交互，设置主题模式
        String NAME_PLATFORM_NIGHT_MODE = "platformNightMode";
    }

    /**
     * 用于向 webView 中注册 jsBridgeHandler, 这样可以接收到js 通过 jsbridge 发送来的数据
     *
     * @param display  {@link IBaseDisplay} android 的view 层, 会有一些执行方式需要调用到view 层的方法
     * @param webView  {@link BridgeWebView}
     */
    public void registerHandler(BaseDisplay display, BridgeWebView webView) {
        // Null inputs register nothing and leave bridgeHandlerList unchanged.
        if (display == null || webView == null) {
            return;
        }
        // Each call builds a new WalletDisplay and WebViewModel, so calling it twice adds a second
        // set of handlers to the list.
        WalletDisplay walletDisplay = new WalletDisplay(display);
        WebViewModel webViewModel = new WebViewModel();
        webViewModel.attachView(walletDisplay);
        registerHandler(walletDisplay, webViewModel, webView);
    }

    /**
     * 用于向 webView 中注册 jsBridgeHandler, 这样可以接收到js 通过 jsbridge 发送来的数据
     *
     * @param display  {@link IBaseDisplay} android 的view 层, 会有一些执行方式需要调用到view 层的方法
     * @param viewModel viewModel
     * @param webView  {@link BridgeWebView}
     */
    public void registerHandler(WalletBaseDisplay display, WebViewModel viewModel, BridgeWebView webView) {
        // 初始化ocr
        OCRManager.getInstance().initAccessTokenWithAkSk(display.getContext(), Constant.base_key_ocr_ak, Constant.base_key_ocr_sk);
        // Handler names are read by reflection from the annotation's constant fields, so a new
        // constant there registers a new handler with no other change; SOURCE retention only drops
        // uses of the annotation, the constant fields remain, and getDeclaredFields gives them in
        // no defined order.
        Field[] fields = HandlerNameArray.class.getDeclaredFields();
        for (Field field : fields) {
            // A failure on one field is printed and skipped; the remaining fields still register.
            try {
                field.setAccessible(true);
                L.i("field = " + field.getName() + " , " + field.get(HandlerNameArray.class));
                // The fields are static, so the object passed to get is ignored; toString yields
                // the constant itself, e.g. "platformPop" for NAME_PLATFORM_POP.
                String cmd = field.get(HandlerNameArray.class).toString();
                H5JSBridgeHandler handler = new H5JSBridgeHandler(display, viewModel, webView, cmd);
                bridgeHandlerList.add(handler);
                webView.registerHandler(cmd, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public and mutable; it grows with each registerHandler call and is not cleared by this
     * class.
     */
    public List<H5JSBridgeHandler> bridgeHandlerList = new ArrayList<>();

    /**
     * Forwards the same result to every non-null registered handler in list order; with no
     * handlers it returns at once.
     */
    public void notifyActivityResult(int requestCode, int resultCode, Intent data) {
        if (bridgeHandlerList == null || bridgeHandlerList.isEmpty()) {
            return;
        }
        for (H5JSBridgeHandler item : bridgeHandlerList) {
            if (item == null) {
                continue;
            }
            item.onActivityResult(requestCode, resultCode, data);
        }
    }

}
