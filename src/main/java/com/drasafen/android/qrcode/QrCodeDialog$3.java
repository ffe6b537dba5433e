package com.drasafen.android.qrcode;

import android.content.DialogInterface;
import android.graphics.Bitmap;

final class QrCodeDialog$3 implements DialogInterface.OnDismissListener {

    private final QrCodeDialog outer;

    private final Bitmap bitmap;

    QrCodeDialog$3(QrCodeDialog outer, Bitmap bitmap) {
        this.outer = outer;
        this.bitmap = bitmap;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        try {
            // The bitmap is freed when the dialog closes. The isRecycled check stops a second
            // dismissal from recycling it twice.
            if ((bitmap != null) && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            // recycling failures are ignored; the listener is still notified below
        } finally {
            // This runs in finally so dismissListener is called even if recycling throws.
            if (outer.dismissListener != null) {
                outer.dismissListener.onDismiss();
            }
        }
    }
}
