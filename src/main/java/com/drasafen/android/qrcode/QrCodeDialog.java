/*
 * Supports a payment-code dialog. formatCode spaces out a code for reading, and three listeners
 * drive the dialog through the shared dialog and dismissListener fields. ConfirmClickListener
 * switches the layout to a white view and enables outside-touch cancelling, and RootClickListener
 * dismisses only after that switch has hidden the first layout. DialogDismissListener recycles the
 * shown bitmap and then notifies the outer DismissListener. The dialog field must be set before
 * any click arrives, since both click listeners dereference it.
 */
package com.drasafen.android.qrcode;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.R;

public final class QrCodeDialog {
    ThemedDialog dialog;
    DismissListener dismissListener;



    /**
     * Replaces any earlier listener, and null means no one is notified on dismiss.
     */
    public final void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * 截取字符串，每4位以空格隔开方便用户观察
     */
    public static String formatCode(String showCode) {
        String codeText = showCode;
        try {
            if(!TextUtils.isEmpty(showCode) && showCode.length() > 4) {
                StringBuffer sb = new StringBuffer();
                // 每个字符后面添加一个空格，每4个字符为一组
                int i,k=0,j=0;
                // The bound of length minus four leaves one to four characters for the tail. For
                // "123456789" the loop takes "1234" and "5678", giving "1 2 3 4   5 6 7 8   9 "
                // with a trailing space. Null, empty and codes of four characters or fewer come
                // back unchanged.
                for (i = k; i < showCode.length()-4; i += 4) {
                    String substring = showCode.substring(k, k+4);
                    for (j = 0; j < substring.length(); j++) {
                        sb.append(substring.substring(j, j + 1)).append(" ");
                    }

                    // 每满4个字符再追加两个空格
                    sb.append(" ").append(" ");
                    // 移到下一组4位字符
                    k += 4;
                }
                // 获得最后剩余的字符（不超过4位），每个字符后面添加一个空格
                String lastSubstring = showCode.substring(k, showCode.length());
                for (j = 0; j < lastSubstring.length(); j++) {
                    sb.append(lastSubstring.substring(j, j + 1)).append(" ");
                }
                codeText = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return codeText;
    }

    public interface DismissListener{

        void onDismiss();
    }

    final class ConfirmClickListener implements View.OnClickListener {

        private final Context context;

        private final FrameLayout frameLayout;


        private final LinearLayout linearLayout;

        private final ImageView imageView;

        private final RelativeLayout relativeLayout;

        private final TextView textView;

        ConfirmClickListener(Context context, FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
            this.context = context;
            this.frameLayout = frameLayout;
            this.linearLayout = linearLayout;
            this.imageView = imageView;
            this.relativeLayout = relativeLayout;
            this.textView = textView;
        }

        @Override
        public final void onClick(View v) {
            // The status bar is recoloured only when the context is a BaseJHActivity, and other
            // contexts keep their colour.
            if (context instanceof BaseJHActivity) {
                ((BaseJHActivity) context).setTranslucentStatusColor(R.color.juhe_pay_sdk_color_FFFFFF);
            }
            // getWindow can return null, and in that case only the window background step is
            // skipped.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.juhe_pay_sdk_color_FFFFFF);
            }
            frameLayout.setBackgroundColor(this.context.getResources().getColor(R.color.juhe_pay_sdk_color_FFFFFF));
            linearLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            // Outside touches cancel the dialog only from here on. Hiding linearLayout also lets
            // RootClickListener dismiss on click.
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    final class RootClickListener implements View.OnClickListener {

        private final LinearLayout linearLayout;

        RootClickListener(LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }

        @Override
        public final void onClick(View v) {
            // Any state other than VISIBLE, including GONE after a confirm click, lets a root
            // click dismiss the dialog.
            if (!(linearLayout.getVisibility() == View.VISIBLE)) {
                dialog.dismiss();
            }
        }
    }

    final class DialogDismissListener implements DialogInterface.OnDismissListener {

        private final Bitmap bitmap;

        DialogDismissListener(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            try {
                // The isRecycled check stops a second dismiss from recycling the bitmap twice.
                if ((bitmap != null) && (!bitmap.isRecycled())) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                // recycling failures are ignored; the listener is still notified below
            } finally {
                // This sits in finally, so the outer listener is told even if recycling throws.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        }
    }
}
