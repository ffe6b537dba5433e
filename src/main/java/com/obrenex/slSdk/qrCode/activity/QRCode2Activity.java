/*
 * Runs a QR scanner that, once permissions are granted, places a CaptureFragment in the container
 * and decides what to do with each scanned text. When the caller passed a non-empty JSON "params"
 * extra and the text is an authorize link carrying its required URL parameter, the params map plus
 * the scanned URL goes through CodeUtils.excuteNetReq; otherwise the raw text is returned with
 * result_type 1. A successful request either starts a web payment (type 1) or returns the response
 * and finishes. Scan failures and request failures pass through the Handler to one reused confirm
 * dialog, which either quits with result_type 2 or restarts scanning.
 */
package com.obrenex.slSdk.qrCode.activity;

import android.Manifest;
import android.content.DialogInterface;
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
import com.obrenex.slSdk.base.SlBaseRspModel;
import com.obrenex.slSdk.base.dialog.CircleProgressDialog;
import com.obrenex.slSdk.base.dialog.ConfirmDialog;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.listener.SlReqPermissinListener;
import com.obrenex.slSdk.pay.SlPayUtil;
import com.obrenex.slSdk.qrCode.CodeUtils;
import com.obrenex.slSdk.qrCode.SlQrCodeListener;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.SlPermissionUtil;
import com.obrenex.slSdk.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：二维码扫描页面，可根据传入参数提交授权二维码数据
 */
