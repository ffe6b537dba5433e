/*
 * Routes navigation between the IM module and other business lines through explicit intents, each
 * tagged with FROM_BUSINESS_LINE set to FROM_BUSINESS_LINE_IM_SHARE. Host code first registers
 * activity class names (login, main and two detail screens) into static fields; every register
 * method checks that the class loads before storing it. The send methods build intents naming
 * those classes inside the caller's package and do nothing while no name is registered. Receiving
 * screens inspect incoming intents with the two isImShare predicates, and the share methods wrap
 * an ImShareInfo under IM_SHARE_OBJ before opening a share activity.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.telneria.xinyou.uikit.ui.XYStartShareActivity;
import com.telneria.xinyou.uikit.ui.im.bean.H5JumpBean;
import com.telneria.xinyou.uikit.ui.im.fragment.XYConversationFragment;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive.StartShareActivity;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.platform.http.code.entity.User;

public class IMShareRoute {
    //from flag
    public static final int Business_Line_Default_Type = 22;
    public static final int Business_Line_VideoConference_Type = 23;
    /**
     * Set to true by sharetoLoginActivity and read back by isImShare2Login4Result, so a login
     * screen can tell it was opened for a result.
     */
    public static final String IS_ACTIVITY_FOR_RESULT = "com.telneria.im.IS_Activity_For_Result";
    public static final String FROM_BUSINESS_LINE = "com.telneria.im.From_Business_Line";
    public static final String FROM_BUSINESS_LINE_IM_SHARE = "com.telneria.im.From_Business_Line_Im_Share";
    public static final String SUB_ACTION_ACTIVITY = "com.telneria.im.Sub_Action_Activity";
    public static final String SUB_ACTION_FRAGMENT = "com.telneria.im.Sub_Action_Fragment";
    public static final String SUB_ACTION_COMMON_DATA = "com.telneria.im.Sub_Action_Common_Data";
    public static final String Business_Title = "business_title";
    public static final String Business_Line_Source = "business_line_source";
    public static final String Business_Line_Desc = "business_line_desc";
    public static final String Business_Line_Pic = "business_line_pic";
    public static final String ACTIVITY_FOR_RESULT_IM_SHARE_TICKET = "com.telneria.im.Activity_For_Result_Im_Share_Ticket";
    /**
     * Holds the fragment's fully qualified class name, so sender and receiver must agree on the
     * same class; isImShare2MainActivitySwitchImTab compares against it with equals.
     */
    public static final String SUB_ACTION_FRAGMENT_IMFRAGMENT = XYConversationFragment.class.getName();
    //H5 business source
    public static final String Business_SOURCE_NUM = "business_source_num";
    public static final int Business_SOURCE_Default_NUM = -1;
    /**
     * 新有商城 跳转详情
     */
    public static final int SLD_SOURCE_NUM = 1;
    public static final int VIDEO_SOURCE_NUM = 2;
    /**
     * 新有圈 跳转详情
     */
    public static final int XYQ_SOURCE_NUM = 3;
    public static final int XSL_SOURCE_NUM = 4;
    public static final int SLD_SOURCE_NUM_H5 = 5;

    /**
     * 业务线之间通用的一个字段，用于跳转im的时候是否是已登录状态
     * 如果没有token，或者userId的话，说明未登录
     */
    public static boolean isIMShareLogin() {
        // All three checks must pass: a non-empty token, a non-null user and a non-empty user id.
        // For example, a token with an empty userId still returns false.
        String accessToken = XYGlobalVariables.share().obtainAccessToken();
        User userInfo = XYGlobalVariables.share().obtainUserInfo();
        return (!TextUtils.isEmpty(accessToken) && userInfo != null && !TextUtils.isEmpty(userInfo.getUserId()));
    }
    /**
     * UI:登录路由_跳转ui界面 =====================================================================
     */
    public static String mLoginActivityFullName;

    /**
     * 注册路由方式跳转
     */
    public static void registerLoginActivity(String xyImLoginActivity) {
        // Verification runs before the assignment, so an unloadable name throws and leaves any
        // previously registered value in place.
        verifyFullName(xyImLoginActivity);
        mLoginActivityFullName = xyImLoginActivity;
    }

    /**
     * The class is resolved inside the calling activity's own package, so the registered name must
     * belong to this app. The result comes back to that activity's onActivityResult under
     * activityRequestCode.
     */
    public static void sharetoLoginActivity(Activity activity, int activityRequestCode) {
        if (!TextUtils.isEmpty(mLoginActivityFullName)) {
            Intent xindeLoginIntent = new Intent();
            xindeLoginIntent.setClassName(activity.getPackageName(), mLoginActivityFullName);
            xindeLoginIntent.putExtra(FROM_BUSINESS_LINE, FROM_BUSINESS_LINE_IM_SHARE);

            xindeLoginIntent.putExtra(IS_ACTIVITY_FOR_RESULT, true);
            activity.startActivityForResult(xindeLoginIntent, activityRequestCode);
        }
    }

    /**
     * UI: im的主界面路由跳转 =====================================================================
     */

    public static String mMainActivityFullName;

    /**
     * 注册路由方式跳转
     */
    public static void registerMainActivity(String xyImMainActivity) {
        verifyFullName(xyImMainActivity);
        mMainActivityFullName = xyImMainActivity;
    }

    public static void sharetoMainActivity(Context context) {
        if (!TextUtils.isEmpty(mMainActivityFullName)) {
            Intent itent = new Intent();
            itent.setClassName(context.getPackageName(), mMainActivityFullName);

            itent.putExtra(FROM_BUSINESS_LINE, FROM_BUSINESS_LINE_IM_SHARE);
            // isImShare2MainActivitySwitchImTab returns true only for this exact pairing of
            // business-line tag and fragment name.
            itent.putExtra(SUB_ACTION_FRAGMENT, SUB_ACTION_FRAGMENT_IMFRAGMENT);
            context.startActivity(itent);
        }
    }


    /**
     * UI: 使用webview跳转相应的业务线 =====================================================================
     */

    public static void dispatchBusinessFeature(Activity activity, H5JumpBean bean) {
        if (bean != null) {
            int sourceNum = bean.getSourceNum();
            // Only source numbers 1 and 3 try a registered native screen. Every other value,
            // including 2, 4, 5 and the default -1, opens the H5 page. For example, source 3 with
            // a registered detail class but an uninstalled package still falls back to jumpH5.
            switch (sourceNum) {
                case SLD_SOURCE_NUM:
                    // Both conditions are required: a registered class name and the package
                    // reported as installed. If either is missing, the H5 route is used.
                    if (!TextUtils.isEmpty(mXSCGoodsDetailActivityFullName) && AppUtils.isAppInstalled(XYGlobalVariables.share().obtainXscPackageName())) {
                        share2OtherAppActivity(activity, bean.getUrl(), XYGlobalVariables.share().obtainXscPackageName(), mXSCGoodsDetailActivityFullName);
                    } else {
                        jumpH5(activity, bean);

                    }
                    break;
                case XYQ_SOURCE_NUM:
                    if (!TextUtils.isEmpty(mXYQDetailActivityFullName) && AppUtils.isAppInstalled(XYGlobalVariables.share().obtainXyqPackageName())) {
                        share2OtherAppActivity(activity, bean.getUrl(), XYGlobalVariables.share().obtainXyqPackageName(), mXYQDetailActivityFullName);
                    } else {
                        jumpH5(activity, bean);
                    }
                    break;
                default:
                    jumpH5(activity, bean);
                    break;
            }
        }
    }

    private static void jumpH5(Activity activity, H5JumpBean bean) {
        // Delegates to the route manager, which supplies the webview activity class that hosts the
        // page.
        XYBusinessRouteManager.getInstance().jumpBusinessH5(activity, XYBusinessRouteManager.obtainRouteWebviewClazz(), bean);
    }

    /**
     * These stay null until the matching register method runs; dispatchBusinessFeature reads them
     * on every call.
     */
    public static String mXSCGoodsDetailActivityFullName;
    public static String mXYQDetailActivityFullName;

    /**
     * 新有商城·跳转详情·路由
     */
    public static void registerXSCGoodsDetailActivity(String xyStoreGoodsDetailActivity) {
        verifyFullName(xyStoreGoodsDetailActivity);
        mXSCGoodsDetailActivityFullName = xyStoreGoodsDetailActivity;
    }


    /**
     * 新有圈·跳转详情·路由
     */
    public static void registerXYQDetailActivity(String xyDetailActivity) {
        verifyFullName(xyDetailActivity);
        mXYQDetailActivityFullName = xyDetailActivity;
    }

    /**
     * With a class name, this starts that class in the context's own package and passes targetUrl
     * under SUB_ACTION_COMMON_DATA. Only when the name is empty does it launch packageName's
     * launch intent. Any exception thrown while starting is printed and swallowed, so callers get
     * no failure signal.
     */
    public static void share2OtherAppActivity(Context activity, String targetUrl, String packageName, String fullClassName) {
        try {
            if (!TextUtils.isEmpty(fullClassName)) {
                Intent intent = new Intent();
                intent.setClassName(activity.getPackageName(), fullClassName);
                intent.putExtra(FROM_BUSINESS_LINE, FROM_BUSINESS_LINE_IM_SHARE);
                intent.putExtra(SUB_ACTION_COMMON_DATA, targetUrl);
                activity.startActivity(intent);
            } else {
                activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(packageName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void verifyFullName(String fullClassName) {
        try {
            // A null or unknown name throws, and the exception is rethrown as an unchecked
            // RuntimeException carrying only its message, so a bad registration fails at the
            // moment it is registered.
            Class.forName(fullClassName);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * 接收来自外部的跳转route
     */
    public static boolean isImShare2MainActivitySwitchImTab(Intent intent) {
        // Returns true only for a non-null intent whose business-line extra equals
        // FROM_BUSINESS_LINE_IM_SHARE and whose fragment extra equals the conversation fragment's
        // class name. Every other case yields false.
        boolean shareResult = false;
        if (null != intent) {
            String fromBusinessLine = intent.getStringExtra(FROM_BUSINESS_LINE);
            if (!TextUtils.isEmpty(fromBusinessLine)) {
                // A string switch compares with equals; any tag other than the IM share tag falls
                // through to the default and leaves the result false.
                switch (fromBusinessLine) {
                    case FROM_BUSINESS_LINE_IM_SHARE:
                        String subActionFragment = intent.getStringExtra(SUB_ACTION_FRAGMENT);
                        if (SUB_ACTION_FRAGMENT_IMFRAGMENT.equals(subActionFragment)) {
                            shareResult = true;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return shareResult;
    }

    public static boolean isImShare2Login4Result(Intent intent) {
        boolean shareResult = false;
        if (null != intent) {
            String fromBusinessLine = intent.getStringExtra(FROM_BUSINESS_LINE);
            if (!TextUtils.isEmpty(fromBusinessLine)) {
                switch (fromBusinessLine) {
                    case FROM_BUSINESS_LINE_IM_SHARE:
                        // Defaults to false when the extra is absent, even if the business-line
                        // tag matches.
                        shareResult = intent.getBooleanExtra(IS_ACTIVITY_FOR_RESULT, false);
                        break;
                    default:
                        break;
                }
            }
        }
        return shareResult;
    }

    /**
     * Builds a fresh result intent that carries only the ticket, stored under
     * ACTIVITY_FOR_RESULT_IM_SHARE_TICKET. A null ticket is stored as is.
     */
    public static Intent onImShare2LoginIntentResult(String ticket) {
        Intent ticketIt = new Intent();
        ticketIt.putExtra(ACTIVITY_FOR_RESULT_IM_SHARE_TICKET, ticket);
        return ticketIt;
    }

    public static final String SHARE_TICKET = "ticket";

    public static final String IM_SHARE_OBJ = "im_share_obj";
    public static final String IM_FORWARD_ID = "im_forwardId";
    public static final String IM_SHARE_OBJ_TYPE = "im_share_obj_type";

    public static final String SUB_TYPE = "subtype";

    /**
     * Forces the image message type regardless of the content passed in, and opens
     * StartShareActivity rather than the XYStartShareActivity used by the other share methods.
     */
    public static void shareImage2Contacts(Activity activity, String forwardId, String msgContent) {
        Intent itent = new Intent(activity, StartShareActivity.class);
        ImShareInfo imShareInfo = new ImShareInfo();
        imShareInfo.setForwardId(forwardId);
        imShareInfo.setMsgContent(msgContent);
        // image message type
        imShareInfo.setMsgType(ImShareInfo.IMAGE_TYPE);
        itent.putExtra(IMShareRoute.IM_SHARE_OBJ, imShareInfo);
        activity.startActivity(itent);
    }

    public static void share2Im(Context activity, ImShareInfo imShareInfo) {
        Intent itent = new Intent(activity, XYStartShareActivity.class);
        // The caller must fill in the ImShareInfo completely; it is passed through unchanged and
        // no result is requested.
        itent.putExtra(IMShareRoute.IM_SHARE_OBJ, imShareInfo);
        activity.startActivity(itent);
    }

    /**
     * 会议-分享到IM
     */
    public static void share2ImForRTC(Activity activity, ImShareInfo imShareInfo) {
        Intent itent = new Intent(activity, XYStartShareActivity.class);
        itent.putExtra(IMShareRoute.IM_SHARE_OBJ, imShareInfo);
        // Unlike share2Im, this asks for a result with request code 500, which the activity
        // receives in onActivityResult.
        ActivityUtils.startActivityForResult(activity, itent, 500);
    }

}
