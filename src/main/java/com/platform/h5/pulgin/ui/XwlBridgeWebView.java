/*
 * Extends a JavaScript-bridge WebView so H5 pages can call native features by handler name and
 * receive results back. init sets up the web settings, the initial zoom and a thin top progress
 * bar, then registers the built-in handlers and installs the chrome client. initImpPulgin adds
 * more handlers that forward to a host callback. Flows that leave the page come back through
 * onActivityResult, which the hosting activity has to call: file choosers park the engine's
 * callback in uploadMessage or uploadMessageAboveL, and the sign pad parks its reply in
 * ztMySignPadFunction, until a result or a cancel answers them. Downloads share one
 * mLoadingDialog, which showDialog creates or updates and dismissProgressView clears.
 */
package com.platform.h5.pulgin.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.platform.h5.pulgin.PlatformJSBridgePulginCallback;
import com.platform.h5.pulgin.dialog.LoadingDialog;
import com.platform.h5.pulgin.ui.camera.InvoiceCameraActivity;
import com.platform.h5.pulgin.ui.officefile.FileDisplayActivity;
import com.platform.h5.pulgin.utils.CompressImageUtils;
import com.platform.h5.pulgin.utils.FileSizeUtil;
import com.platform.h5.pulgin.utils.FileUtils;
import com.platform.h5.pulgin.utils.ImageUtil;
import com.platform.h5.pulgin.utils.JSLocation;
import com.platform.h5.pulgin.utils.MapUtil;
import com.platform.h5.pulgin.utils.PlatformDialogUtil;
import com.platform.h5.pulgin.utils.permissions.ZtRxPermissions;
import com.platform.h5.pulgin.utils.picture.PictureTool;
import com.platform.h5.pulgin.view.ProgressView;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.wildma.idcardcamera.camera.IDCardCamera;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class XwlBridgeWebView extends BridgeWebView {
    public static final String TAG = XwlBridgeWebView.class.getSimpleName();
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     * PICTURE_CHOOSER_RESULT_CODE serves the photo, album and video flows alike, so all three are
     * answered through inputUploadH5.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 3;
    public static final int PICTURE_CHOOSER_RESULT_CODE = 4;
    public static final int INVOICE_CUSTABLUM_REQUESTCODE = 5;
    /**
     * Upper limit on images the album picker may return. It is static, so a change applies to
     * every instance, and openAblum opens no picker while it is zero or below.
     */
    public static int CHOICE_PICTURE_NUM = 9;
    /**
     * Pending callback from the openFileChooser path. It is set just before a picker opens and set
     * back to null once a URI or null has been delivered.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser. It has the same life cycle as uploadMessage but
     * takes an array of URIs.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    private XqccWebChromeClientListener mXqccWebChromeClientListener;

    public ProgressView progressView;
    /**
     * Shared download dialog. Null means none is showing, and the next showDialog call then
     * creates a new one.
     */
    LoadingDialog mLoadingDialog;
    public static final int SIGN_PAD_CODE = 500;

    public XwlBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public XwlBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XwlBridgeWebView(Context context) {
        super(context);
    }


    @Override
    public void init() {
        // The parent's setup runs before the settings, the progress bar and the handlers below are
        // layered on top of it.
        super.init();
        getSettings().setDefaultTextEncodingName("utf-8");
        // 开启 DOM storage API 功能
        getSettings().setDomStorageEnabled(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        // 开启 Application Caches 功能,8M缓存空间
        getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // The app cache lives in the app's private cache directory. The cache mode set below is
        // still LOAD_NO_CACHE, so ordinary page loads go to the network.
        String cacheDirPath = getContext().getCacheDir().getAbsolutePath();
        getSettings().setAppCachePath(cacheDirPath);
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //设置字体默认缩放大小(改变网页字体大小,setTextZoom(100))
        getSettings().setTextZoom(100);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The screen width in pixels picks the initial zoom percent. For example, 720 px is over
        // 650 and starts pages at 190%, 480 px lands in the over-450 branch for 140%, and exactly
        // 300 px is not over 300, so it keeps 100%.
        int screenWidth = manager.getDefaultDisplay().getWidth();

        if (screenWidth > 650){
            setInitialScale(190);
        }else if (screenWidth > 520){
            setInitialScale(160);
        }else if (screenWidth > 450){
            setInitialScale(140);
        }else if (screenWidth > 300){
            setInitialScale(120);
        }else{
            setInitialScale(100);
        }

        if (Build.VERSION.SDK_INT >= 21) { //21表示5.0
            // 5.0以上按兼容模式加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The onProgressChanged of the client installed below drives this bar.
        initProgressView();
        // Built-in handlers are registered only when the context is an Activity; see
        // initBaseHandlers.
        initBaseHandlers();
        setWebChromeClient(new XqccWebChromeClient());
    }

    /***
     * 注册对H5的方法
     *
     * @param mCallback
     */
    public void initImpPulgin(final PlatformJSBridgePulginCallback mCallback) {
        // With a null host callback, none of the handlers below is registered.
        if (mCallback == null)
            return;
        /*给JS提供打电话的方法*/
        registerHandler("platformCallPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                // Expects JSON such as {"phoneNum":"..."}. A missing or empty number does nothing,
                // and this handler never calls function back.
                Map<String, String> ret = gson.fromJson(data, new TypeToken<Map<String, String>>() {
                }.getType());
                if (ret != null && !TextUtils.isEmpty(ret.get("phoneNum"))) {
                    go2Call(ret.get("phoneNum"));
                }
            }
        });

        /*设置标题*/
        registerHandler("setNativeTitle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw JSON string and the reply function are handed over unchanged, so the
                // host decides whether and when the page gets an answer.
                mCallback.IChangeH5Title(data, function);
            }
        });

        /*支付*/
        registerHandler("toPayCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mCallback.IToPayCallback(data, function);
            }
        });

        /*转发消息*/
        registerHandler("platformTransmitMsg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mCallback.IPlatformTransmitMsg(data, function);
            }
        });

        /*进入群聊*/
        registerHandler("platformEnterGroupChat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mCallback.IEnterGroupChat(data, function);
            }
        });

        /*自定义url*/
        registerHandler("platformToCustomizeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Gson gson = new Gson();
                    Map<String, Object> ret = gson.fromJson(data, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    // A url value of "sphy" goes to IOnlineMeeting. Any other value, a missing
                    // url, JSON that fails to parse, or a url that is not a string (the cast
                    // throws) all fall back to IPlatformToCustomizeWebview.
                    if (ret != null && !TextUtils.isEmpty((String) ret.get("url")) && "sphy".equals((String) ret.get("url"))) {
                        mCallback.IOnlineMeeting(data, function);
                        return;
                    }
                    mCallback.IPlatformToCustomizeWebview(data, function);
                } catch (Exception e){
                    e.printStackTrace();
                    mCallback.IPlatformToCustomizeWebview(data, function);
                }
            }
        });
        /*地图跳转导航*/
        registerHandler("location", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mCallback.ILocation(data, function);
            }
        });
    }

    /***
     * 注册sdk 需要使用的方法
     */
    private void initBaseHandlers() {
        // A context that is not an Activity, such as an application context, skips every built-in
        // handler, because several of them start activities or finish the current one.
        if (!(getContext() instanceof Activity)) return;
        // Captured once for the permission and camera handlers below; the other handlers read
        // getContext() again when they run.
        final Activity activity = (Activity) getContext();
        /*Pop..*/
        registerHandler("platformPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Closes the activity right away without walking back through web history, unlike
                // platformBack.
                if (getContext() != null && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        /*签名*/
        registerHandler("platformSign", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (getContext() != null && getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    // The reply is kept until SIGN_PAD_CODE comes back in onActivityResult. A
                    // second call before then replaces it, so only the latest request is answered.
                    ztMySignPadFunction = function;
                    activity.startActivityForResult(new Intent(activity, SignPadActivity.class), SIGN_PAD_CODE);
                }
            }
        });

        /*back */
        registerHandler("platformBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Steps back one entry in web history when one exists, and closes the activity
                // only when none is left. goBack below behaves the same way.
                if (canGoBack()) {
                    goBack();
                } else {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            }
        });
        /*goBack*/
        registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (canGoBack()) {
                    goBack();
                } else {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            }
        });

        /*backPic*/
        registerHandler("backPic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Storage and camera permissions must both be granted. The image comes back later
                // in onActivityResult under IDCardCamera.RESULT_CODE and is pushed to the page
                // with callHandler("backPic"), not through function.
                new ZtRxPermissions(activity)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    IDCardCamera.create(activity).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                                }
                            }
                        });
            }
        });

        /*frontPic*/
        registerHandler("frontPic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Same flow as backPic, but for the front side; the result is pushed back through
                // callHandler("frontPic").
                new ZtRxPermissions(activity)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    IDCardCamera.create(activity).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                                }
                            }
                        });
            }
        });

        /*FaceLiving*/
        registerHandler("FaceLiving", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The result returns under QUEST_CODE_FACELING and is sent to the page as Base64
                // through callHandler("FaceLiving").
                new ZtRxPermissions(activity)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    activity.startActivityForResult(new Intent(activity, FaceLivingActivity.class), QUEST_CODE_FACELING);
                                }
                            }
                        });
            }
        });

        /*下载文件*/
        registerHandler("platformDownloadFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                Map<String, Object> m = gson.fromJson(data, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (m != null) {
                    String url = (String) m.get("fileUrl");
                    // An empty file name is passed, so the stored name comes from
                    // FileUtils.getFileName given only the url. function receives the local path
                    // on success or null on failure.
                    downloadFile("", url, function);
                }
            }
        });
        /*播放视频*/
        registerHandler("platformFullScreenPlay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                Map<String, Object> m = gson.fromJson(data, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (m != null) {
                    String path = (String) m.get("videoUrl");
                    // Plays the videoUrl value through startPlay; nothing is sent back to the
                    // page.
                    startPlay(path);
                }
            }
        });

        /*文件浏览*/
        registerHandler("platformOfficeOnline", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                funPlatformOfficeOnline(data, function);
            }
        });

        registerHandler("queryUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Always answers with an empty string, so the page gets a reply but no data.
                function.onCallBack("");
            }
        });


        registerHandler("xclAlertMapSelector", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                // The payload carries the user's coordinates, the target's coordinates and a
                // target name, read through the JSLocation getters.
                final JSLocation location  = gson.fromJson(data,JSLocation.class);
                if (getContext() instanceof FragmentActivity) {
                    // The dialog reports the tapped option. 0 opens the app checked by
                    // isBaiduMapInstalled after both points go through gaoDeToBaidu, 1 opens the
                    // app checked by isGdMapInstalled with the coordinates unchanged, and any
                    // other number does nothing.
                    PlatformDialogUtil.toNavigationSelect((FragmentActivity) getContext(), new PlatformDialogUtil.IDialogContract.toNavigationSelectBack() {
                        @Override
                        public void success(int number) {
                            try {
                                if (number == 0){ //百度导航

                                    if (!MapUtil.isBaiduMapInstalled()) {
                                        Toast.makeText(getContext(), "请先安装百度地图再使用此功能", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    //计算百度坐标
                                    double[] gaoDeToBaiduStart = MapUtil.gaoDeToBaidu(location.getUserLatitude(), location.getUserLongitude());
                                    // Elements 0 and 1 of each converted array are passed in the
                                    // same order as the latitude and longitude fed in. The start
                                    // is the user's position and the end is the target.
                                    double[] gaoDeToBaiduEnd = MapUtil.gaoDeToBaidu(location.getLatitude(), location.getLongitude());
                                    MapUtil.openBaiduMapUri(getContext(),
                                            gaoDeToBaiduStart[0] + "",
                                            gaoDeToBaiduStart[1] + "",
                                            "",
                                            gaoDeToBaiduEnd[0] + "",
                                            gaoDeToBaiduEnd[1] + "",
                                            location.getName() + "",
                                            ""
                                            ,"");
                                }else if(number == 1 ){ //高德导航

                                    // 判断是否安装高德客户端
                                    if (!MapUtil.isGdMapInstalled()) {
                                        Toast.makeText(getContext(), "请先安装高德地图再使用此功能", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    String end = location.getName();
                                    MapUtil.openGdMapUri(getContext(), getContext().getPackageName(),
                                            location.getUserLatitude() + "",
                                            location.getUserLongitude() + "",
                                            "",
                                            location.getLatitude() + "",
                                            location.getLongitude() + "",
                                            end + "");
                                }
                            }catch (Exception e){
                                // Any failure, such as a null location from unparsable data, is
                                // only logged, and the dialog's choice then has no effect.
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }
        });
    }

    //打电话
    private void go2Call(final String phoneNum) {

        // Only a FragmentActivity host can request the permission; with any other context nothing
        // happens. ACTION_DIAL opens the dialer with the number filled in rather than placing the
        // call.
        if (getContext() instanceof FragmentActivity) {
            new ZtRxPermissions(((FragmentActivity) getContext())).request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
                            } else {
                                Toast.makeText(getContext(), "权限被拒绝", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }

    }


    /**
     * Downloads the document named by url and, once that finishes, opens FileDisplayActivity with
     * whatever the download reports along with fileName. The page's own function is not called.
     */
    public void funPlatformOfficeOnline(String data, CallBackFunction function) {
        Gson gson = new Gson();
        Map<String, Object> m = gson.fromJson(data, new TypeToken<Map<String, Object>>() {
        }.getType());
        if (m != null && !TextUtils.isEmpty((String) m.get("url"))) {
            String url = (String) m.get("url");
            final String fileName = (String) m.get("fileName");
            downloadFile(fileName, url, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    FileDisplayActivity.show(getContext(), data,
                            fileName);
                }
            });
        }
    }

    private void downloadFile(String fileName, String url, CallBackFunction function) {
        // Files go into file_documents under the external storage root, using the name from
        // FileUtils.getFileName.
        final String localUrl = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/file_documents/" + FileUtils.getFileName(fileName, url);
        // The path is checked in canonical form. If the joined name escapes the folder, for
        // example a name like ../x, nothing is downloaded, a toast is shown and function gets
        // null.
        if (!isInsideFolder(new File(Environment.getExternalStorageDirectory(), "file_documents"), new File(localUrl))) {
            Toast.makeText(getContext(), "下载失败", Toast.LENGTH_LONG).show();
            if (function != null) {
                function.onCallBack(null);
            }
            return;
        }
        // FileDownloader calls these listener methods as the task moves along. pending shows the
        // dialog at 0%, progress updates it, and completed and error both dismiss it before
        // answering function.
        FileDownloader.getImpl().create(url).setPath(localUrl)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (getContext() instanceof Activity) {
                            showDialog((Activity) getContext(), 0);
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Skips updates until the total and the amount so far are both known and
                        // positive. The percent is truncated: 512 of 2048 bytes gives 25.0, shown
                        // as 25%.
                        if (totalBytes > 0 && soFarBytes > 0) {
                            float speed = soFarBytes / (float) totalBytes * 100;
                            showDialog((Activity) getContext(), (int) speed);
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (getContext() instanceof Activity) {
                            dismissProgressView((Activity) getContext());
                        }
                        // The scan is requested on the final local path before the caller is given
                        // that path.
                        CompressImageUtils.scanPhoto(getContext(), localUrl);
                        if (function != null) {
                            function.onCallBack(localUrl);
                        }
                    }

                    // Left empty, so a paused task leaves the dialog showing its last percent.
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (getContext() instanceof Activity) {
                            dismissProgressView((Activity) getContext());
                        }
                        // The failure toast is shown whether or not a dialog was open.
                        Toast.makeText(getContext(), "下载失败", Toast.LENGTH_LONG).show();
                        if (function != null) {
                            function.onCallBack(null);
                        }
                    }

                    // Left empty; a warning does not change the dialog or answer function.
                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                }).start();
    }


    /**
     * Canonical paths resolve .. segments and symbolic links before the prefix test. The trailing
     * separator stops a sibling such as file_documents2 from counting as inside file_documents. An
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Creates the dialog on the first call and afterwards only changes its text. A host that is
     * not a FragmentActivity, or is finishing, gets no dialog at all.
     */
    public void showDialog(Activity activity, int progress) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            if (mLoadingDialog == null) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
                // A leftover fragment with the same tag is removed in the same transaction, so it
                // is replaced rather than stacked under the new dialog.
                if (fragmentActivity.getSupportFragmentManager().findFragmentByTag("mLoadingDailog") != null) {
                    Fragment prev = fragmentActivity.getSupportFragmentManager().findFragmentByTag("mLoadingDailog");
                    ft.remove(prev);
                }
                mLoadingDialog = new LoadingDialog().setStatus(0, progress + "%");
                mLoadingDialog.setCancelable(false);
                ft.add(mLoadingDialog, "mLoadingDailog");
                ft.show(mLoadingDialog);
                // commitAllowingStateLoss lets the dialog appear even after the activity has saved
                // its state, at the cost of the change possibly not being restored.
                ft.commitAllowingStateLoss();
            } else {
                mLoadingDialog.switchStatus(0, progress + "%");
            }
        }
    }

    /**
     * The field is cleared even when the activity is finishing, so the next download builds a
     * fresh dialog instead of updating a dismissed one.
     */
    public void dismissProgressView(Activity activity) {
        if (!activity.isFinishing() && mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
        }
        mLoadingDialog = null;
    }


    /**
     * A 2 dp bar in a fixed colour starts at 10% and is added as a child of the WebView itself, so
     * it sits over the page content.
     */
    private void initProgressView() {
        progressView = new ProgressView(getContext());
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(getContext(), 2)));
        progressView.setColor(0xFF0000FF);
        progressView.setProgress(10);
        addView(progressView);
    }

    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5, plus 0.5 is 6.0, so the bar
        // is 6 px tall.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Routes the engine's file-input requests to native pickers and drives the progress bar. Every
     * chooser path stores the engine's callback first, so onActivityResult or resetUploadMessage
     * can answer it later.
     */
    public class XqccWebChromeClient extends WebChromeClient {

        // For Android  >= 3.0
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            // Both openFileChooser variants open the generic file picker, whatever the accept
            // type.
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        //For Android  >= 4.1
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        // For Android >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = uploadMsg;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean capture = fileChooserParams.isCaptureEnabled();
            if ((acceptTypes != null && acceptTypes.length > 0) && "image/*".equals(acceptTypes[0]) && capture) { //拍照
                takePhoto();
            } else if ((acceptTypes != null && acceptTypes.length > 0) && "image/*".equals(acceptTypes[0]) && !capture) { //相册
                openAblum();
            } else if ((acceptTypes != null && acceptTypes.length > 0) && "video/*".equals(acceptTypes[0])) { //视频
                takeVideo();
            } else if ((acceptTypes != null && acceptTypes.length > 0) && "file/*".equals(acceptTypes[0])) {
                openImageChooserActivity();
            } else if ((acceptTypes != null && acceptTypes.length > 0) && "invoicealbum/*".equals(acceptTypes[0])) { // 本地相册
                go2InvoiceAblum();
            } else {
                openAblum();
            }
            // Returning true tells the engine the request is handled here, so uploadMessageAboveL
            // must later receive a value, null on cancel.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The optional listener sees every progress value before the bar is updated.
            if (null != mXqccWebChromeClientListener) {
                mXqccWebChromeClientListener.onProgressChanged(view, newProgress);
            }
            try {
                // At 100 or more the bar is hidden; below that it shows the new value and is made
                // visible again. Errors from the bar are only logged.
                if (newProgress >= 100) {
                    if (progressView.getVisibility() != View.GONE) {
                        progressView.setVisibility(View.GONE);
                    }
                } else {
                    progressView.setProgress(newProgress);
                    if (!progressView.isShown()) {
                        progressView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the requested size each time the app cache fills, so a request for 8 MB
            // raises the quota to 16 MB.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

    }

    /**
     * 录视频
     */
    protected void takeVideo() {
        // Shares PICTURE_CHOOSER_RESULT_CODE with photos, so recorded video is answered through
        // inputUploadH5 as well.
        videoShoot(PICTURE_CHOOSER_RESULT_CODE);
    }

    /**
     * 从相册选择图片
     */
    protected void openAblum() {
        // A limit of zero or below shows a toast and opens no picker.
        if (CHOICE_PICTURE_NUM <= 0) {
            Toast.makeText(getContext(), "最少需要上传一张图片", Toast.LENGTH_LONG).show();
            return;
        }
        if (getContext() instanceof Activity) {
            // The picker comes from the callback registered with PictureTool, and it returns under
            // PICTURE_CHOOSER_RESULT_CODE.
            PictureTool.getInstance().getPictureToolCallback().MultipleCamera((Activity) getContext(), CHOICE_PICTURE_NUM, PICTURE_CHOOSER_RESULT_CODE);
        }
    }

    /**
     * 拍照
     */
    protected void takePhoto() {
        takePhoto(PICTURE_CHOOSER_RESULT_CODE);
    }

    /**
     * 跳转到视频页面
     *
     * @param requestCode
     */
    private void videoShoot(int requestCode) {
        if (getContext() instanceof Activity) {
            PictureTool.getInstance().getPictureToolCallback().VideoRecording((Activity) getContext(), requestCode);
        }
    }


    private void takePhoto(int requestCode) {
        if (getContext() instanceof Activity) {
            PictureTool.getInstance().getPictureToolCallback().SingleCamera((Activity) getContext(), requestCode);
        }
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
        }
    }

    /*
    * 跳转到自定义选择图片
    * */
    private void go2InvoiceAblum() {
        // The custom album screen reports which picker it used through extras, which
        // invoiceAblumResultLogic reads.
        Intent i = new Intent(getContext(), InvoiceCameraActivity.class);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(i, INVOICE_CUSTABLUM_REQUESTCODE);
        }
    }

    /**
     * Request code for FaceLivingActivity, checked in onActivityResult.
     */
    public static final int QUEST_CODE_FACELING = 4002;
    /**
     * Reply saved by platformSign and cleared after the sign pad result is delivered.
     */
    CallBackFunction ztMySignPadFunction;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On RESULT_OK the branch is chosen by requestCode. IDCardCamera.RESULT_CODE is matched
        // against resultCode instead, and requestCode then tells the front from the back. Any
        // other result code cancels the pending file chooser with null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICTURE_CHOOSER_RESULT_CODE) {
                PictureTool.getInstance().getPictureToolCallback().inputUploadH5(intent, uploadMessage, uploadMessageAboveL);
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                uploadFile2H5(requestCode, resultCode, intent);
            } else if (requestCode == INVOICE_CUSTABLUM_REQUESTCODE) {
                invoiceAblumResultLogic(intent);
            } else if (requestCode == QUEST_CODE_FACELING) {
                if (intent != null) {
                    String path = intent.getStringExtra("path");
                    // The photo at path is encoded to Base64 and pushed to the page through the
                    // FaceLiving JS handler with no reply expected, then the file is deleted.
                    String base64Str = ImageUtil.imageToBase64(path);
                    callHandler("FaceLiving", base64Str, null);
                    deletFile(path);
                }
            } else if (requestCode == SIGN_PAD_CODE) {
                // Answers the page call saved by platformSign, then clears the reply so it is used
                // only once.
                String strBase64 = intent.getExtras().getString("strBase64");
                if (ztMySignPadFunction != null) {
                    ztMySignPadFunction.onCallBack(strBase64);
                    ztMySignPadFunction = null;
                }
            }
            // Subclasses see every RESULT_OK after the built-in handling above has run.
            onSubResultOK(requestCode, resultCode, intent);
        } else if (resultCode == IDCardCamera.RESULT_CODE){
            // 获取图片路径
            final String path = IDCardCamera.getImagePath(intent);
            if (!TextUtils.isEmpty(path)) {
                // Logs the file size before decoding; the size has no effect on what follows.
                Log.i(TAG, "图片大小:" + FileSizeUtil.getFileOrFilesSize(path, 3));
                Bitmap bmp = BitmapFactory.decodeFile(path);
                // The decoded bitmap is shrunk by ImageUtil.compressImage before Base64 encoding,
                // so the page receives the smaller image.
                Bitmap cropAndScaleBitmap = ImageUtil.compressImage(bmp, 200);
                final String imageBase64 = ImageUtil.bitmapToBase64(cropAndScaleBitmap);
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    callHandler("frontPic", imageBase64,null);
                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    callHandler("backPic", imageBase64,null);
                }
                // The temporary image is removed once it has been sent, whichever side it was.
                deletFile(path);
            }
        } else {
            resetUploadMessage();
        }
    }


    /**
     * Empty hook for subclasses; it runs only for RESULT_OK.
     */
    protected void onSubResultOK(int requestCode, int resultCode, Intent intent) {

    }

    /**
     * Only removes a regular file; a missing path or a directory is left alone.
     */
    private void deletFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Returns early when no chooser is waiting. The array callback takes priority; the single-URI
     * callback gets intent.getData(), or null when the intent is missing or the result is not OK.
     */
    private void uploadFile2H5(int requestCode, int resultCode, Intent intent) {
        if (uploadMessage == null && uploadMessageAboveL == null) return;
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Only the two chooser codes are answered. invoiceAblumResultLogic passes
        // FILE_CHOOSER_RESULT_CODE, so its results get through this check.
        if ((requestCode != FILE_CHOOSER_RESULT_CODE && requestCode != PICTURE_CHOOSER_RESULT_CODE) || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Multiple selections arrive as ClipData items, one URI each. A data string, when
            // present, replaces that array, so a result with three clip items and a data URI
            // yields a single URI.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        // A null array (cancel or no intent) still reaches the engine, and the callback is then
        // cleared so it is answered only once.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    private void invoiceAblumResultLogic(Intent intent) {
        // Both extras default to -1 when they are absent. ablum_result_data equal to
        // PICTURE_CHOOSER_RESULT_CODE goes to the picture uploader, and file_result_data equal to
        // FILE_CHOOSER_RESULT_CODE goes to the file uploader.
        int ablum_result_data = intent.getIntExtra("ablum_result_data", -1);
        int file_result_data = intent.getIntExtra("file_result_data", -1);
        if (ablum_result_data == PICTURE_CHOOSER_RESULT_CODE) {
            PictureTool.getInstance().getPictureToolCallback().inputUploadH5(intent, uploadMessage, uploadMessageAboveL);
        } else if (file_result_data == FILE_CHOOSER_RESULT_CODE) {
            uploadFile2H5(FILE_CHOOSER_RESULT_CODE, Activity.RESULT_OK, intent);
        } else {
            // In any other case the result is a photo taken on that screen, and it is sent to the
            // page as a single file URI.
            String outputPath = intent.getStringExtra("take_photo_result_data");
            File file = new File(outputPath);
            uploadMessageAboveL.onReceiveValue(new Uri[]{Uri.fromFile(file)});
            uploadMessageAboveL = null;
        }

    }

    /**
     * Answers both pending callbacks with null, so the page sees a cancelled choice and the engine
     * can open another chooser.
     */
    protected void resetUploadMessage() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }


    /**
     * Only one listener is held; setting a new one replaces the old one, and null stops
     * forwarding.
     */
    public void setXqccWebChromeClientListener(XqccWebChromeClientListener mXqccWebChromeClientListener) {
        this.mXqccWebChromeClientListener = mXqccWebChromeClientListener;
    }

    public interface XqccWebChromeClientListener {
        void onProgressChanged(WebView view, int newProgress);
    }

    private void startPlay(String url) {

        // Plays the url in the TBS player through the application context; when that player cannot
        // be used, only a toast is shown.
        if (TbsVideo.canUseTbsPlayer(getContext().getApplicationContext())) {
            TbsVideo.openVideo(getContext().getApplicationContext(), url);
        } else {
            Toast.makeText(getContext(), "视频播放器未准备好", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void destroy() {
        // The parent's teardown runs first, then the destruction is logged.
        super.destroy();
        Log.i(TAG, "WebView is destroy!!!");
    }
}
