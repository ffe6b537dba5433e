/*
 * Converts between images, files and Base64 text using android.util.Base64. The bitmap encoders
 * compress to JPEG or PNG in memory and return single-line Base64, or null for a null bitmap or an
 * I/O error. base64ToBitmap decodes such text back into a bitmap. fileToBase64 encodes raw file
 * bytes with the DEFAULT flag, which breaks the output into lines.
 */
package com.lansavio.library.h5.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Util {

    /**
     * bitmap转为base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                // toByteArray still works after close, because closing a ByteArrayOutputStream has
                // no effect; the second close in finally is likewise harmless.
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * bitmap转为base64（PNG）
     */
    public static String bitmapToBase64PNG(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Android ignores the quality argument for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    
    /**
     * base64转为bitmap
     */
    public static Bitmap base64ToBitmap(String base64str) {
        // Malformed Base64 throws IllegalArgumentException. Bytes that do not form an image make
        // BitmapFactory return null.
        byte[] bitmapArray = Base64.decode(base64str, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }


    /**
     * 文件转成Base64二进制
     * @param path 文件路径
     * @throws Exception
     */
    public static String fileToBase64(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from the file length cast to int. A missing file throws
        // FileNotFoundException to the caller.
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        // DEFAULT adds a line break every 76 output characters, unlike the NO_WRAP output of the
        // bitmap methods.
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }
}
