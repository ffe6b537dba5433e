// Stand-in for IDCardCamera (com.wildma.idcardcamera, not served): openCamera(type) photographs the ID card
// side through the system camera (CameraActivity) and returns RESULT_CODE with the image path, under the
// request code `type`.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x14;
    static final String IMAGE_PATH = "image_path";
    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), type);
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
