/*
 * Lazily created singleton with three jobs: passing a layout id to the capture fragment, sending
 * scan parameters to the server, and drawing a QR bitmap with ZXing. The server call needs a base
 * URL from SlHttpConfig that is already set. It turns every parameter into a string before calling
 * HttpUtils.postJson. The outcome then reaches the listener on the main thread. The class keeps no
 * state apart from the singleton instance.
 */
package com.obrenex.slSdk.qrCode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.obrenex.slSdk.base.SlBaseRspModel;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.net.HttpCallbackModelListener;
import com.obrenex.slSdk.net.HttpUtils;
import com.obrenex.slSdk.qrCode.activity.CaptureFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码：扫码页参数、扫码结果提交、生成二维码
 */
public class CodeUtils {
    /**
     * Bundle key under which setFragmentArgs stores the layout id.
     */
    public static final String LAYOUT_ID = "layout_id";
    private static CodeUtils instance;

    public interface SlQrCodeCallBack {
        void onScanSuccess(Bitmap bitmap, String result);

        void onScanFailed();
    }

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        // A null fragment or a layoutId of -1 leaves the arguments untouched.
        if (fragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        // Replaces any arguments the fragment already had.
        fragment.setArguments(bundle);
    }

    /**
     * 扫码内容连同参数提交服务端
     */
    public void excuteNetReq(Map<String, Object> params, final SlQrCodeListener listener) {
        String base = SlHttpConfig.getInstance().getBaseUrl();
        // Fails synchronously on the caller's thread, before any request is made, when no base URL
        // is set.
        if (TextUtils.isEmpty(base)) {
            listener.onFail("请先调用SLSDK.init方法初始化！");
            return;
        }
        Map<String, String> body = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Strings pass through unchanged and other values become JSON text: 5 becomes "5", a
            // list becomes "[1,2]", and null becomes "null".
            body.put(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : new Gson().toJson(e.getValue()));
        }
        HttpUtils.postJson(SlBaseRspModel.class, base + "/bnd-admin/common/v1/qrcode/scan", body,
                new HttpCallbackModelListener<SlBaseRspModel>() {
                    @Override
                    public void onSuccess(SlBaseRspModel rsp) {
                        // Only status 200 in the body counts as success. An HTTP 200 response with
                        // another status goes to onFail with the server message.
                        if (rsp != null && rsp.getStatus() == 200) {
                            listener.onSuccess(rsp);
                        } else {
                            // A null response, for example from an empty body, gets a fixed
                            // message.
                            listener.onFail(rsp == null ? "扫码数据处理失败" : rsp.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        // Transport failures, non-2xx statuses and parse errors all arrive here as
                        // the exception message.
                        listener.onFail(exception.getMessage());
                    }
                });
    }

    /**
     * 生成二维码，logo 不为空时画在中间
     */
    public Bitmap createImage(String text, int width, int height, Bitmap logo) {
        // Null or empty text returns null instead of a bitmap.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 1 module keeps the white border around the code thin.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // One ARGB int per pixel, row by row, at index y * width + x. For example, x 3 and y 2
            // in a 100-wide image is index 203.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become black and all others white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                // A bitmap created from a pixel array is immutable, so a mutable copy is needed
                // before a Canvas can draw on it.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // The logo side is a fifth of the shorter edge. A 500 by 400 image gives 80, drawn
                // at (210, 160).
                int size = Math.min(width, height) / 5;
                Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
                new Canvas(bitmap).drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null);
            }
            return bitmap;
        } catch (Exception e) {
            // Any failure, such as an encoding error, returns null instead of throwing.
            return null;
        }
    }
}
