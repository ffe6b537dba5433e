/*
 * Hosts the bridged XYImWebView page and answers the native requests the page makes by handler
 * name. loadIm builds the page URL either from a fixed other URL or from the global IM URL plus
 * the ticket. registerWebViewEvent registers handlers for recording, playback, image preview,
 * location, scanning, group cards, the Redpacket and Coupon flows and status bar colors. Handlers
 * that open another screen keep the page's CallBackFunction in a field, and onActivityResult or a
 * bus event later replies through it. The fragment also runs a notification-permission banner,
 * switches between web content and an error view, and forwards back presses and tab visibility to
 * an ImBusinessCallback set up through the nested Builder.
 */
package com.telneria.xinyou.uikit.ui.im.hybrid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.BusPluginRegistry;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.ImGroupCardActivity;
import com.telneria.xinyou.uikit.ui.im.hybrid.callback.ImBusinessCallback;
import com.telneria.xinyou.uikit.ui.im.hybrid.callback.ImFragmentUICallback;
import com.telneria.xinyou.uikit.ui.im.hybrid.callback.ImLifecycleCallback;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.map.ImLocationDetailActivity;
import com.telneria.xinyou.uikit.ui.im.map.ImShareLocationActivity;
import com.telneria.xinyou.uikit.ui.im.map.bean.LocationDetails;
import com.telneria.xinyou.uikit.ui.im.media.AudioModeManger;
import com.telneria.xinyou.uikit.ui.im.media.AudioService;
import com.telneria.xinyou.uikit.ui.im.media.MediaManager;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.EnvelopeUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.EnterprisePacketInfo;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.OpenInfo;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.ToViewDetail;
import com.telneria.xinyou.uikit.ui.im.bean.RedSendParams;
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.RedSendActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.IMSystemUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.JsonUtils;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.scan.control.ScanCapture;
import com.telneria.xinyou.uikit.ui.im.util.AssistKeyboradHelper;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyou.uikit.ui.im.widget.webview.XYImWebView;
import com.telneria.xinyou.uikit.ui.im.widget.webview.jsevent.NativeAssistJsCallback;
import com.telneria.xinyou.uikit.ui.im.widget.webview.jsevent.NativeAssistJsHelper;
import com.telneria.xinyoulib.BusConfig;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.bean.CouponClickInfo;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.common.bean.SnatchResult;
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData;
import com.telneria.xinyoulib.common.oss.XYOssService;
import com.telneria.xinyoulib.common.permissions.RxPermissions;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.norravia.trtc.core.OnShareListener;
import com.norravia.trtc.core.RTC;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener only for the refresh button, OnSpeakerListener to react to speaker
 * changes during voice playback, and NativeAssistJsCallback so the page helper can toggle the
 * bottom tabs and log out through this fragment.
 */
