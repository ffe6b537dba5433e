/*
 * Scans QR codes from the camera preview and turns an invite code into a login hand-off. Once the
 * surface exists, the camera streams frames to onPreviewFrame, which tries ZXing on each frame
 * until one decodes. After a successful decode, mDecoded blocks further frames while onScanned
 * takes the text after the last "invite/" and asks CommonPresenter.invite for it. onResponse then
 * hands the invitation on to the login route, or it clears mDecoded so scanning resumes.
 */
package com.telneria.lib.common.module_base.ui.scan;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telneria.lib.common.R;
import com.telneria.lib.common.RoutePath;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.request.XszInviteRequest;
import com.telneria.lib.common.module_base.bean.response.XszInviteResponse;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.network.xxp.network.ResponseBean;

/**
 * Scanner: reads a QR code from the camera preview. An invite code (BASE_URL + "invite/" + code, as the invite screen
 * draws it) is looked up, and the invitation is handed to the login screen, which confirms it after login.
 */
@CreatePresenter(presenter = CommonPresenter.class)
public class XszCaptureActivity extends XszBaseMvpUrlView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Filled by reflection through the annotation, never assigned in this class.
     */
    @PresenterVariable
    CommonPresenter mCommonPresenter;
    private Camera mCamera;
    /**
     * True from a successful decode until the code is rejected; while it is true, frames are
     * dropped so one code sends one request.
     */
    private boolean mDecoded;

    public static void start() {
        ActivityUtils.startActivity(XszCaptureActivity.class);
    }

    @Override
    protected int getView() {
        return R.layout.xsz_activity_capture;
    }

    @Override
    protected String getNavigationTitleText() {
        return "扫一扫";
    }

    @Override
    public void init() {
        ((SurfaceView) findViewById(R.id.surfaceView)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            // Any failure while opening or starting the camera only shows a toast;
            // surfaceDestroyed still releases a camera that was opened.
            showToast("请先授予相机权限！");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // The callback is cleared before stopping so no frame is delivered for a released
            // camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mDecoded) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The crop is the whole frame, read as planar YUV whose first width*height bytes are
            // luminance, so 1280x720 uses 921600 bytes. A frame without a readable code throws,
            // and the empty catch lets the next frame try again.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            mDecoded = true;
            onScanned(result.getText());
        } catch (Exception ignored) {
        }
    }

    void onScanned(String text) {
        // lastIndexOf takes the code after the final "invite/", so "x/invite/AB12" sends "AB12".
        int i = text.lastIndexOf("invite/");
        if (i < 0) {
            showToast("无法识别的二维码");
            mDecoded = false;
            return;
        }
        showLoaddingDialog();
        mCommonPresenter.invite(text.substring(i + "invite/".length()));
    }

    @Override
    public void onResponse(boolean success, Class which, ResponseBean response) {
        // The base class handles the reply first; the loading dialog is then closed for every
        // reply, but only the invite request is acted on here.
        super.onResponse(success, which, response);
        dismissLoadingDialog();
        if (which != XszInviteRequest.class) return;
        if (success) {
            XszInviteResponse invite = JsonUitls.toModel(response.getData().toString(), XszInviteResponse.class);
            ARouter.getInstance().build(RoutePath.Login).withSerializable("XszInviteResponse", invite)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(this);
            // Closing the scanner keeps it from staying in the back stack behind login.
            finish();
        } else {
            showToast(response.getMessage());
            // Clearing the flag lets the next preview frame be decoded again.
            mDecoded = false;
        }
    }
}
