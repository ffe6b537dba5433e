/*
 * Shows messages in one shared Toast with a custom layout of text and an optional image, created
 * on first use and reused until cancelToast clears it. Every public show method funnels into the
 * private one, which posts its work to the Android main thread, so callers may be on any thread.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.common.XinFriend;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Toast工具类
 */
public class ToastUtils {


    private static Toast mToast;

    private static TextView mTostText;

    private static ImageView mTostImage;

    /**
     * show msg
     */
    public static void show(String message) {
        show(message, Gravity.CENTER, 0, 0);
    }


    public static void showBottom(String message) {
        // Bottom-centered and lifted by 24 dp converted to pixels.
        show(message, Gravity.BOTTOM, 0, ConvertUtils.dp2px(24));
    }

    public static void show(String message, int gravity, int xOffset, int yOffset) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        show(XinFriend.getApplicationContext(), message, Toast.LENGTH_SHORT, -1, gravity, xOffset, yOffset);
    }

    public static void show(int resId) {
        // -1 is the no-image value, so it shows nothing; the message passed on is empty, so only
        // the image shows.
        if (resId == -1) return;
        show(XinFriend.getApplicationContext(), "", Toast.LENGTH_SHORT, resId,
                Gravity.CENTER, 0, 0);
    }

    private static void show(final Context context, final String msg, final int duration, final int resId, final int gravity, final int xOffset, final int yOffset) {

        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // The layout is inflated only once, and the duration passed to makeText is taken
                // only at creation, so later calls keep the first duration.
                if (mToast == null) {
                    View view = View.inflate(context, R.layout.xy_red_view_toast, null);
                    mTostText = view.findViewById(R.id.tost_text);
                    mTostImage = view.findViewById(R.id.tost_image);
                    mToast = Toast.makeText(context, msg, duration);
                }
                mToast.setView((View) mTostText.getParent());
                if (resId!=-1){
                    mTostImage.setVisibility(View.VISIBLE);
                    mTostImage.setImageResource(resId);

                }else{
                    mTostImage.setVisibility(View.GONE);
                }
                mTostText.setText(msg);
                mToast.setGravity(gravity, xOffset, yOffset);
                mToast.show();

            }
        });
    }

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
        // Fields are cleared even when no toast exists, so the next show inflates a fresh view.
        mToast=null;
        mTostImage=null;
        mTostText=null;
    }
}
