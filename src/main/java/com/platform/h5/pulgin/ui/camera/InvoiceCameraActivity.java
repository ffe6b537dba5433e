/*
 * Launches the camera and asks it to write the full photo into a cache file shared through a
 * FileProvider. It keeps that file across recreation and returns the file's path in the result. If
 * the camera wrote nothing but handed back a bitmap, that bitmap is saved into the same file
 * instead.
 */
package com.platform.h5.pulgin.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Photographs an invoice through the camera and returns its file in "take_photo_result_data".
 */
public class InvoiceCameraActivity extends Activity {
    private static final int TAKE = 1;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, for example while the camera app is in front, only the file is
        // restored and the camera is not launched a second time.
        if (savedInstanceState != null) {
            file = (File) savedInstanceState.getSerializable("file");
            return;
        }
        file = new File(getCacheDir(), "invoice_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileProvider.getUriForFile throws unless a provider with this authority, the package
        // name plus ".fileprovider", is declared for the app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TAKE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        // A non-empty file counts as success; otherwise the bitmap fallback below is tried.
        if (resultCode == RESULT_OK && file.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("take_photo_result_data", file.getPath()));
        } else if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra("take_photo_result_data", file.getPath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
