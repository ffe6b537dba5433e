/*
 * A DialogFragment whose layout, position, width and dim are set through Builder and applied in
 * two steps: onCreateView inflates the layout and hands its views to OnBindViewListener, and
 * onStart writes gravity, width and dim onto the dialog window. The four layout values are saved
 * and restored across recreation; the fragment manager and bind listener live only in fields set
 * by the Builder.
 */
package com.platform.h5.pulgin.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.platform.h5.pulgin.dialog.base.BindViewHolder;
import com.platform.h5.pulgin.dialog.listener.OnBindViewListener;

/**
 * A dialog fragment built from a layout, placed and sized by its Builder; the layout's views are bound
 * through OnBindViewListener.
 */
public class CommonDialog extends DialogFragment {
    private FragmentManager fragmentManager;
    /**
     * 0 until setLayoutRes; it must name a real layout before the dialog is shown, since inflating
     * 0 throws.
     */
    private int layoutRes;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.2f;
    /**
     * Pixel width, or WRAP_CONTENT until setScreenWidthAspect runs.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnBindViewListener onBindViewListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Each value falls back to the field's current value when the bundle lacks it.
            layoutRes = savedInstanceState.getInt("layoutRes", layoutRes);
            gravity = savedInstanceState.getInt("gravity", gravity);
            dimAmount = savedInstanceState.getFloat("dimAmount", dimAmount);
            width = savedInstanceState.getInt("width", width);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
        outState.putInt("gravity", gravity);
        outState.putFloat("dimAmount", dimAmount);
        outState.putInt("width", width);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before content is set on the dialog, which happens
        // after this method.
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(layoutRes, container, false);
        if (onBindViewListener != null) {
            onBindViewListener.bindView(new BindViewHolder(view, this), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.width = width;
            params.dimAmount = dimAmount;
            // Done in onStart because the dialog window exists by then; height is left as the
            // window has it.
            window.setAttributes(params);
        }
    }

    public CommonDialog show() {
        // Shows on the FragmentManager given to Builder, under the tag "CommonDialog".
        show(fragmentManager, "CommonDialog");
        return this;
    }

    public static class Builder {
        /**
         * Every setter writes straight into this one instance, so create returns the same dialog
         * each time.
         */
        private final CommonDialog dialog = new CommonDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setScreenWidthAspect(Activity activity, float aspect) {
            // A fraction of the screen width in pixels, truncated: 1080 px × 0.8 gives 864.
            dialog.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * aspect);
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            dialog.onBindViewListener = listener;
            return this;
        }

        public CommonDialog create() {
            return dialog;
        }
    }
}
