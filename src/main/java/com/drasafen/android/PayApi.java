/*
 * Static entry point for an Android payment module: init copies an SDKInitConfig into static
 * fields, asks WebViewPool for a web view and starts network monitoring. The environment and API
 * version codes stored here choose the REST, H5 and keyboard base URLs. Each launcher validates a
 * Charge, puts it under the extra key "charge" and starts one activity for result, returning
 * whether it started. Until init or the setters run, the environment and version codes are
 * undefined, so the URL getters fall into their default branches.
 */
package com.drasafen.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;

import com.drasafen.android.activecolleccode.ActivateCollectionCodeWrapActivity;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.networkmonitor.NetworkManager;
import com.drasafen.android.qrcode.AmountEditActivity;
import com.drasafen.android.qrcode.PayCodeActivity;
import com.drasafen.android.qrcode.ScanQRActivity;
import com.drasafen.android.util.ChargeValidator;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.ToastUtils2;
import com.drasafen.android.util.WebViewPool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Stack;


/**
 * PayApi
 * 支付api
 */
@SuppressWarnings("all")
public final class PayApi {

    /**
     * The private constructor blocks instances; every member is static and all state is shared
     * process-wide.
     */
    private PayApi() {
        //不需要实现
    }

    /**
     * Request codes used by the overloads that take no request code, so a caller can tell the
     * flows apart in onActivityResult; the six values 1010 to 1015 are all distinct.
     */
    public static final int REQUEST_CODE_ACTIVECOLLECT_CODE = 1015;

    public static final int REQUEST_CODE_PAYMENT = 1010;

    public static final int REQUEST_CODE_QRPAY = 1013;

    public static final int REQUEST_CODE_QRSCAN = 1012;

    public static final int REQUEST_CODE_QRSCANV2 = 1014;

    public static final int REQUEST_CODE_VERIFY = 1011;

    /**
     * Keyboard page addresses, picked by getHylH5KeyboardUrl from the environment code; the local
     * environment uses its own literal instead of a constant.
     */
    public static final String WEBVIEW_HYL_KEYBOARD_URL_RELEASE = "https://keyboard.paysdk.example/#/sdk";

    public static final String WEBVIEW_HYL_KEYBOARD_URL_DEBUG = "https://keyboard-test.paysdk.example/#/sdk";

    public static final String WEBVIEW_HYL_KEYBOARD_URL_OPEN = "https://keyboard-beta.paysdk.example/#/sdk";

    /**
     * Shared stack of activities filled through addPage and removePage; getPages hands out this
     * same Stack object, so changes made through it affect this stack.
     */
    private static Stack<Activity> mPages = new Stack<>();

    /**
     * Null until init or setApplication runs; init throws if it would stay null.
     */
    private static Application mContext;

    /**
     * Public and writable directly or by the setter; init replaces it with the config's value.
     */
    public static boolean isChangeDarkModeFinishSDK = false;

    /**
     * Defaults to true and is replaced by config.isPrintLog() in init.
     */
    private static boolean isLog = true;

    /**
     * Empty until init, which takes the config's package name.
     */
    private static String userPackageName = "";

    private static boolean isShowNetworkmonitorDialog = true;


    /**
     * Holds an EnvType code; setRuntimeEnv accepts any int without range checks.
     */
    private static int mDefaultEnv = EnvType.ENV_UNDEFINED;

    /**
     * Holds a VerTypeCode; any value other than 2 or 3 is treated like the undefined case by the
     * URL getters.
     */
    private static int mVerTypeCode = VerTypeCode.VER_UNDEFINED;

    public static void addPage(Activity activity) {
        mPages.add(activity);
    }

    public static void removePage(Activity activity) {
        // Stack.remove(Object) drops the first equal entry and does nothing if the activity is
        // absent.
        mPages.remove(activity);
    }

    public static Stack<Activity> getPages() {
        return mPages;
    }


    public static boolean isChangeDarkModeFinishSDK() {
        return isChangeDarkModeFinishSDK;
    }

    /**
     * 初始化网络监听
     */
    public static void initNetworkMonitor(Application application) {
        // Called by init with the same application; it can also be called on its own.
        NetworkManager.getDefault().init(application);
    }


    public static Application getApplication() {
        return mContext;
    }

    public static void setApplication(Application mContext) {
        PayApi.mContext = mContext;
    }

    public static void setChangeDarkModeFinishSDK(boolean isChangeDarkModeFinishSDK) {
        PayApi.isChangeDarkModeFinishSDK = isChangeDarkModeFinishSDK;
    }

    public static void logPrint(boolean isLog) {
        PayApi.isLog = isLog;
    }

