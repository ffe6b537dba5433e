/*
 * Receives calls from the JavaScript bridge of an H5 page and runs the native feature chosen by
 * handlerName, one instance per registered name. handler switches on that name and hands the
 * page's data string to private helpers for location, device info, OCR capture, photo picking,
 * password encryption, a signing dialog, file preview, new web pages and status-bar settings. Many
 * replies go back through webView.callHandler under the same name, as JSON built by
 * generateJsonString with status, msg and either a data field or flattened fields; a few use the
 * CallBackFunction directly, and some branches send nothing. Camera, album and OCR results arrive
 * only if the host forwards onActivityResult, which passes them on while isNeedActivityResult is
 * set. The main-thread handler and hasLocationCallBack together put a ten-second limit on location
 * requests.
 */
package com.lansavio.library.h5;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.obrenex.slSdk.SLSDK;
import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.constant.Constant;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.image.BitmapUtil;
import com.lansavio.base.image.PhotoHelper;
import com.lansavio.base.image.PhotoLoadException;
import com.lansavio.base.systembar.SystemBar;
import com.lansavio.base.utils.AppUtil;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.ContextUtil;
import com.lansavio.base.utils.FileUtil;
import com.lansavio.base.utils.JsonUtils;
import com.lansavio.base.utils.L;
import com.lansavio.base.utils.NetworkUtil;
import com.lansavio.base.utils.RxPermissionsUtil;
import com.lansavio.library.h5.event.EventBusHelper;
import com.lansavio.library.h5.ui.FilePreviewActivity;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.h5.ui.bean.ImageUploadBean;
import com.lansavio.library.h5.ui.utils.WebUtils;
import com.lansavio.library.h5.ui.vm.WebViewModel;
import com.lansavio.library.h5.utils.FLH5Config;
import com.lansavio.library.h5.utils.LocationHelper;
import com.lansavio.library.h5.utils.PwdEncryptUtils;
import com.lansavio.ocr.OCRManager;
import com.lansavio.ocr.bean.PassCardResponseResult;
import com.lansavio.ocr.bean.PassportResult;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves exactly one bridge name, so the host registers a separate instance per name
 * it exposes to the page.
 */
public class H5JSBridgeHandler implements BridgeHandler {

    /**
     * Values written under KEY_STATUS in replies: success, failure and cancel.
     */
    public static final String STATUS_SUC = "1";
    public static final String STATUS_FAIL = "0";
    public static final String STATUS_CANCEL = "-1";
    /**
     * Top-level keys of the JSON replies built by generateJsonString.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_MSG = "msg";
    public static final String KEY_DATA = "data";

    /**
     * Picks the branch in handler and is also the page handler name used by every callHandler
     * reply, so the page receives results under the same name it called.
     */
    private String handlerName;
    private BridgeWebView webView;
    /**
     * Supplies the Activity and Context, the progress dialog and the navigation callbacks. Most
     * paths use it without a null check, so it must be non-null for them.
     */
    private WalletBaseDisplay baseDisplay;
    /**
     * Used only by the two upload methods; when it is null they report an upload failure instead
     * of calling the network.
     */
    private WebViewModel webViewModel;
    // 判断是否Activity消息
    private boolean isNeedActivityResult;
    /**
     * Created lazily by showPhotoPicker and then reused, so a later picker call reconfigures the
     * same helper and replaces its listener.
     */
    private PhotoHelper photoHelper;
    /**
     * Becomes true once a location request has been answered or has timed out; the listener passed
     * to startLocation checks it and drops any fix that arrives after that.
     */
    private boolean hasLocationCallBack;

    /**
     * Holds only the pending location timeout. removeCallbacksAndMessages(null) clears everything
     * queued on it, so posting other work here would be cancelled by any location step.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only stores the collaborators; nothing is validated or started until handler is called.
     */
    protected H5JSBridgeHandler(WalletBaseDisplay baseDisplay, WebViewModel webViewModel, BridgeWebView webView, String handlerName) {
        this.baseDisplay = baseDisplay;
        this.webView = webView;
        this.handlerName = handlerName;
        this.webViewModel = webViewModel;
    }

