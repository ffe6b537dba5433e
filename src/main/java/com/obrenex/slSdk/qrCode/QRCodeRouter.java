/*
 * Launches the scan screens for a result: the plain and button variants open QRCodeActivity, the
 * titled variant opens QRCode2Activity. Options travel as Intent extras under fixed string keys,
 * and the outcome returns to the calling activity's onActivityResult with the given requestCode.
 */
package com.obrenex.slSdk.qrCode;

import android.app.Activity;
import android.content.Intent;

import com.obrenex.slSdk.qrCode.activity.QRCode2Activity;
import com.obrenex.slSdk.qrCode.activity.QRCodeActivity;

/**
 * 打开扫码页面
 */
public class QRCodeRouter {
    public static void startScan(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, QRCodeActivity.class), requestCode);
    }

    /**
     * 底部带按钮（手动输入）的扫码
     */
    public static void startScanWithHint(Activity activity, String btnName, int requestCode) {
        Intent intent = new Intent(activity, QRCodeActivity.class);
        // The button label is carried only as an extra; startScan sets no "btnName" extra at all.
        intent.putExtra("btnName", btnName);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startScanWithTitle(Activity activity, String title, boolean addFlashLight, String content, int requestCode) {
        Intent intent = new Intent(activity, QRCode2Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("isAddFlashLight", addFlashLight);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, requestCode);
    }
}