public class QRCode2Activity extends AppCompatActivity implements DialogInterface.OnCancelListener {
  public TextView titleView;
  /**
   * Requested together in onCreate; if the request fails, a message is shown and the activity
   * closes without ever creating a scanner.
   */
  public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA, Manifest.permission.VIBRATE};

  public ConfirmDialog confirmDialog = null;
  public CaptureFragment captureFragment = null;
  /**
   * JSON text from the "params" extra; when it is empty or parses to an empty map, every scan
   * returns its raw text and no request is made.
   */
  public String params = null;
  /**
   * Handler message codes: msgError carries the dialog text in msg.obj, and msgInitCapture builds
   * the scanner.
   */
  public final int msgError = 1;
  public final int msgInitCapture = 2;
  /**
   * Handed to each new CaptureFragment through setContent.
   */
  public String content = "";

  public Boolean addFlashLight = false;

  /**
   * Created on the first submit and reused afterwards; this activity is its cancel listener, so
   * cancelling it runs onCancel.
   */
  public CircleProgressDialog progressDialog = null;

  /**
   * Created on the main thread while the activity is constructed, so messages sent from the
   * permission, scan and network callbacks run their dialog and fragment work there.
   */
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case msgError:
          showScanDialog(String.valueOf(msg.obj));
          break;
        case msgInitCapture:
          startCaptureFragment();
          break;
      }
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1015 is handled, and only for RESULT_OK or RESULT_CANCELED; any other code
    // leaves this activity open.
    if (requestCode == 1015) {
      if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
        Intent resultIntent = new Intent();
        // With no data or no extras, this returns without setting a result or finishing.
        if (data == null) {
          return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
          return;
        }
        // Flattens the extras: entries of a nested "extras" Bundle are lifted to the top level, so
        // {a:1, extras:{b:2}} becomes {a:1, b:2}. If a nested key matches a top-level key, keySet
        // order decides which value is kept.
        Map<String, Object> stringMap = new HashMap<>();
        for (String key : bundle.keySet()) {
          if (TextUtils.equals(key, "extras")) {
            Object object = bundle.get(key);
            if (object != null && object instanceof Bundle) {
              for (String exKey : ((Bundle) object).keySet()) {
                stringMap.put(exKey, ((Bundle) object).get(exKey));
              }
            }
          } else {
            stringMap.put(key, bundle.get(key));
          }
        }
        // Added to the incoming bundle, so the original extras go back as well: 1 for RESULT_OK, 2
        // for RESULT_CANCELED. The activity result itself is always RESULT_OK.
        bundle.putInt("result_type", resultCode == RESULT_OK ? 1 : 2);
        bundle.putString("result_data", new Gson().toJson(stringMap));
        resultIntent.putExtras(bundle);
        this.setResult(RESULT_OK, resultIntent);
        this.finish();
      }
    }
  }

  /**
   * Also called directly with null from the request callbacks just to hide the progress dialog;
   * the argument is never read, so null is harmless.
   */
  @Override public void onCancel(DialogInterface dialogInterface) {
    if (progressDialog != null && progressDialog.isShowing()){
      progressDialog.dismiss();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.slsdk_qrcode2_activity);

    // 获取传递过来的content
    content = getIntent().getStringExtra("content");
    // 获取传递过来的参数
    params = getIntent().getStringExtra("params");
    // Defaults to false when the caller omits the extra.
    addFlashLight = getIntent().getBooleanExtra("isAddFlashLight", false);

    // 权限申请
    SlPermissionUtil.getInstance().requestPermissions(this, permissions, new SlReqPermissinListener() {
      @Override public void onFail(String tip) {
        SlHandlerUtil.getInstance(QRCode2Activity.this).showMsg("需要相关权限");
        QRCode2Activity.this.finish();
      }

      @Override public void onSuccess() {
        handler.sendEmptyMessage(msgInitCapture);
      }
    });

    //标题
    findViewById(R.id.slsdk_top_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    titleView = findViewById(R.id.slsdk_top_title);
    titleView.setText("扫一扫");

    //重新扫描
    findViewById(R.id.slsdk2_zxing_reset_qrcode_tv).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Restarts the current scanner if one exists, otherwise creates it.
        initCaptureFragment();
      }
    });

    // A single dialog instance serves every error; showScanDialog restyles it and sets its text
    // before each show.
    confirmDialog = new ConfirmDialog(QRCode2Activity.this, false);
    // Left button ("退出扫码") ends the scan with result_type 2 and an empty result_string.
    confirmDialog.setLeftClickListener(new ConfirmDialog.OnButtonClickListener() {
              @Override
              public void onClick(ConfirmDialog dialog) {
                if (dialog.isShowing()) {
                  dialog.dismiss();
                }
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 2);
                bundle.putString("result_string", "");
                resultIntent.putExtras(bundle);
                QRCode2Activity.this.setResult(RESULT_OK, resultIntent);
                QRCode2Activity.this.finish();
              }
            });
    // Right button ("继续扫码") resumes scanning on the same fragment when one exists.
    confirmDialog.setRightClickListener(new ConfirmDialog.OnButtonClickListener() {
              @Override
              public void onClick(ConfirmDialog dialog) {
                if (dialog.isShowing()) {
                  dialog.dismiss();
                }
                initCaptureFragment();
              }
            });
  }

  /**
   * 弹出错误对话框
   *
   * @param msg 提示内容
   */
  private void showScanDialog(String msg) {
    //推出对话框
    if (confirmDialog != null) {
      // Every text and colour is set again on each call, because the same dialog is reused with a
      // different message.
      confirmDialog.setContentBackground(getResources().getDrawable(R.drawable.slsdk_shape_white_corner_14dp));
      confirmDialog.setTitleText("提示");
      confirmDialog.setContentText(msg);
      confirmDialog.setLeftText("退出扫码");
      confirmDialog.setRightText("继续扫码");
      confirmDialog.setTitleColor(getResources().getColor(R.color.c_black));
      confirmDialog.setContentTextColor(getResources().getColor(R.color.c_333333));
      confirmDialog.setLeftTextColor(getResources().getColor(R.color.grgray));
      confirmDialog.setRightTextColor(getResources().getColor(R.color.c_007AFF));
      confirmDialog.setDividerColor(getResources().getColor(R.color.c_CFCDCD));
      confirmDialog.show();
    }
  }

  /**
   * 已有captureFragment时重新扫描，否则新建
   */
  private void initCaptureFragment() {
    // Reusing the fragment with restartScan keeps repeated retries from replacing it. A new
    // fragment is built only when none exists yet, for example if retry is pressed before the
    // permission callback ran.
    if (captureFragment != null) {
      captureFragment.restartScan();
      return;
    }

    // Built the same way as in startCaptureFragment, except that camera-init errors are logged at
    // info level.
    captureFragment = new CaptureFragment();
    captureFragment.setContent(content);
    captureFragment.setAddFlashLight(addFlashLight);
    // 为二维码扫描界面设置回调
    captureFragment.setQrCodeCallBack(qrCodeCallBack);
    // 摄像头初始化异常时记录日志
    captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
      @Override
      public void onCameraInit(Exception e) {
        if (e != null) {
          SlLogUtil.i("callBack: " + e.getMessage());
        }

      }
    });
    CodeUtils.getInstance().setFragmentArgs(captureFragment, R.layout.slsdk_fragment_capture);
    getSupportFragmentManager().beginTransaction().replace(R.id.slsdk2_zxing_container, captureFragment).commit();
  }

  /**
   * 新建并显示captureFragment
   */
  private void startCaptureFragment(){
    // Unlike initCaptureFragment, this always builds a new fragment and replaces whatever is in
    // the container.
    captureFragment = new CaptureFragment();
    captureFragment.setContent(content);
    captureFragment.setAddFlashLight(addFlashLight);
    // 为二维码扫描界面设置回调
    captureFragment.setQrCodeCallBack(qrCodeCallBack);
    // 摄像头初始化异常时记录日志
    captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
      @Override
      public void onCameraInit(Exception e) {
        if (e != null) {
          SlLogUtil.e("callBack: " + e.getMessage());
        }

      }
    });
    CodeUtils.getInstance().setFragmentArgs(captureFragment, R.layout.slsdk_fragment_capture);
    getSupportFragmentManager().beginTransaction().replace(R.id.slsdk2_zxing_container, captureFragment).commit();
  }

  public CodeUtils.SlQrCodeCallBack qrCodeCallBack = new CodeUtils.SlQrCodeCallBack() {
    @Override
    public void onScanSuccess(Bitmap bitmap, String result) {
      // Decision order: empty params, an unparsable or empty map, or a text without either
      // authorize path all return the raw text. A text containing both paths takes the
      // qrcode/authorize branch.
      if (TextUtils.isEmpty(params)) {
        finishWithResult(result);
        return;
      }
      Map<String, Object> stringMap = StringUtils.getJsonHashMap(params);
      if (stringMap == null || stringMap.isEmpty()) {
        finishWithResult(result);
        return;
      }
      if (result.contains("qrcode/authorize") || result.contains("wechat/authorize")) {
        if (result.contains("qrcode/authorize")) {
          // 包含“posId”
          if (!SlHttpConfig.getInstance().hasUrlParam(result, "posId")) {
            finishWithResult(result);
          } else {
            submitQrCode(stringMap, result);
          }
        } else if (result.contains("wechat/authorize")) {
          // Example: with params {"type":1} and text "…/wechat/authorize?taikaid=5", there is no
          // storeId, so the raw text is returned. Adding "storeId" to params sends the request
          // instead.
          if (!SlHttpConfig.getInstance().hasUrlParam(result, "taikaid")) {
            finishWithResult(result);
          } else {
            Object o = stringMap.get("type");
            // A missing or non-numeric type is treated as "not 1", so the request goes ahead.
            if (o != null && StringUtils.isNumeric(String.valueOf(o)) && Integer.parseInt(String.valueOf(o)) == 1) {
              // type为1且没有storeId时，直接返回扫码结果
              if (stringMap.get("storeId") == null) {
                finishWithResult(result);
                return;
              }
            }
            submitQrCode(stringMap, result);
          }
        } else {
          finishWithResult(result);
        }
      } else {
        finishWithResult(result);
      }
    }

    @Override
    public void onScanFailed() {
      // Shows the retry dialog instead of closing, as QRCodeActivity does.
      Message message = handler.obtainMessage();
      message.obj = "扫码失败。请重新扫码";
      message.what = msgError;
      handler.sendMessage(message);
    }
  };

  /**
   * 提交二维码数据，根据返回结果发起支付或返回结果并关闭页面
   * @param stringMap ，二维码解析的Map对象内容
   * @param result， 回调的结果字符串
   */
  private void submitQrCode(Map<String, Object> stringMap, String result) {
    // Shows the progress dialog before the request; both callbacks hide it again through
    // onCancel(null).
    try {
      if (stringMap == null || stringMap.isEmpty()) {
        finishWithResult(result);
      } else {
        if (progressDialog == null) {
          progressDialog = CircleProgressDialog.create(QRCode2Activity.this, "数据处理中", false, this);
        }
        progressDialog.show();
        Object o = stringMap.get("type");
        // Type is 0 unless params holds a numeric value. Only type 1 leads to payment: "1" gives 1
        // and the payment path, while "abc" gives 0 and the result path.
        int type = 0;
        if (o != null && StringUtils.isNumeric(String.valueOf(o))) {
          type = Integer.parseInt(String.valueOf(o));
        }
        // Adds the scanned text to the same map that is sent as the request parameters.
        stringMap.put("sourceUrl", result);
        // Effectively final copy so the anonymous listener can read it.
        int finalType = type;
        CodeUtils.getInstance().excuteNetReq(stringMap, new SlQrCodeListener() {
          @Override
          public void onSuccess(Object resultO) {
            onCancel(null);
            SlLogUtil.i(new Gson().toJson(resultO));
            try {
              Gson gson = new Gson();
              // Type 1 pulls "data" out of the response, as JSON from SlBaseRspModel.getData or
              // from the parsed text ("" if parsing gives null), and passes it to startWebPay.
              // This branch does not finish the activity.
              if (finalType == 1) {
                final String data;
                if (resultO instanceof SlBaseRspModel) {
                  data = gson.toJson(((SlBaseRspModel) resultO).getData());
                } else {
                  Map<String, Object> rspMap = StringUtils.getJsonHashMap(String.valueOf(resultO));
                  data = rspMap != null ? String.valueOf(rspMap.get("data")) : "";
                }
                // 在主线程中发起支付
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    SlPayUtil.getInstance().startWebPay(QRCode2Activity.this, SlHttpConfig.getInstance().getBaseUrl(), StringUtils.fmtStrToMap(data), null);
                  }
                });
              } else {
                // 返回结果并关闭页面
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // Other types finish immediately: an SlBaseRspModel goes back whole as result_type
                // 4, and anything else as its string form with result_type 1.
                if (resultO instanceof SlBaseRspModel) {
                  bundle.putInt("result_type", 4);
                  bundle.putSerializable("result_string", (SlBaseRspModel) resultO);

                } else {
                  bundle.putInt("result_type", 1);
                  bundle.putString("result_string", String.valueOf(resultO));
                }
                resultIntent.putExtras(bundle);
                QRCode2Activity.this.setResult(RESULT_OK, resultIntent);
                QRCode2Activity.this.finish();

              }
            } catch (JsonSyntaxException je) {
              // A JSON parse failure still ends the scan, returning the raw response string with
              // result_type 1.
              SlLogUtil.e(je.getMessage());
              Intent resultIntent = new Intent();
              Bundle bundle = new Bundle();
              bundle.putInt("result_type", 1);
              bundle.putString("result_string", String.valueOf(resultO));
              resultIntent.putExtras(bundle);
              QRCode2Activity.this.setResult(RESULT_OK, resultIntent);
              QRCode2Activity.this.finish();
            }
          }

          @Override
          public void onFail(String msg) {
            // The failure message appears in the retry dialog, so the user can scan again or quit.
            onCancel(null);
            SlLogUtil.e(msg);
            Message message = handler.obtainMessage();
            message.obj = msg;
            message.what = msgError;
            handler.sendMessage(message);
          }
        });
      }
    } catch (Exception e) {
      // An exception thrown while starting the request only logs and hides the progress dialog; no
      // dialog is shown and the page stays open.
      SlLogUtil.e(e.getMessage());
      onCancel(null);
    }
  }

  /**
   * 将扫码的信息发送至外部回调
   * @param result 扫码结果
   */
  private void finishWithResult(String result) {
    // The shared exit for plain scans: result_type 1 with the text, RESULT_OK, then finish.
    Intent resultIntent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putInt("result_type", 1);
    bundle.putString("result_string", result);
    resultIntent.putExtras(bundle);
    this.setResult(RESULT_OK, resultIntent);
    this.finish();
  }
}