    public static boolean isLog() {
        return isLog;
    }

    public static String getUserPackageName() {
        return userPackageName;
    }

    public static void setUserPackageName(String userPackageName) {
        PayApi.userPackageName = userPackageName;
    }


    public static boolean isShowNetworkmonitorDialog() {
        return isShowNetworkmonitorDialog;
    }

    public static void setShowNetworkmonitorDialog(boolean showNetworkmonitorDialog) {
        isShowNetworkmonitorDialog = showNetworkmonitorDialog;
    }


    /**
     * The annotations have source retention, so they only guide lint checks of int arguments and
     * add nothing at run time.
     */
    @IntDef({EnvType.ENV_RELEASE, EnvType.ENV_DEBUG, EnvType.ENV_OPEN, EnvType.ENV_LOCAL, EnvType.ENV_UNDEFINED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvType {
        // ENV_UNDEFINED matches no case in the switches below, so it lands on the default branch,
        // which returns the release URL.
        int ENV_UNDEFINED = 0;
        int ENV_RELEASE = 1;
        int ENV_OPEN = 2;
        int ENV_DEBUG = 3;
        /** This machine (the stand-in server on loopback). */
        int ENV_LOCAL = 4;
    }

    @IntDef({VerTypeCode.VER_UNDEFINED, VerTypeCode.VER_2_0, VerTypeCode.VER_3_0})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerTypeCode {
        // VER_UNDEFINED and VER_3_0 select the same URLs in both base URL getters.
        int VER_UNDEFINED = 0;
        int VER_2_0 = 2;
        int VER_3_0 = 3;
    }


    /***
     * 便于外部初始化定义的env环境
     *
     * @see EnvType
     */
    public static void setRuntimeEnv(int env) {
        // Unlike setVerTypeCode this parameter carries no annotation, so an out-of-range code
        // compiles and later resolves to the release URLs.
        PayApi.mDefaultEnv = env;
    }

    /**
     * 设置api的版本 2.0 api 还是 3.0 api
     */
    public static void setVerTypeCode(@VerTypeCode int verTypeCode) {
        PayApi.mVerTypeCode = verTypeCode;
    }


    /**
     * Picks the REST base URL from two static codes: the local environment first, then the API
     * version, then the environment within that version. Example: env 3 with version 2 returns the
     * plain http debug host in the 2.0 branch; env 7 with version 0 reaches the last switch and
     * its default returns the release URL. Every returned URL ends with a slash, so callers can
     * append relative paths.
     */
    public static String getBuildTypesEnvBaseUrl() {
        if (mDefaultEnv == EnvType.ENV_LOCAL) {
            return "http://127.0.0.1:18080/";
        }

        // Only version 2 uses the separate 2.0 hosts; any other version code goes to the 3.0 or
        // fallback branch.
        if (mVerTypeCode == VerTypeCode.VER_2_0) {
            switch (mDefaultEnv) {
                // The release case shares its return with default, so undefined or unknown
                // environments get production.
                case EnvType.ENV_RELEASE:
                default:
                    return "https://api-v2.gateway.example/";
                case EnvType.ENV_OPEN:
                    return "https://api-v2-open.gateway.example/";
                case EnvType.ENV_DEBUG:
                    return "http://172.16.2.11:8081/";
            }

        } else if (mVerTypeCode == VerTypeCode.VER_3_0) {
            switch (mDefaultEnv) {
                case EnvType.ENV_RELEASE:
                default:
                    return "https://api.paysdk.example/fpay-api/";
                case EnvType.ENV_OPEN:
                    return "https://betaapi.paysdk.example/fpay-api/";
                case EnvType.ENV_DEBUG:
                    return "https://testapi.paysdk.example/fpay-api/";
            }
        } else {

            // Version codes other than 2 and 3 reach this branch, which returns the same URLs as
            // the 3.0 branch.
            switch (mDefaultEnv) {
                case EnvType.ENV_RELEASE:
                default:
                    return "https://api.paysdk.example/fpay-api/";
                case EnvType.ENV_OPEN:
                    return "https://betaapi.paysdk.example/fpay-api/";
                case EnvType.ENV_DEBUG:
                    return "https://testapi.paysdk.example/fpay-api/";

            }
        }
    }

    /**
     * Resolves the H5 page base URL with the same order of checks as getBuildTypesEnvBaseUrl:
     * local first, then version, then environment with release as the default.
     */
    public static String getBuildTypesEnvH5BaseUrl() {
        if (mDefaultEnv == EnvType.ENV_LOCAL) {
            return "http://127.0.0.1:18080/";
        }
        if (mVerTypeCode == VerTypeCode.VER_2_0) {
            switch (mDefaultEnv) {
                case EnvType.ENV_RELEASE:
                default:
                    return "https://h5.paysdk.example/";
                case EnvType.ENV_OPEN:
                    return "https://api-v2-open.gateway.example/";
                case EnvType.ENV_DEBUG:
                    return "http://172.16.2.11/";
            }
        } else if (mVerTypeCode == VerTypeCode.VER_3_0) {
            switch (mDefaultEnv) {
                case EnvType.ENV_RELEASE:
                default:
                    return "https://h5.paysdk.example/";
                case EnvType.ENV_OPEN:
                    return "https://h5-beta.paysdk.example/";
                case EnvType.ENV_DEBUG:
                    return "https://h5-test.paysdk.example/";
            }

        } else {
            switch (mDefaultEnv) {
                case EnvType.ENV_RELEASE:
                default:
                    return "https://h5.paysdk.example/";
                case EnvType.ENV_OPEN:
                    return "https://h5-beta.paysdk.example/";
                case EnvType.ENV_DEBUG:
                    return "https://h5-test.paysdk.example/";
            }

        }
    }


    /**
     * Depends only on the environment code, not on the API version; the local case sits inside the
     * switch here instead of in an early check.
     */
    public static String getHylH5KeyboardUrl() {

        switch (mDefaultEnv) {
            case EnvType.ENV_RELEASE:
            default:
                return WEBVIEW_HYL_KEYBOARD_URL_RELEASE;
            case EnvType.ENV_OPEN:
                return WEBVIEW_HYL_KEYBOARD_URL_OPEN;
            case EnvType.ENV_DEBUG:
                return WEBVIEW_HYL_KEYBOARD_URL_DEBUG;
            case EnvType.ENV_LOCAL:
                return "http://127.0.0.1:18080/keyboard/#/sdk";

        }
    }

    /**
     * 初始化模块
     */
    public static void init(SDKInitConfig config) {
        // mContext is assigned before the check, so a failed init leaves it null; a null config or
        // a config whose getApp() is null throws IllegalArgumentException before any other step.
        mContext = null != config ? config.getApp() : null;
        if (null == mContext) {
            throw new IllegalArgumentException("mContext 不能为空！ 请PayApi.init(config) 或者尽可能调用 PayApi.setApplication(app)");
        }
        // Runs only after the null check, so the pool always receives a non-null application; the
        // returned web view is not kept.
        WebViewPool.getInstance().obtainWebView(mContext);

        initNetworkMonitor(mContext);

        // Past the check config is non-null, so this value is always replaced on the next lines by
        // config.getPackageName().
        userPackageName = mContext.getApplicationInfo().packageName;
        if (null != config) {
            userPackageName = config.getPackageName();
        }

        setUserPackageName(userPackageName);

        //是否修改完成之后，直接退出SDK,默认为false
        isChangeDarkModeFinishSDK = null != config ? config.isChangeDarkModeFinishSDK() : isChangeDarkModeFinishSDK;

        setChangeDarkModeFinishSDK(isChangeDarkModeFinishSDK);
        //是否在控制台打印内容
        isLog = null != config ? config.isPrintLog() : isLog;

        logPrint(isLog);

        //设置环境
        mDefaultEnv = null != config ? config.getEnv() : mDefaultEnv;
        setRuntimeEnv(mDefaultEnv);

        //设置api版本 是2.0 还是 3.0
        mVerTypeCode = null != config ? config.getVerTypeCode() : mVerTypeCode;
        setVerTypeCode(mVerTypeCode);

        //设置网络弹窗监听方法
        isShowNetworkmonitorDialog = null != config ? config.isShowNetworkmonitorDialog() : isShowNetworkmonitorDialog;

        setShowNetworkmonitorDialog(isShowNetworkmonitorDialog);

    }

    /**
     * Defaults the request code to REQUEST_CODE_PAYMENT; the result comes back to this activity's
     * onActivityResult.
     */
    public static boolean createPayment(Activity activity, Charge charge) {
        return createPayment(activity, charge, REQUEST_CODE_PAYMENT);
    }

    public static boolean createPayment(Fragment context, Charge charge) {
        return createPayment(context, charge, REQUEST_CODE_PAYMENT);
    }

    /**
     * 支付
     */
    public static boolean createPayment(Activity activity, Charge charge, int requestCode) {
        // Logging is skipped for a null charge; the validator still receives the null and decides
        // the outcome.
        if (charge != null) {
            LoggerUtil.e("createPayment >>> charge = " + charge.toString());
        }
        // If validation fails nothing is started and false is returned; the validator works with
        // the activity as its context.
        boolean paramsValidate = ChargeValidator.validateChargeParams(activity, charge);
        if (paramsValidate) {
            Intent intent = new Intent(activity, PaymentActivity.class);
            // The charge travels to PaymentActivity as an intent extra under the key "charge".
            intent.putExtra("charge", charge);
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * 支付
     */
    public static boolean createPayment(Fragment context, Charge charge, int requestCode) {
        if (charge != null) {
            LoggerUtil.e("createPayment >>> charge = " + charge.toString());
        }
        // The fragment supplies its context for validation and its host activity for the intent,
        // so it must be attached; the fragment's own startActivityForResult routes the result to
        // the fragment.
        boolean paramsValidate = ChargeValidator.validateChargeParams(context.getContext(), charge);
        if (paramsValidate) {
            Intent intent = new Intent(context.getActivity(), PaymentActivity.class);
            intent.putExtra("charge", charge);
            context.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    public static boolean createVerify(Activity activity, Charge charge) {
        if (charge != null) {
            LoggerUtil.e("createVerify >>> charge = " + charge.toString());
        }
        // Delegates with REQUEST_CODE_VERIFY; the three-argument overload logs the charge again.
        return createVerify(activity, charge, REQUEST_CODE_VERIFY);
    }

    /**
     * 实名认证
     */
    public static boolean createVerify(Fragment context, Charge charge) {
        if (charge != null) {
            LoggerUtil.e("createVerify >>> charge = " + charge.toString());
        }
        return createVerify(context, charge, REQUEST_CODE_VERIFY);
    }

    /**
     * 实名认证
     */
    public static boolean createVerify(Activity context, Charge charge, int requestCode) {
        if (charge != null) {
            LoggerUtil.e("createVerify >>> charge = " + charge.toString());
        }
        // The verify flow uses validateUserBindParams, a different check from payment, before
        // starting PayVerifyActivity.
        boolean paramsValidate = ChargeValidator.validateUserBindParams(context, charge);
        if (paramsValidate) {
            Intent intent = new Intent(context, PayVerifyActivity.class);
            intent.putExtra("charge", charge);
            context.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * 实名认证
     */
    public static boolean createVerify(Fragment context, Charge charge, int requestCode) {
        if (charge != null) {
            LoggerUtil.e("createVerify >>> charge = " + charge.toString());
        }
        boolean paramsValidate = ChargeValidator.validateUserBindParams(context.getContext(), charge);
        if (paramsValidate) {
            Intent intent = new Intent(context.getActivity(), PayVerifyActivity.class);
            intent.putExtra("charge", charge);
            context.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * 扫码支付
     */
    public static boolean createQRPay(Activity activity, Charge charge) {
        return createQRPay(activity, charge, REQUEST_CODE_QRPAY);
    }

    /**
     * 扫码支付
     */
    public static boolean createQRPay(Activity activity, Charge charge, int requestCode) {
        if (charge != null) {
            LoggerUtil.e( ">>> charge = " + charge.toString());
        }
        // The QR pay flow checks the charge with validateAgentOpenIdParams and opens
        // PayCodeActivity.
        boolean paramsValidate = ChargeValidator.validateAgentOpenIdParams(activity, charge);
        if (paramsValidate) {
            Intent intent = new Intent(activity, PayCodeActivity.class);
            intent.putExtra("charge", charge);
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * 扫码支付
     */
    public static boolean createQRPay(Fragment activity, Charge charge) {
        return createQRPay(activity, charge, REQUEST_CODE_QRPAY);
    }

    /**
     * 扫码支付
     */
    public static boolean createQRPay(Fragment activity, Charge charge, int requestCode) {
        if (charge != null) {
            LoggerUtil.e("createQRPay >>> charge = " + charge.toString());
        }
        boolean paramsValidate = ChargeValidator.validateAgentOpenIdParams(activity.getContext(), charge);
        if (paramsValidate) {
            Intent intent = new Intent(activity.getActivity(), PayCodeActivity.class);
            intent.putExtra("charge", charge);
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }


    /**
     * 主扫
     */
    public static boolean createQRScan(Activity activity, Charge charge) {
        return createQRScan(activity, charge, REQUEST_CODE_QRSCAN);
    }

    /**
     * 主扫
     */
    public static boolean createQRScan(Activity activity, Charge charge, int requestCode) {
        if (charge != null) {
            LoggerUtil.e("createQRScan >>> charge = " + charge.toString());
        }
        // The scan flow checks the charge with validateOpenIdParams and opens ScanQRActivity.
        boolean paramsValidate = ChargeValidator.validateOpenIdParams(activity, charge);
        if (paramsValidate) {
            Intent intent = new Intent(activity, ScanQRActivity.class);
            intent.putExtra("charge", charge);
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * 主扫
     */
    public static boolean createQRScan(Fragment activity, Charge charge) {
        return createQRScan(activity, charge, REQUEST_CODE_QRSCAN);
    }

    /**
     * 主扫
     */
    public static boolean createQRScan(Fragment activity, Charge charge, int requestCode) {
        if (charge != null) {
            LoggerUtil.e("createQRScan >>> charge = " + charge.toString());
        }
        boolean paramsValidate = ChargeValidator.validateOpenIdParams(activity.getContext(), charge);
        if (paramsValidate) {
            Intent intent = new Intent(activity.getActivity(), ScanQRActivity.class);
            intent.putExtra("charge", charge);
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * 主扫 V2版本
     */
    public static boolean createQRScanV2(Activity activity, Charge charge) {
        // Only an Activity overload exists for the V2 scan; it uses REQUEST_CODE_QRSCANV2.
        return createQRScanV2(activity, charge, REQUEST_CODE_QRSCANV2);
    }

    /**
     * 主扫 V2版本
     */
    public static boolean createQRScanV2(Activity activity, Charge charge, int requestCode) {
        if (charge != null) {
            LoggerUtil.e("createQRScanV2 >>> charge = " + charge.toString());
        }
        // Validates with validateOnlinePayParams and opens AmountEditActivity rather than a
        // scanner screen.
        boolean paramsValidate = ChargeValidator.validateOnlinePayParams(activity, charge);
        if (paramsValidate) {
            Intent intent = new Intent(activity, AmountEditActivity.class);
            intent.putExtra("charge", charge);
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * 激活 商户绑定店内码
     */
    public static boolean toAcivateMerchantStoreMoneyReceiveQRCode(Activity activity, Charge charge, int requestCode) {
        if (charge != null) {
            LoggerUtil.e("toAcivateMerchantStoreMoneyReceiveQRCode >>> charge = " + charge.toString());
        }
        // Validation is done inline: fields are checked in a fixed order and the first empty one
        // shows a toast and stops the checks. Example: taika id present but merchant name empty
        // gives the lack_merchant_name toast, merchant id is never checked, and false is returned.
        boolean paramsValidate = false;
        if (charge == null) {
            // A null charge gets a fixed message instead of a string resource.
            ToastUtils2.showToast(activity,"1", "数据异常！");
            paramsValidate = false;
        } else if (TextUtils.isEmpty(charge.getTaikaId())) {
            ToastUtils2.showToast(activity,"1", activity.getString(R.string.lack_taika_id));
            paramsValidate = false;
        } else if (TextUtils.isEmpty(charge.getMerchantName())) {
            ToastUtils2.showToast(activity,"1", activity.getString(R.string.lack_merchant_name));
            paramsValidate = false;
        } else if (TextUtils.isEmpty(charge.getMerchantId())) {
            ToastUtils2.showToast(activity,"1", activity.getString(R.string.lack_mer_id));
            paramsValidate = false;
        } else if (TextUtils.isEmpty(charge.getAgentNo())) {
            ToastUtils2.showToast(activity,"1", activity.getString(R.string.lack_agent_no));
            paramsValidate = false;
        } else if (TextUtils.isEmpty(charge.getAgentSignKey())) {
            ToastUtils2.showToast(activity,"1", activity.getString(R.string.lack_agent_key));
            paramsValidate = false;
        } else {
            // Reached only when all five fields are non-empty.
            paramsValidate = true;
        }
        if (paramsValidate) {
            Intent intent = new Intent(activity, ActivateCollectionCodeWrapActivity.class);
            intent.putExtra("charge", charge);
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * 激活 商户绑定店内码
     */
    public static boolean toAcivateMerchantStoreMoneyReceiveQRCode(Activity activity, Charge charge) {
        if (charge != null) {
            LoggerUtil.e(" toAcivateMerchantStoreMoneyReceiveQRCode >>> charge = " + charge.toString());
        }
        // Uses REQUEST_CODE_ACTIVECOLLECT_CODE; the charge is logged here and again by the
        // three-argument overload.
        return toAcivateMerchantStoreMoneyReceiveQRCode(activity, charge, REQUEST_CODE_ACTIVECOLLECT_CODE);
    }

    /**
     * 获取sdk 版本
     */
    public static String getSDKVersion() {
        // Returns a fixed version string written into the code.
        return "3.1.5.0";
    }
}
