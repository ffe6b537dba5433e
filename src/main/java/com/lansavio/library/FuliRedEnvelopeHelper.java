/*
 * Configures the SDK's environment and opens its screens. init must run first: it stores the
 * environment in H5UrlConstant, points RetrofitClient at the matching API base URL, and copies the
 * OCR keys and log flag into FLH5Config. When given a context, it also starts OCR token setup and
 * location. Each open method checks its input, shows a toast and returns early when something is
 * missing, and otherwise starts FuliPwdDialogActivity or fills an H5ModuleBean and starts
 * H5JSWebViewActivity. openLivingExpenses first fetches its page URL through WalletViewModel and
 * keeps a progress dialog up until the callback answers.
 */
package com.lansavio.library;

import android.app.Activity;
import android.content.Context;

import com.lansavio.base.base.activity.BaseDelegate;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.http.TicketBean;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.constant.H5UrlConstant;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.h5.utils.FLH5Config;
import com.lansavio.library.h5.utils.LocationHelper;
import com.lansavio.library.ui.FuliPwdDialogActivity;
import com.lansavio.library.ui.bean.FuliPwdBean;
import com.lansavio.library.ui.vm.WalletViewModel;
import com.lansavio.ocr.OCRManager;

public class FuliRedEnvelopeHelper {
    /**
     * Shared helper created by getInstance; it is the only non-constant field, so the helper keeps
     * no per-call state.
     */
    private static FuliRedEnvelopeHelper instance;

    /**
     * Environment codes for init. H5UrlConstant switches on 1 to 3 and treats any other value, 4
     * included, as online.
     */
    public static final int ENV_DEV = 1;
    public static final int ENV_TEST = 2;
    public static final int ENV_BETA = 3;
    public static final int ENV_ONLINE = 4;

    /**
     * Request codes handed to the launched activities, so a caller can tell a red-envelope result
     * from a recharge result.
     */
    public static final int REQUEST_CODE_OPEN_RED_ENVELOPE = 0x1008;
    public static final int REQUEST_CODE_RECHARGE = 0x1009;

    /**
     * Values for openByToken's errorType, which are forwarded to FuliPwdDialogActivity without a
     * check.
     */
    public interface ErrorType {
        int ERROR_NONE = 0;
        int ERROR_TYPE_PWD = 1;
        int ERROR_TYPE_PWD_LOCK = 2;
        int ERROR_TYPE_RECHARGE = 3;
    }

    public static FuliRedEnvelopeHelper getInstance() {
        if (instance == null) {
            synchronized (FuliRedEnvelopeHelper.class) {
                instance = new FuliRedEnvelopeHelper();
            }
        }
        return instance;
    }

    /**
     * @param env           1-dev 2-test 3-beta 4-release
     * @param key_ocr_ak    OCR AK
     * @param key_ocr_sk    OCR SK
     */
    public void init(Context context, int env, String key_ocr_ak, String key_ocr_sk) {
        // Leaves logging off.
        init(context, env, key_ocr_ak, key_ocr_sk, false);
    }

    /**
     * @param env           1-dev 2-test 3-beta 4-release
     * @param key_ocr_ak    OCR AK
     * @param key_ocr_sk    OCR SK
     * @param log_open      是否打印log true 打印
     */
    public void init(Context context, int env, String key_ocr_ak, String key_ocr_sk, boolean log_open) {
        // The environment must be set before getHttpBaseUrl is read, because that getter switches
        // on it.
        H5UrlConstant.setEnv_type(env);
        RetrofitClient.setBase_url(H5UrlConstant.getHttpBaseUrl());
        FLH5Config.key_ocr_ak = key_ocr_ak;
        FLH5Config.key_ocr_sk = key_ocr_sk;
        FLH5Config.LOG_OPEN = log_open;
        // Only ENV_ONLINE passes true; dev, test, beta and any unknown code all pass false.
        FLH5Config.init(env == ENV_ONLINE);

        // With a null context the URLs and config are still set, but OCR and location setup are
        // skipped.
        if (context == null) {
            return;
        }

        OCRManager.getInstance().initAccessTokenWithAkSk(context, key_ocr_ak, key_ocr_sk);//初始化OCR
        LocationHelper.getInstance().startLocation(context);//启动定位
    }

    public void open(Activity activity, String accessToken, String expenderId) {
        // Passes an empty projectId.
        open(activity, accessToken, expenderId, "");
    }

    /**
     * 打开红包发放窗口
     * @param activity  必要参数，请传入来源页的 activity 上下文
     * @param accessToken  必要参数，用户认证信 access_token
     * @param expenderId  红包发送方id
     * @param projectId  可选参数，所属项目Id
     */
    public void open(Activity activity, String accessToken, String expenderId, String projectId) {
        FuliPwdDialogActivity.start(activity, accessToken, expenderId, projectId, REQUEST_CODE_OPEN_RED_ENVELOPE);
    }

