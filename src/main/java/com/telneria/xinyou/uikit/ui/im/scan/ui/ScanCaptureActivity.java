/*
 * Shows the camera scanner and returns the decoded text to its caller under SCAN_RESULT with
 * RESULT_OK. The text comes either from a live scan through CaptureHelper or from a QR code
 * decoded from one album image. CaptureHelper is bound to the surface and viewfinder in initUI and
 * receives each lifecycle and touch event, and its onResultCallback delivers the text. The flash
 * button toggles the torch on the open camera. OK results from activities started under
 * SKIP_RESULT_CODE or SCAN_REQUEST_CODE are passed back up to this screen's caller.
 */
package com.telneria.xinyou.uikit.ui.im.scan.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;
import com.telneria.xinyou.uikit.ui.im.album.GlideEngine;
import com.telneria.xinyou.uikit.ui.im.album.LubanCompressEngine;
import com.telneria.xinyou.uikit.ui.im.album.callback.SelectCallback;
import com.telneria.xinyou.uikit.ui.im.album.models.album.entity.Photo;
import com.telneria.xinyou.uikit.ui.im.scan.CaptureHelper;
import com.telneria.xinyou.uikit.ui.im.scan.OnCaptureCallback;
import com.telneria.xinyou.uikit.ui.im.scan.ViewfinderView;
import com.telneria.xinyou.uikit.ui.im.scan.camera.CameraConfigurationUtils;
import com.telneria.xinyou.uikit.ui.im.scan.control.ScanCapture;
import com.telneria.xinyou.uikit.ui.im.scan.util.CodeUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

/**
 * 扫描二维码界面
 */
public class ScanCaptureActivity extends AppCompatActivity implements OnCaptureCallback, View.OnClickListener {

    /**
     * Extra key for the decoded text; ScanCapture.scanForResult reads the same literal.
     */
    public static final String KEY_RESULT = "SCAN_RESULT";
    /**
     * Handles the camera and decoding; it is created in initUI and driven by this activity's
     * lifecycle callbacks.
     */
    private CaptureHelper mCaptureHelper;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View mBackBtn;
    private View mAblumBtn;
    private ImageView ivFlash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar setup comes before setContentView, and the bar is released again in
        // onDestroy.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.xy_im_black)
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.xy_im_zxl_capture);
        initUI();
    }

    public void initUI() {
        mBackBtn = findViewById(R.id.btn_back);
        mAblumBtn = findViewById(R.id.btn_ablum);
        ivFlash = findViewById(R.id.ivFlash);
        ivFlash.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mAblumBtn.setOnClickListener(this);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderView);
        // Needs the surface and viewfinder looked up above, so it is built only after those
        // lookups.
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
        // The flash button is hidden on devices without the camera flash feature, so clickFlash
        // and setTorch are reached only when that feature exists.
        if (!hasTorch()) {
            ivFlash.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded after super, so the helper resumes, pauses and is
        // destroyed together with the activity.
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the helper first, and the default handling still runs afterwards.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * 获取二维码识别结果
     *
     * @param result
     * @return
     */
    @Override
    public boolean onResultCallback(String result) {
        // Each live decode ends the screen: the text goes back with RESULT_OK, and the activity
        // finishes.
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT, result);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == mBackBtn) {
            onBackPressed();
        } else if (v == mAblumBtn) {
            go2Ablum();
        } else if (v == ivFlash) {
            clickFlash(v);
        }
    }

    private void clickFlash(View view) {
        // The button's selected state mirrors the torch, starting unselected; toggling both at
        // once keeps them in step.
        boolean isTorch = view.isSelected();
        setTorch(!isTorch);
        view.setSelected(!isTorch);
    }

    /**
     * 开关闪光灯
     *
     * @param newSetting
     */
    private void setTorch(boolean newSetting) {
        // Reads, edits and writes back the whole parameter set, since Camera parameters only take
        // effect through setParameters.
        Camera theCamera = mCaptureHelper.getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = theCamera.getParameters();
        CameraConfigurationUtils.setTorch(parameters, newSetting);
        theCamera.setParameters(parameters);
    }

    /**
     * 判断是否支持闪光灯
     *
     * @return
     */
    private boolean hasTorch() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            // An empty or missing selection does nothing, leaving the scanner screen open.
            if (paths == null || paths.isEmpty()) return;
            // Only the first path is decoded; setCount(1) below limits the selection to one image.
            String qrStr = CodeUtils.parseCode(paths.get(0));
            if (!TextUtils.isEmpty(qrStr)) {
                Intent intent = new Intent();
                intent.putExtra(KEY_RESULT, qrStr);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // When no code is found, a short toast is shown and the scanner stays open.
                ToastUtils.showShort("未发现二维码");
            }
        }
    };

    private void go2Ablum() {
        // The selection arrives in the callback field above, which decodes the chosen image.
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .setCount(1)
                .setOriginalMenu(true, true, null)
                .setPuzzleMenu(false)
                .isCompress(true)
                .setCompressEngine(LubanCompressEngine.getInstance())
                .start(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //跳转返回操作
        if (resultCode == Activity.RESULT_OK
                && (requestCode == ScanCapture.SKIP_RESULT_CODE || requestCode == ScanCapture.SCAN_REQUEST_CODE)) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
