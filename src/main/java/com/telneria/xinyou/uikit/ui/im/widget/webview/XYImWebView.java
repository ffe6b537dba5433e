/*
 * A bridge web view for IM pages that registers two JavaScript handlers. One opens a full-screen
 * video player; the other previews a file once storage permissions are granted. It also installs a
 * chrome client that forwards page titles and intercepts one special file-chooser type. While
 * isCoverSuper is true, the parent's photo, video and album actions are redirected to a local
 * camera and album picker. Their results come back through onSubResultOK and are handed to the
 * pending chooser callback by transferFileDatas2Webview, which then clears it.
 */
package com.telneria.xinyou.uikit.ui.im.widget.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;
import com.telneria.xinyou.uikit.ui.im.album.GlideEngine;
import com.telneria.xinyou.uikit.ui.im.album.LubanCompressEngine;
import com.telneria.xinyou.uikit.ui.im.album.constant.Type;
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity;
import com.telneria.xinyou.uikit.ui.im.filepreview.XYImFileDisplayActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.AwardSendHelp;
import com.telneria.xinyou.uikit.ui.im.video.ImVideoActivity;
import com.telneria.xinyoulib.common.permissions.RxPermissions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.h5.pulgin.cameralibrary.camera.CameraUtils;
import com.platform.h5.pulgin.cameralibrary.config.MediaPickerConfig;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * desc   : IM有关的webview
 * </pre>
 */

public class XYImWebView extends XwlBridgeWebView {
    public XYImWebView(Context context) {
        super(context);
    }