    /**
     * 打开窗口
     * @param activity  必要参数，请传入来源页的 activity 上下文
     * @param fuliPwdBean  必要参数，用户信息与红包发放方信息
     * @param errorType    错误类型（0无异常  1密码错误  2密码输入超次锁定  3余额不足）
     * @param errMsg    自定错误toast msg
     */
    public void openByToken(Activity activity, FuliPwdBean fuliPwdBean, int errorType, String errMsg) {
        if (fuliPwdBean == null) {
            ToastUtils.getInstance().s(activity, "请传入票据！");
            return;
        }
        FuliPwdDialogActivity.startByToken(activity, fuliPwdBean, errorType, errMsg, REQUEST_CODE_OPEN_RED_ENVELOPE);
    }

    /**
     * 打开充值窗口
     * @param activity  必要参数，请传入来源页的 activity 上下文
     * @param fuliPwdBean  必要参数，用户信息与发放方信息
     */
    public void openRecharge(Activity activity, FuliPwdBean fuliPwdBean) {
        // The bean and its ticket are both required; the overload below checks the ticket again.
        if ((fuliPwdBean == null || fuliPwdBean.getTicketBean() == null)) {
            ToastUtils.getInstance().s(activity, "必须信息不能为空！");
            return;
        }
        openRecharge(activity, fuliPwdBean.getTicketBean());
    }

    /**
     * 打开充值窗口
     * @param activity  必要参数，请传入来源页的 activity 上下文
     * @param ticketBean  必要参数，用户信息与发放方信息
     */
    public void openRecharge(Activity activity, TicketBean ticketBean) {
        if (ticketBean == null) {
            ToastUtils.getInstance().s(activity, "必须信息不能为空！");
            return;
        }
        if (CheckEmptyUtil.isEmpty(ticketBean.getUserId())) {
            ToastUtils.getInstance().s(activity, "用户ID不能为空！");
            return;
        }
        // extendData must be present because companyId is read from it below.
        if (ticketBean.getExtendData() == null) {
            ToastUtils.getInstance().s(activity, "必须信息不能为空！");
            return;
        }
        H5ModuleBean h5ModuleBean = new H5ModuleBean();
        h5ModuleBean.setJumpType("h5");
        // The recharge URL ends in "ticket=" and nothing is appended to it; the bean carries
        // needTicket true together with companyId, userId and token.
        h5ModuleBean.setH5url(H5UrlConstant.getWalletRechargeUrlHYL());
        h5ModuleBean.setNeedTicket(true);
        h5ModuleBean.setTarget(4);
        h5ModuleBean.setCompanyId(ticketBean.getExtendData().getCompanyId());
        h5ModuleBean.setUserId(ticketBean.getUserId());
        // Token type, a space, then the access token, e.g. type "Bearer" and token "abc" give
        // "Bearer abc".
        h5ModuleBean.setToken(ticketBean.getToken_type() + " " + ticketBean.getAccess_token());
        h5ModuleBean.setBaseUrl(H5UrlConstant.getHttpBaseUrl());
        H5JSWebViewActivity.start(activity, h5ModuleBean, REQUEST_CODE_RECHARGE);
    }

    /**
     * 桌面入口跳转钱包页面
     * @param ticket 票据
     */
    public void openWallet(Activity activity, String ticket) {
        if (CheckEmptyUtil.isEmpty(ticket)) {
            ToastUtils.getInstance().s(activity, "票据不能为空！");
            return;
        }
        H5ModuleBean bean = new H5ModuleBean();
        bean.setJumpType("h5");
        // The getter ends in "&ticket=", so the ticket is appended as given, with no encoding;
        // needTicket is false because the ticket is already in the URL.
        bean.setH5url(H5UrlConstant.getWalletHomeUrl() + ticket);
        bean.setNeedTicket(false);
        H5JSWebViewActivity.start(activity, bean);
    }

    /**
     * 桌面入口跳转账户页面
     * @param ticket 票据
     */
    public void openWalletAccount(Activity activity, String ticket) {
        if (CheckEmptyUtil.isEmpty(ticket)) {
            ToastUtils.getInstance().s(activity, "票据不能为空！");
            return;
        }
        H5ModuleBean bean = new H5ModuleBean();
        bean.setJumpType("h5");
        bean.setH5url(H5UrlConstant.getWalletListUrl() + ticket);
        bean.setNeedTicket(false);
        H5JSWebViewActivity.start(activity, bean);
    }

