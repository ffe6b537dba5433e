/*
 * Renders text as an Android bitmap, either as a Code 128 linear barcode or as a QR code, using
 * ZXing. Both methods follow the same steps. They fill in missing sizes from the screen width,
 * encode the text into a bit matrix, copy the set modules into a pixel array and build an
 * ARGB_8888 bitmap from it. Any exception is printed and returns null, so callers must check the
 * result.
 */
package com.drasafen.android.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.drasafen.android.util.DeviceHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/**
 * 创建bitmap，（
 * CODE_128 条码格式）(QR_CODE 二维码格式)
 */
public final class BarcodeBitmaps {

    /**
     * 创建 128条码编码
     */
    public static Bitmap createCode128Bitmap(Context context, String contents, int remakeWidth, int remakeHeight) {
        try {
            // A non-positive width falls back to three quarters of the screen width, so a
            // 1080-pixel screen gives 810.
            if (remakeWidth <= 0) {
                int screenWidth = DeviceHelper.getScreenWidth(context);
                remakeWidth = screenWidth * 3 / 4;

            }
            // The default height is a quarter of the width in integer division, so 810 gives 202.
            if (remakeHeight <= 0) {
                remakeHeight = remakeWidth / 4;
            }
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.CODE_128, remakeWidth, remakeHeight);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // New int arrays are zero-filled, and zero is fully transparent in ARGB. Only set
            // modules get colour, so the background stays transparent.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建二维码
     */
    public static Bitmap createQrBitmap(Context context, String contents, int remakeWidth, int remakeHeight) {
        try {
            if (remakeWidth <= 0) {
                int screenWidth = DeviceHelper.getScreenWidth(context);
                // The default QR side is two thirds of the screen width, for example 720 on a
                // 1080-pixel screen. The height then copies the width, so the request is square.
                remakeWidth = screenWidth * 2 / 3;
            }
            if (remakeHeight <= 0) {
                remakeHeight = remakeWidth;
            }
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE, remakeWidth, remakeHeight);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
