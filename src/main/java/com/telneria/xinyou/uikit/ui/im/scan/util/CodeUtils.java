/*
 * Encodes text as a square QR bitmap, optionally with a logo centred on it, and decodes a code
 * from an image file; both return null when encoding or decoding fails.
 */
package com.telneria.xinyou.uikit.ui.im.scan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes through zxing: drawn from a text (with a logo in the middle), and read from a picture.
 */
public class CodeUtils {

    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A one-module quiet zone; zxing scales the code to size pixels per side.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                // Row-major: pixel (x, y) sits at y*size+x, black where the matrix bit is set.
                for (int x = 0; x < size; x++) pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                // A bitmap made from a pixel array is immutable, so a mutable copy is needed
                // before drawing on it.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                int w = size / 5;
                // The logo is a fifth of the width with its aspect kept: size 500 and a 300x150
                // logo give 100x50 drawn at (200, 225). Math.max avoids dividing by a zero width.
                Bitmap small = Bitmap.createScaledBitmap(logo, w, w * logo.getHeight() / Math.max(1, logo.getWidth()), true);
                new Canvas(bitmap).drawBitmap(small, (size - small.getWidth()) / 2f, (size - small.getHeight()) / 2f, null);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static String parseCode(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        // A missing or unreadable file gives null.
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            // The ARGB pixels are turned into luminance; when no code is found decode throws and
            // null is returned.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