    /**
     * Bridge entry point. The whole switch sits in one try, so any exception, including those
     * thrown by payPwdEncrypt and handlerOcr, is printed and swallowed and the page then gets no
     * reply. The log masks the data only for the password name, so plain passwords never reach the
     * log.
     */
    @Override
    public void handler(String str, CallBackFunction callBackFunction) {
        // 支付密码不写入日志
        L.e("JSBridgeHandler -->" + handlerName + " ,data -->"
                + ("platformPayPwdEncrypt".equals(handlerName) ? "***" : str));
        try {
            switch (handlerName) {
                case "fuliSign": // 薪酬详情确认签名
                    showSignDialog(str, callBackFunction);
                    break;
                // Forwards the raw string on the event bus under the refresh tag; the page gets no
                // reply here.
                case "webCallback": // 将字符串 EventBus 回原页面
                    EventBusHelper.post(str, "TAG_WALLET_ACCOUNT_REFRESH");
                    break;
                // The height is read in pixels and converted to dp with ContextUtil.px2dp before
                // being sent. Without an Activity no reply is sent at all.
                case "getStatusBarHeight": // 获取状态栏高度，单位dp
                    if (baseDisplay != null && baseDisplay.getBaseActivity() != null) {
                        int top = 0;
                        top = SystemBar.getStatusBarHeight(baseDisplay.getBaseActivity());
                        top = ContextUtil.px2dp(baseDisplay.getBaseActivity(), top);
                        // The reply is the bare number as a string, not a JSON object.
                        webView.callHandler(handlerName, String.valueOf(top), callBackFunction);
                    }
                    break;
                case "getSDKVersion": // 获取sdk 的版本
                    // The version is prefixed, so a configured version of 2.1 is sent as
                    // "SDK_2.1".
                    webView.callHandler(handlerName, "SDK_" + FLH5Config.getSDK_VERSION(), callBackFunction);
                    break;
                case "location": // 地址位置信息获取
                    handlerLatLng(callBackFunction);
                    break;
                case "getDeviceInfo": // 获取设备信息
                    getDeviceInfo(str, callBackFunction);
                    break;
                case "platformNightMode": // 是否开启黑暗模式
                    // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. The reply
                    // is "1" only for UI_MODE_NIGHT_YES; UI_MODE_NIGHT_NO and
                    // UI_MODE_NIGHT_UNDEFINED both give "0".
                    int n = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                        n = baseDisplay.getContext().getResources().getConfiguration().uiMode &
                                Configuration.UI_MODE_NIGHT_MASK;
                    }
                    L.e("深色模式--" + n);
                    if (n == Configuration.UI_MODE_NIGHT_YES) {
                        webView.callHandler(handlerName, "1", callBackFunction);
                    } else {
                        webView.callHandler(handlerName, "0", callBackFunction);
                    }
                    break;
                case "platformOfficeOnline": // 原生跳转预览文件
                    // Opens the preview screen without sending any reply to the page.
                    handlerPreviewFile(str);
                    break;
                case "platformCamera": // 相机 相册调用
                    // The page's data string str is passed into the parameter that showPhotoPicker
                    // uses as the page handler name for its reply.
                    showPhotoPicker(str, callBackFunction);
                    break;
                case "platformPop":
                    // The navigation branches below only delegate to baseDisplay and send no
                    // reply.
                    if (baseDisplay != null) {
                        baseDisplay.platformPop();
                    }
                    break;
                case "fuliTopupComplete": // 充值成功
                    if (baseDisplay != null && baseDisplay != null) {
                        baseDisplay.onRechargeSuc();
                    }
                    break;
                case "platformBack": // 返回
                    if (baseDisplay != null) {
                        baseDisplay.platformBack();
                    }
                    break;
                case "platformOCR": // OCR识别
                    // handlerOcr and payPwdEncrypt declare Exception; anything they throw ends in
                    // the outer catch.
                    handlerOcr(str, callBackFunction);
                    break;
                case "platformPayPwdEncrypt": // 支付密码加密
                    payPwdEncrypt(str, callBackFunction);
                    break;
                // Reads every field up front with JsonUtils rather than this class's getInt and
                // getString. Any exception in the block is swallowed and no reply is sent.
                case "fuliH5OpenOtherWeb":
                    if (baseDisplay != null && baseDisplay.getBaseActivity() != null) {
                        try {
                            int style = JsonUtils.getInstance().getInt(str, "style");
                            int isImmersionStatus = JsonUtils.getInstance().getInt(str, "isImmersionStatus");
                            String title = JsonUtils.getInstance().getString(str, "title");
                            int nativeTitle = JsonUtils.getInstance().getInt(str, "nativeTitle");
                            int tickerSource = JsonUtils.getInstance().getInt(str, "tickerSource");
                            String url = JsonUtils.getInstance().getString(str, "url");
                            String statusBarColor = JsonUtils.getInstance().getString(str, "statusBarColor");

                            // Style 3 hands only the url to SLSDK with a fixed map (empty title,
                            // type, ticket and serverLine 0, sign "XSC"); the title, colour and
                            // flag fields are ignored on this path.
                            if (style == 3) {
                                Map<String, Object> eventMap = new HashMap<>();
                                eventMap.put("jumpUrl", url);
                                eventMap.put("title", "");
                                eventMap.put("type", 0);
                                eventMap.put("ticket", 0);
                                eventMap.put("serverLine", 0);
                                eventMap.put("clientIdSign", "XSC");
                                SLSDK.getInstance().slLoadH5(baseDisplay.getBaseActivity(), eventMap, "");
                            } else {
                                H5ModuleBean moduleBean = new H5ModuleBean();
                                moduleBean.setJumpType("h5");
                                // A nativeTitle of 1 shows the native title bar. A tickerSource of
                                // -1 means no ticket; any other value turns the ticket on and is
                                // stored as the target.
                                moduleBean.setShowTitleBar(nativeTitle == 1);
                                moduleBean.setTitle(title);
                                moduleBean.setNeedTicket(tickerSource == -1 ? false : true);
                                moduleBean.setTarget(tickerSource);
                                moduleBean.setImmersionStatus(isImmersionStatus == 1);
                                moduleBean.setStatusBarColor(statusBarColor);
                                moduleBean.setH5url(url);
                                H5JSWebViewActivity.start(baseDisplay.getBaseActivity(), moduleBean);
                            }
                        } catch (Exception e) {

                        }

                    }
                    break;
                case "fuliH5SetWebImmersive": // 设置沉浸式状态栏
                    // A transparent "#00000000" is used whenever immersion is on or no colour is
                    // given. For example {"isImmersionStatus":0,"statusBarColor":"#FF3366"} leads
                    // to setTranslucentStatus("#FF3366", false), and
                    // {"isImmersionStatus":1,"statusBarColor":"#FF3366"} to ("#00000000", true).
                    if (baseDisplay.getBaseActivity() != null && baseDisplay.getBaseActivity() instanceof BaseActivity) {
                        try {
                            int isImmersionStatus = JsonUtils.getInstance().getInt(str, "isImmersionStatus");
                            String statusBarColor = JsonUtils.getInstance().getString(str, "statusBarColor");
                            ((BaseActivity) baseDisplay.getBaseActivity()).setTranslucentStatus(
                                    CheckEmptyUtil.isEmpty(statusBarColor) || isImmersionStatus == 1 ? "#00000000" : statusBarColor,
                                    isImmersionStatus == 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "platformToCustomizeWebview": // 新开webview
                    handlerNewWebView(str, callBackFunction);
                    break;
                // Names without a case are ignored and the page gets no reply.
                default:

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host Activity must forward its results here. While the flag is set, every result goes to
     * the shared PhotoHelper and then to OCRManager. The flag is not cleared here; the OCR
     * callbacks clear it after their first result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isNeedActivityResult) return;
        if (photoHelper != null) {
            photoHelper.onActivityResult(requestCode, resultCode, data);
        }
        OCRManager.getInstance().handlerResult(baseDisplay, requestCode, resultCode, data);
    }

    /**
     * -新开webview
     * "title": "webView的title",
     * "url" : 请求地址
     * "ticket" : ticket信息
     * "statusColor" : "#00000000",  状态栏颜色 eg:"#00ffffff" ffffff->RGB 00->透明度
     * "style" : 2  (1:webView顶部显示有原生返回按 钮   2:不显示原生返回按钮)
     */
    private void handlerNewWebView(String str, CallBackFunction callBackFunction) {
        // Returns silently when there is no data or no callback, even though the callback is never
        // invoked on the other paths either.
        if (CheckEmptyUtil.isEmpty(str) || callBackFunction == null) return;
        String title = JsonUtils.getInstance().getString(str, "title");
        String url = JsonUtils.getInstance().getString(str, "url");
        String ticket = JsonUtils.getInstance().getString(str, "ticket");
        String statusColor = JsonUtils.getInstance().getString(str, "statusColor");
        int style = JsonUtils.getInstance().getInt(str, "style");
        int isOst = JsonUtils.getInstance().getInt(str, "isOst");

        // Without a url nothing is opened and the page gets no reply.
        if (CheckEmptyUtil.isEmpty(url)) return;
        H5ModuleBean moduleBean = new H5ModuleBean();
        moduleBean.setJumpType("h5");
        // The ticket is never requested through the module bean; the url is passed through
        // WebUtils.formatTicketUrl instead.
        moduleBean.setNeedTicket(false);
        moduleBean.setH5url(WebUtils.formatTicketUrl(url));
        moduleBean.setTitle(title);
        // Only style 1 shows the native title bar. The colour key read here is "statusColor", not
        // the "statusBarColor" used by fuliH5OpenOtherWeb.
        moduleBean.setShowTitleBar(style == 1);
        moduleBean.setStatusBarColor(statusColor);
        H5JSWebViewActivity.start(baseDisplay.getContext(), moduleBean);
    }

    /**
     * Answers a location request within ten seconds: schedule a failure reply, ask for the
     * location permissions, then reply from a cached fix or from a new location run. The first of
     * these outcomes cancels the timeout.
     */
    public void handlerLatLng(final CallBackFunction callBackFunction) {
        if (callBackFunction == null) return;
        // Reset for this request, so a flag left true by an earlier request does not make the new
        // fix be dropped.
        hasLocationCallBack = false;
        // Cancels the timeout of any earlier request before scheduling a new one, so only one
        // timeout is ever pending.
        handler.removeCallbacksAndMessages(null);
        // 10秒内未获取到定位则返回失败
        handler.postDelayed(() -> {
            hasLocationCallBack = true;
            HashMap<String, String> map = new HashMap<>();
            map.put(H5JSBridgeHandler.KEY_STATUS, STATUS_FAIL);
            callBackFunction.onCallBack(JsonUtils.getInstance().toJSON(map));
            webView.callHandler(handlerName,
                    generateJsonString(H5JSBridgeHandler.STATUS_FAIL, "定位获取失败，请开启相关定位权限！", ""), callBackFunction);
        }, 10 * 1000);

        // Both coarse and fine location are requested; onSucceed runs only if they are granted.
        RxPermissionsUtil.check(baseDisplay.getBaseActivity(),
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new RxPermissionsUtil.OnPermissionRequestListener() {

                    @Override
                    public void onSucceed() {
                        // A cached fix is answered at once and this path does not check
                        // hasLocationCallBack. The map's own status overrides the outer STATUS_SUC
                        // when flattened: with an empty address the outer status is first set to
                        // "1" and then replaced by the map's "0".
                        if (LocationHelper.getInstance().getLocation() != null) {
                            handler.removeCallbacksAndMessages(null);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("latitude", LocationHelper.getInstance().getLatitude());
                            map.put("longitude", LocationHelper.getInstance().getLongitude());
                            String address = LocationHelper.getInstance().getDetailAddress();
                            map.put("address", address);
                            map.put(H5JSBridgeHandler.KEY_STATUS, CheckEmptyUtil.isEmpty(address) ? STATUS_FAIL : STATUS_SUC);
                            callBackFunction.onCallBack(JsonUtils.getInstance().toJSON(map));
                            webView.callHandler(handlerName,
                                    generateJsonString(H5JSBridgeHandler.STATUS_SUC, "", map), callBackFunction);

                        } else {
                            // The listener cancels the timeout before checking the flag, so a fix
                            // that arrives after the timeout has fired still finds nothing pending
                            // and simply returns.
                            LocationHelper.getInstance().startLocation(baseDisplay.getContext(), (AMapLocation location) -> {
                                handler.removeCallbacksAndMessages(null);
                                if (hasLocationCallBack) return;
                                HashMap<String, Object> map = new HashMap<>();
                                // Coordinates come from the delivered fix, but the address comes
                                // from LocationHelper, as on the cached path.
                                map.put("latitude", location.getLatitude());
                                map.put("longitude", location.getLongitude());
                                String address = LocationHelper.getInstance().getDetailAddress();
                                map.put("address", address);
                                map.put(H5JSBridgeHandler.KEY_STATUS, CheckEmptyUtil.isEmpty(address) ? STATUS_FAIL : STATUS_SUC);
                                callBackFunction.onCallBack(JsonUtils.getInstance().toJSON(map));
                                webView.callHandler(handlerName,
                                        generateJsonString(H5JSBridgeHandler.STATUS_SUC, "", map), callBackFunction);
                                // A further location run is started without a listener, and the
                                // flag is then set so that any later call of this listener returns
                                // early.
                                LocationHelper.getInstance().startLocation(baseDisplay.getContext());
                                hasLocationCallBack = true;
                            });
                        }
                    }

                    @Override
                    public void onFailed() {
                        handler.removeCallbacksAndMessages(null);
                        HashMap<String, String> map = new HashMap<>();
                        map.put(H5JSBridgeHandler.KEY_STATUS, STATUS_FAIL);
                        callBackFunction.onCallBack(JsonUtils.getInstance().toJSON(map));
                        webView.callHandler(handlerName,
                                generateJsonString(H5JSBridgeHandler.STATUS_FAIL, "定位获取失败，请开启相关定位权限！", ""), callBackFunction);
                    }
                });
    }

    /**
     * Errors while reading the fields or starting the screen are swallowed, and the page never
     * gets a reply either way.
     */
    private void handlerPreviewFile(String data) {
        try {
            String url = JsonUtils.getInstance().getString(data, "url");
            String title = JsonUtils.getInstance().getString(data, "fileName");
            FilePreviewActivity.start(baseDisplay.getContext(), url, title);
        } catch (Exception e) {
        }
    }

    /**
     * 调用相册
     *
     * @param handlerName      handlerName
     * @param callBackFunction 唤醒web handlerName 返回信息
     */
    protected void showPhotoPicker(final String handlerName, final CallBackFunction callBackFunction) {
        // Setting the flag makes onActivityResult forward the camera or album result to
        // photoHelper. Nothing in this flow clears it again.
        isNeedActivityResult = true;
        if (photoHelper == null)
            photoHelper = PhotoHelper.with(baseDisplay.getBaseActivity(), baseDisplay);
        // Compression and base64 are both on, and the base64 string is sent to the page unwrapped.
        // onError is empty, so a failed load leaves the page without a reply.
        photoHelper.setType(PhotoHelper.PHOTO_CAMERA_AND_ALBUM)
                .setNeedCompress(true)
                .setNeedToBase64(true)
                .setOnPhotoLoadListener(new PhotoHelper.OnPhotoLoadListener() {
                    @Override
                    public void onComplete(String imgBase64) {
                        if (callBackFunction != null) {
                            webView.callHandler(handlerName, imgBase64, callBackFunction);
                        }
                    }

                    @Override
                    public void onError(PhotoLoadException e) {
                    }
                }).build();
    }

    private void showSignDialog(String data, CallBackFunction callBackFunction) {
        String url = "";
        SalarySignedDialog signedDialog = new SalarySignedDialog(baseDisplay.getBaseActivity());
        String key = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            if (keys != null && keys.hasNext()) {
                key = keys.next();
                url = jsonObject.getString(key);
            }
        } catch (Exception e) {
            L.e("签名Dialog 参数解析错误-- >" + data);
        }
        // 初始化签名内容
        if (WebUtils.isHttpUrl(url)) {
            signedDialog = new SalarySignedDialog(baseDisplay.getBaseActivity(), url, key);
        }
        signedDialog.setOnSignedDialogCallBack(json -> callBackFunction.onCallBack(json));
        signedDialog.show();
    }

    private void payPwdEncrypt(String data, CallBackFunction callBackFunction) throws Exception {
        // Empty data sends no reply. Because getInt returns 0 for a missing or bad style, such
        // requests also fall to default and get no reply.
        if (CheckEmptyUtil.isEmpty(data)) return;
        int style = getInt(data, "style");
        String pwdStr = getString(data, "payPwd");
        switch (style) {
            case 3: //登录密码
            case 6:
                // The reply carries the cipher text under "data", e.g.
                // {"status":"1","msg":"密码加密","data":"<cipher>"}.
                webView.callHandler(handlerName, generateJsonString(STATUS_SUC, "密码加密", PwdEncryptUtils.loginPwdEncrypt(pwdStr)), callBackFunction);
                break;
            case 7:
                webView.callHandler(handlerName, generateJsonString(STATUS_SUC, "密码加密", PwdEncryptUtils.loginPwdEncryptForWhiteStrip(pwdStr)), callBackFunction);
                break;
            default:
                break;
        }
    }

    /**
     * 1:银行卡识别 2 或 8:证件正面识别 3 或 9:证件反面识别 4:港澳台通行证正面 5:港澳台通行证反面 6:台胞证正面
     * 7:台胞证反面 10:护照页识别
     */
    private void handlerOcr(String data, CallBackFunction callBackFunction) throws Exception {
        // Without both OCR keys the user sees a toast and the page gets no reply.
        if (CheckEmptyUtil.isEmpty(Constant.base_key_ocr_ak) || CheckEmptyUtil.isEmpty(Constant.base_key_ocr_sk)) {
            Toast.makeText(baseDisplay.getContext(), "请先设置百度OCR识别ak、sk等参数", Toast.LENGTH_SHORT).show();
            return;
        }
        int style = getInt(data, "style");
        // Set before capture so that onActivityResult forwards the camera result to OCRManager.
        // Each callback below clears it on first use and returns early if it is already clear, so
        // a result is delivered only once. An unknown style leaves the flag set with no capture
        // started.
        isNeedActivityResult = true;
        switch (style) {
            case 1: // 银行卡识别
                OCRManager.getInstance().ocrForBankCard(baseDisplay.getBaseActivity(), (String filePath, BankCardResult result) -> {
                    baseDisplay.hideProgressDialog();
                    if (!isNeedActivityResult) {
                        return;
                    } else {
                        isNeedActivityResult = false;
                    }
                    // A bank card counts as recognised only with a non-empty number. The reply
                    // holds the trimmed number and the bank name, and no image.
                    if (result == null || CheckEmptyUtil.isEmpty(result.getBankCardNumber())) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "识别失败，请手动输入！", ""), callBackFunction);
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("bankCardNumber", result.getBankCardNumber().trim());
                        params.put("bankName", result.getBankName());
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_SUC, "", params), callBackFunction);
                    }
                });
                break;
            case 2: // 证件正面识别
            case 8: // 证件正面识别
                OCRManager.getInstance().ocrForIDCardFront(baseDisplay.getBaseActivity(), (String filePath, IDCardResult result) -> {
                    baseDisplay.hideProgressDialog();
                    if (!isNeedActivityResult) {
                        return;
                    } else {
                        isNeedActivityResult = false;
                    }
                    // The front side needs a recognised ID number. Name and address are added only
                    // when present, then the captured image is processed by handlerOCRImage.
                    if (result == null || result.getIdNumber() == null || CheckEmptyUtil.isEmpty(result.getIdNumber().getWords())) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "证件识别错误，请重新拍照！", ""), callBackFunction);
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("idNumber", result.getIdNumber().getWords().trim());
                        if (result.getName() != null) {
                            params.put("name", result.getName().getWords());
                        }
                        if (result.getAddress() != null) {
                            params.put("address", result.getAddress().getWords());
                        }
                        handlerOCRImage(data, filePath, params, callBackFunction);
                    }
                });
                break;
            case 3: // 证件反面识别
            case 9: // 证件反面识别
                OCRManager.getInstance().ocrForIDCardBack(baseDisplay.getBaseActivity(), (String filePath, IDCardResult result) -> {
                    baseDisplay.hideProgressDialog();
                    if (!isNeedActivityResult) {
                        return;
                    } else {
                        isNeedActivityResult = false;
                    }
                    // The back side needs a sign date, and the expiry date is optional. The inner
                    // null check always passes here because the outer condition already required
                    // getSignDate.
                    if (result == null || result.getSignDate() == null || CheckEmptyUtil.isEmpty(result.getSignDate().getWords())) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "证件识别错误，请重新拍照！", ""), callBackFunction);
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        if (result.getSignDate() != null) {
                            params.put("signDate", result.getSignDate().getWords());
                        }
                        if (result.getExpiryDate() != null) {
                            params.put("expiryDate", result.getExpiryDate().getWords());
                        }
                        handlerOCRImage(data, filePath, params, callBackFunction);
                    }
                });
                break;
            case 4:// 港澳通行证正面
                OCRManager.getInstance().ocrForPassCard_HK_AM_Front(baseDisplay.getBaseActivity(), (String filePath, PassCardResponseResult result) -> {
                    baseDisplay.hideProgressDialog();
                    if (!isNeedActivityResult) {
                        return;
                    } else {
                        isNeedActivityResult = false;
                    }
                    // For the pass-card styles the recognition result is not read; success only
                    // needs the captured file to exist. The reply then carries just status, msg
                    // and the image or upload fields.
                    if (!FileUtil.exists(filePath)) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "证件识别错误，请重新拍照！", "", true), callBackFunction);
                    } else {
                        handlerOCRImage(data, filePath, new HashMap<>(), callBackFunction);
                    }
                });
                break;
            case 5: // 港澳通行证反面
                OCRManager.getInstance().ocrForPassCard_HK_AM_Back(baseDisplay.getBaseActivity(), (String filePath, PassCardResponseResult result) -> {
                    baseDisplay.hideProgressDialog();
                    if (!isNeedActivityResult) {
                        return;
                    } else {
                        isNeedActivityResult = false;
                    }
                    if (!FileUtil.exists(filePath)) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "证件识别错误，请重新拍照！", "", true), callBackFunction);
                    } else {
                        handlerOCRImage(data, filePath, new HashMap<>(), callBackFunction);
                    }
                });
                break;

            case 6:// 台胞证正面
                OCRManager.getInstance().ocrForPassCard_TW_Front(baseDisplay.getBaseActivity(), (String filePath, PassCardResponseResult result) -> {
                    baseDisplay.hideProgressDialog();
                    if (!isNeedActivityResult) {
                        return;
                    } else {
                        isNeedActivityResult = false;
                    }
                    if (!FileUtil.exists(filePath)) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "证件识别错误，请重新拍照！", "", true), callBackFunction);
                    } else {
                        handlerOCRImage(data, filePath, new HashMap<>(), callBackFunction);
                    }
                });
                break;
            case 7: // 台胞证反面
                OCRManager.getInstance().ocrForPassCard_TW_Back(baseDisplay.getBaseActivity(), (String filePath, PassCardResponseResult result) -> {
                    baseDisplay.hideProgressDialog();
                    if (!isNeedActivityResult) {
                        return;
                    } else {
                        isNeedActivityResult = false;
                    }
                    if (!FileUtil.exists(filePath)) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "证件识别错误，请重新拍照！", "", true), callBackFunction);
                    } else {
                        handlerOCRImage(data, filePath, new HashMap<>(), callBackFunction);
                    }
                });
                break;
            case 10: // 护照页识别
                OCRManager.getInstance().ocrForPassport(baseDisplay.getBaseActivity(), (String filePath, PassportResult result) -> {
                    baseDisplay.hideProgressDialog();
                    if (!isNeedActivityResult) {
                        return;
                    } else {
                        isNeedActivityResult = false;
                    }
                    // The passport path needs both the file and a result. The passport number is
                    // trimmed and stored under the same "idNumber" key as the ID card.
                    if (!FileUtil.exists(filePath) || result == null) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "证件识别错误，请重新拍照！", "", true), callBackFunction);
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        if (result.getPassport_id() != null) {
                            params.put("idNumber", result.getPassport_id().getWords().trim());
                        }
                        if (result.getName() != null) {
                            params.put("name", result.getName().getWords());
                        }
                        handlerOCRImage(data, filePath, params, callBackFunction);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * needUploadImage picks the mode. 0 returns the image in the reply as "image". 1 uploads it
     * and replies with its URL. 2 stores a base64 copy and calls uploadImageForPingAn. Base64
     * conversion is requested only for 0, so for any other value, including unlisted ones such as
     * 3, the string given to onComplete is PhotoHelper's output without that conversion. A new
     * PhotoHelper is built for each call, separate from the shared field.
     */
    private void handlerOCRImage(String data, String filePath, HashMap<String, Object> params, CallBackFunction callBackFunction) {
        int needUploadImage = JsonUtils.getInstance().getInt(data, "needUploadImage");
        PhotoHelper.with(baseDisplay.getBaseActivity(), baseDisplay).setType(PhotoHelper.PHOTO_COMPRESS)
                .setSourceFilePath(filePath)
                .setNeedCompress(true)
                .setNeedToBase64(needUploadImage == 0)
                .setOnPhotoLoadListener(new PhotoHelper.OnPhotoLoadListener() {
                    @Override
                    public void onComplete(String imgBase64) {
                        if (needUploadImage == 1) { // 图片上传
                            uploadImage(imgBase64, params, callBackFunction);
                        } else if (needUploadImage == 2) { // 平安图片上传
                            // In mode 2 the base64 copy is made here with BitmapUtil, since
                            // PhotoHelper was told not to convert.
                            params.put("image", BitmapUtil.bitmapToBase64(imgBase64));
                            uploadImageForPingAn(data, imgBase64, params, callBackFunction);
                        } else {
                            params.put("image", imgBase64);
                            webView.callHandler(handlerName,
                                    generateJsonString(STATUS_SUC, "", params), callBackFunction);
                        }
                    }

                    @Override
                    public void onError(PhotoLoadException e) {
                        // A compression or load failure sends the same retake message as a failed
                        // recognition.
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "证件识别错误，请重新拍照！", "", true), callBackFunction);
                    }
                }).build();
    }

    /**
     * 图片上传
     */
    private void uploadImage(String imgBase64, HashMap<String, Object> params, CallBackFunction callBackFunction) {
        // An empty image, missing params or no view model fails at once without a request.
        if (CheckEmptyUtil.isEmpty(imgBase64) || params == null || webViewModel == null) {
            webView.callHandler(handlerName,
                    generateJsonString(STATUS_FAIL, "照片上传错误！", ""), callBackFunction);
        } else {
            // On success the recognised fields are kept and "image" is set to the uploaded URL,
            // e.g. {"status":"1","msg":"","idNumber":"…","image":"<url>"}. A response without a
            // URL counts as a failure.
            webViewModel.uploadImage(imgBase64, new RxCallback<ImageUploadBean>() {
                @Override
                public void onApiException(ApiException e) {
                    super.onApiException(e);
                    webView.callHandler(handlerName,
                            generateJsonString(STATUS_FAIL, "照片上传错误！", ""), callBackFunction);
                }

                @Override
                public void onSuccess(ImageUploadBean bean) {
                    if (bean == null || CheckEmptyUtil.isEmpty(bean.getUrl())) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "照片上传错误！", ""), callBackFunction);
                    } else {
                        params.put("image", bean.getUrl());
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_SUC, "", params), callBackFunction);
                    }
                }
            });
        }
    }

    /**
     * 图片上传到平安
     */
    private void uploadImageForPingAn(String data, String imgBase64, HashMap<String, Object> params, CallBackFunction callBackFunction) {
        // Same guard as uploadImage. The original request JSON is passed along with the image, so
        // extra fields the page sent reach uploadImageForPingAn's request.
        if (CheckEmptyUtil.isEmpty(imgBase64) || params == null || webViewModel == null) {
            webView.callHandler(handlerName,
                    generateJsonString(STATUS_FAIL, "照片上传错误！", ""), callBackFunction);
        } else {
            webViewModel.uploadImageForPingAn(imgBase64, data, new RxCallback<ImageUploadBean>() {
                @Override
                public void onApiException(ApiException e) {
                    super.onApiException(e);
                    webView.callHandler(handlerName,
                            generateJsonString(STATUS_FAIL, "照片上传错误！", ""), callBackFunction);
                }

                @Override
                public void onSuccess(ImageUploadBean bean) {
                    // Success is judged by fileId alone. The docId, fileId, fileSize and isCover
                    // fields are added to params, which still hold the base64 "image" set by
                    // handlerOCRImage, so the reply also carries it.
                    if (bean == null || CheckEmptyUtil.isEmpty(bean.getFileId())) {
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_FAIL, "照片上传错误！", ""), callBackFunction);
                    } else {
                        params.put("docId", bean.getDocId());
                        params.put("fileId", bean.getFileId());
                        params.put("fileSize", bean.getFileSize());
                        params.put("isCover", bean.getIsCover());
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_SUC, "", params), callBackFunction);
                    }
                }
            });
        }
    }

    private void getDeviceInfo(String data, final CallBackFunction callBackFunction) {
        // Needs READ_PHONE_STATE. onFailed is empty, so a denied permission leaves the page
        // without a reply.
        RxPermissionsUtil.check(baseDisplay.getBaseActivity(), new String[]{Manifest.permission.READ_PHONE_STATE},
                new RxPermissionsUtil.OnPermissionRequestListener() {

                    @Override
                    public void onSucceed() {
                        String deviceName = AppUtil.getDeviceName(baseDisplay.getContext());
                        String deviceAddress = AppUtil.getDeviceAddress(baseDisplay.getContext());
                        String macAddress = AppUtil.getMacAddress(baseDisplay.getContext());
                        String IP = NetworkUtil.getIP(baseDisplay.getContext());
                        int simCardCount = AppUtil.getPhoneSimCardCount(baseDisplay.getContext());
                        String appName = AppUtil.getAppName(baseDisplay.getContext());
                        String appVersion = AppUtil.getVersionName(baseDisplay.getContext());
                        String sysVersion = AppUtil.getSystemVersion(baseDisplay.getContext());
                        String appID = AppUtil.getAppID(baseDisplay.getContext());
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("deviceName", deviceName);
                        // deviceType and sysType are fixed at "1". deviceID is taken from
                        // getDeviceAddress, and the SIM count and coordinates are sent as strings.
                        params.put("deviceType", "1");
                        params.put("sysType", "1");
                        params.put("sysVersion", sysVersion);
                        params.put("deviceID", deviceAddress);
                        params.put("macAddress", macAddress);
                        params.put("IP", IP);
                        params.put("simCardCount", simCardCount + "");
                        params.put("appName", appName);
                        params.put("appVersion", appVersion);
                        params.put("appID", appID);
                        // The coordinates are LocationHelper's last stored values, not a new fix.
                        params.put("latitude", LocationHelper.getInstance().getLatitude() + "");
                        params.put("longitude", LocationHelper.getInstance().getLongitude() + "");
                        // The full device payload, including the MAC address and IP, is written to
                        // the log.
                        L.e("DeviceInfo params = " + JsonUtils.getInstance().toJSON(params));
                        webView.callHandler(handlerName,
                                generateJsonString(STATUS_SUC, "", params), callBackFunction);
                    }

                    @Override
                    public void onFailed() {
                    }
                });


    }

    /**
     * 生成 json 字符
     */
    private String generateJsonString(String status, String msg, String data) {
        // Delegates with the flag false. Callers use this form for plain messages whose data is a
        // string.
        return generateJsonString(status, msg, data, false);
    }

    /**
     * Nests data under "data"; an empty string still gives "data":"", and only null leaves the key
     * out. On a JSONException it returns "", and the page then receives an empty string.
     */
    private String generateJsonString(String status, String msg, String data, boolean needAIDL) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_STATUS, status);
            jsonObject.put(KEY_MSG, msg);
            if (data != null) {
                jsonObject.put(KEY_DATA, data);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Flattens the map into the top level next to status and msg, so a map key named status or msg
     * overwrites them. In org.json, putting a null value removes the key, so a null address is
     * left out instead of being written as null.
     */
    private String generateJsonString(String status, String msg, HashMap<String, Object> params) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_STATUS, status);
            jsonObject.put(KEY_MSG, msg);
            if (params != null) {
                for (String key : params.keySet()) {
                    jsonObject.put(key, params.get(key));
                }
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses the whole data string on every call. Invalid JSON, null data or a missing key print a
     * stack trace and give "", which callers treat as empty.
     */
    public String getString(String data, String key) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * JSONObject.getInt also accepts numeric strings, so "style":"7" yields 7. Any failure yields
     * 0, which matches no style case in payPwdEncrypt or handlerOcr.
     */
    public int getInt(String data, String key) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
