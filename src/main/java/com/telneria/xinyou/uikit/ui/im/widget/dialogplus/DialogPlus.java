/*
 * Wraps an Android Dialog around a Holder's view. Builder collects the holder, gravity, margins,
 * cancelability and click listener, and create passes them to the constructor, which builds the
 * whole window at once. The holder's view sits in a FrameLayout at full width and wrapped height,
 * and the window itself is transparent, full width and placed at the same gravity. show, dismiss
 * and isShowing forward to the dialog.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog that shows a Holder's content at a gravity (e.g. a bottom sheet), with margins; clicks on
 * the content's views with an id go to the OnClickListener.
 */
public class DialogPlus {
    private final Dialog dialog;
    private final Holder holder;
    private final OnClickListener onClickListener;

    /**
     * setContentHolder must be called before create, since the holder is used without a null
     * check.
     */
    DialogPlus(Builder builder) {
        holder = builder.holder;
        onClickListener = builder.onClickListener;
        dialog = new Dialog(builder.context);
        // Must come before setContentView, because Android rejects feature requests once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frame = new FrameLayout(builder.context);
        View holderView = holder.getView(LayoutInflater.from(builder.context), frame);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity);
        // margin holds left, top, right, bottom, in the order setMargin fills it.
        lp.setMargins(builder.margin[0], builder.margin[1], builder.margin[2], builder.margin[3]);
        frame.addView(holderView, lp);
        dialog.setContentView(frame);
        // One flag controls both back-key and outside-touch cancelling.
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        // A transparent background leaves only the holder's own view visible around the margins.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(builder.gravity);
        if (onClickListener != null) {
            // Only the holder's inflated content view and its descendants are wired; header and
            // footer views added by the holder are not.
            assignClickListenerRecursively(holder.getInflatedView());
        }
    }

    public static Builder newDialog(Context context) {
        return new Builder(context);
    }

    private void assignClickListenerRecursively(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children come first, then the view itself; each view with an id, containers
            // included, gets the listener, which replaces any click listener set on it earlier.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                assignClickListenerRecursively(group.getChildAt(i));
            }
        }
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(v -> onClickListener.onClick(DialogPlus.this, v));
        }
    }

    public View getHolderView() {
        return holder.getInflatedView();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private Holder holder;
        private boolean cancelable = true;
        /**
         * Defaults are cancelable, bottom gravity and zero margins.
         */
        private int gravity = Gravity.BOTTOM;
        private final int[] margin = new int[4];
        private OnClickListener onClickListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(Holder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setMargin(int left, int top, int right, int bottom) {
            margin[0] = left;
            margin[1] = top;
            margin[2] = right;
            margin[3] = bottom;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            onClickListener = listener;
            return this;
        }

        public DialogPlus create() {
            return new DialogPlus(this);
        }
    }
}
