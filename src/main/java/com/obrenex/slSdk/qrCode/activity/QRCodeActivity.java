/*
 * Provides a plain scanner with no network step. After permissions are granted, a Handler message
 * builds a CaptureFragment. A successful scan returns result_type 1 with the text, a failed scan
 * returns 2 with an empty string, and the manual button returns 3. Each of these sets RESULT_OK
 * and finishes, while the back button finishes without setting any result.
 */
package com.obrenex.slSdk.qrCode.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.listener.SlReqPermissinListener;
import com.obrenex.slSdk.qrCode.CodeUtils;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlPermissionUtil;

/**
 * 二维码扫描页面，仅仅是需要扫码功能时，使用此页面
 * 返回的result_type：1 扫码结果，2 扫码失败，3 手动输入
 */
public class QRCodeActivity extends AppCompatActivity {

  /**
   * Requested in onCreate; if the request fails, a message is shown and the page closes.
   */
  public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA, Manifest.permission.VIBRATE};

  public CaptureFragment captureFragment = null;
  /**
   * The only message code the Handler acts on; any other code is ignored.
   */
  public final int msgInitCapture = 2;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.slsdk_qrcode_activity);

    // 权限申请
    SlPermissionUtil.getInstance().requestPermissions(this, permissions, new SlReqPermissinListener() {
      @Override public void onFail(String tip) {
        SlHandlerUtil.getInstance(QRCodeActivity.this).showMsg("需要相关权限");
        QRCodeActivity.this.finish();
      }

      @Override public void onSuccess() {
        handler.sendEmptyMessage(msgInitCapture);
      }
    });

    // Optional label for the manual button; when it is null or empty, the layout's own text stays.
    String btnName = getIntent().getStringExtra("btnName");
    TextView btnTv = findViewById(R.id.slsdk_iv_manual);
    if (!TextUtils.isEmpty(btnName)) {
      btnTv.setText(btnName);
    }

    findViewById(R.id.slsdk_iv_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        QRCodeActivity.this.finish();
      }
    });
    btnTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        // The manual choice returns only result_type 3, with no result_string.
        bundle.putInt("result_type", 3);
        resultIntent.putExtras(bundle);
        QRCodeActivity.this.setResult(RESULT_OK, resultIntent);
        QRCodeActivity.this.finish();
      }
    });
  }

  /**
   * Created on the main thread, so the fragment transaction started from the permission callback
   * runs there.
   */
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == msgInitCapture) {
        startCaptureFragment();
      }

    }
  };

  /**
   * 新建并显示captureFragment
   */
  private void startCaptureFragment(){
    // Always builds a new fragment. No content or flashlight option is passed, and camera-init
    // errors are ignored.
    captureFragment = new CaptureFragment();
    captureFragment.setQrCodeCallBack(callBack);
    captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
      @Override
      public void onCameraInit(Exception e) {
        // 摄像头初始化结果不做处理
      }
    });
    CodeUtils.getInstance().setFragmentArgs(captureFragment, R.layout.slsdk_fragment_capture);
    getSupportFragmentManager().beginTransaction().replace(R.id.slsdk_zxing_container, captureFragment).commit();
  }

  public CodeUtils.SlQrCodeCallBack callBack = new CodeUtils.SlQrCodeCallBack() {
    @Override public void onScanSuccess(Bitmap bitmap, String result) {
      Intent resultIntent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putInt("result_type", 1);
      bundle.putString("result_string", result);
      resultIntent.putExtras(bundle);
      QRCodeActivity.this.setResult(RESULT_OK, resultIntent);
      QRCodeActivity.this.finish();
    }

    // Ends the scan at once instead of offering a retry.
    @Override public void onScanFailed() {
      //扫码失败，返回结果并关闭页面
      Intent resultIntent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putInt("result_type", 2);
      bundle.putString("result_string", "");
      resultIntent.putExtras(bundle);
      QRCodeActivity.this.setResult(RESULT_OK, resultIntent);
      QRCodeActivity.this.finish();
    }
  };
}