    /**
     * 工资条列表
     */
    public void openSalarySign(Activity activity, String ticket) {
        if (CheckEmptyUtil.isEmpty(ticket)) {
            ToastUtils.getInstance().s(activity, "票据不能为空！");
            return;
        }
        H5ModuleBean bean = new H5ModuleBean();
        bean.setJumpType("h5");
        bean.setH5url(H5UrlConstant.getSalarySignListUrl() + ticket);
        bean.setNeedTicket(false);
        H5JSWebViewActivity.start(activity, bean);
    }

    /**
     * 收益列表
     */
    public void openIncomeBill(Activity activity, String ticket) {
        if (CheckEmptyUtil.isEmpty(ticket)) {
            ToastUtils.getInstance().s(activity, "票据不能为空！");
            return;
        }
        H5ModuleBean bean = new H5ModuleBean();
        bean.setJumpType("h5");
        bean.setH5url(H5UrlConstant.getIncomeListUrl() + ticket);
        bean.setNeedTicket(false);
        H5JSWebViewActivity.start(activity, bean);
    }

    /**
     * 实名认证
     */
    public void openRealNameVerify(Activity activity, String ticket) {
        if (CheckEmptyUtil.isEmpty(ticket)) {
            ToastUtils.getInstance().s(activity, "票据不能为空！");
            return;
        }
        H5ModuleBean bean = new H5ModuleBean();
        bean.setJumpType("h5");
        bean.setH5url(H5UrlConstant.getH5RealNameVerifyUrl() + ticket);
        bean.setNeedTicket(false);
        H5JSWebViewActivity.start(activity, bean);
    }

    /**
     * 生活缴费
     */
    public void openLivingExpenses(Activity activity, String ticket) {
        // The ticket goes to the request without an empty check. The dialog stays up until
        // onSuccess or onApiException hides it.
        BaseDelegate baseDelegate = new BaseDelegate(activity);
        baseDelegate.showProgressDialog();
        new WalletViewModel().getLivingExpenses(ticket, new RxCallback<String>() {
            @Override
            public void onSuccess(String s) {
                baseDelegate.hideProgressDialog();
                H5ModuleBean bean = new H5ModuleBean();
                bean.setJumpType("h5");
                bean.setShowTitleBar(true);
                bean.setTitle("生活缴费");
                bean.setNeedTicket(false);
                // The page address is the string returned by the server.
                bean.setH5url(s);
                H5JSWebViewActivity.start(activity, bean);
            }

            @Override
            public void onApiException(ApiException e) {
                // After the base handling, the dialog is hidden and a long toast is shown.
                super.onApiException(e);
                baseDelegate.hideProgressDialog();
                ToastUtils.getInstance().l(activity, "票据解析失败!");
            }
        });
    }

    /**
     * 三方钱包跳转入口只跳转，不带任何票据
     */
    public void openOtherWalletUrl(Activity activity, String url) {
        if (CheckEmptyUtil.isEmpty(url)) {
            ToastUtils.getInstance().s(activity, "地址不能为空！");
            return;
        }
        H5ModuleBean bean = new H5ModuleBean();
        bean.setJumpType("h5");
        bean.setH5url(url.replace(" ", ""));
        bean.setNeedTicket(false);
        H5JSWebViewActivity.start(activity, bean);
    }

    /**
     * 三方钱包跳转入口只跳转，可携带票据
     * @param ticket 票据，url结尾已带?ticket=时不追加
     */
    public void openOtherWalletUrl(Activity activity, String url, String ticket) {
        if (CheckEmptyUtil.isEmpty(url)) {
            ToastUtils.getInstance().s(activity, "地址不能为空！");
            return;
        }
        H5ModuleBean bean = new H5ModuleBean();
        bean.setJumpType("h5");
        url = url.replace(" ", "");
        // Any other URL gets "?ticket=" plus the ticket; e.g. "a/b" with ticket "T" becomes
        // "a/b?ticket=T", or "&ticket=" when the URL already has a query.
        if (url.endsWith("?ticket=")) {
            bean.setH5url(url);
        } else {
            bean.setH5url(url + (url.contains("?") ? "&ticket=" : "?ticket=") + ticket);
        }
        bean.setNeedTicket(false);
        H5JSWebViewActivity.start(activity, bean);
    }

    /**
     * 获取钱包SDK版本
     */
    public static String getWallet_SDK_VERSION() {
        // The wallet version comes from FLH5Config, while the red-envelope version below is a
        // fixed string.
        return FLH5Config.getSDK_VERSION();
    }

    /**
     * 获取红包SDK版本
     */
    public static String getRedEnvelope_SDK_VERSION() {
        return "V1.2.5.1";
    }

}
