/*
 * Shows a short, centered custom toast with an icon picked by a type code above the message text.
 * The previous toast, held in a static field, is cancelled first so at most one stays visible.
 */
package com.drasafen.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drasafen.android.R;

public final class ToastUtils2 {
    private static Toast toast;


    public static void showToast(Context mContext, String toastType, String msg) {
        // Nothing is shown for an empty or null message, or for the word null in any letter case.
        if ((TextUtils.isEmpty(msg)) || TextUtils.equals("null", msg) || TextUtils.equals("NULL", msg) || "null".equalsIgnoreCase(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(mContext);
        @SuppressLint("InflateParams") ViewGroup group = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.toast_jh, null, false);
        ImageView toastTop = group.findViewById(R.id.iv_toast_top);
        TextView toastDesc = group.findViewById(R.id.tv_toast_desc);
        // The codes "0", "1" and "2" pick an icon, and any other code keeps the layout's own
        // image. toastType must not be null, because switching on a null String throws
        // NullPointerException.
        switch (toastType) {
            case "0":
                toastTop.setImageResource(R.drawable.icon_toast_succ_jh);
                break;
            case "1":
                toastTop.setImageResource(R.drawable.icon_toast_faild_jh);
                break;
            case "2":
                toastTop.setImageResource(R.drawable.icon_toast_info_jh);
                break;
        }
        toastDesc.setText(msg);
        toast.setView(group);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
