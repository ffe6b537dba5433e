// Stand-in for the Baidu OCR camera screen (com.baidu.ocr.ui.camera; vendor download, not served here). The
// camera is a device: this screen takes no picture. It hands back the image file the caller named in
// "outputFilePath" (a blank 856x540 card-sized frame is written there when the file is still empty) with
// RESULT_OK, and the same "outputFilePath" and "contentType" extras, as the real screen does after a shot.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        File file = path == null ? null : new File(path);
        if (file == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (file.length() == 0) {
            Bitmap frame = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.LTGRAY);
            try (FileOutputStream os = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        Intent result = new Intent();
        result.putExtra(KEY_OUTPUT_FILE_PATH, path);
        result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
        setResult(RESULT_OK, result);
        finish();
    }
}
