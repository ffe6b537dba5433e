package com.drasafen.android.qrcode;

import android.view.View;
import android.widget.LinearLayout;

final class QrCodeDialog$2 implements View.OnClickListener {

    private final QrCodeDialog outer;

    private final LinearLayout linearLayout;

    QrCodeDialog$2(QrCodeDialog outer, LinearLayout linearLayout) {
        this.outer = outer;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onClick(View v) {
        // Dismisses only once linearLayout is no longer visible, so clicks while the first view
        // shows do nothing.
        if (!(linearLayout.getVisibility() == View.VISIBLE)) {
            outer.dialog.dismiss();
        }
    }
}
