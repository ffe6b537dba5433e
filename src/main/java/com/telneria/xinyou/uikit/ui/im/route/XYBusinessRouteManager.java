/*
 * Central singleton that turns business requests into screens. It builds H5 URLs with query flags,
 * fetches tickets from the server, maps a numeric style to navigation flags, and starts
 * RouteH5Activity with the name of the fragment class that will host the page. It also opens chat
 * conversations, business lists, the group-chat H5 and link shares. The hosting fragment class is
 * static state: the integrator sets it, and obtainRouteWebviewClazz reads it each time a page is
 * opened. Two features are reached by reflection on classes looked up by name, and the code falls
 * back when that reflective call fails.
 */
package com.telneria.xinyou.uikit.ui.im.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.XYBusinessListActivity;
import com.telneria.xinyou.uikit.ui.im.bean.H5JumpBean;
import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;
import com.telneria.xinyou.uikit.ui.im.hybrid.ImActivity;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.ui.ToastUtil;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.util.MoreClickUtil;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.api.ApiParamsCreator;
import com.telneria.xinyoulib.common.api.ImCreator;
import com.telneria.xinyoulib.common.bean.TicketRes;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.http.code.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 外部业务+内部业务相关的功能通过路由进行跳转
 */
public class XYBusinessRouteManager {

    /**
     * 外部业务H5自定义外层Fragment，例如：业务H5集成到原个人信息流
     * 可重写IPlatformJSBridge,和业务h5交互的实现
     */
    private static Class<? extends RouteBaseWebviewFragment> routeWebviewClazz;

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches the holder class, and
     * the JVM initializes that class only once.
     */
    private static class SingletonHolder {
        public static XYBusinessRouteManager INSTANCE = new XYBusinessRouteManager();
    }

    public static XYBusinessRouteManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private XYBusinessRouteManager() {

    }

    /**
     * 集成方自定义RouteBaseWebviewFragment
     */
    public static void setCustomBusinessRouteFragment(Class<? extends RouteBaseWebviewFragment> clazz) {
        // Because the field is static, the choice applies to every page opened afterwards. Passing
        // null restores the default fragment.
        routeWebviewClazz = clazz;
    }

    public static Class<? extends RouteBaseWebviewFragment> obtainRouteWebviewClazz() {
        // RouteBussinessFragment is the fallback whenever no custom class has been registered.
        return routeWebviewClazz == null ? RouteBussinessFragment.class : routeWebviewClazz;
    }

    /**
     * 快递 才能助手 相关
     *
     * @param activity
     * @param title
     * @param url
     * @param style
     * @param responseCallback
     */
    public void go2ExpressH5(Activity activity, String title, String url, int style, OnResponseCallback responseCallback) {
        try {
            if (!TextUtils.isEmpty(url) && !url.contains("userId=")) {
                if (url.contains("?")) {
                    url = url + "&userId=" + XYGlobalVariables.share().obtainUserInfo().getUserId();
                } else {
                    url = url + "?userId=" + XYGlobalVariables.share().obtainUserInfo().getUserId();
                }
            }

            H5JumpBean h5JumpBean = new H5JumpBean();
            h5JumpBean.setTitle(title);
            h5JumpBean.setUrl(url);
            h5JumpBean.setStyle(style);
            h5JumpBean.setLinkShareType(0);
            // Success is reported before the page is opened. Any exception thrown in the try
            // block, including during the jump, is passed to error with code 0 and the exception
            // message.
            responseCallback.success(null);
            go2ExternalBusiness(activity, h5JumpBean, obtainRouteWebviewClazz());
        } catch (Exception e) {
            responseCallback.error(0, e.getMessage());
        }
    }


