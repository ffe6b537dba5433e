package com.telneria.xinyou.uikit.ui.im.scan.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;
import com.telneria.xinyou.uikit.ui.im.group.JoinGroupApplyActivity;
import com.telneria.xinyou.uikit.ui.im.route.RouteBaseWebviewFragment;
import com.telneria.xinyou.uikit.ui.im.route.RouteH5Activity;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.scan.ui.ScanCaptureActivity;
import com.telneria.xinyou.uikit.ui.im.xscpay.CommontUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.api.RouteCreator;
import com.telneria.xinyoulib.common.bean.QRCodeRespData;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCapture {
    public static final String PLATFORMALREADYJOINEDCHAT = "platformAlreadyJoinedChat";
    /**
     * Extra key read by switch2Im; a non-empty value under it, together with RESULT_OK, makes
     * switch2Im return true.
     */
    public static final String REDIRECTIM = "platformRedirectIM";
    /**
     * Request code for the scanner activity; scanForResult accepts results only under this code,
     * and ScanCaptureActivity also forwards OK results received under it.
     */
    public static final int SCAN_REQUEST_CODE = 369;
    /**
     * Default request code for routed pages; ScanCaptureActivity forwards an OK result received
     * under it to its own caller.
     */
    public static final int SKIP_RESULT_CODE = 370;

    /**
     * Opens ScanCaptureActivity for a result under SCAN_REQUEST_CODE, so the caller's
     * onActivityResult can hand the outcome to routeScanResult.
     */
    public static void startScan(Activity activity) {
        Intent intent = new Intent(activity, ScanCaptureActivity.class);
        activity.startActivityForResult(intent, SCAN_REQUEST_CODE);
        // Replaces the default transition with the xy_im_no_animation resource; it must follow
        // startActivityForResult to apply to that launch.
        activity.overridePendingTransition(R.anim.xy_im_no_animation,
                R.anim.xy_im_no_animation);
    }

    /**
     * Usable as a catch-all onActivityResult hook: other request codes, non-OK results or missing
     * data yield a null text, which go2ScanResult ignores.
     */
    public static void routeScanResult(Activity context, int requestCode, int resultCode, Intent data) {
        Class<? extends RouteBaseWebviewFragment> clazz = XYBusinessRouteManager.obtainRouteWebviewClazz();
        routeScanCaptureResult(context, requestCode, resultCode, data, clazz, SKIP_RESULT_CODE);
    }


    /**
     * Routes an already decoded text, skipping the request-code and result-code checks of
     * routeScanResult.
     */
    public static void go2ScanResult(String result, Activity context) {
        go2ScanResult(result, context, XYBusinessRouteManager.obtainRouteWebviewClazz(), SKIP_RESULT_CODE);
    }

    /**
     * 判断是否跳转聊天界面
     *
     * @param requestCode
     * @param data
     * @return
     */
    public static boolean switch2Im(int requestCode, int resultCode, Intent data) {
        if (data == null) return false;
        String redirectimStr = data.getStringExtra(REDIRECTIM);
        // True only when the result is OK and the REDIRECTIM extra is non-empty; requestCode is
        // not consulted, so any request code can trigger it.
        return !TextUtils.isEmpty(redirectimStr) && resultCode == Activity.RESULT_OK;
    }

    /**
     * 扫一扫界面跳转拦截器
     *
     * @param context
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private static void routeScanCaptureResult(Activity context, int requestCode, int resultCode, Intent data, Class<? extends RouteBaseWebviewFragment> clazz, int startRequestCode) {
        // Null when the result does not belong to the scanner or was cancelled, which the next
        // call treats as nothing to do.
        String result = scanForResult(requestCode, resultCode, data);
        go2ScanResult(result, context, clazz, startRequestCode);
    }

    private static String scanForResult(int requestCode, int resultCode, Intent data) {
        String result = null;
        if (data == null) {
            return result;
        }
        if (requestCode != SCAN_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return result;
        }
        // Same key as ScanCaptureActivity.KEY_RESULT, which that activity writes.
        result = data.getStringExtra("SCAN_RESULT");
        return result;
    }

    private static void go2ScanResult(String result, Activity context, Class<? extends RouteBaseWebviewFragment> clazz, int startRequestCode) {
        // Null or empty text ends routing here without any navigation.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (VerifyRouteResult.verifyScanResultEnv(result) && result.contains("/groupVerify?")) {
            Intent intent = new Intent(context, JoinGroupApplyActivity.class);
            intent.putExtra("mode", 2);
            intent.putExtra("qrCodeInfo", result);
            intent.putExtra("lastTitle", "扫一扫");
            context.startActivity(intent);
        } else if (VerifyRouteResult.verifyImBusiness(result)) {
            if (VerifyRouteResult.verifyScanResultEnv(result)) {
                final String imGroupUrl = VerifyRouteResult.obtainImGroupUrl(result);
                // The ticket request is asynchronous and navigation happens in its callbacks, so
                // this method returns before any screen opens.
                RouteCreator.createRouteMidTicket(new RouteCreator.RouteCreatorListener() {
                    @Override
                    public void success(final String ticket) {
                        String ticketUrl = imGroupUrl.contains("?") ? imGroupUrl + "&ticket=" + ticket :
                                imGroupUrl + "?ticket=" + ticket;
                        go2RouteFeature(ticketUrl, context, clazz, startRequestCode);
                    }

                    @Override
                    public void error(String error) {
                        // Without a ticket the converted URL still opens, with featureStatus 100.
                        go2RouteFeature(imGroupUrl, context, clazz, startRequestCode, 100);
                    }
                });
            } else {
                go2RouteFeature(result, context, clazz, startRequestCode, 100);
            }
        } else if (VerifyRouteResult.verifyZtBusiness(result) || VerifyRouteResult.shanglikeBusiness(result)) {
            // Both prefixes map to a URL taken from the global settings; only the client id used
            // for the ticket differs.
            final String ztGroupUrl = XYGlobalVariables.share().obtainBusinessH5NavEntity(result);
            String clientId = "";
            if (VerifyRouteResult.verifyZtBusiness(result)) {
                clientId = XYGlobalVariables.share().obtainClientId();
            } else if (VerifyRouteResult.shanglikeBusiness(result)) {
                clientId = XYGlobalVariables.share().obtainRedShopClientId();
            }
            RouteCreator.createRouteTicket(clientId, new RouteCreator.RouteCreatorListener() {
                @Override
                public void success(final String ticket) {
                    String ticketUrl = ztGroupUrl.contains("?") ? ztGroupUrl + "&ticket=" + ticket :
                            ztGroupUrl + "?ticket=" + ticket;
                    go2RouteFeature(ticketUrl, context, clazz, startRequestCode);
                }

                @Override
                public void error(String error) {

                    // On failure the URL opens without a ticket, with featureStatus 100.
                    go2RouteFeature(ztGroupUrl, context, clazz, startRequestCode, 100);
                }
            });
        } else if (result.startsWith("SP1:")) {
            String clientJsonStr = result.replace("SP1:", "");
            String clientCode = "";
            try {
                JSONObject jsonObject = new JSONObject(clientJsonStr);
                clientCode = CommontUtils.getJsonHashMap(jsonObject).get("pid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request runs on the IO scheduler and its callbacks run on the main thread, since
            // both outcomes start an activity.
            XYRetrofitApi.getXYApiService().getQRCodePageUrl(clientCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BusinessSingleObserver<QRCodeRespData>() {
                        @Override
                        public void doSuccess(QRCodeRespData qrCodeRespData) {
                            // Bar color and visibility come from the response; an isOstNavigation
                            // value of 1 turns the flag on, and any other value turns it off.
                            H5NavEntity h5NavEntity =
                                    new H5NavEntity(qrCodeRespData.getPageUrl(), "",
                                            qrCodeRespData.getOstNavigationColor(),
                                            qrCodeRespData.getIsOstNavigation() == 1,
                                            false,
                                            true);
                            go2RouteFeatureAndStyle(h5NavEntity, context, clazz, startRequestCode, -1);
                        }

                        @Override
                        public void doError(ApiException e) {
                            // On failure the raw SP1: text itself is passed on as the page, with
                            // featureStatus 100.
                            go2RouteFeature(result, context, clazz, startRequestCode, 100);
                        }
                    });
        } else if (result.contains("clientCode")) {
            Gson gson = new Gson();
            QRCodeRespData parsed;
            try {
                parsed = gson.fromJson(result, QRCodeRespData.class);
            } catch (JsonParseException e) {
                parsed = null;
            }
            // A final copy, so the ticket callbacks below can read it.
            final QRCodeRespData data = parsed;
            if (data == null || !("XWL_SP".equals(data.getClientCode()))) {
                return;
            }
            if (!VerifyRouteResult.verifyScanResultEnv(String.valueOf(data.getPageUrl()).replaceFirst("^https?://", "im://"))) {
                go2RouteFeatureAndStyle(new H5NavEntity(data.getPageUrl(), "", data.getOstNavigationColor(),
                        data.getIsOstNavigation() == 1, false, true), context, clazz, startRequestCode, -1);
                return;
            }
            RouteCreator.createRouteMidTicket(new RouteCreator.RouteCreatorListener() {
                @Override
                public void success(final String ticket) {
                    // Same ? or & joining as in the other ticket branches, keeping the
                    // server-supplied bar style.
                    String ticketUrl = data.getPageUrl().contains("?") ? data.getPageUrl() + "&ticket=" +
                            ticket : data.getPageUrl() + "?ticket=" + ticket;
                    H5NavEntity h5NavEntity =
                            new H5NavEntity(ticketUrl, "",
                                    data.getOstNavigationColor(),
                                    data.getIsOstNavigation() == 1,
                                    false,
                                    true);
                    go2RouteFeatureAndStyle(h5NavEntity, context, clazz, startRequestCode, -1);
                }

                @Override
                public void error(String error) {

                    // On failure the raw JSON text, not the page URL, is passed on as the page,
                    // with featureStatus 100.
                    go2RouteFeature(result, context, clazz, startRequestCode, 100);
                }
            });
        } else {
            // Any other text opens as a page unchanged, with featureStatus -1.
            go2RouteFeature(result, context, clazz, startRequestCode);
        }
    }

    /**
     * Defaults featureStatus to -1, which the success paths use; the fallback paths pass 100.
     */
    private static void go2RouteFeature(String goBusinessUrl, Activity activity,
                                        Class<? extends RouteBaseWebviewFragment> clazz, int requestCode) {
        go2RouteFeature(goBusinessUrl, activity, clazz, requestCode, -1);
    }

    /**
     * 扫一扫界面处理
     *
     * @param goBusinessUrl
     * @param activity
     * @param featureStatus
     */
    private static void go2RouteFeature(String goBusinessUrl, Activity activity,
                                        Class<? extends RouteBaseWebviewFragment> clazz,
                                        int requestCode, int featureStatus) {
        // Fixed style for routes without server styling: bar color #FFFFFF with the first flag on,
        // unlike the entities built from QRCodeRespData.
        H5NavEntity h5NavEntity =
                new H5NavEntity(goBusinessUrl, "", "#FFFFFF",
                        true, false, true);
        go2RouteFeatureAndStyle(h5NavEntity, activity, clazz, requestCode, featureStatus);
    }

    private static void go2RouteFeatureAndStyle(H5NavEntity h5NavEntity, Activity activity,
                                        Class<? extends RouteBaseWebviewFragment> clazz,
                                        int requestCode, int featureStatus) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("h5_enity", h5NavEntity);

        bundle.putInt("FEATURE_STATUS", featureStatus);
        // SCAN_ERROR is set to true on every route, whatever branch led here.
        bundle.putBoolean("SCAN_ERROR", true);
        Intent intent = new Intent(activity, RouteH5Activity.class);
        // The fragment class travels as its canonical name string, next to the bundle.
        intent.putExtra("route_fragment", clazz.getCanonicalName());
        intent.putExtra("route_bundle", bundle);
        // Starting the page for a result lets the calling activity see its outcome under
        // requestCode, SKIP_RESULT_CODE by default.
        activity.startActivityForResult(intent, requestCode);
    }
}
