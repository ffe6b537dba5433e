package com.drasafen.android.qrcode;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.R;

/**
 * Click handler that switches the dialog to its white layout. It hides linearLayout and imageView
 * and shows relativeLayout and textView.
 */
final class QrCodeDialog$1 implements View.OnClickListener {

    private final QrCodeDialog outer;

    private final Context context;

    private final FrameLayout frameLayout;


    private final LinearLayout linearLayout;

    private final ImageView imageView;

    private final RelativeLayout relativeLayout;

    private final TextView textView;

    QrCodeDialog$1(QrCodeDialog outer, Context context, FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        this.outer = outer;
        this.context = context;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // The status bar colour can only be changed through a BaseJHActivity; for other contexts
        // this step is skipped.
        if (context instanceof BaseJHActivity) {
            ((BaseJHActivity) context).setTranslucentStatusColor(R.color.juhe_pay_sdk_color_FFFFFF);
        }
        // If the window is null, only the content views are switched.
        Window window = outer.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.juhe_pay_sdk_color_FFFFFF);
        }
        frameLayout.setBackgroundColor(this.context.getResources().getColor(R.color.juhe_pay_sdk_color_FFFFFF));
        linearLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        // Outside touches cancel the dialog only from here on. Hiding linearLayout also lets
        // QrCodeDialog$2 dismiss on click.
        outer.dialog.setCanceledOnTouchOutside(true);
    }
}