    public XYImWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without XML attributes the flag keeps its initializer value of true.
        if (attrs == null) {
            return;
        }
        // Field initializers run right after super(...), so the attribute value read here is not
        // overwritten by the default; a missing attribute also yields true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XY_IM_Webview);
        isCoverSuper = typedArray.getBoolean(R.styleable.XY_IM_Webview_xy_isCoverSuper, true);
        typedArray.recycle();
    }

    public XYImWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 是否覆盖父类方法，这里的意思是默认使用自定义的webview相关打开相册和拍摄
     */
    private boolean isCoverSuper = true;
    /**
     * Created in init and given activity results in onActivityResult; it is null until init runs.
     */
    private AwardSendHelp mAwardSendHelp;

    /**
     * Optional receiver of page titles; it may stay null.
     */
    private OnImWebChromeClientCallback mOnImWebChromeClientCallback;

    @Override
    public void init() {
        super.init();
        getSettings().setCacheMode(0);
        // The award helper is built in init, after super.init(), and reaches activity results only
        // through onActivityResult below.
        mAwardSendHelp = AwardSendHelp.newInstance(this);
        displayImVideoPlayer();
        displayImFile();
        // Installed last, so it replaces any chrome client set by super.init().
        setWebChromeClient(new ImWebChromeClient());
    }

    /**
     * 展示IM预览文件
     */
    private void displayImFile() {
        // The page sends a JSON object; url and fileName are read from it after permission is
        // granted.
        registerHandler("platformOfficeOnline", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Parsed before the permission request; an empty or null payload parses to null,
                // which the callback then ignores.
                Map<String, Object> params = new Gson().fromJson(data, new TypeToken<Map<String, Object>>() {
                }.getType());
                // The view's context is cast to Activity, so the view must be created with an
                // Activity context.
                new RxPermissions((Activity) getContext())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    if (params == null) {
                                        return;
                                    }
                                    // A missing or empty url skips the preview without notice;
                                    // fileName may be null.
                                    if (!TextUtils.isEmpty((CharSequence) params.get("url"))) {

                                        String url = (String) params.get("url");
                                        XYImFileDisplayActivity.show(getContext(), url, (String) params.get("fileName"));
                                    }
                                } else { // 未获取权限
                                    Toast.makeText(getContext(), "权限被拒绝", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });

    }

    /**
     * 自定义IM中主动大图播放视频
     */
    private void displayImVideoPlayer() {
        // The page sends a JSON description of the video, which Gson maps onto XYImVideoEntity.
        registerHandler("platformFullScreenPlay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                XYImVideoEntity imVideoEntity = new Gson().fromJson(data, new TypeToken<XYImVideoEntity>() {
                }.getType());
                // A null result, as from an empty payload, opens nothing.
                if (imVideoEntity != null) {
                    ImVideoActivity.go2ImVideoActivity(getContext(), imVideoEntity);
                }
            }
        });

    }

    @Override
    protected void takePhoto() {
        // With isCoverSuper true, photo capture goes through the same camera flow as video.
        if (isCoverSuper) {
            takeVideoPhoto();
        } else {
            super.takePhoto();
        }
    }

    private void takeVideoPhoto() {
        MediaPickerConfig mediaPickerConfig = new MediaPickerConfig();
        // The limit is given in milliseconds: 30 * 1000 is 30 seconds.
        mediaPickerConfig.setMaxVideoLength(30 * 1000);
        CameraUtils.startCamera((FragmentActivity) getContext(), mediaPickerConfig, new CameraUtils.CameraPermissionsCallback() {
            @Override
            public void grant() {

            }

            @Override
            public void refuse() {

                // Only refusal needs action, which is to call the parent's resetUploadMessage;
                // grant does nothing here.
                resetUploadMessage();
            }
        });
    }

    @Override
    protected void takeVideo() {
        if (isCoverSuper) {
            takeVideoPhoto();
        } else {
            super.takeVideo();
        }
    }


    @Override
    protected void openAblum() {
        if (isCoverSuper) {
            // Allows up to 9 items with compression; request code 1637 ties this result to its
            // branch in onSubResultOK.
            EasyPhotos.createAlbum((FragmentActivity) getContext(), false, GlideEngine.getInstance())
                    //参数说明：上下文，是否返回相机选择的图片，图片加载引擎
                    .setCount(9)//参数说明：最大可选择数
                    .setOriginalMenu(true, true, null)
                    .setPuzzleMenu(false)//参数说明：是否关闭拼图功能
                    .isCompress(true)//参数说明：是否压缩
                    .setCompressEngine(LubanCompressEngine.getInstance())//压缩引擎
                    .createSettingParams();
            EasyPhotosActivity.start((FragmentActivity) getContext(), 1637);
        } else {
            super.openAblum();
        }
    }

    @Override
    protected void onSubResultOK(int requestCode, int resultCode, final Intent data) {
        // The parent handles the result first. Then request codes 101 (camera) and 1637 (album)
        // are turned into file URIs for the page.
        super.onSubResultOK(requestCode, resultCode, data);
        //拍摄
        if (requestCode == 101) {
            // The camera result carries its file paths in the CAMERA_PATH extra.
            List<String> imagePath = data.getStringArrayListExtra("CAMERA_PATH");
            transferFileDatas2Webview(imagePath);
            return;
        }
        //打开相册
        if (requestCode == 1637) {
            // The album result carries the selected paths in the keyOfEasyPhotosResultPaths extra.
            List<String> photosPath = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            transferFileDatas2Webview(photosPath);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The award helper sees each activity result after the parent does; it is null only before
        // init.
        if (mAwardSendHelp != null)
            mAwardSendHelp.onActivityResult(requestCode, resultCode, data);
    }

    private void transferFileDatas2Webview(List<String> urls) {
        // With no pending chooser callback there is no request to answer.
        if (this.uploadMessageAboveL == null) {
            return;
        }
        try {
            Uri[] results = null;
            if (urls != null && !urls.isEmpty()) {
                results = new Uri[urls.size()];
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    Uri uri = Uri.fromFile(new File(url));
                    results[i] = uri;
                }
            }
            uploadMessageAboveL.onReceiveValue(results);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, even when conversion throws, so a later result cannot reuse this
            // callback.
            uploadMessageAboveL = null;
        }
    }

    /**
     * Switches between the custom pickers and the parent's; the flag is read on each takePhoto,
     * takeVideo and openAblum call.
     */
    public void setCoverSuper(boolean coverSuper) {
        isCoverSuper = coverSuper;
    }


    private void sieveOutVideoAblum() {
        // Same album setup as openAblum but filtered to Type.image(). It reuses request code 1637,
        // so its result takes the same path through onSubResultOK.
        EasyPhotos.createAlbum((FragmentActivity) getContext(), false, GlideEngine.getInstance())
                //参数说明：上下文，是否返回相机选择的图片，图片加载引擎
                .setCount(9)//参数说明：最大可选择数
                .setOriginalMenu(true, true, null)
                .setPuzzleMenu(false)//参数说明：是否关闭拼图功能
                .isCompress(true)//参数说明：是否压缩
                .setCompressEngine(LubanCompressEngine.getInstance())//压缩引擎
                .filter(Type.image())//参数说明：要显示的内容
                .createSettingParams();
        EasyPhotosActivity.start((FragmentActivity) getContext(), 1637);
    }

    /**
     * IW自定义回调
     **/
    public void setOnImWebChromeClientCallback(OnImWebChromeClientCallback onImWebChromeClientCallback) {
        mOnImWebChromeClientCallback = onImWebChromeClientCallback;
    }

    /**
     * Lets a host receive page titles as they arrive.
     */
    public interface OnImWebChromeClientCallback {
        void onReceivedTitle(WebView view, String title);
    }

    /**
     * Extends the parent's chrome client to intercept one accept type and forward titles.
     */
    public class ImWebChromeClient extends XqccWebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Stored first so transferFileDatas2Webview can answer this request once the album
            // returns.
            uploadMessageAboveL = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0 && "sieveoutvideoablum/*".equals(acceptTypes[0])) {
                sieveOutVideoAblum();
                return true;
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // The parent's handling runs before the optional host callback.
            super.onReceivedTitle(webView, s);
            if (mOnImWebChromeClientCallback != null) {
                mOnImWebChromeClientCallback.onReceivedTitle(webView, s);
            }
        }
    }
}