public class ImFragment extends BaseFragment implements View.OnClickListener,
        AudioModeManger.OnSpeakerListener, NativeAssistJsCallback {
    /**
     * Request code for the notification settings request started from the banner; onActivityResult
     * matches it to check the permission again.
     */
    private static final int REQUEST_SETTING = 110;
    private boolean isAssistKeyborad;
    private int mErrorImgResId;
    private XYImWebView mImBridgeWebView;
    /**
     * When non-empty, loadIm loads this URL as it is, and the ticket is not used.
     */
    private String mOtherImUrl;
    /**
     * Sent as the ticket query parameter of the global IM URL; an empty ticket with no other URL
     * leads to the error view.
     */
    private String ticket;
    private ImBusinessCallback mImBusinessCallback;
    private ImLifecycleCallback mImLifecycleCallback;
    /**
     * True while back presses go to the business callback instead of web history. loadIm and
     * displayPagerBottomTab set it; platformSaveToken and hidePagerBottomTab clear it.
     */
    private boolean mNotCanback;
    private View mRefreshBtn;
    private ImageView mErrorIv;
    private View mErrorRootView;
    private TextView mFailTips;
    private View mStatusbar;
    private View mImPermissionTips;
    /**
     * Last color the page asked for. It is null until platformSaveToken or setImStatusColor runs,
     * and it is applied again each time the fragment is shown.
     */
    private String mStatusBarColor;
    private ImFragmentUICallback mImFragmentUICallback;
    //语音录制
    private AudioService mAudioService;
    private AudioModeManger audioModeManger;
    /**
     * Last voice URL from platformRecordingPlay; onSpeakerChanged plays it again.
     */
    private String mRecordUrl;
    /**
     * Page callbacks parked while another screen is open. The group card and location callbacks
     * are answered once from onActivityResult and then cleared. The open callback answers every
     * bus result until a new request replaces it.
     */
    private CallBackFunction mGroupCardCallback;
    private CallBackFunction mShareLocationCallback;
    private CallBackFunction mRedpacketOpenCallback;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; it delays hiding the permission banner.
     */
    private  Handler mImHandler = new Handler();
    /**
     * Set once the user closes the banner by hand; after that onResume stops showing the banner
     * for this instance.
     */
    private boolean isHandClose = false;

    /**
     * loadIm reads this on each load, so a change applies at the next reload.
     */
    public void setOtherImUrl(String otherImUrl) {
        mOtherImUrl = otherImUrl;
    }

    /**
     * initData reads this only once, so it must be set before initData runs.
     */
    public void setAssistKeyborad(boolean assistKeyborad) {
        isAssistKeyborad = assistKeyborad;
    }

    private void setImBusinessCallback(ImBusinessCallback imBusinessCallback) {
        mImBusinessCallback = imBusinessCallback;
    }

    public void setImLifecycleCallback(ImLifecycleCallback imLifecycleCallback) {
        mImLifecycleCallback = imLifecycleCallback;
    }

    public void setImFragmentUICallback(ImFragmentUICallback imFragmentUICallback) {
        mImFragmentUICallback = imFragmentUICallback;
    }

    public void setErrorImgResId(int errorImgResId) {
        mErrorImgResId = errorImgResId;
    }

    private void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Replaces the ticket and reloads at once. It goes through loadIm, so the web view from
     * initView must already exist.
     */
    public void reloadIm(String ticket) {
        this.ticket = ticket;
        loadIm();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xy_frag_im;
    }

    /**
     * Looks up the web view, the error views and the banner. With a UI callback, the status bar
     * strip is shown and handed over with the default color #f8f8f8. An empty ticket shows the
     * error view here; loadIm switches back to content when it has a URL, for example when an
     * other URL is set.
     */
    @Override
    public void initView() {
        mImBridgeWebView = getView(R.id.imBridgeWebView);
        mErrorRootView = getView(R.id.rl_load_fail);
        mErrorIv = mErrorRootView.findViewById(R.id.iv_empty);
        mFailTips = mErrorRootView.findViewById(R.id.tv_error);
        mRefreshBtn = mErrorRootView.findViewById(R.id.btn_refresh);
        mStatusbar = getView(R.id.status_bar);
        if (mImFragmentUICallback != null) {
            mStatusbar.setVisibility(View.VISIBLE);
            mImFragmentUICallback.setStatusBarView(mStatusbar, "#f8f8f8");
        }

        // Zero means no custom image was given, so the layout's own image stays.
        if (mErrorImgResId != 0) {
            mErrorIv.setBackgroundResource(mErrorImgResId);
        }
        if (TextUtils.isEmpty(ticket)) {
            displayErrorUI();
        }
        mImPermissionTips = getView(R.id.im_permission_tips);

        View close = mImPermissionTips.findViewById(R.id.im_iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the manual close so that onResume does not show the banner again.
                isHandClose = true;
                mImPermissionTips.setVisibility(View.GONE);
            }
        });
        View open = mImPermissionTips.findViewById(R.id.im_tv_open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner hides before the request starts; onActivityResult with
                // REQUEST_SETTING shows it again only if the permission is still missing.
                mImPermissionTips.setVisibility(View.GONE);
                IMSystemUtils.requestNotifycationPermission(getActivity(), REQUEST_SETTING);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && XYGlobalVariables.share().isImRefreshTicket()) {
            XYGlobalVariables.share().setImRefreshTicket(false);
            if (mImBusinessCallback != null) {
                mImBusinessCallback.reloadIm();
            }
        }
        if (hidden) {
            unregisterAudioManager();
        } else {
            registerAudioManager();
            changeStatusbarColor();
        }
    }

    /**
     * Does nothing when no manager is held. Nulling the field makes the playback listeners and the
     * pause handler skip it.
     */
    private void unregisterAudioManager() {
        if (audioModeManger != null) {
            audioModeManger.unregister();
            audioModeManger = null;
        }
    }

    /**
     * Each call releases the previous AudioModeManger, then builds a new one and replaces the
     * field.
     */
    private void registerAudioManager() {
        unregisterAudioManager();
        audioModeManger = new AudioModeManger(getContext());
        audioModeManger.register();
        audioModeManger.setOnSpeakerListener(this);
    }

    @Override
    public void initData() {
        if (isAssistKeyborad) {
            AssistKeyboradHelper.assistActivity(getActivity());
        }
        mAudioService= AudioService.getInstance(XYFileUtils.getAppVoiceDir().toString());
        registerAudioManager();
        loadIm();
        BusPluginRegistry.registerBus(ImFragment.class, "onRedPacketOpened", BusConfig.EVENT_OPEN_RED_PACKET, false, BusUtils.ThreadMode.MAIN);
        BusUtils.register(this);
    }

    /** The result of a packet the page asked to open (platformRedpacketOpen) goes back to the page. */
    @BusUtils.Bus(tag = BusConfig.EVENT_OPEN_RED_PACKET, threadMode = BusUtils.ThreadMode.MAIN)
    public void onRedPacketOpened(SnatchResult result) {
        if (mRedpacketOpenCallback != null) {
            mRedpacketOpenCallback.onCallBack(GsonUtils.toJson(result));
        }
    }

    private void loadIm() {
        // Marks back presses for the business callback before any page has logged in. Shows the
        // error view and loads nothing when both the other URL and the ticket are empty. Any
        // exception is only printed, so the visible view then stays as it was.
        try {
            mNotCanback = true;
            if (TextUtils.isEmpty(mOtherImUrl) && TextUtils.isEmpty(ticket)) {
                displayErrorUI();
                return;
            }
            // With other URL U, the page loads U and the ticket is ignored. Otherwise base B and
            // ticket T give B?ticket=T, with the ticket appended exactly as given.
            String urlStr = TextUtils.isEmpty(mOtherImUrl) ? XYGlobalVariables.share().obtainImUrl() + "?ticket=" + ticket : mOtherImUrl;
            mImBridgeWebView.loadUrl(urlStr);
            displayContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHandClose && !IMSystemUtils.hasNotifycationPermission()) {
            mImPermissionTips.setVisibility(View.VISIBLE);
            mImHandler.removeCallbacks(hideRunable);
            mImHandler.postDelayed(hideRunable, 5000);
        }
    }

    @Override
    public void onStop() {
        // If the banner is still showing when the fragment stops, another hide is queued five
        // seconds later without removing the earlier one.
        super.onStop();
        if (mImPermissionTips.getVisibility() == View.VISIBLE) {
            mImHandler.postDelayed(hideRunable, 5000);
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks in onResume can cancel the posts made
     * earlier.
     */
    private Runnable hideRunable = new Runnable() {
        @Override
        public void run() {
            hidePermissionView();
        }
    };

    private void hidePermissionView() {
        if (mImPermissionTips.getVisibility() == View.VISIBLE) {
            mImPermissionTips.setVisibility(View.GONE);
        }
    }

    /**
     * 注册与网页交互事件
     */
    private void registerWebViewEvent() {
        new NativeAssistJsHelper(getContext(), mImBridgeWebView, this);
        mImBridgeWebView.registerHandler("platformMsgNeverReadCounts", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction msgCallBackFunction) {
                try {
                    Map<String, Object> dataMap =
                            GsonUtils.fromJson(data, new TypeToken<Map<String, Object>>() {
                            }.getType());
                    // Counts are dropped once the fragment has no activity, or when no business
                    // callback exists.
                    if (dataMap != null && dataMap.get("counts") != null && getActivity() != null) {
                        // The count arrives as a double in the untyped map and is truncated, for
                        // example 3.0 becomes 3. Parse or cast failures are only printed, and the
                        // page gets no reply.
                        double counts = (double) dataMap.get("counts");
                        if (mImBusinessCallback != null) {
                            mImBusinessCallback.msgNeverReadCounts((int) counts);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //开始录音
        mImBridgeWebView.registerHandler("platformRecordingStart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The reply is sent only after the permission result arrives. When granted, it is
                // state true after the recorder is prepared. When refused, it is state false
                // together with a toast.
                new RxPermissions(getActivity()).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    if(mAudioService!=null){
                                        mAudioService.prepareAudio();
                                    }
                                    String backVal=notifyOkState();
                                    function.onCallBack(backVal);
                                }else{
                                    String backVal=notifyFailState();
                                    function.onCallBack(backVal);
                                    ToastUtils.showShort("权限被拒绝");
                                }
                            }
                        });

            }
        });
        //结束录音
        mImBridgeWebView.registerHandler("platformRecordingEnd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A recording counts only when the service holds a current file path. release runs
                // first so that MediaManager.isRecordValid checks the finished file. A missing or
                // invalid recording replies with code 10001. Otherwise the file is uploaded, and
                // the reply waits for the upload.
                if(mAudioService!=null&&!TextUtils.isEmpty(mAudioService.getCurrentFilePath())){
                    mAudioService.release();
                    if(MediaManager.isRecordValid(mAudioService.getCurrentFilePath())){
                        uploadRecord(function);
                    }else{
                        function.onCallBack(notifyInvalidState());
                    }
                }else{
                    function.onCallBack(notifyInvalidState());
                }
            }
        });
        //取消录音
        mImBridgeWebView.registerHandler("platformRecordingCancel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies state true whether or not a service exists.
                if(mAudioService!=null){
                    mAudioService.cancel();
                }
                function.onCallBack(notifyOkState());
            }
        });
        //播放语音消息
        mImBridgeWebView.registerHandler("platformRecordingPlay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // When the parse yields null, the page gets no reply. Otherwise the URL is stored
                // for later speaker-change replays before playback starts.
                Map<String, Object> dataMap =
                        GsonUtils.fromJson(data, new TypeToken<Map<String, Object>>() {
                        }.getType());
                if (dataMap != null) {
                    mRecordUrl = (String) dataMap.get("url");
                    playImRecord();
                    function.onCallBack(notifyOkState());
                }
            }
        });
        //暂停语音消息
        mImBridgeWebView.registerHandler("platformRecordingPause", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stops playback and clears the playing flag on the current audio manager, then
                // replies state true.
                MediaManager.release();
                if (audioModeManger != null) {
                    audioModeManger.setPlaying(false);
                }
                function.onCallBack(notifyOkState());
            }
        });
        //加载失败，由H5发起，显示错误页面
        mImBridgeWebView.registerHandler("platformReLoadHomePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> dataMap =
                        GsonUtils.fromJson(data, new TypeToken<Map<String, Object>>() {
                        }.getType());
                // The page's tips text replaces the error message, or sets it to null when the
                // data does not parse. No reply is sent.
                mFailTips.setText(dataMap != null ? (String) dataMap.get("tips") : null);
                displayErrorUI();
            }
        });
        //登录成功回调，清空历史并设置状态栏颜色
        mImBridgeWebView.registerHandler("platformSaveToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // After login the web history is cleared, and back presses may walk the page's own
                // history from then on. The color falls back to #f8f8f8 when the payload or its
                // color key is missing.
                mNotCanback = false;
                mImBridgeWebView.clearHistory();
                Map<String, Object> dataMap =
                        GsonUtils.fromJson(data, new TypeToken<Map<String, Object>>() {
                        }.getType());
                mStatusBarColor = dataMap != null&&dataMap.get("color")!=null ? (String) dataMap.get("color") : "#f8f8f8";
                changeStatusbarColor();
            }
        });
        //图片预览
        mImBridgeWebView.registerHandler("platformPreviewImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                platformPreviewImage(data);
            }
        });
        //跳转到群名片页面
        mImBridgeWebView.registerHandler("platformGroupCard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Keeps the callback until the group card screen returns with request code 1020,
                // which convertGroupCardResult handles.
                mGroupCardCallback=function;
                ImGroupCardActivity.go2ImGroupCard(getActivity(),data);
            }
        });
        //跳转到扫一扫页面
        mImBridgeWebView.registerHandler("platformScan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // No reply is sent here; scan results come back through onActivityResult,
                // ScanCapture.routeScanResult and scanGroupResult.
                ScanCapture.startScan(getActivity());
            }
        });
        //跳转到自定义webview
        mImBridgeWebView.registerHandler("platformToCustomizeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw page data goes to the route manager. The page is told
                // {"newInteraction":true} right after the route starts, not when it ends.
                XYBusinessRouteManager.getInstance().go2ExternalBusiness(getActivity(),data,XYBusinessRouteManager.obtainRouteWebviewClazz());
                Map<String, Object> dataMap=new HashMap<>();
                dataMap.put("newInteraction",true);
                String retZ= GsonUtils.toJson(dataMap);
                function.onCallBack(retZ);
            }
        });
        /*****************红包***********************************************************************************************/
        //普通红包
        mImBridgeWebView.registerHandler("platformRedpacketSend", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Drops the request silently when there is no activity or no payload.
                // callBackFunction is never answered here, because the send screen takes over.
                Activity activity = getActivity();
                if (activity == null || TextUtils.isEmpty(s)) return;

                Map<String, Object> map = JsonUtils.parseJson2Ob(s, Map.class);
                final String fId = map.get("fid").toString();//发送者账号
                String toId = map.get("toId").toString();//接收者账号
                // Both ids are required; when either is empty, only the generic failure toast is
                // shown.
                if (TextUtils.isEmpty(fId) || TextUtils.isEmpty(toId)) {
                    ToastUtils.showShort(StringUtils.getString(R.string.xy_red_handle_fail));
                    return;
                }
                // scene is read as a Double and truncated. Scene 1 is the only case that rejects
                // fid equal to toId and that also verifies the receiver.
                int scene = ((Double) map.get("scene")).intValue();

                if (scene == 1 && fId.equals(toId)) {
                    ToastUtils.showShort(StringUtils.getString(R.string.xy_red_send_single_limit));
                    return;
                }

                LoadingDialog dialog = LoadingDialog.newInstance(activity);
                dialog.show();
                // Verification covers the sender alone, or in scene 1 both ids joined by a comma,
                // so fid a1 and toId b2 give a1,b2.
                String pitchUserId = fId;
                if (scene == 1) {
                    pitchUserId += ("," + toId);
                }

                RedSendViewModel.redPitchUserAccountVerify(-1, pitchUserId, new CommonResponse<List<UserPitchAccountVerifyData>>() {
                    @Override
                    public void onTypeResponse(int oper, List<UserPitchAccountVerifyData> rst) {
                        // The loading dialog closes before any branch runs, including the
                        // empty-result branch.
                        dialog.dismissDialog();
                        if (rst == null || rst.isEmpty()) {
                            //请稍后重试
                            ToastUtils.showShort(StringUtils.getString(R.string.xy_red_handle_fail));
                            return;
                        }

                        for (UserPitchAccountVerifyData bean : rst) {
                            if (fId.equals(bean.getId())) {
                                String isRealName = bean.getIsRealName();
                                String isOpenAccount = bean.getIsOpenAccount();
                                // The sender fails when either flag is empty or parses to zero;
                                // for example, isRealName 1 with isOpenAccount 0 fails. On failure
                                // the account page opens for that entry, and no send screen
                                // starts.
                                boolean b = TextUtils.isEmpty(isRealName) || TextUtils.isEmpty(isOpenAccount) ||
                                        Double.valueOf(isRealName) == 0 || Double.valueOf(isOpenAccount) == 0;
                                //未实名认证或者未开通电子账户
                                if (b) {
                                    RedH5Route.getInstance().jumpElectronicAccountH5(bean, activity);
                                    return;
                                }
                                break;
                            }
                        }

                        //结果中没有该账号就当是认证了
                        if (scene == 1) {
                            // The receiver gets the same flag test, but a failure only shows a
                            // toast and stops the send.
                            boolean isToVerifyFailed = false;
                            for (UserPitchAccountVerifyData bean : rst) {
                                if (toId.equals(bean.getId())) {
                                    String isRealName = bean.getIsRealName();
                                    String isOpenAccount = bean.getIsOpenAccount();
                                    if (TextUtils.isEmpty(isRealName) || TextUtils.isEmpty(isOpenAccount) ||
                                            Double.valueOf(isRealName) == 0 || Double.valueOf(isOpenAccount) == 0) {
                                        isToVerifyFailed = true;
                                    }
                                    break;
                                }
                            }
                            if (isToVerifyFailed) {
                                //该用户尚未认证实名，无法领取红包
                                ToastUtils.showShort(StringUtils.getString(R.string.xy_red_receive_verify_content));
                                return;
                            }
                        }

                        // Reached only when every check has passed; the whole original payload
                        // goes to the send screen.
                        Intent intent = new Intent(activity, RedSendActivity.class);
                        // The H5 payload, read as the send screen's parameters.
                        intent.putExtra("RedSendH5Parameter", new Gson().fromJson(s, RedSendParams.class));
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onDataFailException(int oper, ApiException e) {
                        // A failed request closes the dialog and shows the generic failure toast.
                        dialog.dismissDialog();
                        ToastUtils.showShort(StringUtils.getString(R.string.xy_red_handle_fail));
                    }
                });
            }
        });
        //红包点击
        mImBridgeWebView.registerHandler("platformRedpacketOpen", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                OpenInfo openInfo = new Gson().fromJson(s, OpenInfo.class);
                // Stored before the query so onRedPacketOpened can answer it. It is never cleared,
                // so later bus results also reach the most recent open request's callback.
                mRedpacketOpenCallback = callBackFunction;
                if (openInfo != null) {
                    EnvelopeUtil.queryEnvelopeInfo(getActivity(), openInfo);
                }
            }
        });
        //红包查看
        mImBridgeWebView.registerHandler("platformRedpacketLook", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                ToViewDetail toViewDetail = new Gson().fromJson(s, ToViewDetail.class);
                if (toViewDetail != null) {
                    // Only id and type are copied into a new DataBean for the detail screen, and
                    // the page gets no reply.
                    EnvelopeInfo.DataBean dataBean = new EnvelopeInfo.DataBean();
                    dataBean.id = toViewDetail.id;
                    dataBean.type = toViewDetail.type;
                    EnvelopeUtil.goViewDetailActivity(getActivity(), dataBean);
                }
            }
        });
        //优惠券 处理
        mImBridgeWebView.registerHandler("platformCouponOpen", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                CouponClickInfo clickInfo = new Gson().fromJson(s, CouponClickInfo.class);
                if (clickInfo != null) {
                    // isNeedReceive chooses between receiving the coupon and showing its detail;
                    // both use couponId.
                    if (clickInfo.isNeedReceive()) {
                        EnvelopeUtil.clickToReceiveCoupon(getActivity(), clickInfo.couponId);
                    } else {
                        EnvelopeUtil.clickToCouponDetail(getActivity(), clickInfo.couponId);
                    }
                }
            }
        });
        //企业红包 处理
        mImBridgeWebView.registerHandler("platformWorkRedpacketOpen", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                EnterprisePacketInfo enterpriseInfo = new Gson().fromJson(s, EnterprisePacketInfo.class);
                if (enterpriseInfo != null) {
                    EnvelopeUtil.showEnterpriseDialog(getActivity(), enterpriseInfo);
                }
            }
        });
        //显示原图
        mImBridgeWebView.registerHandler("platformPreviewOriginImage", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                previewOriginImage(s);
            }
        });

        mImBridgeWebView.registerHandler("setImStatusColor", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                Map<String, Object> bgMap = GsonUtils.fromJson(data,new TypeToken<Map<String, Object>>() {}.getType());
                // A null payload falls back to #f8f8f8. A payload without a color key sets null
                // instead, which changeStatusbarColor skips when no UI callback exists.
                mStatusBarColor = bgMap==null?"#f8f8f8":(String) bgMap.get("color");
                changeStatusbarColor();
            }
        });
        //发送位置
        mImBridgeWebView.registerHandler("platformShareLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Answered once in convertShareLocationResult when the location screen returns OK.
                mShareLocationCallback=callBackFunction;
                ImShareLocationActivity.go2ShareLocation(getContext());
            }
        });
        //点击位置
        mImBridgeWebView.registerHandler("platformLocDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                LocationDetails locationDetails = GsonUtils.fromJson(data,new TypeToken<LocationDetails>(){}.getType());
                // An empty LocationDetails is passed when parsing yields null, so the detail
                // screen always receives an object.
                ImLocationDetailActivity.go2DetailLocation(getContext(),locationDetails==null?new LocationDetails():locationDetails);
            }
        });
        mImBridgeWebView.registerHandler("platformVideoConference", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                Map<String, Object> dataMap =
                        GsonUtils.fromJson(data, new TypeToken<Map<String, Object>>() {
                        }.getType());
                Bundle extras = new Bundle();
                // ticket comes from the payload's ticket key, or is empty when parsing yields
                // null. meetingNo carries the whole raw payload string rather than a field from
                // it.
                String ticket = dataMap!=null?(String)dataMap.get("ticket"):"";
                extras.putString("ticket",ticket);
                extras.putString("meetingNo",data);
                RTC.build(getContext())
                        .open(extras, new OnShareListener() {
                            @Override
                            public void onShare(String jsonString, Activity activity) {
                                // Sharing from the conference screen goes through the route
                                // manager with the activity handed to the listener.
                                XYBusinessRouteManager.getInstance().shareVideoConference2Contacts(activity,jsonString);
                            }
                        });

            }
        });
    }

    /**
     * Without a UI callback, the activity's status bar is styled directly with dark icons, and
     * only when a color is set. With a UI callback, the view and the color are handed over even
     * while the color is still null.
     */
    private void changeStatusbarColor() {
        if(mImFragmentUICallback==null){
            if(!TextUtils.isEmpty(mStatusBarColor)){
                ImmersionBar.with(getActivity()).fitsSystemWindows(true).statusBarColor(mStatusBarColor)
                        .statusBarDarkFont(true).init();
            }
        }else{
            mImFragmentUICallback.setStatusBarView(mStatusbar,mStatusBarColor);
        }
    }

    /**
     * Opens original images only. Entries with a non-empty image key are used and the rest are
     * skipped. No start index is set, and the download button is hidden. Nothing opens when the
     * images list is missing or empty.
     */
    private void previewOriginImage(String data) {
        Map<String, Object> dataMap = GsonUtils.fromJson(data,new TypeToken<Map<String, Object>>() {}.getType());
        if (dataMap != null) {
            List<Map<String, String>> datas = (List<Map<String, String>>)dataMap.get("images");
            List<ImageInfo> imageInfos=new ArrayList<>();
            if(datas==null||datas.isEmpty()){
                return;
            }
            String image;
            for (Map<String, String> singleImage:datas) {
                if (singleImage==null|| TextUtils.isEmpty(image=singleImage.get("image")))continue;
                ImageInfo imageInfo=new ImageInfo();
                imageInfo.setOriginUrl(singleImage.get("image"));
                imageInfos.add(imageInfo);
            }
            ImagePreview.getInstance()
                    .setContext(getActivity())
                    .setImageInfoList(imageInfos)
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    .setFolderName("im/image")
                    .setZoomTransitionDuration(300)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .setErrorPlaceHolder(R.drawable.xy_load_failed)
                    .setShowDownButton(false)
                    .start();//大图模式Origin
        }
    }

    private void platformPreviewImage(String data) {
        Map<String, Object> dataMap = GsonUtils.fromJson(data,new TypeToken<Map<String, Object>>() {}.getType());
        if (dataMap != null) {
            List<Map<String, String>> datas = (List<Map<String, String>>)dataMap.get("images");
            List<ImageInfo> imageInfos=new ArrayList<>();
            // selectPosition arrives as a double and defaults to 0; for example, 2.0 opens index
            // 2.
            double selectPosition=dataMap.get("selectPosition")!=null?(double)dataMap.get("selectPosition"):0;
            if(datas==null||datas.isEmpty()){
                return;
            }
            String image,thumbnail;
            for (Map<String, String> singleImage:datas) {
                // Entries need both image and thumbnail to be used. The mid key becomes the
                // forward id of each image.
                if (singleImage==null
                        || TextUtils.isEmpty(image=singleImage.get("image"))
                        || TextUtils.isEmpty(thumbnail=singleImage.get("thumbnail")))continue;
                ImageInfo imageInfo=new ImageInfo();
                imageInfo.setOriginUrl(singleImage.get("image"));
                imageInfo.setThumbnailUrl(singleImage.get("thumbnail"));
                imageInfo.setForwardID(singleImage.get("mid"));
                imageInfos.add(imageInfo);
            }
            ImagePreview.getInstance()
                    .setContext(getActivity())
                    .setIndex((int) selectPosition)//打开时显示的位置
                    .setImageInfoList(imageInfos)
                    .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                    .setFolderName("im/image")
                    .setZoomTransitionDuration(300)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .setErrorPlaceHolder(R.drawable.xy_load_failed)
                    .start();
        }
    }

    /**
     * Plays mRecordUrl and mirrors the playing state into whichever audio manager is current when
     * each event fires. The manager may be null after the fragment was hidden, hence the null
     * checks.
     */
    private void playImRecord() {
        MediaManager.playSound(mRecordUrl, new MediaManager.OnMusicThreadStatusListener() {
            @Override
            public void onMusicThreadisPlaying() {
                if (audioModeManger != null) {
                    audioModeManger.setPlaying(true);
                }
            }

            @Override
            public void onMusicThreadCompletion() {
                if (audioModeManger != null) {
                    audioModeManger.setPlaying(false);
                }
            }
        });
    }

    @Override
    public void onSpeakerChanged(boolean isSpeakerOn) {
        if (!isSpeakerOn) {
            playImRecord();
        }
    }

    /**
     * Uploads the current recording file. Success replies code 10000 with the returned url,
     * failure replies code 10002, and progress reports are ignored.
     */
    private void uploadRecord(CallBackFunction function) {
        XYOssService.share().uploadDataCleanLocalFile(mAudioService.getCurrentFilePath(), new XYOssService.OssServiceResponseListener() {
            @Override
            public void onSuccess(String url, String mid) {
                Map<String, Object> dataMap=new HashMap<>();
                dataMap.put("code",10000);
                dataMap.put("url",url);
                String backVal= GsonUtils.toJson(dataMap);
                function.onCallBack(backVal);
            }

            @Override
            public void onError() {
                String backVal=notifyUploadFailState();
                function.onCallBack(backVal);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }
    /**
     * Reply bodies sent to the page: upload failure is {"code":10002} and an invalid recording is
     * 10001. Permission and simple acknowledgements use a state boolean instead of a code.
     */
    private String notifyUploadFailState() {
        Map<String, Object> dataMap=new HashMap<>();
        dataMap.put("code",10002);
        return GsonUtils.toJson(dataMap);
    }
    private String notifyInvalidState() {
        Map<String, Object> dataMap=new HashMap<>();
        dataMap.put("code",10001);
        return GsonUtils.toJson(dataMap);
    }

    private String notifyFailState() {
        Map<String, Object> dataMap=new HashMap<>();
        dataMap.put("state",false);
        return GsonUtils.toJson(dataMap);
    }

    private String notifyOkState() {
        Map<String, Object> dataMap=new HashMap<>();
        dataMap.put("state",true);
        return GsonUtils.toJson(dataMap);
    }

    /**
     * The content view and the error view are exclusive: one is visible while the other is gone.
     */
    private void displayContent() {
        mImBridgeWebView.setVisibility(View.VISIBLE);
        mErrorRootView.setVisibility(View.GONE);
    }

    private void displayErrorUI() {
        mImBridgeWebView.setVisibility(View.GONE);
        mErrorRootView.setVisibility(View.VISIBLE);
    }

    /**
     * Walks web history only when it exists and mNotCanback is false. Otherwise the business
     * callback handles the press; without one, nothing happens.
     */
    public void onBackPressed() {
        if (mImBridgeWebView != null && mImBridgeWebView.canGoBack()&&!mNotCanback) {
            mImBridgeWebView.goBack();
        } else if (mImBusinessCallback != null) {
            mImBusinessCallback.onImBackPressed();
        }
    }

    /**
     * Asks the page to scroll to its unread session, passing no data and no reply handler.
     */
    public void scrollUnreadMsg() {
        if (mImBridgeWebView != null) {
            mImBridgeWebView.callHandler("platformScrollToUnreadSession", null, null);
        }
    }

    @Override
    public void initEvent() {
        mRefreshBtn.setOnClickListener(this);
        registerWebViewEvent();
    }

    @Override
    public void onClick(View v) {
        if (mImBusinessCallback != null) {
            mImBusinessCallback.reloadIm();
        }
    }

    public void releaseWebView() {
        if (mImBridgeWebView != null) {
            mImBridgeWebView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        releaseWebView();
        unregisterAudioManager();
        BusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mImBridgeWebView != null) {
            mImBridgeWebView.onActivityResult(requestCode, resultCode, data);
        }
        //群名片结果
        convertGroupCardResult(requestCode, resultCode, data);
        //扫一扫返回结果
        ScanCapture.routeScanResult(getActivity(),requestCode,resultCode,data);
        //共享位置结果
        convertShareLocationResult(requestCode,resultCode,data);
        //扫码入群
        scanGroupResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING) {
            mImPermissionTips.setVisibility(IMSystemUtils.hasNotifycationPermission() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 如果用户通过扫一扫已经加入群聊，或者通过参数加入群聊，发送通知h5更新
     */
    private void scanGroupResult(int requestCode, int resultCode, Intent data) {
        // Accepts OK results for request code 1645 or for either ScanCapture code. The
        // platformAlreadyJoinedChat extra is passed to the page's platformOpenChatWin handler, and
        // the page's reply is ignored.
        boolean isQrCodeMsg = resultCode == Activity.RESULT_OK &&
                (requestCode == 1645 ||
                        requestCode == ScanCapture.SKIP_RESULT_CODE ||
                        requestCode == ScanCapture.SCAN_REQUEST_CODE);
        if(!isQrCodeMsg||mImBridgeWebView==null)return;
        if(data==null)return;
        String qrCodeText=data.getStringExtra("platformAlreadyJoinedChat");
        if(TextUtils.isEmpty(qrCodeText))return;
        mImBridgeWebView.callHandler("platformOpenChatWin", qrCodeText, new CallBackFunction() {
            @Override
            public void onCallBack(String s) {
            }
        });
    }

    private void convertShareLocationResult(int requestCode, int resultCode, Intent data) {
        // Turns the picked PoiItem into LocationDetails with latitude, longitude, title and
        // snippet, then answers the stored callback once. With no stored callback, the result is
        // dropped.
        if(resultCode==Activity.RESULT_OK&&requestCode==ImShareLocationActivity.SHARE_LOCATION_REQUEST_CODE){
            if(data==null)return;
            PoiItem poiItem = data.getParcelableExtra("result_data");
            LocationDetails result=new LocationDetails();
            result.latitude=poiItem.getLatLonPoint().getLatitude();
            result.longitude=poiItem.getLatLonPoint().getLongitude();
            result.title=poiItem.getTitle();
            result.snippet=poiItem.getSnippet();
            if(mShareLocationCallback!=null){
                String content = GsonUtils.toJson(result);
                mShareLocationCallback.onCallBack(content);
                mShareLocationCallback=null;
            }
        }
    }


    private void convertGroupCardResult(int requestCode, int resultCode, Intent data) {
        // Forwards the GROUPCARD_RESULT extra as it is, possibly null, and clears the callback so
        // each request gets one answer.
        if(resultCode==Activity.RESULT_OK&&requestCode==1020){
            if(data==null)return;
            String groupCardMsg = data.getStringExtra("GROUPCARD_RESULT");
            if(mGroupCardCallback!=null){
                mGroupCardCallback.onCallBack(groupCardMsg);
                mGroupCardCallback=null;
            }

        }
    }

    @Override
    public void hidePagerBottomTab() {
        mNotCanback = false;
        if (mImBusinessCallback != null) {
            mImBusinessCallback.hidePagerBottomTab();
        }
    }

    @Override
    public void displayPagerBottomTab() {
        mNotCanback = true;
        if (mImBusinessCallback != null) {
            mImBusinessCallback.displayPagerBottomTab();
        }
    }

    @Override
    public void logOut() {
        if (mImBusinessCallback != null) {
            mImBusinessCallback.logOut();
        }
    }

    /**
     * Collects options and applies only the ones that were set in create. Empty strings, a zero
     * image id and null callbacks leave the fragment's defaults. isAssistKeyborad takes no
     * argument, so it can only turn the option on.
     */
    public static class Builder {
        private boolean isAssistKeyborad;
        private String ticket;
        private int errorImgResId;
        private ImBusinessCallback imBusinessCallback;
        private ImLifecycleCallback imLifecycleCallback;
        private ImFragmentUICallback imFragmentUICallback;
        private String otherImUrl;

        public Builder loadOtherImUrl(String url) {
            otherImUrl = url;
            return this;
        }

        public Builder ticket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        public Builder isAssistKeyborad() {
            this.isAssistKeyborad = true;
            return this;
        }

        public Builder errorImgResId(int resId) {
            errorImgResId = resId;
            return this;
        }

        public Builder imBusinessCallback(ImBusinessCallback callback) {
            imBusinessCallback = callback;
            return this;
        }

        public Builder imLifecycleCallback(ImLifecycleCallback callback) {
            imLifecycleCallback = callback;
            return this;
        }

        public Builder imFragmentUICallback(ImFragmentUICallback callback) {
            imFragmentUICallback = callback;
            return this;
        }

        /**
         * Writes the cache path into the shared globals immediately rather than in create, so it
         * takes effect even if create is never called.
         */
        public Builder glideCachePath(String path) {
            XYGlobalVariables.share().saveGlideCachePath(path);
            return this;
        }

        /**
         * @return ImFragment实例。
         */
        public ImFragment create() {
            ImFragment imFragment = new ImFragment();
            imFragment.setAssistKeyborad(isAssistKeyborad);
            if (!TextUtils.isEmpty(ticket)) {
                imFragment.setTicket(ticket);
            }
            if (!TextUtils.isEmpty(otherImUrl)) {
                imFragment.setOtherImUrl(otherImUrl);
            }
            if (errorImgResId != 0) {
                imFragment.setErrorImgResId(errorImgResId);
            }
            if(imBusinessCallback!=null){
                imFragment.setImBusinessCallback(imBusinessCallback);
            }
            if(imLifecycleCallback!=null){
                imFragment.setImLifecycleCallback(imLifecycleCallback);
            }
            if(imFragmentUICallback!=null){
                imFragment.setImFragmentUICallback(imFragmentUICallback);
            }
            return imFragment;
        }
    }


}