    /**
     * 跳转外部业务通用方法  预览H5
     *
     * @param title
     * @param url
     * @param style
     */
    public void go2ExternalBusinessH5(Activity activity, String title, String url, String bClientId,
                                      int style, OnResponseCallback callback) {
        // Request body sent to the ticket endpoint, in the shape {"bClientId": id, "data":
        // {companyId, channel "im", supportApp "1", webVersion}}, serialized through JSONObject.
        HashMap map = new HashMap<>();
        HashMap map1 = new HashMap<>();
        map1.put("companyId", XYGlobalVariables.share().obtainUserInfo().getCompanyId());
        map1.put("channel", "im");
        map1.put("supportApp", "1");
        map1.put("webVersion", XinFriend.WEBVERSION);
        map.put("bClientId", bClientId);
        map.put("data", map1);


        // The title picks the extra step. For "审批", the reflective approval launch is tried first,
        // and if it succeeds no ticket is fetched and the H5 page is never opened.
        if (title.equals("审批")) {

            boolean rnXsp = hasRNXsp(activity);
            if (rnXsp) {
                if (callback != null) {
                    callback.success(null);
                }
                return;
            }


            // The from flag is appended only when it is not already present: "?" starts a query
            // and "&" extends an existing one, e.g. "p?a=1" becomes "p?a=1&from=newIm".
            if (!TextUtils.isEmpty(url) && !url.contains("from=newIm")) {
                if (url.contains("?")) {
                    url += "&from=newIm";
                } else {
                    url += "?from=newIm";
                }
            }
        } else if (title.equals("薪公章")) {
            if (!TextUtils.isEmpty(url) && !url.contains("from=imAndroid")) {
                if (url.contains("?")) {
                    url += "&from=imAndroid";
                } else {
                    url += "?from=imAndroid";
                }
            }
        } else {

            // This is a substring test, so a URL that already holds "from=imAndroid" also counts
            // as having "from=im" and is left unchanged.
            if (!TextUtils.isEmpty(url) && !url.contains("from=im")) {
                if (url.contains("?")) {
                    url += "&from=im";
                } else {
                    url += "?from=im";
                }
            }

        }
        // An effectively final copy of the URL, so the anonymous observer below can capture it.
        String finalUrl = url;
        // The request runs on the io scheduler and results are observed on the main thread.
        // Toasts, reflective launches and activity starts in the observer therefore run on the UI
        // thread.
        XYRetrofitApi.getXYApiService().getTicket(OkHttpHelper.getJsonRequestBody(new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TicketRes>() {
                    @Override
                    public void doSuccess(TicketRes data) {
                        if (data != null && !TextUtils.isEmpty(data.getTicket())) {

                            String ticket = data.getTicket();


                            // hasXqy returns true whenever it returns. So for "HRM签约" the flow
                            // always ends here with success, even when only the download toast was
                            // shown.
                            if (title.equals("HRM签约")) {

                                boolean b = hasXqy(activity, finalUrl, ticket);

                                if (b) {
                                    if (callback != null) {
                                        callback.success(null);
                                    }
                                    return;
                                }

                            }


                            // The ticket is stored on the bean rather than in finalUrl;
                            // jumpBusinessH5 later appends it as a ticket query parameter.
                            H5JumpBean h5JumpBean = new H5JumpBean();
                            h5JumpBean.setTitle(title);
                            h5JumpBean.setUrl(finalUrl);
                            h5JumpBean.setTicket(ticket);
                            h5JumpBean.setStyle(style);
                            h5JumpBean.setClientId(bClientId);
                            go2ExternalBusiness(activity, h5JumpBean, obtainRouteWebviewClazz());
                            if (callback != null) {
                                callback.success(null);
                            }
                        } else {

                            // A response with no ticket counts as failure: a toast is shown and
                            // error is called with code 0 and a null message.
                            ToastUtil.getInstance()._short(activity, "获取ticket失败");
                            if (callback != null) {
                                callback.error(0, null);
                            }
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        // The server's error code and message are logged and forwarded unchanged
                        // to the caller.
                        LogUtils.e(e.errorCode + "----" + e.message);
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });

    }

    /**
     * Loads the approval utility by class name and calls its static start method with the
     * environment, token and user fields. It returns true only if every step completes. A missing
     * class or method, a failed invoke, or any other exception (for example a null user) gives
     * false, and the caller then falls back to the H5 page.
     */
    private boolean hasRNXsp(Activity activity) {

        try {
            User user = XYGlobalVariables.share().obtainUserInfo();
            // Concatenating with a string turns whatever obtainEnvironment returns into text,
            // because the reflective signature expects only String arguments.
            String environment = "" + XYGlobalVariables.share().obtainEnvironment();
            String accessToken = XYGlobalVariables.share().obtainAccessToken();
            String userId = user.getUserId();
            String userName = user.getUserName();
            String userMobile = user.getStaffId();
            String userAvator = user.getAvatar();
            String compId = XYGlobalVariables.share().obtainUserInfo().getCompanyId();


            LogUtils.e(environment, userId, userName, userMobile, userAvator, compId);

            Class mA;                                                                                   /*获得Class*/
            mA = Class.forName("com.telneria.xsp.utils.ApprovalUtil");
            // The lookup must match the target's parameter list exactly: an Activity followed by
            // seven Strings, in the same order as the invoke arguments below.
            Method method = mA.getMethod("startXyWorkApproval", Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);    /*通过Class获得其中的Method*/
            /*调用Method中的invoke方法*/
            method.invoke(null, activity, environment, accessToken, userId, userName, userMobile, userAvator, compId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 签约
     */
    private boolean hasXqy(Activity activity, String h5Url, String ticket) {

        try {

            String compName = null;
            if (XYGlobalVariables.share().obtainUserInfo().getCompanys() != null && XYGlobalVariables.share().obtainUserInfo().getCompanys().size() > 0) {
                compName = XYGlobalVariables.share().obtainUserInfo().getCompanys().get(0).getCompName();
            }

            //使用反射 来调用
            Class<?> clzz = Class.forName("com.telneria.hrmsdk.HRMToActivity");
            Method method = clzz.getDeclaredMethod("getInstance");
            method.setAccessible(true);
            Object o = method.invoke(null);
            Method method2 = clzz.getDeclaredMethod("goToHRM", Activity.class, String.class, String.class, String.class);
            method2.setAccessible(true);
            method2.invoke(o, activity, h5Url, compName, ticket);

        } catch (Exception e) {
            // Reflection failure shows a toast, yet the method still returns true, so the caller
            // does not open the H5 page.
            ToastUtils.showLong("下载薪未来App进行操作");
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 推送等跳转外部业务
     *
     * @param tag
     */
    public void go2ExternalBusiness(Activity activity, String tag, Class<? extends RouteBaseWebviewFragment> clazz) {
        H5JumpBean h5JumpBean = (H5JumpBean) GsonUtils.fromJson(tag, new TypeToken<H5JumpBean>() {
        }.getType());
        if (h5JumpBean != null) {
            if (h5JumpBean.isBusinessFeature()) {
                IMShareRoute.dispatchBusinessFeature(activity, h5JumpBean);
            } else {
                jumpBusinessH5(activity, clazz, h5JumpBean);
            }
        }
    }

    public void go2ExternalBusiness(Activity activity, H5JumpBean h5JumpBean, Class<? extends RouteBaseWebviewFragment> clazz) {
        if (h5JumpBean != null) {
            if (h5JumpBean.isBusinessFeature()) {
                IMShareRoute.dispatchBusinessFeature(activity, h5JumpBean);
            } else {
                jumpBusinessH5(activity, clazz, h5JumpBean);
            }
        }
    }

    /**
     * The status colour defaults to white, and an empty URL shows a toast instead of opening. If
     * the bean carries a ticket, it is appended to the URL: "p?a=1" with ticket "T" becomes
     * "p?a=1&ticket=T". Styles 0 to 3 each build a navigation entity; any other style value opens
     * nothing.
     */
    public void jumpBusinessH5(Activity activity, Class<? extends RouteBaseWebviewFragment> clazz, H5JumpBean h5JumpBean) {
        String statusColor = h5JumpBean.getStatusColor();
        if (TextUtils.isEmpty(statusColor)) {
            statusColor = "#FFFFFF";
        }
        String url = h5JumpBean.getUrl();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("请重新打开");
            return;
        }

        if (!TextUtils.isEmpty(h5JumpBean.getTicket())) {
            if (h5JumpBean.getUrl().contains("?")) {
                url = h5JumpBean.getUrl() + "&ticket=" + h5JumpBean.getTicket();
            } else {
                url = h5JumpBean.getUrl() + "?ticket=" + h5JumpBean.getTicket();
            }
        }

        // Only the three booleans after the colour differ between styles: 0 gives
        // false,false,true; 1 gives true,true,true; 2 gives true,false,true; 3 gives
        // true,true,false. Share permission and msid are passed the same way in each case.
        if (h5JumpBean.getStyle() == 0) {
            // 正常样式：有头部、底部导航、native右上角分享
            H5NavEntity h5NavEntity = new H5NavEntity(url, h5JumpBean.getTitle(), statusColor, false, false, true, h5JumpBean.isCanShare(), h5JumpBean.getMsid());
            jumpH5(activity, h5NavEntity, clazz);
        } else if (h5JumpBean.getStyle() == 1) {
            // 无头部：无native导航头、无H5导航栏
            H5NavEntity h5NavEntity = new H5NavEntity(url, h5JumpBean.getTitle(), statusColor, true, true, true, h5JumpBean.isCanShare(), h5JumpBean.getMsid());
            jumpH5(activity, h5NavEntity, clazz);
        } else if (h5JumpBean.getStyle() == 2) {
            // 有native头部，无H5导航栏
            H5NavEntity h5NavEntity = new H5NavEntity(url, h5JumpBean.getTitle(), statusColor, true, false, true, h5JumpBean.isCanShare(), h5JumpBean.getMsid());
            jumpH5(activity, h5NavEntity, clazz);
        } else if (h5JumpBean.getStyle() == 3) {
            // 去掉状态栏，无native导航头，有H5导航栏
            H5NavEntity h5NavEntity = new H5NavEntity(url, h5JumpBean.getTitle(), statusColor, true, true, false, h5JumpBean.isCanShare(), h5JumpBean.getMsid());
            jumpH5(activity, h5NavEntity, clazz);
        }
    }

    /**
     * Drops the call when MoreClickUtil reports a repeat within 1000 ms. Otherwise it bundles the
     * entity and starts RouteH5Activity. The fragment is sent as its canonical class name string
     * rather than as a Class object.
     */
    public void jumpH5(Activity activity, H5NavEntity h5NavEntity, Class<? extends RouteBaseWebviewFragment> clazz) {
        boolean isFastClick = MoreClickUtil.jumpH5Click(1000L);
        if (isFastClick) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("h5_enity", h5NavEntity);

        Intent intent = new Intent(activity, RouteH5Activity.class);
        intent.putExtra("route_fragment", clazz.getCanonicalName());
        intent.putExtra("route_bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * Needs a non-empty string groupId. A conversation found locally is opened directly; only when
     * none exists does the code fetch a ticket and open the group H5.
     */
    public void go2GroupChat(Context context, String json) {
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        if (map != null) {
            // groupId must be a JSON string, because Gson parses untyped numbers in an Object map
            // as Double and this cast accepts only String.
            String groupId = (String) map.get("groupId");
            if (!TextUtils.isEmpty(groupId)) {
                boolean goIm = XYBusinessRouteManager.getInstance().go2Conversation(context, groupId);
                if (!goIm) {
                    go2GroupChat(context, json, null);
                }
            }
        }
    }

    /**
     * Requests a group-chat ticket, then re-parses the JSON inside the success listener. The URL
     * it builds is the group base URL + "?ticket=T&from=businessIndex&groupId=G&groupName=N". When
     * the ticket request fails, the user only sees a toast.
     */
    public void go2GroupChat(Context context, String json, CallBackFunction callBackFunction) {
        try {
            ImCreator.createGroupChatTicket(new ImCreator.ImCreatorListener() {
                @Override
                public void success(String ticket) {
                    Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    String groupId = (String) map.get("groupId");
                    String groupName = (String) map.get("groupName");
                    // Only groupName is URI-encoded (e.g. "A B" becomes "A%20B"); the ticket and
                    // groupId are inserted as they are.
                    String url = XYGlobalVariables.share().obtainImGroupUrl() + "?ticket=" + ticket + "&from=businessIndex&groupId=" + groupId + "&groupName=" + Uri.encode(groupName);
                    H5NavEntity h5NavEntity = new H5NavEntity(url, groupName, "#FFFFFF");
                    ImActivity.go2ImActivity(context, h5NavEntity);
                }

                @Override
                public void error(String errorMessage) {
                    ToastUtils.showShort("获取票据失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads outerUrl, source, desc, title and logo from the nested bodyVo object and shares them
     * to IM as a link-type card with sub type 23 and business source number 2. A missing top-level
     * map or bodyVo returns quietly. Exceptions, such as a non-string value failing a cast, are
     * printed and nothing is shared.
     */
    public void shareVideoConference2Contacts(Activity activity, String json) {
        ImShareInfo imShareInfo = new ImShareInfo();
        try {
            Map<String, Object> map = (Map<String, Object>) GsonUtils.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (map == null) {
                return;
            }

            Map<String, Object> bodyVo = (Map<String, Object>) map.get("bodyVo");
            if (bodyVo == null) {
                return;
            }

            String url = (String) bodyVo.get("outerUrl");
            String sourceName = (String) bodyVo.get("source");
            String desc = (String) bodyVo.get("desc");
            String title = (String) bodyVo.get("title");
            String pic = (String) bodyVo.get("logo");


            imShareInfo.setTitle(title);//标题
            imShareInfo.setMsgContent(url);//点击链接跳转地址
            imShareInfo.setMsgType(ImShareInfo.LINK_TYPE);//行业卡片消息
            imShareInfo.setSubType(23);//具体消息类型
            imShareInfo.setShareBusinessLineSource(sourceName);//消息来源
            imShareInfo.setShareBusinessSourceNum(2);//业务消息类型
            imShareInfo.setShareBusinessLinePic(pic);//图片链接
            imShareInfo.setShareBusinessLineDesc(desc);//描述

            IMShareRoute.share2Im(activity, imShareInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request parameters come from ApiParamsCreator using the client id, the user's company id
     * and channel "im". A response without a ticket still calls success, but with null, so callers
     * must treat a null success as having no ticket.
     */
    public void getTicketByClientId(String clientId, OnResponseCallback<String> responseCallback) {
        HashMap paramsMap = ApiParamsCreator.obtainRouteTicketParams(clientId, XYGlobalVariables.share().obtainUserInfo().getCompanyId(), "im");
        JSONObject jsonObject = new JSONObject(paramsMap);
        XYRetrofitApi.getXYApiService().getTicket(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TicketRes>() {
                    @Override
                    public void doSuccess(TicketRes data) {
                        if (responseCallback != null) {
                            if (data != null && !TextUtils.isEmpty(data.getTicket())) {
                                responseCallback.success(data.getTicket());
                            } else {
                                responseCallback.success(null);
                            }
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (responseCallback != null) {
                            responseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }


    /**
     * The context is cast to Activity, so the caller must pass an Activity. The ticket is appended
     * as the only query parameter, and the page gets fixed navigation flags false, true, true.
     */
    public void go2ImCollection(Context context, String ticket) {
        String url = XYGlobalVariables.share().obtainImMyCollectionUrl() + "?ticket=" + ticket;
        H5NavEntity h5NavEntity = new H5NavEntity(url, "", "#FFFFFF", false, true, true);
        jumpH5((Activity) context, h5NavEntity, obtainRouteWebviewClazz());
    }


    /**
     * 跳转文件助手会话
     *
     * @param context  context
     * @param groupId groupId
     */
    public void go2FileHelperConversation(Context context, String groupId) {
        // A null context or empty id does nothing, and an id with no stored conversation opens
        // nothing.
        if (context == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        XYConversation conversation = XYConversationRepository.getInstance().obtainConversation(groupId);
        if (conversation != null) {
            ChatActivity.go2Activity(context, conversation);
        }
    }


    /**
     * 获取业务字段
     * 根据是否为业务消息跳转业务h5列表或者聊天界面
     *
     * @param conversationId conversationId
     * @return 是否找到会话
     */
    public boolean go2Conversation(Context context, String conversationId) {
        // Single-chat and group conversations open ChatActivity. Any other conversation opens the
        // business list only when it is flagged as needing the skip; otherwise nothing opens. The
        // return value is true whenever the conversation exists locally, even if no screen was
        // started.
        if (context == null || TextUtils.isEmpty(conversationId)) {
            return false;
        }

        XYConversation conversation = XYConversationRepository.getInstance().obtainConversation(conversationId);
        if (conversation != null) {
            int chatFlag = (conversation.isC2CConversation() || conversation.isC2GroupConversation()) ? 1 : 0;
            boolean isNeedSkip = conversation.isNeedSkipMessageWorkTypeConversation();
            if (chatFlag != 0) {
                ChatActivity.go2Activity(context, conversation);
            } else {
                if (isNeedSkip) {
                    XYBusinessListActivity.go2BusinessList(context, conversation.getToId());
                }
            }
        }

        return conversation != null;
    }

}
