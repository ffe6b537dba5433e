/*
 * Runs a live camera preview and decodes each preview frame with ZXing until one yields a code,
 * then reports it through SlQrCodeCallBack. The surface callbacks own the camera: surfaceCreated
 * opens and starts it, surfaceDestroyed releases it. The done flag gates decoding, so after a
 * success or a decode error no frame is read until restartScan clears it. The content and
 * flashlight setters must run before the view and surface are created, since they are read only
 * then.
 */
package com.obrenex.slSdk.qrCode.activity;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.obrenex.slSdk.R;
import com.obrenex.slSdk.qrCode.CodeUtils;

/**
 * 相机预览扫码：预览帧交给 ZXing 解码，解出即回调
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private CodeUtils.SlQrCodeCallBack qrCodeCallBack;
    private CameraInitCallBack cameraInitCallBack;
    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * True after the first decoded result or decode error; keeps onPreviewFrame from reporting
     * twice.
     */
    private boolean done;
    private String content;
    private boolean addFlashLight;

    public interface CameraInitCallBack {
        void onCameraInit(Exception e);
    }

    public void setQrCodeCallBack(CodeUtils.SlQrCodeCallBack callBack) {
        this.qrCodeCallBack = callBack;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.cameraInitCallBack = callBack;
    }

    /** 扫码框下的提示文字 */
    public void setContent(String content) {
        this.content = content;
    }

    /** 是否打开闪光灯 */
    public void setAddFlashLight(boolean addFlashLight) {
        this.addFlashLight = addFlashLight;
    }

    /** 重新开始解码预览帧 */
    public void restartScan() {
        done = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout passed in the arguments under CodeUtils.LAYOUT_ID replaces the default; it must
        // still contain preview_view and slsdk_capture_hint, or the lookups below return null.
        int layout = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID, R.layout.slsdk_fragment_capture)
                : R.layout.slsdk_fragment_capture;
        View view = inflater.inflate(layout, container, false);
        SurfaceView surface = view.findViewById(R.id.preview_view);
        TextView hint = view.findViewById(R.id.slsdk_capture_hint);
        hint.setText(content);
        surface.getHolder().addCallback(this);
        return view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no id gives the first back-facing camera, or null when there is
            // none; that null then fails on the next call and lands in the catch as an init error.
            camera = Camera.open();
            if (addFlashLight) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            if (cameraInitCallBack != null) {
                cameraInitCallBack.onCameraInit(null);
            }
        } catch (Exception e) {
            if (cameraInitCallBack != null) {
                cameraInitCallBack.onCameraInit(e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Detach the frame callback before stopping and releasing, so no frame arrives for a
            // released camera; nulling the field keeps a second destroy from releasing again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (done || qrCodeCallBack == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Only NV21 frames are decoded, because the luminance source below reads the first
        // width*height bytes as the Y plane; frames in other formats are skipped one by one.
        if (camera.getParameters().getPreviewFormat() != ImageFormat.NV21) {
            return;
        }
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            done = true;
            // The callback gets no bitmap, only the decoded text.
            qrCodeCallBack.onScanSuccess(null, result.getText());
        } catch (NotFoundException e) {
            // 这一帧没有二维码，等下一帧
        } catch (Exception e) {
            // Any other failure, such as a checksum or format error on a code that was seen but
            // not read, stops scanning and reports onScanFailed.
            done = true;
            qrCodeCallBack.onScanFailed();
        }
    }
}
